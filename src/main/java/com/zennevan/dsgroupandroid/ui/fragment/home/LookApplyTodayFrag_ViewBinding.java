/*
 * Binds LookApplyTodayFrag's RecyclerView, SwipeRefreshLayout, search EditText and search
 * LinearLayout by id under the given source view, and nulls them again in unbind; no listeners are
 * set. A missing id or a view of another type makes the lookup throw IllegalStateException naming
 * the field.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import com.zennevan.R;

public class LookApplyTodayFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private LookApplyTodayFrag target;

  @UiThread
  public LookApplyTodayFrag_ViewBinding(final LookApplyTodayFrag target, View source) {
    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookApplyTodayFrag target = this.target;
    // Calling unbind twice fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any of these fields read after unbind is null.
    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
