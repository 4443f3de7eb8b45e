/*
 * Binds the fl FrameLayout of TenementBuildAct for ButterKnife. The constructors look the view up
 * in the given source, or in the window's decor view by default. unbind clears the field and the
 * target, so a second unbind throws.
 */
package com.zennevan.dsgroupandroid.ui.main;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class TenementBuildAct_ViewBinding extends SimpleActivity_ViewBinding {
  private TenementBuildAct target;

  @UiThread
  public TenementBuildAct_ViewBinding(TenementBuildAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenementBuildAct_ViewBinding(TenementBuildAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if R.id.fl is missing or is not a FrameLayout.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TenementBuildAct target = this.target;
    // target is nulled below, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;

    super.unbind();
  }
}
