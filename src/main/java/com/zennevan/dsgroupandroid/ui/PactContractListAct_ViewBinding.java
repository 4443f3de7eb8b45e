/*
 * ButterKnife binding for PactContractListAct. The constructor looks up the search box, the list
 * and the refresh layout by id and writes them into the activity's public fields, and unbind nulls
 * them again. The one-argument constructor searches the window's decor view.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class PactContractListAct_ViewBinding extends RootActivity_ViewBinding {
  private PactContractListAct target72;

  @UiThread
  public PactContractListAct_ViewBinding(PactContractListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PactContractListAct_ViewBinding(PactContractListAct target, View source) {
    super(target, source);
    target72 = target;

    // findRequiredViewAsType throws if an id is missing from act_pact_contract_list or the view
    // has another type, so a bad layout fails here at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PactContractListAct target72 = this.target72;
    // A second unbind fails fast here, because the first call set target72 to null.
    if (target72 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target72 = null;

    target72.etSearch = null;
    target72.viewMain = null;
    target72.swipeRefresh = null;

    super.unbind();
  }
}
