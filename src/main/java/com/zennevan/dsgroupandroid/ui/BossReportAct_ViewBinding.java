/*
 * Finds the report grid, the "more" row and the record list of BossReportAct inside a source view
 * and assigns them to the activity. Clicks on the "more" row go to the activity's no-argument
 * onViewClicked. unbind clears those fields and the listener and then calls the superclass unbind;
 * a second call throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BossReportAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BossReportAct target;

  private View viewLlMoreReport;

  @UiThread
  public BossReportAct_ViewBinding(BossReportAct target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BossReportAct_ViewBinding(final BossReportAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvReport = Utils.findRequiredViewAsType( source, R.id.rv_report, "field 'rvReport'", RecyclerView.class );
    // A missing ll_more_report makes this call throw, and the message names both the field and the
    // method.
    view  = Utils.findRequiredView( source, R.id.ll_more_report, "field 'llMoreReport' and method 'onViewClicked'" );
    target.llMoreReport = Utils.castView( view, R.id.ll_more_report, "field 'llMoreReport'", LinearLayout.class );
    viewLlMoreReport = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    } );
    target.viewMain = Utils.findRequiredViewAsType( source, R.id.view_main, "field 'viewMain'", RecyclerView.class );
  }

  @Override
  public void unbind() {
    BossReportAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException( "Bindings already cleared." );
    this.target = null;

    target.rvReport = null;
    target.llMoreReport = null;
    target.viewMain = null;

    // The listener is removed before the reference is dropped, so the row no longer points back to
    // the activity.
    viewLlMoreReport.setOnClickListener(null);
    viewLlMoreReport = null;

    super.unbind();
  }
}
