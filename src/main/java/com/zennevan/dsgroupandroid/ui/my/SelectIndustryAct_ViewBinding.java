/*
 * Butter Knife binding for SelectIndustryAct: it finds the list and swipe-refresh views under a
 * root view, assigns them to the activity's public fields, and nulls them in unbind. The
 * superclass handles the base activity's own bindings.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class SelectIndustryAct_ViewBinding extends RootActivity_ViewBinding {
  private SelectIndustryAct target;

  @UiThread
  public SelectIndustryAct_ViewBinding(SelectIndustryAct target) {
    // With no root given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIndustryAct_ViewBinding(SelectIndustryAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is absent
    // or the view has another type.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectIndustryAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
