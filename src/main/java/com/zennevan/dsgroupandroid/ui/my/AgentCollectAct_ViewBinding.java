/*
 * Binds AgentCollectAct's tab strip and pager by id under the source view; unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class AgentCollectAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentCollectAct target;

  @UiThread
  public AgentCollectAct_ViewBinding(AgentCollectAct target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCollectAct_ViewBinding(AgentCollectAct target, View source) {
    super(target, source);

    this.target = target;

    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AgentCollectAct target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comTab = null;
    target.vp = null;

    super.unbind();
  }
}
