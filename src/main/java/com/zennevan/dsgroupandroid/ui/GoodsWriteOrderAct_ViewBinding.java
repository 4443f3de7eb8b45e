/*
 * Wires GoodsWriteOrderAct's fields to the layout; each lookup requires a view of the given id and
 * type, or binding fails with the quoted field name. The choose-address view also gets a
 * debouncing click listener that forwards to onViewClicked. unbind throws if called twice, nulls
 * every field, detaches that listener and then lets SimpleActivity_ViewBinding release its own
 * bindings.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class GoodsWriteOrderAct_ViewBinding extends SimpleActivity_ViewBinding {
  private GoodsWriteOrderAct target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View chooseAddressView;

  @UiThread
  public GoodsWriteOrderAct_ViewBinding(GoodsWriteOrderAct target) {
    // Binds against the activity's decor view, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsWriteOrderAct_ViewBinding(final GoodsWriteOrderAct target, View source) {
    super(target, source);

    this.target = target;

    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    View view;
    // Fetched as a plain View first because it serves both as the field and as the click source;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onViewClicked'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    chooseAddressView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before doClick reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsWriteOrderAct target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddress = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvPrice = null;
    target.tvAllPrice = null;
    target.tvExchange = null;
    target.tvChooseAddress = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference is cleared.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;

    super.unbind();
  }
}
