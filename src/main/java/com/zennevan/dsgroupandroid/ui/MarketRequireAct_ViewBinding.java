/*
 * Looks up the market screen's views under a root view, stores them in the activity's fields and
 * sends clicks on five of them to the activity's single onViewClicked handler. Each lookup fails
 * at once if an id is missing or holds another view type, so the constructor must run after the
 * activity's layout is in place. Each clicked view is also kept in a private field so that unbind
 * can detach its listener. unbind clears those fields and the activity's fields, and may run only
 * once per binding.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.SegmentTabLayout;

public class MarketRequireAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private MarketRequireAct target;

  /**
   * The five …View fields keep the raw views that carry listeners, apart from the activity's typed
   * fields, so unbind can still reach them after nulling the activity's fields.
   */
  private View llPlaceView;

  private View llPriceView;

  private View llAreaView;

  private View llMoreView;

  private View ivPublishView;

  @UiThread
  public MarketRequireAct_ViewBinding(MarketRequireAct target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MarketRequireAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call hits the check above and throws instead of
    // touching null views.
    this.target = null;

    target.segTab = null;
    target.vpMarket = null;
    target.etSearch = null;
    target.tvLocation = null;
    target.llPlace = null;
    target.llPrice = null;
    target.llArea = null;
    target.llMore = null;
    target.ivPublish = null;
    target.llFiltrate = null;

    // Listeners are removed so these views no longer hold the anonymous handlers, which refer to
    // the activity.
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;

    super.unbind();
  }

  @UiThread
  public MarketRequireAct_ViewBinding(final MarketRequireAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.segTab = Utils.findRequiredViewAsType(source, R.id.seg_tab, "field 'segTab'", SegmentTabLayout.class);
    target.vpMarket = Utils.findRequiredViewAsType(source, R.id.vp_market, "field 'vpMarket'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The lookup and the cast are split because the same view is needed untyped for the listener
    // and typed for the field; the message names both uses for the error report.
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'onViewClicked'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    llPlaceView = view;
    // Debounced, so a burst of taps yields one call; all five handlers share onViewClicked, which
    // must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no click handler.
    target.llFiltrate = Utils.findRequiredViewAsType(source, R.id.ll_filtrate, "field 'llFiltrate'", LinearLayout.class);
  }
}
