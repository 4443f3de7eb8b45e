/*
 * Binds OrderListAct's toolbar, tab layout and list from the root view into the activity's public
 * fields and clears them again in unbind. The superclass binding runs first on bind and last on
 * unbind. No click listeners are wired here.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class OrderListAct_ViewBinding extends RootActivity_ViewBinding
{
    private OrderListAct target;

    @UiThread
    public OrderListAct_ViewBinding(OrderListAct target)
    {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListAct_ViewBinding(OrderListAct target, View source)
    {
        super(target, source);
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        OrderListAct target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolBar = null;
        target.tabLayout = null;
        target.viewMain = null;

        super.unbind();
    }
}
