/*
 * Binds DealDetailAct's toolbar and list by view id when created and sets them back to null on
 * unbind. The one-argument constructor uses the window's decor view as the root searched for the
 * ids. The superclass binds and releases RootActivity's own views; its unbind runs after this
 * class clears its fields.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class DealDetailAct_ViewBinding extends RootActivity_ViewBinding {
    private DealDetailAct target;

    @UiThread
    public DealDetailAct_ViewBinding(DealDetailAct target) {
        // Searches the whole window, so both ids must exist somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        DealDetailAct target = this.target;
        // Unbind may run only once. Nulling target first makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolBar = null;
        target.viewMain = null;
        super.unbind();
    }

    @UiThread
    public DealDetailAct_ViewBinding(DealDetailAct target, View source) {
        // The base bindings are made first, before this class looks up its two views.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    }
}
