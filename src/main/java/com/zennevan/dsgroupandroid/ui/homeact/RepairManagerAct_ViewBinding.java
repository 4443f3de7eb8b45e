/*
 * Binds RepairManagerAct's tab strip, pager and consult row from the layout. It also routes clicks
 * on the consult row through a debouncing listener to onViewClicked. unbind clears these fields
 * and the listener, and it may run only once.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CustomViewPager;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class RepairManagerAct_ViewBinding extends SimpleActivity_ViewBinding {
    private RepairManagerAct target;

    private View llConsultView;

    @UiThread
    public RepairManagerAct_ViewBinding(RepairManagerAct target) {
        // With no source given, the activity's decor view is searched for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairManagerAct_ViewBinding(final RepairManagerAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target.segTab = Utils.findRequiredViewAsType(source, R.id.seg_tab, "field 'segTab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onViewClicked'");
        target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
        // The view is kept so that unbind can detach its click listener.
        llConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RepairManagerAct target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segTab = null;
        target.vp = null;
        target.llConsult = null;

        llConsultView.setOnClickListener(null);
        llConsultView = null;

        super.unbind();
    }
}
