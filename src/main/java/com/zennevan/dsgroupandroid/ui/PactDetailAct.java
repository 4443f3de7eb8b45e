/*
 * Loads one rental contract by id and shows it as a looping picture banner with a page counter,
 * text fields with area and price units, and one row per house. startLunch passes contractId in
 * the intent. initData reads it and subscribes to getPactDetail, and onNext hands the result
 * through showDetail to bindDetail, which fills every view. The banner's auto play follows the
 * lifecycle: onResume starts it and onStop stops it. The request is disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.PactDetail;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PactDetailAct extends BaseActivity {
    /**
     * Static bridge that lets the observer in initData reach the private bindDetail.
     */
    public static void showDetail(PactDetailAct act, PactDetail pactDetail) {
        act.bindDetail(pactDetail);
    }

    /**
     * Returns the base class's activity field, which the banner click uses as the Context for
     * opening the image pager.
     */
    public static Activity getActivity(PactDetailAct act) {
        return act.activity;
    }

    private void bindDetail(PactDetail detail) {
        // Chains the banner setup in order: pictures, page animation, no built-in indicator
        // because tvNumIndicator shows the count, click handler, image loader and auto play, then
        // start.
        banner.setImages(detail.Pictures).setBannerAnimation(AccordionTransformer.class).setBannerStyle(BannerConfig.NOT_INDICATOR).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Builds a new ImageInfo list on each click, with one entry per picture and only
                // bigImageUrl set, then opens the pager at the clicked position.
                List<ImageInfo> imageInfo = new ArrayList<>();
                for (int i = 0; i < detail.Pictures.size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.bigImageUrl = detail.Pictures.get(i);
                    imageInfo.add(info);
                }
                ImagePagerAct.startImagePagerActivity(getActivity(PactDetailAct.this), imageInfo, position);
            }
        }).setImageLoader(new BannerImageLoader()).isAutoPlay(true).start();
        // The counter starts on the first picture; for four pictures it reads "1/4".
        tvNumIndicator.setText("1/" + detail.Pictures.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps banner positions onto a 1-based count that wraps at both ends. With 3
                // pictures, position 0 shows 3, positions 1 to 3 show themselves, and position 4
                // is greater than 3, so it shows 1.
                int number = (position == 0 ? detail.Pictures.size() : position);
                number = number > detail.Pictures.size() ? 1 : number;
                tvNumIndicator.setText(number + "/" + detail.Pictures.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        TextViewUtils.setText(tvCustomerCompany, detail.CustomerCompanyName);
        TextViewUtils.setText(tvCustomerContract, detail.Contact);
        TextViewUtils.setText(tvCustomerPhone, detail.Phone);
        TextViewUtils.setText(tvSignCompany, detail.SignCompanyName);
        TextViewUtils.setText(tvPactStartTime, detail.StartDate);
        TextViewUtils.setText(tvPactEndTime, detail.EndDate);
        // Each number gets its unit suffix appended: square metres for the area, and per month or
        // per square metre per month for the prices.
        TextViewUtils.setText(tvTradeArea, detail.Area + "㎡");
        TextViewUtils.setText(tvPropertyFee, detail.PropertyUnitPrice + "元/㎡·月");
        TextViewUtils.setText(tvTradePrice, detail.RentMonthPrice + "元/月");
        TextViewUtils.setText(tvTradeUnitPrice, detail.RentUnitPrice + "元/㎡·月");
        TextViewUtils.setText(tvMonthPropertyFee, detail.PropertyMonthPrice + "元/月");

        // Cleared first, so that binding a second detail does not stack its rows under the first
        // one's.
        llTradeHouse.removeAllViews();
        if (AppUtils.isNotEmpty(detail.HouseList)) {
            for (int i = 0; i < detail.HouseList.size(); i++) {
                // Each house reuses the item_trading_house layout with its picture hidden and only
                // the name shown, drawn in bold.
                View view = View.inflate(activity, R.layout.item_trading_house, null);
                findView(view, R.id.iv_pic).setVisibility(View.GONE);
                TextView textView = findView(view, R.id.tv_house_name);
                textView.getPaint().setFakeBoldText(true);
                textView.setText(detail.HouseList.get(i).HouseName);
                llTradeHouse.addView(view);
            }
        }

    }

    public static void startLunch(Context context, int contractId) {
        Intent intent = new Intent(context, PactDetailAct.class);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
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
     * Held so that onDestroy can cancel the detail request if it is still running.
     */
    private Disposable detailDisposable;
    private int contractId;

    @Override
    public int getLayoutId() {
        return R.layout.act_pact_detail;
    }


    @Override
    public void initData() {
        setToolBar(toolBar, "出租合同详情");
        // Falls back to 0 when the extra is missing, and that 0 is then sent as the id.
        contractId = getIntent().getIntExtra("contractId", contractId);
        detailDisposable = App.getAppComponent().dynamicApi().getPactDetail(contractId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<PactDetail>(this, false) {
                    @Override
                    public void onNext(@NonNull PactDetail pactDetail) {
                        showDetail(PactDetailAct.this, pactDetail);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (null != detailDisposable) detailDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Auto play runs only while the screen is visible; onStop turns it off again.
     */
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
