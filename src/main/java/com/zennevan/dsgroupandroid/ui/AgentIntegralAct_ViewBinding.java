/*
 * Butter Knife binding for AgentIntegralAct. It finds each of the activity's eleven bound views in
 * the source view and assigns them. Eight views get a debouncing click listener that passes the
 * clicked view to onViewClicked. Each of those eight views is kept in a field of this binding so
 * unbind can detach its listener. tv_good_type gets a listener but has no field on the activity.
 * unbind clears the activity's fields and the listeners, and it fails on a second call.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentIntegralAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Cleared by unbind, and also serves as the flag that binding already ended.
   */
  private AgentIntegralAct target;

  /**
   * This field and the seven after it keep the views that have listeners, so unbind can remove
   * each one.
   */
  private View integralDetailView;

  private View tvGoodTypeView;

  private View completeInfoView;

  private View publishSupplyView;

  private View signView;

  private View houseLookView;

  private View goodTypeView;

  private View exchangeRecordView;

  @UiThread
  public AgentIntegralAct_ViewBinding(AgentIntegralAct target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AgentIntegralAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvIntegralDetail = null;
    target.llTag = null;
    target.rvHotGift = null;
    target.llCompleteInformation = null;
    target.llPublishSupply = null;
    target.llSign = null;
    target.llHouseLook = null;
    target.btnGoodType = null;
    target.tvExchangeRecord = null;
    target.tvAward = null;

    // Removing each listener drops the reference that its anonymous class holds to the activity.
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
    tvGoodTypeView.setOnClickListener(null);
    tvGoodTypeView = null;
    completeInfoView.setOnClickListener(null);
    completeInfoView = null;
    publishSupplyView.setOnClickListener(null);
    publishSupplyView = null;
    signView.setOnClickListener(null);
    signView = null;
    houseLookView.setOnClickListener(null);
    houseLookView = null;
    goodTypeView.setOnClickListener(null);
    goodTypeView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;

    // The parent binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }

  @UiThread
  public AgentIntegralAct_ViewBinding(final AgentIntegralAct target, View source) {
    super(target, source);

    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener.
    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Throws if the id is missing. The description names the field and the method, so the error
    // shows both uses.
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'tvIntegralDetail' and method 'onViewClicked'");
    target.tvIntegralDetail = Utils.castView(view, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
    integralDetailView = view;
    // Debounced so that rapid repeat taps are filtered out. The clicked view is passed on because
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTag and rvHotGift are bound without listeners.
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.rvHotGift = Utils.findRequiredViewAsType(source, R.id.rv_hot_gift, "field 'rvHotGift'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_complete_information, "field 'llCompleteInformation' and method 'onViewClicked'");
    target.llCompleteInformation = Utils.castView(view, R.id.ll_complete_information, "field 'llCompleteInformation'", LinearLayout.class);
    completeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_supply, "field 'llPublishSupply' and method 'onViewClicked'");
    target.llPublishSupply = Utils.castView(view, R.id.ll_publish_supply, "field 'llPublishSupply'", LinearLayout.class);
    publishSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_look, "field 'llHouseLook' and method 'onViewClicked'");
    target.llHouseLook = Utils.castView(view, R.id.ll_house_look, "field 'llHouseLook'", LinearLayout.class);
    houseLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_good_type, "field 'btnGoodType' and method 'onViewClicked'");
    target.btnGoodType = Utils.castView(view, R.id.btn_good_type, "field 'btnGoodType'", Button.class);
    goodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "field 'tvExchangeRecord' and method 'onViewClicked'");
    target.tvExchangeRecord = Utils.castView(view, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    exchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set for tvAward here, because the activity sets one when the award data
    // loads.
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", CornerTextView.class);
    // tv_good_type is looked up only for its click, so the description names just the method and
    // no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_good_type, "method 'onViewClicked'");
    tvGoodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
