/*
 * Shows one viewing record identified by withSeeId: a header with a picture banner, the house name
 * and the deal state, followed by a list of the record's entries. initData reads the id and the
 * isMy flag, builds the adapter around an inflated header, then calls requestDetail. The result of
 * requestDetail is written by bindDetail into the header and the adapter. Every BandLookBody
 * posted on RxBus repeats the request. One CompositeDisposable is disposed in onDestroy, and
 * onStop pauses the banner's autoplay.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.LookDetail;
import com.zennevan.dsgroupandroid.model.body.BandLookBody;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.BandDetailAdapter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BandLookDetailAct extends BaseActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    private boolean isMy;
    private int withSeeId;
    /**
     * Stays 0 unless the screen is opened with isMy true, in which case it is 1. It is sent as the
     * second argument of getLookDetail.
     */
    private int viewType;
    public CompositeDisposable disposables = new CompositeDisposable();
    public BandDetailAdapter lookAdapter;
    public View headerView;
    public Banner banner;

    /**
     * Each call adds another subscription, and each result rebinds the whole header and list.
     */
    private void requestDetail() {
        disposables.add(App.getAppComponent().getApiService().getLookDetail(withSeeId, viewType)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookDetail>(this) {
                    @Override
                    public void onNext(@NonNull LookDetail lookDetail) {
                        bindDetail(lookDetail);
                    }
                }));
    }

    /**
     * The header is inflated once in initData and reused, so its views are looked up again on
     * every bind. The banner field is assigned here, which means it stays null until the first
     * response.
     */
    private void bindDetail(LookDetail detail) {

        banner = findView(headerView, R.id.banner);
        TextView tvSignName = findView(headerView, R.id.tv_sign_name);
        TextView tv = findView(headerView, R.id.tv_numIndicator);

        banner.setImages(detail.HousePictures)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(0)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // On every click, builds a fresh ImageInfo list from all house pictures in
                        // order and opens the pager at the tapped position.
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < detail.HousePictures.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = detail.HousePictures.get(i);
                            imageInfoList.add(imageInfo);
                        }

                        ImagePagerAct.startImagePagerActivity(getBannerActivity(), imageInfoList, position);

                    }
                })
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true).start();


        // The counter starts at 1 over the picture count, for example 1/5 for five pictures.
        tv.setText("1/" + detail.HousePictures.size());
        //自定义指示器（数字 1/9） 监听 滚动切换事件
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are mapped onto 1..count: 0 becomes the count, and anything above the
                // count becomes 1. With five pictures, positions 0, 3 and 6 show 5/5, 3/5 and 1/5.
                if (position == 0) {
                    position = detail.HousePictures.size();
                }
                if (position > detail.HousePictures.size()) {
                    position = 1;
                }
                tv.setText(position + "/" + detail.HousePictures.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        TextView tvHouseName = findView(headerView, R.id.tv_house_name);
        TextViewUtils.setText(tvHouseName, detail.HouseName);
        // The deal marker and the deal-name row appear only when DealResult is non-empty and
        // differs from the literal compared here. Otherwise both are hidden, which also resets
        // them when a reload changes the result.
        if (!TextUtils.isEmpty(detail.DealResult) && !TextUtils.equals("未成交", detail.DealResult)) {
            findView(headerView, R.id.iv_trade).setVisibility(View.VISIBLE);
            findView(headerView, R.id.ll_trade_name).setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvSignName, detail.DealResult);


        } else {

            findView(headerView, R.id.iv_trade).setVisibility(View.GONE);
            findView(headerView, R.id.ll_trade_name).setVisibility(View.GONE);

        }


        findView(headerView, R.id.ll_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The house link uses the house_id of the first WithSeeDetail entry, when there is
                // one, turned into a String.
                if (!AppUtils.isNotEmpty(detail.WithSeeDetail)) {
                    return;
                }
                AgentHouseDetail2Act.startLunch(getDetailActivity(), detail.WithSeeDetail.get(0).house_id + "");
            }
        });
        lookAdapter.setNewData(detail.WithSeeDetail);
        lookAdapter.setHouseName(detail.HouseName);
        lookAdapter.setDealResult(detail.DealResult);

        // With no entries the adapter shows the empty-state text, and setHeaderAndEmpty, enabled
        // in initData, keeps the header alongside it.
        if (!AppUtils.isNotEmpty(detail.WithSeeDetail)) {
            stateEmpty(lookAdapter, "无带看记录");
        }

        // Autoplay is started again on every bind, reloads included.
        banner.startAutoPlay();
    }

    /**
     * isMy decides the viewType sent to the server and is passed to the adapter through setMine.
     */
    public static void startLunch(Context context, int withSeeId, boolean isMy) {
        Intent intent = new Intent(context, BandLookDetailAct.class);
        intent.putExtra("withSeeId", withSeeId);
        intent.putExtra("isMy", isMy);
        context.startActivity(intent);
    }

    /**
     * Give the anonymous listeners the hosting activity so they can start other screens.
     */
    private Activity getBannerActivity() {
        return activity;
    }

    private Activity getDetailActivity() {
        return activity;
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_band_look_detail;
    }

    @Override
    public void initData() {

        setToolBar(toolBar, "带看详情");
        withSeeId = getIntent().getIntExtra("withSeeId", 0);
        isMy = getIntent().getBooleanExtra("isMy", false);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        lookAdapter = new BandDetailAdapter();
        viewMain.setAdapter(lookAdapter);
        // Inflated without a parent and attached as the adapter header. bindDetail fills it later,
        // so it has to exist before requestDetail runs.
        headerView = View.inflate(activity, R.layout.layout_band_head, null);
        lookAdapter.addHeaderView(headerView);
        lookAdapter.setHeaderAndEmpty(true);
        lookAdapter.setMine(isMy);
        if (isMy) {
            viewType = 1;
        }

        requestDetail();

        // The event's content is ignored; any BandLookBody simply reloads the detail with the same
        // id and viewType.
        disposables.add(RxBus.getInstance().toObservable(BandLookBody.class).subscribe(new Consumer<BandLookBody>() {
            @Override
            public void accept(@NonNull BandLookBody bandLookBody) throws Exception {
                requestDetail();
            }
        }));
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        // the banner only exists once the detail has loaded
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onStop();
    }
}
