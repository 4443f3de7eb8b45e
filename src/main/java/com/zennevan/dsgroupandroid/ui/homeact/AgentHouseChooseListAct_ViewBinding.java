/*
 * Binds AgentHouseChooseListAct's views in two layers: RootActivity_ViewBinding's constructor runs
 * first for the base class, then the subclass fields are looked up under the same source view.
 * unbind clears the layers in the opposite order.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

/**
 * Binds the four view fields that AgentHouseChooseListAct declares with BindView.
 */
public class AgentHouseChooseListAct_ViewBinding extends RootActivity_ViewBinding {
  private AgentHouseChooseListAct target;

  @UiThread
  public AgentHouseChooseListAct_ViewBinding(AgentHouseChooseListAct target) {
    // With no source given, lookups start at the window's decor view, so they cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentHouseChooseListAct_ViewBinding(AgentHouseChooseListAct target, View source) {
    // Runs first, so the base class's bindings exist before the subclass fields are assigned.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentHouseChooseListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.swipeRefresh = null;
    target.viewMain = null;

    // Comes after the own fields are cleared. A second unbind throws above and never reaches this
    // call.
    super.unbind();
  }
}
