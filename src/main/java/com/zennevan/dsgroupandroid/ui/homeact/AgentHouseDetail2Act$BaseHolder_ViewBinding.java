/*
 * Binds the rvService RecyclerView of an AgentHouseDetail2Act.BaseHolder from its row view, and
 * later clears that field so the holder no longer keeps the view.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;

public class AgentHouseDetail2Act$BaseHolder_ViewBinding implements Unbinder {
    private AgentHouseDetail2Act.BaseHolder target;

    @UiThread
    public AgentHouseDetail2Act$BaseHolder_ViewBinding(AgentHouseDetail2Act.BaseHolder baseHolder, View view) {
        this.target = baseHolder;
        // Throws if the row layout has no R.id.rv_service view or if that view is not a
        // RecyclerView.
        baseHolder.rvService = Utils.findRequiredViewAsType(view, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentHouseDetail2Act.BaseHolder baseHolder = this.target;
        if (baseHolder != null) {
            this.target = null;
            baseHolder.rvService = null;
            return;
        }
        // A second unbind call on the same binding ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
