/*
 * Binds the views of an AgentBuildDetailAct2 screen to that activity's fields, and later releases
 * them. The two-argument constructor first runs the SimpleActivity_ViewBinding superclass
 * constructor. It then stores the target and looks up each view by resource id under the given
 * root, casting it to the listed class and assigning it to the matching field. The one-argument
 * constructor uses the activity window's decor view as that root. unbind reverses this: it clears
 * the stored activity, nulls every field set here, and then calls the superclass. Both
 * constructors are marked for the UI thread.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class AgentBuildDetailAct2_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * The bound activity. It is non-null from construction until unbind, and its null state is what
   * marks this binding as already cleared.
   */
  private AgentBuildDetailAct2 activity;

  /**
   * Entry point for an activity. The search root is the whole window's decor view, so each
   * required id can sit anywhere in the activity's content. The content view must already be in
   * place, or the required lookups cannot find their views.
   */
  @UiThread
  public AgentBuildDetailAct2_ViewBinding(AgentBuildDetailAct2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Drops the activity's references to the views bound below. A second call throws
   * IllegalStateException, because the first call has already set the stored activity to null.
   */
  @Override
  public void unbind() {
    // The activity is copied to a local so the field can be cleared first while the same
    // activity's view fields are still reachable.
    AgentBuildDetailAct2 activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity is cleared before the view fields, so any repeated unbind fails at the check
    // above.
    this.activity = null;
    // Every field assigned in the two-argument constructor is nulled here. A field added there
    // must be added here too, or the activity keeps pointing at the old view.
    activity.banner = null;
    activity.tvNumIndicator = null;
    activity.tvTitleName = null;
    activity.rvHouse = null;
    activity.rvBuildInfo = null;
    activity.ivBack = null;
    activity.imgBannerBac = null;
    activity.linCheckAllbuild = null;
    activity.linBuildList = null;
    activity.CollapsingToolbarLayout = null;
    activity.tvTitle2 = null;
    activity.appBar = null;
    activity.toolBar2 = null;
    activity.rlBack3 = null;
    activity.tvBuildHousePrice = null;
    activity.tvBuildHouseArea = null;
    activity.tvForRent = null;
    activity.tvBuildProvence = null;
    activity.tvBuildShangquan = null;
    activity.tvBuildAddress = null;
    activity.tvTime = null;
    activity.rlNavi = null;
    activity.llMoreHouse = null;
    activity.llRentType = null;
    activity.llHouseList = null;
    activity.tvType = null;
    activity.typeTagIcon = null;
    activity.typeTagIconLin = null;
    activity.tvSuper = null;
    activity.tvLabel1 = null;
    activity.tvLabel2 = null;
    activity.linAlltag = null;
    activity.tvChangeName = null;
    activity.tvHouseList = null;
    activity.rvWork = null;
    activity.nestedScrollView = null;
    activity.rl_back2 = null;
    activity.jgeTv = null;
    activity.mjTv = null;
    activity.qysTv = null;
    activity.sqTv = null;
    activity.dzsTv = null;
    activity.comTab = null;
    activity.liLpjj = null;
    activity.liFyld = null;
    activity.liFyld2 = null;
    activity.lifyenterprise = null;
    activity.llBuildName = null;
    activity.tvBuildName = null;
    activity.tvTotalFloor = null;
    activity.tvBuildArea = null;
    activity.tvHeight = null;
    activity.tvDeveloper = null;
    activity.tvProperty = null;
    activity.tvDescription = null;
    activity.tvEnterprise = null;
    activity.tvDescriptionjj = null;

    // Superclass cleanup runs last, after this class's own fields are released. This is the
    // reverse of construction, where the superclass binds first.
    super.unbind();
  }

  /**
   * Binds against any root view. Each lookup uses ButterKnife's findRequiredViewAsType, which
   * throws IllegalStateException if the id is not found under source or the view is not of the
   * given class. The quoted string names the field in that error message, so one missing or
   * mistyped view aborts the whole constructor.
   */
  @UiThread
  public AgentBuildDetailAct2_ViewBinding(AgentBuildDetailAct2 target, View source) {
    // Superclass binding runs before anything in this class, so a failure there leaves
    // this.activity unset.
    super(target, source);

    // Recorded for unbind, which uses it both as the object to clear and as the flag that binding
    // is still live.
    this.activity = target;

    // The field names and id names often differ in spelling, for example tvNumIndicator bound from
    // tv_numIndicator. Only the R.id value decides which view is fetched.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", RecyclerView.class);
    target.rvBuildInfo = Utils.findRequiredViewAsType(source, R.id.rv_build_info, "field 'rvBuildInfo'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.imgBannerBac = Utils.findRequiredViewAsType(source, R.id.img_banner_bac, "field 'imgBannerBac'", ImageView.class);
    target.linCheckAllbuild = Utils.findRequiredViewAsType(source, R.id.lin_check_allbuild, "field 'linCheckAllbuild'", LinearLayout.class);
    // linBuildList is fetched as a RelativeLayout, although the neighbouring linCheckAllbuild is a
    // LinearLayout. Both the layout's view and the activity's field type must accept the class
    // given here.
    target.linBuildList = Utils.findRequiredViewAsType(source, R.id.lin_build_list, "field 'linBuildList'", RelativeLayout.class);
    // The field, the id and the class passed as the type all carry the name
    // CollapsingToolbarLayout.
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar2, "field 'toolBar2'", RelativeLayout.class);
    target.rlBack3 = Utils.findRequiredViewAsType(source, R.id.rl_back3, "field 'rlBack3'", RelativeLayout.class);
    target.tvBuildHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_build_house_price, "field 'tvBuildHousePrice'", TextView.class);
    target.tvBuildHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_build_house_area, "field 'tvBuildHouseArea'", TextView.class);
    target.tvForRent = Utils.findRequiredViewAsType(source, R.id.tv_for_rent, "field 'tvForRent'", TextView.class);
    target.tvBuildProvence = Utils.findRequiredViewAsType(source, R.id.tv_build_provence, "field 'tvBuildProvence'", TextView.class);
    target.tvBuildShangquan = Utils.findRequiredViewAsType(source, R.id.tv_build_shangquan, "field 'tvBuildShangquan'", TextView.class);
    target.tvBuildAddress = Utils.findRequiredViewAsType(source, R.id.tv_build_address, "field 'tvBuildAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlNavi = Utils.findRequiredViewAsType(source, R.id.rl_navi, "field 'rlNavi'", RelativeLayout.class);
    // llMoreHouse is looked up as a Button, so the view at ll_more_house must be a Button or a
    // subclass of it.
    target.llMoreHouse = Utils.findRequiredViewAsType(source, R.id.ll_more_house, "field 'llMoreHouse'", Button.class);
    target.llRentType = Utils.findRequiredViewAsType(source, R.id.ll_rent_type, "field 'llRentType'", LinearLayout.class);
    target.llHouseList = Utils.findRequiredViewAsType(source, R.id.ll_house_list, "field 'llHouseList'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.typeTagIcon = Utils.findRequiredViewAsType(source, R.id.type_tag_icon, "field 'typeTagIcon'", ImageView.class);
    target.typeTagIconLin = Utils.findRequiredViewAsType(source, R.id.type_tag_icon_lin, "field 'typeTagIconLin'", LinearLayout.class);
    // These three label fields require the app's CornerTextView. A plain TextView at these ids
    // would fail the type check.
    target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tv_super, "field 'tvSuper'", CornerTextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", CornerTextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", CornerTextView.class);
    target.linAlltag = Utils.findRequiredViewAsType(source, R.id.lin_alltag, "field 'linAlltag'", LinearLayout.class);
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    target.tvHouseList = Utils.findRequiredViewAsType(source, R.id.tv_house_list, "field 'tvHouseList'", TextView.class);
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    // The field is nestedScrollView, but the id is the all-lowercase nestedscrollview. Renaming
    // either side must keep this pairing intact.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_back2 = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
    target.jgeTv = Utils.findRequiredViewAsType(source, R.id.jge_tv, "field 'jgeTv'", TextView.class);
    target.mjTv = Utils.findRequiredViewAsType(source, R.id.mj_tv, "field 'mjTv'", TextView.class);
    target.qysTv = Utils.findRequiredViewAsType(source, R.id.qys_tv, "field 'qysTv'", TextView.class);
    target.sqTv = Utils.findRequiredViewAsType(source, R.id.sq_tv, "field 'sqTv'", TextView.class);
    target.dzsTv = Utils.findRequiredViewAsType(source, R.id.dzs_tv, "field 'dzsTv'", TextView.class);
    // comTab must be a CommonTabLayout from the tab layout library imported above.
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    // This field and the next three map to ids lilpjj, lifyld, lifyld2 and lifyenterprise, which
    // have no underscores, unlike most ids here.
    target.liLpjj = Utils.findRequiredViewAsType(source, R.id.lilpjj, "field 'liLpjj'", LinearLayout.class);
    target.liFyld = Utils.findRequiredViewAsType(source, R.id.lifyld, "field 'liFyld'", LinearLayout.class);
    target.liFyld2 = Utils.findRequiredViewAsType(source, R.id.lifyld2, "field 'liFyld2'", LinearLayout.class);
    target.lifyenterprise = Utils.findRequiredViewAsType(source, R.id.lifyenterprise, "field 'lifyenterprise'", LinearLayout.class);
    target.llBuildName = Utils.findRequiredViewAsType(source, R.id.ll_build_name, "field 'llBuildName'", LinearLayout.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvTotalFloor = Utils.findRequiredViewAsType(source, R.id.tv_total_floor, "field 'tvTotalFloor'", TextView.class);
    target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvBuildArea'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tvDeveloper'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    // This is the last lookup. Once it returns, every field that unbind clears holds a view.
    target.tvDescriptionjj = Utils.findRequiredViewAsType(source, R.id.tv_descriptionjj, "field 'tvDescriptionjj'", TextView.class);
  }
}
