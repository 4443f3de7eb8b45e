/*
 * Connects DepthHomeFrag's view fields to views in an inflated layout, wires two clickable views
 * to the fragment's onViewClicked, and undoes both steps on unbind. The constructor must run on
 * the UI thread with a root view that holds every listed id. A missing id or a view of the wrong
 * type fails there, not later when the field is used. unbind clears the fragment's fields and
 * removes both click listeners, and it may run only once for each binding.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;

public class DepthHomeFrag_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private DepthHomeFrag target;

  /**
   * Kept apart from the fragment's llMoreForm field so unbind can still remove the listener after
   * that field has been nulled.
   */
  private View llMoreFormView;

  /**
   * Same role as llMoreFormView, for the enterprise-service image.
   */
  private View ivEnterpriseServiceView;

  @UiThread
  public DepthHomeFrag_ViewBinding(final DepthHomeFrag target, View source) {
    this.target = target;

    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more_form, "field 'llMoreForm' and method 'onViewClicked'");
    target.llMoreForm = Utils.castView(view, R.id.ll_more_form, "field 'llMoreForm'", LinearLayout.class);
    llMoreFormView = view;
    // Both clickable views call the same onViewClicked with the clicked view, so one handler
    // serves both. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvForm = Utils.findRequiredViewAsType(source, R.id.rv_form, "field 'rvForm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_enterprise_service, "field 'ivEnterpriseService' and method 'onViewClicked'");
    target.ivEnterpriseService = Utils.castView(view, R.id.iv_enterprise_service, "field 'ivEnterpriseService'", ImageView.class);
    ivEnterpriseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTodayWeather = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'tvTodayWeather'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTodayWind = Utils.findRequiredViewAsType(source, R.id.tv_today_wind, "field 'tvTodayWind'", TextView.class);
    target.tvOtherDay = Utils.findRequiredViewAsType(source, R.id.tv_other_day, "field 'tvOtherDay'", TextView.class);
    target.tvOtherWeather = Utils.findRequiredViewAsType(source, R.id.tv_other_weather, "field 'tvOtherWeather'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tvAir'", CornerTextView.class);
    target.tvOtherWind = Utils.findRequiredViewAsType(source, R.id.tv_other_wind, "field 'tvOtherWind'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepthHomeFrag target = this.target;
    // Throws on a repeat call instead of silently working on an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunction = null;
    target.llMoreForm = null;
    target.rvForm = null;
    target.ivEnterpriseService = null;
    target.tvLocation = null;
    target.tvTodayWeather = null;
    target.tvWeather = null;
    target.tvTodayWind = null;
    target.tvOtherDay = null;
    target.tvOtherWeather = null;
    target.tvAir = null;
    target.tvOtherWind = null;
    target.ivLock = null;
    target.rlMsg = null;

    // Listeners are removed through the saved views because the fragment's own fields were nulled
    // just above.
    llMoreFormView.setOnClickListener(null);
    llMoreFormView = null;
    ivEnterpriseServiceView.setOnClickListener(null);
    ivEnterpriseServiceView = null;
  }
}
