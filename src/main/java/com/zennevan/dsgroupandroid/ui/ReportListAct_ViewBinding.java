/*
 * Binds ReportListAct's views and its ll_screen click handler, and undoes both. The one-argument
 * constructor binds against the window's decor view. The two-argument constructor runs the
 * superclass binding, then finds each required view; ll_screen is looked up once, stored both as
 * target.llScreen and as screenView, and given a listener that calls target.onViewClicked. unbind
 * throws if it was already called, nulls the target first, clears each bound field and removes the
 * click listener from screenView so the view no longer holds the activity, then calls the
 * superclass unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class ReportListAct_ViewBinding extends RootActivity_ViewBinding {
    private ReportListAct target;

    private View screenView;

    @UiThread
    public ReportListAct_ViewBinding(ReportListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ReportListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSearch = null;
        target.viewMain = null;
        target.swipeRefresh = null;
        target.ivScreen = null;
        target.tvScreen = null;
        target.llScreen = null;
        target.llSearch = null;
        screenView.setOnClickListener(null);
        screenView = null;
        super.unbind();
    }

    @UiThread
    public ReportListAct_ViewBinding(final ReportListAct target, View source) {
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        // A single lookup serves both the field and the click method, so the error text names both
        // in case the view is missing.
        View view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
        target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        screenView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // re-enabled on the main thread, so a double tap toggles the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }
}
