/*
 * Binds the fl FrameLayout of TenementMainAct for ButterKnife. The one-argument constructor uses
 * the window's decor view as the source. unbind nulls the field and the target, so a second call
 * throws IllegalStateException.
 */
package com.zennevan.dsgroupandroid.ui.main;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class TenementMainAct_ViewBinding extends SimpleActivity_ViewBinding {
  private TenementMainAct target;

  @UiThread
  public TenementMainAct_ViewBinding(TenementMainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenementMainAct_ViewBinding(TenementMainAct target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if R.id.fl is absent or is not a FrameLayout.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TenementMainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.fl = null;

    super.unbind();
  }
}
