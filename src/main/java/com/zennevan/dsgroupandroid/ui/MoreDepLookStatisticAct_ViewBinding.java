/*
 * Binds MoreDepLookStatisticAct's public view fields to the views in its layout and routes taps on
 * the time row to its onViewClicked. The constructor looks up each required ID under the given
 * root and assigns the fields. unbind reverses this: it nulls those fields, detaches the click
 * listener and then lets the superclass release its own bindings. A second unbind throws, because
 * target is cleared on the first.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class MoreDepLookStatisticAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Null once unbind has run; unbind checks it first.
     */
    private MoreDepLookStatisticAct target;

    /**
     * Kept only so unbind can remove the listener set in the constructor.
     */
    private View changeTimeView;

    @UiThread
    public MoreDepLookStatisticAct_ViewBinding(MoreDepLookStatisticAct target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        MoreDepLookStatisticAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChangeTime = null;
        target.llChangeTime = null;
        target.llHistoryHead = null;
        target.rvGlobalStatistics = null;
        target.rvGlobalPurpose = null;

        changeTimeView.setOnClickListener(null);
        changeTimeView = null;

        super.unbind();
    }

    @UiThread
    public MoreDepLookStatisticAct_ViewBinding(final MoreDepLookStatisticAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
        // The row is both a bound field and a click source, so it is looked up once as a plain
        // View and then cast. DebouncingOnClickListener ignores further clicks until it re-enables
        // itself after the current one.
        View view = Utils.findRequiredView(source, R.id.ll_change_time, "field 'llChangeTime' and method 'onViewClicked'");
        target.llChangeTime = Utils.castView(view, R.id.ll_change_time, "field 'llChangeTime'", LinearLayout.class);
        changeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llHistoryHead = Utils.findRequiredViewAsType(source, R.id.ll_history_head, "field 'llHistoryHead'", LinearLayout.class);
        target.rvGlobalStatistics = Utils.findRequiredViewAsType(source, R.id.rv_global_statistics, "field 'rvGlobalStatistics'", RecyclerView.class);
        target.rvGlobalPurpose = Utils.findRequiredViewAsType(source, R.id.rv_global_purpose, "field 'rvGlobalPurpose'", RecyclerView.class);
    }
}
