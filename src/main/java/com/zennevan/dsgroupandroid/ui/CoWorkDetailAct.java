/*
 * Shows one coworking space: a picture banner with a page counter, the name, area, address, hourly
 * price and a facility grid, plus actions to reserve the space or navigate to it. startLunch
 * passes the meeting id and name as intent extras. initData reads them and asks the presenter for
 * the banner and the detail, which arrive through showBanner and showCoWorkDetail.
 * showCoWorkDetail stores the detail and the coordinates that the reserve and navigate taps then
 * use. Banner autoplay follows the lifecycle, starting in onResume and stopping in onStop.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorkPic;
import com.zennevan.dsgroupandroid.model.CoWorking;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.GridSpacingItemDecoration;
import com.zennevan.emtandroid.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.adapter.FacilityAdapter;
import app.contract.CoWorkDetail;
import app.presenter.CoWorkPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.util2.MapNavigator;
import app.util2.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CoWorkDetailAct extends BaseActivity<CoWorkPresenter> implements CoWorkDetail.View2 {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_coWork_name)
    public TextView tvCoWorkName;
    @BindView(R.id.tv_coWork_info)
    public TextView tvCoWorkInfo;
    @BindView(R.id.tv_coWork_address)
    public TextView tvCoWorkAddress;
    @BindView(R.id.rv_facility)
    public RecyclerView rvFacility;
    @BindView(R.id.tv_reserve)
    public TextView tvReserve;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.iv_navi)
    public ImageView ivNavi;
    @BindView(R.id.tv_coWork_price)
    public TextView tvCoWorkPrice;

    /**
     * lat and lng stay 0 until showCoWorkDetail copies them from the detail.
     */
    private double lat = 0, lng = 0;
    private String address = " ";

    private static final String MEETING_ID_KEY = "meetingId";
    private static final String MEETING_NAME_KEY = "meetingName";

    private int meetingId;
    private String meetingName;
    /**
     * Null until showCoWorkDetail runs; the reserve tap checks it before opening the order screen.
     */
    private CoWorking.CoWorkDetail detail;

    private void initFacilityList(CoWorking.CoWorkDetail info) {
        FacilityAdapter adapter = new FacilityAdapter(info.facilityList);

        // Lays the facilities out in five columns; the decoration below is given the same 5.
        rvFacility.setLayoutManager(new FullyGridLayoutManager(activity, 5, LinearLayoutManager.VERTICAL, false));
        rvFacility.setHasFixedSize(true);
        rvFacility.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));

        rvFacility.setAdapter(adapter);
    }


    /**
     * context should be an Activity, since no new-task flag is added to the intent.
     */
    public static void startLunch(Context context, int meetingId, String meetingName) {
        Intent intent = new Intent(context, CoWorkDetailAct.class);
        intent.putExtra(MEETING_ID_KEY, meetingId);
        intent.putExtra(MEETING_NAME_KEY, meetingName);
        context.startActivity(intent);
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // A missing meetingId extra reads as 0, and a missing name reads as null, which then
        // becomes the toolbar title.
        meetingId = getIntent().getIntExtra(MEETING_ID_KEY, 0);
        meetingName = getIntent().getStringExtra(MEETING_NAME_KEY);

        setToolBar(toolBar, meetingName);

        // The banner and the detail are requested one after the other; each answer arrives through
        // its own callback, showBanner or showCoWorkDetail.
        presenter.loadBanner(meetingId);
        presenter.loadDetail();
        initData3();
    }

    private void initData3() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Autoplay starts on every resume and stops on every stop, so the banner does not
        // auto-scroll while the activity is not visible.
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        banner.stopAutoPlay();
        super.onStop();
    }

    @OnClick({R.id.tv_reserve, R.id.iv_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reserve:
                // A tap before the detail has loaded is ignored, because the order screen needs
                // both the detail and its ServerDate.
                if (detail == null)
                    break;
                MobclickAgent.onEvent(activity, "9");
                CoWorkOrderAct.startLunch(activity, detail, detail.ServerDate);
                break;
            case R.id.iv_navi:
                MapNavigator navigator = new MapNavigator(activity);
                // Passes the stored address and coordinates to the navigator, with tvReserve as
                // its view argument.
                navigator.navigateTo(
                        address,
                        lat, lng,
                        tvReserve
                        );
                break;
        }
    }

    @Override
    public void showBanner(CoWorkPic coWorkPic) {
        // The banner is configured in one chain and started last, so the animation, style, click
        // listener, image loader and autoplay are all set before it starts.
        this.banner
                .setImages(coWorkPic.pics)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        List<ImageInfo> imageInfo = new ArrayList<>();
                        // Every picture URL is wrapped in an ImageInfo, so the pager can page
                        // through all of them starting at the tapped position.
                        for (int i = 0; i < coWorkPic.pics.size(); i++) {
                            ImageInfo image = new ImageInfo();
                            image.bigImageUrl = coWorkPic.pics.get(i);
                            imageInfo.add(image);
                        }

                        ImagePagerAct.startImagePagerActivity(activity, imageInfo, position);
                    }
                })
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .start();


        // The counter starts at 1 of the picture count, for example 1/4, before any page change is
        // reported.
        tvNumIndicator.setText("1/" + coWorkPic.pics.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // map the looping banner's edge positions back into 1..size
                if (position == 0)
                    position = coWorkPic.pics.size();
                // With 3 pictures, position 0 shows 3/3 and position 4 shows 1/3, while positions
                // 1 to 3 pass through unchanged.
                if (position > coWorkPic.pics.size())
                    position = 1;

                tvNumIndicator.setText(position + "/" + coWorkPic.pics.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showCoWorkDetail(CoWorking.CoWorkDetail info) {
        // Storing the detail first lets a reserve tap go ahead from now on.
        detail = info;

        lat = info.Lat;
        lng = info.Lng;

        // For example, district A, business area B, address C, floor 3 and room 301 give the text
        // A-B-C  3层|301.
        TextViewUtils.setText(tvCoWorkAddress,
                info.DistrictName + "-" + info.BusinessName + "-" + info.Address + "  " + info.Floor + "层|" + info.RoomNumber);
        // The name shown comes from the intent, not from a field of the detail.
        TextViewUtils.setText(tvCoWorkName, meetingName);
        TextViewUtils.setText(tvCoWorkInfo,
                "面积:" + info.Area + "  |建议：" + info.ProposalNumber + "人");
        TextViewUtils.setText(tvCoWorkPrice, "时租: ¥" + info.UnitPrice + " / 小时");
        initInfo(info);
        // Builds a new facility adapter from this detail's facilityList each time a detail
        // arrives.
        initFacilityList(info);
    }

    private void initInfo(CoWorking.CoWorkDetail detail) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_cowork_detail;
    }
}
