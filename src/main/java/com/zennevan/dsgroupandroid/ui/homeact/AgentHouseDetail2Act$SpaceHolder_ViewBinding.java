/*
 * Binds the tvSpace ExpandableTextView of an AgentHouseDetail2Act.SpaceHolder from its row view,
 * and clears that field on unbind so the holder drops the view.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.widget.ExpandableTextView;

public class AgentHouseDetail2Act$SpaceHolder_ViewBinding implements Unbinder {
    private AgentHouseDetail2Act.SpaceHolder target;

    @UiThread
    public AgentHouseDetail2Act$SpaceHolder_ViewBinding(AgentHouseDetail2Act.SpaceHolder spaceHolder, View view) {
        this.target = spaceHolder;
        // Fails with an exception if R.id.tv_space is missing from the row or is not an
        // ExpandableTextView.
        spaceHolder.tvSpace = Utils.findRequiredViewAsType(view, R.id.tv_space, "field 'tvSpace'", ExpandableTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentHouseDetail2Act.SpaceHolder spaceHolder = this.target;
        if (spaceHolder != null) {
            // target is nulled first, so any later unbind sees null and throws below.
            this.target = null;
            spaceHolder.tvSpace = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
