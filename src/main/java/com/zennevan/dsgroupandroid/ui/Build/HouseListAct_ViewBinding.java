/*
 * Binds the six views that HouseListAct's @BindView fields name, from the given root view, after
 * RootActivity_ViewBinding has bound its own fields. Each lookup is required and typed, so a
 * missing id or a wrong view class throws while binding. No listeners are attached here; unbind
 * nulls the fields and then hands over to the base class.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class HouseListAct_ViewBinding extends RootActivity_ViewBinding {
  private HouseListAct target;

  @UiThread
  public HouseListAct_ViewBinding(HouseListAct target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseListAct_ViewBinding(HouseListAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    target.ivCommission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'ivCommission'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseListAct target = this.target;
    // A second unbind throws here, and target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.ivBack = null;
    target.llCommission = null;
    target.ivCommission = null;

    super.unbind();
  }
}
