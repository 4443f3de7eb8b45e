/*
 * Connects AgentHouseDetailAct.SurveyHolder to the survey layout. The constructor looks up eight
 * text views under source and assigns each to the matching holder field. unbind drops every one of
 * those references, and then the holder itself, so the views can be released with their layout.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;

public class AgentHouseDetailAct$SurveyHolder_ViewBinding implements Unbinder {
  private AgentHouseDetailAct.SurveyHolder target;

  @UiThread
  public AgentHouseDetailAct$SurveyHolder_ViewBinding(AgentHouseDetailAct.SurveyHolder target,
      View source) {
    this.target = target;

    // Each of the eight lookups throws IllegalStateException naming its field if the id is absent
    // or the view is not a TextView, so the layout must contain all eight ids or construction
    // stops at the first missing one.
    target.tvEarlier = Utils.findRequiredViewAsType(source, R.id.tv_earlier, "field 'tvEarlier'", TextView.class);
    target.tvShortTime = Utils.findRequiredViewAsType(source, R.id.tv_short_time, "field 'tvShortTime'", TextView.class);
    target.tvAreaInfo = Utils.findRequiredViewAsType(source, R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
    target.tvPriceAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_price_advantage, "field 'tvPriceAdvantage'", TextView.class);
    target.tvRenovateSituation = Utils.findRequiredViewAsType(source, R.id.tv_renovate_situation, "field 'tvRenovateSituation'", TextView.class);
    target.tvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_free_time, "field 'tvFreeTime'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHouseDetailAct.SurveyHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time fails here rather than
    // touching an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order, so the holder keeps no
    // reference to the inflated views.
    target.tvEarlier = null;
    target.tvShortTime = null;
    target.tvAreaInfo = null;
    target.tvPriceAdvantage = null;
    target.tvRenovateSituation = null;
    target.tvFreeTime = null;
    target.tvAppointmentTime = null;
    target.tvTransport = null;
  }
}
