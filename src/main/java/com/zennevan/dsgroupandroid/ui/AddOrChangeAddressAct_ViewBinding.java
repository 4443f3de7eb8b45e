/*
 * Binds the three text inputs, the delete and save views, the default-address row and the switch
 * into AddOrChangeAddressAct, and releases them on unbind. The constructor first lets the base
 * binding take its views, then resolves each id under the same root.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AddOrChangeAddressAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AddOrChangeAddressAct target;

  @UiThread
  public AddOrChangeAddressAct_ViewBinding(AddOrChangeAddressAct target) {
    // The decor view covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrChangeAddressAct_ViewBinding(AddOrChangeAddressAct target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llSetDefaultAddress = Utils.findRequiredViewAsType(source, R.id.ll_set_default_address, "field 'llSetDefaultAddress'", LinearLayout.class);
    // The view at switch_btn must be an android.widget.Switch or a subclass of it. A view of
    // another class makes this lookup throw.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
  }

  @Override
  public void unbind() {
    AddOrChangeAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvDelete = null;
    target.tvSave = null;
    target.llSetDefaultAddress = null;
    target.switchBtn = null;

    // Runs after this class's fields are cleared, so the base releases its views last.
    super.unbind();
  }
}
