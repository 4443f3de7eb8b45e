/*
 * Binds MyLookRecordAct's three RecyclerViews and the more row to their layout ids, and wires the
 * row's click to onViewClicked. Unbind sets those fields to null, detaches the listener, and then
 * runs the parent binding's unbind.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class MyLookRecordAct_ViewBinding extends SimpleActivity_ViewBinding {
    private MyLookRecordAct target;
    /**
     * The row that carries the click listener, kept so unbind can remove that listener.
     */
    private View clickView;

    @UiThread
    public MyLookRecordAct_ViewBinding(MyLookRecordAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        MyLookRecordAct target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvMonthRank = null;
        target.rvAllRecord = null;
        target.rvBandLookList = null;
        target.llMoreBand = null;
        // Removing the listener drops the reference to the activity that the anonymous listener
        // holds.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
        super.unbind();
    }

    @UiThread
    public MyLookRecordAct_ViewBinding(final MyLookRecordAct target, View source) {
        super(target, source);
        this.target = target;
        target.rvMonthRank = Utils.findRequiredViewAsType(source, R.id.rv_month_rank, "field 'rvMonthRank'", RecyclerView.class);
        target.rvAllRecord = Utils.findRequiredViewAsType(source, R.id.rv_all_record, "field 'rvAllRecord'", RecyclerView.class);
        target.rvBandLookList = Utils.findRequiredViewAsType(source, R.id.rv_band_look_list, "field 'rvBandLookList'", RecyclerView.class);
        // The more row is looked up once; the same view is stored in llMoreBand and given the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.ll_more_band, "field 'llMoreBand' and method 'onViewClicked'");
        target.llMoreBand = Utils.castView(view, R.id.ll_more_band, "field 'llMoreBand'", LinearLayout.class);
        this.clickView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the list screen
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
