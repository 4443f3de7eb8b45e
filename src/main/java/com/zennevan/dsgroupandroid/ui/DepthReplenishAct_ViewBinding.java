/*
 * Binds DepthReplenishAct's view fields and click handlers to views under a source view, and
 * unbind reverses that binding. Each required lookup fails with a message naming the field if its
 * id is missing. The four clickable rows are kept in fields so unbind can remove their listeners,
 * and every one of those listeners forwards to onViewClicked, which switches on the view id.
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

public class DepthReplenishAct_ViewBinding extends SimpleActivity_ViewBinding {
  private DepthReplenishAct target;

  /**
   * Kept only so that unbind can detach this view's listener and drop the reference.
   */
  private View industryClickView;

  private View provinceClickView;

  private View fitmentClickView;

  private View protocolClickView;

  @UiThread
  public DepthReplenishAct_ViewBinding(DepthReplenishAct target) {
    // Uses the window's decor view as the root to search for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    DepthReplenishAct target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field means the activity holds no view references after unbind.
    target.etBefore = null;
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

    // Each listener is removed before the view reference is dropped, because the listener captures
    // target and would keep the activity reachable from the view.
    industryClickView.setOnClickListener(null);
    industryClickView = null;
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    fitmentClickView.setOnClickListener(null);
    fitmentClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }

  @UiThread
  public DepthReplenishAct_ViewBinding(final DepthReplenishAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType looks up the id and casts it to the given class; the quoted text
    // names the field in the error raised when the view is missing or of the wrong type.
    target.etBefore = Utils.findRequiredViewAsType(source, R.id.et_before, "field 'etBefore'", EditText.class);
    target.etMansion = Utils.findRequiredViewAsType(source, R.id.et_mansion, "field 'etMansion'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvFitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tvFitment'", TextView.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks the
    // LinearLayout type separately.
    View view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    industryClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another one too closely,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    provinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_fitment, "field 'llFitment' and method 'onViewClicked'");
    target.llFitment = Utils.castView(view, R.id.ll_fitment, "field 'llFitment'", LinearLayout.class);
    fitmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSupply = Utils.findRequiredViewAsType(source, R.id.btn_supply, "field 'btnSupply'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }
}
