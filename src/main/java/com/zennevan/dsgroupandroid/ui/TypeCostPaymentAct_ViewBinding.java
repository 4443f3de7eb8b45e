/*
 * Binds seven views of TypeCostPaymentAct: the list, refresh container, back row, title, overdue
 * row, switch and search box. RootActivity_ViewBinding binds its own views first. On unbind the
 * seven fields are nulled and then the base unbind is called. Each id must exist in the layout
 * with the requested class, or construction throws.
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

public class TypeCostPaymentAct_ViewBinding extends RootActivity_ViewBinding {
  private TypeCostPaymentAct target;

  @UiThread
  public TypeCostPaymentAct_ViewBinding(TypeCostPaymentAct target) {
    // The decor view is the root searched, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeCostPaymentAct_ViewBinding(TypeCostPaymentAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llOverdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
    // switchBtn is the platform android.widget.Switch; a layout that used another switch class
    // under this id would fail the type check and throw.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    TypeCostPaymentAct target = this.target;
    // unbind runs once; the null target marks it done and makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.llOverdue = null;
    target.switchBtn = null;
    target.etSearch = null;

    super.unbind();
  }
}
