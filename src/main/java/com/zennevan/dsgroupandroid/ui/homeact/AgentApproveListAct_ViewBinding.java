/*
 * Binds the activity's tab strip and pager fields to views looked up by id, and clears those
 * fields again on unbind.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class AgentApproveListAct_ViewBinding extends SimpleActivity_ViewBinding {
    private AgentApproveListAct target;

    @UiThread
    public AgentApproveListAct_ViewBinding(AgentApproveListAct target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentApproveListAct_ViewBinding(AgentApproveListAct target, View source) {
        super(target, source);

        this.target = target;

        // The required lookup fails at bind time if the id is absent or the view is of another
        // type, instead of leaving a null field.
        target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AgentApproveListAct target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views so they do not outlive the activity's layout.
        target.comTab = null;
        target.vp = null;

        super.unbind();
    }
}
