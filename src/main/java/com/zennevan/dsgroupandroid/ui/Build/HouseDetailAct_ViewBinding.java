/*
 * Binds the detail screen's views into HouseDetailAct's fields and wires four of them to the
 * activity's click handler. The constructor first lets SimpleActivity_ViewBinding bind its own
 * fields, then looks up each id under the given root; every lookup is required, so a missing id or
 * a view of another class stops binding with an exception. The four clickable views are kept here
 * as well as in the activity, so that unbind can detach their listeners. unbind clears the
 * activity's fields, detaches those listeners and only then hands over to the base class; it may
 * run once per binding.
 */
package com.zennevan.dsgroupandroid.ui.Build;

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

public class HouseDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null value here marks the
   * binding as already cleared.
   */
  private HouseDetailAct target;

  /**
   * Raw view handle kept only so unbind can remove the click listener; the typed field on the
   * activity is nulled separately.
   */
  private View ivRightView;

  private View ivRight2View;

  private View llConsultView;

  private View llAppointmentView;

  @UiThread
  public HouseDetailAct_ViewBinding(HouseDetailAct target) {
    // Searches the whole window hierarchy from the decor view, so the layout must already be set
    // on the window or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailAct_ViewBinding(final HouseDetailAct target, View source) {
    // The base binding runs first, so its fields are filled before any of this class's lookups
    // run.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field in the quoted string
    // when the id is absent or the view cannot be cast to the given class.
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.liLpjj = Utils.findRequiredViewAsType(source, R.id.lilpjj, "field 'liLpjj'", LinearLayout.class);
    target.liFyld = Utils.findRequiredViewAsType(source, R.id.lifyld, "field 'liFyld'", LinearLayout.class);
    target.liNotice = Utils.findRequiredViewAsType(source, R.id.li_notice, "field 'liNotice'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.liFyld2 = Utils.findRequiredViewAsType(source, R.id.lifyld2, "field 'liFyld2'", LinearLayout.class);
    target.tvDescriptionjj = Utils.findRequiredViewAsType(source, R.id.tv_descriptionjj, "field 'tvDescriptionjj'", TextView.class);
    target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar2, "field 'toolBar2'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_back2 = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
    // One local is reused for each clickable view: it is fetched untyped, cast into the activity
    // field, stored in this class for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has reset its
    // shared flag, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked with the clicked view, so the activity
        // has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    ivRight2View = view;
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
    // The layout id and the field name differ here, so renaming either one means changing this
    // line too.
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
    // Both labels must be declared as CornerTextView in the layout, otherwise the cast inside the
    // lookup throws.
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", CornerTextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", CornerTextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_detail, "field 'tvDeliveryDetail'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment' and method 'onViewClicked'");
    target.llAppointment = Utils.castView(view, R.id.ll_appointment, "field 'llAppointment'", LinearLayout.class);
    llAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvTotalFloor = Utils.findRequiredViewAsType(source, R.id.tv_total_floor, "field 'tvTotalFloor'", TextView.class);
    target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvBuildArea'", TextView.class);
    target.tvSuper = Utils.findRequiredViewAsType(source, R.id.tv_super, "field 'tvSuper'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // These three ids are cast to LinearLayout rather than a text view, so the layout has to use
    // LinearLayout for them.
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", LinearLayout.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", LinearLayout.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", LinearLayout.class);
    target.tv_tb1 = Utils.findRequiredViewAsType(source, R.id.tv_tb1, "field 'tv_tb1'", TextView.class);
    target.tv_tb2 = Utils.findRequiredViewAsType(source, R.id.tv_tb2, "field 'tv_tb2'", TextView.class);
    target.tv_tb3 = Utils.findRequiredViewAsType(source, R.id.tv_tb3, "field 'tv_tb3'", TextView.class);
    // Bound with findRequiredView and no cast, so any View subclass in the layout is accepted.
    target.v_tb1 = Utils.findRequiredView(source, R.id.v_tb1, "field 'v_tb1'");
    target.v_tb2 = Utils.findRequiredView(source, R.id.v_tb2, "field 'v_tb2'");
    target.v_tb3 = Utils.findRequiredView(source, R.id.v_tb3, "field 'v_tb3'");
    target.rvAgentFunction = Utils.findRequiredViewAsType(source, R.id.rv_agent_function, "field 'rvAgentFunction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAct target = this.target;
    // A second unbind on the same binding throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above sees the binding as cleared even if
    // a later step throws.
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree once unbinding is
    // done.
    target.comTab = null;
    target.liLpjj = null;
    target.liFyld = null;
    target.liNotice = null;
    target.iv_back = null;
    target.liFyld2 = null;
    target.tvDescriptionjj = null;
    target.toolBar2 = null;
    target.nestedScrollView = null;
    target.rl_back2 = null;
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
    target.llConsult = null;
    target.llAppointment = null;
    target.tvLookNum = null;
    target.tvBuildName = null;
    target.tvTotalFloor = null;
    target.tvBuildArea = null;
    target.tvSuper = null;
    target.tvType = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab4 = null;
    target.tv_tb1 = null;
    target.tv_tb2 = null;
    target.tv_tb3 = null;
    target.v_tb1 = null;
    target.v_tb2 = null;
    target.v_tb3 = null;
    target.rvAgentFunction = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable and stops clicks reaching a torn-down screen.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llAppointmentView.setOnClickListener(null);
    llAppointmentView = null;

    // The base class's bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
