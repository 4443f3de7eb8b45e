/*
 * Fills the eight TextView fields of an AgentHouseDetail2Act.SurveyHolder from one row view, and
 * nulls all of them again on unbind. The constructor and unbind must be kept in step: any field
 * bound here has to be cleared there too, or the holder keeps a reference to the view after
 * unbinding.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;

public class AgentHouseDetail2Act$SurveyHolder_ViewBinding implements Unbinder {
    private AgentHouseDetail2Act.SurveyHolder target;

    @UiThread
    public AgentHouseDetail2Act$SurveyHolder_ViewBinding(AgentHouseDetail2Act.SurveyHolder surveyHolder, View view) {
        this.target = surveyHolder;
        // Each lookup throws if its id is absent from the row layout or if the view is not a
        // TextView, so a layout missing any one of these ids fails at bind time rather than later.
        surveyHolder.tvEarlier = Utils.findRequiredViewAsType(view, R.id.tv_earlier, "field 'tvEarlier'", TextView.class);
        surveyHolder.tvShortTime = Utils.findRequiredViewAsType(view, R.id.tv_short_time, "field 'tvShortTime'", TextView.class);
        surveyHolder.tvAreaInfo = Utils.findRequiredViewAsType(view, R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
        surveyHolder.tvPriceAdvantage = Utils.findRequiredViewAsType(view, R.id.tv_price_advantage, "field 'tvPriceAdvantage'", TextView.class);
        surveyHolder.tvRenovateSituation = Utils.findRequiredViewAsType(view, R.id.tv_renovate_situation, "field 'tvRenovateSituation'", TextView.class);
        surveyHolder.tvFreeTime = Utils.findRequiredViewAsType(view, R.id.tv_free_time, "field 'tvFreeTime'", TextView.class);
        surveyHolder.tvAppointmentTime = Utils.findRequiredViewAsType(view, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
        surveyHolder.tvTransport = Utils.findRequiredViewAsType(view, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentHouseDetail2Act.SurveyHolder surveyHolder = this.target;
        if (surveyHolder != null) {
            // Clearing target first is what makes a second unbind fall through to the exception.
            // The fields are then nulled in the same order they were bound.
            this.target = null;
            surveyHolder.tvEarlier = null;
            surveyHolder.tvShortTime = null;
            surveyHolder.tvAreaInfo = null;
            surveyHolder.tvPriceAdvantage = null;
            surveyHolder.tvRenovateSituation = null;
            surveyHolder.tvFreeTime = null;
            surveyHolder.tvAppointmentTime = null;
            surveyHolder.tvTransport = null;
            return;
        }
        // Thrown on a repeated unbind, after target has already been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
