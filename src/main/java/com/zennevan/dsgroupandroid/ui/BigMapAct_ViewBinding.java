/*
 * Binds BigMapAct's mapView field to the mapView view from the layout, and clears it on unbind
 * after the base binding has set up the inherited fields. The one-argument constructor looks the
 * view up in the window's decor view. Calling unbind twice throws IllegalStateException.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BigMapAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BigMapAct activity;

  @UiThread
  public BigMapAct_ViewBinding(BigMapAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigMapAct_ViewBinding(BigMapAct target, View source) {
    super(target, source);

    this.activity = target;

    // This fails at once if the layout lacks a mapView id or it is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    BigMapAct target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mapView = null;

    super.unbind();
  }
}
