/*
 * Connects AgentHomeFrag's fields to views in its inflated layout and routes clicks on five of
 * them to the fragment's onViewClicked. Each required lookup throws if the layout lacks the id or
 * the view has the wrong type, so a bound fragment never has a null field. The five clickable
 * views are kept in this object's own fields, so unbind can remove their listeners after it has
 * cleared the fragment's fields. unbind works once; a second call throws.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AgentHomeFrag_ViewBinding implements Unbinder {
  private AgentHomeFrag target;

  /**
   * These five hold the click-wired views apart from the fragment, because unbind nulls the
   * fragment's fields before detaching the listeners.
   */
  private View moreWorkView;
  private View supplyView;
  private View requireView;
  private View moreNewsView;
  private View enterpriseServiceView;

  @UiThread
  public AgentHomeFrag_ViewBinding(final AgentHomeFrag target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view between the lookup and the cast.
    View view;
    // The description names both the field and the click method, so a missing view gives an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.ll_more_work, "field 'llMoreWork' and method 'onViewClicked'");
    target.llMoreWork = Utils.castView(view, R.id.ll_more_work, "field 'llMoreWork'", LinearLayout.class);
    moreWorkView = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one, so a quick
    // double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so onViewClicked must tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.rvAgentFunction = Utils.findRequiredViewAsType(source, R.id.rv_agent_function, "field 'rvAgentFunction'", RecyclerView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_supply, "field 'ivSupply' and method 'onViewClicked'");
    target.ivSupply = Utils.castView(view, R.id.iv_supply, "field 'ivSupply'", ImageView.class);
    supplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_require, "field 'ivRequire' and method 'onViewClicked'");
    target.ivRequire = Utils.castView(view, R.id.iv_require, "field 'ivRequire'", ImageView.class);
    requireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headImg'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_news, "field 'llMoreNews' and method 'onViewClicked'");
    target.llMoreNews = Utils.castView(view, R.id.ll_more_news, "field 'llMoreNews'", LinearLayout.class);
    moreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvHouseCount = Utils.findRequiredViewAsType(source, R.id.tv_house_count, "field 'tvHouseCount'", TextView.class);
    target.tvHouseMatch = Utils.findRequiredViewAsType(source, R.id.tv_house_match, "field 'tvHouseMatch'", TextView.class);
    target.tvRequireCount = Utils.findRequiredViewAsType(source, R.id.tv_require_count, "field 'tvRequireCount'", TextView.class);
    target.tvRequireMatch = Utils.findRequiredViewAsType(source, R.id.tv_require_match, "field 'tvRequireMatch'", TextView.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", NestedScrollView.class);
    // viewBg is bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_enterprise_service, "field 'ivEnterpriseService' and method 'onViewClicked'");
    target.ivEnterpriseService = Utils.castView(view, R.id.iv_enterprise_service, "field 'ivEnterpriseService'", ImageView.class);
    enterpriseServiceView = view;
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
    AgentHomeFrag target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.llMoreWork = null;
    target.rvWork = null;
    target.rvAgentFunction = null;
    target.ivNews = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.tvNewsFrom = null;
    target.tvNewsContent = null;
    target.ivSupply = null;
    target.ivRequire = null;
    target.headImg = null;
    target.swipeRefresh = null;
    target.llMoreNews = null;
    target.rlParent = null;
    target.tvHouseCount = null;
    target.tvHouseMatch = null;
    target.tvRequireCount = null;
    target.tvRequireMatch = null;
    target.svHome = null;
    target.viewBg = null;
    target.CollapsingToolbarLayout = null;
    target.appBar = null;
    target.ivEnterpriseService = null;

    // These fields are non-null here because the constructor set all five or threw; removing the
    // listeners stops the views from calling back into the released fragment.
    moreWorkView.setOnClickListener(null);
    moreWorkView = null;
    supplyView.setOnClickListener(null);
    supplyView = null;
    requireView.setOnClickListener(null);
    requireView = null;
    moreNewsView.setOnClickListener(null);
    moreNewsView = null;
    enterpriseServiceView.setOnClickListener(null);
    enterpriseServiceView = null;
  }
}
