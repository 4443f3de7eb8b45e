/*
 * Binds ElectricChargeAct's views by id in the ButterKnife style. The constructor fills the
 * activity's public fields and hooks the recharge view to onViewClicked, and unbind clears them
 * again. The one-argument constructor searches the window's decor view, so it only finds views
 * once the layout has been set.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ElectricChargeAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ElectricChargeAct target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View rechargeView;

  @UiThread
  public ElectricChargeAct_ViewBinding(ElectricChargeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricChargeAct_ViewBinding(final ElectricChargeAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.tvEndingMoney = Utils.findRequiredViewAsType(source, R.id.tv_ending_money, "field 'tvEndingMoney'", TextView.class);
    target.llElectricFee = Utils.findRequiredViewAsType(source, R.id.ll_electric_fee, "field 'llElectricFee'", LinearLayout.class);
    target.tvPlayDay = Utils.findRequiredViewAsType(source, R.id.tv_play_day, "field 'tvPlayDay'", TextView.class);
    View view;
    // tv_recharge is looked up once and used both as the field and as the click source.
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectricChargeAct target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndingMoney = null;
    target.llElectricFee = null;
    target.tvPlayDay = null;
    target.tvRecharge = null;
    target.rlBack = null;
    target.tvRight = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    super.unbind();
  }
}
