/*
 * Connects MoreLookStatisticsAct's public view fields to its layout and routes three click sources
 * to it. The time row goes to the no-argument onViewClicked, and both collapse icons go to
 * onViewClicked(View), which tells them apart by ID. The constructor resolves each required ID
 * under the root it is given. unbind undoes this by nulling the fields, detaching the three
 * listeners and then calling the superclass. target doubles as the bound flag, so a second unbind
 * throws instead of touching the views again.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class MoreLookStatisticsAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Null once unbind has run; unbind checks it before doing anything.
     */
    private MoreLookStatisticsAct target;

    /**
     * The three click views are kept only so unbind can remove their listeners; each is also cast
     * into one of the activity's fields.
     */
    private View changeTimeView;

    private View lookToggleView;

    private View purposeToggleView;

    @UiThread
    public MoreLookStatisticsAct_ViewBinding(MoreLookStatisticsAct target) {
        // Searches the window's decor view, so each ID in the activity layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        MoreLookStatisticsAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects any repeat call.
        this.target = null;

        target.tvChangeTime = null;
        target.llChangeTime = null;
        target.llHistoryHead = null;
        target.rvLookStatistics = null;
        target.rvDealStatistics = null;
        target.rvPurpose = null;
        target.rvPurposeDoubt = null;
        target.rlLookStatistics = null;
        target.ivLookStatistics = null;
        target.rlPurpose = null;
        target.ivPurpose = null;

        changeTimeView.setOnClickListener(null);
        changeTimeView = null;
        lookToggleView.setOnClickListener(null);
        lookToggleView = null;
        purposeToggleView.setOnClickListener(null);
        purposeToggleView = null;

        super.unbind();
    }

    @UiThread
    public MoreLookStatisticsAct_ViewBinding(final MoreLookStatisticsAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
        // Looked up as a plain View because the row is both a field and a click source; the cast
        // then checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.ll_change_time, "field 'llChangeTime' and method 'onViewClicked'");
        target.llChangeTime = Utils.castView(view, R.id.ll_change_time, "field 'llChangeTime'", LinearLayout.class);
        changeTimeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llHistoryHead = Utils.findRequiredViewAsType(source, R.id.ll_history_head, "field 'llHistoryHead'", LinearLayout.class);
        target.rvLookStatistics = Utils.findRequiredViewAsType(source, R.id.rv_look_statistics, "field 'rvLookStatistics'", RecyclerView.class);
        target.rvDealStatistics = Utils.findRequiredViewAsType(source, R.id.rv_deal_statistics, "field 'rvDealStatistics'", RecyclerView.class);
        target.rvPurpose = Utils.findRequiredViewAsType(source, R.id.rv_purpose, "field 'rvPurpose'", RecyclerView.class);
        target.rvPurposeDoubt = Utils.findRequiredViewAsType(source, R.id.rv_purpose_doubt, "field 'rvPurposeDoubt'", RecyclerView.class);
        target.rlLookStatistics = Utils.findRequiredViewAsType(source, R.id.rl_look_statistics, "field 'rlLookStatistics'", RelativeLayout.class);
        // The local view is reused for each click source, so its field cast and listener must be
        // set before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_look_statistics, "field 'ivLookStatistics' and method 'onViewClicked'");
        target.ivLookStatistics = Utils.castView(view, R.id.iv_look_statistics, "field 'ivLookStatistics'", ImageView.class);
        lookToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the activity can switch on its ID.
                target.onViewClicked(p0);
            }
        });
        target.rlPurpose = Utils.findRequiredViewAsType(source, R.id.rl_purpose, "field 'rlPurpose'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_purpose, "field 'ivPurpose' and method 'onViewClicked'");
        target.ivPurpose = Utils.castView(view, R.id.iv_purpose, "field 'ivPurpose'", ImageView.class);
        purposeToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
