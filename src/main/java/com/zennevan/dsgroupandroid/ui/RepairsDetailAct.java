/*
 * Shows one repair record and refreshes it whenever a tickling is submitted. initData reads
 * operationId from the intent, calls loadDetail, and subscribes to RepairTicklingBody events on
 * RxBus. Each event calls loadDetail again, so bindDetail can run many times over the same views.
 * Each fetched record goes through bindDetail into the header texts, operator rows, progress rows,
 * status line, banner and tickling button. Every request and the bus subscription share one
 * CompositeDisposable, which onDestroy disposes before the base teardown. The tickling button
 * first runs getInteriorDealRole and opens RepairTicklingAct for the same id from that request's
 * onComplete.
 */
package com.zennevan.dsgroupandroid.ui;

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
import com.zennevan.emtandroid.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.sdk.util.BannerImageLoader;
import app.util2.TextViewUtils;
import app.base.RxBus;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetailAct;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct;
import com.zennevan.dsgroupandroid.ui.Build.BuildDetailAct;
import com.zennevan.dsgroupandroid.ui.homeact.RepairTicklingAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;

/**
 * 维修详情
 */

public class RepairsDetailAct extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_house_address)
    public TextView tvHouseAddress;
    @BindView(R.id.tv_repair_info)
    public TextView tvRepairInfo;
    @BindView(R.id.iv_service)
    public ImageView ivService;

    @BindView(R.id.iv_schedule)
    public ImageView ivSchedule;
    @BindView(R.id.tv_schedule)
    public TextView tvSchedule;
    @BindView(R.id.tv_customer)
    public TextView tvCustomer;
    @BindView(R.id.tv_customer_phone)
    public TextView tvCustomerPhone;

    @BindView(R.id.tv_last)
    public TextView tvLast;
    @BindView(R.id.ll_operational_people)
    public LinearLayout llOperationalPeople;
    @BindView(R.id.ll_progress)
    public LinearLayout llProgress;
    @BindView(R.id.btn_tickling)
    public Button btnTickling;

    /**
     * Lets onDestroy cancel the detail request, the role check and the RxBus subscription
     * together. Once it is disposed, anything later added to it is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled from the intent extra and sent unchanged to getRepairDetail and to RepairTicklingAct.
     * It is 0 when the extra is missing, and 0 is still requested.
     */
    private int operationId;
    private boolean isTenement;

    public static void startLunch(Context context, int operationId, boolean isTenement) {
        Intent intent = new Intent(context, RepairsDetailAct.class);
        // These keys must match the ones initData reads back with getIntExtra and getBooleanExtra.
        intent.putExtra("operationId", operationId);
        intent.putExtra("isTenement", isTenement);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "报修详情");
        operationId = getIntent().getIntExtra("operationId", 0);
        isTenement = getIntent().getBooleanExtra("isTenement", false);
        loadDetail();

        // The subscription stays active until onDestroy disposes it, so a tickling submitted from
        // another screen reloads this one.
        disposables.add(RxBus.getDefault().toObservable(RepairTicklingBody.class)
                .subscribe(tickling -> reloadOnTickling(tickling)));
    }

    @Override
    public void onDestroy() {
        // Disposing before the base onDestroy stops pending callbacks from writing into views that
        // are being torn down.
        disposables.dispose();
        super.onDestroy();
    }

    private void loadDetail() {
        // The result goes to bindDetail. The false flag is passed to BaseObserver's two-argument
        // constructor, while submitTickling uses the one-argument form.
        disposables.add(App.getAppComponent().retrofitHelper()
                .getRepairDetail(operationId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<RepairRecordDetail>(this, false) {
                    @Override
                    public void onNext(RepairRecordDetail repairRecordDetail) {
                        bindDetail(repairRecordDetail);
                    }
                }));
    }

    /**
     * The integer from getInteriorDealRole is ignored. Navigation happens in onComplete rather
     * than onNext, and an ApiException ends the flow in onError instead.
     */
    private void submitTickling() {
        disposables.add(App.getAppComponent().retrofitHelper()
                .getInteriorDealRole()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Integer>(this) {
                    @Override
                    public void onNext(Integer messageCount) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // super.onComplete runs before the new screen starts, so the base
                        // observer's completion handling still happens.
                        RepairTicklingAct.startLunch(activity, operationId);
                    }

                    // Only ApiException gets a toast and stateError. Other errors are passed to
                    // super.onError.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // stateError is called on the activity rather than the observer, then
                            // the server's displayMessage is shown in an OK dialog.
                            RepairsDetailAct.this.stateError();
                            AppUtils.showOkDialog(activity, apiException.displayMessage);
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    // Any submitted tickling reloads the detail
    private void reloadOnTickling(RepairTicklingBody tickling) throws Exception {
        loadDetail();
    }

    /**
     * Runs again on every reload. The operator and progress containers are cleared before new rows
     * are added, but only when the new list has entries, so an empty list leaves the previous rows
     * visible.
     */
    private void bindDetail(final RepairRecordDetail recordDetail) {
        TextViewUtils.setText(tvHouseName, recordDetail.HouseName);
        TextViewUtils.setText(tvHouseAddress, recordDetail.Address);
        TextViewUtils.setText(tvRepairInfo, recordDetail.RepairProblem);
        TextViewUtils.setText(tvLast, recordDetail.LastTime);
        // The lambda captures this record, and rebinding replaces it with a listener that holds
        // the newer record.
        tvHouseName.setOnClickListener(view -> openHouseDetail(recordDetail, view));
        tvCustomerPhone.setText(recordDetail.CustomerPhone);
        // The trailing spaces pad the name. A null CustomerName becomes the text "null" followed
        // by the spaces, through string concatenation.
        TextViewUtils.setText(tvCustomer, recordDetail.CustomerName + "   ");


        if (AppUtils.isNotEmpty(recordDetail.Operations)) {
            llOperationalPeople.removeAllViews();
            for (int i = 0; i < recordDetail.Operations.size(); i++) {
                // Builds one horizontal row per operator, with a name view followed by a phone
                // view. setPadding takes pixels, so the 6 is a 6 px bottom gap between rows.
                LinearLayout linearLayout = new LinearLayout(this);

                RepairRecordDetail.OperationsBean operationsBean = recordDetail.Operations.get(i);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setPadding(0, 0, 0, 6);

                TextView nameView = new TextView(activity);
                nameView.setText(operationsBean.Name + "   ");
                nameView.setTextColor(getResources().getColor(R.color.color_303133));
                // The one-argument setTextSize uses sp units.
                nameView.setTextSize(12);
                nameView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(nameView);

                TextView phoneView = new TextView(activity);
                phoneView.setText(operationsBean.Phone);
                phoneView.setTextColor(Color.parseColor("#303133"));
                phoneView.setTextSize(12);
                phoneView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(phoneView);

                llOperationalPeople.addView(linearLayout);
            }
        }


        // Only status 219 gets the finished icon and green message. Every other value, including
        // 218, gets the in-progress icon and orange message.
        if (recordDetail.DealStatus == 219) {
            TextViewUtils.setText(tvSchedule, "示例公司竭诚为您服务!");
            ivSchedule.setImageResource(R.mipmap.repairs_finish);
            tvSchedule.setTextColor(Color.parseColor("#2DB185"));
        } else {
            TextViewUtils.setText(tvSchedule, "已安排维修人员处理中，请耐心等待...");
            tvSchedule.setTextColor(Color.parseColor("#F1913D"));
            ivSchedule.setImageResource(R.mipmap.repairs_progress);


        }

        if (AppUtils.isNotEmpty(recordDetail.RepairsDeals)) {
            llProgress.removeAllViews();
            // Each deal inflates item_progress and writes one line into tv_time while tv_info
            // stays hidden. The line is the time as yyyy-MM-dd HH:mm, then the content and the
            // handler name, each prefixed by a space only when non-empty, giving for example
            // "<time> <content> <man>".
            for (int i = 0; i < recordDetail.RepairsDeals.size(); i++) {
                RepairRecordDetail.RepairsDealsBean dealsBean = recordDetail.RepairsDeals.get(i);
                StringBuilder repairsDealsBuilder = new StringBuilder();
                repairsDealsBuilder.setLength(0);
                View view = View.inflate(activity, R.layout.item_progress, null);
                TextView tv_time = findView(view, R.id.tv_time);
                TextView tv_info = findView(view, R.id.tv_info);
                tv_info.setVisibility(View.GONE);
                TextViewUtils.setText(tv_time, AppUtils.convertDateTimeWithSeconds(dealsBean.DealTime, "yyyy-MM-dd HH:mm"));
                repairsDealsBuilder.append(AppUtils.convertDateTimeWithSeconds(dealsBean.DealTime, "yyyy-MM-dd HH:mm"));

                if (!TextUtils.isEmpty(dealsBean.DealContent))
                    repairsDealsBuilder.append(" " + dealsBean.DealContent);
                if (!TextUtils.isEmpty(dealsBean.DealMan))
                    repairsDealsBuilder.append(" " + dealsBean.DealMan);

                TextViewUtils.setText(tv_time, repairsDealsBuilder.toString());
                llProgress.addView(view);
            }
        }

        // The list is final because the banner click lambda captures it. PicList wins when it has
        // entries; otherwise HousePicList is added without a check, so it must be non-null in that
        // case.
        final List<String> images = new ArrayList<>();
        if (AppUtils.isNotEmpty(recordDetail.PicList)) {
            images.addAll(recordDetail.PicList);
        } else {
            images.addAll(recordDetail.HousePicList);
        }

        //判断是否可以已被督促
        if (recordDetail.DealStatus == 218 && App.getAppComponent().preferencesHelper().getUserType() != 2) {
            // The button is visible only when the status is 218 and the stored user type is not 2;
            // every other combination hides it.
            btnTickling.setVisibility(View.VISIBLE);
        } else {
            btnTickling.setVisibility(View.GONE);
        }

        // The banner restarts with the current list on every bind. A tap passes the same list and
        // the tapped index to showImagePager.
        banner.setImages(images)
                .setBannerAnimation(AccordionTransformer.class)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setOnBannerListener(position -> showImagePager(images, position))
                .setImageLoader(new BannerImageLoader())
                .start();

        // Setting the listener on each bind replaces the previous one rather than adding another.
        btnTickling.setOnClickListener(view -> onTicklingClick(view));

    }

    /**
     * A non-null BuildingId opens a building screen; otherwise a house screen opens by HouseId.
     * User type 2 gets BuildDetailAct or HouseDetailAct, and every other type gets the agent
     * screens. Ids are passed as strings.
     */
    private void openHouseDetail(RepairRecordDetail recordDetail, View view) {

        if (recordDetail.BuildingId != null) {
            if (App.getAppComponent().preferencesHelper().getUserType() == 2) {
                BuildDetailAct.startLunch(activity, recordDetail.BuildingId + "");
            } else {
                AgentBuildDetailAct.startLunch(activity, recordDetail.BuildingId + "");
            }
        } else {
            if (App.getAppComponent().preferencesHelper().getUserType() == 2) {
                HouseDetailAct.startLunch(activity, recordDetail.HouseId + "");
            } else {
                AgentHouseDetailAct.startLunch(activity, recordDetail.HouseId + "");
            }
        }

    }

    /**
     * Wraps each URL in an ImageInfo with only bigImageUrl set, casting each raw list element to
     * String, and opens the pager at the tapped position.
     */
    private void showImagePager(List images, int position) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.bigImageUrl = (String) images.get(i);
            imageInfoList.add(imageInfo);
        }
        ImagePagerAct.startImagePagerActivity(banner.getContext(), imageInfoList, position);
    }

    private void onTicklingClick(View view) {
        submitTickling();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_repairs_detail;
    }


    /**
     * Reached through the binding class's debounced listener and opens the call dialog.
     */
    @OnClick(R.id.iv_service)
    public void onViewClicked() {
        AppUtils.showCallDialog(activity);
    }
}
