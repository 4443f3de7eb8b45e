/*
 * Attaches GlobalStatisticsFrag's six view fields to the inflated layout and sends clicks on two
 * of those views to its onViewClicked, which branches on the view id. Construction needs every
 * listed id to exist with the given type. unbind nulls the fields and then removes both listeners
 * through separately kept view references, because the fragment fields are already cleared at that
 * point. Calling unbind twice throws.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

public class GlobalStatisticsFrag_ViewBinding implements Unbinder {
  private GlobalStatisticsFrag target;

  /**
   * Kept apart from the fragment's field so the listener can be removed after that field is
   * nulled.
   */
  private View llMoreBandView;

  private View tvMoreStatisticsView;

  @UiThread
  public GlobalStatisticsFrag_ViewBinding(final GlobalStatisticsFrag target, View source) {
    this.target = target;

    target.rvGlobalStatistics = Utils.findRequiredViewAsType(source, R.id.rv_global_statistics, "field 'rvGlobalStatistics'", RecyclerView.class);
    target.rvGlobalPurpose = Utils.findRequiredViewAsType(source, R.id.rv_global_purpose, "field 'rvGlobalPurpose'", RecyclerView.class);
    target.rvBandLookList = Utils.findRequiredViewAsType(source, R.id.rv_band_look_list, "field 'rvBandLookList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more_band, "field 'llMoreBand' and method 'onViewClicked'");
    target.llMoreBand = Utils.castView(view, R.id.ll_more_band, "field 'llMoreBand'", LinearLayout.class);
    llMoreBandView = view;
    // Debouncing drops rapid repeat taps, each of which would otherwise start an activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_statistics, "field 'tvMoreStatistics' and method 'onViewClicked'");
    target.tvMoreStatistics = Utils.castView(view, R.id.tv_more_statistics, "field 'tvMoreStatistics'", TextView.class);
    tvMoreStatisticsView = view;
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
    GlobalStatisticsFrag target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGlobalStatistics = null;
    target.rvGlobalPurpose = null;
    target.rvBandLookList = null;
    target.llMoreBand = null;
    target.sv = null;
    target.tvMoreStatistics = null;

    llMoreBandView.setOnClickListener(null);
    llMoreBandView = null;
    tvMoreStatisticsView.setOnClickListener(null);
    tvMoreStatisticsView = null;
  }
}
