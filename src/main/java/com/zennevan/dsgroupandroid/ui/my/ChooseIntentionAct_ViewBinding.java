/*
 * Copies the ten views of the intention screen's layout into ChooseIntentionAct's public fields,
 * which its BindView fields rely on. The one-argument constructor looks views up in the window's
 * decor view. The two-argument constructor first runs the base binding, then keeps the target and
 * resolves each id, and a missing or mistyped view raises an exception naming the field. unbind
 * nulls the stored target before clearing every field, so a second call throws
 * IllegalStateException, and only then calls the base unbind.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.FlowTagLayoutx;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ChooseIntentionAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, so it also marks whether the bindings are still
   * live.
   */
  private ChooseIntentionAct target;

  @UiThread
  public ChooseIntentionAct_ViewBinding(ChooseIntentionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIntentionAct_ViewBinding(ChooseIntentionAct target, View source) {
    super(target, source);

    this.target = target;

    target.linIntention = Utils.findRequiredViewAsType(source, R.id.lin_intention, "field 'linIntention'", LinearLayout.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", FlowTagLayoutx.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalFloor = Utils.findRequiredViewAsType(source, R.id.tv_total_floor, "field 'tvTotalFloor'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvChoose2 = Utils.findRequiredViewAsType(source, R.id.tv_choose2, "field 'tvChoose2'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.linReson = Utils.findRequiredViewAsType(source, R.id.lin_reson, "field 'linReson'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseIntentionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linIntention = null;
    target.flowTag = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvTotalFloor = null;
    target.tvOrientation = null;
    target.tvArea = null;
    target.tvChoose2 = null;
    target.tvSubmit = null;
    target.linReson = null;

    super.unbind();
  }
}
