/*
 * Links FunctionAct's vpFunc field to the vp_func view found under the given root, which defaults
 * to the window's decor view. On unbind it clears that field before the base binding clears its
 * own.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class FunctionAct_ViewBinding extends SimpleActivity_ViewBinding {
    private FunctionAct target;

    @UiThread
    public FunctionAct_ViewBinding(FunctionAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionAct_ViewBinding(FunctionAct target, View source) {
        super(target, source);
        this.target = target;

        target.vpFunc = Utils.findRequiredViewAsType(source,
                R.id.vp_func, "field 'vpFunc'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FunctionAct target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpFunc = null;

        super.unbind();
    }
}
