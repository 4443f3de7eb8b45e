/*
 * Binds an AgentHouseDetail2Act's view fields to views found under a given root view by resource
 * id, using ButterKnife's Utils helpers, which throw if a required view is missing or has the
 * wrong type. The two-argument constructor first runs the superclass binding, then assigns each
 * field in the order listed. It also attaches debounced click listeners to five views, each
 * forwarding to the activity's onViewClicked. Those five views are kept in this object's own
 * fields so that unbind can detach their listeners after the activity's fields have been cleared.
 * unbind works once per instance: it nulls the activity's fields, removes the listeners, then
 * hands off to the superclass.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.StretchScrollView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

/**
 * Adds the fields declared by AgentHouseDetail2Act on top of the superclass binding. Each
 * constructor and unbind calls into the superclass, so binding and unbinding always cover both
 * levels together.
 */
public class AgentHouseDetail2Act_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null. A null value is how unbind detects that
   * it has already run.
   */
  private AgentHouseDetail2Act activity;

  /**
   * Kept as a plain View separate from the activity's ivRight2 field, because unbind nulls that
   * field before it removes the click listener.
   */
  private View ivRight2View;

  /**
   * Same role as ivRight2View, for the ll_look view; it keeps the listener reachable after
   * target.llLook is cleared.
   */
  private View llLookView;

  /**
   * Saved reference to the ll_appointment view, needed so unbind can remove its listener.
   */
  private View llAppointmentView;

  /**
   * Saved reference to the ll_consult view, needed so unbind can remove its listener.
   */
  private View llConsultView;

  /**
   * Saved reference to the ll_write_note view, needed so unbind can remove its listener.
   */
  private View llWriteNoteView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content views must already exist, for example after setContentView; otherwise the
   * first required lookup throws.
   */
  @UiThread
  public AgentHouseDetail2Act_ViewBinding(AgentHouseDetail2Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Releases the view references so the activity no longer points at its views. The step order
   * matters: activity fields first, then listeners through the saved references, then the
   * superclass.
   */
  @Override
  public void unbind() {
    AgentHouseDetail2Act target = this.activity;
    // A second call finds activity already null and fails here, so calling unbind twice is an
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the instance counts as unbound even if a later step
    // throws.
    this.activity = null;
    // Every field assigned in the constructor is reset here. A field added to the constructor but
    // left out of this list would keep its view alive after unbind.
    target.comTab = null;
    target.liLpjj = null;
    target.appBar = null;
    target.coordinatorLayout = null;
    target.collapsingBar = null;
    target.relaBanners = null;
    target.toolBarz = null;
    target.toolBar2 = null;
    target.overSp = null;
    target.viewZn = null;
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
    target.tvPermitregister = null;
    target.tvFloors = null;
    target.tvWalls = null;
    target.tvCeilings = null;
    target.tvPartitioncl = null;
    target.tvFurniture = null;
    target.tvWeakCurrent = null;
    target.tvStrongCurrent = null;
    target.tvFireprotection = null;
    target.tvAirConditionType = null;
    target.tvAirConditiontime = null;
    target.tvServicemsg = null;
    target.tvAccessControlDescription = null;
    target.linSmartMeter = null;
    target.linAccessControl = null;
    target.linGobuild = null;
    target.tvOrientationName = null;
    target.llBottom = null;
    target.tvHouseName = null;
    target.tvPartition = null;
    target.tvWorkstation = null;
    target.tvStation = null;
    target.tvStationName = null;
    target.tvRenovation = null;
    target.ivHousePic = null;
    target.llHousePic = null;
    target.cardView = null;
    target.tvHouseAddress = null;
    target.tvLabel1 = null;
    target.imgYongjintag = null;
    target.linTypetag = null;
    target.linName = null;
    target.llLook = null;
    target.llAppointment = null;
    target.llConsult = null;
    target.llKey = null;
    target.llWriteNote = null;
    target.tvLookNum = null;
    target.tvTotalFloor = null;
    target.tvBuildFangxiang = null;
    target.tvRentTypeName = null;
    target.tvPayway = null;
    target.tvBrokerageDesc = null;
    target.tvDeliveryStandard = null;
    target.tvUnitPropertyPrice = null;
    target.tvBuildName = null;
    target.tvOperatorsStaff = null;
    target.linOperatorsStaff = null;
    target.linChuzufs = null;
    target.linYj = null;
    target.tvLook = null;
    target.tvKey = null;
    target.tvType = null;
    target.rvAgentFunction = null;
    target.liLoupanjianjie = null;
    target.linJiaofubiaozhun = null;
    target.linShebeisheshi = null;
    target.linKexiangfuwu = null;
    target.linUnitpropertyprice = null;
    target.toolBarSet = null;
    target.linFjjt = null;
    target.linEmpty = null;
    target.rvWork = null;
    target.fwImge1 = null;
    target.fwImge2 = null;
    target.fwImge3 = null;
    target.fwImge4 = null;
    target.comTabFuwu = null;

    // The activity's fields are already null at this point, so the listeners are removed through
    // the references saved in the constructor. Setting a null listener lets each view drop its
    // anonymous listener, and with it the captured target.
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    llLookView.setOnClickListener(null);
    llLookView = null;
    llAppointmentView.setOnClickListener(null);
    llAppointmentView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llWriteNoteView.setOnClickListener(null);
    llWriteNoteView = null;

    // Runs last, after this class's own state is cleared, mirroring the constructor where the
    // superclass binds first.
    super.unbind();
  }

  /**
   * Performs the binding against an arbitrary root view, which lets callers bind from a view other
   * than the window's decor view. Any missing id or type mismatch throws out of this constructor.
   */
  @UiThread
  public AgentHouseDetail2Act_ViewBinding(final AgentHouseDetail2Act target, View source) {
    // Java requires the superclass call first; it also means the base class's bindings are in
    // place before any field here is set.
    super(target, source);

    // Stored so that unbind can reach the same activity later and can refuse a second call.
    this.activity = target;

    // Reused temporary for the five clickable views, which need both a found View and a typed
    // cast.
    View view;
    // findRequiredViewAsType looks up R.id.com_tab under source and casts it to CommonTabLayout.
    // If the view is absent it throws an IllegalStateException, and the quoted field description
    // appears in the message.
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.liLpjj = Utils.findRequiredViewAsType(source, R.id.lilpjj, "field 'liLpjj'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.collapsingBar = Utils.findRequiredViewAsType(source, R.id.collapsingBar, "field 'collapsingBar'", CollapsingToolbarLayout.class);
    target.relaBanners = Utils.findRequiredViewAsType(source, R.id.rela_banners, "field 'relaBanners'", RelativeLayout.class);
    target.toolBarz = Utils.findRequiredViewAsType(source, R.id.tool_barz, "field 'toolBarz'", RelativeLayout.class);
    target.toolBar2 = Utils.findRequiredViewAsType(source, R.id.tool_bar2, "field 'toolBar2'", Toolbar.class);
    target.overSp = Utils.findRequiredViewAsType(source, R.id.over_sp, "field 'overSp'", Space.class);
    // Bound with findRequiredView and no cast, so any view type is accepted for view_zn.
    target.viewZn = Utils.findRequiredView(source, R.id.view_zn, "field 'viewZn'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", StretchScrollView.class);
    target.rl_back2 = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    // Split into a find and a separate cast because the raw View is also needed for the listener.
    // The description names both the field and the method, so an error message shows that both
    // bindings depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
    // castView throws if the view found for iv_right2 is not an ImageView; the listener is
    // attached only after this check passes.
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    ivRight2View = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one activity handler serves all five views.
        target.onViewClicked(p0);
      }
    });
    target.tv_more_pic = Utils.findRequiredViewAsType(source, R.id.tv_more_pic, "field 'tv_more_pic'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    // The layout id is tv_numIndicatorss, which does not match the field name. Renaming either
    // side requires editing both this line and the layout.
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicatorss, "field 'tvNumIndicator'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvPermitregister = Utils.findRequiredViewAsType(source, R.id.tv_permitregister, "field 'tvPermitregister'", TextView.class);
    target.tvFloors = Utils.findRequiredViewAsType(source, R.id.tv_floors, "field 'tvFloors'", TextView.class);
    target.tvWalls = Utils.findRequiredViewAsType(source, R.id.tv_walls, "field 'tvWalls'", TextView.class);
    target.tvCeilings = Utils.findRequiredViewAsType(source, R.id.tv_ceilings, "field 'tvCeilings'", TextView.class);
    target.tvPartitioncl = Utils.findRequiredViewAsType(source, R.id.tv_partitioncl, "field 'tvPartitioncl'", TextView.class);
    target.tvFurniture = Utils.findRequiredViewAsType(source, R.id.tv_furniture, "field 'tvFurniture'", TextView.class);
    target.tvWeakCurrent = Utils.findRequiredViewAsType(source, R.id.tv_weakCurrent, "field 'tvWeakCurrent'", TextView.class);
    target.tvStrongCurrent = Utils.findRequiredViewAsType(source, R.id.tv_strongCurrent, "field 'tvStrongCurrent'", TextView.class);
    target.tvFireprotection = Utils.findRequiredViewAsType(source, R.id.tv_fireprotection, "field 'tvFireprotection'", TextView.class);
    target.tvAirConditionType = Utils.findRequiredViewAsType(source, R.id.tv_airConditionType, "field 'tvAirConditionType'", TextView.class);
    target.tvAirConditiontime = Utils.findRequiredViewAsType(source, R.id.tv_airConditiontime, "field 'tvAirConditiontime'", TextView.class);
    target.tvServicemsg = Utils.findRequiredViewAsType(source, R.id.tv_servicemsg, "field 'tvServicemsg'", TextView.class);
    target.tvAccessControlDescription = Utils.findRequiredViewAsType(source, R.id.tv_accessControlDescription, "field 'tvAccessControlDescription'", TextView.class);
    target.linSmartMeter = Utils.findRequiredViewAsType(source, R.id.lin_smartMeter, "field 'linSmartMeter'", LinearLayout.class);
    target.linAccessControl = Utils.findRequiredViewAsType(source, R.id.lin_accessControl, "field 'linAccessControl'", LinearLayout.class);
    target.linGobuild = Utils.findRequiredViewAsType(source, R.id.lin_gobuild, "field 'linGobuild'", LinearLayout.class);
    target.tvOrientationName = Utils.findRequiredViewAsType(source, R.id.tv_orientation_name, "field 'tvOrientationName'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvPartition = Utils.findRequiredViewAsType(source, R.id.tv_partition, "field 'tvPartition'", TextView.class);
    target.tvWorkstation = Utils.findRequiredViewAsType(source, R.id.tv_workstation, "field 'tvWorkstation'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvRenovation = Utils.findRequiredViewAsType(source, R.id.tv_renovation, "field 'tvRenovation'", TextView.class);
    target.ivHousePic = Utils.findRequiredViewAsType(source, R.id.iv_house_pic, "field 'ivHousePic'", ImageView.class);
    target.llHousePic = Utils.findRequiredViewAsType(source, R.id.ll_house_pic, "field 'llHousePic'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    // The layout must declare tv_label1 as a CornerTextView or a subclass of it; a plain TextView
    // would fail the cast check.
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", CornerTextView.class);
    target.imgYongjintag = Utils.findRequiredViewAsType(source, R.id.img_yongjintag, "field 'imgYongjintag'", ImageView.class);
    target.linTypetag = Utils.findRequiredViewAsType(source, R.id.lin_typetag, "field 'linTypetag'", LinearLayout.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", LinearLayout.class);
    // Same find, cast, save and listen sequence as iv_right2, applied to the ll_look layout.
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
    target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    llLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second clickable layout; its clicks also go to onViewClicked with the ll_appointment view as
    // the argument.
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment' and method 'onViewClicked'");
    target.llAppointment = Utils.castView(view, R.id.ll_appointment, "field 'llAppointment'", LinearLayout.class);
    llAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third clickable layout. Its saved reference llConsultView must be set here, or unbind would
    // dereference null when it removes the listener.
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_key is bound as a field only, with no click listener, unlike the views around it.
    target.llKey = Utils.findRequiredViewAsType(source, R.id.ll_key, "field 'llKey'", LinearLayout.class);
    // Fifth and last clickable view; any click handling added to the activity for it arrives
    // through onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.ll_write_note, "field 'llWriteNote' and method 'onViewClicked'");
    target.llWriteNote = Utils.castView(view, R.id.ll_write_note, "field 'llWriteNote'", LinearLayout.class);
    llWriteNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvTotalFloor = Utils.findRequiredViewAsType(source, R.id.tv_total_floor, "field 'tvTotalFloor'", TextView.class);
    target.tvBuildFangxiang = Utils.findRequiredViewAsType(source, R.id.tv_build_fangxiang, "field 'tvBuildFangxiang'", TextView.class);
    target.tvRentTypeName = Utils.findRequiredViewAsType(source, R.id.tv_rent_type_name, "field 'tvRentTypeName'", TextView.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    target.tvBrokerageDesc = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_desc, "field 'tvBrokerageDesc'", TextView.class);
    target.tvDeliveryStandard = Utils.findRequiredViewAsType(source, R.id.tv_delivery_standard, "field 'tvDeliveryStandard'", TextView.class);
    target.tvUnitPropertyPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitpropertyprice, "field 'tvUnitPropertyPrice'", TextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvOperatorsStaff = Utils.findRequiredViewAsType(source, R.id.tv_operatorsStaff, "field 'tvOperatorsStaff'", TextView.class);
    target.linOperatorsStaff = Utils.findRequiredViewAsType(source, R.id.lin_operatorsStaff, "field 'linOperatorsStaff'", LinearLayout.class);
    target.linChuzufs = Utils.findRequiredViewAsType(source, R.id.lin_chuzufs, "field 'linChuzufs'", LinearLayout.class);
    target.linYj = Utils.findRequiredViewAsType(source, R.id.lin_yj, "field 'linYj'", LinearLayout.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // rv_agent_function is only bound here. Its adapter and layout manager are not set in this
    // class.
    target.rvAgentFunction = Utils.findRequiredViewAsType(source, R.id.rv_agent_function, "field 'rvAgentFunction'", RecyclerView.class);
    target.liLoupanjianjie = Utils.findRequiredViewAsType(source, R.id.li_loupanjianjie, "field 'liLoupanjianjie'", LinearLayout.class);
    target.linJiaofubiaozhun = Utils.findRequiredViewAsType(source, R.id.lin_jiaofubiaozhun, "field 'linJiaofubiaozhun'", LinearLayout.class);
    target.linShebeisheshi = Utils.findRequiredViewAsType(source, R.id.lin_shebeisheshi, "field 'linShebeisheshi'", LinearLayout.class);
    target.linKexiangfuwu = Utils.findRequiredViewAsType(source, R.id.lin_kexiangfuwu, "field 'linKexiangfuwu'", LinearLayout.class);
    target.linUnitpropertyprice = Utils.findRequiredViewAsType(source, R.id.lin_unitpropertyprice, "field 'linUnitpropertyprice'", LinearLayout.class);
    target.toolBarSet = Utils.findRequiredViewAsType(source, R.id.tool_bar_set, "field 'toolBarSet'", LinearLayout.class);
    target.linFjjt = Utils.findRequiredViewAsType(source, R.id.lin_fjjt, "field 'linFjjt'", LinearLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    // Second RecyclerView in the binding, also bound without any adapter setup.
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.fwImge1 = Utils.findRequiredViewAsType(source, R.id.fw_imge1, "field 'fwImge1'", ImageView.class);
    target.fwImge2 = Utils.findRequiredViewAsType(source, R.id.fw_imge2, "field 'fwImge2'", ImageView.class);
    target.fwImge3 = Utils.findRequiredViewAsType(source, R.id.fw_imge3, "field 'fwImge3'", ImageView.class);
    target.fwImge4 = Utils.findRequiredViewAsType(source, R.id.fw_imge4, "field 'fwImge4'", ImageView.class);
    // Last binding. If any earlier lookup throws, construction stops there: fields and listeners
    // already assigned stay on the activity, and no instance exists to unbind them.
    target.comTabFuwu = Utils.findRequiredViewAsType(source, R.id.com_tab_fuwu, "field 'comTabFuwu'", CommonTabLayout.class);
  }
}
