/*
 * Shows the details of one repair record, identified by the operation id passed in the start
 * intent, and lets the user act on it. loadDetail fetches the record and bindDetail fills the
 * house, customer, operator, progress and picture views. bindDetail also shows the reminder button
 * only for one status and user type, and wires the banner and house-name clicks. A reminder tap
 * runs a request and opens RepairTicklingAct when that request completes. Any RepairTicklingBody
 * posted on RxBus reloads the record, so loadDetail and bindDetail can run many times. Every
 * subscription goes into one CompositeDisposable that is disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.RepairRecordDetail;
import com.zennevan.dsgroupandroid.model.body.RepairTicklingBody;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.sdk.util.AppUtils;
import app.core.sdk.util.BannerImageLoader;
import app.util2.TextViewUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RepairsDetailAct extends BaseActivity {
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_house_address)
    public TextView tvHouseAddress;
    @BindView(R.id.tv_customer)
    public TextView tvCustomer;
    @BindView(R.id.tv_customer_phone)
    public TextView tvCustomerPhone;
    @BindView(R.id.iv_service)
    public ImageView ivService;
    @BindView(R.id.tv_repair_info)
    public TextView tvRepairInfo;
    @BindView(R.id.ll_operational_people)
    public LinearLayout llOperationalPeople;
    @BindView(R.id.ll_progress)
    public LinearLayout llProgress;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.btn_tickling)
    public Button btnTickling;
    @BindView(R.id.tv_last)
    public TextView tvLast;
    /**
     * Record id sent to the detail request and passed on to the reminder screen; it is 0 if the
     * intent carries no extra.
     */
    private int operationId;
    /**
     * Holds the detail, reminder and bus subscriptions so that one dispose call in onDestroy ends
     * them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean isTenement;
    @BindView(R.id.iv_schedule)
    public ImageView ivSchedule;
    @BindView(R.id.tv_schedule)
    public TextView tvSchedule;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * The extra keys written here must match the keys initData reads back.
     */
    public static void startLunch(Context context, int operationId, boolean isTenement) {
        Intent intent = new Intent(context, RepairsDetailAct.class);
        intent.putExtra("operationId", operationId);
        intent.putExtra("isTenement", isTenement);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_repairs_detail;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "报修详情");
        operationId = getIntent().getIntExtra("operationId", 0);
        isTenement = getIntent().getBooleanExtra("isTenement", false);
        loadDetail();
        // Any RepairTicklingBody event on the bus triggers a fresh load, so the page refreshes
        // after a reminder is sent.
        disposables.add(RxBus.getInstance().toObservable(RepairTicklingBody.class)
                .subscribe(v -> {
                    onTicklingEvent(v);
                }));
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending requests and bus events from calling back
        // into this activity's views.
        disposables.dispose();
        super.onDestroy();
    }

    // 加载详情
    private void loadDetail() {
        // Fetches the record for operationId and hands it to bindDetail on success. It runs at
        // start and after each reminder event.
        disposables.add(App.getAppComponent().getRetrofitHelper().getRepairDetail(operationId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<RepairRecordDetail>(this, false) {
                    @Override
                    public void onNext(RepairRecordDetail detail) {
                        bindDetail(detail);
                    }
                }));
    }

    // 绑定
    private void bindDetail(RepairRecordDetail detail) {
        TextViewUtils.setText(tvHouseName, detail.HouseName);
        TextViewUtils.setText(tvHouseAddress, detail.Address);
        TextViewUtils.setText(tvRepairInfo, detail.RepairProblem);
        TextViewUtils.setText(tvLast, detail.LastTime);
        // The listener captures this detail object, so a tap uses the record from the latest bind.
        tvHouseName.setOnClickListener(v -> {
            openBuildingOrHouse(detail, v);
        });
        tvCustomerPhone.setText(detail.CustomerPhone);
        // The three trailing spaces separate the customer name from the phone shown in the next
        // view.
        TextViewUtils.setText(tvCustomer, detail.CustomerName + "   ");
        if (AppUtils.isNotEmpty(detail.Operations)) {
            // Clearing first keeps a reload from adding the operator rows a second time.
            llOperationalPeople.removeAllViews();
            for (int i = 0; i < detail.Operations.size(); i++) {
                RepairRecordDetail.OperationsBean operationsBean = detail.Operations.get(i);
                // Each operator gets one horizontal row with the name, then the phone, in 12sp
                // text and with 20px of bottom padding.
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setPadding(0, 0, 0, 20);
                TextView tvName = new TextView(activity);
                tvName.setText(operationsBean.Name + "   ");
                tvName.setTextColor(getResources().getColor(R.color.color_303133));
                tvName.setTextSize(12);
                tvName.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(tvName);
                TextView tvPhone = new TextView(activity);
                tvPhone.setText(operationsBean.Phone);
                tvPhone.setTextColor(Color.parseColor("#303133"));
                tvPhone.setTextSize(12);
                tvPhone.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(tvPhone);
                llOperationalPeople.addView(linearLayout);
            }
        }
        // Status 219 shows the finished icon with a green message. Every other status shows the
        // in-progress icon with an orange message.
        if (detail.DealStatus == 219) {
            TextViewUtils.setText(tvSchedule, "远航物业竭诚为您服务!");
            ivSchedule.setImageResource(R.mipmap.repairs_finish);
            tvSchedule.setTextColor(Color.parseColor("#2DB185"));
        } else {
            TextViewUtils.setText(tvSchedule, "已安排维修人员处理中，请耐心等待...");
            tvSchedule.setTextColor(Color.parseColor("#F1913D"));
            ivSchedule.setImageResource(R.mipmap.repairs_progress);
        }
        if (AppUtils.isNotEmpty(detail.RepairsDeals)) {
            llProgress.removeAllViews();
            for (int i = 0; i < detail.RepairsDeals.size(); i++) {
                RepairRecordDetail.RepairsDealsBean info = detail.RepairsDeals.get(i);
                // Each deal inflates one item_progress row. tv_info is hidden, and the whole line
                // is written into tv_time.
                View itemView = View.inflate(activity, R.layout.item_progress, null);
                TextView tvTime = findView(itemView, R.id.tv_time);
                TextView tvInfo = findView(itemView, R.id.tv_info);
                tvInfo.setVisibility(View.GONE);
                TextViewUtils.setText(tvTime, AppUtils.convertDateTimeWithSeconds(info.DealTime,"yyyy-MM-dd HH:mm"));
                // The line is the formatted deal time, then the content and the handler, each
                // joined by one space. For example, content "A" and handler "B" give "<time> A B",
                // and an empty part is left out.
                StringBuilder sb = new StringBuilder(AppUtils.convertDateTimeWithSeconds(info.DealTime,"yyyy-MM-dd HH:mm"));
                if (!TextUtils.isEmpty(info.DealContent)) {
                    sb.append(" " + info.DealContent);
                }
                if (!TextUtils.isEmpty(info.DealMan)) {
                    sb.append(" " +info.DealMan);
                }
                TextViewUtils.setText(tvTime, sb.toString());
                llProgress.addView(itemView);
            }
        }
        // The banner uses the repair's own pictures when there are any, and the house pictures
        // otherwise. The same list is later passed to the pager, so a banner position matches a
        // pager index.
        List<String> images = new ArrayList<>();
        if (AppUtils.isNotEmpty(detail.PicList)) {
            images.addAll(detail.PicList);
        } else {
            images.addAll(detail.HousePicList);
        }

        // The reminder button appears only when DealStatus is 218 and the stored user type is not
        // 2. In every other case it is hidden.
        if (detail.DealStatus==218&&App.getAppComponent().getPreferencesHelper().getUserType()!=2){
            btnTickling.setVisibility(View.VISIBLE);
        }else {
            btnTickling.setVisibility(View.GONE);
        }


        banner.setImages(images)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setOnBannerListener(position -> {
                    showImagePager(images, position);
                })
                .setImageLoader(new BannerImageLoader())
                .start();

        // Setting the listener on each bind replaces the one from the previous bind.
        btnTickling.setOnClickListener(v -> {
            onTicklingClick(v);
        });
    }

    /**
     * Opens the building detail when the record has a BuildingId, and the house detail with
     * HouseId otherwise. The id is passed as a string.
     */
    private void openBuildingOrHouse(RepairRecordDetail detail, View v) {
        if (detail.BuildingId != null) {
            if (App.getAppComponent().getPreferencesHelper().getUserType() == 2) {
                AgentBuildDetailAct.startLunch(activity, detail.BuildingId + "");
            } else {
                AgentBuildDetailAct.startLunch(activity, detail.BuildingId + "");
            }

        } else {
            if (App.getAppComponent().getPreferencesHelper().getUserType() == 2) {
                AgentHouseDetail2Act.startLunch(activity, detail.HouseId + "");
            } else {
                AgentHouseDetail2Act.startLunch(activity, detail.HouseId + "");
            }

        }
    }

    // 显示大图
    private void showImagePager(List<String> images, int position) {
        // Each URL is wrapped as the big image of an ImageInfo. The tapped position is passed on
        // so the pager opens on that picture.
        List<ImageInfo> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.bigImageUrl = images.get(i);
            list.add(info);
        }
        ImagePagerAct.startImagePagerActivity(banner.getContext(), list, position);
    }

    // 催单按钮事件
    private void onTicklingClick(View v) {
        requestTickling();
    }

    // 发送催单
    private void requestTickling() {
        // Runs the role request before the reminder screen can open. The Integer result is
        // ignored, and RepairTicklingAct opens from onComplete after the base completion handling.
        disposables.add(App.getAppComponent().getRetrofitHelper().getInteriorDealRole()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Integer>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // ApiException produces the error state and a message. Other errors go
                        // to the base handler.
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            RepairsDetailAct.this.stateError();
                            AppUtils.showOkDialog(activity, ex.errorMessage);
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RepairTicklingAct.startLunch(activity, operationId);
                    }

                    @Override
                    public void onNext(Integer count) {

                    }
                }));
    }

    /**
     * Reloads the record whenever a reminder event arrives.
     */
    private void onTicklingEvent(RepairTicklingBody event) throws Exception {
        loadDetail();
    }

    /**
     * Bound through the generated view binding, which routes clicks through a debouncing listener.
     */
    @OnClick(R.id.iv_service)
    public void onViewClicked() {
        AppUtils.showCallDialog(activity);
    }
}
