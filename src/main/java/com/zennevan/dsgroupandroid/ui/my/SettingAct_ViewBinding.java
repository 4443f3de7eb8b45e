/*
 * Butter Knife binding for SettingAct: it assigns the toolbar and seven row layouts to the
 * activity's public fields and sends every row click to the single onViewClicked method, which
 * switches on the view id. Each row view is found, cast to LinearLayout, stored both on the
 * activity and in a private field here, and given a DebouncingOnClickListener. unbind nulls the
 * activity's fields, then uses the private fields to remove each click listener, so the views stop
 * holding listeners that capture the activity. The superclass binds the base activity's own views
 * in its constructor and releases them last in unbind.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class SettingAct_ViewBinding extends SimpleActivity_ViewBinding {
  private SettingAct target;

  /**
   * These private references exist only so unbind can detach the listeners after the activity's
   * fields have been nulled.
   */
  private View loginOutView;
  private View codeView;
  private View adviceView;
  private View helpView;
  private View aboutView;
  private View protectView;
  private View zhuxiaoView;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // With no root given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    // Base-class bindings are set up before this class's own fields.
    super(target, source);

    this.target = target;

    // The toolbar is bound as a field only and gets no click handler.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    View loginOut;
    // findRequiredView fails with the quoted description in its message when ll_login_out is
    // missing from the layout.
    loginOut = Utils.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it to the activity's
    // field.
    target.llLoginOut = Utils.castView(loginOut, R.id.ll_login_out, "field 'llLoginOut'", LinearLayout.class);
    loginOutView = loginOut;
    // DebouncingOnClickListener ignores a click delivered before the previous one has been
    // handled, so a quick double tap does not open a screen twice.
    loginOut.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; every row goes to the same
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each remaining row.
    View code;
    code = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(code, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    codeView = code;
    code.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View advice;
    advice = Utils.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'onViewClicked'");
    target.llAdvice = Utils.castView(advice, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
    adviceView = advice;
    advice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View help;
    help = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(help, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    helpView = help;
    help.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View about;
    about = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(about, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    aboutView = about;
    about.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View protect;
    protect = Utils.findRequiredView(source, R.id.ll_protect, "field 'llProtect' and method 'onViewClicked'");
    target.llProtect = Utils.castView(protect, R.id.ll_protect, "field 'llProtect'", LinearLayout.class);
    protectView = protect;
    protect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View zhuxiao;
    zhuxiao = Utils.findRequiredView(source, R.id.ll_zhuxiao, "field 'llZhuxiao' and method 'onViewClicked'");
    target.llZhuxiao = Utils.castView(zhuxiao, R.id.ll_zhuxiao, "field 'llZhuxiao'", LinearLayout.class);
    zhuxiaoView = zhuxiao;
    zhuxiao.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields first keeps it from holding views of a torn-down layout.
    target.toolBar = null;
    target.llLoginOut = null;
    target.llCode = null;
    target.llAdvice = null;
    target.llHelp = null;
    target.llAbout = null;
    target.llProtect = null;
    target.llZhuxiao = null;

    // The listeners capture target, so each one is removed before its view reference is dropped.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    protectView.setOnClickListener(null);
    protectView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;

    // The superclass is released last, after this class's own fields.
    super.unbind();
  }
}
