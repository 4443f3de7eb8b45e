/*
 * Binds nine views from an inflated layout into the fields of a RepairFrag, and clears them again
 * on unbind. The constructor looks up each view by id in the source view and casts it to the
 * field's type. Unbind nulls the same fields and may be called only once per binding.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RepairFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It becomes null after unbind, and that null is
   * what marks the binding as spent.
   */
  private RepairFrag target;

  @UiThread
  public RepairFrag_ViewBinding(RepairFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class.
    // The quoted string names the field in that error message.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etRepairInfo = Utils.findRequiredViewAsType(source, R.id.et_repair_info, "field 'etRepairInfo'", MaterialEditText.class);
    target.chooseFy = Utils.findRequiredViewAsType(source, R.id.choosefy, "field 'chooseFy'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", LinearLayout.class);
    target.llRepairs = Utils.findRequiredViewAsType(source, R.id.ll_repairs, "field 'llRepairs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairFrag target = this.target;
    // The first unbind set target to null, so a second call fails here instead of clearing an
    // already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.etRepairInfo = null;
    target.chooseFy = null;
    target.tvHouse = null;
    target.etName = null;
    target.etPhone = null;
    target.rlChoose = null;
    target.btnCommit = null;
    target.llRepairs = null;
  }
}
