/*
 * Wires AboutAct's views in Butter Knife style. The constructor looks up each view by id under the
 * source view, assigns it to the activity's public fields, and attaches debounced click listeners
 * that forward to onViewClicked. The clickable views are also kept here so unbind can detach their
 * listeners. unbind must run once only: it nulls the activity's fields, removes every listener and
 * then releases the base class's bindings.
 */
package com.zennevan.dsgroupandroid.ui.my;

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
   * These view references exist only so unbind can remove the listeners it attached.
   */
  private View viewCheck;

  private View viewClear;

  private View viewBeian;

  private View viewUserHelp;

  private View viewUserHelp2;

  private View viewVersion;

  @UiThread
  public AboutAct_ViewBinding(AboutAct target) {
    // Defaults the lookup root to the window's decor view, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAct_ViewBinding(final AboutAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The "required" lookups throw when the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    viewCheck = view;
    // Butter Knife's DebouncingOnClickListener ignores a second click that arrives before the
    // first has been handled, so a double tap cannot, for example, start two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beian, "field 'tvBeian' and method 'onViewClicked'");
    target.tvBeian = Utils.castView(view, R.id.tv_beian, "field 'tvBeian'", TextView.class);
    viewBeian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginOut = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'llLoginOut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_help, "field 'llUserHelp' and method 'onViewClicked'");
    target.llUserHelp = Utils.castView(view, R.id.ll_user_help, "field 'llUserHelp'", LinearLayout.class);
    viewUserHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_help2, "field 'llUserHelp2' and method 'onViewClicked'");
    target.llUserHelp2 = Utils.castView(view, R.id.ll_user_help2, "field 'llUserHelp2'", LinearLayout.class);
    viewUserHelp2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field receives this view, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAct target = this.target;
    // A second call fails here instead of dereferencing the already-cleared views.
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

    // Removing the listeners drops the anonymous classes that capture target, so the activity is
    // not kept reachable through its views.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBeian.setOnClickListener(null);
    viewBeian = null;
    viewUserHelp.setOnClickListener(null);
    viewUserHelp = null;
    viewUserHelp2.setOnClickListener(null);
    viewUserHelp2 = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;

    super.unbind();
  }
}
