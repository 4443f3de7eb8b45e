/*
 * Binds 14 GoodsOrderDetailAct view fields, mostly TextViews for order, goods, address and
 * logistics details. It attaches no listeners. The one-argument constructor uses the decor view as
 * the search root. The two-argument constructor binds the base SimpleActivity fields first and
 * then this class's, and each lookup throws if the id is missing or the view has a different type.
 * unbind must be called once only; it nulls each field, then releases the base bindings.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class GoodsOrderDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here makes any later unbind throw.
   */
  private GoodsOrderDetailAct target;

  @UiThread
  public GoodsOrderDetailAct_ViewBinding(GoodsOrderDetailAct target) {
    // Every id must exist in the window's view tree, not just in one fragment's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailAct_ViewBinding(GoodsOrderDetailAct target, View source) {
    // The base binding runs first, so base fields are ready before these lookups.
    super(target, source);

    this.target = target;

    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // The only image view here; the layout must declare it as an ImageView or a subclass.
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    // The two LinearLayout fields are containers, separate from the TextViews that show logistics
    // and address text.
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsOrderDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the guard always catches a repeated
    // call.
    this.target = null;

    target.tvOrderStatus = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvOrderNumber = null;
    target.tvLogistics = null;
    target.llLogistics = null;
    target.llAddress = null;
    target.tvLogisticsNumber = null;
    target.tvAllPrice = null;

    // The base bindings are released after this class's, in reverse of the constructor.
    super.unbind();
  }
}
