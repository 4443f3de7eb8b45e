/*
 * Binds the fourteen views HouseReportDecisionAct declares: each is found by id, type-checked and
 * stored in the activity's field, and unbind sets every one back to null. The root is the window
 * decor view unless a source view is given. There are no click listeners here, so unbinding only
 * clears fields before handing over to the base binding, which runs on both bind and unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class HouseReportDecisionAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private HouseReportDecisionAct target;

    @UiThread
    public HouseReportDecisionAct_ViewBinding(HouseReportDecisionAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseReportDecisionAct_ViewBinding(HouseReportDecisionAct target, View source) {
        // Base views are bound first, so the activity's inherited fields are set before its own.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another class,
        // and the message names the field.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
        target.tvPropertyPrice = Utils.findRequiredViewAsType(source, R.id.tv_property_price, "field 'tvPropertyPrice'", TextView.class);
        target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
        target.tvRentFee = Utils.findRequiredViewAsType(source, R.id.tv_rent_fee, "field 'tvRentFee'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvProgressive = Utils.findRequiredViewAsType(source, R.id.tv_progressive, "field 'tvProgressive'", TextView.class);
        target.tvHouseGood = Utils.findRequiredViewAsType(source, R.id.tv_house_good, "field 'tvHouseGood'", TextView.class);
        target.tvDefect = Utils.findRequiredViewAsType(source, R.id.tv_defect, "field 'tvDefect'", TextView.class);
        // The two section containers are bound so initData can switch their visibility.
        target.llDecision = Utils.findRequiredViewAsType(source, R.id.ll_decision, "field 'llDecision'", LinearLayout.class);
        target.tvGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llGiveUp = Utils.findRequiredViewAsType(source, R.id.ll_give_up, "field 'llGiveUp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HouseReportDecisionAct target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.tvRentPrice = null;
        target.tvPropertyPrice = null;
        target.tvRent = null;
        target.tvRentFee = null;
        target.tvCash = null;
        target.tvPayTime = null;
        target.tvProgressive = null;
        target.tvHouseGood = null;
        target.tvDefect = null;
        target.llDecision = null;
        target.tvGiveUp = null;
        target.tvRemark = null;
        target.llGiveUp = null;

        // The base binding is released after this class's fields.
        super.unbind();
    }
}
