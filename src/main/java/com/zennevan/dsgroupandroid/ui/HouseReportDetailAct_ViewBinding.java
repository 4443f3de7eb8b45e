/*
 * Looks up the segment tab bar and the ViewPager of HouseReportDetailAct by id with a type check
 * and stores them in its fields. unbind nulls both, rejects a second call, and releases the base
 * binding last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.SegmentTabLayout;

public class HouseReportDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
    private HouseReportDetailAct target;

    @UiThread
    public HouseReportDetailAct_ViewBinding(HouseReportDetailAct target) {
        // Uses the window decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseReportDetailAct_ViewBinding(HouseReportDetailAct target, View source) {
        super(target, source);

        this.target = target;

        target.segTab = Utils.findRequiredViewAsType(source, R.id.seg_tab, "field 'segTab'", SegmentTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HouseReportDetailAct target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segTab = null;
        target.vp = null;

        super.unbind();
    }
}
