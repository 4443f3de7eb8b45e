/*
 * Binds an AgentReplenishAct's widgets to its fields and sends clicks on four of them to its
 * onViewClicked handler, then undoes all of that in unbind. The constructor looks up each id under
 * a root view and stores the result on the activity. It also keeps the four clickable views in
 * private fields so unbind can detach their listeners later. unbind may run once per binding: it
 * nulls the activity's fields, clears those listeners and then hands over to the parent binding.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentReplenishAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private AgentReplenishAct activity;

  /**
   * Kept apart from target.llIndustry so its listener can still be removed after the activity's
   * field has been nulled; the next three fields serve the same purpose.
   */
  private View industryView;

  private View provinceView;

  private View fitmentView;

  private View protocolView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found by id.
   */
  @UiThread
  public AgentReplenishAct_ViewBinding(AgentReplenishAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentReplenishAct_ViewBinding(final AgentReplenishAct target, View source) {
    super(target, source);

    this.activity = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type, so the layout must contain every id bound here.
    target.etBefore = Utils.findRequiredViewAsType(source, R.id.et_before, "field 'etBefore'", EditText.class);
    target.etAfter = Utils.findRequiredViewAsType(source, R.id.et_after, "field 'etAfter'", EditText.class);
    target.etMansion = Utils.findRequiredViewAsType(source, R.id.et_mansion, "field 'etMansion'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvFitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tvFitment'", TextView.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    // Clickable views are fetched untyped first because the same View is used three times: cast
    // into the activity field, kept for unbinding, and given the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    industryView = view;
    // All four listeners forward to the single onViewClicked method with the clicked view, so the
    // handler must tell the sources apart by id; the debouncing base class suppresses rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_fitment, "field 'llFitment' and method 'onViewClicked'");
    target.llFitment = Utils.castView(view, R.id.ll_fitment, "field 'llFitment'", LinearLayout.class);
    fitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnSupply = Utils.findRequiredViewAsType(source, R.id.btn_supply, "field 'btnSupply'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgentReplenishAct target = this.activity;
    // A second call throws instead of passing silently, because the first call already set the
    // activity reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls every field the constructor filled, so the activity keeps no view from the released
    // layout.
    target.etBefore = null;
    target.etAfter = null;
    target.etMansion = null;
    target.tvIndustry = null;
    target.tvProvince = null;
    target.tvFitment = null;
    target.ivTag1 = null;
    target.llIndustry = null;
    target.llProvince = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.llFitment = null;
    target.btnSupply = null;
    target.tvProtocol = null;
    target.etName = null;
    target.ivDoubt = null;

    // The anonymous listeners capture the activity as target, so detaching them removes the path
    // from these views back to it.
    industryView.setOnClickListener(null);
    industryView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    fitmentView.setOnClickListener(null);
    fitmentView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    // Called last, so the parent binding releases its own views only after this class has cleared
    // everything it set up.
    super.unbind();
  }
}
