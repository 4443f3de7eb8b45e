/*
 * Shows one rental listing and lets the user view its pictures, save it as a favourite, call, or
 * book a visit. initData reads the house id, asks the presenter for the detail with a flag saying
 * whether a login token exists, and wires up the tabs, back buttons and the appointment dialog.
 * Data then comes in through the VisitDetailContract.View2 callbacks: showDetail and bindRentInfo
 * fill the price and listing fields, showBuildDetail fills the building section, and
 * showVisitDetail builds the categorised picture pager. bannerImages and funcEntities are shared
 * between the pager, the category strip and the image viewer, and their positions must stay
 * aligned. isFavorite and the collect icons change only through showDetail and collectResult.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.AgentVisit;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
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
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePager2Act;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.adapter.FuncEntityAdapter;
import app.adapter.HouseBannerAdapter;
import app.contract.VisitDetailContract;
import app.image.ImageLoader2;
import app.image.KeyboardUtils;
import app.image.ToastUtils;
import app.presenter.HouseDetailPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseDetailAct extends BaseActivity<HouseDetailPresenter> implements VisitDetailContract.View2 {

    @BindView(R.id.tool_bar2)
    public RelativeLayout toolBar2;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_tb1)
    public TextView tv_tb1;
    @BindView(R.id.v_tb1)
    public View v_tb1;
    @BindView(R.id.tv_tb2)
    public TextView tv_tb2;
    @BindView(R.id.v_tb2)
    public View v_tb2;
    @BindView(R.id.tv_tb3)
    public TextView tv_tb3;
    @BindView(R.id.v_tb3)
    public View v_tb3;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.iv_right2)
    public ImageView ivRight2;
    @BindView(R.id.rl_back2)
    public RelativeLayout rl_back2;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_unit_price)
    public TextView tvUnitPrice;
    @BindView(R.id.tv_station)
    public TextView tvStation;
    @BindView(R.id.tv_station_name)
    public TextView tvStationName;
    @BindView(R.id.tv_orientation)
    public TextView tvOrientation;
    @BindView(R.id.tv_orientation_name)
    public TextView tvOrientationName;
    @BindView(R.id.tv_renovation)
    public TextView tvRenovation;
    @BindView(R.id.tv_shortest_left)
    public TextView tvShortestLeft;
    @BindView(R.id.tv_shortest_right)
    public TextView tvShortestRight;
    @BindView(R.id.tv_super)
    public TextView tvSuper;
    @BindView(R.id.tv_delivery)
    public TextView tvDelivery;
    @BindView(R.id.tv_delivery_detail)
    public TextView tvDeliveryDetail;
    @BindView(R.id.tv_rent_free_right)
    public TextView tvRentFreeRight;
    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.tv_label2)
    public CornerTextView tvLabel2;
    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.tv_tab1)
    public LinearLayout tvTab1;
    @BindView(R.id.tv_tab2)
    public LinearLayout tvTab2;
    @BindView(R.id.tv_tab4)
    public LinearLayout tvTab4;
    @BindView(R.id.ll_appointment)
    public LinearLayout llAppointment;
    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_look_num)
    public TextView tvLookNum;
    @BindView(R.id.tv_numIndicatorss)
    public TextView tvNumIndicator;
    @BindView(R.id.lilpjj)
    public LinearLayout liLpjj;
    @BindView(R.id.tv_build_area)
    public TextView tvBuildArea;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @BindView(R.id.tv_developer)
    public TextView tvDeveloper;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_descriptionjj)
    public TextView tvDescriptionjj;
    @BindView(R.id.tv_house_address)
    public TextView tvHouseAddress;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.ll_house_pic)
    public LinearLayout llHousePic;
    @BindView(R.id.lifyld)
    public LinearLayout liFyld;
    @BindView(R.id.lifyld2)
    public LinearLayout liFyld2;
    @BindView(R.id.li_notice)
    public LinearLayout liNotice;
    @BindView(R.id.iv_house_pic)
    public ImageView ivHousePic;
    /**
     * Stored from HouseDetail.HouseShareUrl in showDetail; nothing else in this class reads it.
     */
    public String shareUrl;
    /**
     * Seeded by showDetail and flipped by collectResult after each favourite request. It always
     * reflects the state the icons currently show.
     */
    private boolean isFavorite;
    /**
     * Intent extra key shared by startLunch, which writes the id, and initData, which reads it
     * back.
     */
    public static String HOUSE_ID = "houseId";
    private String houseId;

    /**
     * One TabEntity per entry of tabTitles, filled in initData before comTab.setTabData is called.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    // 当前图片位置
    private int currentPageIndex = 0;
    /**
     * Created in initHouseImageList over the same bannerImages list, so pager positions are
     * indexes into bannerImages.
     */
    private HouseBannerAdapter imagePagerAdapter;
    @BindView(R.id.guideGroup)
    public LinearLayout guideGroup;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * One entry per picture category, in the order the server sent them. A category's isShowPoint
     * flag marks the category of the page currently shown.
     */
    public List<FuncEntity> funcEntities = new ArrayList<>();
    public FuncEntityAdapter categoryAdapter;
    @BindView(R.id.rv_agent_function)
    public RecyclerView rvAgentFunction;
    @BindView(R.id.tv_more_pic)
    public TextView tv_more_pic;
    /**
     * Last pager position reported by onPageSelected. It is the start index passed to the
     * full-screen viewer when a pager image is tapped.
     */
    public int currentPosition = 0;
    private View tabIndicatorView;
    private View tabIndicatorView2;
    /**
     * Index order matters: onTabSelect treats position 0 as the building intro, 1 as highlights
     * and 2 as notes.
     */
    private final String[] tabTitles = {"楼盘简介", "房源亮点", "备注说明"};
    /**
     * Replaced in bindRentInfo with a two-entry or four-entry array depending on RentType.
     */
    public String[] menuTitles = {"概况", "基础服务", "空间介绍", "东朔礼包"};

    /**
     * Written by showDetail (houseTitle, description, latitude, longitude), showBuildDetail
     * (address) and bindRentInfo (description). A single space is the value until data arrives.
     */
    private String houseTitle = " ";
    private double latitude = 0;
    private double longitude = 0;
    private String address = " ";
    private String description = " ";
    private String extraInfo = " ";
    private boolean isFirstLoad = true;

    /**
     * Static entry point. The id is carried as an extra and read in initData, so callers must pass
     * the listing id here and not via another key.
     */
    public static void startLunch(Context context, String houseId) {
        Intent intent = new Intent(context, HouseDetailAct.class);
        intent.putExtra(HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    @Override
    public void injectDependencies() {
        //注入
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setTransparentStatusBar();
        // A missing extra leaves houseId null, and that null is passed to the presenter and later
        // into VisitBody.HouseId.
        houseId = getIntent().getStringExtra(HOUSE_ID);
        // Counts as logged in only when a token object exists and its token string is non-empty.
        // The same test gates booking and favourites in onViewClicked.
        if (App.getAppComponent().getUserManager().getToken() != null && !TextUtils.isEmpty(App.getAppComponent().getUserManager().getToken().token)) {
            presenter.loadHouseDetail(houseId, true);
        } else {
            presenter.loadHouseDetail(houseId, false);
        }
        //预约弹框初始化
        initAppointmentPop();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nocollect_icon);
        tvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Each branch of the tab listener shows only the sections for that tab. Tab 0 shows liLpjj
        // and liFyld2, tab 1 shows liFyld, and any other position shows liNotice.
        comTab.setIndicatorWidth(13);
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    liLpjj.setVisibility(View.VISIBLE);
                    liFyld2.setVisibility(View.VISIBLE);
                    liFyld.setVisibility(View.GONE);
                    liNotice.setVisibility(View.GONE);
                } else if (position == 1) {
                    liLpjj.setVisibility(View.GONE);
                    liFyld2.setVisibility(View.GONE);
                    liNotice.setVisibility(View.GONE);
                    liFyld.setVisibility(View.VISIBLE);
                } else {
                    liNotice.setVisibility(View.VISIBLE);
                    liFyld2.setVisibility(View.GONE);
                    liLpjj.setVisibility(View.GONE);
                    liFyld.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        nestedScrollView.scrollTo(0, 0);
        rl_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // double tap cannot call finish twice or open the viewer twice.
        RxView.clicks(iv_back).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxView.clicks(tv_more_pic).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // bannerImages is empty until showVisitDetail finds pictures, so the button does
                // nothing before then.
                if (bannerImages == null || bannerImages.size() == 0) return;
                // The viewer gets the display URL of every image and also the full bannerImages
                // list. It always opens at index 0, unlike a pager tap, which opens at
                // currentPosition.
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < bannerImages.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.bigImageUrl = bannerImages.get(i).getImages();
                    imageInfoList.add(imageInfo);
                }
                ImagePager2Act.startImagePagerActivity(activity, imageInfoList, 0, bannerImages);
            }
        });
    }

    private AppCompatDialog appointmentDialog;

    @Override
    public void dismissPop() {
        if (appointmentDialog != null)
            if (appointmentDialog.isShowing()) {
                appointmentDialog.dismiss();
            }
    }

    @Override
    public void showActivity(CircleActivity activity) {
    }

    @Override
    public void showSignList(List<AgentVisit> lookList) {

    }

    @Override
    public void close() {

    }

    @Override
    public void showVerifyError(com.zennevan.dsgroupandroid.model.VerifyError error) {

    }

    @Override
    public void showErrorDialog(String content) {

    }

    @Override
    public void isLook(Boolean verify) {

    }

    @Override
    public void showAgreeDialog(LookAgreement model) {

    }

    @Override
    public void startLook(LookJurisdiction item) {

    }

    @Override
    public void showDepthSelectDialog() {

    }

    @Override
    public void selectRecommend() {

    }

    @Override
    public void showApplySuccessDialog(AgentApply cust) {

    }

    @Override
    public void collectResult() {
        if (isFavorite) {
            ivRight.setImageResource(R.mipmap.nocollect_icon);
            ivRight2.setImageResource(R.mipmap.nocollect_icon);
            ToastUtils.showShortToast("取消收藏");
        } else {
            ivRight.setImageResource(R.mipmap.collect_icon);
            ivRight2.setImageResource(R.mipmap.collect_icon);
            ToastUtils.showShortToast("收藏成功");
        }
        isFavorite = !isFavorite;
    }

    private void initAppointmentPop() {
        // popView is only set when the dialog is created here. The findView calls below look up
        // the form fields inside that inflated layout.
        View popView = null;
        if (appointmentDialog == null) {
            popView = View.inflate(activity, R.layout.pop_appointment, null);
            appointmentDialog = new AppCompatDialog(this, R.style.dialog);
            appointmentDialog.setContentView(popView);
            appointmentDialog.setCancelable(true);
            appointmentDialog.setCanceledOnTouchOutside(true);
        }

        EditText etName = findView(popView, R.id.et_name);
        EditText etPhone = findView(popView, R.id.et_phone);
        TextView tvMan = findView(popView, R.id.tv_man);
        TextView tvFemale = findView(popView, R.id.tv_female);
        Button btCommit = findView(popView, R.id.bt_commit);
        ImageView ivCancel = findView(popView, R.id.iv_cancel);

        if (App.getAppComponent().getUserManager().getToken() != null && !TextUtils.isEmpty(App.getAppComponent().getUserManager().getToken().token)) {
            if (App.getAppComponent().getUserManager().getUserInfo() != null) {
                UserInfo userInfo = App.getAppComponent().getUserManager().getUserInfo();
                if (!TextUtils.isEmpty(userInfo.Name)) {
                    etName.setText(userInfo.Name);
                }
                if (!TextUtils.isEmpty(userInfo.RealPhone)) {
                    etPhone.setText(userInfo.RealPhone);
                }
            }
        }
        ivCancel.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(ivCancel);
            dismissPop();
        });

        // A one-element array lets the click lambdas change the chosen sex. It starts at 1,
        // matching the man option, and the other option's click sets 0.
        final int[] sex = {1};
        tvMan.setOnClickListener(v -> {
            // Disabling the chosen option and enabling the other acts as a two-way toggle. The
            // layout's enabled state shows which one is picked.
            tvMan.setEnabled(false);
            tvFemale.setEnabled(true);
            sex[0] = 1;
        });
        tvFemale.setOnClickListener(v -> {
            tvMan.setEnabled(true);
            tvFemale.setEnabled(false);
            sex[0] = 0;
        });

        // The form values are sent exactly as typed; this method does not check them. The dialog
        // stays open until the presenter calls dismissPop.
        btCommit.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(btCommit);
            VisitBody visitBody = new VisitBody();
            visitBody.SurName = etName.getText().toString();
            visitBody.Sex = sex[0];
            visitBody.HouseId = houseId;
            visitBody.Phone = etPhone.getText().toString();
            presenter.submitVisit(visitBody);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_house_detail;
    }

    @Override
    public void rightOnClick(View view) {

    }

    @Override
    public void setStatusBar() {
    }

    /**
     * Booking and both favourite icons send a user without a token to LoginAct instead of acting.
     * Consulting works without a login.
     */
    @OnClick({R.id.ll_consult, R.id.ll_appointment, R.id.iv_right, R.id.iv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_consult:
                AppUtils.showCallDialog(activity);
                break;
            case R.id.ll_appointment:
                if (App.getAppComponent().getUserManager().getToken() == null || TextUtils.isEmpty(App.getAppComponent().getUserManager().getToken().token)) {
                    startActivity(new Intent(activity, LoginAct.class));
                } else {
                    // The isShowing check stops a second show call while the dialog is already on
                    // screen.
                    if (appointmentDialog != null && !appointmentDialog.isShowing()) {
                        appointmentDialog.show();
                    }
                }
                break;
            case R.id.iv_right:
                if (App.getAppComponent().getUserManager().getToken() == null || TextUtils.isEmpty(App.getAppComponent().getUserManager().getToken().token)) {
                    startActivity(new Intent(activity, LoginAct.class));
                } else {
                    // ivRight and ivRight2 both call the same request. collectResult then updates
                    // both icons together.
                    presenter.favorites();
                }
                break;
            case R.id.iv_right2:
                if (App.getAppComponent().getUserManager().getToken() == null || TextUtils.isEmpty(App.getAppComponent().getUserManager().getToken().token)) {
                    startActivity(new Intent(activity, LoginAct.class));
                } else {
                    presenter.favorites();
                }
                break;
        }
    }

    //楼盘简介
    @Override
    public void showBuildDetail(BuildingInfo detail) {
        // Units are appended as text, so a null FloorHeight or Area shows up as "null米" or
        // "null㎡".
        address = detail.Address;
        TextViewUtils.setText(tvHeight, detail.FloorHeight + "米");
        TextViewUtils.setText(tvProperty, detail.PropertyCompany);
        TextViewUtils.setText(tvDeveloper, detail.Developer);
        TextViewUtils.setText(tvBuildArea, detail.Area + "㎡");
        TextViewUtils.setText(tvTotalFloor, detail.FloorNum);
        TextViewUtils.setText(tvBuildName, detail.BuildingName);
        TextViewUtils.setText(tvDescriptionjj, detail.Description);
    }

    @Override
    public void showVisitDetail(HouseDetailinfo houseDetailinfo) {
        // Always switches the header to the categorised pager, whatever IsShow was. If this runs
        // after showDetail with IsShow 0, the pager replaces the Banner.
        banner.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        guideGroup.setVisibility(View.VISIBLE);
        tvNumIndicator.setVisibility(View.GONE);
        // With no pictures the pager stays visible but empty, and bannerImages and funcEntities
        // keep their old contents.
        if (houseDetailinfo.pic == null || houseDetailinfo.pic.size() == 0)
            return;
        funcEntities.clear();
        // Flattens all categories into one list in category order. For category A with 2 images
        // and B with 3, indexes 0–1 are A and 2–4 are B, and these indexes are the pager
        // positions.
        bannerImages = new ArrayList<>();
        for (int i = 0; i < houseDetailinfo.pic.size(); i++) {
            FuncEntity funcEntity = new FuncEntity();
            funcEntity.name = houseDetailinfo.pic.get(i).ImageCategory;
            // Only the first category starts highlighted, which matches the pager opening on image
            // 0.
            if (i == 0) {
                funcEntity.isShowPoint = true;
            } else {
                funcEntity.isShowPoint = false;
            }
            funcEntities.add(funcEntity);
            // Loops over OriginalImages and reads Images at the same index, so each category needs
            // at least as many Images entries as OriginalImages.
            for (int j = 0; j < houseDetailinfo.pic.get(i).OriginalImages.size(); j++) {
                String originalImageUrl = houseDetailinfo.pic.get(i).OriginalImages.get(j);
                String imageUrl = houseDetailinfo.pic.get(i).Images.get(j);
                HouseBannerImageBean imageInfo = new HouseBannerImageBean();
                imageInfo.setImageCategory(houseDetailinfo.pic.get(i).ImageCategory);
                imageInfo.setImages(imageUrl);
                imageInfo.setOriginalImages(originalImageUrl);
                bannerImages.add(imageInfo);
            }
        }
        // A new adapter is made each time and bound before initHouseImageList runs, because that
        // method attaches its click listener to categoryAdapter.
        categoryAdapter = new FuncEntityAdapter();
        rvAgentFunction.setAdapter(categoryAdapter);
        categoryAdapter.bindToRecyclerView(rvAgentFunction);
        categoryAdapter.setNewData(funcEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAgentFunction.setLayoutManager(linearLayoutManager);
        // 初始化房源媒体库
        initHouseImageList(houseDetailinfo);
    }

    //banner初始化
    private void initBanner(HouseDetail detail) {
        // Pic is a comma-separated list, so "a.jpg,b.jpg" gives two slides. The same list feeds
        // the indicator count and the full-screen viewer.
        List<String> pics = new ArrayList<>(Arrays.asList(detail.Pic.split(",")));//封面图
        AppUtils.setupBanner(banner, pics, tvNumIndicator);
        banner.setImages(pics)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The viewer gets every cover URL and starts at the tapped slide's
                        // position.
                        List<ImageInfo> imageInfos = new ArrayList<>();
                        for (int i = 0; i < pics.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = pics.get(i);
                            imageInfos.add(imageInfo);
                        }
                        ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .start();
        // Set before any page change so the counter shows "1/N" from the start; with 3 pictures it
        // reads "1/3".
        tvNumIndicator.setText("1/" + (pics.size()));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Caps the counter at the total. With 3 pictures, position 1 shows "2/3", and any
                // position above 3 shows "3/3".
                if (position > pics.size()) {
                    tvNumIndicator.setText(pics.size() + "/" + pics.size());
                } else {
                    tvNumIndicator.setText((position + 1) + "/" + pics.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showDetail(HouseDetail detail) {
        houseTitle = detail.Name;
        // Set here, then replaced by the rent summary that bindRentInfo builds a few lines below.
        description = detail.Description;
        // Seeds the flag that collectResult() toggles, so the first tap after loading flips the
        // server's state.
        isFavorite = detail.IsFavorites;
        shareUrl = detail.HouseShareUrl;
        latitude = detail.Lat;
        longitude = detail.Lng;
        // IsShow 0 uses the Banner for cover pictures. Other values leave the pager set up by
        // showVisitDetail in place.
        if (detail.IsShow == 0) {
            banner.setVisibility(View.VISIBLE);
            tvNumIndicator.setVisibility(View.VISIBLE);
            guideGroup.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            initBanner(detail);
        }
        // Runs before the text fields below and rewrites description and menuTitles.
        bindRentInfo(detail);
        TextViewUtils.setText(tvHouseName, detail.Name);
        TextViewUtils.setText(tvNotice, detail.SpecialExplain);
        TextViewUtils.setText(tvTitle2, houseTitle);
        TextViewUtils.setText(tvType, detail.BuildingType);
        TextViewUtils.setText(tvDescription, detail.HouseFeature);
        TextViewUtils.setText(tvHouseAddress, detail.Address);
        TextViewUtils.setText(tvLookNum, detail.HouseWithSeeCount);

        // Shown only when the building type is non-empty. tvType was already filled above, so this
        // mainly controls visibility.
        if (TextUtils.isEmpty(detail.BuildingType)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvType, detail.BuildingType);
        }

        if (TextUtils.isEmpty(detail.SupperOffice)) {
            tvSuper.setVisibility(View.GONE);
        } else {
            tvSuper.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSuper, detail.SupperOffice);
        }
        // Both labels are shown only when there are exactly two labels and the parsed status is 0.
        // Exactly one label with status 0 shows only the first. Every other case hides both.
        if (!AppUtils.isNotEmpty(detail.HouseLabels) || detail.HouseLabels.size() != 2 || AppUtils.parseHouseStatus(detail.HouseStatus) != 0) {
            if (AppUtils.isNotEmpty(detail.HouseLabels) && detail.HouseLabels.size() == 1 && AppUtils.parseHouseStatus(detail.HouseStatus) == 0) {
                TextViewUtils.setText(tvLabel1, detail.HouseLabels.get(0));
                // The first label is shown only for roles 1 and 4. Other roles never see it,
                // whichever branch runs.
                if (App.getAppComponent().getUserManager().getRole() == 1 || App.getAppComponent().getUserManager().getRole() == 4) {
                    tvLabel1.setVisibility(View.VISIBLE);
                } else {
                    tvLabel1.setVisibility(View.GONE);
                }
                tvLabel2.setVisibility(View.GONE);
            } else {
                tvLabel1.setVisibility(View.GONE);
                tvLabel2.setVisibility(View.GONE);
            }
        } else {
            TextViewUtils.setText(tvLabel1, detail.HouseLabels.get(0));
            TextViewUtils.setText(tvLabel2, detail.HouseLabels.get(1));
            if (App.getAppComponent().getUserManager().getRole() == 1 || App.getAppComponent().getUserManager().getRole() == 4) {
                tvLabel1.setVisibility(View.VISIBLE);
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.VISIBLE);
        }


        // Status 0 shows the bottom action bar and leaves 60dp under the floor-plan block so the
        // bar does not cover it. Statuses 1 and 2 hide the bar and use 20dp. Any other value
        // changes neither.
        switch (AppUtils.parseHouseStatus(detail.HouseStatus)) {
            case 0:
                llBottom.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                // Converts dp to pixels with rounding. At density 2.625, 60 × 2.625 + 0.5 = 158
                // after truncation. The 20dp cases give 53 at that density.
                params2.bottomMargin = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params2);
                break;
            case 1:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params1.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params1);
                break;
            case 2:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params);
                break;
        }

        // Sets the icons from server data. Together with the isFavorite assignment above, this
        // keeps collectResult's toggle in step with what is shown.
        if (detail.IsFavorites) {
            ivRight.setImageResource(R.mipmap.collect_icon);
            ivRight2.setImageResource(R.mipmap.collect_icon);
        } else {
            ivRight.setImageResource(R.mipmap.nocollect_icon);
            ivRight2.setImageResource(R.mipmap.nocollect_icon);
        }
        // The floor-plan block appears only when a picture URL is present. Tapping the picture
        // opens that single URL full size.
        if (!TextUtils.isEmpty(detail.HouseTypePicture)) {
            llHousePic.setVisibility(View.VISIBLE);
            ivHousePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigImgAct.startBig(activity, detail.HouseTypePicture);
                }
            });
            ImageLoader2.loadUrlWithOptions(activity, ivHousePic, detail.HouseTypePicture);
        } else {
            llHousePic.setVisibility(View.GONE);
        }
    }

    private void bindRentInfo(HouseDetail detail) {
        // RentType 281 shows area and a per-square-metre daily price. Every other value shows
        // workstation count and orientation with a monthly price.
        if (detail.RentType == 281) {
            menuTitles = new String[]{"概况", "东朔礼包"};
            TextViewUtils.setTextShowIfEmpty(tvUnitPrice, detail.UnitPrice + "元/m²/天", true);
            TextViewUtils.setText(tvStation, detail.Area);
            TextViewUtils.setText(tvStationName, "面积");
            TextViewUtils.setText(tvOrientation, detail.WorkNum);
            // Builds the summary text that replaces the listing description, for example
            // "\n面积:120m²\n单价:5元/m²/天" when Area is 120 and UnitPrice is 5.
            description = "\n面积:" + detail.Area + "m²" +
                    "\n单价:" + detail.UnitPrice + "元/m²/天";
        } else {
            menuTitles = new String[]{"概况", "基础服务", "空间介绍", "东朔礼包"};
            TextViewUtils.setText(tvStation, detail.WorkNum + "个");
            TextViewUtils.setText(tvStationName, "工位数");
            TextViewUtils.setText(tvOrientation, detail.OrientationDesc);
            description = "\n工位数:" + detail.WorkNum + "个" +
                    "\n单价:" + detail.UnitPrice + "元/月";
        }
        TextViewUtils.setText(tvRenovation, detail.DecorateTypeDesc);
        TextViewUtils.setText(tvShortestRight, detail.MinRentPeriod);
        TextViewUtils.setText(tvRentFreeRight, detail.RemitRentPeriod);
        // The unit label is always "元/月", whichever RentType branch ran above.
        tvUnit.setText("元/月");
        // A TotalPrice containing "*", or any other text that is not a plain number, is shown
        // unchanged. Double.valueOf would throw NumberFormatException on it.
        if (!TextUtils.isEmpty(detail.TotalPrice) && detail.TotalPrice.matches("-?\\d+(\\.\\d+)?")) {
            // A value such as "1234.5" passes the pattern. A value such as "1,000" or ".5" does
            // not, and is shown as it arrived.
            TextViewUtils.setText(tvTotalPrice, AppUtils.formatDecimalRounded(Double.valueOf(detail.TotalPrice), 2, true));
        } else {
            TextViewUtils.setText(tvTotalPrice, detail.TotalPrice);
        }
    }


    //==================================== 图库接口
    public List<HouseBannerImageBean> bannerImages = new ArrayList<>();

    /**
     * 初始化房源图片
     *
     * @param houseDetailinfo
     */
    private void initHouseImageList(HouseDetailinfo houseDetailinfo) {
        // Pages are built from bannerImages, so pager position i is bannerImages.get(i), the same
        // index updateCategoryIndicator and the viewer use.
        imagePagerAdapter = new HouseBannerAdapter(activity, bannerImages);
        viewPager.setAdapter(imagePagerAdapter);
        // addOnPageChangeListener adds a listener rather than replacing one, so each call to
        // showVisitDetail attaches one more listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // currentPageIndex and currentPosition both take the new position; only
                // currentPosition is read, by the image tap below.
                currentPageIndex = position;
                currentPosition = position;
                updateCategoryIndicator(position);  // 更新指示器
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the full-screen viewer at the page the user is on, with every image's display URL
        // and the full bannerImages list.
        imagePagerAdapter.setItemClickListener(new HouseBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < bannerImages.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.bigImageUrl = bannerImages.get(i).getImages();
                    imageInfoList.add(imageInfo);
                }
                ImagePager2Act.startImagePagerActivity(activity, imageInfoList, currentPosition, bannerImages);
            }
        });
        categoryAdapter.setFuncClickListener(new FuncEntityAdapter.FuncEntityClickListener() {
            @Override
            public void onItemClick(int position) {
                // Highlights only the tapped category, then moves the pager to that category's
                // first image. In the A(2)/B(3) example, tapping B selects page 2.
                for (int i = 0; i < funcEntities.size(); i++) {
                    if (i == position) {
                        funcEntities.get(i).isShowPoint = true;
                    } else {
                        funcEntities.get(i).isShowPoint = false;
                    }
                }
                categoryAdapter.notifyDataSetChanged();
                for (int i = 0; i < bannerImages.size(); i++) {
                    // If no image matches the category name, the pager stays where it is even
                    // though the highlight has moved.
                    if (bannerImages.get(i).getImageCategory().equals(funcEntities.get(position).name)) {
                        // Changing the page fires onPageSelected, which recomputes the highlight
                        // from the image's category and so agrees with the choice made above.
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Highlights every category whose name equals the category of the image at position. In the
     * A(2)/B(3) example, position 3 highlights B. Duplicate category names would all light up.
     */
    private void updateCategoryIndicator(int position) {
        for (int i = 0; i < funcEntities.size(); i++) {
            // Needs position to be a valid bannerImages index; the pager only reports positions of
            // pages built from that list.
            if (bannerImages.get(position).getImageCategory().equals(funcEntities.get(i).name)) {
                funcEntities.get(i).isShowPoint = true;
            } else {
                funcEntities.get(i).isShowPoint = false;
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void visitSuccess() {
        // Only shows the message; closing the dialog is left to dismissPop.
        ToastUtils.showShortToast("预约成功");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is started on every resume and stopped in onStop, so the Banner only scrolls
        // while the screen is visible. This holds even when the pager is shown instead.
        banner.startAutoPlay();
        //ScrollView滑到顶部
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with startAutoPlay in onResume; each return to the screen restarts it.
        banner.stopAutoPlay();
    }
}
