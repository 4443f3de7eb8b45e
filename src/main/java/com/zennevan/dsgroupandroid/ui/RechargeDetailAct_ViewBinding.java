/*
 * Binds RechargeDetailAct's four views on top of the bindings made by RootActivity_ViewBinding,
 * which runs first in the constructor. Each lookup throws if its id is missing or has the wrong
 * type, so a layout mismatch fails when the screen opens.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class RechargeDetailAct_ViewBinding extends RootActivity_ViewBinding {
  private RechargeDetailAct target;

  @UiThread
  public RechargeDetailAct_ViewBinding(RechargeDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailAct_ViewBinding(RechargeDetailAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  /**
   * Clears this class's fields before handing over to the base unbind, which clears the inherited
   * ones. A second call throws before anything is touched.
   */
  @Override
  public void unbind() {
    RechargeDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.toolBar = null;
    target.tvTimes = null;
    target.viewMain = null;

    super.unbind();
  }
}
