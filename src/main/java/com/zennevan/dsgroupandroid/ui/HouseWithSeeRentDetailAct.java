/*
 * Shows the details of one rent contract, identified by an id passed in the launching Intent.
 * startLunch puts the id under "contractId". initData reads it back, picks up the stored user
 * token and calls loadContract, whose result is passed to fillContractData to fill an image banner
 * and the text fields. The request's disposable is held in subscriptions and disposed in
 * onDestroy. The banner's autoplay is started in onResume and stopped in onStop.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractDetailBean;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HouseWithSeeRentDetailAct extends BaseActivity {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_signer_name)
    public TextView tvSignerName;
    @BindView(R.id.tv_customer_company)
    public TextView tvCustomerCompany;
    @BindView(R.id.tv_connect_person)
    public TextView tvConnectPerson;
    @BindView(R.id.tv_customer_phone)
    public TextView tvCustomerPhone;
    @BindView(R.id.tv_sign_company)
    public TextView tvSignCompany;
    @BindView(R.id.tv_start_date)
    public TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    public TextView tvEndDate;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_rentunitprice)
    public TextView tvRentunitprice;
    @BindView(R.id.tv_rentmonthprice)
    public TextView tvRentmonthprice;
    @BindView(R.id.tv_propertyunitprice)
    public TextView tvPropertyunitprice;
    @BindView(R.id.tv_propertymonthprice)
    public TextView tvPropertymonthprice;
    @BindView(R.id.ll_trade_house)
    public LinearLayout llTradeHouse;

    /**
     * Read from the Intent in initData; it is null if the launching Intent carries no such extra.
     */
    public String contractId;
    /**
     * Stays the empty string when no user info or no non-empty token is stored, and the request is
     * still sent with it.
     */
    public String token = "";

    /**
     * Holds the contract request so that onDestroy can dispose it, and no late result reaches
     * fillContractData after the activity is destroyed.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private boolean loaded;


    private void loadContract()
    {
        // Only onNext is overridden, so any error handling is left to BaseObserver; loadContract
        // reads token and contractId, so both must be set before it is called.
        subscriptions.add(App
                .getAppComponent()
                .getApiHelper()
                .getRentContractDetail(token, contractId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HousingWithSeeRentContractDetailBean>(this, false) {
                    @Override
                    public void onNext(HousingWithSeeRentContractDetailBean bean) {
                        fillContractData(bean);
                    }
                }));
    }


    /**
     * Maps one contract bean onto the views: the banner and page counter, house names, sign date,
     * signers, parties, contract dates, and formatted amounts with their unit suffixes.
     */
    private void fillContractData(HousingWithSeeRentContractDetailBean houseBean) {
        // A raw list hands the banner plain URL strings; the click and page listeners below
        // capture this same final list.
        final List imageUrls = new ArrayList();
        imageUrls.addAll(houseBean.pics);
        // With no images the banner is hidden and the counter reads 0/0 instead.
        if (imageUrls.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImages(imageUrls)
                    .setBannerAnimation(AccordionTransformer.class)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The ImageInfo list is rebuilt on every click from the captured URLs,
                            // with each URL set as bigImageUrl, and the pager opens at the tapped
                            // position.
                            List<ImageInfo> imageList = new ArrayList<>();
                            for (int i = 0; i < imageUrls.size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.bigImageUrl = (String) imageUrls.get(i);
                                imageList.add(imageInfo);
                            }
                            ImagePagerAct.startImagePagerActivity(activity, imageList, position);
                        }
                    })
                    .setImageLoader(new BannerImageLoader())
                    .isAutoPlay(true)
                    .start();
            // The counter shows the first image before any page change fires, e.g. 1/3 for three
            // URLs.
            tvNumIndicator.setText("1/" + imageUrls.size());
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // A position beyond the image count is clamped to the last image: with 3
                    // images, position 5 shows 3/3, while position 1 shows 2/3.
                    if (position > imageUrls.size()) {
                        int current = imageUrls.size();
                        tvNumIndicator.setText(current + "/" + imageUrls.size());
                    } else {
                        tvNumIndicator.setText((position + 1) + "/" + imageUrls.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });
        } else {
            banner.setVisibility(View.GONE);
            tvNumIndicator.setText("0/0");
        }
        String houseNameList = houseBean.houseNameList;
        // Comma-separated names are shown one per line, so A,B becomes A and B on separate lines.
        if (houseNameList != null && houseNameList.contains(",")) {
            houseNameList = houseBean.houseNameList.replace(",", "\n");
            TextViewUtils.setText(tvHouseName, houseNameList);
        } else {
            TextViewUtils.setText(tvHouseName, houseBean.houseNameList);
        }
        String dateStr = houseBean.signDate;
        if (dateStr != null) {
            // The sign date is expected as yyyy-MM-dd HH:mm and shown as yyyy-MM-dd, dropping the
            // time. On a parse failure dateStr keeps the raw string, and a null date leaves tvTime
            // untouched.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date parseDate = sdf.parse(houseBean.signDate);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                dateStr = format.format(parseDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            TextViewUtils.setText(tvTime, dateStr);
        }
        // Signers are joined with commas in list order, and a null or empty name is shown as 未知.
        // For example, names A, null, B give A,未知,B, and an empty signer list shows 未知 alone.
        if (AppUtils.isNotEmpty(houseBean.signers)) {
            String signerName = "";
            for (int i = 0; i < houseBean.signers.size(); i++) {
                HousingWithSeeRentContractDetailBean.SignersBean signersBean = houseBean.signers.get(i);
                // signerName is empty only before the first signer, because even a blank first
                // name sets it to 未知; so only later names get a leading comma.
                if (signerName.equals("")) {
                    if (signersBean.name == null || signersBean.name.equals("")) {
                        signerName = "未知";
                    } else {
                        signerName = signersBean.name;
                    }
                } else {
                    if (signersBean.name == null || signersBean.name.equals("")) {
                        signerName = signerName + ",未知";
                    } else {
                        signerName = signerName + "," + signersBean.name;
                    }
                }
            }
            TextViewUtils.setText(tvSignerName, signerName);
        } else {
            TextViewUtils.setText(tvSignerName, "未知");
        }
        TextViewUtils.setText(tvCustomerCompany, houseBean.customerCompanyName);
        TextViewUtils.setText(tvConnectPerson, houseBean.contact);
        // A null phone number becomes an empty string before spanning, and the underline covers
        // the whole number.
        SpannableString spannableString = new SpannableString(houseBean.contactMobilePhone == null ? "" : houseBean.contactMobilePhone);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        TextViewUtils.setText(tvCustomerPhone, spannableString);
        TextViewUtils.setText(tvSignCompany, houseBean.signCompanyName);
        TextViewUtils.setText(tvStartDate, houseBean.startDate);
        TextViewUtils.setText(tvEndDate, houseBean.endDate);
        // Each amount goes through formatThousandsTwoDecimals and gets a unit suffix: area in ㎡,
        // unit prices per ㎡ per month, and totals per month.
        TextViewUtils.setText(tvArea, AppUtils.formatThousandsTwoDecimals(houseBean.area) + "㎡");
        TextViewUtils.setText(tvRentunitprice, AppUtils.formatThousandsTwoDecimals(houseBean.rentUnitPrice) + "元/㎡/月");
        TextViewUtils.setText(tvRentmonthprice, AppUtils.formatThousandsTwoDecimals(houseBean.rentMonthPrice) + "元/月");
        TextViewUtils.setText(tvPropertyunitprice, AppUtils.formatThousandsTwoDecimals(houseBean.propertyUnitPrice) + "元/㎡/月");
        TextViewUtils.setText(tvPropertymonthprice, AppUtils.formatThousandsTwoDecimals(houseBean.propertyMonthPrice) + "元/月");
    }

    /**
     * The extra key here must match the key initData reads, or contractId arrives null.
     */
    public static void startLunch(Context context, String contractId) {
        Intent intent = new Intent(context, HouseWithSeeRentDetailAct.class);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_house_with_see_rent_detail;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "成交详情");
        contractId = getIntent().getStringExtra("contractId");
        if (App.getAppComponent().getPreferencesHelper().getUserInfo() != null) {
            if (!TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getUserInfo().token))
                token = App.getAppComponent().getPreferencesHelper().getUserInfo().token;
        }
        // Runs after contractId and token are assigned, since loadContract reads both fields when
        // it builds the request.
        loadContract();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy cancels delivery of any pending contract result to the
        // views.
        subscriptions.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        //开始轮播
        banner.startAutoPlay();
        super.onResume();
    }

    /**
     * Stopping here and restarting in onResume keeps autoplay running only while the activity is
     * visible.
     */
    @Override
    public void onStop() {
        //结束轮播
        banner.stopAutoPlay();
        super.onStop();
    }
}
