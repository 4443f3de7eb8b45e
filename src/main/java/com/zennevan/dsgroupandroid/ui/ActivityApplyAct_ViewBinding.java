/*
 * Looks up seven views of ActivityApplyAct by id, stores them in its fields, and clears those
 * fields on unbind. Lookups use the typed required-view helper. It throws when an id is absent or
 * the view has another class, so the layout and the field types must agree. No views here get
 * listeners, so unbind only has fields to null.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ActivityApplyAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ActivityApplyAct target;

  @UiThread
  public ActivityApplyAct_ViewBinding(ActivityApplyAct target) {
    // Uses the window's decor view as the root, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApplyAct_ViewBinding(ActivityApplyAct target, View source) {
    super(target, source);

    this.target = target;

    target.ivActivityPic = Utils.findRequiredViewAsType(source, R.id.iv_activity_pic, "field 'ivActivityPic'", ImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityApplyAct target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActivityPic = null;
    target.tvActivityName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAllPrice = null;
    target.tvCount = null;
    target.tvExchange = null;

    super.unbind();
  }
}
