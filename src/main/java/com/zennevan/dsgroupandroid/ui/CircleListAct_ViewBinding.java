/*
 * Binds CircleListAct's toolbar and RecyclerView fields to views found by id, after the base
 * binding has bound its own. unbind clears both fields and then lets the base binding release its
 * fields; it throws if called a second time. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class CircleListAct_ViewBinding extends RootActivity_ViewBinding {
    private CircleListAct target;

    @UiThread
    public CircleListAct_ViewBinding(CircleListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleListAct_ViewBinding(CircleListAct target, View source) {
        super(target, source);

        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CircleListAct target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.viewMain = null;

        super.unbind();
    }
}
