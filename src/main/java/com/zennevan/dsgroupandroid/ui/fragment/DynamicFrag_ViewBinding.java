/*
 * Connects DynamicFrag to its inflated layout by assigning the swipe layout, the list, the hint
 * and main layouts and three buttons to the fragment's fields. Clicks on all three buttons go to
 * the single onViewClicked method, which receives the clicked view and can tell the buttons apart
 * by it. The button views are also kept in this object's own fields, so unbind can still remove
 * their listeners after it has cleared the fragment's fields.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DynamicFrag_ViewBinding extends RootFragment_ViewBinding {
  private DynamicFrag target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * views to detach their listeners.
   */
  private View btnPublishView;
  private View btnCompleteView;
  private View btnGiveUpView;

  @UiThread
  public DynamicFrag_ViewBinding(final DynamicFrag target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // findRequiredView and castView are separate steps so that the same View can be stored in the
    // field and also given a listener; the description names both the field and the method for the
    // error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", FloatingActionButton.class);
    btnPublishView = view;
    // The debouncing listener ignores a click that comes too soon after another one, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give_up, "field 'btnGiveUp' and method 'onViewClicked'");
    target.btnGiveUp = Utils.castView(view, R.id.btn_give_up, "field 'btnGiveUp'", Button.class);
    btnGiveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.btnPublish = null;
    target.viewMain = null;
    target.btnComplete = null;
    target.btnGiveUp = null;
    target.llHint = null;
    target.rlMain = null;

    // The anonymous listeners hold the fragment through target, so clearing them stops these views
    // from keeping the fragment reachable.
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    btnGiveUpView.setOnClickListener(null);
    btnGiveUpView = null;

    super.unbind();
  }
}
