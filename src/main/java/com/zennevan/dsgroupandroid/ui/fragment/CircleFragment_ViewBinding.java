/*
 * Binds CircleFragment's banner, slogan text and two RecyclerViews from the view given as source,
 * and nulls them on unbind. It implements Unbinder directly and has no base binding to call, so
 * this class alone binds and clears the fragment's views. unbind is @CallSuper for any subclass
 * and throws if called a second time.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import com.youth.banner.Banner;
import com.zennevan.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    // Each id must exist with the requested class, or construction throws with the quoted field
    // name.
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'banner'", Banner.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvSlogan = null;
    target.rvCircle = null;
    target.viewMain = null;
  }
}
