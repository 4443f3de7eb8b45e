/*
 * ButterKnife view binding for RankFrag, implemented directly on Unbinder rather than on a base
 * binding. The constructor finds fourteen required views in source and stores them on the
 * fragment. Six of them are text views whose clicks all go to a single onViewClicked, which
 * therefore has to tell them apart by view id. unbind nulls every field and removes the six
 * listeners, and it may run only once.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.flyco.tablayout.CommonTabLayout;

public class RankFrag_ViewBinding implements Unbinder {
  private RankFrag target;

  /**
   * One field per clickable view, kept so that unbind can still reach each view to detach its
   * listener after the fragment's own fields have been nulled.
   */
  private View tvMoreLookRankView;

  private View tvDealNumRankView;

  private View tvDealAreaRankView;

  private View tvDealMoneyRankView;

  private View tvMoreDealRankView;

  private View tvMoreHouseRankView;

  /**
   * Every lookup in this constructor throws if its id is absent from source, so the layout must
   * contain all fourteen ids.
   */
  @UiThread
  public RankFrag_ViewBinding(final RankFrag target, View source) {
    this.target = target;

    target.comLookTab = Utils.findRequiredViewAsType(source, R.id.com_look_tab, "field 'comLookTab'", CommonTabLayout.class);
    target.rvLookRank = Utils.findRequiredViewAsType(source, R.id.rv_look_rank, "field 'rvLookRank'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_look_rank, "field 'tvMoreLookRank' and method 'onViewClicked'");
    target.tvMoreLookRank = Utils.castView(view, R.id.tv_more_look_rank, "field 'tvMoreLookRank'", TextView.class);
    tvMoreLookRankView = view;
    // The debouncing wrapper drops a click that arrives before the previous click has been
    // re-enabled on the main thread. The listener captures the constructor's target, so only
    // removing it in unbind stops clicks from reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_num_rank, "field 'tvDealNumRank' and method 'onViewClicked'");
    target.tvDealNumRank = Utils.castView(view, R.id.tv_deal_num_rank, "field 'tvDealNumRank'", TextView.class);
    tvDealNumRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_area_rank, "field 'tvDealAreaRank' and method 'onViewClicked'");
    target.tvDealAreaRank = Utils.castView(view, R.id.tv_deal_area_rank, "field 'tvDealAreaRank'", TextView.class);
    tvDealAreaRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_money_rank, "field 'tvDealMoneyRank' and method 'onViewClicked'");
    target.tvDealMoneyRank = Utils.castView(view, R.id.tv_deal_money_rank, "field 'tvDealMoneyRank'", TextView.class);
    tvDealMoneyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The deal and house sections follow the same pattern as the look section: each has a tab bar,
    // a list and a clickable view that goes to onViewClicked.
    target.comDealTab = Utils.findRequiredViewAsType(source, R.id.com_deal_tab, "field 'comDealTab'", CommonTabLayout.class);
    target.rvDealRank = Utils.findRequiredViewAsType(source, R.id.rv_deal_rank, "field 'rvDealRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_deal_rank, "field 'tvMoreDealRank' and method 'onViewClicked'");
    target.tvMoreDealRank = Utils.castView(view, R.id.tv_more_deal_rank, "field 'tvMoreDealRank'", TextView.class);
    tvMoreDealRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comHouseTab = Utils.findRequiredViewAsType(source, R.id.com_house_tab, "field 'comHouseTab'", CommonTabLayout.class);
    target.rvHouseRank = Utils.findRequiredViewAsType(source, R.id.rv_house_rank, "field 'rvHouseRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_house_rank, "field 'tvMoreHouseRank' and method 'onViewClicked'");
    target.tvMoreHouseRank = Utils.castView(view, R.id.tv_more_house_rank, "field 'tvMoreHouseRank'", TextView.class);
    tvMoreHouseRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  /**
   * A subclass that overrides unbind must call this version, so the fourteen fields and six
   * listeners are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    RankFrag target = this.target;
    // Throws on a second call because the first call nulls target, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comLookTab = null;
    target.rvLookRank = null;
    target.tvMoreLookRank = null;
    target.tvDealNumRank = null;
    target.tvDealAreaRank = null;
    target.tvDealMoneyRank = null;
    target.comDealTab = null;
    target.rvDealRank = null;
    target.tvMoreDealRank = null;
    target.comHouseTab = null;
    target.rvHouseRank = null;
    target.tvMoreHouseRank = null;
    target.tvHint = null;
    target.ivBg = null;

    // Runs after the fragment's fields have been nulled, which is why the views are reached
    // through this binding's own fields.
    tvMoreLookRankView.setOnClickListener(null);
    tvMoreLookRankView = null;
    tvDealNumRankView.setOnClickListener(null);
    tvDealNumRankView = null;
    tvDealAreaRankView.setOnClickListener(null);
    tvDealAreaRankView = null;
    tvDealMoneyRankView.setOnClickListener(null);
    tvDealMoneyRankView = null;
    tvMoreDealRankView.setOnClickListener(null);
    tvMoreDealRankView = null;
    tvMoreHouseRankView.setOnClickListener(null);
    tvMoreHouseRankView = null;
  }
}
