/*
 * Binds the views of LookDetail2Act: the one-argument constructor takes the activity's window
 * decor view as the root, and the two-argument constructor first lets SimpleActivity_ViewBinding
 * bind its own views, then looks up each required view by id and writes it into the matching
 * public field. unbind reverses this by nulling every field and the stored target before the
 * superclass unbinds its part. The id list here must match the @BindView annotations on
 * LookDetail2Act and the views in its layout.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class LookDetail2Act_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; a null value marks this binding as already cleared.
     */
    private LookDetail2Act target;

    @UiThread
    public LookDetail2Act_ViewBinding(LookDetail2Act target) {
        // Uses the whole window as the search root, so every view in act_look_detail2 and the
        // toolbar area can be found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        LookDetail2Act target = this.target;
        // A second unbind call throws IllegalStateException, since the first one already cleared
        // the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, so any later unbind hits the check above
            // instead of repeating the work.
            this.target = null;
            target.tvAgentName = null;
            target.tvAgentCompany = null;
            target.tvAgentPhone = null;
            target.llAgent = null;
            target.tvApplyTime = null;
            target.tvLookTime = null;
            target.tvCustomerName = null;
            target.tvCustomerPhone = null;
            target.tvCustomerCompany = null;
            target.tvCustomerIndustry = null;
            target.tvCustomerArea = null;
            target.tvAreaRange = null;
            target.tvPriceRange = null;
            target.tvInteractive = null;
            target.tvTextIntro = null;
            target.tvHouseList = null;
            target.tvHuifcotent = null;
            target.llFollow = null;
            target.llRequire = null;
            target.linHuifcotent = null;
            target.tvVisitInfo = null;
            target.linHouseList = null;
            target.xiangqingLin = null;
            target.rvBuildInfo = null;
            target.imgGetlist = null;
            target.tvGetlist = null;
            // The superclass unbinds last, after this class has nulled its own fields.
            super.unbind();
        }
    }

    @UiThread
    public LookDetail2Act_ViewBinding(LookDetail2Act target, View source) {
        // The superclass binds its fields before this class, so they are already set when the
        // lookups below run.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails with an exception that includes the quoted field
        // description when the id is missing from the layout or the view has another type.
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        target.tvAgentCompany = Utils.findRequiredViewAsType(source, R.id.tv_agent_company, "field 'tvAgentCompany'", TextView.class);
        target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_phone, "field 'tvAgentPhone'", TextView.class);
        target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
        target.tvCustomerIndustry = Utils.findRequiredViewAsType(source, R.id.tv_customer_industry, "field 'tvCustomerIndustry'", TextView.class);
        target.tvCustomerArea = Utils.findRequiredViewAsType(source, R.id.tv_customer_area, "field 'tvCustomerArea'", TextView.class);
        target.tvAreaRange = Utils.findRequiredViewAsType(source, R.id.tv_area_range, "field 'tvAreaRange'", TextView.class);
        target.tvPriceRange = Utils.findRequiredViewAsType(source, R.id.tv_price_range, "field 'tvPriceRange'", TextView.class);
        target.tvInteractive = Utils.findRequiredViewAsType(source, R.id.tv_interactive, "field 'tvInteractive'", TextView.class);
        target.tvTextIntro = Utils.findRequiredViewAsType(source, R.id.tv_text_intro, "field 'tvTextIntro'", TextView.class);
        target.tvHouseList = Utils.findRequiredViewAsType(source, R.id.tv_house_list, "field 'tvHouseList'", TextView.class);
        target.tvHuifcotent = Utils.findRequiredViewAsType(source, R.id.tv_huifcotent, "field 'tvHuifcotent'", TextView.class);
        target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
        target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
        target.linHuifcotent = Utils.findRequiredViewAsType(source, R.id.lin_huifcotent, "field 'linHuifcotent'", LinearLayout.class);
        target.tvVisitInfo = Utils.findRequiredViewAsType(source, R.id.tv_visitInfo, "field 'tvVisitInfo'", TextView.class);
        target.linHouseList = Utils.findRequiredViewAsType(source, R.id.lin_house_list, "field 'linHouseList'", LinearLayout.class);
        target.xiangqingLin = Utils.findRequiredViewAsType(source, R.id.xiangqing_lin, "field 'xiangqingLin'", LinearLayout.class);
        target.rvBuildInfo = Utils.findRequiredViewAsType(source, R.id.rv_build_info, "field 'rvBuildInfo'", RecyclerView.class);
        target.imgGetlist = Utils.findRequiredViewAsType(source, R.id.img_getlist, "field 'imgGetlist'", ImageView.class);
        target.tvGetlist = Utils.findRequiredViewAsType(source, R.id.tv_getlist, "field 'tvGetlist'", TextView.class);
    }
}
