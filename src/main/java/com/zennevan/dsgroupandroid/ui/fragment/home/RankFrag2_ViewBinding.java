/*
 * ButterKnife view binding for RankFrag2. The constructor looks up each required view by id in
 * source, assigns it to the fragment's field, and routes clicks on tv_date to onViewClicked;
 * unbind clears the same fields and that listener. It extends the base fragment binding, so the
 * base constructor runs first and super.unbind runs last.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class RankFrag2_ViewBinding extends RootFragment_ViewBinding {
  private RankFrag2 target;

  /**
   * Kept so unbind can remove the click listener. The listener captures the constructor's target
   * rather than this.target, so clearing target alone would not stop clicks.
   */
  private View tvDateView;

  @UiThread
  public RankFrag2_ViewBinding(final RankFrag2 target, View source) {
    super(target, source);

    this.target = target;

    target.comLookTab = Utils.findRequiredViewAsType(source, R.id.com_look_tab, "field 'comLookTab'", CommonTabLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    View view;
    // If the id is missing, the lookup fails here with an exception that names the field and
    // method from this description.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    RankFrag2 target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comLookTab = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.tvDate = null;
    target.tvMsg = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;

    super.unbind();
  }
}
