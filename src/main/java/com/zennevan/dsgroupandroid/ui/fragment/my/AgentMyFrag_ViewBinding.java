/*
 * Wires the views of AgentMyFrag's layout to the fragment's fields, routes taps on seventeen of
 * them into its single onViewClicked method, and undoes all of it in unbind. The constructor looks
 * views up under the given source view in a fixed order and casts each to its field's type. The
 * seventeen clickable views are also kept in this object's own View fields. unbind drops the
 * fragment's references first, then detaches every listener, and it may run only once per binding.
 */
package com.zennevan.dsgroupandroid.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import com.zennevan.R;

public class AgentMyFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null is what marks the binding as
   * already cleared.
   */
  private AgentMyFrag target;

  /**
   * This field and the sixteen like it below hold the clickable views themselves, so unbind can
   * remove their listeners after the fragment's own fields are nulled.
   */
  private View ivAvatarView;

  private View llDealView;

  private View llIntegralView;

  private View llMyIntegralView;

  private View llCommissionView;

  private View llApproveView;

  private View llHouseView;

  private View llCustomerView;

  private View llCollectView;

  private View llAttentionView;

  private View llCircleView;

  private View llPhotoView;

  private View llSettingView;

  private View llLookView;

  private View llChangeRoleView;

  private View llPersonalInfoView;

  private View llMyNoteView;

  @UiThread
  public AgentMyFrag_ViewBinding(final AgentMyFrag target, View source) {
    // Stored before any lookup. If a required id is missing, the constructor throws midway: fields
    // bound so far stay set, and the caller gets no binding to unbind.
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, kept in its
    // matching View field and given a listener.
    View view;
    // The description names both the field and the click method; it appears in the
    // IllegalStateException that ButterKnife throws when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onViewClicked'");
    // castView checks the found view against the field type and throws if the layout holds some
    // other widget under this id.
    target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    llCustomerView = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the main
    // thread re-enables clicks, so a double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the tapped view, so that method
        // must tell the seventeen sources apart by id. The listener holds the constructor's
        // target, not this.target, so it keeps the fragment reachable until it is removed.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views are only read or changed by the fragment and get no listener.
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    // The field is named li_dkbh in AgentMyFrag, so the id and the message use that name as it
    // stands.
    target.li_dkbh = Utils.findRequiredViewAsType(source, R.id.li_dkbh, "field 'li_dkbh'", LinearLayout.class);
    target.llBinding = Utils.findRequiredViewAsType(source, R.id.ll_binding, "field 'llBinding'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commission, "field 'llCommission' and method 'onViewClicked'");
    target.llCommission = Utils.castView(view, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    llCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "field 'llMyIntegral' and method 'onViewClicked'");
    target.llMyIntegral = Utils.castView(view, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    llMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired like the other rows; what a tap does is decided only inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_change_role, "field 'llChangeRole' and method 'onViewClicked'");
    target.llChangeRole = Utils.castView(view, R.id.ll_change_role, "field 'llChangeRole'", LinearLayout.class);
    llChangeRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is the only clickable view bound as an ImageView; every other tappable entry here
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal, "field 'llDeal' and method 'onViewClicked'");
    target.llDeal = Utils.castView(view, R.id.ll_deal, "field 'llDeal'", LinearLayout.class);
    llDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
    target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    llLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_approve, "field 'llApprove' and method 'onViewClicked'");
    target.llApprove = Utils.castView(view, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
    llApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order matters only for which missing id is reported, since the constructor stops at
    // the first failure.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onViewClicked'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    llHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo' and method 'onViewClicked'");
    target.llPersonalInfo = Utils.castView(view, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    llPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_note, "field 'llMyNote' and method 'onViewClicked'");
    target.llMyNote = Utils.castView(view, R.id.ll_my_note, "field 'llMyNote'", LinearLayout.class);
    llMyNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout lacking either of these last two ids fails only after every listener above is
    // already attached.
    target.showAllLi = Utils.findRequiredViewAsType(source, R.id.show_all_li, "field 'showAllLi'", LinearLayout.class);
    // viewLine is bound as a bare View, so any widget type under view_line passes the cast.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMyFrag target = this.target;
    // A second call throws instead of returning quietly, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-two bound fields are nulled so the fragment no longer holds the destroyed view
    // tree; using one after unbind gives a NullPointerException.
    target.llCustomer = null;
    target.llTag = null;
    target.li_dkbh = null;
    target.llBinding = null;
    target.llIntegral = null;
    target.llCommission = null;
    target.llAttention = null;
    target.llMyIntegral = null;
    target.llChangeRole = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCompanyName = null;
    target.llDeal = null;
    target.llLook = null;
    target.tvDealNum = null;
    target.tvCommission = null;
    target.tvIntegral = null;
    target.sv = null;
    target.ivVerify = null;
    target.llApprove = null;
    target.tvVerifyStatus = null;
    target.llCircle = null;
    target.swipeRefresh = null;
    target.llCollect = null;
    target.llSetting = null;
    target.llHouse = null;
    target.llPersonalInfo = null;
    target.llPhoto = null;
    target.llMyNote = null;
    target.showAllLi = null;
    target.viewLine = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous class. Nulling the View field then lets this binding drop the view as well.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llDealView.setOnClickListener(null);
    llDealView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llMyIntegralView.setOnClickListener(null);
    llMyIntegralView = null;
    llCommissionView.setOnClickListener(null);
    llCommissionView = null;
    llApproveView.setOnClickListener(null);
    llApproveView = null;
    llHouseView.setOnClickListener(null);
    llHouseView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llLookView.setOnClickListener(null);
    llLookView = null;
    llChangeRoleView.setOnClickListener(null);
    llChangeRoleView = null;
    llPersonalInfoView.setOnClickListener(null);
    llPersonalInfoView = null;
    llMyNoteView.setOnClickListener(null);
    // After this, the binding holds no view or fragment reference.
    llMyNoteView = null;
  }
}
