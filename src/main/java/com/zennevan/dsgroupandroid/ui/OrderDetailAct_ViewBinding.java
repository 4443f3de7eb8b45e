/*
 * Connects OrderDetailAct to its layout. The constructor finds each view by id in the given root,
 * casts it and stores it in the activity's public fields, and it wires the cancel view's clicks to
 * onViewClicked. unbind reverses this by nulling every field and the click listener, and it must
 * be called at most once. The super constructor runs first on bind, and super.unbind runs last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class OrderDetailAct_ViewBinding extends SimpleActivity_ViewBinding
{
    private OrderDetailAct target;

    /**
     * Kept only so unbind can detach the click listener from the cancel view.
     */
    private View cancelView;

    @UiThread
    public OrderDetailAct_ViewBinding(OrderDetailAct target)
    {
        // Uses the window's decor view as the root, so this constructor works only after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source)
    {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent or the view has another type, so a layout change fails here at bind time.
        target.tvCoWorkName = Utils.findRequiredViewAsType(source, R.id.tv_coWork_name, "field 'tvCoWorkName'", TextView.class);
        target.tvCoWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_coWork_address, "field 'tvCoWorkAddress'", TextView.class);
        target.tvCoWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_coWork_area, "field 'tvCoWorkArea'", TextView.class);
        target.tvCoWorkPerson = Utils.findRequiredViewAsType(source, R.id.tv_coWork_person, "field 'tvCoWorkPerson'", TextView.class);
        target.tvCoWorkOpen = Utils.findRequiredViewAsType(source, R.id.tv_coWork_open, "field 'tvCoWorkOpen'", TextView.class);
        target.tvFacility = Utils.findRequiredViewAsType(source, R.id.tv_facility, "field 'tvFacility'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvCoWorkPrice = Utils.findRequiredViewAsType(source, R.id.tv_coWork_price, "field 'tvCoWorkPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);

        // The cancel view is looked up once and used for both the field and the listener; the
        // debouncing listener collapses rapid repeated taps into one call, so a double tap does
        // not open two dialogs.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p)
            {
                target.onViewClicked();
            }
        });

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);

    }

    @Override
    public void unbind()
    {
        OrderDetailAct target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvCoWorkName = null;
        target.tvCoWorkAddress = null;
        target.tvCoWorkArea = null;
        target.tvCoWorkPerson = null;
        target.tvCoWorkOpen = null;
        target.tvFacility = null;
        target.tvOrderDate = null;
        target.tvOrderTime = null;
        target.tvCoWorkPrice = null;
        target.tvPayType = null;
        target.toolBar = null;
        target.tvCancel = null;
        target.tvType = null;
        target.tvTotalPrice = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }

}
