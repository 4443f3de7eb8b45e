/*
 * Binds TextHtmlAct2's toolbar and web view fields to views found by id, and clears those fields
 * again on unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class TextHtmlAct2_ViewBinding extends SimpleActivity_ViewBinding {
  private TextHtmlAct2 target85;

  @UiThread
  public TextHtmlAct2_ViewBinding(TextHtmlAct2 target) {
    // Without an explicit root view, the lookup searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextHtmlAct2_ViewBinding(TextHtmlAct2 target, View source) {
    super(target, source);

    this.target85 = target;

    // A required lookup fails if the id is absent or the view has a different type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TextHtmlAct2 target85 = this.target85;
    if (target85 == null) {
      // A second unbind fails fast instead of clearing the fields twice.
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target85 = null;

    target85.toolBar = null;
    target85.webView = null;


    super.unbind();
  }
}
