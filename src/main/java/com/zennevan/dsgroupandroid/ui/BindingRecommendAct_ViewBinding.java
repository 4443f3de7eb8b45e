/*
 * Resolves thirteen views of BindingRecommendAct by id. They cover the name, phone, avatar and
 * company texts, two LinearLayout sections, the phone input with its next button, and the back and
 * right-hand controls. Each assignment needs the layout to hold that id with a matching view
 * class, since the required lookup throws otherwise. Unbind clears exactly these fields and leaves
 * the base binding to release its own.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BindingRecommendAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BindingRecommendAct target;

  @UiThread
  public BindingRecommendAct_ViewBinding(BindingRecommendAct target) {
    // Binding against the decor view needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingRecommendAct_ViewBinding(BindingRecommendAct target, View source) {
    // Base class views are resolved first from the same source view.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // ll_binding and ll_no_binding are both bound, whatever their visibility. The required lookup
    // needs each of them to exist in the layout.
    target.llBinding = Utils.findRequiredViewAsType(source, R.id.ll_binding, "field 'llBinding'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llNoBinding = Utils.findRequiredViewAsType(source, R.id.ll_no_binding, "field 'llNoBinding'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindingRecommendAct target = this.target;
    // If an earlier call already cleared the target, this throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivAvatar = null;
    target.tvCompanyName = null;
    target.llBinding = null;
    target.etPhone = null;
    target.btnNext = null;
    target.llNoBinding = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvRight = null;
    target.ivRight = null;

    // Called only after every field here is null.
    super.unbind();
  }
}
