/*
 * Connects CoWorkOrderAct's @BindView fields to views found under a root view and routes clicks on
 * the previous, next and alipay views to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup throws if the id is missing or the view
 * has the wrong type, naming the field in the message. unbind nulls the activity's fields and
 * removes the three click listeners, and it may run only once per binding.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class CoWorkOrderAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CoWorkOrderAct target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View viewIvPrevious;

  private View viewIvNext;

  private View viewLlAlipay;

  @UiThread
  public CoWorkOrderAct_ViewBinding(CoWorkOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoWorkOrderAct_ViewBinding(final CoWorkOrderAct target, View source) {
    // The base binding fills the inherited fields first.
    super(target, source);

    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Found as a plain View first so the same reference can be stored for unbind and given a
    // listener before the cast result goes to the field.
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onViewClicked'");
    target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageButton.class);
    viewIvPrevious = view;
    // Butter Knife's debouncing listener filters quick repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageButton.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTimeQuantum = Utils.findRequiredViewAsType(source, R.id.rv_time_quantum, "field 'rvTimeQuantum'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  public void unbind() {
    CoWorkOrderAct target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivPrevious = null;
    target.rvDate = null;
    target.ivNext = null;
    target.rvTimeQuantum = null;
    target.tvSelect = null;
    target.tvTotal = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.btnPay = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    viewIvPrevious.setOnClickListener(null);
    viewIvPrevious = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
