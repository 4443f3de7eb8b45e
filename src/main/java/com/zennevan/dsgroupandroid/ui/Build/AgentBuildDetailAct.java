/*
 * Shows the detail screen of one building. It reads the building id from the launching Intent and
 * asks the presenter for pin control, pictures, building info and title data in initData; the view
 * methods below then fill the screen. showBuildingTitle builds two or three tabs, depending on
 * whether settled-enterprise text exists, and decides label visibility from the house labels and
 * the logged-in user type; onResume checks that visibility again. showPinControl sizes the
 * vertical floor list, fills the horizontal selector with its first entry checked, and hands floor
 * loading to FloorLoadTask. Later taps go through HouseItemClickListener, which shares
 * selectedPosition, workAdapter, houseAdapter and rvHouse with this class.
 */
package com.zennevan.dsgroupandroid.ui.Build;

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
import app.adapter.AgentHouseListAdapter;
import app.adapter.CoDetailAdapter;
import app.adapter.FloorAdapter;
import app.adapter.FloorAdapter2;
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
 * 房源详情
 */
public class AgentBuildDetailAct extends BaseActivity<BuildingPresenter> implements BuildingDetail2.View2 {

    /**
     * Intent extra key for the building id; startLunch writes it and injectDependencies reads it.
     */
    public static String BUILD_ID = "buildingId";
    /**
     * Id taken from the Intent extra; stays null if the extra is absent. It feeds the presenter
     * loads and both house-list launches.
     */
    private String buildingId;
    private String pendingKey;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    /**
     * Rebuilt from scratch on every showBuildingTitle call, so it always holds exactly the current
     * tab set.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Replaced in showBuildingTitle with two or three titles before the tabs are built.
     */
    private String[] tabTitles = new String[] {"楼盘简介","楼盘亮点"};

    public FloorAdapter houseAdapter;
    public FloorAdapter2 extraAdapter;

    private AgentHouseListAdapter houseListAdapter;
    private CoDetailAdapter coDetailAdapter;

    /**
     * Set in showPinControl; HouseItemClickListener calls notifyDataSetChanged on it after
     * changing which entry is checked.
     */
    PinControlAdapter workAdapter;

    /**
     * Copy of the last title's labels, kept so onResume can recompute tvLabel1 visibility without
     * the title object.
     */
    public List<String> houseLabels = new ArrayList<>();
    /**
     * Index into BuildingRentControl.DataList of the selected entry. It starts at 0 to match the
     * entry showPinControl checks, is written by HouseItemClickListener, and is read by both floor
     * updaters when they run.
     */
    int selectedPosition = 0;
    /**
     * Floor list height in dp, as computed by HouseItemClickListener before it is converted to
     * pixels.
     */
    int rvHouseHeight= 0;

    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_build_area)
    public TextView tvBuildArea;
    @BindView(R.id.tv_build_provence)
    public TextView tvBuildProvence;
    @BindView(R.id.tv_build_shangquan)
    public TextView tvBuildShangquan;
    @BindView(R.id.tv_build_address)
    public TextView tvBuildAddress;
    @BindView(R.id.tv_build_house_price)
    public TextView tvBuildHousePrice;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.dzs_tv)
    public TextView dzsTv;
    @BindView(R.id.lilpjj)
    public LinearLayout liLpjj;
    @BindView(R.id.lifyld)
    public LinearLayout liFyld;
    @BindView(R.id.lifyld2)
    public LinearLayout liFyld2;
    @BindView(R.id.tv_build_house_area)
    public TextView tvBuildHouseArea;

    @BindView(R.id.mj_tv)
    public TextView mjTv;
    @BindView(R.id.qys_tv)
    public TextView qysTv;
    @BindView(R.id.sq_tv)
    public TextView sqTv;


    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @BindView(R.id.tv_developer)
    public TextView tvDeveloper;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_descriptionjj)
    public TextView tvDescriptionjj;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;

    @BindView(R.id.tv_for_rent)
    public TextView tvForRent;
    @BindView(R.id.tv_super)
    public CornerTextView tvSuper;

    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.tv_label2)
    public CornerTextView tvLabel2;

    @BindView(R.id.rl_back2)
    public RelativeLayout rl_back2;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.rl_navi)
    public RelativeLayout rlNavi;

    @BindView(R.id.rv_house)
    public RecyclerView rvHouse;

    @BindView(R.id.tv_house_list)
    public TextView tvHouseList;


    @BindView(R.id.tv_enterprise)
    public TextView tvEnterprise;

    /**
     * The id goes under BUILD_ID, the same key injectDependencies reads back.
     */
    public static void startLunch(Context context, String buildingId) {
        Intent intent = new Intent(context, AgentBuildDetailAct.class);
        intent.putExtra(BUILD_ID, buildingId);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_building_detail;
    }

    @BindView(R.id.ll_build_name)
    public LinearLayout llBuildName;

    @BindView(R.id.ll_house_list)
    public LinearLayout llHouseList;

    @BindView(R.id.lifyenterprise)
    public LinearLayout lifyenterprise;

    @BindView(R.id.tool_bar2)
    public RelativeLayout toolBar2;
    @BindView(R.id.ll_more_house)
    public Button llMoreHouse;

    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.appBar)
    public AppBarLayout appBar;

    @BindView(R.id.rv_work)
    public RecyclerView rvWork;

    @BindView(R.id.ll_rent_type)
    public LinearLayout llRentType;
    @BindView(R.id.tv_change_name)
    public TextView tvChangeName;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.jge_tv)
    public TextView jgeTv;
    private CollapsingToolbarLayoutState collapsingState;
    private ShapeLoadingDialog loadingDialog;

    /**
     * A new helper is created on each showPinControl call that has data.
     */
    private TwoSnapHelper snapHelper;
    /**
     * Initially empty list handed to FloorAdapter; the real floors arrive later through setFloors.
     */
    private List<PinControl.FloorListBean> floorList = new ArrayList<>();

    /**
     * Truncates rather than rounds: 20 dp at density 2.625 gives 52.5, stored as 52 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
    @Override
    public void injectDependencies() {
        // getStringExtra returns null when the extra is missing, so buildingId can be null here.
        buildingId = getIntent().getStringExtra(BUILD_ID);
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {

        // Only requests are started here; the show callbacks further down put their results on
        // screen. pendingKey is passed to the title load as it stands.
        presenter.loadPinControl(buildingId);
        setTransparentStatusBar();

        presenter.loadBuildingPictures(buildingId);
        presenter.loadBuilding();
        presenter.loadBuildingTitle(pendingKey);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // scrollY is in pixels, so the second toolbar appears once the content has
                // scrolled 200 px or more, and hides again above that.
                if (scrollY >= 200) {
                    toolBar2.setVisibility(View.VISIBLE);
                } else {
                    toolBar2.setVisibility(View.GONE);
                }
            }

        });

        // throttleFirst lets the first tap in each 2-second window through and drops the rest, so
        // a double tap cannot call finish twice.
        RxView.clicks(ivBack).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(
                            @NonNull Object o)
                            throws Exception {
                        finish();
                    }
                });

        // Both this button and llHouseList open the same house list for this building, with an
        // empty third argument and the same 2-second throttle.
        RxView.clicks(llMoreHouse).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(
                            @NonNull Object o) throws Exception {
                        AgentHouseListAct.startLunch(activity, buildingId, "");
                    }
                });
        RxView.clicks(llHouseList).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(
                            @NonNull Object o) throws Exception {
                        AgentHouseListAct.startLunch(activity, buildingId, "");
                    }
                });

    }


    @Override
    public void close() {
        finish();
    }


    private void setLoadingVisible(boolean isShow){

    }
    @Override
    public void onResume() {
        banner.startAutoPlay();
        // tvLabel1 shows only when labels exist and a logged-in user has type 1 or 4; every other
        // case hides it. This repeats the rule in showBuildingTitle, so the rule still holds when
        // the user returns to the screen.
        if (houseLabels == null || houseLabels.size() == 0){
            tvLabel1.setVisibility(View.GONE);
        }else {
        if(App.getAppComponent().getUserInfo().isLogin()){
            if(App.getAppComponent().getUserInfo().getUserType() == 1 ||
                    App.getAppComponent().getUserInfo().getUserType() == 4){
                tvLabel1.setVisibility(View.VISIBLE);
            }else {
                tvLabel1.setVisibility(View.GONE);
            }
        }else {
            tvLabel1.setVisibility(View.GONE);
        }
        }
        // The visibility work is done before the superclass call.
        super.onResume();
    }

    @Override
    public void onStop() {
        // Playback stops and Glide's request on the banner is cleared, and the activity is taken
        // out of ActivityStack each time the screen stops.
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
    public void showBuildingBanner(final List<String> images) {
        // NOT_INDICATOR hides the banner's own indicator; tvNumIndicator shows the "current/total"
        // count instead.
        banner.setImages(images)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A fresh ImageInfo list is built on every click, one per URL with
                        // bigImageUrl set, and the pager opens at the clicked index.
                        List<ImageInfo> list = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = images.get(i);
                            list.add(imageInfo);
                        }
                        ImagePagerAct.startImagePagerActivity(activity, list, position);
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .start();
        // The count starts at "1/N" whatever the list size, so an empty list shows "1/0".
        tvNumIndicator.setText("1"+"/"+images.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // With 5 images, position 2 shows "3/5", while position 6 is above the size and
                // shows "5/5".
                if (position > images.size()){
                    tvNumIndicator.setText(images.size()+"/"+images.size());
                }else {
                    tvNumIndicator.setText((position+1)+"/"+images.size());
                }


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showSimilar(List<BuildingTitle> buildingTitles) {
    }

    @Override
    public void showHouse(BuildingDetail buildingDetail) {
    }

    @Override
    public void showMoreHouse(BuildingDetail buildingDetail) {
    }

    @Override
    public void showBuildingDetail(BuildingInfo buildingInfo) {
        // The units "米" and "㎡" are appended to the raw values, so they show even when the value
        // is null or empty.
        TextViewUtils.setText(tvBuildName, buildingInfo.BuildingName);
        TextViewUtils.setText(tvHeight, buildingInfo.FloorHeight + "米");
        TextViewUtils.setText(tvProperty, buildingInfo.PropertyCompany);
        TextViewUtils.setText(tvDeveloper, buildingInfo.Developer);
        TextViewUtils.setText(tvBuildArea, buildingInfo.Area+"㎡");
        TextViewUtils.setText(tvTotalFloor, buildingInfo.FloorNum);
        TextViewUtils.setText(tvDescriptionjj, buildingInfo.Description);
    }

    @Override
    public void showBuildingTitle(final BuildingTitle buildingTitle) {

        // Set directly, unlike the TextViewUtils calls around it.
        tvTitle2.setText(buildingTitle.Name);


                        TextViewUtils.setText(tvDescription, buildingTitle.Features);
        TextViewUtils.setText(tvTitleName, buildingTitle.Name);
        TextViewUtils.setText(tvBuildHouseArea, buildingTitle.Area);
        TextViewUtils.setText(tvForRent, buildingTitle.WaittingRentCount);
        TextViewUtils.setText(tvBuildProvence, buildingTitle.DistrictName);
        TextViewUtils.setText(tvBuildShangquan, buildingTitle.CircleName);
        TextViewUtils.setText(tvBuildAddress, buildingTitle.BuildingAddress);
        // Price text is the unit price followed by the suffix "元/m²/天".
        TextViewUtils.setText(tvBuildHousePrice, buildingTitle.UnitPriceNum+"元/m²/天");
        TextViewUtils.setText(tvType, buildingTitle.BuildingType);

        // The prefix labels get their text and are made visible only once a title has arrived.
        TextViewUtils.setText(qysTv, "区域：");
        TextViewUtils.setText(sqTv, "商圈：");
        TextViewUtils.setText(dzsTv, "地址：");

        jgeTv.setVisibility(View.VISIBLE);
        mjTv.setVisibility(View.VISIBLE);
        qysTv.setVisibility(View.VISIBLE);
        sqTv.setVisibility(View.VISIBLE);
        dzsTv.setVisibility(View.VISIBLE);
        // No settled-enterprise text means two tabs and no enterprise section; otherwise a third
        // tab shows it.
        if(TextUtils.isEmpty(buildingTitle.SettledEnterprise)){
            // 更新TabLayout的布局参数
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) comTab.getLayoutParams();
            // Weight 2 pairs with two tabs. The 20 dp negative margins on both sides widen the tab
            // layout past its parent's padding.
            layoutParams.weight = 2;
            layoutParams.leftMargin = -dpToPx(20);
            layoutParams.rightMargin = -dpToPx(20);

            comTab.setLayoutParams(layoutParams);
            comTab.setIndicatorWidth(13);

            // Cleared before refilling so that a repeated title callback does not duplicate tabs.
            tabEntities.clear();

            tabTitles = new String[] {"楼盘简介","楼盘亮点"};
            for (String title : tabTitles) {
                tabEntities.add(new TabEntity(title));
            }
            comTab.setTabData(tabEntities);
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Tab 0 shows the introduction block together with liFyld2; any other tab
                    // shows only the highlights block.
                    if(position == 0){
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
                    }else {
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
            // 更新TabLayout的布局参数
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) comTab.getLayoutParams();
            // Weight 3 pairs with the three tabs built below.
            layoutParams.weight = 3;
            layoutParams.leftMargin = -dpToPx(20);
            layoutParams.rightMargin = -dpToPx(20);

            comTab.setLayoutParams(layoutParams);
            tabTitles = new String[] {"楼盘简介","楼盘亮点","入驻企业"};
            tabEntities.clear();
            comTab.setIndicatorWidth(13);
            for (String title : tabTitles) {
                tabEntities.add(new TabEntity(title));
            }
            comTab.setTabData(tabEntities);
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {

                    // Exactly one of the three tab blocks is shown: intro with liFyld2,
                    // highlights, or the enterprise list.
                    if(position == 0){
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
                        lifyenterprise.setVisibility(View.GONE);
                    }else if(position == 1) {
                        liLpjj.setVisibility(View.GONE);
                        liFyld2.setVisibility(View.GONE);
                        liFyld.setVisibility(View.VISIBLE);
                        lifyenterprise.setVisibility(View.GONE);
                    }else {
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
            // The enterprise text is filled only in this branch, because only this branch has a
            // tab that shows it.
            TextViewUtils.setText(tvEnterprise, buildingTitle.SettledEnterprise);
        }


        // tvType was already filled above; here it is hidden when the building type is empty.
        if(TextUtils.isEmpty(buildingTitle.BuildingType)){
            tvType.setVisibility(View.GONE);
        }else {
            tvType.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvType,buildingTitle.BuildingType);
        }
        if(TextUtils.isEmpty(buildingTitle.SupperOffice)){
            tvSuper.setVisibility(View.GONE);
        }else {
            tvSuper.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSuper,buildingTitle.SupperOffice);
        }


        // Clearing first keeps stale labels from an earlier title out of the onResume check.
        houseLabels.clear();
        if(AppUtils.isNotEmpty(buildingTitle.HouseLabels)){
            houseLabels.addAll(buildingTitle.HouseLabels);
        }
        // Labels ["a","b"] with a waiting count of "3" fill both views; tvLabel2 always shows, and
        // tvLabel1 shows only for a logged-in user of type 1 or 4. A count of "0", or three or
        // more labels, hides both.
        if (AppUtils.isNotEmpty(buildingTitle.HouseLabels) && buildingTitle.HouseLabels.size() == 2 && !TextUtils.equals("0", buildingTitle.WaittingRentCount)){
            TextViewUtils.setText(tvLabel1, buildingTitle.HouseLabels.get(0));
            TextViewUtils.setText(tvLabel2, buildingTitle.HouseLabels.get(1));
            if (App.getAppComponent().getUserInfo().isLogin()){
                if (App.getAppComponent().getUserInfo().getUserType() == 1
                        || App.getAppComponent().getUserInfo().getUserType() == 4){
                    tvLabel1.setVisibility(View.VISIBLE);
                }else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.VISIBLE);
        }else if (AppUtils.isNotEmpty(buildingTitle.HouseLabels) && buildingTitle.HouseLabels.size() == 1 && !TextUtils.equals("0", buildingTitle.WaittingRentCount)){
            TextViewUtils.setText(tvLabel1, buildingTitle.HouseLabels.get(0));
            if (App.getAppComponent().getUserInfo().isLogin()){
                if (App.getAppComponent().getUserInfo().getUserType() == 1
                        || App.getAppComponent().getUserInfo().getUserType() == 4){
                    tvLabel1.setVisibility(View.VISIBLE);
                }else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.GONE);
        }  else{
            tvLabel1.setVisibility(View.GONE);
            tvLabel2.setVisibility(View.GONE);
        }

        // Navigation uses buildingTitle.Address and its coordinates, not the BuildingAddress text
        // shown in tvBuildAddress; the final parameter lets the listener keep the object.
        rlNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigator mapNavigator = new MapNavigator(activity);
                mapNavigator.navigateTo(buildingTitle.Address,
                        buildingTitle.latitude, buildingTitle.longitude,
                        tvBuildAddress);
            }
        });

        // The second toolbar's back area closes the screen without the throttle that ivBack uses.
        rl_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void showPinControl(BuildingRentControl buildingRentControl,int setHeight) {

        // DataList must be non-null. An empty list configures neither list, so houseAdapter and
        // workAdapter stay unset.
        if(buildingRentControl.DataList.size()>0){

            snapHelper =new TwoSnapHelper();
            snapHelper.attachToRecyclerView(rvHouse);
            rvHouse.setLayoutManager(new LinearLayoutManager(activity));
            rvHouse.setNestedScrollingEnabled(false);
            // Text is "更新时间: " followed by the refresh time.
            TextViewUtils.setText(tvTime, "更新时间: "+buildingRentControl.RefreshTime);

            // setHeight is in dp and is converted with rounding to the nearest pixel: 200 dp at
            // density 2.75 gives 550 + 0.5, stored as 550 px.
            ViewGroup.LayoutParams layoutParams = rvHouse.getLayoutParams();

            // 获取设备的像素密度
            float density = getResources().getDisplayMetrics().density;
            // 计算设置高度对应的像素值
            int heightPx = (int) (setHeight * density + 0.5f);

            layoutParams.height = heightPx;
            rvHouse.setLayoutParams(layoutParams);


            // The size is fixed from the height set just above; HouseItemClickListener sets both
            // again on every tap.
            rvHouse.setHasFixedSize(true);


            // houseAdapter must be assigned before the thread starts, because FloorAdapterUpdater
            // dereferences it on the UI thread.
            houseAdapter = new FloorAdapter(activity, floorList);
            rvHouse.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3)));
            rvHouse.setAdapter(houseAdapter);


            // The worker thread only posts back to the UI thread, so the floors fill in after this
            // method returns. They come from the DataList entry at selectedPosition as it is at
            // that moment.
            new Thread(new FloorLoadTask(this,buildingRentControl)).start();

            snapHelper.attachToRecyclerView(rvWork);
            FullyLinearLayoutManager fullyLinearLayoutManager =
                    new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,
                            false);
            // Horizontal selector of DataList entries, separate from the vertical floor list.
            rvWork.setLayoutManager(fullyLinearLayoutManager);
            rvWork.setHasFixedSize(true);
            workAdapter = new PinControlAdapter();
            rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3)));
            rvWork.setAdapter(workAdapter);
            // The first entry starts checked, matching the default selectedPosition of 0.
            buildingRentControl.DataList.get(0).isCheck = "1";
            workAdapter.setNewData(buildingRentControl.DataList);
            // The listener keeps this same rent control object, so later taps change isCheck on
            // the list that workAdapter displays.
            workAdapter.setPinClickListener(new HouseItemClickListener(this,buildingRentControl));
        }

    }

}
