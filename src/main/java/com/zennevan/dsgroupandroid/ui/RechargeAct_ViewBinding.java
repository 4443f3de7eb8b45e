/*
 * Wires RechargeAct's annotated fields to views found under a root view and sends clicks on the
 * Alipay row to onViewClicked; unbind reverses this. The one-argument constructor uses the
 * activity window's decor view as the root, so the content view must already be set. The
 * superclass binding is built first and released last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class RechargeAct_ViewBinding extends SimpleActivity_ViewBinding {
    private RechargeAct target;

    /**
     * Kept so unbind can remove the click listener installed on this view.
     */
    private View llAlipayView;

    @UiThread
    public RechargeAct_ViewBinding(RechargeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeAct_ViewBinding(RechargeAct target, View source) {
        super(target, source);

        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        // Looked up once as a plain View, so the same instance becomes the llAlipay field after a
        // type-checked cast and also receives the click listener.
        View view_alipay = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
        target.llAlipay = Utils.castView(view_alipay, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        llAlipayView = view_alipay;
        // Clicks pass through Butterknife's debouncing listener before reaching the activity's
        // onViewClicked.
        view_alipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.btnTopUp = Utils.findRequiredViewAsType(source, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);

    }
    @Override
    public void unbind() {
        RechargeAct target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.ivAlipay = null;
        target.llAlipay = null;
        target.btnTopUp = null;
        target.etMoney = null;

        // Clearing the listener drops the reference to the activity that the anonymous listener
        // holds.
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;

        super.unbind();
    }
}
