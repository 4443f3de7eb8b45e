/*
 * Binds MainAct's container and four tab views from a root view, by default the window's decor
 * view, and wires each tab to onViewClicked. ButterKnife's required-view lookups throw if an id is
 * missing or has the wrong type, so binding fails at start rather than later. The tab views are
 * also held here so that unbind can detach their listeners after the activity's fields are
 * cleared. Unbind may run only once.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  /**
   * Kept separately from target's fields because unbind nulls those before it removes the
   * listeners.
   */
  private View viewHome;

  private View viewWork;

  private View viewService;

  private View viewMe;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(final MainAct target, View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    viewHome = view;
    // The debouncing listener ignores a tap that arrives before ButterKnife has reset it from the
    // previous one, so rapid taps do not each trigger a tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    viewWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "", TextView.class);
    viewMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // A second unbind fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.fl = null;
    target.tvHome = null;
    target.tvWork = null;
    target.tvService = null;
    target.tvMe = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewWork.setOnClickListener(null);
    viewWork = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewMe.setOnClickListener(null);
    viewMe = null;
  }
}
