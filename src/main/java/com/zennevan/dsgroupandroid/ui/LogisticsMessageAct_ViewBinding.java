/*
 * Binds the RecyclerView with id view_main into LogisticsMessageAct.viewMain and clears it again
 * on unbind. The one-argument constructor searches from the activity window's decor view.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class LogisticsMessageAct_ViewBinding extends SimpleActivity_ViewBinding {

    private LogisticsMessageAct target;

    @UiThread
    public LogisticsMessageAct_ViewBinding(LogisticsMessageAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        LogisticsMessageAct target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewMain = null;
        super.unbind();
    }

    @UiThread
    public LogisticsMessageAct_ViewBinding(LogisticsMessageAct target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if view_main is missing or is not a RecyclerView.
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    }
}
