/*
 * Looks up fifteen views of HouseReportFlowAct's layout by id, stores each in a field of the
 * activity, and clears them again on unbind. The constructor lets SimpleActivity_ViewBinding bind
 * its own views first and then fills these fields. unbind clears this class's fields and then
 * calls the base unbind, so base cleanup runs last. Every lookup is required: a missing id, or a
 * view of another class under an id, throws while binding, and the quoted field description
 * appears in the message.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class HouseReportFlowAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private HouseReportFlowAct target;

  @UiThread
  public HouseReportFlowAct_ViewBinding(HouseReportFlowAct target) {
    // The decor view is the root of the whole window, so the ids are searched across the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseReportFlowAct_ViewBinding(HouseReportFlowAct target, View source) {
    // The base binding runs before this one and binds its own views.
    super(target, source);

    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llChoosePeople = Utils.findRequiredViewAsType(source, R.id.ll_choose_people, "field 'llChoosePeople'", LinearLayout.class);
    target.etRentPrice = Utils.findRequiredViewAsType(source, R.id.et_rent_price, "field 'etRentPrice'", EditText.class);
    target.etPropertyFee = Utils.findRequiredViewAsType(source, R.id.et_property_fee, "field 'etPropertyFee'", EditText.class);
    target.etRentYear = Utils.findRequiredViewAsType(source, R.id.et_rent_year, "field 'etRentYear'", EditText.class);
    target.etFreeMonth = Utils.findRequiredViewAsType(source, R.id.et_free_month, "field 'etFreeMonth'", EditText.class);
    target.etPayment = Utils.findRequiredViewAsType(source, R.id.et_payment, "field 'etPayment'", EditText.class);
    target.etCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'etCash'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llNegotiate = Utils.findRequiredViewAsType(source, R.id.ll_negotiate, "field 'llNegotiate'", LinearLayout.class);
    target.etProgressive = Utils.findRequiredViewAsType(source, R.id.et_progressive, "field 'etProgressive'", EditText.class);
  }

  @Override
  public void unbind() {
    HouseReportFlowAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the check above catches every later call.
    this.target = null;

    target.btnSubmit = null;
    target.etContent = null;
    target.tvHint = null;
    target.tvName = null;
    target.llChoosePeople = null;
    target.etRentPrice = null;
    target.etPropertyFee = null;
    target.etRentYear = null;
    target.etFreeMonth = null;
    target.etPayment = null;
    target.etCash = null;
    target.etRemark = null;
    target.llContent = null;
    target.llNegotiate = null;
    target.etProgressive = null;

    // Base cleanup runs only after this class has cleared its own fields.
    super.unbind();
  }
}
