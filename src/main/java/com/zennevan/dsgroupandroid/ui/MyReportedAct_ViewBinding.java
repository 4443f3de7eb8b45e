/*
 * Binds MyReportedAct's statistics grid, report list and "more" row, and routes clicks on that row
 * to onViewClicked. The row is also kept in llMoreReportView, so unbind can detach its click
 * listener after the target's fields are cleared. Calling unbind a second time throws.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class MyReportedAct_ViewBinding extends SimpleActivity_ViewBinding {
  private MyReportedAct target;

  /**
   * Held apart from target because unbind nulls target but still needs this view to remove its
   * listener.
   */
  private View llMoreReportView;

  @UiThread
  public MyReportedAct_ViewBinding(MyReportedAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReportedAct_ViewBinding(final MyReportedAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.ll_more_report, "field 'llMoreReport' and method 'onViewClicked'");
    target.llMoreReport = Utils.castView(view, R.id.ll_more_report, "field 'llMoreReport'", LinearLayout.class);
    llMoreReportView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so onViewClicked is not run
    // twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyReportedAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
    target.llMoreReport = null;
    target.viewMain = null;

    llMoreReportView.setOnClickListener(null);
    llMoreReportView = null;

    super.unbind();
  }
}
