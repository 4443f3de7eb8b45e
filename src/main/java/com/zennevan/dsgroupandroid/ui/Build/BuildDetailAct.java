/*
 * Shows one building's detail screen: the building id arrives as an Intent extra, initData asks
 * BuildingPresenter to load pictures, building facts, the title block and rent-control data, and
 * the presenter answers through the BuildingDetail2.View2 callbacks below, each filling its own
 * part of the layout. showBuildingTitle rebuilds the tab strip and chooses which content sections
 * each tab shows. showPinControl fills a horizontal selector (rvWork) and a floor list (rvHouse),
 * and the two stay in step through selectedIndex. onResume and onStop start and stop the banner's
 * auto-play, so the carousel only runs while the screen is visible.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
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
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.image.DensityUtils;
import app.adapter.CoDetailAdapter;
import app.adapter.FloorAdapter;
import app.adapter.FloorAdapter2;
import app.adapter.HouseDetailAdapter;
import app.adapter.PinControlAdapter;
import app.contract.BuildingDetail2;
import app.presenter.BuildingPresenter;
import app.shared.main.util2.ActivityStack;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.MapNavigator;
import app.util2.TextViewUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the View2 side of BuildingPresenter; the presenter and activity fields used throughout
 * come from BaseActivity, and injectDependencies reads the building id before running the
 * component's inject call.
 */
public class BuildDetailAct extends BaseActivity<BuildingPresenter> implements BuildingDetail2.View2 {

    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.tv_super)
    public CornerTextView tvSuper;
    @BindView(R.id.tv_build_house_area)
    public TextView tvBuildHouseArea;
    @BindView(R.id.tv_for_rent)
    public TextView tvForRent;
    @BindView(R.id.tv_build_area)
    public TextView tvBuildArea;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @BindView(R.id.tv_developer)
    public TextView tvDeveloper;
    @BindView(R.id.tv_build_house_price)
    public TextView tvBuildHousePrice;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_descriptionjj)
    public TextView tvDescriptionjj;
    @BindView(R.id.tv_change_name)
    public TextView tvChangeName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    @BindView(R.id.tv_house_list)
    public TextView tvHouseList;
    @BindView(R.id.ll_house_list)
    public LinearLayout llHouseList;
    @BindView(R.id.ll_build_name)
    public LinearLayout llBuildName;
    @BindView(R.id.ll_rent_type)
    public LinearLayout llRentType;
    @BindView(R.id.rv_house)
    public RecyclerView rvHouse;
    @BindView(R.id.tv_build_provence)
    public TextView tvBuildProvence;
    @BindView(R.id.tv_build_shangquan)
    public TextView tvBuildShangquan;
    @BindView(R.id.tv_build_address)
    public TextView tvBuildAddress;
    @BindView(R.id.ll_more_house)
    public Button llMoreHouse;
    @BindView(R.id.rl_back2)
    public RelativeLayout rl_back2;
    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;
    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.tv_label2)
    public CornerTextView tvLabel2;
    @BindView(R.id.tool_bar2)
    public RelativeLayout toolBar2;
    @BindView(R.id.rl_navi)
    public RelativeLayout rlNavi;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.lifyld)
    public LinearLayout liFyld;
    @BindView(R.id.lifyld2)
    public LinearLayout liFyld2;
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
    @BindView(R.id.tv_enterprise)
    public TextView tvEnterprise;
    @BindView(R.id.lifyenterprise)
    public LinearLayout lifyenterprise;
    public FloorAdapter2 listAdapter;


    /**
     * Intent extra key shared by startLunch and injectDependencies. Changing it changes both sides
     * together.
     */
    public static String BUILD_ID = "buildingId";
    /**
     * Id of the building being shown, read from the BUILD_ID extra; it is passed to every
     * presenter load that needs a building and to the house-list screen, and is null if the extra
     * was not supplied.
     */
    private String buildId;
    private HouseDetailAdapter houseAdapter;
    private PinControlAdapter workAdapter;
    private CoDetailAdapter auxAdapter;
    private CollapsingToolbarLayoutState toolbarState;
    private ShapeLoadingDialog loadingDialog;
    /**
     * Tab entries handed to comTab; showBuildingTitle clears and refills it, so repeated title
     * loads do not stack up duplicate tabs.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Current tab titles; showBuildingTitle replaces this array with two or three titles,
     * depending on whether settled enterprises exist.
     */
    private String[] tabTitles = new String[]{"楼盘简介", "楼盘亮点"};
    /**
     * Created on the first non-empty showPinControl and reused afterwards, so the list gets only
     * one snap helper attached however often data arrives.
     */
    private TwoSnapHelper snapHelper;
    private TwoSnapHelper workSnapHelper;
    /**
     * Index into the rent-control DataList of the entry currently picked in rvWork; the click
     * handler writes it and the posted setFloors runnables read it, so rvHouse shows the floors of
     * whichever entry is selected when the runnable finally runs.
     */
    private int selectedIndex = 0;
    private String cityId;
    /**
     * Entry point for other screens: puts the building id under BUILD_ID and starts this activity
     * from the given context.
     */
    public static void startLunch(Context context,String buildId){
        Intent intent=new Intent(context,BuildDetailAct.class);
        intent.putExtra(BUILD_ID,buildId);
        context.startActivity(intent);
    }
    /**
     * Converts dp to pixels by multiplying by screen density and truncating, e.g. 40dp at density
     * 2.75 gives 110px; unlike the height code in showPinControl it does not add 0.5 before the
     * cast, so it rounds down.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_building_detail;
    }

    @Override
    public void injectDependencies() {
        // The id has to be read before inject so it is already set when initData hands it to the
        // presenter.
        buildId=getIntent().getStringExtra(BUILD_ID);
        createActivityComponent().inject(this);
    }
    @Override
    public void close() {

    }

    @Override
    public void initData() {
        // Starts the four loads in one go; their results come back through showBuildingBanner,
        // showBuildingDetail, showBuildingTitle and showPinControl, in whatever order the
        // presenter delivers them.
        presenter.loadBuildingPictures(buildId);
        presenter.loadBuilding();
        presenter.loadBuildingTitle(cityId);
        presenter.loadPinControl(buildId);
        //设置滑动监听
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the compact top bar once the content has scrolled at least 200 raw pixels
                // (not dp) and hides it again above that point, so the bar height threshold varies
                // with screen density.
                if (scrollY >= 200) {
                    toolBar2.setVisibility(View.VISIBLE);
                } else {
                    toolBar2.setVisibility(View.GONE);
                }
            }
        });

        // throttleFirst lets the first tap through and ignores further taps for two seconds, so a
        // quick double tap opens the house list only once; the empty third argument passes no
        // extra filter.
        RxView.clicks(llHouseList)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        AgentHouseListAct.startLunch(activity,buildId,"");
                    }
                });

        // Same throttled navigation as the house-list row, wired to the "more houses" button.
        RxView.clicks(llMoreHouse)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        AgentHouseListAct.startLunch(activity,buildId,"");
                    }
                });
        // Both back controls (one in each toolbar) finish the activity, throttled the same way so
        // repeated taps during the close are dropped.
        RxView.clicks(rl_back2)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(rl_back)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public void onResume() {
        // Paired with stopAutoPlay in onStop, so the carousel only advances while the activity is
        // in front.
        banner.startAutoPlay();
        if(App.getAppComponent().getUserInfo().isLoggedIn()){
            if(App.getAppComponent().getUserInfo().getUserType()==1||
                    App.getAppComponent().getUserInfo().getUserType()==4){
                tvLabel1.setVisibility(View.GONE);
            }else {
                tvLabel1.setVisibility(View.GONE);
            }
        }else {
            tvLabel1.setVisibility(View.GONE);
        }

        super.onResume();
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops the carousel, removes this activity from the shared ActivityStack and releases
        // Glide's hold on the banner before calling super.onStop.
        banner.stopAutoPlay();
        ActivityStack.getInstance().remove(activity);
        // Clearing the banner's Glide request lets the loaded images be released while the screen
        // is hidden.
        Glide.with(this).clear(banner);
        super.onStop();
    }

    @Override
    public void showBuildingBanner(final List<String> imageUrls) {
        // Configures the carousel in one chain: accordion page animation, no built-in indicator
        // (tvNumIndicator is used instead), a click handler, BannerImageLoader for loading, and
        // auto-play, then start() applies it all.
        banner.setImages(imageUrls).setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Each click rebuilds an ImageInfo list from every banner URL in order, so the
                // viewer receives the full set and opens at the tapped position.
                List<ImageInfo> urlList = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.bigImageUrl = imageUrls.get(i);
                    urlList.add(imageInfo);
                }
                ImagePagerAct.startImagePagerActivity(activity, urlList, position);
            }
        }).setImageLoader(new BannerImageLoader()).isAutoPlay(true).start();

        // Seeds the counter as page 1 before any page change arrives; with three images it shows
        // "1/3", and with an empty list it shows "1/0".
        tvNumIndicator.setText("1/" + imageUrls.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes are 0-based and shown as position + 1. Indexes above the image count are
                // pinned to the count.
                if (position > imageUrls.size()) {
                    tvNumIndicator.setText(imageUrls.size() + "/" + imageUrls.size());
                } else {
                    tvNumIndicator.setText((position + 1) + "/" + imageUrls.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showBuildingDetail(BuildingInfo buildingInfo) {
        // Fills the facts block from BuildingInfo; height and area get their unit suffixes
        // appended here, e.g. a FloorHeight of 3.5 shows as "3.5米".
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

        // The compact toolbar title is set directly, while the other fields go through
        // TextViewUtils.setText.
        tvTitle2.setText(buildingTitle.Name);
        TextViewUtils.setText(tvDescription, buildingTitle.Features);
        TextViewUtils.setText(tvTitleName, buildingTitle.Name);
        TextViewUtils.setText(tvBuildHouseArea, buildingTitle.Area);
        TextViewUtils.setText(tvForRent, buildingTitle.WaittingRentCount);
        TextViewUtils.setText(tvBuildProvence, buildingTitle.DistrictName);
        TextViewUtils.setText(tvBuildShangquan, buildingTitle.CircleName);
        TextViewUtils.setText(tvBuildAddress, buildingTitle.BuildingAddress);
        // UnitPrice is shown as a daily rate per square metre, e.g. 4.5 becomes "4.5元/m²/天".
        TextViewUtils.setText(tvBuildHousePrice, buildingTitle.UnitPrice + "元/m²/天");
        TextViewUtils.setText(tvType, buildingTitle.BuildingType);
        TextViewUtils.setText(jgeTv, "日租价格");
        TextViewUtils.setText(mjTv, "房源面积");
        TextViewUtils.setText(qysTv, "区域：");
        TextViewUtils.setText(sqTv, "商圈：");
        TextViewUtils.setText(dzsTv, "地址：");
        // The caption labels are set and made visible only once title data has arrived.
        jgeTv.setVisibility(View.VISIBLE);
        mjTv.setVisibility(View.VISIBLE);
        qysTv.setVisibility(View.VISIBLE);
        sqTv.setVisibility(View.VISIBLE);
        dzsTv.setVisibility(View.VISIBLE);

        // Whether SettledEnterprise has text decides the tab layout: empty gives two tabs (intro,
        // highlights), otherwise a third tab for settled enterprises is added along with its text.
        if (TextUtils.isEmpty(buildingTitle.SettledEnterprise)) {

            // The two-tab layout gets weight 2 and a negative 40dp margin on each side, which
            // widens the strip past its parent's padding; the three-tab branch uses weight 3 with
            // the same margins.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) comTab.getLayoutParams();
            layoutParams.weight = 2;
            layoutParams.leftMargin = -dpToPx(40);
            layoutParams.rightMargin = -dpToPx(40);
            comTab.setLayoutParams(layoutParams);
            comTab.setIndicatorWidth(13); // 指定指示器的宽度
            tabEntities.clear();
            tabTitles = new String[]{"楼盘简介", "楼盘亮点"};

            // Rebuilds the entries from the fresh titles after the clear above, then hands the
            // whole list to comTab in one setTabData call.
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);
            // Replacing the listener on each title load means only the mapping for the current tab
            // count is active.
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Tab 0 shows the intro block together with liFyld2, and any other tab shows
                    // only liFyld, so exactly one group is visible at a time.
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
        } else {
            // Three-tab variant, used when the building lists settled enterprises.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) comTab.getLayoutParams();
            layoutParams.weight = 3;
            layoutParams.leftMargin = -dpToPx(40);
            layoutParams.rightMargin = -dpToPx(40);
            comTab.setLayoutParams(layoutParams);
            tabTitles = new String[]{"楼盘简介", "楼盘亮点", "入驻企业"};

            tabEntities.clear();
            comTab.setIndicatorWidth(13); // 指定指示器的宽度
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);

            // The three tabs map to three groups: 0 shows intro plus liFyld2, 1 shows liFyld, and
            // 2 shows the enterprise block; each branch hides the other groups so switching never
            // leaves two sections visible.
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
                        lifyenterprise.setVisibility(View.GONE);
                    } else if (position == 1) {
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
            // The enterprise text is only written in this branch, so in the two-tab case
            // tvEnterprise keeps whatever the layout holds.
            TextViewUtils.setText(tvEnterprise, buildingTitle.SettledEnterprise);
        }
        // Hides the type tag when BuildingType is empty, so an empty tag chip is never left on
        // screen.
        if (TextUtils.isEmpty(buildingTitle.BuildingType)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvType, buildingTitle.BuildingType);
        }
        // The office grade badge appears only when SupperOffice has text.
        if (TextUtils.isEmpty(buildingTitle.SupperOffice)) {
            tvSuper.setVisibility(View.GONE);
        } else {
            tvSuper.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSuper, buildingTitle.SupperOffice);
        }
        // Labels are considered only when HouseLabels holds exactly one or two entries and the
        // waiting-rent count is not the string "0"; any other count, including three or more
        // labels, falls to the last branch, which hides both.
        if (AppUtils.isNotEmpty(buildingTitle.HouseLabels) && buildingTitle.HouseLabels.size() == 2 && !TextUtils.equals("0", buildingTitle.WaittingRentCount)) {
            TextViewUtils.setText(tvLabel1, buildingTitle.HouseLabels.get(0));
            TextViewUtils.setText(tvLabel2, buildingTitle.HouseLabels.get(1));
            if(App.getAppComponent().getUserInfo().isLoggedIn()){
                if(App.getAppComponent().getUserInfo().getUserType()==1||
                        App.getAppComponent().getUserInfo().getUserType()==4){
                    tvLabel1.setVisibility(View.GONE);
                }else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.VISIBLE);
        } else if (AppUtils.isNotEmpty(buildingTitle.HouseLabels) && buildingTitle.HouseLabels.size() == 1 && !TextUtils.equals("0", buildingTitle.WaittingRentCount)) {
            TextViewUtils.setText(tvLabel1, buildingTitle.HouseLabels.get(0));
            if(App.getAppComponent().getUserInfo().isLoggedIn()){
                if(App.getAppComponent().getUserInfo().getUserType()==1||
                        App.getAppComponent().getUserInfo().getUserType()==4){
                    tvLabel1.setVisibility(View.GONE);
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
        // The click reads buildingTitle when tapped, so navigation uses this load's Address and
        // coordinates, and tvBuildAddress is passed along to MapNavigator.
        rlNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MapNavigator(activity).navigateTo(buildingTitle.Address, buildingTitle.latitude, buildingTitle.longitude, tvBuildAddress);
            }
        });
    }

    private void setLoadMoreVisible(boolean isShow) {
    }

    @Override
    public void showHouse(BuildingDetail buildingDetail) {
        // A new adapter is built for every first-page result, so the previous page's rows are
        // replaced rather than appended.
        houseAdapter = new HouseDetailAdapter();
        houseAdapter.setNewData(buildingDetail.Detail);
        setLoadMoreVisible(buildingDetail.TotalRecord <= presenter.pageIndex * presenter.pageSize);
        rvHouse.setAdapter(houseAdapter);
    }


    @Override
    public void showMoreHouse(BuildingDetail buildingDetail) {
        // Reuses the adapter from showHouse, so showHouse must have run first or houseAdapter is
        // still null here.
        houseAdapter.setNewData(buildingDetail.Detail);
        rvHouse.setAdapter(houseAdapter);
        setLoadMoreVisible(buildingDetail.TotalRecord <= houseAdapter.getData().size());
    }
    /**
     * Starts empty and goes to FloorAdapter's constructor; the real floors arrive later through
     * setFloors.
     */
    private List<PinControl.FloorListBean> floorList = new ArrayList<>();
    /**
     * Height in dp computed for the floor list after a selector click.
     */
    private int listHeight = 0;
    public FloorAdapter pinAdapter;
    @Override
    public void showPinControl(BuildingRentControl buildingRentControl, int setHeight) {
        // With an empty DataList nothing is set up, and both lists keep their previous state.
        if(buildingRentControl.DataList.size()>0){
            // Snap helpers are created and attached only once, so later calls reuse them instead
            // of attaching a second one to the same list.
            if (snapHelper == null) {
                snapHelper = new TwoSnapHelper();
                snapHelper.attachToRecyclerView(rvHouse);
            }

            rvHouse.setLayoutManager(new LinearLayoutManager(activity));
            rvHouse.setNestedScrollingEnabled(false);
            TextViewUtils.setText(tvTime, "更新时间: " + buildingRentControl.RefreshTime);
            ViewGroup.LayoutParams layoutParams = rvHouse.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            // Converts the caller's setHeight from dp to pixels with rounding, e.g. 380dp at
            // density 2 gives (int)(760 + 0.5) = 760px; nested scrolling is turned off so the
            // outer NestedScrollView handles the scrolling.
            layoutParams.height = (int) (setHeight* density + 0.5f);
            rvHouse.setLayoutParams(layoutParams);
            rvHouse.setHasFixedSize(true);

            // The adapter starts with the empty floorList; the real floors for selectedIndex are
            // set in the runnable below.
            pinAdapter = new FloorAdapter(activity, floorList);
            rvHouse.addItemDecoration(new HomeItemDecoration(DensityUtils.dpToPx(3.0f)));
            rvHouse.setAdapter(pinAdapter);
            // The thread only posts back to the UI thread, so setFloors runs on the main thread
            // after this method has returned and reads selectedIndex at that moment.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pinAdapter.setFloors(buildingRentControl.DataList.get(selectedIndex).FloorList);
                        }
                    });
                }
            }).start();

            if (workSnapHelper == null) {
                workSnapHelper = new TwoSnapHelper();
                workSnapHelper.attachToRecyclerView(rvWork);
            }
            // The selector is a horizontal row of DataList entries, laid out by
            // FullyLinearLayoutManager.
            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            rvWork.setLayoutManager(fullyLinearLayoutManager);
            rvWork.setHasFixedSize(true);
            workAdapter = new PinControlAdapter();
            rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dpToPx(3.0f)));
            rvWork.setAdapter(workAdapter);


            // The first entry is marked selected before the data reaches the adapter, so the
            // initial highlight matches the floors shown for index 0.
            buildingRentControl.DataList.get(0).isCheck = "1";
            workAdapter.setNewData(buildingRentControl.DataList);

            workAdapter.setPinClickListener(new PinControlAdapter.PinControlClickListener() {

                @Override
                public void onItemClick(int position) {
                    // A click stores the new index, then sets isCheck to "1" only on the tapped
                    // entry and "" on every other one, and refreshes the whole selector so just
                    // one entry is highlighted.
                    selectedIndex = position;
                    for (int i = 0; i < buildingRentControl.DataList.size(); i++) {
                        if (i == position) {
                            buildingRentControl.DataList.get(position).isCheck = "1";
                        } else {
                            buildingRentControl.DataList.get(i).isCheck = "";
                        }
                    }
                    workAdapter.notifyDataSetChanged();
                    // rows of three houses per floor
                    int floorCount = 0;
                    int rowCount = 0;
                    // Counts floors and house rows for the selected entry: a floor with up to
                    // three houses counts as one row, even with zero houses, and larger floors
                    // take the size divided by three, rounded up, e.g. 6 houses give 2 rows and 7
                    // give 3.
                    for (PinControl.FloorListBean floorListBean : buildingRentControl.DataList.get(selectedIndex).FloorList) {
                        floorCount = floorCount + 1;
                        if (floorListBean.HouseList.size() > 3) {
                            if ((floorListBean.HouseList.size()) % 3 == 0) {
                                rowCount = rowCount + (floorListBean.HouseList.size()) / 3;
                            } else {
                                rowCount = rowCount + (floorListBean.HouseList.size()) / 3 + 1;
                            }
                        } else {
                            rowCount = rowCount + 1;
                        }
                    }
                    // Height in dp is 60 per floor plus 70 per row plus 50; for two floors holding
                    // 5 and 2 houses that is 2 rows + 1 row, so 2*60 + 3*70 + 50 = 380dp, then
                    // converted to pixels with rounding as in the initial layout.
                    listHeight = floorCount * 60 + rowCount * 70 + 50;
                    ViewGroup.LayoutParams layoutParams = rvHouse.getLayoutParams();
                    float density = getResources().getDisplayMetrics().density;
                    layoutParams.height = (int) (listHeight* density + 0.5f);
                    rvHouse.setLayoutParams(layoutParams);
                    rvHouse.setHasFixedSize(true);
                    // Posts the floor swap to the UI thread the same way as the first load, so
                    // rvHouse shows the newly selected entry's floors after its height has
                    // changed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pinAdapter.setFloors(buildingRentControl.DataList.get(selectedIndex).FloorList);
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

}
