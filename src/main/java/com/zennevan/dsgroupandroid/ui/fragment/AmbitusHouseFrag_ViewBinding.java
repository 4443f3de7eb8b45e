/*
 * Connects AmbitusHouseFrag's seven view fields to views in the inflated layout and releases them
 * again. The constructor first lets RootFragment_ViewBinding bind its own part, then looks up each
 * id in the source view. unbind sets the same fields to null and then hands over to the parent.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AmbitusHouseFrag_ViewBinding extends RootFragment_ViewBinding {
    /**
     * The bound fragment; it becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    private AmbitusHouseFrag frag;

    @UiThread
    public AmbitusHouseFrag_ViewBinding(AmbitusHouseFrag target, View source) {
        super(target, source);
        this.frag = target;

        // Each lookup fails, quoting the field name, if the id is absent or the view is not of the
        // given type.
        target.tvSelectDitance = Utils.findRequiredViewAsType(source, R.id.tv_select_ditance, "field 'tvSelectDitance'", TextView.class);
        target.tvBuildNum = Utils.findRequiredViewAsType(source, R.id.tv_build_num, "field 'tvBuildNum'", TextView.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
        target.tvBuildPrice = Utils.findRequiredViewAsType(source, R.id.tv_build_price, "field 'tvBuildPrice'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        AmbitusHouseFrag frag = this.frag;
        if (frag == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are, so a repeated call throws instead of unbinding twice.
        this.frag = null;

        frag.tvSelectDitance = null;
        frag.tvBuildNum = null;
        frag.tvRentPrice = null;
        frag.tvBuildPrice = null;
        frag.tvSize = null;
        frag.tvMoney = null;
        frag.viewMain = null;
        super.unbind();
    }
}
