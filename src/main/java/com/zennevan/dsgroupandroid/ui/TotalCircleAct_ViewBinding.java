/*
 * Wires TotalCircleAct to its layout by finding its three row views by id, storing them in the
 * activity's public fields, and sending their clicks to onViewClicked through
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. The
 * one-argument constructor uses the window's decor view as the search root. unbind clears the
 * activity fields, detaches each listener, drops the stored views and then releases the parent
 * binding. After unbind the target is null, so a second call throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class TotalCircleAct_ViewBinding extends SimpleActivity_ViewBinding {
  private TotalCircleAct target;

  /**
   * Kept so unbind can remove the click listener from the exact view it was set on.
   */
  private View viewLlActivity;

  private View viewLlMyDynamic;

  private View viewLlMyCircle;

  @UiThread
  public TotalCircleAct_ViewBinding(TotalCircleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalCircleAct_ViewBinding(final TotalCircleAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView checks the view is a LinearLayout
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    viewLlActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dynamic, "field 'llMyDynamic' and method 'onViewClicked'");
    target.llMyDynamic = Utils.castView(view, R.id.ll_my_dynamic, "field 'llMyDynamic'", LinearLayout.class);
    viewLlMyDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_circle, "field 'llMyCircle' and method 'onViewClicked'");
    target.llMyCircle = Utils.castView(view, R.id.ll_my_circle, "field 'llMyCircle'", LinearLayout.class);
    viewLlMyCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TotalCircleAct target = this.target;
    // Rejects a repeated unbind, since the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActivity = null;
    target.llMyDynamic = null;
    target.llMyCircle = null;

    // Detaching the listeners stops late clicks from calling into an activity whose fields are
    // already cleared.
    viewLlActivity.setOnClickListener(null);
    viewLlActivity = null;
    viewLlMyDynamic.setOnClickListener(null);
    viewLlMyDynamic = null;
    viewLlMyCircle.setOnClickListener(null);
    viewLlMyCircle = null;

    super.unbind();
  }
}
