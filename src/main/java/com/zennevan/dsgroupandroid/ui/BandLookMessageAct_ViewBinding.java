/*
 * Binds the views of BandLookMessageAct's layout into the activity's fields, sends clicks on eight
 * of them to the activity's single onViewClicked(View) handler, and undoes both on unbind. The
 * two-argument constructor does the work against a given root view, and the one-argument form
 * passes the window's decor view. Each clickable view is also kept in a private field here, so
 * unbind can still detach its listener after the activity's own field has been set to null.
 * Binding must finish before the activity uses any of these fields. Unbind may run only once, and
 * afterwards every bound field is null.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.BubbleTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BandLookMessageAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Held from construction until unbind. Null afterwards, which is how unbind tells that the
   * binding was already cleared.
   */
  private BandLookMessageAct target;

  /**
   * Raw references to the eight clickable views, kept apart from the activity's typed fields so
   * unbind can still reach them to remove their listeners.
   */
  private View tvFirstView;
  private View tvAgainView;
  private View llIndustryView;
  private View llBandTimeView;
  private View llVisitTimeView;
  private View tvPurposeView;
  private View tvPurposeDoubtView;
  private View tvNoPurposeView;

  /**
   * The search root is the whole window hierarchy, so the activity's content view must already be
   * set, or every required lookup below fails.
   */
  @UiThread
  public BandLookMessageAct_ViewBinding(BandLookMessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clears the activity's fields first, then the listeners, then the base class's bindings.
   */
  @Override
  public void unbind() {
    BandLookMessageAct target = this.target;
    // A second call throws here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the rest of the method keep working on the activity after the binding
    // has dropped its own reference.
    this.target = null;

    target.tvFirst = null;
    target.tvAgain = null;
    target.etCustomer = null;
    target.tvIndustry = null;
    target.llIndustry = null;
    target.etAgentCompany = null;
    target.etAgentName = null;
    target.tvBandTime = null;
    target.llBandTime = null;
    target.etBandMsg = null;
    target.tvVisitTime = null;
    target.llVisitTime = null;
    target.etVisitMsg = null;
    target.tvPurpose = null;
    target.tvReason1 = null;
    target.tvReason2 = null;
    target.tvPurposeDoubt = null;
    target.tvNoPurpose = null;
    target.tvHouseName = null;
    target.tvBuildName = null;
    target.ivTag1 = null;
    target.ivTag2 = null;
    target.etAgentPhone = null;
    target.etMinArea = null;
    target.etMaxArea = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.etCustomerPhone = null;

    // Removing each listener lets the view stop referencing the anonymous listener, which captures
    // the activity.
    tvFirstView.setOnClickListener(null);
    tvFirstView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    llIndustryView.setOnClickListener(null);
    llIndustryView = null;
    llBandTimeView.setOnClickListener(null);
    llBandTimeView = null;
    llVisitTimeView.setOnClickListener(null);
    llVisitTimeView = null;
    tvPurposeView.setOnClickListener(null);
    tvPurposeView = null;
    tvPurposeDoubtView.setOnClickListener(null);
    tvPurposeDoubtView = null;
    tvNoPurposeView.setOnClickListener(null);
    tvNoPurposeView = null;

    // Runs last so the base class clears the views it bound itself.
    super.unbind();
  }

  @UiThread
  public BandLookMessageAct_ViewBinding(final BandLookMessageAct target, View source) {
    // The base class binds its own views from the same root before this class binds the activity's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from the
    // description string, if the id is not in the layout. castView throws in the same way if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onViewClicked'");
    target.tvFirst = Utils.castView(view, R.id.tv_first, "field 'tvFirst'", TextView.class);
    tvFirstView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier debounced
    // click is still pending on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and it is the only thing the one handler receives to tell
        // the eight views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call and fails the same way on a missing id or a wrong type.
    target.etCustomer = Utils.findRequiredViewAsType(source, R.id.et_customer, "field 'etCustomer'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    llIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgentCompany = Utils.findRequiredViewAsType(source, R.id.et_agent_company, "field 'etAgentCompany'", EditText.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.tvBandTime = Utils.findRequiredViewAsType(source, R.id.tv_band_time, "field 'tvBandTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_band_time, "field 'llBandTime' and method 'onViewClicked'");
    target.llBandTime = Utils.castView(view, R.id.ll_band_time, "field 'llBandTime'", LinearLayout.class);
    llBandTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBandMsg = Utils.findRequiredViewAsType(source, R.id.et_band_msg, "field 'etBandMsg'", EditText.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_visit_time, "field 'llVisitTime' and method 'onViewClicked'");
    target.llVisitTime = Utils.castView(view, R.id.ll_visit_time, "field 'llVisitTime'", LinearLayout.class);
    llVisitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVisitMsg = Utils.findRequiredViewAsType(source, R.id.et_visit_msg, "field 'etVisitMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_purpose, "field 'tvPurpose' and method 'onViewClicked'");
    target.tvPurpose = Utils.castView(view, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    tvPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare tvReason1 and tvReason2 as the app's BubbleTextView, or the cast
    // fails when the activity binds.
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", BubbleTextView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tvReason2'", BubbleTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_purpose_doubt, "field 'tvPurposeDoubt' and method 'onViewClicked'");
    // tvPurposeDoubt is bound as a LinearLayout despite its prefix, and tvNoPurpose is the same,
    // so the layout types must match that.
    target.tvPurposeDoubt = Utils.castView(view, R.id.tv_purpose_doubt, "field 'tvPurposeDoubt'", LinearLayout.class);
    tvPurposeDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_purpose, "field 'tvNoPurpose' and method 'onViewClicked'");
    target.tvNoPurpose = Utils.castView(view, R.id.tv_no_purpose, "field 'tvNoPurpose'", LinearLayout.class);
    tvNoPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are plain lookups. Their order does not matter, because each one
    // touches only its own field.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag1, "field 'ivTag1'", ImageView.class);
    target.ivTag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag2, "field 'ivTag2'", ImageView.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'etAgentPhone'", EditText.class);
    target.etMinArea = Utils.findRequiredViewAsType(source, R.id.et_min_area, "field 'etMinArea'", EditText.class);
    target.etMaxArea = Utils.findRequiredViewAsType(source, R.id.et_max_area, "field 'etMaxArea'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
  }
}
