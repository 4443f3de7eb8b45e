/*
 * Binds the list, pull-to-refresh container, search box and back image of
 * RentContractHouseListAct. RootActivity_ViewBinding binds its own views first. unbind nulls the
 * four fields, then hands off to the base unbind, and may run only once.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class RentContractHouseListAct_ViewBinding extends RootActivity_ViewBinding {
  private RentContractHouseListAct target;

  @UiThread
  public RentContractHouseListAct_ViewBinding(RentContractHouseListAct target) {
    // The decor view is the root, so the lookup covers the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentContractHouseListAct_ViewBinding(RentContractHouseListAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the requested class, with the
    // quoted field description in the message.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    RentContractHouseListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.ivBack = null;

    super.unbind();
  }
}
