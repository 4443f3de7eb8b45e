/*
 * Looks up every view BuildDetailAct needs in its layout and stores each one in the matching
 * activity field, then clears them all again on unbind. The one-argument constructor uses the
 * activity window's decor view as the root and hands off to the two-argument one. That constructor
 * first lets SimpleActivity_ViewBinding bind the base-class fields and only then fills the
 * subclass fields. Every lookup is required and typed, so a missing id or a view of another class
 * fails at bind time. unbind may run only once, with the saved target acting as the guard.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public class BuildDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
    private BuildDetailAct target6;

    /**
     * Convenience constructor that uses the whole decor view of the activity window as the search
     * root.
     */
    @UiThread
    public BuildDetailAct_ViewBinding(BuildDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        BuildDetailAct target6 = this.target6;
        // A second call finds target6 already null and throws, so bindings can be cleared only
        // once.
        if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target6 = null;

        // The fields cleared here must match those assigned in the two-argument constructor. A
        // field bound there but left out here keeps its view after unbind.
        target6.banner = null;
        target6.tvNumIndicator = null;
        target6.tvTitleName = null;
        target6.rvHouse = null;
        target6.CollapsingToolbarLayout = null;
        target6.tvTitle2 = null;
        target6.appBar = null;
        target6.toolBar2 = null;
        target6.tvBuildHousePrice = null;
        target6.tvBuildHouseArea = null;
        target6.tvForRent = null;
        target6.tvBuildProvence = null;
        target6.tvBuildShangquan = null;
        target6.tvBuildAddress = null;
        target6.tvTime = null;
        target6.rlNavi = null;
        target6.llMoreHouse = null;
        target6.llRentType = null;
        target6.llHouseList = null;
        target6.tvType = null;
        target6.tvSuper = null;
        target6.tvLabel1 = null;
        target6.tvLabel2 = null;
        target6.tvChangeName = null;
        target6.tvHouseList = null;
        target6.rvWork = null;
        target6.nestedScrollView = null;
        target6.rl_back2 = null;
        target6.rl_back = null;
        target6.jgeTv = null;
        target6.mjTv = null;
        target6.qysTv = null;
        target6.sqTv = null;
        target6.dzsTv = null;
        target6.comTab = null;

        target6.liLpjj = null;
        target6.liFyld = null;
        target6.liFyld2 = null;
        target6.lifyenterprise = null;


        target6.llBuildName = null;
        target6.tvBuildName = null;
        target6.tvTotalFloor = null;
        target6.tvBuildArea = null;
        target6.tvHeight = null;
        target6.tvDeveloper = null;
        target6.tvProperty = null;
        target6.tvDescription = null;
        target6.tvEnterprise=null;
        target6.tvDescriptionjj=null;
        super.unbind();
    }

    @UiThread
    public BuildDetailAct_ViewBinding(BuildDetailAct target, View source) {
        // The parent constructor runs first and binds the base-class fields from the same source
        // view before any BuildDetailAct field is set.
        super(target, source);

        // The target is saved so that unbind later clears this same instance.
        this.target6 = target;

        // Each findRequiredViewAsType call both looks up the id and casts the view to the given
        // class. A missing id or a different view class throws with the quoted field name, so the
        // layout must provide every one of these views.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", RecyclerView.class);
        target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar2, "field 'toolBar2'", RelativeLayout.class);
        target.tvBuildHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_build_house_price, "field 'tvBuildHousePrice'", TextView.class);
        target.tvBuildHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_build_house_area, "field 'tvBuildHouseArea'", TextView.class);
        target.tvForRent = Utils.findRequiredViewAsType(source, R.id.tv_for_rent, "field 'tvForRent'", TextView.class);
        target.tvBuildProvence = Utils.findRequiredViewAsType(source, R.id.tv_build_provence, "field 'tvBuildProvence'", TextView.class);
        target.tvBuildShangquan = Utils.findRequiredViewAsType(source, R.id.tv_build_shangquan, "field 'tvBuildShangquan'", TextView.class);
        target.tvBuildAddress = Utils.findRequiredViewAsType(source, R.id.tv_build_address, "field 'tvBuildAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlNavi = Utils.findRequiredViewAsType(source, R.id.rl_navi, "field 'rlNavi'", RelativeLayout.class);
        // llMoreHouse is bound as a Button, so the ll_more_house view in the layout has to be a
        // Button or a subclass of it.
        target.llMoreHouse = Utils.findRequiredViewAsType(source, R.id.ll_more_house, "field 'llMoreHouse'", Button.class);
        target.llRentType = Utils.findRequiredViewAsType(source, R.id.ll_rent_type, "field 'llRentType'", LinearLayout.class);
        target.llHouseList = Utils.findRequiredViewAsType(source, R.id.ll_house_list, "field 'llHouseList'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // tvSuper, tvLabel1 and tvLabel2 are typed as CornerTextView, so those ids must resolve to
        // that custom widget rather than a plain TextView.
        target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tv_super, "field 'tvSuper'", CornerTextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", CornerTextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", CornerTextView.class);
        target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
        target.tvHouseList = Utils.findRequiredViewAsType(source, R.id.tv_house_list, "field 'tvHouseList'", TextView.class);
        target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
        // The id is nestedscrollview in lower case while the field is nestedScrollView. Only the
        // id has to exist in the layout; the quoted string is used just for the error message.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.rl_back2 = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.jgeTv = Utils.findRequiredViewAsType(source, R.id.jge_tv, "field 'jgeTv'", TextView.class);
        target.mjTv = Utils.findRequiredViewAsType(source, R.id.mj_tv, "field 'mjTv'", TextView.class);
        target.qysTv = Utils.findRequiredViewAsType(source, R.id.qys_tv, "field 'qysTv'", TextView.class);
        target.sqTv = Utils.findRequiredViewAsType(source, R.id.sq_tv, "field 'sqTv'", TextView.class);
        target.dzsTv = Utils.findRequiredViewAsType(source, R.id.dzs_tv, "field 'dzsTv'", TextView.class);
        // comTab is bound as the CommonTabLayout from com.flyco.tablayout, so the com_tab view
        // must be that widget.
        target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
        // These four containers use ids without underscores, unlike most ids bound here. The ids
        // must still match the layout exactly.
        target.liLpjj = Utils.findRequiredViewAsType(source, R.id.lilpjj, "field 'liLpjj'", LinearLayout.class);
        target.liFyld = Utils.findRequiredViewAsType(source, R.id.lifyld, "field 'liFyld'", LinearLayout.class);
        target.liFyld2 = Utils.findRequiredViewAsType(source, R.id.lifyld2, "field 'liFyld2'", LinearLayout.class);
        target.lifyenterprise    = Utils.findRequiredViewAsType(source, R.id.lifyenterprise, "field 'lifyenterprise'", LinearLayout.class);

        // The remaining fields are required like all the others, so each of these ids must also be
        // present in the layout that BuildDetailAct inflates.
        target.llBuildName = Utils.findRequiredViewAsType(source, R.id.ll_build_name, "field 'llBuildName'", LinearLayout.class);
        target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
        target.tvTotalFloor = Utils.findRequiredViewAsType(source, R.id.tv_total_floor, "field 'tvTotalFloor'", TextView.class);
        target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvBuildArea'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tvDeveloper'", TextView.class);
        target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
        target.tvDescriptionjj = Utils.findRequiredViewAsType(source, R.id.tv_descriptionjj, "field 'tvDescriptionjj'", TextView.class);


    }
}
