/*
 * Shows one house and drives the actions around it. initData reads the house id from the launching
 * Intent, asks the presenter to load the detail, and wires the tabs, the picture-category chips
 * and the throttled buttons. The presenter answers through the View2 callbacks, which fill the
 * views and open dialogs. showDetail and showBuildDetail store houseName and address, which the
 * later depth-select, recommend and apply-success flows pass on to other screens. Clicks go back
 * to the presenter (favorites, checkAgreement, checkVerifyForLook, submitVisit, submitForm,
 * requestAgentApply, submitSignIn), so each such flow is a round trip: tap, presenter call,
 * callback.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.ui.DepthReplenishAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePager2Act;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.my.AgentLookListAct;
import com.zennevan.dsgroupandroid.ui.my.AgentSelectAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.zennevan.emtandroid.widget.ExpandableTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;

import app.adapter.AgentVisitAdapter;
import app.adapter.FuncEntityAdapter;
import app.adapter.HouseBannerAdapter;
import app.base.RxBus;
import app.contract.VisitDetailContract;
import app.image.ImageLoader2;
import app.image.KeyboardUtils;
import app.image.ToastUtils;
import app.presenter.HouseDetailPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.core.sdk.util.span.ColorClickableSpan;
import app.core.sdk.util.span.ColorLinkMovementMethod;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Detail screen for one house. The presenter answers through the View2 methods below. Pictures
 * appear in one of two modes: a URL banner (showDetail with IsShow 0) or a categorised pager with
 * category chips (showVisitDetail).
 */
public class AgentHouseDetailAct
        extends BaseActivity<HouseDetailPresenter>
        implements VisitDetailContract.View2 {

    @BindView(R.id.iv_back) public ImageView iv_back;
    @BindView(R.id.iv_right2) public ImageView ivRight2;
    @BindView(R.id.iv_right) public ImageView ivRight;
    @BindView(R.id.ll_bottom) public LinearLayout llBottom;

    @BindView(R.id.tv_title2) public TextView tvTitle2;
    @BindView(R.id.tv_description) public TextView tvDescription;
    @BindView(R.id.tv_house_name) public TextView tvHouseName;
    @BindView(R.id.tv_type) public TextView tvType;
    @BindView(R.id.tv_super) public TextView tvSuper;
    @BindView(R.id.tv_label1) public CornerTextView tvLabel1;
    @BindView(R.id.tv_label2) public CornerTextView tvLabel2;
    @BindView(R.id.tv_station_name) public TextView tvStationName;
    @BindView(R.id.tv_station) public TextView tvStation;
    @BindView(R.id.tv_unit_price) public TextView tvUnitPrice;
    @BindView(R.id.tv_shortest_left) public TextView tvShortestLeft;
    @BindView(R.id.tv_total_price) public TextView tvTotalPrice;
    @BindView(R.id.tv_orientation_name) public TextView tvOrientationName;
    @BindView(R.id.tv_orientation) public TextView tvOrientation;
    @BindView(R.id.tv_jfbz) public TextView tvJfbz;
    @BindView(R.id.tv_unit) public TextView tvUnit;
    @BindView(R.id.tv_shortest_right) public TextView tvShortestRight;
    @BindView(R.id.tv_renovation) public TextView tvRenovation;
    @BindView(R.id.tv_rent_free_right) public TextView tvRentFreeRight;
    @BindView(R.id.tv_delivery) public TextView tvDelivery;
    @BindView(R.id.tv_delivery_detail) public TextView tvDeliveryDetail;
    @BindView(R.id.tv_notice) public TextView tvNotice;
    @BindView(R.id.tv_house_address) public TextView tvHouseAddress;
    @BindView(R.id.tv_look_num) public TextView tvLookNum;
    @BindView(R.id.com_tab) public CommonTabLayout comTab;

    @BindView(R.id.tv_key) public TextView tvKey;
    @BindView(R.id.tv_look) public TextView tvLook;
    @BindView(R.id.ll_look) public LinearLayout llLook;
    @BindView(R.id.ll_key) public LinearLayout llKey;

    @BindView(R.id.iv_house_pic) public ImageView ivHousePic;
    @BindView(R.id.ll_consult) public LinearLayout llConsult;
    @BindView(R.id.tool_bar2) public RelativeLayout toolBar2;
    @BindView(R.id.rl_back2) public RelativeLayout rl_back2;
    @BindView(R.id.rv_agent_function) public RecyclerView rvAgentFunction;
    @BindView(R.id.nestedscrollview) public NestedScrollView nestedScrollView;
    @BindView(R.id.ll_house_pic) public LinearLayout llHousePic;
    @BindView(R.id.lifyld2) public LinearLayout liFyld2;
    @BindView(R.id.lifyld) public LinearLayout liFyld;
    @BindView(R.id.tv_descriptionjj) public TextView tvDescriptionjj;
    @BindView(R.id.lilpjj) public LinearLayout liLpjj;
    @BindView(R.id.li_notice) public LinearLayout liNotice;
    @BindView(R.id.li_jfbz) public LinearLayout liJfbz;

    @BindView(R.id.tv_build_name) public TextView tvBuildName;
    @BindView(R.id.tv_build_area) public TextView tvBuildArea;
    @BindView(R.id.tv_total_floor) public TextView tvTotalFloor;
    @BindView(R.id.tv_height) public TextView tvHeight;
    @BindView(R.id.tv_property) public TextView tvProperty;
    @BindView(R.id.tv_developer) public TextView tvDeveloper;



    /**
     * appointmentView is the content of appointmentDialog. Both are created together the first
     * time initAppointmentDialog runs. dismissPop only hides the dialog, so the same instance and
     * its fields are reused.
     */
    private View appointmentView;
    private AppCompatDialog appointmentDialog;
    /**
     * Built on the first showDepthSelectDialog call. That call also fills depthMsgViews and
     * depthTextViews, which updateDepthSelect indexes, so neither array exists before then.
     */
    private AppCompatDialog depthDialog;
    private View shareView;
    /**
     * Set from the detail's IsFavorites in showDetail and flipped by collectResult, which reads it
     * to decide which icon and toast to show.
     */
    private boolean isFavorite;
    /**
     * Rebuilt on every showSignList call that receives visits, so the field holds only the most
     * recent dialog.
     */
    private MaterialDialog signDialog;
    /**
     * Filled once in initData from tabTitles. Its order is the position order that onTabSelect
     * switches on.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index 0 holds the mv_customer view and index 1 the mv_agent view. depthTextViews below uses
     * the same order, with the tv_customer and tv_agent views.
     */
    private MsgView[] depthMsgViews;
    private TextView[] depthTextViews;
    /**
     * Updated together with selectedPicIndex whenever the picture pager settles on a new page.
     */
    private int currentPage = 0;

    //图片相关
    private final String[] functionNames = { "外观","公区","前台","更多" };
    /**
     * Backing list for the category chips. Each entry's isShowPoint marks the chip whose name
     * matches the category of the current picture. showVisitDetail clears and refills it in place.
     */
    public List<FuncEntity> funcEntities = new ArrayList<>();

    /**
     * Intent extra key that startLunch writes and initData reads.
     */
    public static String HOUSE_ID = "houseId";
    private String houseId;
    /**
     * Reassigned by fillPriceInfo: two names when RentType is 281, four otherwise.
     */
    public  String[] serviceTabNames = {"概况", "基础服务", "空间介绍", "星河礼包"};
    /**
     * Index into depthMsgViews/depthTextViews of the depth dialog. onDepthNext reads it: 1 opens
     * DepthReplenishAct, any other value requests an agent apply.
     */
    private int depthSelectedIndex = 0;

    /**
     * These start as a single space. showDetail sets houseName, and showBuildDetail sets
     * buildingName and address. Any flow that runs before those callbacks passes on the single
     * space.
     */
    private String houseName = " ";
    private String buildingName = " ";
    /**
     * Copied from the detail's Lat and Lng in showDetail.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String address = " ";
    private String description = " ";
    private String remark = " ";
    public String shareUrl;
    private String shareUrlWithLabels = "";
    private double signDistance;
    private String houseIdCache;
    private boolean isFirstLoad = true;

    /**
     * banner相关
     */
    @BindView(R.id.banner) public Banner banner;
    /**
     * Shows the banner position as current/total. It is visible only in banner mode, and
     * showVisitDetail hides it.
     */
    @BindView(R.id.tv_numIndicatorss) public TextView tvNumIndicator;
    @BindView(R.id.tv_more_pic) public TextView tv_more_pic;
    @BindView(R.id.guideGroup) public LinearLayout guideGroup;
    @BindView(R.id.viewPager) public ViewPager viewPager;

    /**
     * Created in initPicturePager over pictureList. It stays null until showVisitDetail has
     * received at least one picture category.
     */
    private HouseBannerAdapter   picAdapter;
    public FuncEntityAdapter    funcAdapter;
    public List<HouseBannerImageBean> pictureList = new ArrayList<>();
    /**
     * Page currently shown in the picture pager, 0 until the first page change. The pager's item
     * click opens the full-screen viewer at this index.
     */
    public int selectedPicIndex = 0;

    /**
     * Default only. initData replaces it with three or four titles, depending on user type, before
     * building the tab entities.
     */
    private String[] tabTitles = {"楼盘简介", "房源亮点", "备注说明"};



    /**
     * Repaints only when position differs from depthSelectedIndex. The old index gets a #17AEF4
     * background and 333333 text; the new one gets a white background and 666666 text.
     */
    private void updateDepthSelect(MsgView[] depthMsgViews, int position, TextView[] depthTextViews) {
        // Both arrays must have entries at both position and the current depthSelectedIndex. With
        // the two-entry arrays built by showDepthSelectDialog, only 0 and 1 are valid.
        if (depthSelectedIndex != position) {
            depthMsgViews[depthSelectedIndex].setBackgroundColor(Color.parseColor("#17AEF4"));

            depthTextViews[depthSelectedIndex].setTextColor(getResources().getColor(R.color.color_333333));
            // The index switches between the two pairs of calls, so the first pair restyles the
            // previous entry and the second pair the newly chosen one.
            depthSelectedIndex = position;
            depthTextViews[depthSelectedIndex].setTextColor(getResources().getColor(R.color.color_666666));
            depthMsgViews[depthSelectedIndex].setBackgroundColor(Color.WHITE);
        }
    }


    /**
     * Fills the auto-playing banner from the comma-separated URLs in data.Pic and keeps the
     * current/total indicator in step with the page. Pic must not be null because it is split
     * directly. For example, "a.jpg,b.jpg" gives two pages and the indicator 1/2.
     */
    private void initBanner(HouseDetail data) {
        //通过图片地址集合实现
        List<String> pictures = new ArrayList<>(Arrays.asList(data.Pic.split(",")));
        //banner指示器对应页数展示
        AppUtils.setupBanner(banner, pictures, tvNumIndicator);
        //设置加载样式
        banner.setImages(pictures)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    // Rebuilds an ImageInfo per banner URL on each tap and opens the full-screen
                    // pager at the tapped position with all of them.
                    @Override public void OnBannerClick(int position) {
                        List<ImageInfo> imageInfos = new ArrayList<>();
                        for (int i = 0; i < pictures.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = pictures.get(i);
                            imageInfos.add(imageInfo);
                        }
                        ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);

                    }
                })
                //设置图片加载框架
                .setImageLoader(new BannerImageLoader())
                //是否采用自动轮播
                .isAutoPlay(true)
                //实现数据加载，并开始轮播图
                .start();
        // Sets the starting text before any page change, for example 1/3 for three URLs.
        tvNumIndicator.setText("1" + "/" + pictures.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                // A position above the URL count shows total/total. Otherwise position p reads
                // p+1, so with three URLs position 1 shows 2/3.
                if (position > pictures.size()) {
                    tvNumIndicator.setText(pictures.size() + "/" + pictures.size());
                } else {
                    tvNumIndicator.setText((position + 1) + "/" + pictures.size());
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /*
     功能: 初始化页面切换
    */
    private void initPicturePager(final HouseDetailinfo data) {
        // The adapter holds the pictureList that showVisitDetail built just before. funcAdapter
        // must already exist, because a click listener is set on it below.
        picAdapter = new HouseBannerAdapter(activity, pictureList);
        viewPager.setAdapter(picAdapter);
        // Each page change stores the page in both currentPage and selectedPicIndex, then moves
        // the chip point to that picture's category.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                currentPage = position;
                selectedPicIndex = position;
                updateFunctionSelection(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        // The tapped position is not passed on. The viewer opens at selectedPicIndex, which
        // follows the page being shown, and receives the Images URL of every picture plus the full
        // pictureList.
        picAdapter.setItemClickListener(new HouseBannerAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                List<ImageInfo> imageInfos = new ArrayList<>();
                for (int i = 0; i < pictureList.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.bigImageUrl = pictureList.get(i).getImages();
                    imageInfos.add(imageInfo);
                }
                ImagePager2Act.startImagePagerActivity(activity, imageInfos, selectedPicIndex, pictureList);
            }
        });
        //选中tab切换位置
        funcAdapter.setFuncClickListener(new FuncEntityAdapter.FuncEntityClickListener() {
            @Override public void onItemClick(int position) {
                // Marks the tapped chip and clears every other chip, then redraws the row.
                for (int j = 0; j < funcEntities.size(); j++) {
                    if (j == position) {
                        funcEntities.get(j).isShowPoint = true;
                    } else {
                        funcEntities.get(j).isShowPoint = false;
                    }
                }
                funcAdapter.notifyDataSetChanged();
                // Jumps to the first picture of the tapped category. showVisitDetail adds pictures
                // category by category, so with 外观 holding 2 pictures and 前台 holding 1, tapping 前台
                // goes to page 2. If nothing matches, the page stays unchanged.
                for (int k = 0; k < pictureList.size(); k++) {
                    if (pictureList.get(k).getImageCategory()
                            .equals(funcEntities.get(position).name)) {
                        // When this changes the page, onPageSelected runs and recomputes the chip
                        // points from that picture's category, which agrees with the chip just
                        // tapped.
                        viewPager.setCurrentItem(k);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 填充价格信息
     */
    private void fillPriceInfo(HouseDetail data) {
        // RentType 281 shows area, a daily price per square metre and two service tabs. Every
        // other value shows the desk count and the four-tab list. Both branches replace
        // description with a short price summary, so the data.Description that showDetail stored
        // just before is overwritten.
        if (data.RentType == 281) {
            serviceTabNames = new String[] {"概况", "星河礼包"};
            TextViewUtils.setTextShowIfEmpty(tvUnitPrice,data.UnitPrice + "元/m²/天", true);
            TextViewUtils.setText(tvStation, data.Area);
            TextViewUtils.setText(tvStationName, "面积");
            TextViewUtils.setText(tvOrientation, data.WorkNum);
            // Example: Area 120 and UnitPrice 5 give the lines 面积:120m² and 单价:5元/m²/天 after a
            // leading newline.
            description =
                    "\n面积:" + data.Area + "m²\n单价:" + data.UnitPrice + "元/m²/天";
        } else {
            serviceTabNames = new String[] {"概况", "基础服务", "空间介绍", "星河礼包"};
            TextViewUtils.setText(tvStation, (data.WorkNum + "个"));
            TextViewUtils.setText(tvStationName, "工位数");
            description = "\n工位数:" + data.WorkNum + "个\n单价:" + data.UnitPrice + "元/月";

        }

        TextViewUtils.setText(tvRenovation, data.DecorateTypeDesc);
        TextViewUtils.setText(tvShortestRight, data.MinRentPeriod);
        TextViewUtils.setText(tvRentFreeRight, data.RemitRentPeriod);
        // The unit label is 元/月 in both branches, including the RentType 281 one.
        tvUnit.setText("元/月");

        // A total containing "*", an empty one, or any other text that is not a plain number, is
        // shown as sent. A number is shown rounded to 2 decimals.
        if (!TextUtils.isEmpty(data.TotalPrice) && data.TotalPrice.matches("-?\\d+(\\.\\d+)?")) {
            // The pattern accepts plain decimals such as 12 or -3.5. Values like 1e3, .5 or 1,200
            // go to the else branch and are shown unchanged.
            TextViewUtils.setText(tvTotalPrice,
                    AppUtils.formatDecimalRounded(Double.valueOf(data.TotalPrice), 2, true));
        } else {
            TextViewUtils.setText(tvTotalPrice, data.TotalPrice);
        }
        // Only user types 1 and 4 get the delivery text here. The same two types get the 交付标准 tab
        // in initData, where liJfbz is shown.
        if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager()
                .getUserType() == 4) {
            //房源交付
            TextViewUtils.setText(tvJfbz, data.DeliveryDesc);
        }
    }

    /**
     * 根据当前图片的分类标记对应的功能项
     */
    private void updateFunctionSelection(int position) {
        // position must be a valid pictureList index. Example: with pictures [外观, 外观, 前台],
        // position 2 puts the point on the 前台 chip only. A category that no chip name matches
        // leaves every point off.
        for (int i = 0; i < funcEntities.size(); i++) {
            if (pictureList.get(position).getImageCategory().equals(funcEntities.get(i).name)) {
                funcEntities.get(i).isShowPoint = true;
            } else {
                funcEntities.get(i).isShowPoint = false;
            }
        }
        funcAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates layout_survey, binds it through SurveyHolder and fills four of its eight views from
     * the detail. The other four are not set here.
     */
    private View createSurveyView(HouseDetail data) {
        View view = View.inflate(activity, R.layout.layout_survey, null);
        SurveyHolder holder = new SurveyHolder(view);
        TextViewUtils.setText(holder.tvEarlier, null);
        TextViewUtils.setText(holder.tvFreeTime, data.RentFreePeriod);
        TextViewUtils.setText(holder.tvTransport, data.Traffic);
        TextViewUtils.setText(holder.tvRenovateSituation, data.DecorateTypeDesc);
        return view;
    }


    @Override public void initData() {
        setTransparentStatusBar();
        // getStringExtra returns null when the extra is absent. startLunch always adds it.
        houseId = getIntent().getStringExtra(HOUSE_ID);
        // The second argument is true only when login info exists but its token is empty. A null
        // login info, or a non-empty token, passes false.
        if (App.getAppComponent().getDataManager().getLoginInfo() != null
                && TextUtils.isEmpty(App.getAppComponent().getDataManager().getLoginInfo().token)){
            presenter.loadHouseDetail(houseId, true);
        }else {
            presenter.loadHouseDetail(houseId,false);
        }
        // Built here, before any presenter answer, so the appointment dialog and its prefilled
        // fields exist by the time dismissPop or a submit can run.
        initAppointmentDialog();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nocollect_icon);
        ivRight.setOnClickListener(this::onFavoriteClick);
        // User types 1 and 4 get a fourth tab, 交付标准, at position 2, which moves 备注说明 to position
        // 3. onTabSelect below depends on this layout.
        if (!(App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent()
                .getDataManager().getUserType() == 4)) {
            tabTitles = new String[] {"楼盘简介", "楼盘亮点", "备注说明"};
        } else {
            tabTitles = new String[] {"楼盘简介", "楼盘亮点", "交付标准", "备注说明"};
        }

        comTab.setIndicatorWidth(13.0F);
        for (String tab : tabTitles) {
            tabEntities.add(new TabEntity(tab));
        }
        comTab.setTabData(tabEntities);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            // Positions 0 and 1 mean the same for everyone: 0 shows liLpjj and liFyld2 together,
            // and 1 shows liFyld. With four tabs, 2 shows liJfbz and 3 shows liNotice. With three
            // tabs, any position past 1 shows liNotice, and liJfbz is always hidden.
            @Override public void onTabSelect(int position) {
                if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent()
                        .getDataManager().getUserType() == 4) {
                    if (position == 0) {
                        liLpjj.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.VISIBLE);
                        liFyld.setVisibility(View.GONE);
                        liNotice.setVisibility(View.GONE);
                        liJfbz.setVisibility(View.GONE);
                    } else if (position == 1) {
                        liLpjj.setVisibility(View.GONE);
                        liFyld2.setVisibility(View.GONE);
                        liNotice.setVisibility(View.GONE);
                        liFyld.setVisibility(View.VISIBLE);
                        liJfbz.setVisibility(View.GONE);
                    } else if (position == 2) {
                        liNotice.setVisibility(View.GONE);
                        liFyld2.setVisibility(View.GONE);
                        liLpjj.setVisibility(View.GONE);
                        liFyld.setVisibility(View.GONE);
                        liJfbz.setVisibility(View.VISIBLE);
                    } else if (position == 3) {
                        liNotice.setVisibility(View.VISIBLE);
                        liFyld2.setVisibility(View.GONE);
                        liLpjj.setVisibility(View.GONE);
                        liFyld.setVisibility(View.GONE);
                        liJfbz.setVisibility(View.GONE);
                    }
                } else {
                    liJfbz.setVisibility(View.GONE);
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
            }

            @Override public void onTabReselect(int tabPosition) {

            }
        });
        /*
          填充处理房源图片
        */
        for (int i = 0; i < functionNames.length; i++) {
            FuncEntity funcEntity = new FuncEntity();
            funcEntity.name = functionNames[i];
            // The first default chip starts with the point, so the chip row matches page 0 before
            // any picture data arrives.
            if (i == 0) {
                funcEntity.isShowPoint = true;
            } else {
                funcEntity.isShowPoint = false;
            }
            funcEntities.add(funcEntity);
        }
        // Placeholder adapter so chips work before showVisitDetail, which builds a fresh adapter on
        // the same RecyclerView.
        funcAdapter = new FuncEntityAdapter();
        rvAgentFunction.setAdapter(funcAdapter);
        funcAdapter.bindToRecyclerView(rvAgentFunction);
        funcAdapter.setNewData(funcEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAgentFunction.setLayoutManager(linearLayoutManager);

        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // double tap on back calls finish only once. The other buttons below use the same guard.
        RxView.clicks(iv_back)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object object) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(rl_back2)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object o) throws Exception {
                        finish();
                    }
                });


        // The key button always starts the agreement check in the presenter, regardless of login
        // state.
        RxView.clicks(llKey)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object o) throws Exception {
                        presenter.checkAgreement();
                    }
                });
        RxView.clicks(llLook)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object o) throws Exception {
                        // Only login info with CanChangeUserModel set to true reaches the
                        // presenter. A null login info or a false flag shows the 暂不支持申请带看签到 toast.
                        if (App.getAppComponent().getDataManager().getLoginInfo() != null && App.getAppComponent()
                                .getDataManager().getLoginInfo().CanChangeUserModel == true) {
                            presenter.checkVerifyForLook();
                        } else {
                            ToastUtils.showShortToast("暂不支持申请带看签到");
                        }
                    }
                });


        // The same CanChangeUserModel test picks the two bottom labels, so the text matches what
        // the look button does.
        if (App.getAppComponent().getDataManager().getLoginInfo() != null && App.getAppComponent()
                .getDataManager().getLoginInfo().CanChangeUserModel == true) {
            tvKey.setText("带看钥匙");
            tvLook.setText("带看记录");
        } else {
            tvKey.setText("申请带看");
            tvLook.setText("带看签到");
        }
        nestedScrollView.scrollTo(0, 0);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        RxView.clicks(tv_more_pic)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override public void accept(Object o) throws Exception {
                        // pictureList is filled only by showVisitDetail, so in banner mode, or
                        // before any pictures arrive, this tap does nothing. Otherwise the viewer
                        // opens at the first picture.
                        if (pictureList == null || pictureList.size() == 0) {

                        } else {
                            List<ImageInfo> imageInfos = new ArrayList<>();
                            for (int i = 0; i < pictureList.size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.bigImageUrl = pictureList.get(i).getImages();
                                imageInfos.add(imageInfo);
                            }
                            ImagePager2Act
                                    .startImagePagerActivity(activity, imageInfos, 0, pictureList);
                        }
                    }
                });
    }


    /**
     * 初始化预约看房弹窗
     */
    private void initAppointmentDialog() {
        // The dialog and its view are created once. A later call would reuse them, but would look
        // up the fields again and replace their listeners.
        if (appointmentDialog == null) {
            appointmentDialog = new AppCompatDialog(this, R.style.dialog);
            appointmentView = View.inflate(activity, R.layout.pop_appointment, null);
            appointmentDialog.setContentView(appointmentView);

            appointmentDialog.setCancelable(true);
            appointmentDialog.setCanceledOnTouchOutside(true);
        }
        final EditText name = findView(appointmentView, R.id.et_name);
        final EditText phone = findView(appointmentView, R.id.et_phone);
        TextView man = findView(appointmentView, R.id.tv_man);
        TextView female = findView(appointmentView, R.id.tv_female);
        Button commit = findView(appointmentView, R.id.bt_commit);
        ImageView cancel = findView(appointmentView, R.id.iv_cancel);

        // Prefill needs login info with a non-empty token and stored user info. An empty Name or
        // RealPhone leaves that field as the layout defines it.
        if (App.getAppComponent().getDataManager().getLoginInfo() != null && !TextUtils.isEmpty(App.getAppComponent()
                .getDataManager().getLoginInfo().token) && App.getAppComponent().getDataManager().getUserInfo() != null) {
            UserInfo userInfo = App.getAppComponent().getDataManager().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.Name)) {
                name.setText(userInfo.Name);
            }
            if (!TextUtils.isEmpty(userInfo.RealPhone)) {
                phone.setText(userInfo.RealPhone);
            }
        }

        //取消预约
        cancel.setOnClickListener(v -> onCancelAppointment(cancel, v));
        //选择性别
        final int[] index = {0};
        // The one-element index array lets these lambdas change the chosen sex. It stays 0 until
        // the female option is tapped. Disabling the chosen option and enabling the other marks
        // the current choice: tapping female sets 1 and re-enables man.
        man.setOnClickListener(v -> {
            man.setEnabled(false);
            female.setEnabled(true);
            index[0] = 0;
        });
        female.setOnClickListener(v -> {
            man.setEnabled(true);
            female.setEnabled(false);
            index[0] = 1;
        });
        //提交预约信息
        commit.setOnClickListener(v -> submitAppointment(commit, name, index, phone, v));
    }


    /**
     * Same presenter call as the iv_right2 case in onViewClicked, so both favourite icons act
     * alike.
     */
    private void onFavoriteClick(View v) {
        presenter.favorites();
    }


    private void onCancelAppointment(ImageView cancel, View v) {
        KeyboardUtils.hideKeyboard(cancel);
        dismissPop();
    }

    /**
     * Sends name and phone exactly as typed, even when empty, with Sex from the shared index
     * holder and the current houseId. The dialog is not dismissed here.
     */
    private void submitAppointment(Button commit, EditText name, int[] index, EditText phone, View v) {
        KeyboardUtils.hideKeyboard(commit);
        VisitBody body = new VisitBody();
        body.SurName = name.getText().toString();
        body.Sex = index[0];
        body.HouseId = houseId;
        body.Phone = phone.getText().toString();
        presenter.submitVisit(body);
    }


    /**
     * Both agreement buttons write into the same map, so the last tap decides AgreementId and
     * IsAccept. The third submitForm argument mirrors IsAccept: 0 here and 1 in acceptAgreement.
     */
    private void refuseAgreement(ArrayMap arrayMap, LookAgreement data, AppCompatDialog dialog, View v) {
        arrayMap.put("AgreementId", data.AgreementId);
        arrayMap.put("IsAccept", 0);
        presenter.submitForm(arrayMap, dialog, 0);
    }

    private void acceptAgreement(ArrayMap arrayMap, LookAgreement data, AppCompatDialog dialog, View v) {
        arrayMap.put("AgreementId", data.AgreementId);
        arrayMap.put("IsAccept", 1);
        presenter.submitForm(arrayMap, dialog, 1);
    }

    /**
     * The agent choice stores 0 and labels the button 提交. onDepthNext then reads depthSelectedIndex 0 and
     * requests the apply directly.
     */
    private void onAgentSelected(int[] index, TextView confirm, View v) {
        index[0] = 0;
        updateDepthSelect(depthMsgViews, index[0], depthTextViews);
        confirm.setText("提交");
    }

    /**
     * The customer choice stores 1 and labels the button 下一步. onDepthNext then reads depthSelectedIndex 1
     * and opens DepthReplenishAct.
     */
    private void onCustomerSelected(int[] index, TextView confirm, View v) {
        index[0] = 1;
        updateDepthSelect(depthMsgViews, index[0], depthTextViews);
        confirm.setText("下一步");
    }

    //深度补充下一步
    private void onDepthNext(View v) {
        // The dialog is dismissed first, so it closes whichever branch runs.
        depthDialog.dismiss();
        if (depthSelectedIndex == 1) {
            DepthReplenishAct.startLunch(activity, houseId, houseName, address);
        } else {
            presenter.requestAgentApply();
        }
    }

    /**
     * Entry point for this screen. The id travels under HOUSE_ID and initData reads it back to
     * load the detail.
     */
    public static void startLunch(Context context, String id) {
        Intent intent = new Intent(context, AgentHouseDetailAct.class);
        intent.putExtra(HOUSE_ID, id);
        context.startActivity(intent);
    }

    /**
     * Acts only while the dialog is showing. A repeat tap after dismissal neither opens
     * AgentLookListAct again nor posts a second ApplyKnowEvent.
     */
    private void onAppliedConfirm(AppCompatDialog dialog, View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            startActivity(new Intent(activity, AgentLookListAct.class));
            RxBus.getInstance().post(new ApplyKnowEvent());
        }
    }

    @Override public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override public void close() {
        finish();
    }

    /**
     * Does nothing when the appointment dialog was never built or is already hidden.
     */
    @Override public void dismissPop() {
        if (appointmentDialog != null && appointmentDialog.isShowing()) {
            appointmentDialog.dismiss();
        }

    }

    /**
     * Reads the old isFavorite before flipping it. From false it shows collect_icon on both icons
     * with 收藏成功 and then becomes true. From true it returns to nocollect_icon with 取消收藏.
     */
    @Override public void collectResult() {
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

    @Override public int getLayoutId() {
        return R.layout.act_agent_house_detail;
    }

    /**
     * Auto-play restarts on every return to the foreground and is paired with the stop in onStop.
     */
    @Override public void onResume() {
        //开始轮播
        banner.startAutoPlay();
        super.onResume();
    }

    @Override public void onStop() {
        //结束轮播  如果在前后台  都没有finish 那么轮播图会一直轮播
        banner.stopAutoPlay();
        super.onStop();
    }

    /**
     * Status bar styling comes from the setTransparentStatusBar call in initData, so this override
     * sets nothing.
     */
    @Override public void setStatusBar() {

    }

    @OnClick({R.id.iv_right2,  R.id.ll_consult, R.id.ll_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right2:
                presenter.favorites();
                break;
            case R.id.ll_consult:
                AppUtils.showCallDialog(activity);
                break;
        }
    }

    /**
     * When AppUtils.isNotEmpty rejects the list, only the 请先申请带看 toast appears and no dialog is
     * built.
     */
    @Override public void showSignList(List<AgentVisit> list) {
        if (AppUtils.isNotEmpty(list)) {
            AgentVisitAdapter agentVisitAdapter = new AgentVisitAdapter();
            agentVisitAdapter.setNewData(list);
            signDialog = new MaterialDialog.Builder(activity).title("请选择带看客户进行签到。")
                    .positiveText("签到")
                    .autoDismiss(true)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .adapter(agentVisitAdapter, new FullyLinearLayoutManager(activity))
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Reports a pick only for a real row. The chosen row itself is kept in
                            // the adapter by the item click listener below.
                            return position != -1;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // A selected position of -1 means no row was tapped, so 签到 submits
                            // nothing. Otherwise the chosen visit's VistId goes to the presenter
                            // under the key VisitId.
                            if (agentVisitAdapter.getSelectedPosition() == -1) {
                                return;
                            }
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("VisitId", agentVisitAdapter.getItem(agentVisitAdapter.getSelectedPosition()).VistId);
                            presenter.submitSignIn(map);
                        }
                    })
                    .show();
            // Registered after show(). Each row tap stores that row as the adapter's selected
            // position, which the 签到 button reads.
            agentVisitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    agentVisitAdapter.setSelectedPosition(position);
                }
            });
        } else {
            ToastUtils.showShortToast("请先申请带看");
        }
    }

    @Override public void isLook(Boolean data) {
    }


    @Override public void showVerifyError(com.zennevan.dsgroupandroid.model.VerifyError data) {
        // Type 0 offers a way to AgentVerifyFirstAct once the user taps 我知道了. Any other type shows
        // only the message through showErrorDialog.
        if (data.Type == 0) {
            final IosDialog iosDialog = new IosDialog(activity);
            iosDialog.builder();
            iosDialog.setMsg(data.Message);
            iosDialog.setPositiveButton("我知道了", new View.OnClickListener() {
                @Override public void onClick(View v) {
                    iosDialog.dismiss();
                    startActivity(new Intent(activity, AgentVerifyFirstAct.class));
                }
            });
            iosDialog.show();
        } else {
            showErrorDialog(data.Message);
        }
    }

    /**
     * Opens BandLookMessageAct with this house's id and name. The LookJurisdiction content is not
     * read here.
     */
    @Override public void startLook(LookJurisdiction data) {
        BandLookMessageAct.startLunch(activity, houseId, houseName, null);
    }

    @Override public void visitSuccess() {
        ToastUtils.showShortToast("预约成功");
    }

    /**
     * Builds a fresh dialog from dialog_notice on each call: the summary as scrolling HTML, a hint
     * ending in a tappable protocol name, and two buttons that submit the answer.
     */
    @Override public void showAgreeDialog(LookAgreement data) {
        AppCompatDialog agreementDialog = new AppCompatDialog(activity, R.style.dialog);
        View agreementDialogView = View.inflate(activity, R.layout.dialog_notice, null);
        agreementDialog.setContentView(agreementDialogView);
        TextView content = findView(agreementDialogView, R.id.tv_content);
        TextView hint = findView(agreementDialogView, R.id.tv_hint);
        // The view with id tv_cancel carries the accept action and tv_confirm the refuse action,
        // as the variable names state.
        TextView tvAgree = findView(agreementDialogView, R.id.tv_cancel);
        TextView tvDisagree = findView(agreementDialogView, R.id.tv_confirm);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(Html.fromHtml(data.AgreementSummary));
        final SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("点击“同意”，即表示您同意上述内容及");
        SpannableString spannableString = new SpannableString("星河方舟首次带看保护协议");

        // The clickable span covers the whole protocol name, from 0 to its length, and opens
        // TextHtmlAct with the arguments 0 and 3 and the protocol title.
        spannableString
                .setSpan(new ColorClickableSpan(getResources().getColor(R.color.color_17AEF4)) {
                    @Override public void onClick(View widget) {
                        TextHtmlAct
                                .startLunch(activity, 0, 3, "首次带看保护协议");
                    }
                }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(spannableString);
        hint.setMovementMethod(new ColorLinkMovementMethod(
                activity.getResources().getColor(R.color.transparent),
                activity.getResources().getColor(R.color.transparent)));
        hint.setText(style);
        // One map is shared by both buttons and handed to submitForm together with this dialog.
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // 同意
        tvAgree.setOnClickListener(v -> acceptAgreement(arrayMap, data, agreementDialog, v));
        //不同意
        tvDisagree.setOnClickListener(v -> refuseAgreement(arrayMap, data, agreementDialog, v));
        agreementDialog.show();
    }

    @Override public void showVisitDetail(HouseDetailinfo data) {
        // Switches to pager mode even when no pictures arrive. The pictures, chips and adapters
        // are rebuilt only for a non-empty pic list.
        banner.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        guideGroup.setVisibility(View.VISIBLE);
        tvNumIndicator.setVisibility(View.GONE);

        if (data.pic == null || data.pic.size() == 0) {

        } else {

            // funcEntities is cleared in place and pictureList is replaced, so the default chips
            // from initData disappear and the row ends up with one chip per category.
            funcEntities.clear();
            pictureList = new ArrayList<>();

            for (int i = 0; i < data.pic.size(); i++) {
                FuncEntity funcEntity = new FuncEntity();
                funcEntity.name = data.pic.get(i).ImageCategory;
                // The first category starts with the point, matching page 0 of the pager.
                if (i == 0) {
                    funcEntity.isShowPoint = true;
                } else {
                    funcEntity.isShowPoint = false;
                }
                funcEntities.add(funcEntity);

                // Walks OriginalImages and takes the Images entry at the same index, so Images
                // must be at least as long. Each pair becomes one bean tagged with its category.
                // For example, two originals in 外观 become pictureList entries 0 and 1.
                for (int j = 0; j < data.pic.get(i).OriginalImages.size(); j++) {
                    String originalImageUrl = data.pic.get(i).OriginalImages.get(j);
                    String imageUrl = data.pic.get(i).Images.get(j);
                    HouseBannerImageBean houseBannerImageBean = new HouseBannerImageBean();
                    houseBannerImageBean.setImageCategory(data.pic.get(i).ImageCategory);
                    houseBannerImageBean.setImages(imageUrl);
                    houseBannerImageBean.setOriginalImages(originalImageUrl);
                    pictureList.add(houseBannerImageBean);
                }
            }
            // A new adapter replaces the one from initData before initPicturePager sets the chip
            // click listener on funcAdapter. That listener therefore lands on this adapter.
            funcAdapter = new FuncEntityAdapter();
            rvAgentFunction.setAdapter(funcAdapter);
            funcAdapter.bindToRecyclerView(rvAgentFunction);
            funcAdapter.setNewData(funcEntities);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvAgentFunction.setLayoutManager(linearLayoutManager);

            initPicturePager(data);
        }

    }

    @Override public void selectRecommend() {
        // Passes houseId, houseName and address under the extras houseId, name and address.
        // address stays a single space until showBuildDetail runs.
        startActivity(new Intent(activity, AgentSelectAct.class).putExtra("houseId", houseId)
                .putExtra("name", houseName)
                .putExtra("address", address));
    }

    @Override public void showDepthSelectDialog() {
        // A new array on every call, but the listeners bound on the first build keep the first
        // call's array. onDepthNext reads depthSelectedIndex, not this array.
        final int[] index = {1};
        if (depthDialog == null) {
            depthDialog = new AppCompatDialog(activity, R.style.dialog);
            View depthView = View.inflate(activity, R.layout.dialog_depth_select, null);
            depthDialog.setContentView(depthView);
            MsgView mvCustomer = findView(depthView, R.id.mv_customer);
            MsgView mvAgent = findView(depthView, R.id.mv_agent);
            TextView confirm = findView(depthView, R.id.tv_change);
            TextView agent = findView(depthView, R.id.tv_agent);
            TextView customer = findView(depthView, R.id.tv_customer);
            depthMsgViews = new MsgView[] {mvCustomer, mvAgent};
            depthTextViews = new TextView[] {customer, agent};
            LinearLayout llCustomer = findView(depthView, R.id.ll_customer);
            LinearLayout llAgent = findView(depthView, R.id.ll_agent);
            // The button starts as 下一步, the label that belongs to index 1, which each show
            // restyles towards.
            confirm.setText("下一步");
            llAgent.setOnClickListener(v -> onAgentSelected(index, confirm, v));
            llCustomer.setOnClickListener(v -> onCustomerSelected(index, confirm, v));
            confirm.setOnClickListener(v -> onDepthNext(v));
        }
        // Each show restyles towards index 1, so depthSelectedIndex is 1 until a tap changes it.
        updateDepthSelect(depthMsgViews, index[0], depthTextViews);
        depthDialog.show();
    }

    @Override public void showApplySuccessDialog(AgentApply data) {
        // Each call builds a new dialog. Before any tap, it raises the stored apply count by one
        // and posts ApplyKeyEvent.
        AppCompatDialog successDialog = new AppCompatDialog(activity, R.style.dialog);
        View successDialogView = View.inflate(activity, R.layout.dialog_apply_success, null);
        successDialog.setContentView(successDialogView);
        ImageView cancel = findView(successDialogView, R.id.iv_cancel);
        TextView confirm = findView(successDialogView, R.id.tv_know);
        TextView tvName = findView(successDialogView, R.id.tv_house_name);
        TextView tvAddress = findView(successDialogView, R.id.tv_address);
        TextView tvTime = findView(successDialogView, R.id.tv_time);
        TextView tvDetail = findView(successDialogView, R.id.tv_detail);
        TextView tvImportant = findView(successDialogView, R.id.tv_worn);
        //填充数据
        TextViewUtils.setText(tvName, houseName);
        TextViewUtils.setText(tvAddress, "地址:" + address);
        TextViewUtils.setText(tvTime, data.PeriodOfValidity);
        // The apply is counted when the dialog is shown: a stored count of 2 becomes 3.
        int applyCount = App.getAppComponent().getDataManager().getApplyCount();
        App.getAppComponent().getDataManager().setApplyCount(applyCount + 1);
        App.getAppComponent().getDataManager().postEvent(new ApplyKeyEvent());

        String keySpaceDetail;
        if (data.HaveKey) {
            keySpaceDetail = "1、已成功分配临时钥匙，到达带看现场， 轻触方舟市场的锁按钮即可开门。\n2、为保证正常使用，请打开手机蓝牙功能。\n3、带看完成请随手关闭电源和门禁,谢谢您的配合";
        } else {
            keySpaceDetail = " 1、该房源未配置智能门禁，需要招商顾问陪同或联系现场运营人员，人工开锁。\n " + "2、带看完成请随手关闭电源和门禁，谢谢您的配合。";
        }
        TextViewUtils.setText(tvDetail, keySpaceDetail);
        // Info is numbered after the fixed points: 4 after the three-point text with a key, 3
        // after the two-point text without one. An empty Info hides the line.
        if (!TextUtils.isEmpty(data.Info)) {
            tvImportant.setVisibility(View.VISIBLE);
            if (data.HaveKey) {
                TextViewUtils.setText(tvImportant, "4、" + data.Info);
            } else {
                TextViewUtils.setText(tvImportant, "3、" + data.Info);
            }
        } else {
            tvImportant.setVisibility(View.GONE);
        }
        // Closing only dismisses. Confirm also opens the look list and posts ApplyKnowEvent
        // through onAppliedConfirm.
        cancel.setOnClickListener(v -> {
            if (successDialog.isShowing()) {
                successDialog.dismiss();
            }
        });
        confirm.setOnClickListener(v -> onAppliedConfirm(successDialog, v));
        successDialog.show();
    }

    @Override public void showErrorDialog(String message) {
        // Shows a generic one-button message dialog, built as a new IosDialog on each call.
        IosDialog iosDialog = new IosDialog(activity);
        iosDialog.builder();
        iosDialog.setMsg(message);
        iosDialog.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override public void onClick(View v) {
                iosDialog.dismiss();
            }
        });
        iosDialog.show();
    }

    /**
     * 填充楼盘信息模块
     */
    @Override public void showBuildDetail(BuildingInfo data) {
        // address and buildingName are kept for later flows. address reaches DepthReplenishAct,
        // AgentSelectAct and the apply-success dialog, while showDetail fills tvHouseAddress on
        // its own.
        address = data.Address;
        buildingName = data.BuildingName;

        // Units are appended to the raw values. For example, Area 1200 shows 1200㎡ and FloorHeight
        // 4.5 shows 4.5米.
        TextViewUtils.setText(tvBuildArea, data.Area + "㎡");
        TextViewUtils.setText(tvHeight, data.FloorHeight + "米");
        TextViewUtils.setText(tvProperty, data.PropertyCompany);
        TextViewUtils.setText(tvDeveloper, data.Developer);
        TextViewUtils.setText(tvBuildName, data.BuildingName);
        TextViewUtils.setText(tvTotalFloor, data.FloorNum);
        TextViewUtils.setText(tvDescriptionjj, data.Description);
    }

    /**
     * 填充房源详情
     */
    @Override public void showDetail(HouseDetail data) {
        /**
         * 通用字段
         */
        houseName = data.Name;
        // Stored here but replaced by fillPriceInfo a few steps later in this method.
        description = data.Description;
        isFavorite = data.IsFavorites;
        shareUrl = data.HouseShareUrl;
        shareUrlWithLabels = data.HouseShareUrlWithLabels;
        signDistance = data.HouseWithSignDistance;
        latitude = data.Lat;
        longitude = data.Lng;
        TextViewUtils.setText(tvTitle2, houseName);
        TextViewUtils.setText(tvDescription, data.HouseFeature);
        TextViewUtils.setText(tvDelivery, data.DeliveryStandard);
        TextViewUtils.setText(tvDeliveryDetail, data.DeliveryDesc);
        TextViewUtils.setText(tvNotice, data.SpecialExplain);
        TextViewUtils.setText(tvHouseAddress, data.Address);
        TextViewUtils.setText(tvLookNum, data.HouseWithSeeCount);
        /*图片处理*/
        if (data.IsShow == 0) {
            banner.setVisibility(View.VISIBLE);
            guideGroup.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tvNumIndicator.setVisibility(View.VISIBLE);
            initBanner(data);
        }
        /*图片结束*/

        /**
         * 价格字段
         */
        fillPriceInfo(data);

        TextViewUtils.setText(tvHouseName, data.Name);
        TextViewUtils.setText(tvType, data.BuildingType);
        // An empty BuildingType hides its tag, and the same rule applies to SupperOffice below.
        if (TextUtils.isEmpty(data.BuildingType)){
           tvType.setVisibility(View.GONE);
        }else {
            tvType.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvType, data.BuildingType);
        }

        if (TextUtils.isEmpty(data.SupperOffice)){
            tvSuper.setVisibility(View.GONE);
        }else {
            tvSuper.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSuper, data.SupperOffice);
        }

        // Labels show only while parseHouseStatus returns 0. Two labels fill both tags, one fills
        // only tvLabel1, and any other count hides both. isShowLabel also hides tvLabel1, while
        // tvLabel2 ignores that flag.
        if (AppUtils.isNotEmpty(data.HouseLabels) && data.HouseLabels.size() == 2 && AppUtils
                .parseHouseStatus(data.HouseStatus) == 0) {
            TextViewUtils.setText(tvLabel1, data.HouseLabels.get(0));
            TextViewUtils.setText(tvLabel2, data.HouseLabels.get(1));
            if (App.getAppComponent().getDataManager().isShowLabel()) {
                tvLabel1.setVisibility(View.VISIBLE);
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.VISIBLE);
        } else if (AppUtils.isNotEmpty(data.HouseLabels) && data.HouseLabels.size() == 1 &&
                AppUtils.parseHouseStatus(data.HouseStatus) == 0) {
            TextViewUtils.setText(tvLabel1, data.HouseLabels.get(0));
            if (App.getAppComponent().getDataManager().isShowLabel()) {
                tvLabel1.setVisibility(View.VISIBLE);
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.GONE);
        } else {
            tvLabel1.setVisibility(View.GONE);
            tvLabel2.setVisibility(View.GONE);
        }
        // Status 0 shows the bottom action bar and leaves a 60dp gap under llHousePic. Statuses 1
        // and 2 hide the bar and use 20dp. Any other value keeps the current layout.
        switch (AppUtils.parseHouseStatus(data.HouseStatus)) {
            case 0:
                llBottom.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams fewardParams1 =
                        (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                // Converts dp to px with rounding: at density 3, 60dp gives 60*3+0.5 = 180.5,
                // which truncates to 180 px.
                fewardParams1.bottomMargin =
                        (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(fewardParams1);
                break;
            case 1:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams fewardParams2 =
                        (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                fewardParams2.bottomMargin =
                        (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(fewardParams2);
                break;
            case 2:
                llBottom.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams fewardParams3 =
                        (ViewGroup.MarginLayoutParams) llHousePic.getLayoutParams();
                fewardParams3.bottomMargin =
                        (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
                llHousePic.setLayoutParams(fewardParams3);
                break;
            default:
        }

        // The icons follow IsFavorites, the same value stored in isFavorite above for
        // collectResult to toggle.
        if (data.IsFavorites) {
            ivRight.setImageResource(R.mipmap.collect_icon);
            ivRight2.setImageResource(R.mipmap.collect_icon);
        } else {
            ivRight.setImageResource(R.mipmap.nocollect_icon);
            ivRight2.setImageResource(R.mipmap.nocollect_icon);
        }
        // The house-type picture block is shown only when HouseTypePicture has a URL. Tapping the
        // image opens it in BigImgAct.
        if (!TextUtils.isEmpty(data.HouseTypePicture)) {
            llHousePic.setVisibility(View.VISIBLE);
            ivHousePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImgAct.startBig(activity, data.HouseTypePicture);
                }
            });
            ImageLoader2.loadUrlWithOptions(activity, ivHousePic,
                    data.HouseTypePicture);
        } else {
            llHousePic.setVisibility(View.GONE);
        }
    }

    @Override public void showActivity(CircleActivity data) {

    }

    @Override
    public void rightOnClick(View v) {
        // Builds a new share-choice popup on each tap. The local shareView is separate from the
        // field of the same name.
        View shareView = View.inflate(activity, R.layout.pop_share_select, null);
        TextView tvCommission = findView(shareView, R.id.tv_commission);
        TextView tvNoCommission = findView(shareView, R.id.tv_no_commission);

        final PopupWindow popupWindow = new PopupWindow(shareView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //需要设置一下此参数，点击外边可消失 、
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // Anchored below the tapped view, offset 0 px horizontally and 20 px down.
        popupWindow.showAsDropDown(v,0,20);
        tvCommission.setOnClickListener(v1 -> {
            popupWindow.dismiss();
        });
        tvNoCommission.setOnClickListener(v1 -> {
            popupWindow.dismiss();
        });

    }

    /**
     * Holds the eight text views of layout_survey. createSurveyView fills four of them.
     */
    public static class SurveyHolder {
        @BindView(R.id.tv_earlier)         public TextView tvEarlier;
        @BindView(R.id.tv_short_time)      public TextView tvShortTime;
        @BindView(R.id.tv_area_info)       public TextView tvAreaInfo;
        @BindView(R.id.tv_price_advantage) public TextView tvPriceAdvantage;
        @BindView(R.id.tv_renovate_situation)
        public TextView tvRenovateSituation;
        @BindView(R.id.tv_free_time)       public TextView tvFreeTime;
        @BindView(R.id.tv_appointment_time)
        public TextView tvAppointmentTime;

        @BindView(R.id.tv_transport)       public TextView tvTransport;


        /**
         * ButterKnife.bind assigns all eight fields through SurveyHolder_ViewBinding and throws
         * IllegalStateException if view lacks any of the ids.
         */
        public SurveyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the ExpandableTextView with id tv_space from an inflated layout, bound through
     * SpaceHolder_ViewBinding.
     */
    public static class SpaceHolder {
        @BindView(R.id.tv_space) public ExpandableTextView tvSpace;

        public SpaceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the RecyclerView with id rv_service from an inflated layout, bound through
     * BaseHolder_ViewBinding.
     */
    public static class BaseHolder {
        @BindView(R.id.rv_service) public RecyclerView rvService;

        public BaseHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
