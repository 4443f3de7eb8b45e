/*
 * Binds PersonalDetailsAct to its layout and routes its taps. Seven display views are only looked
 * up. Six LinearLayout rows are looked up, stored in the activity and given a debouncing click
 * listener that passes the tapped view to the activity's onViewClicked, so one method serves every
 * row. Each row is also kept in a private field of this binding, because unbind needs it to detach
 * the listener. unbind clears the activity's fields, then the listeners, then the base binding.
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

public class PersonalDetailsAct_ViewBinding extends SimpleActivity_ViewBinding {
  private PersonalDetailsAct target;
  /**
   * These six fields keep the clickable rows so that unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View viewLlAvatar;
  private View viewLlChangeName;
  private View viewLlChangeGender;
  private View viewLlChangeTag;
  private View viewLlChangeCompany;
  private View viewLlChangePwd;

  @UiThread
  public PersonalDetailsAct_ViewBinding(PersonalDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsAct_ViewBinding(final PersonalDetailsAct target, View source) {
    super(target, source);

    this.target = target;

    // A scratch variable reused for each clickable row: the row is found once, cast into the
    // activity's field and given its listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    // findRequiredView returns the untyped view, so the same instance can be cast for the field
    // and can also receive the listener. The message names both the field and the method, so a
    // missing id points at both.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    viewLlAvatar = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before the previous
    // one has been handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The tapped view p0 is passed
        // on, which is how one handler tells the six rows apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_name, "field 'llChangeName' and method 'onViewClicked'");
    target.llChangeName = Utils.castView(view, R.id.ll_change_name, "field 'llChangeName'", LinearLayout.class);
    viewLlChangeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_gender, "field 'llChangeGender' and method 'onViewClicked'");
    target.llChangeGender = Utils.castView(view, R.id.ll_change_gender, "field 'llChangeGender'", LinearLayout.class);
    viewLlChangeGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_tag, "field 'llChangeTag' and method 'onViewClicked'");
    target.llChangeTag = Utils.castView(view, R.id.ll_change_tag, "field 'llChangeTag'", LinearLayout.class);
    viewLlChangeTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_company, "field 'llChangeCompany' and method 'onViewClicked'");
    target.llChangeCompany = Utils.castView(view, R.id.ll_change_company, "field 'llChangeCompany'", LinearLayout.class);
    viewLlChangeCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd' and method 'onViewClicked'");
    target.llChangePwd = Utils.castView(view, R.id.ll_change_pwd, "field 'llChangePwd'", LinearLayout.class);
    viewLlChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.tvPhone = null;
    target.tvUserSex = null;
    target.tvUserTag = null;
    target.llAvatar = null;
    target.llChangeName = null;
    target.llChangeGender = null;
    target.llChangeTag = null;
    target.llChangeCompany = null;
    target.llChangePwd = null;

    // Each listener holds the activity through the captured target, so removing them stops the
    // views from keeping the activity reachable.
    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;
    viewLlChangeName.setOnClickListener(null);
    viewLlChangeName = null;
    viewLlChangeGender.setOnClickListener(null);
    viewLlChangeGender = null;
    viewLlChangeTag.setOnClickListener(null);
    viewLlChangeTag = null;
    viewLlChangeCompany.setOnClickListener(null);
    viewLlChangeCompany = null;
    viewLlChangePwd.setOnClickListener(null);
    viewLlChangePwd = null;

    // The base binding is unbound last, mirroring the constructor.
    super.unbind();
  }
}
