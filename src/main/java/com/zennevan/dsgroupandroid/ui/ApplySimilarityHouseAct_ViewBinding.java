/*
 * Wires sixteen views of ApplySimilarityHouseAct into the activity's fields, from the name,
 * address and price texts to a list, an apply button and an image. Every lookup is required, so a
 * missing id or a view of another class stops construction with an exception. Unbind reverses the
 * work: it nulls each field, then hands off to the base binding. No listeners are held, so nothing
 * else is released.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ApplySimilarityHouseAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ApplySimilarityHouseAct target;

  @UiThread
  public ApplySimilarityHouseAct_ViewBinding(ApplySimilarityHouseAct target) {
    // Falls back to the decor view as the root, which needs the content view in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySimilarityHouseAct_ViewBinding(ApplySimilarityHouseAct target, View source) {
    // The base class binds its shared views from the same root before this class binds its own
    // fields.
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    // The layout must declare the androidx RecyclerView here, because the typed lookup rejects any
    // other class.
    target.rvSimilarHouse = Utils.findRequiredViewAsType(source, R.id.rv_similar_house, "field 'rvSimilarHouse'", RecyclerView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llUnitPrice = Utils.findRequiredViewAsType(source, R.id.ll_unit_price, "field 'llUnitPrice'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // tv_label1, tv_label2, tv_type and tv_house_status must all be CornerTextView instances in
    // the layout.
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", CornerTextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", CornerTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", CornerTextView.class);
    target.tvHouseStatus = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tvHouseStatus'", CornerTextView.class);
    target.llHouseList = Utils.findRequiredViewAsType(source, R.id.ll_house_list, "field 'llHouseList'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplySimilarityHouseAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind call fail fast.
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvStation = null;
    target.rvSimilarHouse = null;
    target.btnApply = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
    target.llUnitPrice = null;
    target.llArea = null;
    target.tvArea = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvType = null;
    target.tvHouseStatus = null;
    target.llHouseList = null;
    target.ivPic = null;

    // The base binding unbinds last, the reverse of the order used when binding.
    super.unbind();
  }
}
