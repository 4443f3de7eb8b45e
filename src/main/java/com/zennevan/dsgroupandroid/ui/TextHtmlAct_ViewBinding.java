/*
 * Binds TextHtmlAct's progress bar, toolbar and web view after SimpleActivity_ViewBinding's own
 * bindings, and on unbind clears the three fields before the base unbind runs. The web view is
 * requested as com.tencent.smtt.sdk.WebView, so a layout that put a platform WebView under that id
 * would fail the type check and throw.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import com.tencent.smtt.sdk.WebView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class TextHtmlAct_ViewBinding extends SimpleActivity_ViewBinding {
  private TextHtmlAct target;

  @UiThread
  public TextHtmlAct_ViewBinding(TextHtmlAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextHtmlAct_ViewBinding(TextHtmlAct target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TextHtmlAct target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolBar = null;
    target.webView = null;

    super.unbind();
  }
}
