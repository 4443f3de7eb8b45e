/*
 * Binds ChooseIndividuationAct's views with Butter Knife. The constructor looks up each id under
 * the source view and assigns the typed view to the matching activity field, and unbind clears
 * those fields before the superclass clears its own.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ChooseIndividuationAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ChooseIndividuationAct target;

  @UiThread
  public ChooseIndividuationAct_ViewBinding(ChooseIndividuationAct target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIndividuationAct_ViewBinding(ChooseIndividuationAct target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.rvScreen = Utils.findRequiredViewAsType(source, R.id.rv_screen, "field 'rvScreen'", RecyclerView.class);
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseIndividuationAct target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScreen = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;

    super.unbind();
  }
}
