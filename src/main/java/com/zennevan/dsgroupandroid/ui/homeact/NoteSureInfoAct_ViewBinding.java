/*
 * Binds the views of a NoteSureInfoAct's layout to its fields, and later releases them. The
 * constructor finds each view under a source view by id with ButterKnife's Utils, which fails with
 * an error naming the field if the view is missing or of the wrong type. unbind nulls those same
 * fields and then hands over to the parent binding. It can run only once per binding.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class NoteSureInfoAct_ViewBinding extends SimpleActivity_ViewBinding {

    /**
     * Holds the bound activity until unbind runs; once it is null, the binding counts as cleared.
     */
    private NoteSureInfoAct target106;

    @UiThread
    public NoteSureInfoAct_ViewBinding(NoteSureInfoAct target) {
        // With no source given, the window's decor view is searched, so each id must be inside the
        // activity's own layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        NoteSureInfoAct target106 = this.target106;
        if (target106 == null) {
            // A second call to unbind lands here, because the first call set the target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target106 = null;
        target106.toolBar = null;
        target106.tvHouseName = null;
        target106.tvArea = null;
        target106.tvPartitionCount = null;
        target106.tvUnitRentPay = null;
        target106.tvUnitPropertyPrice = null;
        target106.tvStopCarPrice = null;
        target106.tvAirCondition = null;
        target106.tvServicemsg = null;
        target106.tvLiangdian = null;
        target106.tvAddress = null;
        target106.tvSurePic = null;

        // The parent binding releases what its own constructor bound, after this class's twelve
        // fields are cleared.
        super.unbind();
    }

    @UiThread
    public NoteSureInfoAct_ViewBinding(NoteSureInfoAct target, View source) {
        // The parent binds first with the same target and source, so its views are set before
        // these twelve.
        super(target, source);

        target106 = target;

        // Each view is found by its layout id; the quoted text is used only in the error message
        // if the lookup fails.
        target.toolBar            = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tvHouseName        = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
        target.tvArea             = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvPartitionCount   = Utils.findRequiredViewAsType(source, R.id.tv_partition_count, "field 'tvPartitionCount'", TextView.class);
        target.tvUnitRentPay      = Utils.findRequiredViewAsType(source, R.id.tv_unit_rent_pay, "field 'tvUnitRentPay'", TextView.class);
        target.tvUnitPropertyPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_property_price, "field 'tvUnitPropertyPrice'", TextView.class);
        target.tvStopCarPrice     = Utils.findRequiredViewAsType(source, R.id.tv_stop_car_price, "field 'tvStopCarPrice'", TextView.class);
        target.tvAirCondition     = Utils.findRequiredViewAsType(source, R.id.tv_air_condition, "field 'tvAirCondition'", TextView.class);
        target.tvServicemsg       = Utils.findRequiredViewAsType(source, R.id.tv_servicemsg, "field 'tvServicemsg'", TextView.class);
        target.tvLiangdian        = Utils.findRequiredViewAsType(source, R.id.tv_liangdian, "field 'tvLiangdian'", TextView.class);
        target.tvAddress          = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSurePic          = Utils.findRequiredViewAsType(source, R.id.tv_sure_pic, "field 'tvSurePic'", TextView.class);
    }
}
