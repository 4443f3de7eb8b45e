/*
 * Connects an AgentHomeFrag's fields and click handlers to the views of its inflated layout. The
 * constructor finds each required view by id, casts it to the declared widget type, and attaches
 * debouncing click listeners that all forward to target.onViewClicked. Views that carry listeners
 * are kept in fields of this binding so that unbind can detach those listeners later. unbind also
 * nulls every bound field on the fragment. The object can be unbound once, because unbind clears
 * the target reference.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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
   * Used only by unbind, to remove this view's click listener; the fragment's llMoreWork field is
   * nulled separately.
   */
  private View moreWorkView;

  private View moreNewsView;

  /**
   * Holds the supply and require views. They get a listener but no fragment field, so this array
   * is the only reference unbind has for detaching them.
   */
  private View[] marketViews;

  @UiThread
  public AgentHomeFrag_ViewBinding(final AgentHomeFrag target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description string names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_more_work, "field 'llMoreWork' and method 'onViewClicked'");
    target.llMoreWork = Utils.castView(view, R.id.ll_more_work, "field 'llMoreWork'", LinearLayout.class);
    moreWorkView = view;
    // DebouncingOnClickListener filters out a click that comes too soon after the previous one.
    // Every listener here calls the same onViewClicked, so the handler has to tell the views apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The two market entries share the same handler.
    marketViews = new View[]{Utils.findRequiredView(source, R.id.iv_supply, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.iv_require, "method 'onViewClicked'")};
    // Each market view gets its own listener instance, and every one forwards to the same
    // onViewClicked.
    for (View market : marketViews) {
      market.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.relaFouc = Utils.findRequiredViewAsType(source, R.id.rela_fouc, "field 'relaFouc'", RelativeLayout.class);
    target.relaFouc2 = Utils.findRequiredViewAsType(source, R.id.rela_fouc2, "field 'relaFouc2'", LinearLayout.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", NestedScrollView.class);
    // viewBg is bound as a plain View with no cast, so the layout can use any widget type for it.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", ImageView.class);
  }

  /**
   * Fragment fields are nulled first, and the listeners are detached afterwards. The views that
   * hold listeners must be used before their own fields are set to null, or those calls would
   * throw NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMoreWork = null;
    target.rvWork = null;
    target.rvAgentFunction = null;
    target.ivNews = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.tvNewsFrom = null;
    target.tvNewsContent = null;
    target.headImg = null;
    target.swipeRefresh = null;
    target.llMoreNews = null;
    target.rlParent = null;
    target.relaFouc = null;
    target.relaFouc2 = null;
    target.svHome = null;
    target.viewBg = null;
    target.CollapsingToolbarLayout = null;
    target.appBar = null;
    target.appTitle = null;

    moreWorkView.setOnClickListener(null);
    moreWorkView = null;
    moreNewsView.setOnClickListener(null);
    moreNewsView = null;
    for (View market : marketViews) {
      market.setOnClickListener(null);
    }
    marketViews = null;
  }
}
