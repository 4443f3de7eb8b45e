/*
 * Binds the activity's three views into its public fields by id from the given root, and routes
 * taps on both image views to onViewClicked through debouncing listeners. unbind reverses this and
 * may be called only once.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BusinessCardScanAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BusinessCardScanAct target;

  private View viewIvFront;

  private View viewIvReverse;

  @UiThread
  public BusinessCardScanAct_ViewBinding(BusinessCardScanAct target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardScanAct_ViewBinding(final BusinessCardScanAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, so the layout must contain both image views and
    // the button.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    // The view is kept so that unbind can remove its listener after the field has been cleared.
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
    target.ivReverse = Utils.castView(view, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    viewIvReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    BusinessCardScanAct target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFront = null;
    target.ivReverse = null;
    target.btnNext = null;

    // The listeners are removed because they hold the activity through target.
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvReverse.setOnClickListener(null);
    viewIvReverse = null;

    super.unbind();
  }
}
