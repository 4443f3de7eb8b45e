/*
 * Connects MyCollectAct's toolBar and viewMain fields to views found by id, and clears them again
 * on unbind.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class MyCollectAct_ViewBinding extends RootActivity_ViewBinding {
    private MyCollectAct target;

    @UiThread
    public MyCollectAct_ViewBinding(MyCollectAct target) {
        // With no source view given, the lookup searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        MyCollectAct target = this.target;
        if (target == null) {
            // A second unbind fails here because target was set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolBar = null;
        target.viewMain = null;
        super.unbind();
    }

    @UiThread
    public MyCollectAct_ViewBinding(MyCollectAct target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails if the id is not in the layout or the view has another
        // type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    }
}
