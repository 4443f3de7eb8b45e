/*
 * Binds seven CustomerBillListAct view fields after the RootActivity base binding, and releases
 * them on unbind. The one-argument constructor searches the decor view. Any missing id or wrong
 * view type throws, naming the field. unbind works once only: it drops the target, nulls the
 * fields, then unbinds the base.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class CustomerBillListAct_ViewBinding extends RootActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private CustomerBillListAct target;

  @UiThread
  public CustomerBillListAct_ViewBinding(CustomerBillListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerBillListAct_ViewBinding(CustomerBillListAct target, View source) {
    super(target, source);

    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // llOverdue and switchBtn are specific to this screen; the other fields match names used by
    // the similar list screens.
    target.llOverdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
    // Requires android.widget.Switch exactly; any other toggle view in the layout fails the cast.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
  }

  @Override
  public void unbind() {
    CustomerBillListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.llOverdue = null;
    target.switchBtn = null;

    // Runs after this class's fields are cleared, mirroring the constructor order.
    super.unbind();
  }
}
