/*
 * Connects an AgentMyFrag to its inflated layout as a ButterKnife Unbinder. The constructor finds
 * each view by resource id under source, casts it to the field's type and stores it in the
 * fragment. For the clickable views it also installs a DebouncingOnClickListener that forwards to
 * the fragment's single onViewClicked method, and keeps that view in a private field. unbind later
 * clears the fragment's fields, detaches those listeners, and can run only once per instance.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

public class AgentMyFrag_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks this binding as spent and makes any
   * later unbind call throw.
   */
  private AgentMyFrag target;

  /**
   * This and the following View fields hold only the views given click listeners, so unbind can
   * detach each listener without looking the view up again.
   */
  private View viewIvAvatar;

  private View viewLlDeal;

  private View viewLlIntegral;

  private View viewLlCommission;

  private View viewLlApprove;

  private View viewLlHouse;

  private View viewLlCustomer;

  private View viewLlCollect;

  private View viewLlAttention;

  private View viewLlCircle;

  private View viewLlPhoto;

  private View viewLlSetting;

  private View viewLlMyIntegral;

  private View viewLlBinding;

  private View viewLlPersonalInfo;

  private View viewLlLook;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong class makes the Utils lookups
   * throw, so the layout must contain every id below.
   */
  @UiThread
  public AgentMyFrag_ViewBinding(final AgentMyFrag target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // which binding needs this id.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // The cast is a separate step from the lookup because the raw view is still needed below to
    // attach the listener.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // Every click listener calls the same onViewClicked and passes the clicked view, so the
    // fragment can tell which item was tapped from that argument; the debouncing base drops a
    // second click that arrives before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one findRequiredViewAsType call, and
    // no reference to them is kept here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal, "field 'llDeal' and method 'onViewClicked'");
    target.llDeal = Utils.castView(view, R.id.ll_deal, "field 'llDeal'", LinearLayout.class);
    viewLlDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is stored as a plain View, so no cast is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commission, "field 'llCommission' and method 'onViewClicked'");
    target.llCommission = Utils.castView(view, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    viewLlCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approve, "field 'llApprove' and method 'onViewClicked'");
    target.llApprove = Utils.castView(view, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
    viewLlApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'onViewClicked'");
    target.llHouse = Utils.castView(view, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    viewLlHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onViewClicked'");
    target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    viewLlCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    viewLlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    viewLlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llChangeRole, ivVerify and tvVerifyStatus are bound as fields only; this binding attaches no
    // listener to them.
    target.llChangeRole = Utils.findRequiredViewAsType(source, R.id.ll_change_role, "field 'llChangeRole'", LinearLayout.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "field 'llMyIntegral' and method 'onViewClicked'");
    target.llMyIntegral = Utils.castView(view, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    viewLlMyIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_binding, "field 'llBinding' and method 'onViewClicked'");
    target.llBinding = Utils.castView(view, R.id.ll_binding, "field 'llBinding'", LinearLayout.class);
    viewLlBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo' and method 'onViewClicked'");
    target.llPersonalInfo = Utils.castView(view, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    viewLlPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh container and scroll view are bound like the other fields so the fragment can
    // reach them directly.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    // The description string repeats the field name exactly as it is declared in the fragment.
    target.li_dkbh = Utils.findRequiredViewAsType(source, R.id.li_dkbh, "field 'li_dkbh'", LinearLayout.class);
    target.showAllLi = Utils.findRequiredViewAsType(source, R.id.show_all_li, "field 'showAllLi'", LinearLayout.class);
    // ll_look has a click handler but no field in the fragment, so its description names only the
    // method and no cast is done.
    view = Utils.findRequiredView(source, R.id.ll_look, "method 'onViewClicked'");
    viewLlLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference this binding created; a subclass that overrides it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentMyFrag target = this.target;
    // A second call finds target already null and fails instead of touching views that were
    // released earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy, so the
    // fragment can outlive its views without keeping them in memory.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCompanyName = null;
    target.tvDealNum = null;
    target.llDeal = null;
    target.viewLine = null;
    target.tvIntegral = null;
    target.llIntegral = null;
    target.tvCommission = null;
    target.llCommission = null;
    target.llApprove = null;
    target.llHouse = null;
    target.llCustomer = null;
    target.llCollect = null;
    target.llAttention = null;
    target.llCircle = null;
    target.llPhoto = null;
    target.llSetting = null;
    target.llChangeRole = null;
    target.ivVerify = null;
    target.tvVerifyStatus = null;
    target.llMyIntegral = null;
    target.llBinding = null;
    target.llPersonalInfo = null;
    target.swipeRefresh = null;
    target.sv = null;
    target.llTag = null;
    target.li_dkbh = null;
    target.showAllLi = null;

    // Each listener is an anonymous class that captures target, so removing it stops the view from
    // keeping the fragment alive or calling it after unbinding.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewLlDeal.setOnClickListener(null);
    viewLlDeal = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlCommission.setOnClickListener(null);
    viewLlCommission = null;
    viewLlApprove.setOnClickListener(null);
    viewLlApprove = null;
    viewLlHouse.setOnClickListener(null);
    viewLlHouse = null;
    viewLlCustomer.setOnClickListener(null);
    viewLlCustomer = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlAttention.setOnClickListener(null);
    viewLlAttention = null;
    viewLlCircle.setOnClickListener(null);
    viewLlCircle = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlMyIntegral.setOnClickListener(null);
    viewLlMyIntegral = null;
    viewLlBinding.setOnClickListener(null);
    viewLlBinding = null;
    viewLlPersonalInfo.setOnClickListener(null);
    viewLlPersonalInfo = null;
    viewLlLook.setOnClickListener(null);
    viewLlLook = null;
  }
}
