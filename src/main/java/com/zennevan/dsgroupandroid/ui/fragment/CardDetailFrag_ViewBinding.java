/*
 * Wires CardDetailFrag's annotated fields and click handler to an inflated layout. The constructor
 * looks up each view id in source, casts it to the field's type, and assigns it into the fragment.
 * It also hooks the two row views to onViewClicked through debouncing listeners. unbind nulls
 * those fields and detaches the listeners; a second call throws.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;

public class CardDetailFrag_ViewBinding implements Unbinder {
  private CardDetailFrag target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View llTypeView;
  private View llProvinceView;

  @UiThread
  public CardDetailFrag_ViewBinding(final CardDetailFrag target, View source) {
    this.target = target;

    View view;
    // A required lookup: Butterknife throws with the quoted field description if the id is missing
    // or the view has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The row is found as a plain View first so the same object can take the cast, be stored for
    // unbind, and get the listener.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", CornerLinearLayout.class);
    llTypeView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", CornerLinearLayout.class);
    llProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailFrag target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etType = null;
    target.etCompanyName = null;
    target.etDepartment = null;
    target.etJob = null;
    target.etPhone = null;
    target.etTelephone = null;
    target.etAddress = null;
    target.etProvince = null;
    target.etRemark = null;
    target.llType = null;
    target.llProvince = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
  }
}
