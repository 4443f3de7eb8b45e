/*
 * Assigns RentPactAct's toolbar and RecyclerView fields from views under a root after the
 * RootActivity binding has done its part, and clears them on unbind. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class RentPactAct_ViewBinding extends RootActivity_ViewBinding {
    private RentPactAct target;

    @UiThread
    public RentPactAct_ViewBinding(RentPactAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentPactAct_ViewBinding(RentPactAct target, View source) {
        super(target, source);

        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);

    }


    @Override
    public void unbind() {
        RentPactAct target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.viewMain = null;

        // The superclass is unbound after this class's fields are cleared, the reverse of the
        // order used in the constructor.
        super.unbind();
    }
}
