/*
 * Looks up HouseElectricAct's toolbar and RecyclerView by id, checks their types and stores them
 * in its fields. unbind nulls them, rejects a second call, then releases the base binding.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class HouseElectricAct_ViewBinding extends RootActivity_ViewBinding {
    private HouseElectricAct target;

    @UiThread
    public HouseElectricAct_ViewBinding(HouseElectricAct target) {
        // Uses the window decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseElectricAct_ViewBinding(HouseElectricAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not of the given class.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseElectricAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.viewMain = null;

        super.unbind();
    }
}
