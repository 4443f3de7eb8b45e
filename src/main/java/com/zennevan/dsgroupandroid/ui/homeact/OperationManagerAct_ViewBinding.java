/*
 * Binds OperationManagerAct's views by id into its public fields, wires both row layouts to its
 * onViewClicked, and reverses all of it in unbind. The one-argument constructor uses the activity
 * window's decor view as the lookup root. The two row views are kept in fields only so unbind can
 * detach their listeners. Because unbind sets target to null, a second call to unbind throws.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class OperationManagerAct_ViewBinding extends SimpleActivity_ViewBinding {
    private OperationManagerAct target;

    private View llCostView;
    private View llPactView;

    @UiThread
    public OperationManagerAct_ViewBinding(OperationManagerAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperationManagerAct_ViewBinding(final OperationManagerAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. A
        // layout change therefore fails here at bind time rather than showing up later as a null
        // field.
        target.tvCostDes = Utils.findRequiredViewAsType(source, R.id.tv_cost_des, "field 'tvCostDes'", TextView.class);
        target.moneyCj = Utils.findRequiredViewAsType(source, R.id.money_cj, "field 'moneyCj'", TextView.class);
        target.tvRenewCount = Utils.findRequiredViewAsType(source, R.id.money_xq, "field 'tvRenewCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cost, "field 'llCost' and method 'onViewClicked'");
        target.llCost = Utils.castView(view, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
        llCostView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread, so a fast double tap normally starts one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPactDes = Utils.findRequiredViewAsType(source, R.id.tv_pact_des, "field 'tvPactDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pact, "field 'llPact' and method 'onViewClicked'");
        target.llPact = Utils.castView(view, R.id.ll_pact, "field 'llPact'", LinearLayout.class);
        llPactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperationManagerAct target = this.target;
        // Guards against a second unbind, because the fields and listeners below have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCostDes = null;
        target.moneyCj = null;
        target.tvRenewCount = null;
        target.llCost = null;
        target.tvPactDes = null;
        target.llPact = null;

        // Clearing the listeners drops the anonymous classes that hold target, so these views no
        // longer keep the activity reachable.
        llCostView.setOnClickListener(null);
        llCostView = null;
        llPactView.setOnClickListener(null);
        llPactView = null;

        // super.unbind runs last, so the base binding clears its own fields after this subclass
        // has cleared its fields.
        super.unbind();
    }
}
