/*
 * Binds HomeCircleFrag's toolbar, SlidingTabLayout and ViewPager from the given source view and
 * nulls them on unbind. There is no base binding, so unbind clears only these three fields, and a
 * second call throws.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import com.zennevan.R;

public class HomeCircleFrag_ViewBinding implements Unbinder {
  private HomeCircleFrag target;

  @UiThread
  public HomeCircleFrag_ViewBinding(final HomeCircleFrag target, View source) {
    this.target = target;

    // A missing id, or a view of another class under it, throws here with the quoted field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.slidTab = Utils.findRequiredViewAsType(source, R.id.slid_tab, "field 'slidTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCircleFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slidTab = null;
    target.vp = null;
  }
}
