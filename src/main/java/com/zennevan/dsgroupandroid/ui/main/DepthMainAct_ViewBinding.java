/*
 * Binds the activity's frame container and tab layout from a root view into its fields, and on
 * unbind clears both fields before handing off to the superclass binding.
 */
package com.zennevan.dsgroupandroid.ui.main;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class DepthMainAct_ViewBinding extends SimpleActivity_ViewBinding {
    private DepthMainAct target;

    @UiThread
    public DepthMainAct_ViewBinding(DepthMainAct target) {
        // With no source view given, the window's decor view serves as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepthMainAct_ViewBinding(DepthMainAct target, View source) {
        super(target, source);

        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        DepthMainAct target = this.target;
        // The target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;
        target.comTab = null;

        super.unbind();
    }
}
