/*
 * Wires an AgentMainAct to its layout. The constructor looks up the frame container and the tab
 * bar by id and stores them in the activity's fields. unbind later clears those fields, then the
 * base class's bindings.
 */
package com.zennevan.dsgroupandroid.ui.main;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class AgentMainAct_ViewBinding extends SimpleActivity_ViewBinding {
    private AgentMainAct target;

    @UiThread
    public AgentMainAct_ViewBinding(AgentMainAct target) {
        // The whole window's decor view is the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentMainAct_ViewBinding(AgentMainAct target, View source) {
        super(target, source);

        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        AgentMainAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;
        target.comTab = null;

        super.unbind();
    }
}
