/*
 * Binds the matching fragment's views after its layout is inflated and clears them again on
 * unbind. The constructor looks up four required views by id and casts the change row to a
 * LinearLayout. It then routes debounced clicks on that row to the fragment's no-argument
 * onViewClicked. unbind nulls those fields, detaches the listener and then hands over to the
 * parent binding. It may run only once, because a second call finds target already null and
 * throws.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class IntelligentMatchFrag_ViewBinding extends RootFragment_ViewBinding {
  private IntelligentMatchFrag target;

  /**
   * Kept apart from target.llChange so unbind can still remove the click listener after the
   * fragment field has been nulled.
   */
  private View llChangeView;

  @UiThread
  public IntelligentMatchFrag_ViewBinding(final IntelligentMatchFrag target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequired call fails at bind time if the id is missing from the inflated layout, so
    // a layout change shows up immediately rather than as a later null field.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    llChangeView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while an earlier one
    // is still being dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntelligentMatchFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.tvNum = null;
    target.tvChangeTime = null;
    target.llChange = null;

    // The listener is cleared before the reference is dropped, so the row no longer holds a
    // callback into the released fragment.
    llChangeView.setOnClickListener(null);
    llChangeView = null;

    super.unbind();
  }
}
