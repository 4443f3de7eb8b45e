/*
 * Looks up the web view and the progress bar by id under a source view and assigns them to a
 * WebViewActivity; unbind() sets them back to null.
 */
package com.zennevan.emtandroid.base;

import androidx.annotation.UiThread;

import android.view.View;

import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zennevan.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressbar = null;

    super.unbind();
  }
}
