/*
 * Looks up every view HouseReportedAct needs from its layout and stores each one in the activity's
 * fields. Six of those views are also wired to the activity's single onViewClicked handler through
 * debounced click listeners. The one-argument constructor uses the window's decor view as the
 * lookup root and delegates to the two-argument constructor. unbind reverses the binding: it nulls
 * the activity's fields, detaches the six listeners, then lets the superclass unbind, and it may
 * be called only once per binding.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class HouseReportedAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Cleared to null at the start of unbind; a null value here is how a second unbind call is
     * detected.
     */
    private HouseReportedAct target;

    /**
     * Each clickable view is kept here as well as in the activity, so unbind can still remove its
     * listener after the activity's fields are nulled; there is one such field per clickable view.
     */
    private View viewChangeUnit;

    private View viewRentYear;

    private View viewFreeMonth;

    private View viewChangeProvince;

    private View viewCharter;

    private View viewSublet;

    @UiThread
    public HouseReportedAct_ViewBinding(HouseReportedAct target) {
        // Using the decor view as the source means ids are searched across the activity's whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        HouseReportedAct target = this.target;
        // A second call throws IllegalStateException instead of silently doing nothing, because
        // the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etMansion = null;
        target.etMansionAddress = null;
        target.llChangeUnit = null;
        target.etUnit = null;
        target.etFloor = null;
        target.etRentArea = null;
        target.etRentPrice = null;
        target.etRentYear = null;
        target.etFreeMonth = null;
        target.etAgentCompany = null;
        target.etAgentContract = null;
        target.etAgentPhone = null;
        target.etOtherMsg = null;
        target.rvPhoto = null;
        target.btnCommit = null;
        target.tvUnit = null;
        target.etPropertyFee = null;
        target.sv = null;
        target.tvProvince = null;
        target.llChangeProvince = null;
        target.tvCharter = null;
        target.tvSublet = null;

        // Clearing the listeners drops each anonymous listener's captured reference to the
        // activity, so the views stop holding the activity after unbind.
        this.viewChangeUnit.setOnClickListener(null);
        this.viewChangeUnit = null;
        this.viewRentYear.setOnClickListener(null);
        this.viewRentYear = null;
        this.viewFreeMonth.setOnClickListener(null);
        this.viewFreeMonth = null;
        this.viewChangeProvince.setOnClickListener(null);
        this.viewChangeProvince = null;
        this.viewCharter.setOnClickListener(null);
        this.viewCharter = null;
        this.viewSublet.setOnClickListener(null);
        this.viewSublet = null;

        // The superclass unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }

    @UiThread
    public HouseReportedAct_ViewBinding(final HouseReportedAct target, View source) {
        // Java requires the superclass constructor to run first; this class then binds only its
        // own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view is not of the given class; the quoted string names the field in that error
        // message.
        target.etMansion = Utils.findRequiredViewAsType(source, R.id.et_mansion, "field 'etMansion'", EditText.class);
        target.etMansionAddress = Utils.findRequiredViewAsType(source, R.id.et_mansion_address, "field 'etMansionAddress'", EditText.class);
        // A clickable view is fetched untyped once, so that the same instance can be cast into the
        // activity field, kept in viewChangeUnit for unbind, and given a listener.
        View vid = Utils.findRequiredView(source, R.id.ll_change_unit, "field 'llChangeUnit' and method 'onViewClicked'");
        target.llChangeUnit = Utils.castView(vid, R.id.ll_change_unit, "field 'llChangeUnit'", LinearLayout.class);
        this.viewChangeUnit = vid;
        // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
        // thread, so a rapid double tap reaches onViewClicked once; all six listeners call the
        // same method and pass the tapped view.
        vid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
        target.etRentArea = Utils.findRequiredViewAsType(source, R.id.et_rent_area, "field 'etRentArea'", EditText.class);
        target.etRentPrice = Utils.findRequiredViewAsType(source, R.id.et_rent_price, "field 'etRentPrice'", EditText.class);
        vid = Utils.findRequiredView(source, R.id.et_rent_year, "field 'etRentYear' and method 'onViewClicked'");
        // et_rent_year is cast to TextView rather than EditText, so the layout may place any
        // TextView subclass under this id.
        target.etRentYear = Utils.castView(vid, R.id.et_rent_year, "field 'etRentYear'", TextView.class);
        this.viewRentYear = vid;
        vid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        vid = Utils.findRequiredView(source, R.id.et_free_month, "field 'etFreeMonth' and method 'onViewClicked'");
        target.etFreeMonth = Utils.castView(vid, R.id.et_free_month, "field 'etFreeMonth'", TextView.class);
        this.viewFreeMonth = vid;
        vid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etAgentCompany = Utils.findRequiredViewAsType(source, R.id.et_agent_company, "field 'etAgentCompany'", EditText.class);
        target.etAgentContract = Utils.findRequiredViewAsType(source, R.id.et_agent_contract, "field 'etAgentContract'", EditText.class);
        target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'etAgentPhone'", EditText.class);
        target.etOtherMsg = Utils.findRequiredViewAsType(source, R.id.et_other_msg, "field 'etOtherMsg'", EditText.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.etPropertyFee = Utils.findRequiredViewAsType(source, R.id.et_property_fee, "field 'etPropertyFee'",
                EditText.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'",
                TextView.class);
        // vid is reused for every clickable view, so each value must be stored in its matching
        // view field before vid is reassigned, or unbind could not detach that listener.
        vid = Utils.findRequiredView(source, R.id.ll_change_province, "field 'llChangeProvince' and " +
                "method 'onViewClicked'");
        target.llChangeProvince = Utils.castView(vid, R.id.ll_change_province, "field 'llChangeProvince'",
                LinearLayout.class);
        this.viewChangeProvince = vid;
        vid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        vid = Utils.findRequiredView(source, R.id.tv_charter, "field 'tvCharter' and method 'onViewClicked'");
        target.tvCharter = Utils.castView(vid, R.id.tv_charter, "field 'tvCharter'", TextView.class);
        this.viewCharter = vid;
        vid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        vid = Utils.findRequiredView(source, R.id.tv_sublet, "field 'tvSublet' and method 'onViewClicked'");
        target.tvSublet = Utils.castView(vid, R.id.tv_sublet, "field 'tvSublet'", TextView.class);
        this.viewSublet = vid;
        vid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }
}
