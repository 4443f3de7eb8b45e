/*
 * Binds the company detail activity's fourteen view fields to views found by id in the layout, and
 * nulls all of them on unbind.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AgentCompanyDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
    private AgentCompanyDetailAct target;

    @UiThread
    public AgentCompanyDetailAct_ViewBinding(AgentCompanyDetailAct target) {
        // The decor view is the root, so each id is resolved anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentCompanyDetailAct_ViewBinding(AgentCompanyDetailAct target, View source) {
        // The superclass binds the fields it owns first. This class then binds only the fields
        // declared on the detail activity.
        super(target, source);

        this.target = target;

        // Each required lookup fails immediately when the id is missing from the layout or the
        // view has another type, rather than leaving a null field for bindCompanyInfo to hit
        // later.
        target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.llChangeArea = Utils.findRequiredViewAsType(source, R.id.ll_change_area, "field 'llChangeArea'", LinearLayout.class);
        target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", TextView.class);
        target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The field shares its name with the CollapsingToolbarLayout class, so the class here is
        // resolved through the import.
        target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AgentCompanyDetailAct target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a failure while clearing still leaves this
        // binding marked as unbound.
        this.target = null;

        // Every field bound in the constructor is nulled here. A new field added above needs a
        // matching line in this list.
        target.ivCompanyIcon = null;
        target.tvCompanyName = null;
        target.tvWeb = null;
        target.rlTitle = null;
        target.tvProvince = null;
        target.llChangeArea = null;
        target.llBusiness = null;
        target.tvBusiness = null;
        target.tvCompanyIntroduce = null;
        target.llIntroduce = null;
        target.tvTitle = null;
        target.CollapsingToolbarLayout = null;
        target.appBar = null;
        target.vp = null;

        // Clears the superclass's own bindings after this class's fields are released.
        super.unbind();
    }
}
