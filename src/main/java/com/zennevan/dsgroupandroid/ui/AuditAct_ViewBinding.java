/*
 * Binds AuditAct's views for ButterKnife. The two-argument constructor looks up rv_report,
 * ll_more_report and view_main in the source view, assigns them to the target's fields, and routes
 * clicks on ll_more_report to onViewClicked. unbind clears those fields and the click listener
 * before the base class clears its own bindings. The one-argument constructor uses the window's
 * decor view as the source.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AuditAct_ViewBinding extends SimpleActivity_ViewBinding {
    private AuditAct target;
    private View moreReportView;

    @UiThread
    public AuditAct_ViewBinding(AuditAct target) {
        this(target, target.getWindow().getDecorView());
    }


    @Override
    public void unbind() {
        AuditAct target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvReport = null;
            target.llMoreReport = null;
            target.viewMain = null;
            // Removing the listener stops the view from keeping the activity reachable after
            // unbind.
            this.moreReportView.setOnClickListener(null);
            this.moreReportView = null;
            super.unbind();
        }
    }

    @UiThread
    public AuditAct_ViewBinding(final AuditAct target, View source) {
        super(target, source);
        this.target = target;
        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
        // A missing id makes ButterKnife throw an exception that quotes this description.
        View view = Utils.findRequiredView(source, R.id.ll_more_report, "field 'llMoreReport' and method 'onViewClicked'");
        target.llMoreReport = Utils.castView(view, R.id.ll_more_report, "field 'llMoreReport'", LinearLayout.class);
        this.moreReportView = view;
        // ButterKnife's debouncing listener ignores further clicks until the first one has been
        // handled, so onViewClicked is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    }
}
