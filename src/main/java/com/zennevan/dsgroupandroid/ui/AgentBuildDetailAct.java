/*
 * Shows a building's detail screen for one building id passed in the launching intent. initView
 * sends four presenter requests and sets up scroll and click handling. The show* overrides of
 * BuildingDetail2.View2 then fill the banner, the info block, the title block with its tabs and
 * labels, and two RecyclerViews. rvHouse is shared: showHouse gives it a house list adapter and
 * showPinControl gives it a floor adapter, so whichever runs last decides what it shows. State
 * shared between callbacks lives in fields such as selectedFloorIndex, floorAdapter and
 * tabEntities.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BuildingDetail;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.BuildingRentControl;
import com.zennevan.dsgroupandroid.model.BuildingTitle;
import com.zennevan.dsgroupandroid.model.CollapsingToolbarLayoutState;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.PinControl;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.dsgroupandroid.widget.TwoSnapHelper;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.adapter.FloorAdapter;
import lib.house.app.adapter.RentAdapter;
import lib.house.app.adapter.RentTitleAdapter;
import app.adapter.AgentHouseListAdapter;
import lib.house.app.adapter.WorkTypeAdapter;
import app.contract.BuildingDetail2;
import app.presenter.BuildingPresenter;
import app.shared.main.util2.ActivityStack;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.MapNavigator;
import app.util2.TextViewUtils;
import app.image.DensityUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.zennevan.dsgroupandroid.ui.Build.AgentHouseListAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;

/**
 * Acts as the View2 for BuildingPresenter; the generic parameter types the inherited presenter
 * field that initView calls.
 */
public class AgentBuildDetailAct extends BaseActivity<BuildingPresenter> implements BuildingDetail2.View2 {
    /**
     * Intent extra key under which startLunch stores the building id and initData reads it back;
     * both sides must use this same field.
     */
    public static String BUILD_ID = "buildingId";

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_build_area)
    public TextView tvBuildArea;
    @BindView(R.id.tv_developer)
    public TextView tvDeveloper;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.tv_label2)
    public CornerTextView tvLabel2;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.tv_build_house_area)
    public TextView tvBuildHouseArea;
    @BindView(R.id.tv_for_rent)
    public TextView tvForRent;
    @BindView(R.id.tv_build_provence)
    public TextView tvBuildProvence;
    @BindView(R.id.tv_build_shangquan)
    public TextView tvBuildShangquan;
    @BindView(R.id.tv_build_address)
    public TextView tvBuildAddress;
    @BindView(R.id.tv_build_house_price)
    public TextView tvBuildHousePrice;
    @BindView(R.id.tv_house_list)
    public TextView tvHouseList;
    @BindView(R.id.rv_house)
    public RecyclerView rvHouse;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_super)
    public CornerTextView tvSuper;

    @BindView(R.id.tv_descriptionjj)
    public TextView tvDescriptionjj;
    //入驻企业
    @BindView(R.id.tv_enterprise)
    public TextView tvEnterprise;
    /**
     * Tab entities given to comTab; showBuildingTitle clears and refills this list on every call,
     * so repeated calls never pile up duplicate tabs.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Holds the two default titles; showBuildingTitle replaces it with two or three titles,
     * depending on whether the building has settled-enterprise text.
     */
    private String[] tabTitles = new String[]{"楼盘简介", "楼盘亮点"};
    public RentAdapter rentAdapter;
    @BindView(R.id.tv_change_name)
    public TextView tvChangeName;

    @BindView(R.id.ll_rent_type)
    public LinearLayout llRentType;
    @BindView(R.id.lifyenterprise)
    public LinearLayout lifyenterprise;
    @BindView(R.id.lilpjj)
    public LinearLayout liLpjj;

    @BindView(R.id.jge_tv)
    public TextView jgeTv;
    @BindView(R.id.mj_tv)
    public TextView mjTv;
    @BindView(R.id.qys_tv)
    public TextView qysTv;
    @BindView(R.id.sq_tv)
    public TextView sqTv;
    @BindView(R.id.dzs_tv)
    public TextView dzsTv;
    /**
     * Index into the rent-control DataList of the work type chosen in rvWork. It starts at 0 to
     * match the first item being marked checked. The deferred floor updates read it when they run,
     * not when they are posted.
     */
    private int selectedFloorIndex = 0;
    private AgentHouseListAdapter houseAdapter;
    private RentTitleAdapter rentTitleAdapter;
    public FloorAdapter floorAdapter;
    private WorkTypeAdapter workTypeAdapter;
    /**
     * Height in dp computed for rvHouse after a work-type click; it is converted to pixels before
     * being applied.
     */
    private int rvHouseHeight = 0;
    @BindView(R.id.ll_more_house)
    public Button llMoreHouse;
    @BindView(R.id.rl_navi)
    public RelativeLayout rlNavi;
    /**
     * Starts empty and is only handed to FloorAdapter as its first list; the real floors arrive
     * later through setFloors.
     */
    private List<PinControl.FloorListBean> floorList = new ArrayList<PinControl.FloorListBean>();
    @BindView(R.id.lifyld)
    public LinearLayout liFyld;
    @BindView(R.id.lifyld2)
    public LinearLayout liFyld2;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.tool_bar2)
    public RelativeLayout toolBar2;
    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.ll_build_name)
    public LinearLayout llBuildName;
    @BindView(R.id.ll_house_list)
    public LinearLayout llHouseList;
    @BindView(R.id.rl_back2)
    public RelativeLayout rl_back2;
    private TwoSnapHelper snapHelper;
    private CollapsingToolbarLayoutState toolbarState;
    private String buildId;
    private String lastBuildId;
    private ShapeLoadingDialog loadingDialog;

    /**
     * Builds an explicit intent that carries the building id under BUILD_ID and starts this
     * screen. No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
     */
    public static void startLunch(Context context, String buildingId) {
        Intent intent = new Intent(context, AgentBuildDetailAct.class);
        intent.putExtra(BUILD_ID, buildingId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Read first because initView passes buildId to three presenter requests and to both
        // house-list launches; a missing extra leaves it null.
        buildId = getIntent().getStringExtra(BUILD_ID);
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        // Requests the title first, then builds the views, then asks for the detail, the rent
        // control and the house list; rent control is the only request not keyed by buildId.
        presenter.requestBuildingTitle(buildId);
        setupView();
        presenter.requestBuildingDetail(buildId);
        presenter.requestRentControl();
        presenter.requestHouseList(buildId);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels, so the second toolbar appears once the content has
                // scrolled 200 px and hides again below that, whatever the screen density.
                if (scrollY >= 200) {
                    toolBar2.setVisibility(View.VISIBLE);
                } else {
                    toolBar2.setVisibility(View.GONE);
                }
            }
        });
        // throttleFirst passes the first click and drops any others within the next two seconds,
        // so a double tap cannot call finish twice.
        RxView.clicks(ivBack).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                finish();
            }
        });

        // This button and llHouseList open the same full house list for buildId. Each has its own
        // two-second throttle, so a quick tap on one and then the other still opens two screens.
        RxView.clicks(llMoreHouse).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                AgentHouseListAct.startLunch(activity, buildId);
            }
        });
        RxView.clicks(llHouseList).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                AgentHouseListAct.startLunch(activity, buildId);
            }
        });
    }

    @Override
    public void close() {
        // Lets the View2 contract end the screen by finishing the activity.
        finish();
    }

    @Override
    public void onResume() {
        // Auto-play restarts each time the screen comes back to the foreground, pairing with
        // stopAutoPlay in onStop.
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Stops the banner timer, takes this activity off ActivityStack and cancels Glide's
        // request tied to the banner view, all before the superclass stop.
        banner.stopAutoPlay();
        ActivityStack.getInstance().remove(activity);
        Glide.with(this).clear(banner);
        super.onStop();
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_building_detail;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void showBuildingBanner(List<String> imageUrls) {
        // Sets up the looping banner from imageUrls and keeps the "current/total" indicator in
        // step with page changes. Both listeners hold the same list reference, so later changes to
        // the list reach them.
        banner.setImages(imageUrls)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(0)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //点击bannner图片，打开预览页
                        List<ImageInfo> list = new ArrayList<>();
                        // Wraps every URL, not just the clicked one, so the pager opens at the
                        // clicked position with all images swipeable.
                        for (int i = 0; i < imageUrls.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = imageUrls.get(i);
                            list.add(imageInfo);
                        }
                        ImagePagerAct.startImagePagerActivity(activity, list, position);
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .start();
        //banner页码显示
        tvNumIndicator.setText("1/" + imageUrls.size());
        // Registered after start(); the "1/N" text set just above stays until the first page
        // change.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //在无限轮播时，使position<imageUrls.size()
                if (position == 0) {
                    // The looping banner reports an extra page at each end. With 4 images,
                    // position 0 shows "4/4", position 5 shows "1/4", and positions 1 to 4 show as
                    // they are.
                    position = imageUrls.size();
                }
                if (position > imageUrls.size()) {
                    position = 1;
                }
                tvNumIndicator.setText(position + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showBuildingDetail(BuildingInfo buildingInfo) {
        // Fills the basic info rows; the height and area get their metre and square-metre units
        // appended here, so the raw values are shown with a unit added.
        TextViewUtils.setText(tvBuildName, buildingInfo.BuildingName);

        TextViewUtils.setText(tvHeight, buildingInfo.FloorHeight + "米");
        TextViewUtils.setText(tvProperty, buildingInfo.PropertyCompany);
        TextViewUtils.setText(tvDeveloper, buildingInfo.Developer);
        TextViewUtils.setText(tvBuildArea, buildingInfo.Area + "㎡");
        TextViewUtils.setText(tvTotalFloor, buildingInfo.FloorNum);
        TextViewUtils.setText(tvDescriptionjj, buildingInfo.Description);
    }

    @Override
    public void showBuildingTitle(BuildingTitle buildingTitle) {
        // Fills the title block, builds the section tabs, decides which labels show and wires the
        // map and back buttons. The static captions are set and made visible here, so they only
        // appear once title data has arrived.
        tvTitle2.setText(buildingTitle.Name);
       TextViewUtils.setText(tvDescription, buildingTitle.Features);
        TextViewUtils.setText(tvTitleName, buildingTitle.Name);
        TextViewUtils.setText(tvBuildHouseArea, buildingTitle.Area);
        TextViewUtils.setText(tvForRent, buildingTitle.WaittingRentCount);
        TextViewUtils.setText(tvBuildProvence, buildingTitle.DistrictName);
        TextViewUtils.setText(tvBuildShangquan, buildingTitle.CircleName);
        TextViewUtils.setText(tvBuildAddress, buildingTitle.BuildingAddress);
        // The unit price is shown per square metre per day.
        TextViewUtils.setText(tvBuildHousePrice, buildingTitle.UnitPriceNum + "元/m²/天");

        TextViewUtils.setText(tvType, buildingTitle.BuildingType);
        TextViewUtils.setText(jgeTv,"日租价格");
        TextViewUtils.setText(mjTv,"房源面积");
        TextViewUtils.setText(qysTv,"区域：");
        TextViewUtils.setText(sqTv,"商圈：");
        TextViewUtils.setText(dzsTv,"地址：");
        jgeTv.setVisibility(View.VISIBLE);
        mjTv.setVisibility(View.VISIBLE);
        qysTv.setVisibility(View.VISIBLE);
        sqTv.setVisibility(View.VISIBLE);
        dzsTv.setVisibility(View.VISIBLE);

        // Without settled-enterprise text, two tabs are built (introduction and highlights);
        // otherwise a third enterprise tab is added and its text filled at the end of that branch.
        if (TextUtils.isEmpty(buildingTitle.SettledEnterprise) ){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) comTab.getLayoutParams();
            // The weight follows the tab count: 2.0 here and 3.0 in the three-tab branch.
            layoutParams.weight = 2.0f;
            comTab.setLayoutParams(layoutParams);
            comTab.setIndicatorWidth(13);
            tabEntities.clear();
            tabTitles = new String[]{"楼盘简介", "楼盘亮点"};
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);
            // Tab 0 shows the introduction sections and hides the highlights; any other index
            // shows the highlights. The enterprise section is not touched in this branch.
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
                    } else {
                        liLpjj.setVisibility(View.GONE);
                        liFyld2.setVisibility(View.GONE);
                        liFyld.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }else {
            //入驻企业
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)comTab.getLayoutParams();
            layoutParams.weight=3.0f;
            comTab.setLayoutParams(layoutParams);
            tabTitles = new String[]{"楼盘简介", "楼盘亮点", "入驻企业"};
            tabEntities.clear();
            comTab.setIndicatorWidth(13);
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);

            // Three-way switch: 0 shows the introduction sections, 1 the highlights and any other
            // index the enterprise section, each hiding the rest.
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
                        lifyenterprise.setVisibility(View.GONE);
                    } else if (position == 1){
                        liLpjj.setVisibility(View.GONE);
                        liFyld2.setVisibility(View.GONE);
                        liFyld.setVisibility(View.VISIBLE);
                        lifyenterprise.setVisibility(View.GONE);
                    } else {
                        liLpjj.setVisibility(View.GONE);
                        liFyld2.setVisibility(View.GONE);
                        liFyld.setVisibility(View.GONE);
                        lifyenterprise.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Only reached when SettledEnterprise is non-empty, so the enterprise tab always has
            // text.
            TextViewUtils.setText(tvEnterprise, buildingTitle.SettledEnterprise);
        }

        // tvType was already set above; this sets it again only when the type is non-empty, and
        // hides it when the type is empty.
        if (TextUtils.isEmpty(buildingTitle.BuildingType)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvType, buildingTitle.BuildingType);
        }
        if (TextUtils.isEmpty(buildingTitle.SupperOffice)) {
            tvSuper.setVisibility(View.GONE);
        } else {
            tvSuper.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSuper, buildingTitle.SupperOffice);
        }

        // Labels appear only when the count of units waiting for rent is not "0". With exactly two
        // labels, label2 always shows and label1 shows only for a logged-in user of type 1 or 4.
        // With one label, only label1 can show, under the same rule. Any other label count hides
        // both.
        if (AppUtils.isNotEmpty(buildingTitle.HouseLabels) && buildingTitle.HouseLabels.size() == 2 && !TextUtils.equals("0", buildingTitle.WaittingRentCount)) {
            TextViewUtils.setText(tvLabel1, buildingTitle.HouseLabels.get(0));
            TextViewUtils.setText(tvLabel2, buildingTitle.HouseLabels.get(1));
            if( App.getAppComponent().getUserPreferences().isLogin()){
                if(App.getAppComponent().getUserPreferences().getUserType()==1||App.getAppComponent().getUserPreferences().getUserType()==4){
                    tvLabel1.setVisibility(View.VISIBLE);
                }else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }else {
                tvLabel1.setVisibility(View.GONE);
            }

            tvLabel2.setVisibility(View.VISIBLE);
        } else if (AppUtils.isNotEmpty(buildingTitle.HouseLabels) && buildingTitle.HouseLabels.size() == 1&& !TextUtils.equals("0", buildingTitle.WaittingRentCount)) {
            TextViewUtils.setText(tvLabel1, buildingTitle.HouseLabels.get(0));
            if( App.getAppComponent().getUserPreferences().isLogin()){
                if(App.getAppComponent().getUserPreferences().getUserType()==1||App.getAppComponent().getUserPreferences().getUserType()==4){
                    tvLabel1.setVisibility(View.VISIBLE);
                }else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }else {
                tvLabel1.setVisibility(View.GONE);
            }

            tvLabel2.setVisibility(View.GONE);
        } else {
            tvLabel1.setVisibility(View.GONE);
            tvLabel2.setVisibility(View.GONE);
        }
        rlNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapNavigator l = new MapNavigator(activity);
                // Navigation uses the Address field and the coordinates, while the address row
                // shows BuildingAddress; each call replaces the listener with one holding the
                // latest title.
                l.navigateTo(buildingTitle.Address, buildingTitle.latitude, buildingTitle.longitude,tvBuildAddress);

            }
        });

        rl_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button in the second toolbar finishes the screen without the two-second
                // throttle used for ivBack.
                finish();
            }
        });
    }
    @Override
    public void showHouse(BuildingDetail buildingDetail) {
        // A new adapter is created on every call, so the list is replaced rather than appended to.
        houseAdapter = new AgentHouseListAdapter();
        houseAdapter.setNewData(buildingDetail.Detail);
        // True when every record fits in the pages loaded so far; for example, TotalRecord 8 with
        // page 1 and pageSize 10 gives 8 <= 10.
        setHouseListVisible(buildingDetail.TotalRecord <= presenter.page * presenter.pageSize);
        rvHouse.setAdapter(houseAdapter);
    }

    @Override
    public void showMoreHouse(BuildingDetail buildingDetail) {

    }

    @Override
    public void showPinControl(BuildingRentControl buildingRentControl, int setHeight) {
        // Does nothing unless there is at least one work type. setHeight is in dp: 300 at density
        // 3.0 becomes (int)(900 + 0.5) = 900 px. It then gives rvHouse a FloorAdapter and rvWork
        // the work-type selector, with the first type marked checked.
        if (buildingRentControl.DataList.size() > 0) {
            // The same helper instance is attached to rvHouse here and to rvWork further down.
            snapHelper = new TwoSnapHelper();
            snapHelper.attachToRecyclerView(rvHouse);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            rvHouse.setLayoutManager(layoutManager);
            rvHouse.setNestedScrollingEnabled(false);
            TextViewUtils.setText(tvTime, "更新时间: " + buildingRentControl.RefreshTime);
            ViewGroup.LayoutParams layoutParams1 = rvHouse.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            int newHeight = (int) (setHeight * density + 0.5f); // 加0.5是为了四舍五入
            layoutParams1.height = newHeight;
            rvHouse.setLayoutParams(layoutParams1);
            rvHouse.setHasFixedSize(true);
            // FloorAdapter starts from the empty floorList; the floors of the selected work type
            // are supplied afterwards through setFloors.
            floorAdapter = new FloorAdapter(activity, floorList);
            rvHouse.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3.0f)));
            rvHouse.setAdapter(floorAdapter);
            // The worker thread only posts back to the main thread. setFloors therefore runs on a
            // later main-thread turn, after this method returns, and reads selectedFloorIndex at
            // that time; with the starting index 0 it loads the first type's floors.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            floorAdapter.setFloors(buildingRentControl.DataList.get(selectedFloorIndex).FloorList);
                        }
                    });
                }
            }).start();
            snapHelper.attachToRecyclerView(rvWork);
            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            rvWork.setLayoutManager(fullyLinearLayoutManager);
            rvWork.setHasFixedSize(true);
            //绑定适配器
            workTypeAdapter = new WorkTypeAdapter();
            rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3.0f)));
            rvWork.setAdapter(workTypeAdapter);
            // Marks the first type as selected; "1" is the checked flag and an empty string the
            // unchecked one, as the click handler below uses them.
            buildingRentControl.DataList.get(0).isCheck = "1";
            workTypeAdapter.setNewData(buildingRentControl.DataList);
            workTypeAdapter.setOnItemClickListener(new WorkTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int positions) {
                    selectedFloorIndex = positions;
                    // Only the clicked position keeps "1"; every other entry is cleared before the
                    // adapter redraws.
                    for (int i = 0; i < buildingRentControl.DataList.size(); i++) {
                        if (i == positions) {
                            buildingRentControl.DataList.get(positions).isCheck = "1";
                        } else {
                            buildingRentControl.DataList.get(i).isCheck = "";
                        }
                    }
                    workTypeAdapter.notifyDataSetChanged();
                    // index counts floors; index1 counts house rows at up to three houses per row,
                    // with one row per floor when a floor has 0 to 3 houses.
                    int index = 0;
                    int index1 = 0;
                    for (PinControl.FloorListBean floorBean : buildingRentControl.DataList.get(selectedFloorIndex).FloorList
                    ) {
                        index++;
                        // For example, 7 houses give 7/3 + 1 = 3 rows, 6 give 6/3 = 2 rows and 3
                        // give 1 row.
                        if (floorBean.HouseList.size() > 3) {//大于3
                            if (floorBean.HouseList.size() % 3 == 0) {//%3能整除
                                index1 = index1 + floorBean.HouseList.size() / 3;
                            } else {//否则加1
                                index1 = index1 + floorBean.HouseList.size() / 3 + 1;
                            }
                        } else {//不大于3
                            index1 = index1 + 1;
                        }
                    }
                    // Each row counts 70 dp and each floor 60 dp, plus 50 dp. Floors with 2, 6 and
                    // 7 houses give index 3 and index1 1 + 2 + 3 = 6, so 420 + 180 + 50 = 650 dp.
                    rvHouseHeight = index1 * 70 + index * 60 + 50;
                    ViewGroup.LayoutParams layoutParams = rvHouse.getLayoutParams();
                    float density = getResources().getDisplayMetrics().density;
                    // Adding 0.5 before truncating rounds to the nearest pixel: 650 dp at density
                    // 2.75 gives 1787.5 + 0.5 = 1788 px.
                    int newHeight = (int) (rvHouseHeight * density + 0.5f); // 加0.5是为了四舍五入
                    layoutParams.height = newHeight;
                    rvHouse.setLayoutParams(layoutParams);
                    rvHouse.setHasFixedSize(true);
                    // The same deferred update as the first load, now for the clicked index.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    floorAdapter.setFloors(buildingRentControl.DataList.get(selectedFloorIndex).FloorList);
                                }
                            });
                        }
                    }).start();
                }
            });
        }
    }

    @Override
    public void showSimilar(List<BuildingTitle> buildingTitles) {

    }

    private void setHouseListVisible(boolean isShow) {

    }

}
