/*
 * Binds PublishSupplyOrRequireAct's sixteen view fields by id and clears them in unbind. Five text
 * views, for house type, scale, area, require and supply, share one onViewClicked handler, each
 * through its own debouncing listener; the handler gets the tapped view and must tell them apart
 * by its id. The other eleven views are bound without listeners. Each clickable view is also kept
 * in a private field so unbind can detach its listener.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class PublishSupplyOrRequireAct_ViewBinding extends SimpleActivity_ViewBinding {
  private PublishSupplyOrRequireAct target;

  /**
   * These five saved views exist only so unbind can detach their click listeners.
   */
  private View viewTvHouseType;

  private View viewTvHouseScale;

  private View viewTvHouseArea;

  private View viewTvRequire;

  private View viewTvSupply;

  @UiThread
  public PublishSupplyOrRequireAct_ViewBinding(PublishSupplyOrRequireAct target) {
    // The window's decor view is the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSupplyOrRequireAct_ViewBinding(final PublishSupplyOrRequireAct target,
      View source) {
    // The superclass binds the base activity's fields first.
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view follows the same four steps: required lookup, typed cast, saving the
    // view, attaching a listener.
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onViewClicked'");
    target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    viewTvHouseType = view;
    // Each listener passes the tapped view, so all five taps reach the same method and differ only
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_scale, "field 'tvHouseScale' and method 'onViewClicked'");
    target.tvHouseScale = Utils.castView(view, R.id.tv_house_scale, "field 'tvHouseScale'", TextView.class);
    viewTvHouseScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_area, "field 'tvHouseArea' and method 'onViewClicked'");
    target.tvHouseArea = Utils.castView(view, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
    viewTvHouseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Require and supply also go to onViewClicked; the binding does not tell which one is active.
    view = Utils.findRequiredView(source, R.id.tv_require, "field 'tvRequire' and method 'onViewClicked'");
    target.tvRequire = Utils.castView(view, R.id.tv_require, "field 'tvRequire'", TextView.class);
    viewTvRequire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supply, "field 'tvSupply' and method 'onViewClicked'");
    target.tvSupply = Utils.castView(view, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    viewTvSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on views get fields only; for example btnCommit has no click listener set by this
    // binding.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etMansion = Utils.findRequiredViewAsType(source, R.id.et_mansion, "field 'etMansion'", EditText.class);
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    // Minimum and maximum area and price are separate plain EditTexts; nothing here checks that
    // min is at most max.
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.etRule = Utils.findRequiredViewAsType(source, R.id.et_rule, "field 'etRule'", EditText.class);
    target.etDetailInfo = Utils.findRequiredViewAsType(source, R.id.et_detail_info, "field 'etDetailInfo'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Every lookup is required, so a layout without any of these ids makes binding throw at once.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PublishSupplyOrRequireAct target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first, then listeners are detached, then the base class unbinds.
    target.tvHouseType = null;
    target.tvHouseScale = null;
    target.tvHouseArea = null;
    target.tvRequire = null;
    target.tvSupply = null;
    target.rvPhoto = null;
    target.etMansion = null;
    target.etTheme = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.etRule = null;
    target.etDetailInfo = null;
    target.btnCommit = null;
    target.sv = null;

    // Detaching drops each listener's reference to target, so the views no longer keep the
    // activity reachable.
    viewTvHouseType.setOnClickListener(null);
    viewTvHouseType = null;
    viewTvHouseScale.setOnClickListener(null);
    viewTvHouseScale = null;
    viewTvHouseArea.setOnClickListener(null);
    viewTvHouseArea = null;
    viewTvRequire.setOnClickListener(null);
    viewTvRequire = null;
    viewTvSupply.setOnClickListener(null);
    viewTvSupply = null;

    // The base activity's fields are cleared last.
    super.unbind();
  }
}
