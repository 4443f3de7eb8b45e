/*
 * Binds MyHouseAct's tab bar and pager to the views with ids com_tab and vp. On unbind it sets
 * those fields to null and then runs the parent binding's unbind.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class MyHouseAct_ViewBinding extends SimpleActivity_ViewBinding {
    private MyHouseAct target;

    @UiThread
    public MyHouseAct_ViewBinding(MyHouseAct target) {
        // The single-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        MyHouseAct target = this.target;
        if (target == null) {
            // Guards against unbinding twice; target is set to null right after this check.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.comTab = null;
        target.vp = null;
        super.unbind();
    }

    @UiThread
    public MyHouseAct_ViewBinding(MyHouseAct target, View source) {
        // The parent binding is built first, then the two fields are looked up.
        super(target, source);
        this.target = target;
        target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }
}
