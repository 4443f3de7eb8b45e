/*
 * Binds an account-page fragment to its inflated layout. The constructor finds eighteen views by
 * id and stores them in the fragment's fields. Ten of them also get a debounced click listener
 * that forwards to the fragment's onViewClicked. unbind undoes this once, nulling the fragment's
 * fields and removing the listeners through the views saved here. Each constructor call must be
 * paired with one unbind, since a second unbind throws.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

public class MyFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to refuse a repeat call.
   */
  private MyFrag target;

  /**
   * Ten saved views, one for each id in the fragment's OnClick list. They outlive the fragment's
   * nulled fields, so unbind can still reach them.
   */
  private View llLesseePactView;
  private View llCoworkingView;
  private View llMyCollectView;
  private View llMyServiceView;
  private View llMyInfoView;
  private View llAdviceView;
  private View llHelpView;
  private View llSettingView;
  private View tvRechargeView;
  private View tvDetailView;

  /**
   * UI-thread only. Each lookup throws IllegalStateException naming the field, for example field
   * 'llLogin', when the id is absent from source or the view has a different class. Fields bound
   * before the failure stay set.
   */
  @UiThread
  public MyFrag_ViewBinding(final MyFrag target, View source) {
    this.target = target;

    target.llLoginLessee = Utils.findRequiredViewAsType(source, R.id.ll_login_lessee, "field 'llLoginLessee'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    View view;
    // The description names both the field and the method, because this view serves both. castView
    // then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_lessee_pact, "field 'llLesseePact' and method 'onViewClicked'");
    target.llLesseePact = Utils.castView(view, R.id.ll_lessee_pact, "field 'llLesseePact'", LinearLayout.class);
    llLesseePactView = view;
    // The listener captures the final target, so the view keeps the fragment reachable until
    // unbind removes the listener. ButterKnife debounces the taps it passes on: a second tap that
    // comes before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards here with itself as p0, and the fragment switches on
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coworking, "field 'llCoworking' and method 'onViewClicked'");
    target.llCoworking = Utils.castView(view, R.id.ll_coworking, "field 'llCoworking'", LinearLayout.class);
    llCoworkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "field 'llMyCollect' and method 'onViewClicked'");
    target.llMyCollect = Utils.castView(view, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    llMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_service, "field 'llMyService' and method 'onViewClicked'");
    target.llMyService = Utils.castView(view, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
    llMyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo' and method 'onViewClicked'");
    target.llMyInfo = Utils.castView(view, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    llMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAdvice, llHelp and llSetting get a listener here too. The fragment also sets its own
    // listener on them, and since a view keeps only one, whichever is set last is the one that
    // runs.
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'onViewClicked'");
    target.llAdvice = Utils.castView(view, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
    llAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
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
    target.tvEndingMoney = Utils.findRequiredViewAsType(source, R.id.tv_ending_money, "field 'tvEndingMoney'", TextView.class);
    target.tvPlayDay = Utils.findRequiredViewAsType(source, R.id.tv_play_day, "field 'tvPlayDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. The fragment's finishRefresh tolerates this field being null, which it becomes
    // again after unbind.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Call once per binding. CallSuper requires any override to invoke this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the null check above rejects every later call.
    this.target = null;

    // From here on the fragment's views are unreachable through its fields. The null check in
    // finishRefresh exists for this state.
    target.llLoginLessee = null;
    target.llLogin = null;
    target.llLesseePact = null;
    target.llCoworking = null;
    target.llMyCollect = null;
    target.llMyService = null;
    target.llMyInfo = null;
    target.llAdvice = null;
    target.llHelp = null;
    target.llSetting = null;
    target.tvEndingMoney = null;
    target.tvPlayDay = null;
    target.tvRecharge = null;
    target.ivAvatar = null;
    target.tvLogin = null;
    target.tvRule = null;
    target.tvDetail = null;
    target.swipeRefresh = null;

    // Setting null clears whatever listener the view holds at that moment, including one the
    // fragment may have set itself. It also drops the captured reference to the fragment.
    llLesseePactView.setOnClickListener(null);
    llLesseePactView = null;
    llCoworkingView.setOnClickListener(null);
    llCoworkingView = null;
    llMyCollectView.setOnClickListener(null);
    llMyCollectView = null;
    llMyServiceView.setOnClickListener(null);
    llMyServiceView = null;
    llMyInfoView.setOnClickListener(null);
    llMyInfoView = null;
    llAdviceView.setOnClickListener(null);
    llAdviceView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
