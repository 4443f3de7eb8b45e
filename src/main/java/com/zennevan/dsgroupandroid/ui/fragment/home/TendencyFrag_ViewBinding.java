/*
 * Looks up the seven CombinedChart views of a TendencyFrag layout by id and stores each in the
 * matching fragment field. Unbind nulls them again and may run only once.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class TendencyFrag_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings are already gone.
   */
  private TendencyFrag target;

  @UiThread
  public TendencyFrag_ViewBinding(TendencyFrag target, View source) {
    this.target = target;

    // Fails immediately if cc_look is missing from the layout or is not a CombinedChart. The
    // quoted text names the field in that error.
    target.ccLook = Utils.findRequiredViewAsType(source, R.id.cc_look, "field 'ccLook'", CombinedChart.class);
    target.ccDealCount = Utils.findRequiredViewAsType(source, R.id.cc_deal_count, "field 'ccDealCount'", CombinedChart.class);
    target.ccDealArea = Utils.findRequiredViewAsType(source, R.id.cc_deal_area, "field 'ccDealArea'", CombinedChart.class);
    target.ccDealMoney = Utils.findRequiredViewAsType(source, R.id.cc_deal_money, "field 'ccDealMoney'", CombinedChart.class);
    target.ccCount = Utils.findRequiredViewAsType(source, R.id.cc_count, "field 'ccCount'", CombinedChart.class);
    target.ccArea = Utils.findRequiredViewAsType(source, R.id.cc_area, "field 'ccArea'", CombinedChart.class);
    target.ccMoney = Utils.findRequiredViewAsType(source, R.id.cc_money, "field 'ccMoney'", CombinedChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TendencyFrag target = this.target;
    // A repeated unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccLook = null;
    target.ccDealCount = null;
    target.ccDealArea = null;
    target.ccDealMoney = null;
    target.ccCount = null;
    target.ccArea = null;
    target.ccMoney = null;
  }
}
