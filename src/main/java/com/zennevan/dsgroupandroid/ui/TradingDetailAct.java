/*
 * Shows the details of one trading record, looked up by the contract id passed in the launching
 * intent. initData reads that id and requests the record from the API service; the response is
 * moved to the main thread, checked by RxUtils, and its onNext passes the record through
 * onTradingLoaded into fillTrading, which fills the picture banner, the page counter, the text
 * fields and one row per house name. The request's Disposable is kept so onDestroy can cancel it,
 * and banner auto-play is started in onResume and stopped in onStop.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.Trading;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.sdk.util.BannerImageLoader;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TradingDetailAct extends BaseActivity {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.tv_trade_time)
    public TextView tvTradeTime;
    @BindView(R.id.tv_department)
    public TextView tvDepartment;
    @BindView(R.id.tv_customer_company)
    public TextView tvCustomerCompany;
    @BindView(R.id.tv_customer_contract)
    public TextView tvCustomerContract;
    @BindView(R.id.tv_customer_phone)
    public TextView tvCustomerPhone;
    @BindView(R.id.tv_sign_company)
    public TextView tvSignCompany;
    @BindView(R.id.tv_pact_start_time)
    public TextView tvPactStartTime;
    @BindView(R.id.tv_pact_end_time)
    public TextView tvPactEndTime;
    @BindView(R.id.tv_trade_area)
    public TextView tvTradeArea;
    @BindView(R.id.tv_trade_unit_price)
    public TextView tvTradeUnitPrice;
    @BindView(R.id.tv_trade_price)
    public TextView tvTradePrice;
    @BindView(R.id.tv_property_fee)
    public TextView tvPropertyFee;
    @BindView(R.id.tv_month_property_fee)
    public TextView tvMonthPropertyFee;
    @BindView(R.id.ll_trade_house)
    public LinearLayout llTradeHouse;

    /**
     * Holds the single detail request so onDestroy can cancel it if the screen closes before the
     * response arrives; it stays null until initData runs.
     */
    private Disposable disposable;

    /**
     * Starts at 0 and is also the fallback for getIntExtra, so a launch without the "contractId"
     * extra requests id 0.
     */
    private int contractId;

    /**
     * Static entry point used by the request's onNext; it only forwards to the private
     * fillTrading.
     */
    public static void onTradingLoaded(TradingDetailAct act, Trading trading) {
        act.fillTrading(trading);
    }

    /**
     * Exposes the inherited activity field, which the banner click listener passes as the context
     * for starting the image pager.
     */
    public static Activity getHostActivity(TradingDetailAct act) {
        return act.activity;
    }

    private void fillTrading(Trading trading) {
        // The banner's built-in indicator is turned off with NOT_INDICATOR; tvNumIndicator shows
        // the position instead and is kept current by the page listener below.
        banner.setImages(trading.Pic)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Builds a new list on every click, one ImageInfo per URL in trading.Pic
                        // with only bigImageUrl set, then opens the pager at the clicked position.
                        List<ImageInfo> list = new ArrayList<>();
                        for (int i = 0; i < trading.Pic.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = trading.Pic.get(i);
                            list.add(imageInfo);
                        }
                        ImagePagerAct.startImagePagerActivity(getHostActivity(TradingDetailAct.this), list, position);
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .start();
        // Sets the counter before any page change, so three pictures show "1/3" straight away.
        tvNumIndicator.setText("1/" + trading.Pic.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //循环轮播的位置换算为 1..图片数
                if (position == 0) {
                    // With three pictures the pager can report 0 or 4 as well as 1 to 3: position
                    // 0 becomes 3 and shows "3/3", position 4 becomes 1 and shows "1/3", and
                    // positions 1 to 3 are shown unchanged.
                    position = trading.Pic.size();
                }
                if (position > trading.Pic.size()) {
                    position = 1;
                }
                tvNumIndicator.setText(position + "/" + trading.Pic.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The signing date is reformatted to yyyy-MM-dd; the contract start and end dates below
        // use the same format.
        TextViewUtils.setText(tvTradeTime, AppUtils.convertDateTimeWithSeconds(trading.sian_date, "yyyy-MM-dd"));
        //客户信息不显示，以星号代替
        TextViewUtils.setText(tvCustomerCompany, "*****");
        TextViewUtils.setText(tvCustomerContract, "***");
        TextViewUtils.setText(tvCustomerPhone, "***********");
        TextViewUtils.setText(tvSignCompany, trading.sign_company_name);
        TextViewUtils.setText(tvPactStartTime, AppUtils.convertDateTimeWithSeconds(trading.start_date, "yyyy-MM-dd"));
        TextViewUtils.setText(tvPactEndTime, AppUtils.convertDateTimeWithSeconds(trading.end_date, "yyyy-MM-dd"));
        // The area gets a square-metre unit appended, so 120 is shown as "120㎡".
        TextViewUtils.setText(tvTradeArea, trading.area + "㎡");
        TextViewUtils.setText(tvPropertyFee, trading.property_unit_price);
        TextViewUtils.setText(tvTradePrice, trading.rent_month_price);
        TextViewUtils.setText(tvTradeUnitPrice, trading.rent_unit_price);
        TextViewUtils.setText(tvMonthPropertyFee, trading.property_month_price);
        // Clears the rows left by an earlier fill so that calling fillTrading again does not
        // duplicate the house list.
        llTradeHouse.removeAllViews();
        // A null or empty house_name_list adds no rows; otherwise the list is split on commas, so
        // "A,B" adds two rows, each with its picture hidden and its name in bold.
        if (!TextUtils.isEmpty(trading.house_name_list)) {
            String[] houseNames = trading.house_name_list.split(",");
            for (int i = 0; i < houseNames.length; i++) {
                View view = View.inflate(activity, R.layout.item_trading_house, null);
                findView(view, R.id.iv_pic).setVisibility(View.GONE);
                TextView tv = findView(view, R.id.tv_house_name);
                tv.getPaint().setFakeBoldText(true);
                tv.setText(houseNames[i]);
                llTradeHouse.addView(view);
            }
        }
        // Shows the department and the operator joined by a colon, as "dept:operator".
        TextViewUtils.setText(tvDepartment, trading.operator_dept_name + ":" + trading.sign_operator);
    }

    /**
     * Puts the id under the "contractId" key, which is the key initData reads it back from.
     */
    public static void startLunch(Context context, int contractId) {
        Intent intent = new Intent(context, TradingDetailAct.class);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        setToolBar(toolBar, "成交详情");
        contractId = getIntent().getIntExtra("contractId", contractId);
        // The Disposable returned by subscribeWith is kept in the field so onDestroy can dispose
        // it.
        disposable = App.getAppComponent().getApiService().getTradingDetail(contractId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Trading>(this, false) {
                    @Override
                    public void onNext(@NonNull Trading trading) {
                        onTradingLoaded(TradingDetailAct.this, trading);
                    }
                });
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the activity is destroyed before initData has
        // created the request.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trading_detail;
    }


    @Override
    public void onResume() {
        //开始轮播
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        //结束轮播
        banner.stopAutoPlay();
        super.onStop();
    }

}
