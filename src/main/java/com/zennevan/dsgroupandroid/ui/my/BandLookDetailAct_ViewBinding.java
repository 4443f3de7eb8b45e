/*
 * Binds a BandLookDetailAct to its layout by finding the RecyclerView with ID view_main in the
 * source view and storing it in viewMain. unbind() sets that field to null and then lets the
 * parent SimpleActivity_ViewBinding release its own views. A second unbind() throws.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BandLookDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BandLookDetailAct target;

  @UiThread
  public BandLookDetailAct_ViewBinding(BandLookDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandLookDetailAct_ViewBinding(BandLookDetailAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BandLookDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;

    super.unbind();
  }
}
