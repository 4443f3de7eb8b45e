/*
 * Binds the about screen's views to AboutAct fields and routes clicks on six views to
 * onViewClicked. It keeps a reference to each clickable view so unbind can detach the listeners
 * after nulling the activity's fields. Base-class bindings are created first and released last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AboutAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AboutAct target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View llCheckView;

  private View llClearView;

  private View tvBeianView;

  private View llUserHelpView;

  private View llUserHelp2View;

  private View llVersionView;

  @UiThread
  public AboutAct_ViewBinding(AboutAct target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AboutAct target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.llCheck = null;
    target.llClear = null;
    target.tvCache = null;
    target.tvCode = null;
    target.tvBeian = null;
    target.llLoginOut = null;
    target.llUserHelp = null;
    target.llUserHelp2 = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    tvBeianView.setOnClickListener(null);
    tvBeianView = null;
    llUserHelpView.setOnClickListener(null);
    llUserHelpView = null;
    llUserHelp2View.setOnClickListener(null);
    llUserHelp2View = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;

    super.unbind();
  }

  @UiThread
  public AboutAct_ViewBinding(final AboutAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a Toolbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    View view;
    // The description names both the field and the method and is used only in the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCache and tvCode get no listener, so they are looked up and cast in one step.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beian, "field 'tvBeian' and method 'onViewClicked'");
    target.tvBeian = Utils.castView(view, R.id.tv_beian, "field 'tvBeian'", TextView.class);
    tvBeianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginOut = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'llLoginOut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_help, "field 'llUserHelp' and method 'onViewClicked'");
    target.llUserHelp = Utils.castView(view, R.id.ll_user_help, "field 'llUserHelp'", LinearLayout.class);
    llUserHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_help2, "field 'llUserHelp2' and method 'onViewClicked'");
    target.llUserHelp2 = Utils.castView(view, R.id.ll_user_help2, "field 'llUserHelp2'", LinearLayout.class);
    llUserHelp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_version has no field on the activity, only a click route, so the view is held only in
    // llVersionView.
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
