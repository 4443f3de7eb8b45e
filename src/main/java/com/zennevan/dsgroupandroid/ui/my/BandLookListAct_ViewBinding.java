/*
 * Binds a BandLookListAct to its layout. It finds the RecyclerView, SwipeRefreshLayout and search
 * EditText in the source view after the parent RootActivity_ViewBinding has bound its own views.
 * unbind() clears those three fields first and the parent's after, and throws if it is called
 * twice.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class BandLookListAct_ViewBinding extends RootActivity_ViewBinding {
  private BandLookListAct target;

  @UiThread
  public BandLookListAct_ViewBinding(BandLookListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandLookListAct_ViewBinding(BandLookListAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    BandLookListAct target = this.target;
    // target serves as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;

    super.unbind();
  }
}
