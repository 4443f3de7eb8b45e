/*
 * Connects a RepairFrag's widget fields to the views of its inflated layout and later disconnects
 * them. The constructor looks up each of the nine views by resource id inside source and assigns
 * it to the matching fragment field. unbind nulls the same nine fields and the stored fragment, so
 * it can run only once per binding.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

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
import com.zennevan.dsgroupandroid.ui.fragment.home.RepairFrag;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RepairFrag_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private RepairFrag target;

  @UiThread
  public RepairFrag_ViewBinding(RepairFrag target, View source) {
    this.target = target;

    // Each lookup requires a view with this id inside source that has the given class, otherwise
    // ButterKnife throws an exception whose message includes the quoted field name.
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
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder drops its reference to the fragment even though the
    // fragment itself stays alive.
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
