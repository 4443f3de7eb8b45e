/*
 * Connects IndeedHouseInfoAct's annotated view fields to the views in its layout and detaches them
 * again. The constructor first lets SimpleActivity_ViewBinding bind the inherited members, then
 * looks up each field's view by id under the given root and checks its type. unbind reverses this:
 * it nulls every field and then hands off to the parent's unbind. One instance serves one
 * bind/unbind cycle.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class IndeedHouseInfoAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private IndeedHouseInfoAct target;

  @UiThread
  public IndeedHouseInfoAct_ViewBinding(IndeedHouseInfoAct target) {
    // The activity variant uses the window's decor view as the root, so ids are searched in the
    // whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndeedHouseInfoAct_ViewBinding(IndeedHouseInfoAct target, View source) {
    // Runs first, so fields declared in the base activity are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name goes into that error message. A layout change that drops one of these ids therefore
    // fails at bind time, not later on first use.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvFitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tvFitment'", TextView.class);
    target.tvObstruct = Utils.findRequiredViewAsType(source, R.id.tv_obstruct, "field 'tvObstruct'", TextView.class);
    target.tvRentPrecent = Utils.findRequiredViewAsType(source, R.id.tv_rent_precent, "field 'tvRentPrecent'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvBlueprint = Utils.findRequiredViewAsType(source, R.id.tv_blueprint, "field 'tvBlueprint'", TextView.class);
    target.tvConditioner = Utils.findRequiredViewAsType(source, R.id.tv_conditioner, "field 'tvConditioner'", TextView.class);
    target.tvNoise = Utils.findRequiredViewAsType(source, R.id.tv_noise, "field 'tvNoise'", TextView.class);
    target.tvTenement = Utils.findRequiredViewAsType(source, R.id.tv_tenement, "field 'tvTenement'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivOuter = Utils.findRequiredViewAsType(source, R.id.iv_outer, "field 'ivOuter'", ImageView.class);
    target.ivLobby = Utils.findRequiredViewAsType(source, R.id.iv_lobby, "field 'ivLobby'", ImageView.class);
    target.ivLift = Utils.findRequiredViewAsType(source, R.id.iv_lift, "field 'ivLift'", ImageView.class);
    target.ivAisle = Utils.findRequiredViewAsType(source, R.id.iv_aisle, "field 'ivAisle'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.ivExterior = Utils.findRequiredViewAsType(source, R.id.iv_exterior, "field 'ivExterior'", ImageView.class);
    target.tvFireControl = Utils.findRequiredViewAsType(source, R.id.tv_fire_control, "field 'tvFireControl'", TextView.class);
    target.tvToilet = Utils.findRequiredViewAsType(source, R.id.tv_toilet, "field 'tvToilet'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
  }

  @Override
  public void unbind() {
    IndeedHouseInfoAct target = this.target;
    // A second unbind fails loudly instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the cleared state is recorded even though the fields are
    // nulled afterwards.
    this.target = null;

    target.tvArea = null;
    target.tvCardNum = null;
    target.tvFloor = null;
    target.tvFitment = null;
    target.tvObstruct = null;
    target.tvRentPrecent = null;
    target.tvRegister = null;
    target.tvBlueprint = null;
    target.tvConditioner = null;
    target.tvNoise = null;
    target.tvTenement = null;
    target.tvVerified = null;
    target.tvRemark = null;
    target.ivOuter = null;
    target.ivLobby = null;
    target.ivLift = null;
    target.ivAisle = null;
    target.rvPhoto = null;
    target.ivExterior = null;
    target.tvFireControl = null;
    target.tvToilet = null;
    target.tvTax = null;

    // Runs last so the parent clears its inherited bindings after this class's fields are
    // released.
    super.unbind();
  }
}
