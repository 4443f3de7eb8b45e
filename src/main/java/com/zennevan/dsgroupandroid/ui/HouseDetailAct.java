/*
 * Shows one property listing and lets the user book a visit, mark it as a favorite, or call for
 * advice. startLunch puts the house id into the Intent. initData reads it back, asks the presenter
 * to load the detail and record the visit, and builds the appointment dialog once. The presenter
 * then calls back into showDetail and showBuildDetail, which fill the banner, the text fields, the
 * labels and the bottom bar. Favorite taps go to presenter.favorites(), and collectResult flips
 * the shared isFavorite flag that showDetail first set from the server value. Several contract
 * callbacks have empty bodies and leave the screen unchanged.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Activity;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.AgentVisit;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.HouseDetailinfo;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.LookAgreement;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.VisitBody;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.contract.VisitDetailContract;
import app.presenter.HouseDetailPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.image.ImageLoader2;
import app.image.KeyboardUtils;
import app.image.ToastUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;

/**
 * 房源详情页
 */
public class HouseDetailAct extends BaseActivity<HouseDetailPresenter> implements VisitDetailContract.View2 {

    /**
     * Intent extra key that carries the house id. startLunch writes it and initData reads it, so
     * both sides must use this same constant.
     */
    public static String HOUSE_ID = "houseId";

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_tb1)
    public TextView tv_tb1;
    @BindView(R.id.tv_tb2)
    public TextView tv_tb2;
    @BindView(R.id.tv_tb3)
    public TextView tv_tb3;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.rl_back2)
    public RelativeLayout rl_back2;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_super)
    public TextView tvSuper;
    @BindView(R.id.tv_delivery)
    public TextView tvDelivery;
    @BindView(R.id.tv_delivery_detail)
    public TextView tvDeliveryDetail;
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @BindView(R.id.tv_developer)
    public TextView tvDeveloper;
    @BindView(R.id.tv_shortest_left)
    public TextView tvShortestLeft;
    @BindView(R.id.tv_shortest_right)
    public TextView tvShortestRight;
    @BindView(R.id.tv_rent_free_right)
    public TextView tvRentFreeRight;
    @BindView(R.id.tv_descriptionjj)
    public TextView tvDescriptionjj;
    @BindView(R.id.tv_house_address)
    public TextView tvHouseAddress;
    @BindView(R.id.iv_right2)
    public ImageView ivRight2;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_build_area)
    public TextView tvBuildArea;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_renovation)
    public TextView tvRenovation;
    @BindView(R.id.tv_orientation)
    public TextView tvOrientation;
    @BindView(R.id.tv_orientation_name)
    public TextView tvOrientationName;
    @BindView(R.id.tv_station)
    public TextView tvStation;
    @BindView(R.id.tv_station_name)
    public TextView tvStationName;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_unit_price)
    public TextView tvUnitPrice;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.iv_house_pic)
    public ImageView ivHousePic;
    @BindView(R.id.ll_house_pic)
    public LinearLayout llHousePic;
    @BindView(R.id.ll_appointment)
    public LinearLayout llAppointment;
    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;
    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.v_tb1)
    public View v_tb1;
    @BindView(R.id.v_tb2)
    public View v_tb2;
    @BindView(R.id.v_tb3)
    public View v_tb3;
    @BindView(R.id.lilpjj)
    public LinearLayout liLpjj;
    @BindView(R.id.lifyld)
    public LinearLayout liFyld;
    @BindView(R.id.lifyld2)
    public LinearLayout liFyld2;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.tv_look_num)
    public TextView tvLookNum;
    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.tv_label2)
    public CornerTextView tvLabel2;
    @BindView(R.id.li_notice)
    public LinearLayout liNotice;
    @BindView(R.id.tool_bar2)
    public RelativeLayout toolBar2;
    @BindView(R.id.tv_tab1)
    public LinearLayout tvTab1;
    @BindView(R.id.tv_tab2)
    public LinearLayout tvTab2;
    @BindView(R.id.tv_tab4)
    public LinearLayout tvTab4;

    private View unusedView;
    private View unusedPopView;
    private AppCompatDialog appointmentDialog;
    /**
     * Mirrors the favorite state shown by the star icons. showDetail seeds it from the server, and
     * collectResult inverts it after each favorite response.
     */
    private boolean isFavorite;
    private String unusedText;
    /**
     * Read from the Intent in initData. submitAppointment reads this field again when the button
     * is pressed, so it must be set before the dialog can be submitted.
     */
    private String houseId;
    /**
     * Filled from tabTitles in initData and handed to comTab. It holds one entry per title, three
     * in all.
     */
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();


    private final String[] tabTitles = {
            "楼盘简介", "房源亮点", "备注说明"};
    /**
     * Replaced by bindRentInfo: a two-entry array when RentType is 281, otherwise the four-entry
     * default.
     */
    public String[] menuTitles = {"概况", "基础服务", "空间介绍", "星河礼包"};


    /**
     * 房源分享地址
     */
    public String shareUrl;
    private String houseName = " ";
    private double latitude = 0;
    private double longitude = 0;
    /**
     * 楼盘地址
     */
    private String address = " ";
    private String description = " ";
    private String unusedRemark = " ";
    private boolean firstShow = true;

    /**
     * Entry point for other screens. It passes only the house id, and all details are loaded after
     * the activity starts.
     */
    public static void startLunch(Context context, String houseId) {
        Intent intent = new Intent(context, HouseDetailAct.class);
        intent.putExtra(HOUSE_ID, houseId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_house_detail;
    }

    @Override
    public void injectDependencies() {
        // The DI component injects only the current house detail; this copy builds the same presenter.
        presenter = new HouseDetailPresenter(App.getAppComponent().getApiRepository());
    }


    /**
     * 初始化预约弹窗
     */
    private void initAppointmentDialog() {
        // The layout is inflated into view only on the first call, while appointmentDialog is
        // still null. The lookups below rely on that freshly inflated view.
        View view = null;
        if (appointmentDialog == null) {
            view = View.inflate(activity, R.layout.pop_appointment, null);
            appointmentDialog = new AppCompatDialog(this, R.style.dialog);
            appointmentDialog.setContentView(view);
            appointmentDialog.setCancelable(true);
            appointmentDialog.setCanceledOnTouchOutside(true);

        }

        EditText etName = findView(view, R.id.et_name);
        EditText etPhone = findView(view, R.id.et_phone);
        TextView tvMan = findView(view, R.id.tv_man);
        TextView tvFemale = findView(view, R.id.tv_female);
        Button btSubmit = findView(view, R.id.bt_commit);
        ImageView ivCancel = findView(view, R.id.iv_cancel);
        // Name and phone are prefilled only when checkLogin(false) passes and the user manager
        // holds a UserInfo. Each field is copied only if it is non-empty, so an empty value leaves
        // the input blank.
        if (checkLogin(false)) {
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
        ivCancel.setOnClickListener(v -> onDialogCancel(ivCancel, v));
        // A one-element array lets the lambdas below change the chosen sex. It starts at 1 to
        // match the man option. Tapping an option disables its own view, marking it as chosen, and
        // stores 1 for man or 0 for female.
        final int[] sex = {1};
        tvMan.setOnClickListener(v -> {
            tvMan.setEnabled(false);
            tvFemale.setEnabled(true);
            sex[0] = 1;
        });
        tvFemale.setOnClickListener(v -> {
            tvMan.setEnabled(true);
            tvFemale.setEnabled(false);
            sex[0] = 0;
        });
        // The submit handler reads the current field texts and sex[0] at tap time, not at setup
        // time.
        btSubmit.setOnClickListener(v -> submitAppointment(btSubmit, etName, sex, etPhone, v));

    }

    /**
     * 收藏房源
     */
    private void onFavoriteClick(View ivRight) {

        // Sends the toggle request; the icon only changes later, in collectResult.
        presenter.favorites();
    }

    /**
     * 弹窗取消
     *
     * @param ivCancel 取消按钮
     * @param v        view
     */
    private void onDialogCancel(ImageView ivCancel, View v) {
        // The keyboard is hidden before dismissing, so it does not stay open over the activity
        // once the dialog is gone.
        KeyboardUtils.hideKeyboard(ivCancel);
        dismissPop();
    }

    /**
     * 提交预约
     *
     * @param btSubmit 弹窗ok按钮
     * @param etName   姓名
     * @param sex      性别
     * @param etPhone  电话
     * @param view      view
     */
    private void submitAppointment(Button btSubmit, EditText etName, int[] sex, EditText etPhone, View view) {
        KeyboardUtils.hideKeyboard(btSubmit);
        // The VisitBody takes the raw field text without trimming or checks, so an empty name or
        // phone is sent as is. The house id comes from the field set in initData.
        VisitBody visitBody = new VisitBody();
        visitBody.SurName = etName.getText().toString();
        visitBody.Sex = sex[0];
        visitBody.HouseId = houseId;
        visitBody.Phone = etPhone.getText().toString();
        // This method does not close the dialog; the result comes back through visitSuccess and
        // dismissPop.
        presenter.submitVisit(visitBody);
    }


    /**
     * 初始化banner
     *
     * @param houseDetail 房源详情
     */
    private void initBanner(HouseDetail houseDetail) {
        // Pic is a comma-separated list of image URLs. "a.jpg,b.jpg" gives two pages, and the same
        // list feeds the banner and the full-screen pager.
        final List<String> images = new ArrayList<>(Arrays.asList(houseDetail.Pic.split(",")));
        AppUtils.setupBanner(banner, images, tvNumIndicator);
        banner.setImages(images)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Wraps every banner URL as an ImageInfo, so the pager opens on the tapped
                        // position with all images swipeable.
                        List<ImageInfo> listInfo = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            ImageInfo info = new ImageInfo();
                            info.bigImageUrl = images.get(i);
                            listInfo.add(info);
                        }
                        ImagePagerAct.startImagePagerActivity(getBannerActivity(HouseDetailAct.this), listInfo, position);
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true).start();
        // Starts the counter at the first page, for example "1/3", before any page-change event
        // arrives.
        tvNumIndicator.setText(1 + "/" + images.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //当前页数
                int currentItem;
                //总页数
                int imageSize = images.size();
                // Maps the banner's raw position to a 1-based page number. Position 0 counts as
                // the last image and anything above imageSize as the first. With 3 images: 0 shows
                // "3/3", 2 shows "2/3", and 4 shows "1/3".
                if (position == 0) {
                    currentItem = imageSize;
                } else {
                    currentItem = position > imageSize ? 1 : position;
                }
                tvNumIndicator.setText(currentItem + "/" + images.size());//设置页码
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 影响详情中出租相关数据的展示
     *
     * @param houseDetail 房源详情
     */
    private void bindRentInfo(HouseDetail houseDetail) {
        // RentType 281 switches to area-based pricing. It shows the area in the station slot, puts
        // WorkNum in the orientation slot, and quotes a per-day unit price. The summary in
        // description uses the same units.
        if (houseDetail.RentType == 281) {
            menuTitles = new String[]{"概况", "星河礼包"};
            TextViewUtils.setTextWithUnit(tvUnitPrice, houseDetail.UnitPrice + "元/m²/天", true);
            TextViewUtils.setText(tvStation, houseDetail.Area);
            TextViewUtils.setText(tvStationName, "面积");
            TextViewUtils.setText(tvOrientation, houseDetail.WorkNum);
            description = "\n面积:" + houseDetail.Area + "m²\n单价:" + houseDetail.UnitPrice + "元/m²/天";
        } else {
            // In this branch the station slot holds the work-station count, for example "12个",
            // orientation shows OrientationDesc, and the description quotes a monthly price.
            menuTitles = new String[]{"概况", "基础服务", "空间介绍", "星河礼包"};
            TextViewUtils.setText(tvStation, houseDetail.WorkNum + "个");
            TextViewUtils.setText(tvStationName, "工位数");
            TextViewUtils.setText(tvOrientation, houseDetail.OrientationDesc);
            description = "\n工位数:" + houseDetail.WorkNum + "个\n单价:" + houseDetail.UnitPrice + "元/月";
        }
        TextViewUtils.setText(tvRenovation, houseDetail.DecorateTypeDesc);
        TextViewUtils.setText(tvShortestRight, houseDetail.MinRentPeriod);
        TextViewUtils.setText(tvRentFreeRight, houseDetail.RemitRentPeriod);
        tvUnit.setText("元/月");
        // An empty total, or one containing "*", is shown unchanged. Any other value must parse as
        // a double and is rounded to two decimals, so "1234.567" is shown at two places through
        // AppUtils.formatDecimalRounded.
        if (TextUtils.isEmpty(houseDetail.TotalPrice) || houseDetail.TotalPrice.contains("*")) {
            TextViewUtils.setText(tvTotalPrice, houseDetail.TotalPrice);
        } else {
            TextViewUtils.setText(tvTotalPrice, AppUtils.formatDecimalRounded(Double.valueOf(houseDetail.TotalPrice), 2, true));
        }

    }


    @Override
    public void showAgreeDialog(LookAgreement lookAgreement) {

    }

    @Override
    public void isLook(Boolean isShow) {

    }

    @Override
    public void showVisitDetail(HouseDetailinfo houseDetailinfo) {
        // This older screen has no gallery of detail pictures.
    }

    @Override
    public void showDetail(final HouseDetail houseDetail) {
        houseName = houseDetail.Name;
        // description is set here, but bindRentInfo runs afterwards and overwrites it with its own
        // area or work-station summary.
        description = houseDetail.Description;
        isFavorite = houseDetail.IsFavorites;
        shareUrl = houseDetail.HouseShareUrl;
        latitude = houseDetail.Lat;
        longitude = houseDetail.Lng;
        // The banner is set up before the text fields, so the image counter and auto-play are
        // ready even if a later field is missing.
        initBanner(houseDetail);

        bindRentInfo(houseDetail);
        TextViewUtils.setText(tvHouseName, houseDetail.Name);
        TextViewUtils.setText(tvNotice, houseDetail.SpecialExplain);
        TextViewUtils.setText(tvTitle2, houseName);
        TextViewUtils.setText(tvType, houseDetail.BuildingType);
        TextViewUtils.setText(tvDescription, houseDetail.HouseFeature);
        TextViewUtils.setText(tvHouseAddress, houseDetail.Address);
        TextViewUtils.setText(tvLookNum, houseDetail.HouseWithSeeCount);

        // The type and super-office tags are hidden when empty, so no blank chip takes space in
        // the header.
        if (TextUtils.isEmpty(houseDetail.BuildingType)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvType, houseDetail.BuildingType);
        }

        if (TextUtils.isEmpty(houseDetail.SupperOffice)) {
            tvSuper.setVisibility(View.GONE);
        } else {
            tvSuper.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSuper, houseDetail.SupperOffice);
        }
        // Labels are shown only when parseHouseStatus gives 0 and one or two labels exist. Even
        // then, only tvLabel1 appears, and only for user roles 1 or 4. tvLabel2 gets its text but
        // stays hidden in every branch.
        if (AppUtils.isNotEmpty(houseDetail.HouseLabels) && (houseDetail.HouseLabels.size() == 2) && AppUtils.parseHouseStatus(houseDetail.HouseStatus) == 0) {
            TextViewUtils.setText(tvLabel1, houseDetail.HouseLabels.get(0));
            TextViewUtils.setText(tvLabel2, houseDetail.HouseLabels.get(1));
            if (App.getAppComponent().getUserManager().getUserRole() == 1 || App.getAppComponent().getUserManager().getUserRole() == 4) {
                tvLabel1.setVisibility(View.VISIBLE);
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.GONE);
        } else if (AppUtils.isNotEmpty(houseDetail.HouseLabels) && (houseDetail.HouseLabels.size() == 1) && AppUtils.parseHouseStatus(houseDetail.HouseStatus) == 0) {
            TextViewUtils.setText(tvLabel1, houseDetail.HouseLabels.get(0));
            if (App.getAppComponent().getUserManager().getUserRole() == 1 || App.getAppComponent().getUserManager().getUserRole() == 4) {
                tvLabel1.setVisibility(View.VISIBLE);
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.GONE);
        } else {
            tvLabel1.setVisibility(View.GONE);
            tvLabel2.setVisibility(View.GONE);
        }
        // Status 0 shows the bottom action bar and gives the floor-plan block a 60dp bottom margin
        // so the bar does not cover it. Statuses 1 and 2 hide the bar and use 20dp. Adding 0.5
        // rounds dp to pixels: at density 2.0, 60dp becomes 120.5, then 120px. Any other status
        // leaves both untouched.
        switch (AppUtils.parseHouseStatus(houseDetail.HouseStatus)) {
            case 0:
                llBottom.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params.bottomMargin = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params);
                break;
            case 1:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params1.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params1);
                break;
            case 2:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                params2.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(params2);
                break;
        }
        // Both star icons are set from the server flag, matching isFavorite as set above.
        if (houseDetail.IsFavorites) {
            ivRight.setImageResource(R.mipmap.collect_icon);
            ivRight2.setImageResource(R.mipmap.collect_icon);
        } else {
            ivRight.setImageResource(R.mipmap.nocollect_icon);
            ivRight2.setImageResource(R.mipmap.nocollect_icon);
        }

        // The floor-plan section appears only when HouseTypePicture is present. Tapping it opens
        // the same URL full screen.
        if (!TextUtils.isEmpty(houseDetail.HouseTypePicture)) {
            llHousePic.setVisibility(View.VISIBLE);
            ivHousePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImgAct.startBig(getHostActivity(HouseDetailAct.this), houseDetail.HouseTypePicture);
                }
            });
            ImageLoader2.loadUrl(activity, ivHousePic, houseDetail.HouseTypePicture);
        } else {
            llHousePic.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessor used from inside the anonymous banner listener to reach the activity held by
     * the base class.
     */
    public static Activity getBannerActivity(HouseDetailAct houseDetailAct) {
        return houseDetailAct.activity;
    }

    /**
     * Same accessor, used by the floor-plan click listener.
     */
    public static Activity getHostActivity(HouseDetailAct houseDetailAct) {
        return houseDetailAct.activity;
    }


    /**
     * 弹框预约成功
     */
    @Override
    public void visitSuccess() {
        // Only a toast is shown here; closing the dialog is left to dismissPop.
        ToastUtils.showShortToast("预约成功");
    }

    @Override
    public void selectRecommend() {
    }

    @Override
    public void showApplySuccessDialog(AgentApply applyInfo) {

    }

    @Override
    public void rightOnClick(View view) {
    }

    @Override
    public void showDepthSelectDialog() {

    }

    @Override
    public void showVerifyError(com.zennevan.dsgroupandroid.model.VerifyError errorInfo) {

    }

    @Override
    public void showSignList(List<AgentVisit> visitInfo) {

    }

    @Override
    public void showErrorDialog(String error) {

    }

    @Override
    public void setStatusBar() {
    }


    @Override
    public void close() {

    }

    /**
     * 点击收藏后
     */
    @Override
    public void collectResult() {
        // Icons and toast follow the state before the flip: a favorite becomes "取消收藏" with empty
        // stars, otherwise "收藏成功". The flag is inverted last, so the next response is handled the
        // other way round.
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

    @Override
    public void showBuildDetail(BuildingInfo buildingInfo) {
        // Building data comes in a separate callback from the house detail. Units are added here:
        // "米" after the floor height and "㎡" after the area, so 3.2 shows as "3.2米".
        address = buildingInfo.Address;
        TextViewUtils.setText(tvHeight, buildingInfo.FloorHeight + "米");
        TextViewUtils.setText(tvProperty, buildingInfo.PropertyCompany);
        TextViewUtils.setText(tvDeveloper, buildingInfo.Developer);
        TextViewUtils.setText(tvBuildArea, buildingInfo.Area + "㎡");
        TextViewUtils.setText(tvTotalFloor, buildingInfo.FloorNum);
        TextViewUtils.setText(tvBuildName, buildingInfo.BuildingName);
        TextViewUtils.setText(tvDescriptionjj, buildingInfo.Description);
    }

    @Override
    public void showActivity(CircleActivity circleActivity) {

    }


    @Override
    public void startLook(LookJurisdiction lookJurisdiction) {

    }

    @Override
    public void dismissPop() {
        // Safe to call when the dialog was never built or is already hidden; it does nothing in
        // those cases.
        if (appointmentDialog != null && appointmentDialog.isShowing()) {
            appointmentDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        // The id must be read before loadHouseDetail and before the dialog is built, because both
        // paths use it.
        houseId = getIntent().getStringExtra(HOUSE_ID);
        /* 加载详情 */
        presenter.loadHouseDetail(houseId, checkLogin(false));
        presenter.recordBrowsing();
        initAppointmentDialog();
        ivRight.setVisibility(View.VISIBLE);
        // Starts as not-favorited until showDetail applies the server value.
        ivRight.setImageResource(R.mipmap.nocollect_icon);
        ivRight.setOnClickListener(this::onFavoriteClick);
        tvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        // Each tab change sets all four sections: tab 0 shows liLpjj and liFyld2, tab 1 shows
        // liFyld, and any other index shows liNotice. No section from the previous tab stays
        // visible.
        comTab.setIndicatorWidth(13);
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        //切换
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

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

        });
        // Forces the scroll view to the top when the screen opens.
        nestedScrollView.scrollTo(0, 0);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });


        //返回
        rl_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // throttleFirst keeps only the first tap in each 2-second window, so a rapid double tap on
        // the back icon calls finish() once. rl_back2 has no such throttle.
        RxView.clicks(iv_back)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public void onResume() {
        // Banner auto-play runs only while the screen is resumed and stops in onStop, so it does
        // not run in the background.
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        banner.stopAutoPlay();
        super.onStop();
    }

    @OnClick({R.id.iv_right2, R.id.ll_consult, R.id.iv_right, R.id.ll_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_appointment:
                // The dialog is shown only if initData built it and it is not already open, so
                // repeated taps do not stack it.
                if (appointmentDialog != null && !appointmentDialog.isShowing()) {
                    /**
                     * 展示预约弹窗
                     */
                    appointmentDialog.show();
                }
                break;
            case R.id.ll_consult:
                // The consult entry opens the shared call dialog and does not depend on the loaded
                // house.
                AppUtils.showCallDialog(activity);
                break;
            // Both favorite icons go through the presenter, and the collectResult() callback
            // updates both icons together.
            case R.id.iv_right2:
                presenter.favorites();
                break;
            case R.id.iv_right:
                presenter.favorites();
                break;
            default:
                break;
        }
    }

}
