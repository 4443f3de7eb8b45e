/*
 * Binds AgentApproveListFrag's views by id into its public fields and routes clicks on the three
 * filter tabs to onViewClicked through ButterKnife's DebouncingOnClickListener, which drops clicks
 * that follow one another too closely. The tab views are also kept here so unbind can detach their
 * listeners. unbind nulls every bound field and throws if it runs a second time.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AgentApproveListFrag_ViewBinding extends RootFragment_ViewBinding {
  private AgentApproveListFrag target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View llPlaceView;
  private View llBusinessView;
  private View llLimitView;

  @UiThread
  public AgentApproveListFrag_ViewBinding(final AgentApproveListFrag target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired calls throw when the id is missing or has the wrong view type, so the
    // layout must contain every one of these views.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'onViewClicked'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    llPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = Utils.castView(view, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    llBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_limit, "field 'llLimit' and method 'onViewClicked'");
    target.llLimit = Utils.castView(view, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    llLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentApproveListFrag target = this.target;
    // A second unbind fails with an exception instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvLocation = null;
    target.llPlace = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.llBusiness = null;
    target.llLimit = null;

    // Removing the listeners drops their reference to the fragment along with the views.
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    llBusinessView.setOnClickListener(null);
    llBusinessView = null;
    llLimitView.setOnClickListener(null);
    llLimitView = null;

    super.unbind();
  }
}
