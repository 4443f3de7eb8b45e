/*
 * Binds CircleActivityDetailAct's annotated view fields to the views found under a root view,
 * wires the publish row's click to onViewClicked, and clears all of them again in unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class CircleActivityDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  private CircleActivityDetailAct activity;

  private View publishView;

  @UiThread
  public CircleActivityDetailAct_ViewBinding(CircleActivityDetailAct target) {
    // The one-argument form looks views up under the window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActivityDetailAct_ViewBinding(final CircleActivityDetailAct target, View source) {
    super(target, source);

    this.activity = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    View view;
    // The publish row is also kept in publishView, so unbind can still remove its click listener
    // after the field on the target has been nulled.
    view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    publishView = view;
    // DebouncingOnClickListener forwards a click to onViewClicked and ignores further clicks until
    // it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // that drops any of these views fails at bind time.
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.etLeave = Utils.findRequiredViewAsType(source, R.id.et_leave, "field 'etLeave'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llCommentBody = Utils.findRequiredViewAsType(source, R.id.ll_comment_body, "field 'llCommentBody'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleActivityDetailAct target = this.activity;
    // activity is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolBar = null;
    target.llPublish = null;
    target.llAttention = null;
    target.btnApply = null;
    target.btnSign = null;
    target.comTab = null;
    target.vp = null;
    target.etLeave = null;
    target.tvPublish = null;
    target.llCommentBody = null;
    target.llBottom = null;

    // Removing the listener drops the anonymous class's captured reference to the target activity.
    publishView.setOnClickListener(null);
    publishView = null;

    super.unbind();
  }
}
