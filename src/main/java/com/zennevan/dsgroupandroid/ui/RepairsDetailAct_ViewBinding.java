/*
 * Connects RepairsDetailAct's annotated view fields to views found under a source view, and wires
 * the iv_service click to onViewClicked. The one-argument constructor uses the activity's decor
 * view as that source. unbind clears every field and the click listener, then hands off to the
 * parent binding. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.youth.banner.Banner;

public class RepairsDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private RepairsDetailAct target;

    /**
     * Kept apart from target.ivService so the listener can still be removed after that field is
     * nulled.
     */
    private View ivServiceView;

    @UiThread
    public RepairsDetailAct_ViewBinding(RepairsDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RepairsDetailAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes the guard above trip on any later call.
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.banner = null;
        target.tvHouseName = null;
        target.tvHouseAddress = null;
        target.tvRepairInfo = null;
        target.ivService = null;
        target.ivSchedule = null;
        target.tvSchedule = null;
        target.tvCustomer = null;
        target.tvCustomerPhone = null;
        target.tvLast = null;
        target.llOperationalPeople = null;
        target.llProgress = null;
        target.btnTickling = null;

        // Removing the listener keeps the view from holding a reference back to the activity.
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;

        // The parent unbind runs last, after this class's own fields and listener are released.
        super.unbind();
    }

    @UiThread
    public RepairsDetailAct_ViewBinding(final RepairsDetailAct target, View source) {
        // The parent constructor runs before any lookup here.
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
        target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
        target.tvRepairInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_info, "field 'tvRepairInfo'", TextView.class);
        // findRequiredView throws when iv_service is missing from the layout. Its description
        // names both the field and the method for that error, and castView checks the type
        // separately.
        View view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
        target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
        ivServiceView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, so
        // rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'ivSchedule'", ImageView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
        target.llOperationalPeople = Utils.findRequiredViewAsType(source, R.id.ll_operational_people, "field 'llOperationalPeople'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.btnTickling = Utils.findRequiredViewAsType(source, R.id.btn_tickling, "field 'btnTickling'", Button.class);
    }
}
