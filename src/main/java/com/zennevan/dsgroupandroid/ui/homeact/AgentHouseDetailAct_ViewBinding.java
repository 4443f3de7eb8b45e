/*
 * Binds the views of an activity's layout to that activity's fields, wires three clickable views
 * to its onViewClicked handler, and later undoes all of it in unbind. The constructor looks up
 * each id under a source view. Each view must exist and be of the declared class, and it is stored
 * on the target. The binding keeps the target and the three clicked views, so that unbind can null
 * the target's fields, detach the listeners and then let the superclass clear its own part. unbind
 * works once per binding.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

public class AgentHouseDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private AgentHouseDetailAct target;

  /**
   * The raw views that got click listeners, kept here because unbind nulls the target's typed
   * fields before it detaches the listeners.
   */
  private View viewIvRight2;

  private View viewLlLook;

  private View viewLlConsult;

  @UiThread
  public AgentHouseDetailAct_ViewBinding(AgentHouseDetailAct target) {
    // Uses the activity's window decor view as the search root, so every id below must already be
    // in the inflated window; called before the content view is set, the first required lookup
    // would throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentHouseDetailAct_ViewBinding(final AgentHouseDetailAct target, View source) {
    // The superclass binds first, and it is cleared last in unbind, so its bindings exist for the
    // whole life of this one.
    super(target, source);

    this.target = target;

    // Reused for the three views that need both a typed field and a click listener.
    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.liLpjj = Utils.findRequiredViewAsType(source, R.id.lilpjj, "field 'liLpjj'", LinearLayout.class);
    target.liFyld = Utils.findRequiredViewAsType(source, R.id.lifyld, "field 'liFyld'", LinearLayout.class);
    target.liNotice = Utils.findRequiredViewAsType(source, R.id.li_notice, "field 'liNotice'", LinearLayout.class);
    target.liFyld2 = Utils.findRequiredViewAsType(source, R.id.lifyld2, "field 'liFyld2'", LinearLayout.class);
    target.tvDescriptionjj = Utils.findRequiredViewAsType(source, R.id.tv_descriptionjj, "field 'tvDescriptionjj'", TextView.class);
    target.liJfbz = Utils.findRequiredViewAsType(source, R.id.li_jfbz, "field 'liJfbz'", LinearLayout.class);
    target.tvJfbz = Utils.findRequiredViewAsType(source, R.id.tv_jfbz, "field 'tvJfbz'", TextView.class);
    target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar2, "field 'toolBar2'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_back2 = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // Done in two steps: the plain View is kept for the listener and for unbind, and castView then
    // checks its class for the typed field; the description also names the handler, so a
    // missing-view error mentions both.
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    viewIvRight2 = view;
    // The debouncing listener drops repeat clicks fired in quick succession, so a fast double tap
    // reaches onViewClicked once; all three listeners call the same handler, which can tell them
    // apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_more_pic = Utils.findRequiredViewAsType(source, R.id.tv_more_pic, "field 'tv_more_pic'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicatorss, "field 'tvNumIndicator'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tvDeveloper'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvShortestLeft = Utils.findRequiredViewAsType(source, R.id.tv_shortest_left, "field 'tvShortestLeft'", TextView.class);
    target.tvShortestRight = Utils.findRequiredViewAsType(source, R.id.tv_shortest_right, "field 'tvShortestRight'", TextView.class);
    target.tvRentFreeRight = Utils.findRequiredViewAsType(source, R.id.tv_rent_free_right, "field 'tvRentFreeRight'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvOrientationName = Utils.findRequiredViewAsType(source, R.id.tv_orientation_name, "field 'tvOrientationName'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvRenovation = Utils.findRequiredViewAsType(source, R.id.tv_renovation, "field 'tvRenovation'", TextView.class);
    target.ivHousePic = Utils.findRequiredViewAsType(source, R.id.iv_house_pic, "field 'ivHousePic'", ImageView.class);
    target.llHousePic = Utils.findRequiredViewAsType(source, R.id.ll_house_pic, "field 'llHousePic'", LinearLayout.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    // These two require the layout to declare the CornerTextView class at these ids; a plain
    // TextView there fails the class check and the constructor throws.
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", CornerTextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", CornerTextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_detail, "field 'tvDeliveryDetail'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // Same two-step pattern as ivRight2; the saved view is needed later to remove this listener.
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
    target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    viewLlLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third and last clickable view, routed to the same handler as the other two.
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    viewLlConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llKey = Utils.findRequiredViewAsType(source, R.id.ll_key, "field 'llKey'", LinearLayout.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvTotalFloor = Utils.findRequiredViewAsType(source, R.id.tv_total_floor, "field 'tvTotalFloor'", TextView.class);
    target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvBuildArea'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tv_super, "field 'tvSuper'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // If any lookup above throws, the constructor never returns a binding, so the fields already
    // set on the target are not cleared by any unbind.
    target.rvAgentFunction = Utils.findRequiredViewAsType(source, R.id.rv_agent_function, "field 'rvAgentFunction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled at once while the rest of the method still reaches the
    // activity.
    AgentHouseDetailAct target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds the view tree; these fields
    // must not be used after unbind.
    target.comTab = null;
    target.liLpjj = null;
    target.liFyld = null;
    target.liNotice = null;
    target.liFyld2 = null;
    target.tvDescriptionjj = null;
    target.liJfbz = null;
    target.tvJfbz = null;
    target.toolBar2 = null;
    target.nestedScrollView = null;
    target.rl_back2 = null;
    target.iv_back = null;
    target.ivRight = null;
    target.tvTitle2 = null;
    target.ivRight2 = null;
    target.tv_more_pic = null;
    target.banner = null;
    target.viewPager = null;
    target.guideGroup = null;
    target.tvNumIndicator = null;
    target.tvTotalPrice = null;
    target.tvUnitPrice = null;
    target.tvUnit = null;
    target.tvHeight = null;
    target.tvProperty = null;
    target.tvDeveloper = null;
    target.tvDescription = null;
    target.tvShortestLeft = null;
    target.tvShortestRight = null;
    target.tvRentFreeRight = null;
    target.tvOrientation = null;
    target.tvOrientationName = null;
    target.llBottom = null;
    target.tvHouseName = null;
    target.tvStation = null;
    target.tvStationName = null;
    target.tvRenovation = null;
    target.ivHousePic = null;
    target.llHousePic = null;
    target.tvHouseAddress = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvDelivery = null;
    target.tvDeliveryDetail = null;
    target.tvNotice = null;
    target.llLook = null;
    target.llConsult = null;
    target.llKey = null;
    target.tvLookNum = null;
    target.tvBuildName = null;
    target.tvTotalFloor = null;
    target.tvBuildArea = null;
    target.tvLook = null;
    target.tvKey = null;
    target.tvSuper = null;
    target.tvType = null;
    target.rvAgentFunction = null;

    // Listeners are removed through the saved views because the target's fields are already null;
    // left in place, the anonymous listeners would keep the activity reachable from those views.
    viewIvRight2.setOnClickListener(null);
    viewIvRight2 = null;
    viewLlLook.setOnClickListener(null);
    viewLlLook = null;
    viewLlConsult.setOnClickListener(null);
    viewLlConsult = null;

    // The superclass is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
