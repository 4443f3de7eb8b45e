/*
 * Looks up every view ReportedIndeedAct uses in the given root, stores each in the activity's
 * fields, and routes clicks on fifteen of them to the activity's single onViewClicked handler.
 * Every lookup is required and throws when an id is missing or a view has another type, so the
 * layout must already be in place. The fifteen clicked views are also kept in this object's own
 * fields. That lets unbind detach their listeners after it has cleared the activity's fields, and
 * unbind works once per instance.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ReportedIndeedAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ReportedIndeedAct target;

  /**
   * The clickable views are kept only so unbind can call setOnClickListener(null) on them. The
   * activity's own fields are nulled first, so these separate references are what still reach the
   * views.
   */
  private View fitmentClickView;
  private View obstructClickView;
  private View registerClickView;
  private View blueprintClickView;
  private View conditionerClickView;
  private View noiseClickView;
  private View tenementClickView;
  private View verifiedClickView;
  private View outerImageView;
  private View lobbyImageView;
  private View liftImageView;
  private View aisleImageView;
  private View exteriorImageView;
  private View choosePeopleClickView;
  private View fireControlClickView;

  @UiThread
  public ReportedIndeedAct_ViewBinding(ReportedIndeedAct target) {
    // Uses the window's decor view as root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportedIndeedAct_ViewBinding(final ReportedIndeedAct target, View source) {
    super(target, source);

    this.target = target;

    // Scratch holder reused for each clickable view. It takes the untyped lookup result, which is
    // then cast into the activity field, stored in the matching click-view field and given a
    // listener.
    View view;
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.tvFitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tvFitment'", TextView.class);
    // The quoted text is only a description used in the exception message when ll_fitment is
    // absent. castView then fails the same way if the view is not a CornerLinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_fitment, "field 'llFitment' and method 'onViewClicked'");
    target.llFitment = Utils.castView(view, R.id.ll_fitment, "field 'llFitment'", CornerLinearLayout.class);
    fitmentClickView = view;
    // DebouncingOnClickListener passes a click on only if no other debounced click has been
    // handled since its re-enable post last ran, so quick taps across any of these views reach
    // onViewClicked once. The handler receives the clicked view p0, the only thing that tells the
    // fifteen sources apart here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, remember and listen sequence repeats for each row from here. Each row
    // pairs a text view, bound without a listener, with a clickable layout.
    target.tvObstruct = Utils.findRequiredViewAsType(source, R.id.tv_obstruct, "field 'tvObstruct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_obstruct, "field 'llObstruct' and method 'onViewClicked'");
    target.llObstruct = Utils.castView(view, R.id.ll_obstruct, "field 'llObstruct'", CornerLinearLayout.class);
    obstructClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain EditText lookup; no text field gets a listener in this class.
    target.etRentPresent = Utils.findRequiredViewAsType(source, R.id.et_rent_present, "field 'etRentPresent'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = Utils.castView(view, R.id.ll_register, "field 'llRegister'", CornerLinearLayout.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBlueprint = Utils.findRequiredViewAsType(source, R.id.tv_blueprint, "field 'tvBlueprint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blueprint, "field 'llBlueprint' and method 'onViewClicked'");
    target.llBlueprint = Utils.castView(view, R.id.ll_blueprint, "field 'llBlueprint'", CornerLinearLayout.class);
    blueprintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConditioner = Utils.findRequiredViewAsType(source, R.id.tv_conditioner, "field 'tvConditioner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_conditioner, "field 'llConditioner' and method 'onViewClicked'");
    target.llConditioner = Utils.castView(view, R.id.ll_conditioner, "field 'llConditioner'", CornerLinearLayout.class);
    conditionerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoise = Utils.findRequiredViewAsType(source, R.id.tv_noise, "field 'tvNoise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_noise, "field 'llNoise' and method 'onViewClicked'");
    target.llNoise = Utils.castView(view, R.id.ll_noise, "field 'llNoise'", CornerLinearLayout.class);
    noiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTenement = Utils.findRequiredViewAsType(source, R.id.tv_tenement, "field 'tvTenement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tenement, "field 'llTenement' and method 'onViewClicked'");
    target.llTenement = Utils.castView(view, R.id.ll_tenement, "field 'llTenement'", CornerLinearLayout.class);
    tenementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verified, "field 'llVerified' and method 'onViewClicked'");
    target.llVerified = Utils.castView(view, R.id.ll_verified, "field 'llVerified'", CornerLinearLayout.class);
    verifiedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The image views from here use the same pattern, and each one forwards its click to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_outer, "field 'ivOuter' and method 'onViewClicked'");
    target.ivOuter = Utils.castView(view, R.id.iv_outer, "field 'ivOuter'", ImageView.class);
    outerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lobby, "field 'ivLobby' and method 'onViewClicked'");
    target.ivLobby = Utils.castView(view, R.id.iv_lobby, "field 'ivLobby'", ImageView.class);
    lobbyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lift, "field 'ivLift' and method 'onViewClicked'");
    target.ivLift = Utils.castView(view, R.id.iv_lift, "field 'ivLift'", ImageView.class);
    liftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aisle, "field 'ivAisle' and method 'onViewClicked'");
    target.ivAisle = Utils.castView(view, R.id.iv_aisle, "field 'ivAisle'", ImageView.class);
    aisleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvPhoto is only looked up; no adapter or listener is attached to it here.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_exterior, "field 'ivExterior' and method 'onViewClicked'");
    target.ivExterior = Utils.castView(view, R.id.iv_exterior, "field 'ivExterior'", ImageView.class);
    exteriorImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSubmit is bound without a click listener, so this class does not route its clicks to
    // onViewClicked.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Unlike the other rows, ll_choose_people is cast to a plain LinearLayout, so giving that id a
    // type that is not a LinearLayout makes this cast throw.
    view = Utils.findRequiredView(source, R.id.ll_choose_people, "field 'llChoosePeople' and method 'onViewClicked'");
    target.llChoosePeople = Utils.castView(view, R.id.ll_choose_people, "field 'llChoosePeople'", LinearLayout.class);
    choosePeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHint, tvName and tvFireControl are lookups only.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFireControl = Utils.findRequiredViewAsType(source, R.id.tv_fire_control, "field 'tvFireControl'", TextView.class);
    // Last clickable view; its reference goes into fireControlClickView so unbind can release it.
    view = Utils.findRequiredView(source, R.id.ll_fire_control, "field 'llFireControl' and method 'onViewClicked'");
    target.llFireControl = Utils.castView(view, R.id.ll_fire_control, "field 'llFireControl'", CornerLinearLayout.class);
    fireControlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final two lookups. Any field added to the activity's bound views needs a matching line here
    // and a null assignment in unbind.
    target.etToilet = Utils.findRequiredViewAsType(source, R.id.et_toilet, "field 'etToilet'", EditText.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", EditText.class);
  }

  /**
   * Clears the activity's 35 bound fields, then detaches the fifteen listeners, then lets the
   * superclass unbind.
   */
  @Override
  public void unbind() {
    ReportedIndeedAct target = this.target;
    // Reading target and nulling it first makes a repeated unbind throw here. Otherwise it would
    // call setOnClickListener on click-view fields that are already null and fail with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArea = null;
    target.etCard = null;
    target.etFloor = null;
    target.tvFitment = null;
    target.llFitment = null;
    target.tvObstruct = null;
    target.llObstruct = null;
    target.etRentPresent = null;
    target.tvRegister = null;
    target.llRegister = null;
    target.tvBlueprint = null;
    target.llBlueprint = null;
    target.tvConditioner = null;
    target.llConditioner = null;
    target.tvNoise = null;
    target.llNoise = null;
    target.tvTenement = null;
    target.llTenement = null;
    target.tvVerified = null;
    target.llVerified = null;
    target.etRemark = null;
    target.ivOuter = null;
    target.ivLobby = null;
    target.ivLift = null;
    target.ivAisle = null;
    target.rvPhoto = null;
    target.ivExterior = null;
    target.btnSubmit = null;
    target.llChoosePeople = null;
    target.tvHint = null;
    target.tvName = null;
    target.tvFireControl = null;
    target.llFireControl = null;
    target.etToilet = null;
    target.etTax = null;

    // Removing each listener drops the anonymous listener, which holds the captured target, so the
    // views no longer keep the activity reachable.
    fitmentClickView.setOnClickListener(null);
    fitmentClickView = null;
    obstructClickView.setOnClickListener(null);
    obstructClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    blueprintClickView.setOnClickListener(null);
    blueprintClickView = null;
    conditionerClickView.setOnClickListener(null);
    conditionerClickView = null;
    noiseClickView.setOnClickListener(null);
    noiseClickView = null;
    tenementClickView.setOnClickListener(null);
    tenementClickView = null;
    verifiedClickView.setOnClickListener(null);
    verifiedClickView = null;
    outerImageView.setOnClickListener(null);
    outerImageView = null;
    lobbyImageView.setOnClickListener(null);
    lobbyImageView = null;
    liftImageView.setOnClickListener(null);
    liftImageView = null;
    aisleImageView.setOnClickListener(null);
    aisleImageView = null;
    exteriorImageView.setOnClickListener(null);
    exteriorImageView = null;
    choosePeopleClickView.setOnClickListener(null);
    choosePeopleClickView = null;
    fireControlClickView.setOnClickListener(null);
    fireControlClickView = null;

    // The superclass unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
