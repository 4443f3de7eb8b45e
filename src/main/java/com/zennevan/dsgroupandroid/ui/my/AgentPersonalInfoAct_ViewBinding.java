/*
 * Wires the views of AgentPersonalInfoAct's layout into that activity's fields and routes clicks
 * on its rows to target.onViewClicked. The constructor looks up each view by id, casts it where a
 * field needs a specific type, and keeps every clickable view in a private field. unbind()
 * reverses this by clearing the activity's fields and removing every listener. The target field is
 * the shared state between the two: it must be bound by a constructor before unbind() runs, and
 * unbind() may run only once.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

/**
 * Each clickable row is kept twice, as a typed field on the activity and as a plain View here, so
 * unbind() can detach listeners even for rows that have no activity field.
 */
public class AgentPersonalInfoAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Non-null from construction until unbind(); unbind() sets it back to null and uses that to
     * detect a second call.
     */
    private AgentPersonalInfoAct target;

    /**
     * The View fields below exist only so unbind() can reach each view whose listener was set in
     * the constructor. The ll_work_time and ll_my_self rows are reachable only through these
     * fields, because the activity has no field for them.
     */
    private View viewAvatar;

    private View viewChangeName;

    private View viewChangeGender;

    private View viewChangeCompany;

    private View viewChangeTag;

    private View viewChangePwd;

    private View viewChangeArea;

    private View viewPhoto;

    private View viewWorkTime;

    private View viewMySelf;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the
     * activity's whole view tree.
     */
    @UiThread
    public AgentPersonalInfoAct_ViewBinding(AgentPersonalInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentPersonalInfoAct_ViewBinding(final AgentPersonalInfoAct target, View source) {
        // The base binding is set up first, so its own bindings exist before this class adds the
        // fields for this screen.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // the quoted description names the field in that error. A missing view in the layout
        // therefore fails here, while the screen is being created.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        View view;
        // Uses two steps, a plain lookup and then castView, because the same view is both stored
        // as a typed field and used as a click target; the description string covers both uses for
        // the error message.
        view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
        target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        viewAvatar = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a row triggers
        // only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten rows call the same onViewClicked, which must tell them apart by the id
                // of the View it receives.
                target.onViewClicked(p0);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View changeNameView;
        changeNameView = Utils.findRequiredView(source, R.id.ll_change_name, "field 'llChangeName' and method 'onViewClicked'");
        target.llChangeName = Utils.castView(changeNameView, R.id.ll_change_name, "field 'llChangeName'", LinearLayout.class);
        viewChangeName = changeNameView;
        changeNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        View changeGenderView;
        changeGenderView = Utils.findRequiredView(source, R.id.ll_change_gender, "field 'llChangeGender' and method 'onViewClicked'");
        target.llChangeGender = Utils.castView(changeGenderView, R.id.ll_change_gender, "field 'llChangeGender'", LinearLayout.class);
        viewChangeGender = changeGenderView;
        changeGenderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
        View changeCompanyView;
        changeCompanyView = Utils.findRequiredView(source, R.id.ll_change_company, "field 'llChangeCompany' and method 'onViewClicked'");
        target.llChangeCompany = Utils.castView(changeCompanyView, R.id.ll_change_company, "field 'llChangeCompany'", LinearLayout.class);
        viewChangeCompany = changeCompanyView;
        changeCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
        View changeTagView;
        changeTagView = Utils.findRequiredView(source, R.id.ll_change_tag, "field 'llChangeTag' and method 'onViewClicked'");
        target.llChangeTag = Utils.castView(changeTagView, R.id.ll_change_tag, "field 'llChangeTag'", LinearLayout.class);
        viewChangeTag = changeTagView;
        changeTagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View changePwdView;
        changePwdView = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd' and method 'onViewClicked'");
        target.llChangePwd = Utils.castView(changePwdView, R.id.ll_change_pwd, "field 'llChangePwd'", LinearLayout.class);
        viewChangePwd = changePwdView;
        changePwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View changeAreaView;
        changeAreaView = Utils.findRequiredView(source, R.id.ll_change_area, "field 'llChangeArea' and method 'onViewClicked'");
        target.llChangeArea = Utils.castView(changeAreaView, R.id.ll_change_area, "field 'llChangeArea'", LinearLayout.class);
        viewChangeArea = changeAreaView;
        changeAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAddPhoto = Utils.findRequiredViewAsType(source, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
        View photoView;
        photoView = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
        target.llPhoto = Utils.castView(photoView, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        viewPhoto = photoView;
        photoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        // These last two rows are bound only for clicks, so a missing id still throws, but nothing
        // is stored on the activity.
        view = Utils.findRequiredView(source, R.id.ll_work_time, "method 'onViewClicked'");
        viewWorkTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_self, "method 'onViewClicked'");
        viewMySelf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentPersonalInfoAct target = this.target;
        // A second unbind() fails fast, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the activity so it holds no views once it has been unbound.
        target.toolBar = null;
        target.llAvatar = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.llChangeName = null;
        target.tvUserSex = null;
        target.llChangeGender = null;
        target.tvUserCompany = null;
        target.llChangeCompany = null;
        target.tvUserTag = null;
        target.llChangeTag = null;
        target.llChangePwd = null;
        target.llChangeArea = null;
        target.llAddPhoto = null;
        target.llPhoto = null;
        target.tvWorkTime = null;
        target.tvProvince = null;
        target.ivChange = null;

        // Each listener is removed because the anonymous listeners capture target; if one were
        // left on a view, that view would keep the activity reachable.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewChangeName.setOnClickListener(null);
        viewChangeName = null;
        viewChangeGender.setOnClickListener(null);
        viewChangeGender = null;
        viewChangeCompany.setOnClickListener(null);
        viewChangeCompany = null;
        viewChangeTag.setOnClickListener(null);
        viewChangeTag = null;
        viewChangePwd.setOnClickListener(null);
        viewChangePwd = null;
        viewChangeArea.setOnClickListener(null);
        viewChangeArea = null;
        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
        viewWorkTime.setOnClickListener(null);
        viewWorkTime = null;
        viewMySelf.setOnClickListener(null);
        viewMySelf = null;

        // The base class is unbound last, after this class has cleared its own state.
        super.unbind();
    }
}
