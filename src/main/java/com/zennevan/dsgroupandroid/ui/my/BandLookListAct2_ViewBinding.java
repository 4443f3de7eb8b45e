/*
 * Binds a BandLookListAct2 to its layout. The constructor finds the list, the swipe-refresh
 * container, the search box and the tab bar in the source view and stores them in the activity's
 * fields. unbind() sets them to null before the parent RootActivity_ViewBinding releases its own
 * views, and a second unbind() throws because target is already null.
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
import com.flyco.tablayout.CommonTabLayout;

public class BandLookListAct2_ViewBinding extends RootActivity_ViewBinding {
  private BandLookListAct2 target;

  @UiThread
  public BandLookListAct2_ViewBinding(BandLookListAct2 target) {
    // Without an explicit source, lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandLookListAct2_ViewBinding(BandLookListAct2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the ID is missing or the view has a
    // different type.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    BandLookListAct2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.comTab = null;

    super.unbind();
  }
}
