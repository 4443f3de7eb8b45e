/*
 * Shows one rental listing's detail page: onStart hides the content behind an empty state and asks
 * the presenter for data, and the presenter answers through the VisitContract.View2 callbacks.
 * showVisitDetail fills the views, builds the photo gallery or fallback banner, picks the bottom
 * action buttons by user type, and rebuilds the section tabs by building type. Tapping a tab
 * collapses the app bar and scrolls to a section, while scrolling moves the tab highlight back
 * through updateTabByScroll, gated by autoSwitchTab. Fields set in showVisitDetail (houseName,
 * address, buildingType, service texts, image lists) are read later by dialogs, click handlers and
 * the scroll logic.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.appcompat.app.AppCompatDialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import app.adapter.AgentVisitAdapter;
import app.adapter.FuncEntityAdapter;
import app.adapter.HouseBannerAdapter;
import app.adapter.MetroLineAdapter;
import app.contract.VisitContract;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.AgentVisit;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.HouseBannerImageBean;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.HouseDetailinfo;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.LookAgreement;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.VisitBody;
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import app.presenter.HouseDetailPresenterImpl;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct2;
import com.zennevan.dsgroupandroid.ui.DepthReplenishAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePager2Act;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.dsgroupandroid.ui.my.AgentLookListAct;
import com.zennevan.dsgroupandroid.ui.my.AgentSelectAct;
import com.zennevan.dsgroupandroid.ui.my.ChooseIntentionAct;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.core.sdk.util.span.ColorClickableSpan;
import app.core.sdk.util.span.ColorLinkMovementMethod;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.dsgroupandroid.widget.StretchScrollView;
import com.zennevan.dsgroupandroid.widget.TwoSnapHelper;
import com.zennevan.emtandroid.base.BaseActivity;
import app.base.RxBus;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.KeyboardUtils;
import app.image.ToastUtils;
import com.zennevan.emtandroid.widget.ExpandableTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

//看房详情
public class AgentHouseDetail2Act extends BaseActivity<HouseDetailPresenterImpl> implements VisitContract.View2 {

    @BindView(R.id.card_view)
    public CardView cardView;
    @BindView(R.id.collapsingBar)
    public CollapsingToolbarLayout collapsingBar;
    @BindView(R.id.rela_banners)
    public RelativeLayout relaBanners;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_look_num)
    public TextView tvLookNum;
    @BindView(R.id.tv_more_pic)
    public TextView tv_more_pic;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_unit_price)
    public TextView tvUnitPrice;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_renovation)
    public TextView tvRenovation;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_rent_type_name)
    public TextView tvRentTypeName;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.tv_station_name)
    public TextView tvStationName;
    @BindView(R.id.tool_bar_set)
    public LinearLayout toolBarSet;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Backs comTab. initData fills it with the four default titles, and showVisitDetail clears and
     * refills it, so it mirrors tabTitles each time setTabData is called.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    @BindView(R.id.guideGroup)
    public LinearLayout guideGroup;
    @BindView(R.id.view_zn)
    public View viewZn;
    private int currentPagePosition = 0;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Created in showVisitDetail just before initPicPager runs. initPicPager and
     * updateFunctionPoint call methods on it, so neither may run before that assignment.
     */
    public FuncEntityAdapter functionAdapter;
    private HouseBannerAdapter bannerAdapter;
    @BindView(R.id.rv_agent_function)
    public RecyclerView rvAgentFunction;
    /**
     * One FuncEntity per image category, in data.pic order. The first four objects are the same
     * instances handed to the chip adapter, so flipping isShowPoint here changes the dots in the
     * visible chips after notifyDataSetChanged.
     */
    public List<FuncEntity> functionList = new ArrayList<>();
    /**
     * Pager position of the image now on screen. Because bannerImages is a prefix of
     * allBannerImages, this position also indexes allBannerImages, which lets the full-screen
     * gallery open on the same picture.
     */
    public int selectedPicIndex = 0;
    /**
     * The order of these titles must match the position switches in the onTabSelect listeners and
     * the tab numbers in updateTabByScroll. Adding or moving a section means changing all three
     * places together.
     */
    private String[] tabTitles = {"概况", "交标", "设施", "定位图"};
    /**
     * serviceTitles, serviceIconsNormal and serviceIconsSelected are parallel arrays read at the
     * same index i, so they must keep equal lengths. showVisitDetail shrinks all three to a single
     * enterprise-service entry when there is no cleaning text.
     */
    private String[] serviceTitles = {"保洁服务", "企业服务"};
    private int[] serviceIconsNormal = {R.mipmap.baojiefalse, R.mipmap.qiyefuwufalse};
    private int[] serviceIconsSelected = {R.mipmap.baojietrue, R.mipmap.qiyefuwutrue};
    public ArrayList<CustomTabEntity> serviceTabEntities = new ArrayList<>();
    private final int[] metroLineIcons = {R.mipmap.yihaoxian, R.mipmap.erhaoxian, R.mipmap.sanhaoxian, R.mipmap.sihaoxian, R.mipmap.wuhaoxian, R.mipmap.liuhaoxian, R.mipmap.shiyujichang, R.mipmap.pujiangxian};
    @BindView(R.id.tv_numIndicatorss)
    public TextView tvNumIndicator;
    @BindView(R.id.nestedscrollview)
    public StretchScrollView nestedScrollView;
    public List<HouseDetailinfo.MetroLinesBean> metroLines = new ArrayList<>();
    /**
     * Index (0 or 1) of the option the depth dialog last painted as selected. It starts at 0 while
     * showDepthSelectDialog asks for 1, so the first show repaints both options.
     */
    private int depthSelectedIndex = 0;
    public static String HOUSE_ID = "houseId";
    private boolean isFavorite;
    /**
     * When false, updateTabByScroll still runs but leaves the tab highlight alone. scrollToSection
     * clears it so the animated scroll does not move the indicator through the sections it passes.
     * A drag (ACTION_MOVE) sets it back to true.
     */
    private boolean autoSwitchTab = true;
    private int lastScrollIndex = 0;

    @BindView(R.id.tool_barz)
    public RelativeLayout toolBarz;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.tv_fireprotection)
    public TextView tvFireprotection;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_house_address)
    public TextView tvHouseAddress;
    @BindView(R.id.tool_bar2)
    public Toolbar toolBar2;

    @BindView(R.id.com_tab_fuwu)
    public CommonTabLayout comTabFuwu;
    @BindView(R.id.fw_imge1)
    public ImageView fwImge1;
    @BindView(R.id.fw_imge2)
    public ImageView fwImge2;
    @BindView(R.id.fw_imge3)
    public ImageView fwImge3;
    @BindView(R.id.fw_imge4)
    public ImageView fwImge4;

    @BindView(R.id.tv_delivery_standard)
    public TextView tvDeliveryStandard;
    @BindView(R.id.tv_unitpropertyprice)
    public TextView tvUnitPropertyPrice;
    @BindView(R.id.lin_unitpropertyprice)
    public LinearLayout linUnitpropertyprice;
    @BindView(R.id.lin_jiaofubiaozhun)
    public LinearLayout linJiaofubiaozhun;
    @BindView(R.id.lin_shebeisheshi)
    public LinearLayout linShebeisheshi;
    @BindView(R.id.over_sp)
    public Space overSp;
    @BindView(R.id.tv_servicemsg)
    public TextView tvServicemsg;
    @BindView(R.id.img_yongjintag)
    public ImageView imgYongjintag;
    @BindView(R.id.lin_chuzufs)
    public LinearLayout linChuzufs;
    @BindView(R.id.tv_airConditionType)
    public TextView tvAirConditionType;
    @BindView(R.id.tv_airConditiontime)
    public TextView tvAirConditiontime;
    @BindView(R.id.lin_fjjt)
    public LinearLayout linFjjt;
    @BindView(R.id.lin_gobuild)
    public LinearLayout linGobuild;
    @BindView(R.id.lin_yj)
    public LinearLayout linYj;
    @BindView(R.id.lin_kexiangfuwu)
    public LinearLayout linKexiangfuwu;

    @BindView(R.id.tv_permitregister)
    public TextView tvPermitregister;
    @BindView(R.id.lin_typetag)
    public LinearLayout linTypetag;
    @BindView(R.id.tv_walls)
    public TextView tvWalls;
    @BindView(R.id.tv_floors)
    public TextView tvFloors;
    @BindView(R.id.tv_ceilings)
    public TextView tvCeilings;
    @BindView(R.id.tv_partitioncl)
    public TextView tvPartitioncl;
    @BindView(R.id.tv_furniture)
    public TextView tvFurniture;
    @BindView(R.id.tv_weakCurrent)
    public TextView tvWeakCurrent;
    @BindView(R.id.tv_strongCurrent)
    public TextView tvStrongCurrent;
    @BindView(R.id.tv_orientation_name)
    public TextView tvOrientationName;
    @BindView(R.id.tv_workstation)
    public TextView tvWorkstation;
    @BindView(R.id.tv_station)
    public TextView tvStation;
    @BindView(R.id.tv_partition)
    public TextView tvPartition;
    @BindView(R.id.tv_payway)
    public TextView tvPayway;
    @BindView(R.id.tv_build_fangxiang)
    public TextView tvBuildFangxiang;
    @BindView(R.id.tv_brokerage_desc)
    public TextView tvBrokerageDesc;
    @BindView(R.id.lin_operatorsStaff)
    public LinearLayout linOperatorsStaff;
    @BindView(R.id.tv_operatorsStaff)
    public TextView tvOperatorsStaff;
    @BindView(R.id.lin_smartMeter)
    public LinearLayout linSmartMeter;
    @BindView(R.id.lin_accessControl)
    public LinearLayout linAccessControl;
    @BindView(R.id.tv_accessControlDescription)
    public TextView tvAccessControlDescription;

    /**
     * Set to true by showLookBand when the user's modules include the fill-in record code, and
     * read by showVisitDetail for user type 1. It only changes the bottom bar if showLookBand ran
     * before showVisitDetail.
     */
    public boolean hasLookPermission = false;

    @BindView(R.id.iv_house_pic)
    public ImageView ivHousePic;


    /**
     * Built once by initAppointmentDialog from initData. ll_appointment and dismissPop only show
     * and hide this one instance, so typed text stays between openings.
     */
    private AppCompatDialog appointmentDialog;

    @BindView(R.id.li_loupanjianjie)
    public LinearLayout liLoupanjianjie;
    @BindView(R.id.lilpjj)
    public LinearLayout liLpjj;


    //bottom
    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_key)
    public LinearLayout llKey;
    @BindView(R.id.ll_look)
    public LinearLayout llLook;
    @BindView(R.id.ll_appointment)
    public LinearLayout llAppointment;
    @BindView(R.id.ll_write_note)
    public LinearLayout llWriteNote;

    @BindView(R.id.tv_key)
    public TextView tvKey;
    @BindView(R.id.tv_look)
    public TextView tvLook;
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    @BindView(R.id.ll_house_pic)
    public LinearLayout llHousePic;
    /**
     * Read from the launch intent in initData. If the extra is missing it stays null, and the
     * string concatenation in onStart then sends the text "null" to the presenter.
     */
    private String houseId;
    private String lastHouseId;
    /**
     * These hold a single space until showVisitDetail fills them. Dialogs and intents opened before
     * then carry that space.
     */
    private String houseName = " ", buildingType = " ", cleaningService = " ", enterpriseServices = " ", address = " ";
    /**
     * Copied from the loaded data. The linGobuild click handler reads data.realEstateId directly
     * rather than this field.
     */
    public String realEstateId = "";
    /**
     * Every image of every category in data.pic order, used for the full-screen gallery.
     * bannerImages holds only the first four categories' images, appended in the same order, so it
     * is always a prefix of this list.
     */
    public List<HouseBannerImageBean> allBannerImages = new ArrayList<>();
    public List<HouseBannerImageBean> bannerImages = new ArrayList<>();
    /**
     * Kept so onResume can decide label and commission visibility again after the user returns,
     * without reloading the house.
     */
    public List<String> houseLabels = new ArrayList<>();

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv_right2)
    public ImageView ivRight2;
    @BindView(R.id.rl_back2)
    public RelativeLayout rl_back2;
    @BindView(R.id.lin_name)
    public LinearLayout linName;

    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;

    public MetroLineAdapter metroAdapter;

    /**
     * The two depth arrays are ordered {customer, agent}: index 0 holds the customer views and
     * index 1 the agent views. updateDepthSelect indexes them with depthSelectedIndex.
     */
    private MaterialDialog signListDialog;//已签到列表
    private AppCompatDialog depthSelectDialog;//上报或者意向客户提交
    private MsgView[] depthMsgViews;
    private TextView[] depthTextViews;

    /**
     * Launches this screen. The house id goes under the HOUSE_ID key, which initData reads back.
     */
    public static void startLunch(Context context, String houseId) {
        Intent intent = new Intent(context, AgentHouseDetail2Act.class);
        intent.putExtra(HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_house2_detail;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    private TwoSnapHelper snapHelper;

    /**
     * Sets up everything that does not depend on the house data: default tabs, service tabs,
     * collapse and scroll listeners, the metro list and throttled click handlers. The data itself
     * is requested in onStart and applied in showVisitDetail.
     */
    @Override
    @TargetApi(23)
    public void initData() {
        setTransparentStatusBar();
        houseId = getIntent().getStringExtra(HOUSE_ID);
        snapHelper = new TwoSnapHelper();
        tabTitles = new String[]{"概况", "交标", "设施", "定位图"};
        // Four default tabs are shown before data arrives. showVisitDetail replaces them based on
        // the building type.
        comTab.setIndicatorAnimEnable(true);
        comTab.setIndicatorAnimDuration(400);
        comTab.setIndicatorWidth(20);
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        comTab.setCurrentTab(0);
        // The appointment dialog is built here once. Its name and phone fields are prefilled from
        // whatever user info exists at this moment.
        initAppointmentDialog();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nocollect_icon);
        // The same favorite toggle as iv_right2 in onViewClicked: it needs a non-empty token, and
        // otherwise the login screen opens.
        ivRight.setOnClickListener(this::onFavoriteClick);
        //---------------------------服务
        serviceTabEntities.clear();
        serviceTitles = new String[]{"保洁服务", "企业服务"};
        for (int i = 0; i < serviceTitles.length; i++) {
            serviceTabEntities.add(new TabEntity(
                    serviceTitles[i],
                    serviceIconsSelected[i],
                    serviceIconsNormal[i]
            ));
        }
        comTabFuwu.setTextSelectColor(Color.parseColor("#626366"));
        comTabFuwu.setTabData(serviceTabEntities);
        // Starting visibility matches tab 0: only the first service image is shown.
        fwImge1.setVisibility(View.VISIBLE);
        fwImge2.setVisibility(View.INVISIBLE);
        fwImge3.setVisibility(View.INVISIBLE);
        fwImge4.setVisibility(View.INVISIBLE);
        comTabFuwu.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position picks which one of the four service images is visible. Only
                // positions 0 and 1 also swap tvServicemsg between the cleaning and enterprise
                // texts. Those fields are read when the tab is tapped, so they carry whatever
                // showVisitDetail stored last.
                if (position == 1) {
                    fwImge1.setVisibility(View.INVISIBLE);
                    fwImge2.setVisibility(View.VISIBLE);
                    fwImge3.setVisibility(View.INVISIBLE);
                    fwImge4.setVisibility(View.INVISIBLE);
                    tvServicemsg.setText(enterpriseServices);
                } else if (position == 2) {
                    fwImge1.setVisibility(View.INVISIBLE);
                    fwImge2.setVisibility(View.INVISIBLE);
                    fwImge3.setVisibility(View.VISIBLE);
                    fwImge4.setVisibility(View.INVISIBLE);
                } else if (position == 3) {
                    fwImge1.setVisibility(View.INVISIBLE);
                    fwImge2.setVisibility(View.INVISIBLE);
                    fwImge3.setVisibility(View.INVISIBLE);
                    fwImge4.setVisibility(View.VISIBLE);
                } else {
                    fwImge1.setVisibility(View.VISIBLE);
                    fwImge2.setVisibility(View.INVISIBLE);
                    fwImge3.setVisibility(View.INVISIBLE);
                    fwImge4.setVisibility(View.INVISIBLE);
                    tvServicemsg.setText(cleaningService);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //-------------------
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // 获取AppBarLayout的Behavior
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                if (behavior != null) {
                    // 获取CollapsingToolbarLayout的当前偏移量
                    int currentOffset = Math.abs(behavior.getTopAndBottomOffset());
                    int[] bannerLocation = new int[2];
                    relaBanners.getLocationInWindow(bannerLocation);
                    int[] appBarLocation = new int[2];
                    appBarLayout.getLocationInWindow(appBarLocation);
                    // 判断Toolbar是否被视为“折叠状态”（例如CollapsingToolbarLayout不可见）
                    if (currentOffset >= bannerLocation[1] - appBarLocation[1] + relaBanners.getHeight()) {
                        toolBar2.setVisibility(View.VISIBLE);
                        toolBarz.setVisibility(View.GONE);
                    } else {
                        toolBar2.setVisibility(View.GONE);
                        toolBarz.setVisibility(View.VISIBLE);
                    }
                    // Runs on every offset change, whether collapsing or expanding.
                    overSp.setVisibility(View.GONE);

                }
            }
        });

        nestedScrollView.scrollTo(0, 0);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keeps the section tab in step with the content on every scroll step.
                updateTabByScroll();

                // Once the house-type picture is on screen and its top is within 50dp of the
                // screen bottom, any bottom padding above 10 px is removed. The padding check
                // keeps setPadding from running again on each scroll event.
                if (isViewVisibleOnScreen(ivHousePic) && isWithin50dpFromBottom(ivHousePic)) {
                    if (nestedScrollView.getPaddingBottom() > 10) {
                        nestedScrollView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        });
        nestedScrollView.setOnViewDownListener(new StretchScrollView.OnViewDownListener() {
            @Override
            public void onViewDown() {
                // StretchScrollView reports this event separately, so the tab is recomputed here
                // as well.
                updateTabByScroll();
            }
        });
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvWork.setLayoutManager(layoutManager);
        rvWork.setHasFixedSize(true);
        metroAdapter = new MetroLineAdapter();
        // HomeItemDecoration receives 3dp converted to pixels, for example 9 px at density 3.0.
        rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3.0F)));//设置item间距
        rvWork.setAdapter(metroAdapter);

        //----------------------------------------------------
        com.jakewharton.rxbinding2.view.RxView.clicks(iv_back).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        // throttleFirst passes only the first click in each 2-second window. A quick double tap
        // therefore finishes or launches once, and the same applies to the other RxView handlers
        // in this method.
        com.jakewharton.rxbinding2.view.RxView.clicks(rl_back2).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(llKey).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Starts the key-application flow. The presenter answers through one of
                        // the View2 callbacks, such as showAgreeDialog or an error dialog.
                        presenter.checkLookAgreement();
                    }
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(llLook).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only tokens with CanChangeUserModel can start the look-record flow.
                        // Everyone else, including users with no token, gets a "not supported"
                        // toast.
                        if (App.getAppComponent().getDataManager().getToken() != null &&
                                App.getAppComponent().getDataManager().getToken().CanChangeUserModel) {
                            presenter.checkVerifyForLook();
                        } else {
                            ToastUtils.showShortToast("暂不支持");
                        }
                    }
                });

        // The button labels depend on the same CanChangeUserModel flag. showLookBand later
        // compares tvLook's text with "填写带看记录", so this wording must stay in sync with that check.
        if (App.getAppComponent().getDataManager().getToken() != null &&
                App.getAppComponent().getDataManager().getToken().CanChangeUserModel) {
            tvKey.setText("申请带看钥匙");
            tvLook.setText("填写带看记录");
            llLook.setBackgroundResource(R.drawable.rounded_zxrx);
        } else {
            tvKey.setText("申请带看");
            tvLook.setText("带看签到");
            llLook.setBackgroundResource(R.drawable.rounded_kfzx);
        }
        com.jakewharton.rxbinding2.view.RxView.clicks(tv_more_pic).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Nothing opens until showVisitDetail has filled allBannerImages. The
                        // gallery then starts at index 0 over every category's images.
                        if (allBannerImages == null || allBannerImages.size() == 0) {
                            return;
                        }
                        List<ImageInfo> imageInfos = new ArrayList<>();
                        for (int i = 0; i < allBannerImages.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = allBannerImages.get(i).getImages();
                            imageInfos.add(imageInfo);
                        }
                        ImagePager2Act.startImagePagerActivity(activity, imageInfos, 0, allBannerImages);
                    }
                });
    }

    @Override
    public void onResume() {
        // Autoplay is resumed here and stopped in onStop, so the banner only cycles while the
        // screen is visible.
        banner.startAutoPlay();
        // Label, commission row and commission tag are shown only when commission display is on,
        // the user type is 1 or 4, and the house has at least one label. Every other combination
        // hides all three. houseLabels is empty before data arrives, so the first resume hides
        // them.
        if (App.getAppComponent().getDataManager().isShowCommission()) {
            if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {
                if (houseLabels == null || houseLabels.size() == 0) {
                    tvLabel1.setVisibility(View.GONE);
                    linYj.setVisibility(View.GONE);
                    imgYongjintag.setVisibility(View.GONE);
                } else {
                    tvLabel1.setVisibility(View.VISIBLE);
                    linYj.setVisibility(View.VISIBLE);
                    imgYongjintag.setVisibility(View.VISIBLE);
                }

            } else {
                tvLabel1.setVisibility(View.GONE);
                linYj.setVisibility(View.GONE);
                imgYongjintag.setVisibility(View.GONE);
            }
        } else {
            tvLabel1.setVisibility(View.GONE);
            linYj.setVisibility(View.GONE);
            imgYongjintag.setVisibility(View.GONE);
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The content stays hidden behind the empty layout until showVisitDetail reveals it.
        // Because this runs on every start, returning to the screen reloads the house.
        linEmpty.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
        appBar.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        if (App.getAppComponent().getDataManager().getToken() != null
                && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token)) {
            int userType = App.getAppComponent().getDataManager().getUserType();
            // Logged-in user type 1 goes through loadLookBand with the token. Other user types and
            // users with no token request the detail directly.
            if (userType == 1) {
                // The token was already checked in the outer condition, so this repeated check
                // always succeeds here and tmpToken receives the token.
                String tmpToken = "";
                if (App.getAppComponent().getDataManager().getToken() != null
                        && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token)) {
                    tmpToken = App.getAppComponent().getDataManager().getToken().token;

                }
                presenter.loadLookBand(tmpToken, houseId);
            } else {
                presenter.loadVisitDetail("" + houseId);
            }
        } else {
            presenter.loadVisitDetail("" + houseId);
        }

    }

    @Override
    public void onStop() {
        banner.stopAutoPlay();
        super.onStop();
    }

    @Override
    public void showDetail(HouseDetail detail) {

    }


    /**
     * ButterKnife fills rvService from the given view, so that view must contain the rv_service
     * id.
     */
    public static class BaseHolder {
        @BindView(R.id.rv_service)
        public RecyclerView rvService;

        public BaseHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife fills tvSpace from the given view, which must contain the tv_space id as an
     * ExpandableTextView.
     */
    public static class SpaceHolder {
        @BindView(R.id.tv_space)
        public ExpandableTextView tvSpace;

        public SpaceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife fills all eight text fields from one view, so that view's layout must contain
     * every one of these ids.
     */
    public static class SurveyHolder {
        @BindView(R.id.tv_area_info)
        public TextView tvAreaInfo;
        @BindView(R.id.tv_short_time)
        public TextView tvShortTime;
        @BindView(R.id.tv_renovate_situation)
        public TextView tvRenovateSituation;
        @BindView(R.id.tv_price_advantage)
        public TextView tvPriceAdvantage;
        @BindView(R.id.tv_transport)
        public TextView tvTransport;
        @BindView(R.id.tv_free_time)
        public TextView tvFreeTime;
        @BindView(R.id.tv_appointment_time)
        public TextView tvAppointmentTime;
        @BindView(R.id.tv_earlier)
        public TextView tvEarlier;

        public SurveyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Returns screen height minus the view's top on screen, in pixels. For example, a 1920 px tall
     * display with the view's top at 1800 gives 120. A view below the screen edge gives a negative
     * number.
     */
    public int getDistanceFromScreenBottom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int top = location[1];

        DisplayMetrics metrics;
        // An Activity context reads metrics from its window's default display. Other contexts fall
        // back to the resource metrics.
        if (view.getContext() instanceof Activity) {
            metrics = new DisplayMetrics();
            ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics = view.getContext().getResources().getDisplayMetrics();
        }

        int screenHeight = metrics.heightPixels;
        return screenHeight - top;
    }

    /**
     * Converts that pixel distance to dp. For example, 120 px at density 3.0 gives 40.0.
     */
    public float getDistanceFromScreenBottomDp(View view) {
        int distancePx = getDistanceFromScreenBottom(view);
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        return distancePx / metrics.density;
    }

    /**
     * Largest scrollY the view can reach: content height minus viewport height. For example, 2000
     * px of content in a 1500 px viewport gives 500. A shorter content view gives 0, and so does a
     * missing child.
     */
    public int getMaxScrollY(NestedScrollView scrollView) {
        View content = scrollView.getChildAt(0);
        if (content == null) return 0;

        int maxScrollY = content.getHeight() - scrollView.getHeight();
        return Math.max(0, maxScrollY); // 确保不返回负值
    }

    public boolean isViewVisibleOnScreen(View view) {
        if (view == null) return false;

        // 获取视图在屏幕上的可见区域
        Rect visibleRect = new Rect();
        // getGlobalVisibleRect returns false when the view is fully clipped or off screen. The
        // width and height checks also reject a zero-size visible area.
        boolean isVisible = view.getGlobalVisibleRect(visibleRect);

        return isVisible && visibleRect.width() > 0 && visibleRect.height() > 0;
    }

    public boolean isWithin50dpFromBottom(View view) {
        float distanceDp = getDistanceFromScreenBottomDp(view);

        ivHousePic.getHeight();
        float density = activity.getResources().getDisplayMetrics().density;

        // True once the view's top is 50dp or less above the screen bottom. For example, 40dp
        // returns true and 60dp returns false.
        return distanceDp <= 50.0f;
    }

    private void onFavoriteClick(View view) {
        // Favoriting needs a non-empty token. Without one the login screen opens and no favorite
        // request is sent.
        if (App.getAppComponent().getDataManager().getToken() != null
                && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token)) {
            presenter.favorites();
        } else {
            startActivity(new Intent(activity, LoginAct.class));
        }
    }

    @OnClick({R.id.ll_appointment, R.id.ll_consult, R.id.ll_write_note, R.id.iv_right2, R.id.tv_top_set})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_right2:
                if (App.getAppComponent().getDataManager().getToken() != null
                        && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token)) {
                    presenter.favorites();
                } else {
                    startActivity(new Intent(activity, LoginAct.class));
                }
                break;
            case R.id.ll_write_note:
                // The note screen gets only the house id. Any data it needs beyond that comes from
                // elsewhere.
                NoteSureInfoAct.startLunch(activity, houseId);
                break;
            case R.id.ll_consult:
                AppUtils.showCallDialog(activity);
                break;
            case R.id.ll_appointment:
                if (App.getAppComponent().getDataManager().getToken() != null
                        && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token)) {
                    // The dialog is shown only if it exists and is not already visible. Otherwise
                    // show could be called on a dialog already on screen.
                    if (appointmentDialog != null && !appointmentDialog.isShowing()) {
                        appointmentDialog.show();
                    }
                } else {
                    startActivity(new Intent(activity, LoginAct.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void close() {
        // 当界面关闭时
        finish();
    }

    @Override
    public void dismissPop() {
        // Called by the appointment cancel button and also available to the presenter. The
        // isShowing check makes it harmless when the dialog is already gone.
        if (appointmentDialog != null && appointmentDialog.isShowing()) {
            appointmentDialog.dismiss();
        }
    }

    @Override
    public void showActivity(CircleActivity activity) {

    }

    @Override
    public void rightOnClick(View v) {
        // The popup is inflated fresh on each call. Both of its options only close it again.
        View popupView = View.inflate(activity, R.layout.pop_share_select, null);
        TextView tvCommission = findView(popupView, R.id.tv_commission);
        TextView tvNoCommission = findView(popupView, R.id.tv_no_commission);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow的背景，这里可以设置为透明背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 显示PopupWindow
        popupWindow.showAsDropDown(v, 0, 20); // 位置可以根据anchor调整

        tvCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvNoCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void selectRecommend() {
        // Passes the current houseName and address, so the values depend on whether
        // showVisitDetail has run yet.
        startActivity(new Intent(activity, AgentSelectAct.class)
                .putExtra("houseId", houseId)
                .putExtra("name", houseName)
                .putExtra("address", address));
    }

    private int dpToPx(int dp) {
        // applyDimension multiplies by the display density, and the cast then truncates. For
        // example, 10dp at density 2.75 becomes 27.5, which becomes 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public void setComTabW() {
        int dp10InPx = dpToPx(10); // 10dp转换为px
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolBarSet.getLayoutParams();
        if (params != null) {
            // 设置左右边距为负值，使内容区域可以扩展到10dp
            params.leftMargin = -dp10InPx;
            params.rightMargin = -dp10InPx;
            // 应用新的布局参数
            toolBarSet.setLayoutParams(params);
        }
    }

    private void scrollAppBar(int offset) {
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior != null) {
            // Feeds an upward nested pre-scroll of offset pixels to the AppBarLayout behavior,
            // which collapses the bar by up to that amount. Passing the bar's full height
            // collapses it completely.
            behavior.onNestedPreScroll(coordinatorLayout, appBar, null, 0, offset, new int[2], 0);
        }
    }

    // Accessors for the tab listener classes kept beside this screen (SectionTabSelectListener and
    // the AgentHouseDetail2Act$... files).
    static void setAutoSwitchTab(AgentHouseDetail2Act act, boolean on) {
        act.autoSwitchTab = on;
    }

    static void scrollAppBarFromOutside(AgentHouseDetail2Act act, int offset) {
        act.scrollAppBar(offset);
    }

    // 点击标签时折叠顶部栏并滚动到对应区域
    private void scrollToSection(View section) {
        // Turned off so the smooth scroll does not move the highlight away from the tapped tab as
        // other sections pass under the bar. The next drag turns it back on.
        autoSwitchTab = false;
        scrollAppBar(appBar.getHeight());
        // section.getTop() is relative to the view's direct parent. It matches the scroll position
        // only when the section sits directly in the scroll view's content root.
        nestedScrollView.smoothScrollTo(0, section.getTop());
    }

    private void initAppointmentDialog() {
        View popupView = null;
        // The views are inflated only when the dialog does not exist yet. initData calls this
        // method once, while the field is still null, so popupView holds the inflated layout for
        // the lookups below.
        if (appointmentDialog == null) {
            popupView = View.inflate(activity, R.layout.pop_appointment, null);
            appointmentDialog = new AppCompatDialog(this, R.style.dialog);
            appointmentDialog.setContentView(popupView);
            appointmentDialog.setCancelable(true);
            appointmentDialog.setCanceledOnTouchOutside(true);
        }

        EditText etName = findView(popupView, R.id.et_name);
        EditText etPhone = findView(popupView, R.id.et_phone);
        TextView tvMan = findView(popupView, R.id.tv_man);
        TextView tvFemale = findView(popupView, R.id.tv_female);
        Button btCommit = findView(popupView, R.id.bt_commit);
        ImageView ivCancel = findView(popupView, R.id.iv_cancel);
        // Name and phone are prefilled only for a logged-in user with stored info. Empty stored
        // values leave the fields blank.
        if (App.getAppComponent().getDataManager().getToken() != null &&
                !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token) &&
                (App.getAppComponent().getDataManager().getUserInfo() != null)) {
            UserInfo info = App.getAppComponent().getDataManager().getUserInfo();
            if (!TextUtils.isEmpty(info.Name)) {
                etName.setText(info.Name);
            }
            if (!TextUtils.isEmpty(info.RealPhone)) {
                etPhone.setText(info.RealPhone);
            }
        }

        ivCancel.setOnClickListener(v -> {
            onAppointmentCancel(ivCancel, v);
        });
        // 默认选中第一个
        final int[] sex = {0};
        // The one-element array lets the lambdas change the chosen sex. Disabling the tapped
        // option and enabling the other one shows which is selected.
        tvMan.setOnClickListener(v -> {
            tvMan.setEnabled(false);
            tvFemale.setEnabled(true);
            sex[0] = 0;
        });
        tvFemale.setOnClickListener(v -> {
            tvMan.setEnabled(true);
            tvFemale.setEnabled(false);
            sex[0] = 1;
        });

        // The commit button only sends the form. The dialog stays open until dismissPop is called,
        // and success is reported through visitSuccess.
        btCommit.setOnClickListener(v -> {
            submitAppointment(btCommit, etName, sex, etPhone, v);
        });
    }

    private void onAppointmentCancel(ImageView ivCancel, View v) {
        // The keyboard is hidden before the dialog closes, so it does not stay open over the page.
        KeyboardUtils.hideKeyboard(ivCancel);
        dismissPop();
    }

    private void submitAppointment(Button btCommit, EditText etName, int[] sex, EditText etPhone, View v) {
        KeyboardUtils.hideKeyboard(btCommit);
        // Fields are sent as typed. This method does not check for an empty name or phone before
        // handing the body to the presenter.
        VisitBody visitBody = new VisitBody();
        visitBody.SurName = etName.getText().toString();
        visitBody.Sex = sex[0];
        visitBody.HouseId = houseId;
        visitBody.Phone = etPhone.getText().toString();
        presenter.submitVisit(visitBody);
    }

    @Override
    public void visitSuccess() {
        ToastUtils.showShortToast("预约成功");
    }

    @Override
    public void isLook(Boolean isVisit) {
    }

    @Override
    public void collectResult() {
        // Called after the toggle request succeeds. The icon and message are chosen from the old
        // state, then the flag flips. For example, when the house was favorited, the icons go to
        // "not collected" and isFavorite becomes false.
        if (isFavorite) {
            ivRight.setImageResource(R.mipmap.nocollect_icon);
            ivRight2.setImageResource(R.mipmap.nocollect_icon);
            ToastUtils.showShortToast("取消收藏成功");
        } else {
            ivRight.setImageResource(R.mipmap.collect_icon);
            ivRight2.setImageResource(R.mipmap.collect_icon);
            ToastUtils.showShortToast("收藏成功");
        }
        isFavorite = !isFavorite;
    }

    @Override
    public void showApplySuccessDialog(AgentApply agentApply) {
        // A new dialog is built on every call, filled with houseName and address as they stand
        // when the apply succeeds.
        AppCompatDialog applySuccessDialog = new AppCompatDialog(activity, R.style.dialog);
        View contentView = View.inflate(activity, R.layout.dialog_apply_success, null);
        applySuccessDialog.setContentView(contentView);

        ImageView ivCancel = findView(contentView, R.id.iv_cancel);
        TextView tvKnow = findView(contentView, R.id.tv_know);
        TextView tvApplyHouseName = findView(contentView, R.id.tv_house_name);
        TextView tvAddress = findView(contentView, R.id.tv_address);
        TextView tvTime = findView(contentView, R.id.tv_time);
        TextView tvDetail = findView(contentView, R.id.tv_detail);

        TextView tvWorn = findView(contentView, R.id.tv_worn);
        TextViewUtils.setText(tvApplyHouseName, houseName);
        TextViewUtils.setText(tvAddress, "地址:" + address);

        TextViewUtils.setText(tvTime, agentApply.PeriodOfValidity);
        // Each successful application adds one to the stored apply count and posts an
        // ApplyKeyEvent through the data manager.
        int applyCount = App.getAppComponent().getDataManager().getApplyCount();
        App.getAppComponent().getDataManager().setApplyCount(applyCount + 1);
        App.getAppComponent().getDataManager().postEvent(new ApplyKeyEvent());
        // The instruction text depends on HaveKey. With a key there are three numbered points, and
        // without one there are two.
        TextViewUtils.setText(tvDetail, agentApply.HaveKey ? "1、已成功分配临时钥匙，到达带看现场， 轻触青岚集市的锁按钮即可开门。\n2、为保证正常使用，请打开手机蓝牙功能。\n3、带看完成请随手关闭电源和门禁,谢谢您的配合" : " 1、该房源未配置智能门禁，需要招商顾问陪同或联系现场运营人员，人工开锁。\n 2、带看完成请随手关闭电源和门禁，谢谢您的配合。");

        if (TextUtils.isEmpty(agentApply.Info)) {
            tvWorn.setVisibility(View.GONE);
        } else {
            tvWorn.setVisibility(View.VISIBLE);
            // The extra note continues that numbering. It becomes point 4 after the three key
            // instructions, or point 3 after the two manual ones. With an empty Info the row is
            // hidden.
            TextViewUtils.setText(tvWorn, agentApply.HaveKey ? ("4、" + agentApply.Info) : ("3、" + agentApply.Info));
        }

        ivCancel.setOnClickListener(v -> {
            if (applySuccessDialog.isShowing()) {
                applySuccessDialog.dismiss();
            }
        });
        tvKnow.setOnClickListener(v -> {
            onApplySuccessKnow(applySuccessDialog, v);
        });
        applySuccessDialog.show();
    }

    private void onApplySuccessKnow(AppCompatDialog dialog, View v) {

        // Navigation and the RxBus ApplyKnowEvent happen only if the dialog was still showing. A
        // second tap after dismissal does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
            startActivity(new Intent(activity, AgentLookListAct.class));
            RxBus.getInstance().post(new ApplyKnowEvent());
        }
    }

    @Override
    public void showLookBand(AppUserModulesBean appUserModulesBean) {
        // Permission is checked only when tvLook shows the fill-in label, which initData sets for
        // CanChangeUserModel tokens, and only when the module list is non-empty. Otherwise the
        // method returns without changing hasLookPermission.
        if (!(tvLook.getText().toString().trim().equals("填写带看记录") && appUserModulesBean != null
                && appUserModulesBean.modules != null && appUserModulesBean.modules.size() != 0))
            return;
        // One module with business code HousingWithSee_FillIn is enough to grant permission. Other
        // modules leave the flag unchanged.
        for (AppUserModulesBean.ModulesBean modulesBean : appUserModulesBean.modules) {

            if (modulesBean.businessCode.equals("HousingWithSee_FillIn")) {
                hasLookPermission = true;
            }
        }
    }

    @Override
    public void showSignList(List<AgentVisit> data) {
        // An empty or missing visit list shows a "please apply for a showing first" toast instead
        // of the dialog.
        if (AppUtils.isNotEmpty(data)) {
            AgentVisitAdapter signAdapter = new AgentVisitAdapter();
            signAdapter.setNewData(data);
            signListDialog = new MaterialDialog.Builder(activity)
                    .title("请选择带看客户进行签到。")
                    .positiveText("签到")
                    .autoDismiss(true)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .adapter(signAdapter, new FullyLinearLayoutManager(activity))
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Accepts a choice whenever a real row (not −1) is reported. The
                            // adapter's own selected position, set by the item click listener
                            // below, is what the sign button reads.
                            return which != -1;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@io.reactivex.annotations.NonNull MaterialDialog dialog, @io.reactivex.annotations.NonNull com.afollestad.materialdialogs.DialogAction which) {
                            // Pressing sign with no row tapped sends nothing. The dialog still
                            // dismisses because autoDismiss is on.
                            if (signAdapter.getSelectedPosition() == -1) {
                                return;
                            }
                            // The chosen visit's VistId is sent under the key VisitId.
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("VisitId",
                                    signAdapter.getItem(signAdapter.getSelectedPosition()).VistId);
                            presenter.submitSign(map);
                        }
                    })
                    .show();
            signAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stores the tapped row in the adapter so the positive button can read it.
                    signAdapter.setSelectedPosition(position);
                }
            });
        } else {
            ToastUtils.showShortToast("请先申请带看");
        }

    }

    @Override
    public void showErrorDialog(String message) {
        // A fresh IosDialog per message; its one button only dismisses it.
        IosDialog dialog = new IosDialog(activity);
        dialog.builder();
        dialog.setMsg(message);
        dialog.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showVerifyError(com.zennevan.dsgroupandroid.model.VerifyError verifyError) {
        // Type 0 gets a dialog whose button goes on to the verification screen after dismissing.
        // Any other type shows the same message as a plain error dialog.
        if (verifyError.Type == 0) {//认证
            IosDialog dialog = new IosDialog(activity);
            dialog.builder();
            dialog.setMsg(verifyError.Message);
            dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    startActivity(new Intent(activity, AgentVerifyFirstAct.class));
                }
            });
            dialog.show();
        } else {
            showErrorDialog(verifyError.Message);
        }
    }

    @Override
    public void startLook(LookJurisdiction lookJurisdiction) {

        // The intention screen receives the house id and the name currently shown in tvHouseName,
        // with "1" and null as its last two arguments.
        ChooseHouseBean.ItemsBean itemsBean = new ChooseHouseBean.ItemsBean();
        itemsBean.houseId = houseId;
        itemsBean.houseName = tvHouseName.getText().toString().trim();
        ChooseIntentionAct.startLunch(activity, itemsBean, "1", null);
    }

    //查看协议
    @Override
    public void showAgreeDialog(LookAgreement bean) {
        // The dialog shows the agreement summary rendered from HTML, plus a clickable link to the
        // full agreement text.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View contentView = View.inflate(activity, R.layout.dialog_notice, null);
        dialog.setContentView(contentView);
        TextView tvContent = findView(contentView, R.id.tv_content);
        TextView tvHint = findView(contentView, R.id.tv_hint);
        TextView tvCancel = findView(contentView, R.id.tv_cancel);
        TextView tvConfirm = findView(contentView, R.id.tv_confirm);
        // The movement method lets a long summary scroll inside its TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(Html.fromHtml(bean.AgreementSummary));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append("点击“同意”，即表示您同意上述内容及");
        SpannableString spannableString = new SpannableString("青岚置业首次带看保护协议");
        // Only the appended agreement name is clickable. It opens TextHtmlAct with the arguments 0
        // and 3.
        spannableString.setSpan(new ColorClickableSpan(getResources().getColor(R.color.color_17AEF4)) {
            @Override
            public void onClick(View widget) {
                TextHtmlAct.startLunch(activity, 0, 3, "首次带看保护协议");
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        // Both highlight colors are transparent, so tapping the link shows no press highlight.
        tvHint.setMovementMethod(new ColorLinkMovementMethod(activity.getResources().getColor(R.color.transparent),
                activity.getResources().getColor(R.color.transparent)));
        tvHint.setText(spannableStringBuilder);
        // One map is shared by both buttons. Each handler overwrites the same two keys before
        // submitting, so a second tap does not leave a stale value behind.
        ArrayMap<String, Object> map = new ArrayMap<>();
        tvCancel.setOnClickListener(v -> {
            onAcceptAgreement(map, bean, dialog, v);
        });
        tvConfirm.setOnClickListener(v -> {
            onRejectAgreement(map, bean, dialog, v);
        });

        dialog.show();
    }

    private void onAcceptAgreement(ArrayMap<String, Object> map, LookAgreement agreement, AppCompatDialog dialog, View v) {
        // Sends IsAccept 1. The last submitApply argument repeats the same flag, and the dialog is
        // passed along for the presenter to handle.
        map.put("AgreementId", agreement.AgreementId);
        map.put("IsAccept", 1);
        presenter.submitApply(map, dialog, 1);
    }

    private void onRejectAgreement(ArrayMap<String, Object> map, LookAgreement agreement, AppCompatDialog dialog, View v) {
        // Sends IsAccept 0, again repeating the flag as the last submitApply argument.
        map.put("AgreementId", agreement.AgreementId);
        map.put("IsAccept", 0);
        presenter.submitApply(map, dialog, 0);
    }

    @Override
    public void showDepthSelectDialog() {
        // Each call starts from option 1. The click listeners, though, are attached only when the
        // dialog is first built, so they keep writing into the array from that first call.
        int[] selected = {1};
        // The dialog and its view arrays are built once and reused. Later calls only repaint the
        // selection and show the dialog again.
        if (depthSelectDialog == null) {
            depthSelectDialog = new AppCompatDialog(activity, R.style.dialog);
            View contentView = View.inflate(activity, R.layout.dialog_depth_select, null);
            depthSelectDialog.setContentView(contentView);
            MsgView mvCustomer = findView(contentView, R.id.mv_customer);
            MsgView mvAgent = findView(contentView, R.id.mv_agent);
            TextView tvChange = findView(contentView, R.id.tv_change);
            TextView tvAgent = findView(contentView, R.id.tv_agent);
            TextView tvCustomer = findView(contentView, R.id.tv_customer);
            depthMsgViews = new MsgView[]{mvCustomer, mvAgent};
            depthTextViews = new TextView[]{tvCustomer, tvAgent};
            LinearLayout llCustomer = findView(contentView, R.id.ll_customer);
            LinearLayout llAgent = findView(contentView, R.id.ll_agent);
            tvChange.setText("下一步");
            llAgent.setOnClickListener(v -> onDepthAgentClick(selected, tvChange, v));
            llCustomer.setOnClickListener(v -> onDepthCustomerClick(selected, tvChange, v));
            tvChange.setOnClickListener(v -> onDepthNextClick(v));
        }
        // Repaints for option 1 on every opening, so the dialog reopens with index 1 selected
        // whatever was chosen before.
        updateDepthSelect(depthMsgViews, selected[0], depthTextViews);
        depthSelectDialog.show();
    }

    private void onDepthAgentClick(int[] selected, TextView tvChange, View v) {
        // The agent row selects index 0 and relabels the button as submit. onDepthNextClick then
        // takes its second branch.
        selected[0] = 0;
        updateDepthSelect(depthMsgViews, selected[0], depthTextViews);
        tvChange.setText("提交");
    }

    private void onDepthCustomerClick(int[] selected, TextView tvChange, View v) {
        // The customer row selects index 1 and restores the next-step label. onDepthNextClick then
        // opens the replenish screen.
        selected[0] = 1;
        updateDepthSelect(depthMsgViews, selected[0], depthTextViews);
        tvChange.setText("下一步");
    }

    private void onDepthNextClick(View v) {
        depthSelectDialog.dismiss();
        // onDepthNextClick reads the same depthSelectedIndex. Index 1 opens the replenish screen, and
        // anything else loads recommendations.
        if (depthSelectedIndex == 1) {
            DepthReplenishAct.startLunch(activity, houseId, houseName, address);
        } else {
            presenter.requestAgentApply();
        }
    }

    /**
     * depthSelectedIndex holds the previously highlighted index. position must be 0 or 1 to index the
     * two-element view arrays. Nothing changes when the position is already selected.
     */
    private void updateDepthSelect(MsgView[] msgViews, int position, TextView[] textViews) {
        int current = depthSelectedIndex;
        // For example, from index 0 to position 1: index 0 gets the blue background and the 333333
        // text color, then index 1 gets white and 666666, and depthSelectedIndex becomes 1.
        if (current != position) {
            msgViews[current].setBackgroundColor(Color.parseColor("#17AEF4"));
            textViews[depthSelectedIndex].setTextColor(getResources().getColor(R.color.color_333333));
            depthSelectedIndex = position;
            textViews[position].setTextColor(getResources().getColor(R.color.color_666666));
            msgViews[depthSelectedIndex].setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void showBuildDetail(BuildingInfo bean) {

    }

    @Override
    public void showVisitDetail(HouseDetailinfo data) {
        // Reverses what onStart hid, now that there is data to show.
        linEmpty.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        appBar.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        // The initial favorite state comes from the server. collectResult() then flips it after
        // each successful toggle.
        isFavorite = data.isFavorites;
        TextViewUtils.setText(tvTitle2, data.houseName);
        TextViewUtils.setText(tvHouseName, data.houseName);
        houseName = data.houseName;
        TextViewUtils.setText(tvTotalPrice, data.monthRentPay);
        TextViewUtils.setText(tvUnitPrice, data.unitRentPay);
        TextViewUtils.setText(tvPartition, data.partitionCount);
        TextViewUtils.setText(tvWorkstation, data.workstationCount);
        TextViewUtils.setText(tvStation, data.area);
        // Prefers the real-estate name and falls back to the building name when it is empty.
        if (!TextUtils.isEmpty(data.realEstatesName)) {
            TextViewUtils.setText(tvBuildName, data.realEstatesName);
        } else {
            TextViewUtils.setText(tvBuildName, data.buildingName);
        }
        TextViewUtils.setText(tvHouseAddress, data.address);
        address = data.address;
        // Prefers the display floor text and falls back to the raw floor number when it is empty.
        if (!TextUtils.isEmpty(data.showFloorNumber)) {
            TextViewUtils.setText(tvTotalFloor, data.showFloorNumber);
        } else {
            TextViewUtils.setText(tvTotalFloor, data.floorNumber);
        }
        // The height is shown with a "米" suffix. A null floorHeight would appear as the text
        // "null米".
        TextViewUtils.setText(tvHeight, data.floorHeight + "米");
        TextViewUtils.setText(tvRentTypeName, data.rentType);
        // Renting by workstation hides the unit property price row and the rent-mode row. Any
        // other rent type shows both. rentType must not be null here.
        if (data.rentType.equals("按工位")) {
            linUnitpropertyprice.setVisibility(View.GONE);
            linChuzufs.setVisibility(View.GONE);
        } else {
            linUnitpropertyprice.setVisibility(View.VISIBLE);
            linChuzufs.setVisibility(View.VISIBLE);
        }
        TextViewUtils.setText(tvPayway, data.payType);
        TextViewUtils.setText(tvDeliveryStandard, data.deliveryStandard);
        TextViewUtils.setText(tvUnitPropertyPrice, data.unitPropertyPriceMsg);

        if (data.isFavorites) {
            ivRight.setImageResource(R.mipmap.collect_icon);
            ivRight2.setImageResource(R.mipmap.collect_icon);
        } else {
            ivRight.setImageResource(R.mipmap.nocollect_icon);
            ivRight2.setImageResource(R.mipmap.nocollect_icon);
        }

        if (data.permitRegister) {
            TextViewUtils.setText(tvPermitregister, "是");
        } else {
            TextViewUtils.setText(tvPermitregister, "否");
        }
        //固定话术
        if (data.operatorsStaff == null || data.operatorsStaff.equals("")) {
            // With no staff text, the staff row is hidden and tvBrokerageDesc keeps its previous
            // text. Otherwise both the row and the showing hint include the staff text.
            linOperatorsStaff.setVisibility(View.GONE);
        } else {
            linOperatorsStaff.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvOperatorsStaff, data.operatorsStaff);
            TextViewUtils.setText(tvBrokerageDesc, "带看时联系招商或现场运营人员" + data.operatorsStaff + "陪同");
        }
        TextViewUtils.setText(tvPayway, data.payType);
        TextViewUtils.setText(tvBuildFangxiang, data.orientate);

        TextViewUtils.setText(tvFloors, data.floors);
        TextViewUtils.setText(tvWalls, "" + data.walls);
        TextViewUtils.setText(tvCeilings, data.ceilings);

        TextViewUtils.setText(tvPartitioncl, "" + data.partition);
        TextViewUtils.setText(tvFurniture, data.furniture);

        TextViewUtils.setText(tvWeakCurrent, data.weakCurrent);
        TextViewUtils.setText(tvStrongCurrent, data.strongCurrent);
        TextViewUtils.setText(tvFireprotection, data.fireprotection);
        TextViewUtils.setText(tvAirConditionType, data.airConditionType);
        // A 24-hour flag wins over any listed periods. With no flag and an empty or null list, the
        // air-conditioning time text is left unchanged.
        if (data.supply24hrAirCondition) {
            TextViewUtils.setText(tvAirConditiontime, "“7X24小时开放”");
        } else {
            if (data.airConditionOpenPeriod != null && data.airConditionOpenPeriod.size() != 0) {
                String openPeriodStr = "";
                if (data.airConditionOpenPeriod.size() == 1) {
                    openPeriodStr = data.airConditionOpenPeriod.get(0);
                } else {
                    // Periods are joined with no separator. For example, ["A", "B"] becomes "AB",
                    // shown as “AB”. A single period is used as it is.
                    for (String period : data.airConditionOpenPeriod) {
                        if (openPeriodStr.equals("")) {
                            openPeriodStr = period;
                        } else {
                            openPeriodStr += period;
                        }
                    }
                }
                TextViewUtils.setText(tvAirConditiontime, "“" + openPeriodStr + "”");
            }
        }
        if (data.smartMeter) {
            linSmartMeter.setVisibility(View.VISIBLE);
        } else {
            linSmartMeter.setVisibility(View.GONE);
        }
        if (data.accessControl) {
            linAccessControl.setVisibility(View.VISIBLE);
            // The description is wrapped in curly quotes. A null description shows as “null”.
            TextViewUtils.setText(tvAccessControlDescription, "“" + data.accessControlDescription + "”");
        } else {
            linAccessControl.setVisibility(View.GONE);
        }
        //===保洁服务
        cleaningService = data.cleaningService;
        enterpriseServices = data.enterpriseServices;
        // Without cleaning text, the service tabs shrink to the enterprise tab alone, stretched to
        // full width with weight 1, and the enterprise text is shown. Otherwise the two tabs from
        // initData remain and the cleaning text is shown.
        if (cleaningService == null || cleaningService.equals("")) {
            LinearLayout.LayoutParams serviceTabParams = (LinearLayout.LayoutParams) comTabFuwu.getLayoutParams();
            serviceTabParams.weight = 1.0f;
            comTabFuwu.setLayoutParams(serviceTabParams);

            serviceTabEntities.clear();
            serviceTitles = new String[]{"企业服务"};
            serviceIconsNormal = new int[]{R.mipmap.qiyefuwufalse};
            serviceIconsSelected = new int[]{R.mipmap.qiyefuwutrue};
            for (int i = 0; i < serviceTitles.length; i++) {
                serviceTabEntities.add(new TabEntity(
                        serviceTitles[i],
                        serviceIconsSelected[i],
                        serviceIconsNormal[i]
                ));
            }
            comTabFuwu.setTextSelectColor(Color.parseColor("#626366"));
            comTabFuwu.setTabData(serviceTabEntities);
            comTabFuwu.setCurrentTab(0);
            tvServicemsg.setText(enterpriseServices);
        } else {
            tvServicemsg.setText(cleaningService);
        }

        // ===地铁
        metroLines = data.metroLines;
        // Empty or missing metro data hides the whole nearby-transport block instead of showing an
        // empty list.
        if (metroLines != null && metroLines.size() != 0) {
            metroAdapter.setNewData(metroLines);
        } else {
            linFjjt.setVisibility(View.GONE);
        }
        linTypetag.setVisibility(View.VISIBLE);
        TextViewUtils.setText(tvType, data.buildingType);
        new ArrayList<>();
        // The bottom bar depends on login and user type. Not logged in or other types show only
        // consult. Type 4 shows key, look and consult. Type 1 shows only look, full width, with
        // permission, and nothing without it.
        if (App.getAppComponent().getDataManager().getToken() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token)) {

            int userType = App.getAppComponent().getDataManager().getUserType();
            if (userType == 1) {
                if (hasLookPermission) {

                    llKey.setVisibility(View.GONE);
                    llLook.setVisibility(View.VISIBLE);
                    llAppointment.setVisibility(View.GONE);
                    llConsult.setVisibility(View.GONE);
                    if (llLook.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLook.getLayoutParams();
                        // Look fills the row alone with no side margins. Consult is hidden in this
                        // branch, but its margins are still set to 5dp.
                        layoutParams.leftMargin = dpToPx(0);
                        layoutParams.rightMargin = dpToPx(0);
                        layoutParams.weight = 1.0f;
                        llLook.setLayoutParams(layoutParams);
                    }
                    if (llConsult.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llConsult.getLayoutParams();
                        layoutParams.leftMargin = dpToPx(5);
                        layoutParams.rightMargin = dpToPx(5);
                        llConsult.setLayoutParams(layoutParams);
                    }
                } else {
                    llKey.setVisibility(View.GONE);
                    llLook.setVisibility(View.GONE);
                    llAppointment.setVisibility(View.GONE);
                    llConsult.setVisibility(View.GONE);
                    llWriteNote.setVisibility(View.GONE);
                }
            } else if (userType == 4) {
                llKey.setVisibility(View.VISIBLE);
                llLook.setVisibility(View.VISIBLE);
                llConsult.setVisibility(View.VISIBLE);
                llAppointment.setVisibility(View.GONE);
                llWriteNote.setVisibility(View.GONE);
                // Type 4 gets a different key background and a 5dp left margin, and the key button
                // shares the row by weight.
                llKey.setBackgroundResource(R.drawable.rounded_sqdk);
                if (llKey.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llKey.getLayoutParams();
                    layoutParams.leftMargin = dpToPx(5);
                    layoutParams.weight = 1.0f;
                    llKey.setLayoutParams(layoutParams);
                }

                if (llConsult.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llConsult.getLayoutParams();
                    layoutParams.rightMargin = dpToPx(5);
                    layoutParams.leftMargin = dpToPx(0);
                    llConsult.setLayoutParams(layoutParams);
                }
            } else {
                llConsult.setVisibility(View.VISIBLE);
                llKey.setVisibility(View.GONE);
                llLook.setVisibility(View.GONE);
                llAppointment.setVisibility(View.GONE);
                llWriteNote.setVisibility(View.GONE);
                // Consult is the only button here, so its side margins are cleared.
                if (llConsult.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llConsult.getLayoutParams();
                    layoutParams.rightMargin = dpToPx(0);
                    layoutParams.leftMargin = dpToPx(0);
                    llConsult.setLayoutParams(layoutParams);
                }
            }
        } else {
            llConsult.setVisibility(View.VISIBLE);
            llKey.setVisibility(View.GONE);
            llLook.setVisibility(View.GONE);
            llAppointment.setVisibility(View.GONE);
            llWriteNote.setVisibility(View.GONE);
        }

        int houseStatus = data.houseStatus;

        // Status 80 shows the bottom bar and gives the picture block a 60dp bottom margin.
        // Statuses 78, 79, 81 and 82 hide the bar and use 20dp. Any other status leaves both
        // unchanged.
        switch (houseStatus) {
            case 78:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                // dp to px with rounding. For example, at density 3.0, 20 * 3 + 0.5 = 60.5, which
                // casts to 60 px.
                params1.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params1);
                break;
            case 79:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params2.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params2);
                break;
            case 80:
                llBottom.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params5 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                // At density 3.0 this gives 60 * 3 + 0.5 = 180.5, which casts to 180 px.
                params5.bottomMargin = (int) (60 * getResources().getDisplayMetrics().density + 0.5f); // 底部外边距60dp
                llHousePic.setLayoutParams(params5);
                break;
            case 81:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params3.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params3);
                break;
            case 82:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params4 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params4.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params4);
                break;


            default:
                break;
        }
        //房型图
        if (!TextUtils.isEmpty(data.houseTypePicture)) {
            // The picture block appears only when there is a picture URL. Tapping it opens the
            // image full screen.
            llHousePic.setVisibility(View.VISIBLE);
            ivHousePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImgAct.startBig(activity, data.houseTypePicture);
                }
            });
            ImageLoader2.loadUrl(activity, ivHousePic, data.houseTypePicture);
        } else {
            llHousePic.setVisibility(View.GONE);
        }
        // Categorized photos use the pager with category chips. Without them, the plain banner is
        // built from oldPic with a number indicator.
        if (data.pic != null && data.pic.size() != 0) {
            banner.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            guideGroup.setVisibility(View.VISIBLE);
            tvNumIndicator.setVisibility(View.GONE);
            if (data.pic != null && data.pic.size() != 0) {
                List<FuncEntity> shownFunctions = new ArrayList<>();
                functionList.clear();
                // allBannerImages gets a new list, while bannerImages and functionList are cleared
                // in place, so a second load does not append to the first one's images.
                allBannerImages = new ArrayList<>();
                bannerImages.clear();
                for (int i = 0; i < data.pic.size(); i++) {
                    FuncEntity funcEntity = new FuncEntity();
                    funcEntity.name = data.pic.get(i).ImageCategory;
                    if (i == 0) {
                        // The first category starts with its dot shown, matching pager position 0.
                        funcEntity.isShowPoint = true;
                    } else {
                        funcEntity.isShowPoint = false;
                    }
                    functionList.add(funcEntity);
                    // Images must have at least as many entries as OriginalImages for each
                    // category, because both are read at the same index j.
                    for (int j = 0; j < data.pic.get(i).OriginalImages.size(); j++) {
                        String originalImage = data.pic.get(i).OriginalImages.get(j);
                        String image = data.pic.get(i).Images.get(j);
                        HouseBannerImageBean imageBean = new HouseBannerImageBean();
                        imageBean.setImageCategory(data.pic.get(i).ImageCategory);
                        imageBean.setImages(image);
                        imageBean.setOriginalImages(originalImage);
                        allBannerImages.add(imageBean);
                    }
                    // 前四个分类显示在轮播中
                    if (i < 4) {
                        // Only categories 0 to 3 appear as chips and in the pager. Their images
                        // are appended after the same category's images went into allBannerImages,
                        // which keeps bannerImages a prefix of allBannerImages.
                        shownFunctions.add(funcEntity);
                        for (int j = 0; j < data.pic.get(i).OriginalImages.size(); j++) {
                            String originalImage = data.pic.get(i).OriginalImages.get(j);
                            String image = data.pic.get(i).Images.get(j);
                            HouseBannerImageBean imageBean = new HouseBannerImageBean();
                            imageBean.setImageCategory(data.pic.get(i).ImageCategory);
                            imageBean.setImages(image);
                            imageBean.setOriginalImages(originalImage);
                            bannerImages.add(imageBean);
                        }
                    }
                }
                // A new chip adapter is created on each load. It must be assigned before
                // initPicPager, which attaches the chip click listener to it.
                functionAdapter = new FuncEntityAdapter();
                rvAgentFunction.setAdapter(functionAdapter);
                functionAdapter.bindToRecyclerView(rvAgentFunction);
                functionAdapter.setNewData(shownFunctions);
                LinearLayoutManager functionLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvAgentFunction.setLayoutManager(functionLayoutManager);
                initPicPager(data);
            }
        } else {
            banner.setVisibility(View.VISIBLE);
            guideGroup.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tvNumIndicator.setVisibility(View.VISIBLE);
            // The fallback banner reads oldPic, which must not be null because it is split
            // directly.
            initBanner(data);
        }
        // Stored for updateTabByScroll, which uses it to choose between the four-tab and five-tab
        // layouts.
        buildingType = data.buildingType;
        houseLabels.clear();
        if (AppUtils.isNotEmpty(data.houseLabels)) {
            houseLabels.addAll(data.houseLabels);
        }
        // "自营" buildings get five tabs including the service section. With one or two labels only
        // the first label is shown, and its visibility follows the commission setting.
        if (!TextUtils.isEmpty(data.buildingType) && data.buildingType.equals("自营")) {
            if (AppUtils.isNotEmpty(data.houseLabels) && data.houseLabels.size() == 2) {
                TextViewUtils.setText(tvLabel1, data.houseLabels.get(0));
                if (App.getAppComponent().getDataManager().isShowCommission()) {
                    tvLabel1.setVisibility(View.VISIBLE);
                    linYj.setVisibility(View.VISIBLE);
                    imgYongjintag.setVisibility(View.VISIBLE);
                } else {
                    tvLabel1.setVisibility(View.GONE);
                    linYj.setVisibility(View.GONE);
                    imgYongjintag.setVisibility(View.GONE);
                }
            } else if (AppUtils.isNotEmpty(data.houseLabels) && data.houseLabels.size() == 1) {
                TextViewUtils.setText(tvLabel1, data.houseLabels.get(0));
                if (App.getAppComponent().getDataManager().isShowCommission()) {
                    tvLabel1.setVisibility(View.VISIBLE);
                    linYj.setVisibility(View.VISIBLE);
                    imgYongjintag.setVisibility(View.VISIBLE);
                } else {
                    tvLabel1.setVisibility(View.GONE);
                    linYj.setVisibility(View.GONE);
                    imgYongjintag.setVisibility(View.GONE);
                }
            } else {
                tvLabel1.setVisibility(View.GONE);
                linYj.setVisibility(View.GONE);
                imgYongjintag.setVisibility(View.GONE);
                // No labels: the type tag moves flush left because nothing sits before it.
                if (tvType.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvType.getLayoutParams();
                    layoutParams.leftMargin = dpToPx(0);
                    tvType.setLayoutParams(layoutParams);
                }
            }
            tvType.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvType, data.buildingType);
            tabTitles = new String[]{"概况", "交标", "设施", "服务", "定位图"};
            tabEntities.clear();
            comTab.setIndicatorAnimEnable(true);
            comTab.setIndicatorAnimDuration(400);
            comTab.setIndicatorWidth(20);
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);
            comTab.setCurrentTab(0);
            nestedScrollView.getChildAt(0).getHeight();
            nestedScrollView.getHeight();
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Positions follow the five-title order above, so position 3 is the service
                    // section and 4 is the house picture.
                    switch (position) {
                        case 0:
                            scrollToSection(liLoupanjianjie);
                            break;
                        case 1:
                            scrollToSection(linJiaofubiaozhun);
                            break;
                        case 2:
                            scrollToSection(linShebeisheshi);
                            break;
                        case 3:
                            scrollToSection(linKexiangfuwu);
                            break;
                        case 4:
                            scrollToSection(llHousePic);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } else {
            // Other buildings use the same label rules, but an empty building type also hides the
            // type text. When commission is off, the whole type-tag row is hidden as well.
            if (AppUtils.isNotEmpty(data.houseLabels) && data.houseLabels.size() == 2) {
                TextViewUtils.setText(tvLabel1, data.houseLabels.get(0));
                if (App.getAppComponent().getDataManager().isShowCommission()) {
                    tvLabel1.setVisibility(View.VISIBLE);
                    linYj.setVisibility(View.VISIBLE);
                    imgYongjintag.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.buildingType)) {
                        tvType.setVisibility(View.GONE);
                    }
                } else {
                    tvLabel1.setVisibility(View.GONE);
                    linYj.setVisibility(View.GONE);
                    imgYongjintag.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(data.buildingType)) {
                        tvType.setVisibility(View.GONE);
                        linTypetag.setVisibility(View.GONE);
                    }
                }
            } else if (AppUtils.isNotEmpty(data.houseLabels) && data.houseLabels.size() == 1) {
                TextViewUtils.setText(tvLabel1, data.houseLabels.get(0));
                if (App.getAppComponent().getDataManager().isShowCommission()) {
                    tvLabel1.setVisibility(View.VISIBLE);
                    linYj.setVisibility(View.VISIBLE);
                    imgYongjintag.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.buildingType)) {
                        tvType.setVisibility(View.GONE);
                    }
                } else {
                    tvLabel1.setVisibility(View.GONE);
                    linYj.setVisibility(View.GONE);
                    imgYongjintag.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(data.buildingType)) {
                        tvType.setVisibility(View.GONE);
                        linTypetag.setVisibility(View.GONE);
                    }
                }
            } else {
                tvLabel1.setVisibility(View.GONE);
                linYj.setVisibility(View.GONE);
                imgYongjintag.setVisibility(View.GONE);
                if (TextUtils.isEmpty(data.buildingType)) {
                    tvType.setVisibility(View.GONE);
                    linTypetag.setVisibility(View.GONE);
                } else if (tvType.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvType.getLayoutParams();
                    layoutParams.leftMargin = dpToPx(0);
                    tvType.setLayoutParams(layoutParams);
                }
            }
            // Non-"自营" buildings widen the tab container, hide the service section and go back to
            // four tabs, so position 3 scrolls to the house picture.
            setComTabW();
            linKexiangfuwu.setVisibility(View.GONE);
            tabTitles = new String[]{"概况", "交标", "设施", "定位图"};
            tabEntities.clear();
            comTab.setIndicatorAnimEnable(true);
            comTab.setIndicatorAnimDuration(400);
            comTab.setIndicatorWidth(20);
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);
            comTab.setCurrentTab(0);
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switch (position) {
                        case 0:
                            scrollToSection(liLoupanjianjie);
                            break;
                        case 1:
                            scrollToSection(linJiaofubiaozhun);
                            break;
                        case 2:
                            scrollToSection(linShebeisheshi);
                            break;
                        case 3:
                            scrollToSection(llHousePic);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        // The final tvLabel1 visibility depends only on whether labels exist. It overrides the
        // commission-based choice above for tvLabel1, while linYj and imgYongjintag keep that
        // choice.
        if (AppUtils.isNotEmpty(data.houseLabels)) {
            tvLabel1.setVisibility(View.VISIBLE);
        } else {
            tvLabel1.setVisibility(View.GONE);
        }
        // The click handler below reads the data object it captured, not this field.
        realEstateId = data.realEstateId;
        com.jakewharton.rxbinding2.view.RxView.clicks(linGobuild).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A non-empty id other than "0" opens the real-estate detail screen. In
                        // every other case AgentBuildDetailAct opens with the building id.
                        // realEstateId must not be null here.
                        if (!data.realEstateId.equals("") && !data.realEstateId.equals("0")) {
                            AgentBuildDetailAct2.startLunch(activity, "" + data.realEstateId);
                        } else if (App.getAppComponent().getDataManager().getToken() != null
                                && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getToken().token)) {
                            int userModel = App.getAppComponent().getDataManager().getUserType();
                            if (userModel != 1 && userModel != 4) {
                                AgentBuildDetailAct.startLunch(activity, "" + data.buildingId);
                            } else {
                                AgentBuildDetailAct.startLunch(activity, "" + data.buildingId);
                            }
                        } else {
                            AgentBuildDetailAct.startLunch(activity, "" + data.buildingId);
                        }
                    }
                });
        // Returns false so the scroll view still handles the touch. A drag re-enables automatic
        // tab switching.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    autoSwitchTab = true;
                    // At the bottom the scroll position cannot move further, so scroll callbacks
                    // stop. Calling updateTabByScroll here lets the last section's tab still be
                    // selected.
                    if (nestedScrollView.isScrolledToBottom()) {
                        updateTabByScroll();
                    }
                }
                return false;
            }
        });
    }

    private void initBanner(HouseDetailinfo data) {
        // Comma-separated URLs become the image list. For example, "a.jpg,b.jpg" gives two images,
        // and the indicator starts at "1/2".
        List<String> images = new ArrayList<>(Arrays.asList(data.oldPic.split(",")));
        AppUtils.setupBanner(banner, images, tvNumIndicator);
        banner.setImages(images).setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        List<ImageInfo> imageInfos = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = images.get(i);
                            imageInfos.add(imageInfo);
                        }
                        // A tap opens the full-screen viewer over the banner's own list, starting
                        // at the position the banner reports.
                        ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
                    }
                }).setImageLoader(new BannerImageLoader()).isAutoPlay(true).start();
        tvNumIndicator.setText("1/" + images.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions beyond the list size are clamped to the last number. For example, with
                // 5 images position 2 shows "3/5", and position 6 shows "5/5".
                if (position > images.size()) {
                    tvNumIndicator.setText(images.size() + "/" + images.size());
                } else {
                    tvNumIndicator.setText(position + 1 + "/" + images.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void initPicPager(HouseDetailinfo houseDetailinfo) {
        // The pager shows bannerImages only, which holds the images of the first four categories.
        bannerAdapter = new HouseBannerAdapter(activity, bannerImages);
        viewPager.setAdapter(bannerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records the position for the gallery and moves the category dot to match the
                // image's category.
                currentPagePosition = position;
                selectedPicIndex = position;
                updateFunctionPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        bannerAdapter.setOnItemClickListener(new HouseBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<ImageInfo> imageInfos = new ArrayList<>();
                for (int i = 0; i < allBannerImages.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.bigImageUrl = allBannerImages.get(i).getImages();
                    imageInfos.add(imageInfo);
                }
                // The full-screen gallery gets every category, starting at selectedPicIndex. That
                // index points at the same image in allBannerImages because of the prefix order.
                ImagePager2Act.startImagePagerActivity(activity, imageInfos, selectedPicIndex, allBannerImages);
            }
        });
        functionAdapter.setFuncClickListener(new FuncEntityAdapter.FuncEntityClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped chip's position is used on functionList. That works because the chips
                // are its first four entries, in the same order.
                for (int i = 0; i < functionList.size(); i++) {
                    if (i == position) {
                        functionList.get(i).isShowPoint = true;
                    } else {
                        functionList.get(i).isShowPoint = false;
                    }
                }
                functionAdapter.notifyDataSetChanged();
                // Jumps to the first image of the tapped category. For example, with category A
                // holding 3 images and B holding 2, tapping B sets pager item 3.
                for (int i = 0; i < allBannerImages.size(); i++) {
                    if (allBannerImages.get(i).getImageCategory().equals(functionList.get(position).name)) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });
    }

    private void updateFunctionPoint(int position) {
        // allBannerImages is indexed by the pager position, which stays inside the first four
        // categories. The one functionList entry with a matching name gets the dot. For example,
        // position 3 with A holding 3 images marks B.
        for (int i = 0; i < functionList.size(); i++) {
            if (allBannerImages.get(position).getImageCategory().equals(functionList.get(i).name)) {
                functionList.get(i).isShowPoint = true;
            } else {
                functionList.get(i).isShowPoint = false;
            }
        }
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the tab for the current scroll position. It compares each section's on-screen top and
     * bottom with the bottom edge of the tab bar. The tab indices used here must match the tab
     * lists built in showVisitDetail: four tabs when the building type is not "自营" (the house
     * picture section is tab 3), five tabs when it is (service is tab 3, house picture is tab
     * 4). If no condition matches, the current tab is left as it is.
     */
    private void updateTabByScroll() {

        int[] tabLocation = new int[2];
        comTab.getLocationOnScreen(tabLocation);
        int tabTop = tabLocation[1];
        // The bottom edge of the tab bar on screen is the line each section is measured against.
        int tabBottom = tabTop + comTab.getHeight();

        // The default building type, a single space, also takes this branch, which fits the four
        // default tabs from initData.
        if (buildingType == null || buildingType.equals("") || !buildingType.equals("自营")) {
            int[] introLocation = new int[2];
            liLoupanjianjie.getLocationOnScreen(introLocation);
            int introTop = introLocation[1];
            int introBottom = introTop + liLoupanjianjie.getHeight();
            int[] deliveryLocation = new int[2];
            linJiaofubiaozhun.getLocationOnScreen(deliveryLocation);
            // Pulling the top up by 10 px (5 px for facilities) lets a section count as reached
            // just before it touches the tab bar. For example, with tabBottom at 300 and the
            // delivery section's top at 308, 298 ≤ 300 selects tab 1.
            int deliveryTop = deliveryLocation[1] - 10;
            int deliveryBottom = deliveryLocation[1] + linJiaofubiaozhun.getHeight();
            int[] facilitiesLocation = new int[2];
            linShebeisheshi.getLocationOnScreen(facilitiesLocation);
            int facilitiesTop = facilitiesLocation[1] - 5;
            int facilitiesBottom = facilitiesLocation[1] + linShebeisheshi.getHeight();
            //------------------->
            int[] housePicLocation = new int[2];
            llHousePic.getLocationOnScreen(housePicLocation);
            int housePicTop = housePicLocation[1] - 10;
            int housePicBottom = housePicLocation[1] + llHousePic.getHeight();
            // Checks run top to bottom and the first match wins. For example, intro bottom 350
            // with delivery top 400 against tabBottom 300 selects tab 0.
            if (introBottom > tabBottom && deliveryTop > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(0);
                }
            } else if (deliveryTop <= tabBottom && deliveryBottom > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(1);
                }
            } else if (facilitiesTop <= tabBottom && facilitiesBottom > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(2);
                }
            } else if (housePicTop <= tabBottom && housePicBottom > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(3);
                }
            }
        } else {
            int[] introLocation = new int[2];
            liLoupanjianjie.getLocationOnScreen(introLocation);
            int introTop = introLocation[1];
            int introBottom = introTop + liLoupanjianjie.getHeight();
            int[] deliveryLocation = new int[2];
            linJiaofubiaozhun.getLocationOnScreen(deliveryLocation);
            int deliveryTop = deliveryLocation[1] - 10;
            int deliveryBottom = deliveryLocation[1] + linJiaofubiaozhun.getHeight();
            int[] facilitiesLocation = new int[2];
            linShebeisheshi.getLocationOnScreen(facilitiesLocation);
            int facilitiesTop = facilitiesLocation[1] - 5;
            int facilitiesBottom = facilitiesLocation[1] + linShebeisheshi.getHeight();
            int[] servicesLocation = new int[2];
            linKexiangfuwu.getLocationOnScreen(servicesLocation);
            int servicesTop = servicesLocation[1] - 10;
            int servicesBottom = servicesLocation[1] + linKexiangfuwu.getHeight();
            //------------------->
            int[] housePicLocation = new int[2];
            llHousePic.getLocationOnScreen(housePicLocation);
            int housePicTop = housePicLocation[1] - 10;
            int housePicBottom = housePicLocation[1] + llHousePic.getHeight();
            // Same checks with the service section inserted as tab 3, so the house picture moves
            // to tab 4, matching the five titles built for "自营".
            if (introBottom > tabBottom && deliveryTop > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(0);
                }
            } else if (deliveryTop <= tabBottom && deliveryBottom > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(1);
                }
            } else if (facilitiesTop <= tabBottom && facilitiesBottom > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(2);
                }
            } else if (servicesTop <= tabBottom && servicesBottom > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(3);
                }
            } else if (housePicTop <= tabBottom && housePicBottom > tabBottom) {
                if (autoSwitchTab) {
                    comTab.setCurrentTab(4);
                }
            }
        }
    }

}
