/*
 * Connects a LookStatisticsFrag's layout views to its fields and sends taps on four of them to its
 * onViewClicked method. The constructor looks up each view by id from the given source view and
 * wires the four clickable views to the same handler through debouncing listeners. It keeps those
 * four views in its own fields so unbind can detach their listeners. unbind releases everything
 * and may be called only once per binding.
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

public class LookStatisticsFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as the sign that the bindings were
   * already released.
   */
  private LookStatisticsFrag target;

  /**
   * Holds the clickable view, like the three fields below, only so unbind can remove its listener
   * after the fragment's own field has been nulled.
   */
  private View moreStatisticsView;

  private View moreBandView;

  private View lookStatisticsView;

  private View purposeView;

  @UiThread
  public LookStatisticsFrag_ViewBinding(final LookStatisticsFrag target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the requested class. The
    // quoted text names the field in that error.
    target.rvLookStatistics = Utils.findRequiredViewAsType(source, R.id.rv_look_statistics, "field 'rvLookStatistics'", RecyclerView.class);
    target.rvDealStatistics = Utils.findRequiredViewAsType(source, R.id.rv_deal_statistics, "field 'rvDealStatistics'", RecyclerView.class);
    target.rvPurpose = Utils.findRequiredViewAsType(source, R.id.rv_purpose, "field 'rvPurpose'", RecyclerView.class);
    target.rvPurposeDoubt = Utils.findRequiredViewAsType(source, R.id.rv_purpose_doubt, "field 'rvPurposeDoubt'", RecyclerView.class);
    // Looked up untyped first and then cast, so the same view object can be stored in the fragment
    // field, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_more_statistics, "field 'tvMoreStatistics' and method 'onViewClicked'");
    target.tvMoreStatistics = Utils.castView(view, R.id.tv_more_statistics, "field 'tvMoreStatistics'", TextView.class);
    moreStatisticsView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's reset has run, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the tapped view, so the fragment must tell
        // them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_band, "field 'llMoreBand' and method 'onViewClicked'");
    target.llMoreBand = Utils.castView(view, R.id.ll_more_band, "field 'llMoreBand'", LinearLayout.class);
    moreBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBandLookList = Utils.findRequiredViewAsType(source, R.id.rv_band_look_list, "field 'rvBandLookList'", RecyclerView.class);
    target.rlLookStatistics = Utils.findRequiredViewAsType(source, R.id.rl_look_statistics, "field 'rlLookStatistics'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_look_statistics, "field 'ivLookStatistics' and method 'onViewClicked'");
    target.ivLookStatistics = Utils.castView(view, R.id.iv_look_statistics, "field 'ivLookStatistics'", ImageView.class);
    lookStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPurpose = Utils.findRequiredViewAsType(source, R.id.rl_purpose, "field 'rlPurpose'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_purpose, "field 'ivPurpose' and method 'onViewClicked'");
    target.ivPurpose = Utils.castView(view, R.id.iv_purpose, "field 'ivPurpose'", ImageView.class);
    purposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookStatisticsFrag target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call hits the check above.
    this.target = null;

    target.rvLookStatistics = null;
    target.rvDealStatistics = null;
    target.rvPurpose = null;
    target.rvPurposeDoubt = null;
    target.tvMoreStatistics = null;
    target.llMoreBand = null;
    target.rvBandLookList = null;
    target.rlLookStatistics = null;
    target.ivLookStatistics = null;
    target.rlPurpose = null;
    target.ivPurpose = null;

    // Removing the listeners drops the anonymous listener objects, which capture target, so the
    // views no longer reach the fragment.
    moreStatisticsView.setOnClickListener(null);
    moreStatisticsView = null;
    moreBandView.setOnClickListener(null);
    moreBandView = null;
    lookStatisticsView.setOnClickListener(null);
    lookStatisticsView = null;
    purposeView.setOnClickListener(null);
    purposeView = null;
  }
}
