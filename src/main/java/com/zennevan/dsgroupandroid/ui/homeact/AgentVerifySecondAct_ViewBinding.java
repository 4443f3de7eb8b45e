/*
 * Looks up the views of AgentVerifySecondAct, stores them in its fields, and sends clicks on
 * supply, require, province, work time and next to the activity's onViewClicked. Each clickable
 * view is also kept here so unbind can detach its listener after nulling the activity's fields.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentVerifySecondAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentVerifySecondAct target;

  /**
   * Held only so unbind can remove the listeners; the activity has no field for the next button.
   */
  private View supplyView;
  private View requireView;
  private View provinceView;
  private View workTimeView;
  private View nextView;

  @UiThread
  public AgentVerifySecondAct_ViewBinding(AgentVerifySecondAct target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentVerifySecondAct_ViewBinding(final AgentVerifySecondAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAgentCompany = Utils.findRequiredViewAsType(source, R.id.et_agent_company, "field 'etAgentCompany'", EditText.class);
    // Finds the view first and casts it after, so one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_supply, "field 'tvSupply' and method 'onViewClicked'");
    target.tvSupply = Utils.castView(view, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    supplyView = view;
    // Butter Knife's debouncing listener ignores a quick repeat click; each tap is passed on with
    // the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_require, "field 'tvRequire' and method 'onViewClicked'");
    target.tvRequire = Utils.castView(view, R.id.tv_require, "field 'tvRequire'", TextView.class);
    requireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime' and method 'onViewClicked'");
    target.tvWorkTime = Utils.castView(view, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    workTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMySelf = Utils.findRequiredViewAsType(source, R.id.et_my_self, "field 'etMySelf'", EditText.class);
    // The next button is bound for clicks only, so just the listener and nextView are set up.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentVerifySecondAct target = this.target;
    // Throws if unbind already ran, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAgentCompany = null;
    target.tvSupply = null;
    target.tvRequire = null;
    target.tvProvince = null;
    target.tvWorkTime = null;
    target.etMySelf = null;

    // Removing listeners drops the anonymous classes that point back to the activity, so views
    // cannot call it after unbind.
    supplyView.setOnClickListener(null);
    supplyView = null;
    requireView.setOnClickListener(null);
    requireView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    workTimeView.setOnClickListener(null);
    workTimeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
