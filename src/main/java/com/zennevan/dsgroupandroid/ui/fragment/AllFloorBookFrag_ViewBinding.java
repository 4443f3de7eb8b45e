/*
 * Binds AllFloorBookFrag's RecyclerView, SwipeRefreshLayout and search EditText from the view
 * passed as source, with RootFragment_ViewBinding binding first. unbind nulls the three fields,
 * then runs the base unbind, and may be called only once.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AllFloorBookFrag_ViewBinding extends RootFragment_ViewBinding {
  private AllFloorBookFrag target;

  @UiThread
  public AllFloorBookFrag_ViewBinding(AllFloorBookFrag target, View source) {
    super(target, source);

    this.target = target;

    // If any of the three ids is missing or holds a view of another class, construction throws and
    // names the field.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AllFloorBookFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;

    super.unbind();
  }
}
