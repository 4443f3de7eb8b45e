/*
 * Binds the views of an AgentBuildDetailAct screen to that activity's fields, and later releases
 * them. It follows the same pattern as the AgentBuildDetailAct2 binding but covers a smaller set
 * of fields. It has no rvBuildInfo, imgBannerBac, linCheckAllbuild, linBuildList, rlBack3,
 * typeTagIcon, typeTagIconLin or linAlltag. The superclass constructor runs first, then each
 * required view is fetched by id and cast into its field. unbind clears the stored activity, nulls
 * the same fields, and finishes with the superclass.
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

public class AgentBuildDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * The bound activity. While it is non-null the binding is live, and unbind relies on its null
   * state to refuse a second call.
   */
  private AgentBuildDetailAct activity;

  /**
   * Entry point for an activity. It searches the window's decor view, so the layout must already
   * be set on the activity for the required lookups to succeed.
   */
  @UiThread
  public AgentBuildDetailAct_ViewBinding(AgentBuildDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Releases the views bound below so the activity stops referring to them. A repeated call throws
   * IllegalStateException instead of clearing anything again.
   */
  @Override
  public void unbind() {
    // The activity is held in a local so the field can be cleared up front while the activity's
    // view fields are still reachable.
    AgentBuildDetailAct activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity is cleared before the view fields, so a later unbind always fails at the null
    // check.
    this.activity = null;
    // This list must match the assignments in the two-argument constructor exactly. Any field
    // bound there but missed here stays referenced after unbind.
    activity.banner = null;
    activity.tvNumIndicator = null;
    activity.tvTitleName = null;
    activity.rvHouse = null;
    activity.ivBack = null;
    activity.CollapsingToolbarLayout = null;
    activity.tvTitle2 = null;
    activity.appBar = null;
    activity.toolBar2 = null;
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
    activity.tvSuper = null;
    activity.tvLabel1 = null;
    activity.tvLabel2 = null;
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

    // The superclass unbinds after this class's fields are cleared. This mirrors construction,
    // where the superclass binds before them.
    super.unbind();
  }

  /**
   * Binds against any root view. Each findRequiredViewAsType call throws IllegalStateException,
   * with the quoted field name in the message, if the id is absent under source or the view is not
   * of the listed class.
   */
  @UiThread
  public AgentBuildDetailAct_ViewBinding(AgentBuildDetailAct target, View source) {
    // The superclass binds first, so a failure there means no field below is touched.
    super(target, source);

    // Stored for unbind to clear and to check against.
    this.activity = target;

    // Only the R.id constant selects the view. The string argument just labels the field in error
    // messages.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Unlike the AgentBuildDetailAct2 binding, rv_build_info is not looked up here, so this layout
    // need not contain it.
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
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
    // llMoreHouse is fetched as a Button, so the view at ll_more_house must be a Button or one of
    // its subclasses.
    target.llMoreHouse = Utils.findRequiredViewAsType(source, R.id.ll_more_house, "field 'llMoreHouse'", Button.class);
    target.llRentType = Utils.findRequiredViewAsType(source, R.id.ll_rent_type, "field 'llRentType'", LinearLayout.class);
    target.llHouseList = Utils.findRequiredViewAsType(source, R.id.ll_house_list, "field 'llHouseList'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // These three label fields require the app's CornerTextView. A plain TextView at these ids
    // would fail the cast check.
    target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tv_super, "field 'tvSuper'", CornerTextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", CornerTextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", CornerTextView.class);
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    target.tvHouseList = Utils.findRequiredViewAsType(source, R.id.tv_house_list, "field 'tvHouseList'", TextView.class);
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    // The field nestedScrollView pairs with the all-lowercase id nestedscrollview. Both sides must
    // change together.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_back2 = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
    target.jgeTv = Utils.findRequiredViewAsType(source, R.id.jge_tv, "field 'jgeTv'", TextView.class);
    target.mjTv = Utils.findRequiredViewAsType(source, R.id.mj_tv, "field 'mjTv'", TextView.class);
    target.qysTv = Utils.findRequiredViewAsType(source, R.id.qys_tv, "field 'qysTv'", TextView.class);
    target.sqTv = Utils.findRequiredViewAsType(source, R.id.sq_tv, "field 'sqTv'", TextView.class);
    target.dzsTv = Utils.findRequiredViewAsType(source, R.id.dzs_tv, "field 'dzsTv'", TextView.class);
    // comTab must be a CommonTabLayout, the tab view class imported above.
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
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
    // This is the final lookup. After it, every field that unbind nulls has been assigned.
    target.tvDescriptionjj = Utils.findRequiredViewAsType(source, R.id.tv_descriptionjj, "field 'tvDescriptionjj'", TextView.class);
  }
}
