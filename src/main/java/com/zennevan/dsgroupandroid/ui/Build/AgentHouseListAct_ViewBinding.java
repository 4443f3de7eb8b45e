/*
 * Binds the six views used by AgentHouseListAct from its layout into the activity's public fields,
 * after RootActivity_ViewBinding has bound the base-class views, and clears them again on unbind.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class AgentHouseListAct_ViewBinding extends RootActivity_ViewBinding {
    private AgentHouseListAct target9;

    @UiThread
    public AgentHouseListAct_ViewBinding(AgentHouseListAct target) {
        // With no explicit root given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // target9 doubles as a guard: a second unbind finds it null and throws.
        AgentHouseListAct target9 = this.target9;
        if (target9 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target9 = null;

        target9.viewMain = null;
        target9.swipeRefresh = null;
        target9.etSearch = null;
        target9.ivBack = null;
        target9.llCommission = null;
        target9.ivCommission = null;

        // The parent unbinds last, after this class has cleared its own fields.
        super.unbind();
    }

    @UiThread
    public AgentHouseListAct_ViewBinding(AgentHouseListAct target, View source) {
        super(target, source);

        this.target9 = target;

        // Each lookup is required and typed, so a missing id or a view of another class fails here
        // with the quoted field name in the message.
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
        target.ivCommission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'ivCommission'", ImageView.class);
    }
}
