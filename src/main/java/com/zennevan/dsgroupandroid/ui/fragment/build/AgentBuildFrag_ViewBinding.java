/*
 * Connects AgentBuildFrag's two bound views to the inflated layout and clears them again on
 * unbind.
 */
package com.zennevan.dsgroupandroid.ui.fragment.build;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AgentBuildFrag_ViewBinding extends RootFragment_ViewBinding{
    private AgentBuildFrag     target;

    /**
     * Looks up each view by id and casts it to its type; a missing view or a wrong type throws an
     * error that names the field.
     */
    @UiThread
    public AgentBuildFrag_ViewBinding( AgentBuildFrag target,  View source) {
        super(target, source);
        this.target = target;
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout,"field 'searchLayout'", SearchLayout.class);

    }

    /**
     * Nulls the stored target first so a second unbind throws IllegalStateException, then clears
     * both view fields before the base bindings are released.
     */
    @Override
    public void unbind() {
        AgentBuildFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewMain = null;
        target.searchLayout = null;
        super.unbind();
    }
}
