/*
 * Connects BandRankAct's layout to its fields. The constructor looks up each view by id, assigns
 * it to the activity and routes taps on the three deal sort buttons to onViewClicked. Lookups use
 * ButterKnife's required-view helpers, so a missing id or a view of the wrong type throws at once
 * with a message naming the field. unbind clears the fields and listeners, and it may run only
 * once per instance.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class BandRankAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private BandRankAct target;

    /**
     * The clickable views are kept in fields so unbind can remove their listeners.
     */
    private View viewDealNumRank;
    private View viewDealAreaRank;
    private View viewDealMoneyRank;

    @UiThread
    public BandRankAct_ViewBinding(BandRankAct target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BandRankAct_ViewBinding(final BandRankAct target, View source) {
        super(target, source);

        this.target = target;

        target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        viewDealNumRank = Utils.findRequiredView(source, R.id.tv_deal_num_rank, "field 'tvDealNumRank' and method 'onViewClicked'");
        target.tvDealNumRank = Utils.castView(viewDealNumRank, R.id.tv_deal_num_rank, "field 'tvDealNumRank'", TextView.class);
        // DebouncingOnClickListener drops a click that comes before the previous one has settled,
        // so a fast double tap does not run onViewClicked twice.
        viewDealNumRank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewDealAreaRank = Utils.findRequiredView(source, R.id.tv_deal_area_rank, "field 'tvDealAreaRank' and method 'onViewClicked'");
        target.tvDealAreaRank = Utils.castView(viewDealAreaRank, R.id.tv_deal_area_rank, "field 'tvDealAreaRank'", TextView.class);
        viewDealAreaRank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewDealMoneyRank = Utils.findRequiredView(source, R.id.tv_deal_money_rank, "field 'tvDealMoneyRank' and method 'onViewClicked'");
        target.tvDealMoneyRank = Utils.castView(viewDealMoneyRank, R.id.tv_deal_money_rank, "field 'tvDealMoneyRank'", TextView.class);
        viewDealMoneyRank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDeal = Utils.findRequiredViewAsType(source, R.id.rl_deal, "field 'rlDeal'", RelativeLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        BandRankAct target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comTab = null;
        target.viewMain = null;
        target.ivBg = null;
        target.tvDealNumRank = null;
        target.tvDealAreaRank = null;
        target.tvDealMoneyRank = null;
        target.rlDeal = null;
        target.tvHint = null;

        // Removing the listeners drops their reference to the activity, held through the final
        // target captured by each listener.
        viewDealNumRank.setOnClickListener(null);
        viewDealNumRank = null;
        viewDealAreaRank.setOnClickListener(null);
        viewDealAreaRank = null;
        viewDealMoneyRank.setOnClickListener(null);
        viewDealMoneyRank = null;

        // The parent clears its own bindings after this class has cleared its fields.
        super.unbind();
    }
}
