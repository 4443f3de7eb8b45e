/*
 * Binds a WebView from the imported SDK, a NumberProgressBar and an ImageView into
 * FloorBookDetailAct by resource id. unbind nulls the three fields, may run only once and then
 * calls the superclass.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class FloorBookDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  private FloorBookDetailAct target;

  @UiThread
  public FloorBookDetailAct_ViewBinding(FloorBookDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorBookDetailAct_ViewBinding(FloorBookDetailAct target, View source) {
    super(target, source);

    this.target = target;

    // This WebView is the imported SDK's class, not android.webkit.WebView, so the layout must
    // declare that type or the type check fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", NumberProgressBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FloorBookDetailAct target = this.target;
    // A second unbind throws here rather than running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressbar = null;
    target.iv = null;

    super.unbind();
  }
}
