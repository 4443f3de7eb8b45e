/*
 * Shows one house report. initData reads the report id from the arguments and asks the presenter
 * to load it, and the result comes back through showReport. showReport fills the text fields, the
 * image banner, the status badge and up to three action buttons, and makes phone numbers and the
 * address row tappable. All action buttons share one click listener; openActionFlow maps the
 * pressed button back to an ActionData entry and opens one of two flow screens with that entry and
 * the stored reportId. Banner autoplay follows the lifecycle, started in onResume and stopped in
 * onStop.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.contract.HouseReportDetailContract;
import app.presenter.ReportPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseReport;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.ui.BigMapAct;
import com.zennevan.dsgroupandroid.ui.HouseReportDetailAct;
import com.zennevan.dsgroupandroid.ui.HouseReportFlowAct;
import com.zennevan.dsgroupandroid.ui.HouseReportedAct;
import com.zennevan.dsgroupandroid.ui.ReportedIndeedAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报详情信息
 */
public class HouseReportDetailFrag extends BaseFragment<ReportPresenter> implements HouseReportDetailContract.View2 {


    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.ll_house)
    public LinearLayout llHouse;
    @BindView(R.id.tv_award_num)
    public TextView tvAwardNum;
    @BindView(R.id.ll_award)
    public LinearLayout llAward;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_floor)
    public TextView tvFloor;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_rent_price)
    public TextView tvRentPrice;
    @BindView(R.id.tv_property_fee)
    public TextView tvPropertyFee;
    @BindView(R.id.tv_rent_year)
    public TextView tvRentYear;
    @BindView(R.id.tv_free_month)
    public TextView tvFreeMonth;
    @BindView(R.id.tv_charter)
    public TextView tvCharter;
    @BindView(R.id.tv_sublet)
    public TextView tvSublet;
    @BindView(R.id.tv_agent_company)
    public TextView tvAgentCompany;
    @BindView(R.id.tv_agent_contract)
    public TextView tvAgentContract;
    @BindView(R.id.tv_agent_phone)
    public TextView tvAgentPhone;
    @BindView(R.id.tv_other_info)
    public TextView tvOtherInfo;
    @BindView(R.id.tv_report_people)
    public TextView tvReportPeople;
    @BindView(R.id.tv_report_phone)
    public TextView tvReportPhone;
    @BindView(R.id.tv_report_time)
    public TextView tvReportTime;
    @BindView(R.id.tv_award_time)
    public TextView tvAwardTime;
    @BindView(R.id.ll_award_time)
    public LinearLayout llAwardTime;
    @BindView(R.id.ll_tickling)
    public LinearLayout llTickling;
    @BindView(R.id.tv_report_status)
    public CornerTextView tvReportStatus;
    @BindView(R.id.tv_pass)
    public TextView tvPass;
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.btn_centre)
    public Button btnCentre;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;

    /**
     * The report to load, which is also passed to whichever flow screen an action button opens. It
     * stays 0 when there are no arguments or the key is absent, because the current value is the
     * getInt default.
     */
    private int reportId;

    @Override
    public void initData() {

        if (getArguments() != null) {
            reportId = getArguments().getInt("reportId", reportId);
        }
        // presenter is dereferenced here, so it must already be set by the time initData runs.
        presenter.loadReport(reportId);
    }


    @Override
    public void onResume() {
        // Autoplay restarts each time the fragment comes back to the foreground and is paused
        // again in onStop.
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        banner.stopAutoPlay();
        super.onStop();
    }

    @Override
    public void injectDependencies() {
        // Injects this fragment through the component from buildComponent, which initData depends
        // on for presenter.
        buildComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_house_report_detail;
    }

    /**
     * Static accessor used from the anonymous banner listener below to reach this fragment's
     * context field when it opens the image pager.
     */
    public static Context contextOf(HouseReportDetailFrag reportDetailFrag) {
        return reportDetailFrag.context;
    }


    @Override
    public void showReport(HouseReport report) {
        // Name and district are joined as Name[District]; for example, BuildingName A and
        // DistrictName B give A[B].
        TextViewUtils.setText(tvHouseName, report.BuildingName + "[" + report.DistrictName + "]");
        TextViewUtils.setText(tvAddress, report.Address);
        TextViewUtils.setText(tvFloor, report.FloorNo);
        // An empty Area leaves the field untouched. Otherwise the value must parse as a double; it
        // is passed to formatDecimalRounded with 2 and then suffixed with the square-metre sign.
        if (!TextUtils.isEmpty(report.Area)) {
            TextViewUtils.setText(tvArea, AppUtils.formatDecimalRounded(Double.valueOf(report.Area), 2, true) + "㎡");
        }
        TextViewUtils.setText(tvRentPrice, report.RentUnitPrice + "元/㎡.天");
        TextViewUtils.setText(tvPropertyFee, report.PropertyUnitPrice + "元/㎡.月");
        TextViewUtils.setText(tvRentYear, report.RentPeriodDesc);
        TextViewUtils.setText(tvFreeMonth, report.RemindRentPeriodDesc);
        TextViewUtils.setText(tvAgentCompany, report.AgentCompany);
        TextViewUtils.setText(tvAgentContract, report.AgentContact);
        TextViewUtils.setText(tvAgentPhone, report.AgentMobilePhone);
        // The agent number is coloured as a link and made clickable only when it is non-empty; an
        // empty number keeps the default colour and gets no listener.
        if (!TextUtils.isEmpty(report.AgentMobilePhone)) {
            tvAgentPhone.setTextColor(getResources().getColor(R.color.color_31BEFA));
            tvAgentPhone.setOnClickListener(view -> {
                callAgentPhone(report, view);
            });
        }
        TextViewUtils.setText(tvOtherInfo, report.Remark);
        TextViewUtils.setText(tvReportPeople, report.ReportName);
        TextViewUtils.setText(tvReportPhone, report.ReportPhone);
        // The reporter's phone gets the same link treatment, under the same non-empty rule.
        if (!TextUtils.isEmpty(report.ReportPhone)) {
            tvReportPhone.setTextColor(getResources().getColor(R.color.color_31BEFA));
            tvReportPhone.setOnClickListener(view -> {
                callReportPhone(report, view);
            });
        }
        // HouseScope 1091 selects UNIT[0] and 1092 selects UNIT[1]; any other value falls through
        // to UNIT[2].
        switch (report.HouseScope) {
            case 1091:
                tvUnit.setText(HouseReportedAct.UNIT[0]);
                break;
            case 1092:
                tvUnit.setText(HouseReportedAct.UNIT[1]);
                break;
            default:
                tvUnit.setText(HouseReportedAct.UNIT[2]);
        }

        TextViewUtils.setText(tvReportTime, report.ReportDate);

        //加载banner的图片
        if (AppUtils.isNotEmpty(report.PicList)) {
            //...设置图片轮播
            banner.setImages(report.PicList)
                    .setBannerAnimation(AccordionTransformer.class)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Wraps every picture URL as an ImageInfo big image, so the pager
                            // receives the whole set and opens at the tapped position.
                            List<ImageInfo> imagesInfo = new ArrayList<>();
                            for (int i = 0; i < report.PicList.size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.bigImageUrl = report.PicList.get(i);
                                imagesInfo.add(imageInfo);
                            }
                            ImagePagerAct.startImagePagerActivity(contextOf(HouseReportDetailFrag.this), imagesInfo, position);
                        }
                    })
                    .setImageLoader(new BannerImageLoader())
                    .isAutoPlay(true)
                    .start();
            //设置序号
            tvNumIndicator.setText("1/" + report.PicList.size());
            //设置当前banner页面切换监听
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Positions 1 to size are shown as they are. Position 0 wraps to the last
                    // picture and any position above size wraps to the first. With 3 pictures,
                    // position 0 reads 3/3, position 2 reads 2/3 and position 4 reads 1/3.
                    int pageNumber = position;
                    if (position == 0) {
                        pageNumber = report.PicList.size();
                    } else if (position > report.PicList.size()) {
                        pageNumber = 1;
                    }
                    tvNumIndicator.setText(pageNumber + "/" + report.PicList.size());

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });
        } else {
            // Without pictures, the counter is hidden and a single placeholder drawable is shown,
            // with autoplay off and no click listener.
            tvNumIndicator.setVisibility(View.GONE);
            List<Integer> images = new ArrayList<>();
            images.add(R.mipmap.no_house_pic);
            banner.setImages(images)
                    .setBannerAnimation(AccordionTransformer.class)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new BannerImageLoader())
                    .isAutoPlay(false)
                    .start();
        }

        // The overdue notice keeps its layout visibility unless OverDueMsg has text.
        if (!TextUtils.isEmpty(report.OverDueMsg)) {
            tvPass.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvPass, report.OverDueMsg);
        }
        // Charter and sublet values use the normal text colour only when they equal 是; any other
        // value, including empty or null, is drawn red.
        if (TextUtils.equals("是", report.WhetherAcceptCharter)) {
            tvCharter.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            tvCharter.setTextColor(getResources().getColor(R.color.red));
        }
        TextViewUtils.setText(tvCharter, report.WhetherAcceptCharter);
        if (TextUtils.equals("是", report.WhetherAcceptSublet)) {
            tvSublet.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            tvSublet.setTextColor(getResources().getColor(R.color.red));
        }
        TextViewUtils.setText(tvSublet, report.WhetherAcceptSublet);


        // Tapping the address row opens the map screen with the building name, coordinates and
        // address of this report.
        llAddress.setOnClickListener(view -> openBuildingMap(report, view));
        // The status is mapped to a colour string that Color.parseColor must accept. One colour is
        // used for both the badge text and its border.
        String status = AppUtils.getStatusColor(report.Status);
        tvReportStatus.setTextColor(Color.parseColor(status));
        tvReportStatus.setBorderColor(Color.parseColor(status));
        tvReportStatus.setText(report.Status);

        //将状态传给所在的Activity
        if (activity instanceof HouseReportDetailAct) {
            ((HouseReportDetailAct) activity).setStatus(report.Status);
        }

        // Buttons are laid out by ActionData size. One entry shows only the right button. Two
        // entries show left and right. Three or more show left, centre and right with entries 0, 1
        // and 2, and any further entries get no button.
        if (AppUtils.isNotEmpty(report.ActionData)) {

            llBottom.setVisibility(View.VISIBLE);
            // One-element arrays give the shared listener holders that openActionFlow fills on
            // each click. Every holder is overwritten before it is read, so nothing carries over
            // from an earlier click.
            int[] actionId = new int[]{0};
            String[] actionName = new String[1];
            String[] url = new String[1];
            boolean[] needAssign = new boolean[]{false};
            boolean[] isParallel = new boolean[]{false};

            if (report.ActionData.size() == 1) {
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(report.ActionData.get(0).ActionName);
            } else if (report.ActionData.size() == 2) {
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnCentre.setVisibility(View.GONE);
                btnLeft.setText(report.ActionData.get(0).ActionName);
                btnRight.setText(report.ActionData.get(1).ActionName);
            } else {
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnCentre.setVisibility(View.VISIBLE);
                btnLeft.setText(report.ActionData.get(0).ActionName);
                btnCentre.setText(report.ActionData.get(1).ActionName);
                btnRight.setText(report.ActionData.get(2).ActionName);
            }
            // A single listener serves all three buttons; openActionFlow tells them apart by view
            // id.
            View.OnClickListener onClickListener = view -> {
                openActionFlow(actionId, report, actionName, url, needAssign, isParallel, view);
            };
            btnLeft.setOnClickListener(onClickListener);
            btnRight.setOnClickListener(onClickListener);
            btnCentre.setOnClickListener(onClickListener);
        } else {
            llBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the pressed button to the entry it was labelled with. Left is always entry 0. Right is
     * entry 0, 1 or 2 for lists of one, two, or three or more. Any other id, which is the centre
     * button, is entry 1. It copies that entry's id, name, Url, NeedAssign and IsParallel into the
     * holders, then launches the next screen.
     */
    private void openActionFlow(int[] actionId, HouseReport report, String[] actionName, String[] url, boolean[] needAssign, boolean[] isParallel, View view) {
        if (view.getId() == R.id.btn_left) {
            actionId[0] = report.ActionData.get(0).ActionId;
            actionName[0] = report.ActionData.get(0).ActionName;
            url[0] = report.ActionData.get(0).Url;
            needAssign[0] = report.ActionData.get(0).NeedAssign;
            isParallel[0] = report.ActionData.get(0).IsParallel;
        } else if (view.getId() == R.id.btn_right) {
            if (report.ActionData.size() == 1) {
                actionId[0] = report.ActionData.get(0).ActionId;
                actionName[0] = report.ActionData.get(0).ActionName;
                url[0] = report.ActionData.get(0).Url;
                needAssign[0] = report.ActionData.get(0).NeedAssign;
                isParallel[0] = report.ActionData.get(0).IsParallel;
            } else if (report.ActionData.size() == 2) {
                actionId[0] = report.ActionData.get(1).ActionId;
                actionName[0] = report.ActionData.get(1).ActionName;
                url[0] = report.ActionData.get(1).Url;
                needAssign[0] = report.ActionData.get(1).NeedAssign;
                isParallel[0] = report.ActionData.get(1).IsParallel;
            } else {
                actionId[0] = report.ActionData.get(2).ActionId;
                actionName[0] = report.ActionData.get(2).ActionName;
                url[0] = report.ActionData.get(2).Url;
                needAssign[0] = report.ActionData.get(2).NeedAssign;
                isParallel[0] = report.ActionData.get(2).IsParallel;
            }
        } else {
            actionId[0] = report.ActionData.get(1).ActionId;
            actionName[0] = report.ActionData.get(1).ActionName;
            url[0] = report.ActionData.get(1).Url;
            needAssign[0] = report.ActionData.get(1).NeedAssign;
            isParallel[0] = report.ActionData.get(1).IsParallel;
        }
        // Any Url other than this one, including null, opens HouseReportFlowAct with the same
        // arguments.
        if (TextUtils.equals(url[0], "104")) {   //确认是否为真实房源
            ReportedIndeedAct.startLunch(context, actionName[0], actionId[0], needAssign[0], reportId, url[0], isParallel[0]);
        } else {
            HouseReportFlowAct.startLunch(context, actionName[0], actionId[0], needAssign[0], reportId, url[0], isParallel[0]);
        }
    }

    private void openBuildingMap(HouseReport report, View view) {
        // Passes llAddress to BigMapAct along with the name, coordinates and address.
        BigMapAct.startLunch(context, report.BuildingName, report.Latitude, report.Longitude, report.Address, llAddress);
    }

    private void callReportPhone(HouseReport report, View view) {
        // Both phone handlers open the dial dialog on the host activity, with the number taken
        // from report rather than from the tapped view.
        AppUtils.showDialCallDialog(activity, report.ReportPhone);
    }

    private void callAgentPhone(HouseReport report, View view) {
        AppUtils.showDialCallDialog(activity, report.AgentMobilePhone);
    }

    /**
     * Required by the View2 contract; here the call has no effect.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {

    }
}
