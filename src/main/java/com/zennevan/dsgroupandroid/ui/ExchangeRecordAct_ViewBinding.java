/*
 * Binds tv_right, view_main and swipe_refresh into ExchangeRecordAct on top of the RootActivity
 * binding's own work, and nulls them on unbind before handing over to the superclass. Each lookup
 * throws if its id is missing or its view has another type.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class ExchangeRecordAct_ViewBinding extends RootActivity_ViewBinding {
  private ExchangeRecordAct target;

  @UiThread
  public ExchangeRecordAct_ViewBinding(ExchangeRecordAct target) {
    // The one-argument form searches the whole window content, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordAct_ViewBinding(ExchangeRecordAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordAct target = this.target;
    // Guards against unbinding twice; the target is cleared right after, so any repeat call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
