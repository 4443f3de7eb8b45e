/*
 * Binds each of WriteFollowRecordAct's fourteen view fields to the view with the matching id under
 * a source view, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that source. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view has another type.
 * Its error message names the field.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class WriteFollowRecordAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind. Null marks bindings that are already cleared.
   */
  private WriteFollowRecordAct target;

  @UiThread
  public WriteFollowRecordAct_ViewBinding(WriteFollowRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteFollowRecordAct_ViewBinding(WriteFollowRecordAct target, View source) {
    // The superclass constructor runs with the same target and source before any field below is
    // looked up.
    super(target, source);

    this.target = target;

    // Every id from here down must resolve under source to a view of the stated class, or
    // construction stops with an exception.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
    target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    target.tvDepthName = Utils.findRequiredViewAsType(source, R.id.tv_depth_name, "field 'tvDepthName'", TextView.class);
    target.tvDepthPhone = Utils.findRequiredViewAsType(source, R.id.tv_depth_phone, "field 'tvDepthPhone'", TextView.class);
    target.llDepth = Utils.findRequiredViewAsType(source, R.id.ll_depth, "field 'llDepth'", LinearLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
    target.etFollow = Utils.findRequiredViewAsType(source, R.id.et_follow, "field 'etFollow'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled, so a second unbind throws instead of
    // clearing twice.
    WriteFollowRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.ivTag = null;
    target.tvAgentName = null;
    target.tvAgentPhone = null;
    target.llAgent = null;
    target.tvDepthName = null;
    target.tvDepthPhone = null;
    target.llDepth = null;
    target.tvApplyTime = null;
    target.tvOpenTime = null;
    target.tvSignTime = null;
    target.tvLookTime = null;
    target.etFollow = null;
    target.btnCommit = null;

    // This class's fields are cleared before the superclass unbinds.
    super.unbind();
  }
}
