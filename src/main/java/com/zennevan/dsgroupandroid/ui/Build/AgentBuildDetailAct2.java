/*
 * Shows one real-estate project: a picture banner, a horizontal building list, text fields,
 * data-driven tabs and a floor list for the chosen rent-control entry. initData reads nothing
 * itself; it hands the intent's id to the presenter, whose answers land in showBuildingInfo and
 * showPinControl, and each of them builds its own lists and adapters. Selection lives on the data
 * beans as isCheck ("1" checked, "" not), alongside selectedBuildingId and selectedPosition. The
 * building list and the popup chooser from showChooseBuildWindow share the same building objects
 * and match each other by id string. Picking a building in either list reloads the banner with
 * that building's pictures.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BuildingRentControl2;
import com.zennevan.dsgroupandroid.model.CollapsingToolbarLayoutState;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.PinControl2;
import com.zennevan.dsgroupandroid.model.RealEstateDetailBean;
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

import app.adapter.AgentBuildSelectAdapter;
import app.adapter.BuildingAdapter;
import app.adapter.BuildingAdapter2;
import app.adapter.FloorListAdapter;
import app.contract.RealEstateDetail;
import app.image.DensityUtils;
import app.presenter.BuildingDetailPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Detail screen for one building project. The presenter loads two things separately: the building
 * info goes to showBuildingInfo and the rent control data goes to showPinControl. The two can
 * arrive in either order, and both use the shared selectedPosition field.
 */
public class AgentBuildDetailAct2 extends BaseActivity<BuildingDetailPresenter> implements RealEstateDetail.View2 {
    /**
     * Cleared and refilled every time the tabs are set, in initData and again in showBuildingInfo.
     * It is handed to CommonTabLayout through setTabData, so its order is the tab order.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Titles in tab order; the index of a title here is the position that onTabSelect receives for
     * it.
     */
    private String[] tabTitles = {};
    /**
     * Extra key under which startLunch stores the id and injectDependencies reads it back. Both sides must
     * use this constant, or buildingId arrives as null.
     */
    public static String BUILD_ID = "buildingId";
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    /**
     * liFyld, liFyld2, liLpjj and lifyenterprise are the content panels the tab listeners switch.
     * The first tab shows liLpjj and liFyld2, the tab added for a non-empty features shows liFyld,
     * and the tab added for a non-empty settledEnterprise shows lifyenterprise.
     */
    @BindView(R.id.lifyld)
    public LinearLayout liFyld;
    @BindView(R.id.lifyld2)
    public LinearLayout liFyld2;
    @BindView(R.id.lilpjj)
    public LinearLayout liLpjj;
    @BindView(R.id.lifyenterprise)
    public LinearLayout lifyenterprise;
    @BindView(R.id.tv_house_list)
    public TextView tvHouseList;
    @BindView(R.id.tv_developer)
    public TextView tvDeveloper;
    @BindView(R.id.sq_tv)
    public TextView sqTv;
    @BindView(R.id.qys_tv)
    public TextView qysTv;
    @BindView(R.id.mj_tv)
    public TextView mjTv;
    @BindView(R.id.jge_tv)
    public TextView jgeTv;
    @BindView(R.id.dzs_tv)
    public TextView dzsTv;
    /**
     * Shown only when at least one of tvType, tvLabel1, tvSuper or tvLabel2 is visible, which the
     * last step of showBuildingInfo decides.
     */
    @BindView(R.id.lin_alltag)
    public LinearLayout linAlltag;
    @BindView(R.id.lin_build_list)
    public RelativeLayout linBuildList;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.type_tag_icon)
    public ImageView typeTagIcon;
    @BindView(R.id.type_tag_icon_lin)
    public LinearLayout typeTagIconLin;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_descriptionjj)
    public TextView tvDescriptionjj;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_build_area)
    public TextView tvBuildArea;
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_super)
    public CornerTextView tvSuper;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_label2)
    public CornerTextView tvLabel2;
    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.img_banner_bac)
    public ImageView imgBannerBac;
    /**
     * Holds "current/total" for the banner, such as "2/5", and "0/0" whenever the placeholder
     * image imgBannerBac replaces the banner.
     */
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.rl_back2)
    public RelativeLayout rl_back2;
    @BindView(R.id.ll_more_house)
    public Button llMoreHouse;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_for_rent)
    public TextView tvForRent;
    @BindView(R.id.tv_change_name)
    public TextView tvChangeName;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_build_house_area)
    public TextView tvBuildHouseArea;
    @BindView(R.id.tv_build_provence)
    public TextView tvBuildProvence;
    @BindView(R.id.tv_build_shangquan)
    public TextView tvBuildShangquan;
    @BindView(R.id.tv_build_address)
    public TextView tvBuildAddress;
    @BindView(R.id.tv_build_house_price)
    public TextView tvBuildHousePrice;
    @BindView(R.id.ll_build_name)
    public LinearLayout llBuildName;
    /**
     * Floor list for the chosen rent-control entry. Its height is set by hand in showPinControl
     * and in its click handler instead of wrapping its content.
     */
    @BindView(R.id.rv_house)
    public RecyclerView rvHouse;
    /**
     * Its scroll position decides whether the compact toolbar toolBar2 is shown; see the listener
     * in initData.
     */
    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedScrollView;
    /**
     * Horizontal building list backed by buildings. It may start with a synthetic overview item;
     * see showBuildingInfo.
     */
    @BindView(R.id.rv_build_info)
    public RecyclerView rvBuildInfo;
    @BindView(R.id.rl_back3)
    public RelativeLayout rlBack3;
    @BindView(R.id.tool_bar2)
    public RelativeLayout toolBar2;
    @BindView(R.id.rl_navi)
    public RelativeLayout rlNavi;
    @BindView(R.id.lin_check_allbuild)
    public LinearLayout linCheckAllbuild;
    @BindView(R.id.tv_enterprise)
    public TextView tvEnterprise;
    /**
     * Horizontal selector over the rent-control entries; tapping one refills rvHouse with that
     * entry's floors.
     */
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    @BindView(R.id.ll_house_list)
    public LinearLayout llHouseList;
    @BindView(R.id.ll_rent_type)
    public LinearLayout llRentType;

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound by the @BindView fields above; a bound id missing
        // from it leaves that field unusable.
        return R.layout.act_building_detail2;
    }

    /**
     * Empty override, so nothing is done to the status bar for this screen when this hook is
     * called.
     */
    @Override
    public void setStatusBar() {
    }

    /**
     * Id of the project shown. Both presenter loads and both house-list buttons use it.
     */
    private String buildingId;

    /**
     * Initial backing list passed to FloorListAdapter. Later contents arrive through replaceData
     * with a rent-control entry's own floorList.
     */
    private List<PinControl2.FloorListBean> floorList = new ArrayList<>();
    /**
     * Entry point for opening this screen; the id travels as a string extra under BUILD_ID.
     */
    public static void startLunch(Context context, String id) {
        Intent intent = new Intent(context, AgentBuildDetailAct2.class);
        intent.putExtra(BUILD_ID, id);
        context.startActivity(intent);
    }

    @Override

    public void injectDependencies() {
        // Read before the component injects the presenter, so the field is filled before initData
        // starts the loads.
        buildingId = getIntent().getStringExtra(BUILD_ID);
        createActivityComponent().inject(this);


    }

    @Override
    public void initData() {

        // Both requests are started back to back. Their results come back separately through
        // showPinControl and showBuildingInfo, whichever finishes first.
        presenter.loadRentControl(buildingId);
        presenter.loadBuildingInfo(buildingId);

        // Swaps between the collapsed header and the compact toolbar as the page scrolls.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels. At 199 the compact toolbar is hidden and from 200 up it is
                // shown, whatever the screen density.
                if (scrollY >= 200) {
                    toolBar2.setVisibility(View.VISIBLE);
                    // A trimmed title longer than 15 characters pushes rlBack3 right by 50 dp; at
                    // density 3 that is 150 px. Shorter titles reset the margin to 0, so the
                    // margin follows the title each time the threshold is crossed.
                    if (tvTitle2.getText().toString().trim().length()>15){
                        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) rlBack3.getLayoutParams();
                        layoutParams.leftMargin= (int) (50*getResources().getDisplayMetrics().density);
                        rlBack3.setLayoutParams(layoutParams);
                    }else {
                        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) rlBack3.getLayoutParams();
                        // 0 times any density is 0, so this restores a zero left margin.
                        layoutParams.leftMargin= (int) (0*getResources().getDisplayMetrics().density);
                        rlBack3.setLayoutParams(layoutParams);
                    }

                } else {
                    // Hidden at any scroll below 200 px; the margin of rlBack3 is left as last
                    // set.
                    toolBar2.setVisibility(View.GONE);
                }

            }
        });

        // The cast needs comTab's parent to be a LinearLayout, or it throws ClassCastException.
        // Weight 1 matches the single starting tab, and showBuildingInfo later sets the weight to
        // the final tab count.
        LinearLayout.LayoutParams  params=(LinearLayout.LayoutParams)comTab.getLayoutParams();
        params.weight=1;
        // Negative margins widen the tab strip past its parent's edges by 20 dp on each side; at
        // density 2 that is -40 px per side.
        params.leftMargin = -dpToPx(20);
        params.rightMargin = -dpToPx(20);
        comTab.setLayoutParams(params);
        comTab.setIndicatorWidth(18);

        // Cleared first so that repeated calls never add duplicate tabs.
        tabEntities.clear();
        // Starts with the first tab alone; showBuildingInfo replaces this with one to three tabs
        // once data arrives.
        tabTitles = new String[]{"楼盘简介"};
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        comTab.setCurrentTab(0);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the intro panels and hides the features and enterprise panels.
                if (position == 0) {
                    liLpjj.setVisibility(View.VISIBLE);
                    liFyld2.setVisibility(View.VISIBLE);
                    liFyld.setVisibility(View.GONE);
                    lifyenterprise.setVisibility(View.GONE);
                } else {
                    // With a single tab only position 0 can arrive, so any other position is
                    // ignored.
                    return;
                }


            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // throttleFirst lets the first click through and drops further clicks for 2 seconds. A
        // double tap therefore calls finish only once.
        RxView.clicks(ivBack).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                finish();

            }
        });
        // llMoreHouse and llHouseList both open the same house list for buildingId, each with its
        // own 2-second throttle.
        RxView.clicks(llMoreHouse).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The first argument is passed as an empty string; only buildingId narrows the
                // list here.
                AgentHouseListAct.startLunch(activity, "", buildingId);
            }
        });
        RxView.clicks(llHouseList).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                AgentHouseListAct.startLunch(activity, "", buildingId);
            }
        });

    }

    @Override
    public void close() {
        // View-interface callback the presenter can use to close this screen.
        this.finish();
    }

    /**
     * Written by three click handlers, each with a different list: the rent-control selector
     * (index into rentControl.dataList), the horizontal building list (index into buildings) and
     * the popup chooser (index into the bean's buildings). Only the rent-control handler reads it,
     * so a value written by another handler can be read as a rent-control index.
     */
    private int selectedPosition = 0;

    /**
     * Null until showPinControl receives a non-empty dataList, because it is created only there.
     */
    public FloorListAdapter floorAdapter;

    private AgentBuildSelectAdapter workAdapter;

    /**
     * Floor-list height in dp, recomputed on every rent-control tap from that entry's floors.
     */
    private int houseListHeight = 0;


    /**
     * chartHeight is in dp and is turned into pixels below. Nothing happens when dataList is empty:
     * no adapters are created and floorAdapter stays null.
     */
    @Override
    public void showPinControl(BuildingRentControl2 rentControl, int chartHeight) {


        // Everything below needs at least one entry, because entry 0 gives the first floor list
        // and the first checked item.
        if (rentControl.dataList.size() > 0) {

            // The snapHelper field is shared with showBuildingInfo, and whichever method runs last
            // leaves its own instance there. This instance is attached to rvHouse here and to
            // rvWork further down.
            snapHelper = new TwoSnapHelper();
            snapHelper.attachToRecyclerView(rvHouse);
            rvHouse.setLayoutManager(new LinearLayoutManager(activity));
            rvHouse.setNestedScrollingEnabled(false);

            // Shows the data refresh time after a fixed prefix; TextViewUtils.setText fills
            // tvTime.
            TextViewUtils.setText(tvTime,"更新时间: "+rentControl.refreshTime);

            // Fixed height for the floor list, because nested scrolling is off and the list sits
            // inside the NestedScrollView. Example: chartHeight 475 at density 2 gives 950 px.
            ViewGroup.LayoutParams layoutParams= rvHouse.getLayoutParams();
            // Truncated to whole pixels: chartHeight 333 at density 2.625 gives 874.125, stored as
            // 874.
            layoutParams.height= (int) (chartHeight*getResources().getDisplayMetrics().density);
            rvHouse.setLayoutParams(layoutParams);
            rvHouse.setHasFixedSize(true);
            // Created over floorList, which is empty at this point, so the list stays blank until
            // the posted replaceData runs.
            floorAdapter = new FloorListAdapter(activity,floorList);
            // Adds 3 dp spacing between rows; the value is converted to pixels by
            // DensityUtils.dp2px.
            rvHouse.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3f)));
            rvHouse.setAdapter(floorAdapter);
            // The worker thread only posts back to the main thread, so the adapter is only changed
            // on the main thread. The first fill always shows entry 0, which starts checked below.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            floorAdapter.replaceData(rentControl.dataList.get(0).floorList);
                        }
                    });
                }
            });
            thread.start();

            // The same TwoSnapHelper instance created above is attached to a second RecyclerView
            // here.
            snapHelper.attachToRecyclerView(rvWork);
            // Horizontal, not reversed, and measured by FullyLinearLayoutManager as used elsewhere
            // on this screen for lists inside the scroll view.
            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(activity,RecyclerView.HORIZONTAL,false);
            rvWork.setLayoutManager(fullyLinearLayoutManager);
            rvWork.setHasFixedSize(true);
            workAdapter = new AgentBuildSelectAdapter();
            rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3f)));
            rvWork.setAdapter(workAdapter);
            // The first entry starts checked ("1"; unchecked entries hold ""). This matches the
            // first fill of rvHouse, which shows entry 0.
            rentControl.dataList.get(0).isCheck="1";
            // The adapter receives the full dataList and draws each entry's isCheck flag, so
            // exactly entry 0 shows as checked at first.
            workAdapter.setNewData(rentControl.dataList);
            // Tapping a rent-control entry checks it, resizes rvHouse for that entry's floors and
            // refills the floor list.
            workAdapter.setItemClickListener(new AgentBuildSelectAdapter.OnItemClickListener() {


                @Override
                public void onItemClick(int position) {
                    // layerNum counts floors; lineNum counts rows of up to three houses each,
                    // summed over all floors.
                    int layerNum =0;
                    int lineNum = 0;
                    // Stored before the work is posted, and the posted runnable reads the field
                    // when it runs. If a second tap lands first, both refills show the later tap's
                    // entry.
                    selectedPosition = position;

                    // Leaves exactly one entry checked: the tapped one becomes "1" and every other
                    // one becomes "". notifyDataSetChanged then redraws all of them.
                    for (int i = 0; i < rentControl.dataList.size(); i++) {
                        if (i == position) {
                            rentControl.dataList.get(position).isCheck = "1";
                        }else {
                            rentControl.dataList.get(i).isCheck = "";
                        }
                    }
                    workAdapter.notifyDataSetChanged();
                    // Floors with three houses or fewer, zero included, count as one row. Larger
                    // floors count ceil(n / 3): 6 houses give 2 rows and 7 houses give 6/3 = 2
                    // plus 1 for the remainder, so 3 rows.
                    for (PinControl2.FloorListBean floor: rentControl.dataList.get(selectedPosition).floorList) {
                        layerNum += 1;
                        if (floor.houseList.size()>3){
                            if((floor.houseList.size()%3)==0) {
                                lineNum +=  floor.houseList.size()/3;
                            }else {
                                lineNum +=  floor.houseList.size()/3;
                                lineNum += 1;
                            }
                        }else {
                            lineNum +=  1;
                        }
                    }
                    // 45 dp per floor, 65 dp per row of houses and 15 dp extra. For two floors
                    // with 7 and 2 houses, layerNum is 2 and lineNum is 3 + 1 = 4, so 90 + 260 +
                    // 15 = 365 dp, which is 730 px at density 2.
                    houseListHeight = layerNum*45 + lineNum*65+15;

                    ViewGroup.LayoutParams layoutParams= rvHouse.getLayoutParams();
                    // Converted to pixels the same way as chartHeight above and truncated to an
                    // int.
                    layoutParams.height= (int) (houseListHeight*getResources().getDisplayMetrics().density);
                    rvHouse.setLayoutParams(layoutParams);
                    rvHouse.setHasFixedSize(true);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads selectedPosition when the runnable runs on the main
                                    // thread, not when it was posted.
                                    floorAdapter.replaceData(rentControl.dataList.get(selectedPosition).floorList);

                                }
                            });
                        }
                    });
                    thread.start();



                }
            });
        }

    }




    /**
     * The label rule runs on every resume, so tvLabel1 follows the current login state and user
     * type and not only the state at load time.
     */
    @Override
    public void onResume() {
        // Auto-play is started here and stopped in onStop, so the banner only turns pages while
        // the screen is in the foreground.
        banner.startAutoPlay();
        // houseLabels is empty before showBuildingInfo has run and when the project has no labels;
        // in both cases the label stays hidden.
        if (houseLabels == null || houseLabels.size() == 0) {
            tvLabel1.setVisibility(View.GONE);
        } else {
            // tvLabel1 is shown only when all four checks pass: user info is present, its token is
            // non-empty, isLoggedIn is true, and the user type is 1 or 4. Any other combination
            // hides it.
            if (App.getAppComponent().getDataManager().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)){
                if (App.getAppComponent().getDataManager().isLoggedIn()) {
                    if (App.getAppComponent().getDataManager().getUserType() == 1 ||
                        App.getAppComponent().getDataManager().getUserType() == 4) {
                        tvLabel1.setVisibility(View.VISIBLE);
                    }  else {
                        tvLabel1.setVisibility(View.GONE);
                    }
                }   else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }else {
                tvLabel1.setVisibility(View.GONE);
            }


        }
        // The visibility is settled before the base class's onResume runs.
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops the banner before the base class's onStop runs; onResume starts it again.
        banner.stopAutoPlay();
        super.onStop();
    }


    /**
     * Adds nothing to the base behaviour; the click is passed straight to super.
     */
    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
    }
    /**
     * The win fields are views inside the popup chooser. They are looked up once when
     * showChooseBuildWindow first inflates it and reused on every later opening.
     */
    public TextView winNameTv;
    public TextView winTypeTv;

    public ImageView winTagIcon;
    public TextView winNoBuildTv;

    /**
     * Replaced with a new adapter each time the popup opens for a project that has buildings.
     */
    private BuildingAdapter2 chooseBuildAdapter;
    private View popupView;
    private PopupWindow popupWindow;
    public CornerTextView winSuperTag;
    public CornerTextView winLabel1;
    public CornerTextView winLabel2;
    public LinearLayout winTagIconLin;
    public RecyclerView windowRecycler;

    /**
     * Null until showBuildingInfo builds the horizontal list, which happens only when the project
     * has buildings. The listener registration in showBuildingInfo checks for that null.
     */
    private BuildingAdapter buildInfoAdapter;
    /**
     * Slide-in animation for the popup, built once with the popup and replayed on each opening.
     */
    private TranslateAnimation showAnim;
    private ShapeLoadingDialog loadingDialog;

    /**
     * Fills the header and tabs from one project bean. Banner and building list follow two cases.
     * Without project pictures, the banner shows the first building's pictures and the list holds
     * only real buildings. With project pictures, the banner shows them and the list gets an
     * overview item at index 0 ahead of the buildings. The click handlers registered here keep the
     * banner, the checks and selectedBuildingId in step.
     */
    @Override
    public void showBuildingInfo(RealEstateDetailBean realEstateDetailBean) {

        // Case with no project pictures: the banner is switched on first and then turned off again
        // below when there are no buildings either.
        if (realEstateDetailBean.realEstatePictures == null || realEstateDetailBean.realEstatePictures.size() == 0) {
            imgBannerBac.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // With neither project pictures nor buildings, the placeholder image replaces the
            // banner, the counter reads "0/0", and no building list or adapter is made.
            if (realEstateDetailBean.buildings == null || realEstateDetailBean.buildings.size() == 0) {
                //此楼盘没有楼栋
                imgBannerBac.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                tvNumIndicator.setText("0/0");

                // An empty id makes the popup chooser start with nothing checked.
                selectedBuildingId = "";
            } else {
                // Stored as a string so it can be compared with the "" + buildingId strings made
                // in the popup and the list handlers.
                selectedBuildingId = "" + realEstateDetailBean.buildings.get(0).getBuildingId();
                List<String> images = new ArrayList<>();
                List<String> bigImages = new ArrayList<>();
                // originalUrl feeds the banner and watermarkUrl the full-screen viewer, at the
                // same index. The two lists therefore line up picture by picture.
                for (RealEstateDetailBean.BuildingsBean.PicturesBean picture : realEstateDetailBean.buildings.get(0).pictures) {
                    images.add(picture.originalUrl);
                    bigImages.add(picture.watermarkUrl);
                }
                if (images.size() > 0) {
                    //banner有图
                    banner.setImages(images).setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    List<ImageInfo> imageInfos = new ArrayList<>();
                                    for (int i = 0; i < bigImages.size(); i++) {
                                        ImageInfo info = new ImageInfo();
                                        info.bigImageUrl = bigImages.get(i);
                                        imageInfos.add(info);
                                    }
                                    ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
                                }
                            })
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(true)
                            .start();
                    // Starts at "1/n" because the banner starts on its first picture.
                    tvNumIndicator.setText("1/" + images.size());
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Positions past the picture count are shown as the last picture;
                            // otherwise position + 1 is shown. With 3 pictures, 0 gives "1/3", 2
                            // gives "3/3" and 5 gives "3/3".
                            if (position > images.size()) {
                                tvNumIndicator.setText(images.size() + "/" + images.size());
                            } else {
                                tvNumIndicator.setText((position + 1) + "/" + images.size());
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
                // A new snap helper and adapter for the horizontal building list; the snapHelper
                // field now refers to this instance.
                snapHelper = new TwoSnapHelper();
                snapHelper.attachToRecyclerView(rvBuildInfo);
                FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                rvBuildInfo.setLayoutManager(fullyLinearLayoutManager);
                rvBuildInfo.setHasFixedSize(true);
                buildInfoAdapter = new BuildingAdapter();
                rvBuildInfo.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3f)));
                rvBuildInfo.setAdapter(buildInfoAdapter);

                // A fresh list each call, so a second showBuildingInfo never appends to the
                // previous one.
                buildings = new ArrayList<>();
                RealEstateDetailBean.BuildingsBean bean = new RealEstateDetailBean.BuildingsBean();
                if (realEstateDetailBean.realEstatePictures != null && realEstateDetailBean.realEstatePictures.size() != 0) {
                    RealEstateDetailBean.BuildingsBean.PicturesBean picture = new RealEstateDetailBean.BuildingsBean.PicturesBean();

                    picture.originalUrl = realEstateDetailBean.realEstatePictures.get(0).originalUrl;
                    picture.watermarkUrl = realEstateDetailBean.realEstatePictures.get(0).watermarkUrl;
                    List<RealEstateDetailBean.BuildingsBean.PicturesBean> pictures = new ArrayList<>();
                    pictures.add(picture);
                    bean.setPictures(pictures);

                }

                // In this case the list holds only real buildings, so index 0 is the first
                // building. That matches selectedBuildingId and the banner set above.
                buildings.addAll(realEstateDetailBean.buildings);
                // The first building starts checked because its pictures are the ones on the
                // banner.
                buildings.get(0).isCheck = "1";
                buildInfoAdapter.setNewData(buildings);



            }


        } else {
            // Case with project pictures: the banner always shows them, whether or not there are
            // buildings.
            List<String> images = new ArrayList<>();
            List<String> bigImages = new ArrayList<>();
            imgBannerBac.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            for (RealEstateDetailBean.RealEstatePicturesBean picture : realEstateDetailBean.realEstatePictures) {
                images.add(picture.originalUrl);
                bigImages.add(picture.watermarkUrl);

            }
            if (images.size() > 0) {
                //banner有图
                banner.setImages(images).setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                List<ImageInfo> imageInfos = new ArrayList<>();
                                for (int i = 0; i < bigImages.size(); i++) {
                                    ImageInfo info = new ImageInfo();
                                    info.bigImageUrl = bigImages.get(i);
                                    imageInfos.add(info);
                                }
                                ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
                            }
                        })
                        .setImageLoader(new BannerImageLoader())
                        .isAutoPlay(true)
                        .start();
                tvNumIndicator.setText("1/" + images.size());
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (position > images.size()) {
                            tvNumIndicator.setText(images.size() + "/" + images.size());
                        } else {
                            tvNumIndicator.setText((position + 1) + "/" + images.size());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            // The building list is built only when buildings exist. Without buildings,
            // buildInfoAdapter stays null and no list listener is registered.
            if (realEstateDetailBean.buildings != null && realEstateDetailBean.buildings.size() != 0) {
                snapHelper = new TwoSnapHelper();
                snapHelper.attachToRecyclerView(rvBuildInfo);
                FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                rvBuildInfo.setLayoutManager(fullyLinearLayoutManager);
                rvBuildInfo.setHasFixedSize(true);
                buildInfoAdapter = new BuildingAdapter();
                rvBuildInfo.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3f)));
                rvBuildInfo.setAdapter(buildInfoAdapter);

                buildings = new ArrayList<>();
                RealEstateDetailBean.BuildingsBean bean = new RealEstateDetailBean.BuildingsBean();
                // The synthetic overview item carries a fixed name, no building id and, as its
                // list image, only the first project picture.
                bean.setBuildingName("大楼概况");
                if (realEstateDetailBean.realEstatePictures != null && realEstateDetailBean.realEstatePictures.size() != 0) {
                    RealEstateDetailBean.BuildingsBean.PicturesBean picture = new RealEstateDetailBean.BuildingsBean.PicturesBean();

                    picture.originalUrl = realEstateDetailBean.realEstatePictures.get(0).originalUrl;
                    picture.watermarkUrl = realEstateDetailBean.realEstatePictures.get(0).watermarkUrl;
                    List<RealEstateDetailBean.BuildingsBean.PicturesBean> pictures = new ArrayList<>();
                    pictures.add(picture);
                    bean.setPictures(pictures);

                }


                // Putting the overview item at index 0 shifts every real building by one.
                // buildings.get(k + 1) is realEstateDetailBean.buildings.get(k), which is why the
                // popup matches the two lists by id rather than by index.
                buildings.add(bean);

                // addAll copies references, so the building objects here are the same objects as
                // in the bean's list. An isCheck set through either list is one flag on one
                // object, and only the overview item exists here alone.
                buildings.addAll(realEstateDetailBean.buildings);
                // The overview item starts checked, matching the project pictures on the banner
                // and the empty selectedBuildingId below.
                buildings.get(0).isCheck = "1";

                buildInfoAdapter.setNewData(buildings);
            }


            // Empty means the overview, or no single building, is selected; the popup then opens
            // with nothing checked.
            selectedBuildingId = "";
        }

        // Null when no building list has been built, so there is nothing to listen to.
        if (buildInfoAdapter != null) {
            buildInfoAdapter.setItemClickListener(new BuildingAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // Stored as an index into buildings, which can include the overview item; see
                    // the field's note on selectedPosition.
                    selectedPosition = position;

                    // Leaves only the tapped item checked. These objects are shared with the
                    // bean's list, so the popup sees the same flags.
                    for (int i = 0; i < buildings.size(); i++) {
                        if (i == position) {
                            buildings.get(position).isCheck = "1";
                        }else {
                            buildings.get(i).isCheck = "";
                        }
                    }
                    // Keeps the tapped item in view before the checks are redrawn.
                    rvBuildInfo.scrollToPosition(position);

                    buildInfoAdapter.notifyDataSetChanged();


                    // Position 0 is the overview only when the project has its own pictures: it
                    // clears selectedBuildingId and shows the project pictures. Without project
                    // pictures index 0 is a real building and takes the branch below.
                    if (position == 0 && realEstateDetailBean.realEstatePictures != null && realEstateDetailBean.realEstatePictures.size() != 0) {
                        // The overview has no building id, so the popup will open with nothing
                        // checked.
                        selectedBuildingId = "";
                        if (realEstateDetailBean.realEstatePictures == null || realEstateDetailBean.realEstatePictures.size() == 0) {
                            imgBannerBac.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                            tvNumIndicator.setText("0/0");

                        }else {
                            imgBannerBac.setVisibility(View.GONE);
                            banner.setVisibility(View.VISIBLE);
                            List<String> images = new ArrayList<>();
                            List<String> bigImages = new ArrayList<>();
                            for (RealEstateDetailBean.RealEstatePicturesBean picture : realEstateDetailBean.realEstatePictures) {
                                images.add(picture.originalUrl);
                                bigImages.add(picture.watermarkUrl);

                            }
                            if (images.size() > 0) {
                                //banner有图
                                banner.update(images);

                                // banner.update swaps the pictures in the running banner. The
                                // click listener is then set again so taps open this set's
                                // watermarked images, not those captured by an earlier listener.
                                banner.setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR)
                                        .setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                List<ImageInfo> imageInfos = new ArrayList<>();
                                                for (int i = 0; i < bigImages.size(); i++) {
                                                    ImageInfo info = new ImageInfo();
                                                    info.bigImageUrl = bigImages.get(i);
                                                    imageInfos.add(info);
                                                }
                                                ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
                                            }
                                        })
                                        .setImageLoader(new BannerImageLoader())
                                        .isAutoPlay(true)
                                        .start();
                                // The counter is reset to "1/n" for the new picture set.
                                tvNumIndicator.setText("1/" + images.size());
                                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        if (position > images.size()) {
                                            tvNumIndicator.setText(images.size() + "/" + images.size());
                                        } else {
                                            tvNumIndicator.setText((position + 1) + "/" + images.size());
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            }
                        }


                    } else {
                        // Remembers the chosen building as an id string, which the popup uses to
                        // check the same row.
                        selectedBuildingId =  "" + buildings.get(position).buildingId;

                        // A building without pictures shows the placeholder image and "0/0"
                        // instead of the banner.
                        if (buildings.get(position).pictures == null || buildings.get(position).pictures.size() == 0) {
                            imgBannerBac.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                            tvNumIndicator.setText("0/0");

                        } else {
                            imgBannerBac.setVisibility(View.GONE);
                            banner.setVisibility(View.VISIBLE);
                            // Same banner rebuild as for the overview, but fed from the tapped
                            // building's own pictures.
                            List<String> images = new ArrayList<>();
                            List<String> bigImages = new ArrayList<>();
                            for (RealEstateDetailBean.BuildingsBean.PicturesBean picture : buildings.get(position).pictures) {
                                images.add(picture.originalUrl);
                                bigImages.add(picture.watermarkUrl);

                            }
                            if (images.size() > 0) {
                                //banner有图
                                banner.update(images);

                                banner.setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR)
                                        .setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                List<ImageInfo> imageInfos = new ArrayList<>();
                                                for (int i = 0; i < bigImages.size(); i++) {
                                                    ImageInfo info = new ImageInfo();
                                                    info.bigImageUrl = bigImages.get(i);
                                                    imageInfos.add(info);
                                                }
                                                ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
                                            }
                                        })
                                        .setImageLoader(new BannerImageLoader())
                                        .isAutoPlay(true)
                                        .start();
                                tvNumIndicator.setText("1/" + images.size());
                                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        if (position > images.size()) {
                                            tvNumIndicator.setText(images.size() + "/" + images.size());
                                        } else {
                                            tvNumIndicator.setText((position + 1) + "/" + images.size());
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            }
                        }

                    }
                }
            });
        }

        // The button is ignored when the project has no buildings. Otherwise it opens the chooser
        // with this bean, throttled to one opening per 2 seconds.
        RxView.clicks(linCheckAllbuild).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (realEstateDetailBean.buildings == null || realEstateDetailBean.buildings.size() == 0) {
                    return;
                }
                showChooseBuildWindow(realEstateDetailBean);
            }

        });

        // The compact toolbar title set here is the text whose trimmed length the scroll listener
        // compares with 15.
        tvTitle2.setText(realEstateDetailBean.realEstatesName);
        TextViewUtils.setText(tvDescription, realEstateDetailBean.features);
        TextViewUtils.setText(tvTitleName, realEstateDetailBean.realEstatesName);
        TextViewUtils.setText(tvBuildName, realEstateDetailBean.realEstatesName);
        // Shown as a range: minArea 50 and maxArea 300 give "50~300m²".
        TextViewUtils.setText(tvBuildHouseArea, realEstateDetailBean.minArea + "~" + realEstateDetailBean.maxArea + "m²");
        TextViewUtils.setText(tvBuildProvence, realEstateDetailBean.districtName);
        TextViewUtils.setText(tvBuildShangquan, realEstateDetailBean.businessCircleName);
        TextViewUtils.setText(tvBuildAddress, realEstateDetailBean.address);


        // Also a range with its unit suffix: minUnitRentPay 3 and maxUnitRentPay 5 give "3~5"
        // followed by the unit text.
        TextViewUtils.setText(tvBuildHousePrice, realEstateDetailBean.minUnitRentPay + "~" + realEstateDetailBean.maxUnitRentPay + "元/m²/天");
        // An empty or null supperOffice hides the tag; otherwise the tag shows its text.
        if (TextUtils.isEmpty(realEstateDetailBean.supperOffice)) {
            tvSuper.setVisibility(View.GONE);
        } else {
            tvSuper.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSuper, realEstateDetailBean.supperOffice);
        }
        // Only the first buildingsType entry is used. Each of the four known values picks its own
        // text background, tag background and icon. Any other non-empty value shows its text and
        // keeps whatever background and icon the views already had.
        if (realEstateDetailBean.buildingsType == null || realEstateDetailBean.buildingsType.size() == 0) {
            tvType.setVisibility(View.GONE);
            typeTagIconLin.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(realEstateDetailBean.buildingsType.get(0))) {

                tvType.setVisibility(View.GONE);
                typeTagIconLin.setVisibility(View.GONE);
            } else {
                tvType.setVisibility(View.VISIBLE);
                typeTagIconLin.setVisibility(View.VISIBLE);

                TextViewUtils.setText(tvType, realEstateDetailBean.buildingsType.get(0));
                if (realEstateDetailBean.buildingsType.get(0).equals("自营")) {
                    tvType.setBackgroundResource(R.drawable.round_text_support1);
                    typeTagIconLin.setBackgroundResource(R.drawable.round_tag_support1);
                    typeTagIcon.setImageResource(R.mipmap.icon_self_support);
                } else if (realEstateDetailBean.buildingsType.get(0).equals("代理")) {
                    tvType.setBackgroundResource(R.drawable.round_text_support2);
                    typeTagIconLin.setBackgroundResource(R.drawable.round_tag_support2);
                    typeTagIcon.setImageResource(R.mipmap.icon_agent_support);
                } else if (realEstateDetailBean.buildingsType.get(0).equals("托管")) {
                    tvType.setBackgroundResource(R.drawable.round_text_support3);
                    typeTagIconLin.setBackgroundResource(R.drawable.round_tag_support3);
                    typeTagIcon.setImageResource(R.mipmap.icon_hosting_support);
                } else if (realEstateDetailBean.buildingsType.get(0).equals("其他")) {
                    tvType.setBackgroundResource(R.drawable.round_text_support4);
                    typeTagIconLin.setBackgroundResource(R.drawable.round_tag_support4);
                    typeTagIcon.setImageResource(R.mipmap.icon_other_support);
                }

            }

        }
        // Units are appended by plain concatenation, so a null floorHeight or area would read
        // "null" followed by the unit.
        TextViewUtils.setText(tvHeight, realEstateDetailBean.floorHeight + "米");
        TextViewUtils.setText(tvProperty, realEstateDetailBean.propertyCompany);
        TextViewUtils.setText(tvDeveloper, realEstateDetailBean.developer);
        TextViewUtils.setText(tvBuildArea, realEstateDetailBean.area + "㎡");
        TextViewUtils.setText(tvTotalFloor, realEstateDetailBean.floorNumber);
        TextViewUtils.setText(tvDescriptionjj, realEstateDetailBean.realEstateIntroduction);
        // Tabs are rebuilt from the data. The first tab always exists, one tab is added when
        // features is non-empty and one when settledEnterprise is non-empty. Each of the four
        // combinations sets the tab weight to its tab count and installs its own listener.
        tabEntities.clear();
        List<String> tabNames = new ArrayList<>();
        tabNames.add("楼盘简介");
        if (!TextUtils.isEmpty(realEstateDetailBean.features)) {
            tabNames.add("楼盘亮点");
        }
        if (!TextUtils.isEmpty(realEstateDetailBean.settledEnterprise)) {
            tabNames.add("入驻企业");
        }
        // Both optional fields present: three tabs with weight 3, where position 0 is the intro, 1
        // the features and 2 the enterprises.
        if (tabNames.contains("楼盘亮点") && tabNames.contains("入驻企业")) {
            LinearLayout.LayoutParams  params=(LinearLayout.LayoutParams)comTab.getLayoutParams();
            params.weight=3;
            params.leftMargin = -dpToPx(20);
            params.rightMargin = -dpToPx(20);
            comTab.setLayoutParams(params);
            tabTitles = new String[]{"楼盘简介","楼盘亮点", "入驻企业"};
            tabEntities.clear();
            comTab.setIndicatorWidth(18);
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }

            comTab.setTabData(tabEntities);
            comTab.setCurrentTab(0);
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Position 1 is the features tab here, so only liFyld is shown.
                    if (position == 1) {
                        liLpjj.setVisibility(View.GONE);
                        liFyld2.setVisibility(View.GONE);
                        liFyld.setVisibility(View.VISIBLE);
                        lifyenterprise.setVisibility(View.GONE);
                    } else if (position == 0) {
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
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
            // The enterprise text is filled only in the branches that have an enterprise tab.
            TextViewUtils.setText(tvEnterprise, realEstateDetailBean.settledEnterprise);

        } else if (tabNames.contains("楼盘亮点") && !tabNames.contains("入驻企业")) {

            // Two tabs with weight 2. Position 1 is the features tab, and lifyenterprise is not
            // touched by this listener.
            LinearLayout.LayoutParams  params=(LinearLayout.LayoutParams)comTab.getLayoutParams();
            params.weight=2;
            params.leftMargin = -dpToPx(20);
            params.rightMargin = -dpToPx(20);
            comTab.setLayoutParams(params);
            comTab.setIndicatorWidth(18);
            tabEntities.clear();
            tabTitles = new String[]{"楼盘简介","楼盘亮点"};
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);
            comTab.setCurrentTab(0);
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
        } else if (!tabNames.contains("楼盘亮点") && tabNames.contains("入驻企业")) {
            // Two tabs with weight 2. With no features tab, position 1 is the enterprise tab, so
            // positions follow tab order and not a fixed meaning.
            LinearLayout.LayoutParams  params=(LinearLayout.LayoutParams)comTab.getLayoutParams();
            params.weight=2;
            params.leftMargin = -dpToPx(20);
            params.rightMargin = -dpToPx(20);
            comTab.setLayoutParams(params);
            comTab.setIndicatorWidth(18);
            tabEntities.clear();
            tabTitles = new String[]{"楼盘简介", "入驻企业"};
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);
            comTab.setCurrentTab(0);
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
                        liFyld.setVisibility(View.GONE);
                        lifyenterprise.setVisibility(View.VISIBLE);
                    }


                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            TextViewUtils.setText(tvEnterprise, realEstateDetailBean.settledEnterprise);
        } else {
            // Neither optional field present: a single tab, set up the same way as in initData.
            LinearLayout.LayoutParams  params=(LinearLayout.LayoutParams)comTab.getLayoutParams();
            params.weight=1;
            params.leftMargin = -dpToPx(20);
            params.rightMargin = -dpToPx(20);
            comTab.setLayoutParams(params);
            comTab.setIndicatorWidth(18);
            tabEntities.clear();
            tabTitles = new String[]{"楼盘简介"};
            for (String tabTitle : tabTitles) {
                tabEntities.add(new TabEntity(tabTitle));
            }
            comTab.setTabData(tabEntities);
            comTab.setCurrentTab(0);
            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (position == 0) {
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
                        lifyenterprise.setVisibility(View.GONE);
                    } else {
                        return;
                    }


                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        // A copy of the labels kept for onResume, which uses only whether the list is empty.
        houseLabels.clear();
        if (AppUtils.isNotEmpty(realEstateDetailBean.houseLabels)){
            houseLabels.addAll(realEstateDetailBean.houseLabels);
        }
        // Exactly two labels: label 2 is always shown and label 1 follows the login rule. Exactly
        // one: label 1 follows the login rule and label 2 is hidden. None, or more than two: both
        // are hidden here.
        if (AppUtils.isNotEmpty(realEstateDetailBean.houseLabels) && realEstateDetailBean.houseLabels.size() == 2) {
            TextViewUtils.setText(tvLabel1, realEstateDetailBean.houseLabels.get(0));
            TextViewUtils.setText(tvLabel2, realEstateDetailBean.houseLabels.get(1));

            if (App.getAppComponent().getDataManager().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)){
                if (App.getAppComponent().getDataManager().isLoggedIn()) {
                    if (App.getAppComponent().getDataManager().getUserType() == 1 ||
                        App.getAppComponent().getDataManager().getUserType() == 4) {
                        // The expression falls back to "" when user info or its token is missing.
                        // An empty result hides the label and a non-empty token shows it.
                        if ((App.getAppComponent().getDataManager().getUserInfo() != null
                                && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)
                                ? App.getAppComponent().getDataManager().getUserInfo().token : "").equals("")) {
                            tvLabel1.setVisibility(View.GONE);
                        } else {
                            tvLabel1.setVisibility(View.VISIBLE);
                        }
                    }  else {
                        tvLabel1.setVisibility(View.GONE);
                    }
                }   else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.VISIBLE);

        } else if (AppUtils.isNotEmpty(realEstateDetailBean.houseLabels) && realEstateDetailBean.houseLabels.size() == 1) {
            // With one label only tvLabel1 gets text; tvLabel2 is hidden below.
            TextViewUtils.setText(tvLabel1, realEstateDetailBean.houseLabels.get(0));


            if (App.getAppComponent().getDataManager().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)){
                if (App.getAppComponent().getDataManager().isLoggedIn()) {
                    if (App.getAppComponent().getDataManager().getUserType() == 1 ||
                        App.getAppComponent().getDataManager().getUserType() == 4) {
                        if ((App.getAppComponent().getDataManager().getUserInfo() != null
                                && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)
                                ? App.getAppComponent().getDataManager().getUserInfo().token : "").equals("")) {
                            tvLabel1.setVisibility(View.GONE);
                        } else {
                            tvLabel1.setVisibility(View.VISIBLE);
                        }
                    }  else {
                        tvLabel1.setVisibility(View.GONE);
                    }
                }   else {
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
        // The tag row is judged after every tag's visibility has been set above, so it has to stay
        // the last step.
        if (tvType.getVisibility() == View.VISIBLE || tvLabel1.getVisibility() == View.VISIBLE || tvSuper.getVisibility() == View.VISIBLE || tvLabel2.getVisibility() == View.VISIBLE) {
            linAlltag.setVisibility(View.VISIBLE);
        } else {
            linAlltag.setVisibility(View.GONE);
        }

    }

        /**
         * Filled by showBuildingInfo and read by onResume; it starts empty, so a resume before
         * data arrives hides tvLabel1.
         */
        public List<String> houseLabels = new ArrayList<>();


    /**
     * Data of the horizontal building list. It may begin with the overview item, and its building
     * objects are shared with the bean's list.
     */
    public List<RealEstateDetailBean.BuildingsBean> buildings = new ArrayList<>();
    /**
     * Either "" for the overview or no selection, or "" + buildingId of the chosen building, the
     * form the popup compares against.
     */
    public String selectedBuildingId = "";
    private String cachedTitle;
    private CollapsingToolbarLayoutState state;
    /**
     * Reassigned by showPinControl and showBuildingInfo; the field holds whichever instance was
     * created last.
     */
    private TwoSnapHelper snapHelper;

    /**
     * Shows a bottom popup for choosing a building. The popup and its views are made on the first
     * call and refilled from the bean on every call. Choosing a row updates the banner,
     * selectedBuildingId and the checks in the horizontal list.
     */
    public void showChooseBuildWindow(RealEstateDetailBean realEstateDetailBean) {

        // Only the first call inflates the layout and looks up the views; later calls reuse them.
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.bottom_choose_build, null);
            //第二个参数：窗口宽
            //第三个参数：窗口高
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Looked up inside popupView, not the activity, because these views live in the
            // popup's own layout.
            winNameTv = popupView.findViewById(R.id.tv_win_name);

            winTagIcon = popupView.findViewById(R.id.type_win_tag_icon);
            winTagIconLin = popupView.findViewById(R.id.type_win_tag_icon_lin);
            winTypeTv = popupView.findViewById(R.id.tv_win_type);
            winNoBuildTv = popupView.findViewById(R.id.gl_tv);
            winSuperTag = popupView.findViewById(R.id.tv_win_super);
            winLabel1 = popupView.findViewById(R.id.tv_win_label1);
            winLabel2 = popupView.findViewById(R.id.tv_win_label2);
            windowRecycler = popupView.findViewById(R.id.window_main);

            // A background drawable together with focusable and outside-touchable lets a touch
            // outside the content or the back key dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景
            popupWindow.setFocusable(true);//设置焦点
            popupWindow.setOutsideTouchable(true);
            // Clipping is off, so the window may extend past the screen bounds.
            popupWindow.setClippingEnabled(false);
            //加载动画
            showAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f
            );
            // The slide starts one parent height below (Y offset 1) and ends in place (0) over 200
            // ms, speeding up as it goes.
            showAnim.setInterpolator(new AccelerateInterpolator());
            showAnim.setDuration(200);
            // Tapping this area closes the popup and sets the window alpha back to 1.
            popupView.findViewById(R.id.lin_dis_win).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    backgroundAlpha();
                }
            });

        }
        // Same tag rules as the header in showBuildingInfo, applied to the popup's copies of the
        // views.
        if (TextUtils.isEmpty(realEstateDetailBean.supperOffice)) {
            winSuperTag.setVisibility(View.GONE);
        } else {
            winSuperTag.setVisibility(View.VISIBLE);
            TextViewUtils.setText(winSuperTag, realEstateDetailBean.supperOffice);
        }
        if (realEstateDetailBean.buildingsType == null || realEstateDetailBean.buildingsType.size() == 0) {
            winTypeTv.setVisibility(View.GONE);
            winTagIconLin.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(realEstateDetailBean.buildingsType.get(0))) {

                winTypeTv.setVisibility(View.GONE);
                winTagIconLin.setVisibility(View.GONE);
            } else {
                winTypeTv.setVisibility(View.VISIBLE);
                winTagIconLin.setVisibility(View.VISIBLE);

                TextViewUtils.setText(winTypeTv, realEstateDetailBean.buildingsType.get(0));
                if (realEstateDetailBean.buildingsType.get(0).equals("自营")) {
                    winTypeTv.setBackgroundResource(R.drawable.round_text_support1);
                    winTagIconLin.setBackgroundResource(R.drawable.round_tag_support1);
                    winTagIcon.setImageResource(R.mipmap.icon_self_support);
                } else if (realEstateDetailBean.buildingsType.get(0).equals("代理")) {
                    winTypeTv.setBackgroundResource(R.drawable.round_text_support2);
                    winTagIconLin.setBackgroundResource(R.drawable.round_tag_support2);
                    winTagIcon.setImageResource(R.mipmap.icon_agent_support);
                } else if (realEstateDetailBean.buildingsType.get(0).equals("托管")) {
                    winTypeTv.setBackgroundResource(R.drawable.round_text_support3);
                    winTagIconLin.setBackgroundResource(R.drawable.round_tag_support3);
                    winTagIcon.setImageResource(R.mipmap.icon_hosting_support);
                } else if (realEstateDetailBean.buildingsType.get(0).equals("其他")) {
                    winTypeTv.setBackgroundResource(R.drawable.round_text_support4);
                    winTagIconLin.setBackgroundResource(R.drawable.round_tag_support4);
                    winTagIcon.setImageResource(R.mipmap.icon_other_support);
                }

            }

        }
        // Same label counts as the header: two labels show label 2, one label hides it, and label
        // 1 follows the login and user-type rule.
        if (AppUtils.isNotEmpty(realEstateDetailBean.houseLabels) && realEstateDetailBean.houseLabels.size() == 2) {
            TextViewUtils.setText(winLabel1, realEstateDetailBean.houseLabels.get(0));
            TextViewUtils.setText(winLabel2, realEstateDetailBean.houseLabels.get(1));

            if (App.getAppComponent().getDataManager().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)){
                if (App.getAppComponent().getDataManager().isLoggedIn()) {
                    if (App.getAppComponent().getDataManager().getUserType() == 1 ||
                        App.getAppComponent().getDataManager().getUserType() == 4) {
                        winLabel1.setVisibility(View.VISIBLE);
                    }  else {
                        winLabel1.setVisibility(View.GONE);
                    }
                }   else {
                    winLabel1.setVisibility(View.GONE);
                }
            }else {
                winLabel1.setVisibility(View.GONE);
            }

            winLabel2.setVisibility(View.VISIBLE);
        } else if (AppUtils.isNotEmpty(realEstateDetailBean.houseLabels) && realEstateDetailBean.houseLabels.size() == 1) {
            TextViewUtils.setText(winLabel1, realEstateDetailBean.houseLabels.get(0));

            if (App.getAppComponent().getDataManager().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)){
                if (App.getAppComponent().getDataManager().isLoggedIn()) {
                    if (App.getAppComponent().getDataManager().getUserType() == 1 ||
                        App.getAppComponent().getDataManager().getUserType() == 4) {
                        winLabel1.setVisibility(View.VISIBLE);
                    }  else {
                        winLabel1.setVisibility(View.GONE);
                    }
                }   else {
                    winLabel1.setVisibility(View.GONE);
                }
            }else {
                winLabel1.setVisibility(View.GONE);
            }

            winLabel2.setVisibility(View.GONE);
        } else {
            winLabel1.setVisibility(View.GONE);
            winLabel2.setVisibility(View.GONE);
        }

        TextViewUtils.setText(winNameTv, realEstateDetailBean.realEstatesName);


        // No buildings: only the empty-state text is shown and no adapter is made on this call.
        if (realEstateDetailBean.buildings == null || realEstateDetailBean.buildings.size() == 0) {
            winNoBuildTv.setVisibility(View.VISIBLE);
        } else {
            // A new adapter and layout manager on each opening, so nothing carries over from the
            // last one.
            chooseBuildAdapter = new BuildingAdapter2();
            windowRecycler.setLayoutManager(new LinearLayoutManager(activity));
            windowRecycler.setHasFixedSize(true);


            windowRecycler.setAdapter(chooseBuildAdapter);

            List<RealEstateDetailBean.BuildingsBean> buildingList = new ArrayList<>();
            // The variable refers to the bean's own list. The isCheck changes below therefore
            // reach the adapter once notifyDataSetChanged runs.
            buildingList = realEstateDetailBean.buildings;
            chooseBuildAdapter.setNewData(buildingList);
            int checkedIndex = 0;
            // An empty id checks nothing and leaves checkedIndex at 0, so the list opens at its
            // top.
            if (selectedBuildingId.equals("")) {
                for (int i = 0; i < realEstateDetailBean.buildings.size(); i++) {
                    realEstateDetailBean.buildings.get(i).isCheck = "";
                }
            } else {

                // Matches by id string. With selectedBuildingId "12", the row whose id prints as
                // 12 is checked and its index becomes checkedIndex; every other row is cleared.
                for (int j = 0; j < realEstateDetailBean.buildings.size(); j++) {
                    String rowBuildingId = "" + realEstateDetailBean.buildings.get(j).buildingId;
                    if (selectedBuildingId.equals(rowBuildingId)) {

                        realEstateDetailBean.buildings.get(j).isCheck = "1";
                        checkedIndex = j;
                    } else {
                        realEstateDetailBean.buildings.get(j).isCheck = "";
                    }
                }

            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) windowRecycler.getLayoutManager();
            // Scrolls so the checked row sits at the top with no offset.
            layoutManager.scrollToPositionWithOffset(checkedIndex, 0);
            chooseBuildAdapter.notifyDataSetChanged();
            winNoBuildTv.setVisibility(View.GONE);
        }


        chooseBuildAdapter.setOnItemClickListener(new BuildingAdapter2.OnItemClickListener() {


            @Override
            public void onItemClick(int position) {
                // Here the index is into the bean's buildings, which never includes the overview
                // item.
                selectedPosition = position;
                // These are the same objects as in buildings, so the horizontal list's items
                // change too.
                for (int i = 0; i < realEstateDetailBean.buildings.size(); i++) {
                    if (i == position) {
                        realEstateDetailBean.buildings.get(position).isCheck = "1";
                    } else {
                        realEstateDetailBean.buildings.get(i).isCheck = "";
                    }
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) windowRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
                chooseBuildAdapter.notifyDataSetChanged();

                // Same string form the horizontal list writes, so the next opening checks this
                // row.
                selectedBuildingId = "" + realEstateDetailBean.buildings.get(position).buildingId;


                //选择楼栋窗口处理banner
                if (realEstateDetailBean.buildings.get(position).pictures == null || realEstateDetailBean.buildings.get(position).pictures.size() == 0) {
                    imgBannerBac.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    tvNumIndicator.setText("0/0");

                } else {
                    imgBannerBac.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    List<String> images = new ArrayList<>();
                    List<String> bigImages = new ArrayList<>();
                    for (RealEstateDetailBean.BuildingsBean.PicturesBean picture : realEstateDetailBean.buildings.get(position).pictures) {
                        images.add(picture.originalUrl);
                        bigImages.add(picture.watermarkUrl);

                    }
                    if (images.size() > 0) {
                        //banner有图
                        banner.update(images);

                        banner.setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        List<ImageInfo> imageInfos = new ArrayList<>();
                                        for (int i = 0; i < bigImages.size(); i++) {
                                            ImageInfo info = new ImageInfo();
                                            info.bigImageUrl = bigImages.get(i);
                                            imageInfos.add(info);
                                        }
                                        ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
                                    }
                                })
                                .setImageLoader(new BannerImageLoader())
                                .isAutoPlay(true)
                                .start();
                        tvNumIndicator.setText("1/" + images.size());
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                if (position > images.size()) {
                                    tvNumIndicator.setText(images.size() + "/" + images.size());
                                } else {
                                    tvNumIndicator.setText((position + 1) + "/" + images.size());
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }

                //同步楼栋横向列表的选中状态
                String selectedId = "" + realEstateDetailBean.buildings.get(position).buildingId;
                // Indexes differ between the two lists when the overview item is present, so the
                // match is made by id. Popup position 2 then matches buildings index 3.
                int matchedIndex = 0;
                // Rewrites every flag in the horizontal list, which also clears the overview item;
                // the matched building stays checked.
                for (int i = 0; i < buildings.size(); i++) {

                    String rowBuildingId = "" + buildings.get(i).buildingId;

                    if (selectedId.equals(rowBuildingId)) {
                        buildings.get(i).isCheck = "1";

                        matchedIndex = i;
                    } else {
                        buildings.get(i).isCheck = "";
                    }
                }

                buildInfoAdapter.notifyDataSetChanged();
                // Scrolls the horizontal list to the matched index. When nothing matches, matchedIndex stays
                // 0.
                rvBuildInfo.scrollToPosition(matchedIndex);

                // Dismissing runs the dismiss listener, which sets the window alpha back to 1.
                popupWindow.dismiss();
            }
        });
        // Registered on every call; each call replaces the earlier listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha();
            }
        });
        // PopupWindow.showAtLocation does nothing while the window is already showing, so an open
        // popup is closed first to let it be shown again and animate.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            backgroundAlpha();
        }
        // Anchored through linCheckAllbuild's window at the bottom, centred, with no offset.
        popupWindow.showAtLocation(linCheckAllbuild, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The animation runs on the content view, which slides in from below as the window
        // appears.
        popupView.startAnimation(showAnim);
    }

    /**
     * Sets the whole window's alpha back to 1, fully opaque.
     */
    private void backgroundAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * dp 转 px
     *
     * @param dpValue
     * @return
     */
    private int dpToPx(int dpValue) {
        // Truncates toward zero: 20 dp at density 2.625 gives 52.5, returned as 52.
        return (int) (dpValue * getResources().getDisplayMetrics().density);
    }
}
