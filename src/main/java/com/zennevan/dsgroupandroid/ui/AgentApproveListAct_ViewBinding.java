/*
 * Binds the tab strip and view pager of the two-tab screen to the activity's fields and nulls them
 * on unbind. Base-class bindings are created first and released last.
 */
package com.zennevan.dsgroupandroid.ui;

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
    // Looks up both views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AgentApproveListAct target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comTab = null;
    target.vp = null;

    super.unbind();
  }

  @UiThread
  public AgentApproveListAct_ViewBinding(AgentApproveListAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing or has the wrong view type, so layout and field types must
    // agree.
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }
}
