/*
 * Fills LookApplyRecordAct's search, filter, list, title and refresh fields from its layout and
 * empties them again on unbind. Construction runs the RootActivity_ViewBinding constructor first
 * and then this class's lookups. unbind clears this class's fields before delegating to the base.
 * The fields are only valid between those two calls.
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

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

/**
 * Binds the eight views of LookApplyRecordAct by id. A missing id throws during construction. The
 * base class binds the rest.
 */
public class LookApplyRecordAct_ViewBinding extends RootActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses it to reach the fields to clear.
     */
    private LookApplyRecordAct target;

    @UiThread
    public LookApplyRecordAct_ViewBinding(LookApplyRecordAct target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookApplyRecordAct_ViewBinding(LookApplyRecordAct target, View source) {
        super(target, source);

        this.target = target;

        // A view of the wrong class under an id throws here just as a missing one does, with the
        // quoted field name in the message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LookApplyRecordAct target = this.target;
        // unbind may run only once. A second call throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the once-only check above sees null on any later call.
        this.target = null;

        target.etSearch = null;
        target.llSearch = null;
        target.tvScreen = null;
        target.ivScreen = null;
        target.llScreen = null;
        target.viewMain = null;
        target.tvTitle = null;
        target.swipeRefresh = null;

        // The base binding clears its own views after this class's fields.
        super.unbind();
    }
}
