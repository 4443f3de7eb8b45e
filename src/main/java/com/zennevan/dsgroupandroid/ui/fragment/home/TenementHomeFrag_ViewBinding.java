/*
 * Binds the tenement home screen's views into a TenementHomeFrag. It wires three clickable areas,
 * the more-work row, the head image and the more-news row, to the fragment's single onViewClicked
 * method. The clicked views are kept in private fields so unbind can detach their listeners after
 * the fragment's fields are nulled. The binding is one-shot: a second unbind throws.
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

public class TenementHomeFrag_ViewBinding implements Unbinder {
  private TenementHomeFrag target;

  /**
   * Private copy of the more-work row. It lets unbind remove the listener after target.llMoreWork
   * has already been set to null.
   */
  private View viewMoreWork;

  /**
   * The more-news row has no fragment field, so this is the only reference kept to it.
   */
  private View viewMoreNews;

  /**
   * Private copy of the head image, used in the same way as viewMoreWork.
   */
  private View viewHeadImg;

  @UiThread
  public TenementHomeFrag_ViewBinding(final TenementHomeFrag target, View source) {
    this.target = target;

    target.rvTenementFunction = Utils.findRequiredViewAsType(source, R.id.rv_tenement_function, "field 'rvTenementFunction'", RecyclerView.class);
    // The uncast view serves as the listener host and the private reference, while castView
    // produces the typed field. The error text names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.ll_more_work, "field 'llMoreWork' and method 'onViewClicked'");
    target.llMoreWork = Utils.castView(view, R.id.ll_more_work, "field 'llMoreWork'", LinearLayout.class);
    viewMoreWork = view;
    // Butter Knife's debouncing listener ignores further taps until the current click has been
    // handled, so rapid taps do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked. The fragment must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    // vTag and viewBg are fetched without a cast, so they stay typed as plain View.
    target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The local variable is reused, because the previous view is already stored in viewMoreWork.
    view = Utils.findRequiredView(source, R.id.headimg, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.headimg, "field 'headImg'", ImageView.class);
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaFouc = Utils.findRequiredViewAsType(source, R.id.rela_fouc, "field 'relaFouc'", LinearLayout.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", NestedScrollView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // ll_more_news is looked up only to attach a click listener; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_more_news, "method 'onViewClicked'");
    viewMoreNews = view;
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
    // Taking target into a local first lets this.target be cleared before the fields are nulled
    // through the local.
    TenementHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTenementFunction = null;
    target.llMoreWork = null;
    target.rvWork = null;
    target.ivNews = null;
    target.vTag = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.tvNewsFrom = null;
    target.tvNewsContent = null;
    target.swipeRefresh = null;
    target.headImg = null;
    target.relaFouc = null;
    target.svHome = null;
    target.viewBg = null;
    target.CollapsingToolbarLayout = null;
    target.appBar = null;
    target.rlParent = null;

    // Listeners are detached through the private references, because the matching fragment fields
    // were nulled just above.
    viewMoreWork.setOnClickListener(null);
    viewMoreWork = null;
    viewMoreNews.setOnClickListener(null);
    viewMoreNews = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
  }
}
