/*
 * Shows one house's detail and a list of similar houses, lets the user tick houses in that list,
 * and sends an apply request for the ticked ones. The house id, visit id and address come from the
 * launching Intent. Detail and similar-list requests start together in initData and fill separate
 * views. Every subscription goes into one CompositeDisposable that onDestroy disposes. A
 * successful apply opens a dialog whose confirm action posts an AgentLookListEvent and closes the
 * screen. The first label's visibility depends on login state and user type: showHouseDetail sets
 * it when the detail loads, and onResume sets it again from the stored houseLabels.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.HouseSimilar;
import com.zennevan.dsgroupandroid.model.body.SimilarBody;
import com.zennevan.dsgroupandroid.model.event.AgentLookListEvent;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.SimilarHouseAdapter2;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.ImageLoader2;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 申请相似房源
 */
public class ApplySimilarityHouseAct extends BaseActivity {
    /**
     * ButterKnife assigns these fields from the ids in the annotations, so they cannot be private.
     */
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_station)
    public TextView tvStation;
    @BindView(R.id.rv_similar_house)
    public RecyclerView rvSimilarHouse;
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.tv_unit_price)
    public TextView tvUnitPrice;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.ll_unit_price)
    public LinearLayout llUnitPrice;
    @BindView(R.id.ll_area)
    public LinearLayout llArea;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_label1)
    public CornerTextView tvLabel1;
    @BindView(R.id.tv_label2)
    public CornerTextView tvLabel2;
    @BindView(R.id.tv_type)
    public CornerTextView tvType;
    @BindView(R.id.tv_house_status)
    public CornerTextView tvHouseStatus;
    @BindView(R.id.ll_house_list)
    public LinearLayout llHouseList;
    private String houseId;
    /**
     * Stays 0 unless the Intent carries "visitId"; it is sent as VisitId in every apply body.
     */
    private int visitId;//带看房源id
    private String address;
    private SimilarHouseAdapter2 similarAdapter;
    /**
     * Holds the three request subscriptions and the button-click subscription so that one dispose
     * call in onDestroy stops all their callbacks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Copy of the labels from the latest loaded detail; until the detail arrives it is empty, so
     * onResume hides the first label.
     */
    public List<String> houseLabels = new ArrayList<>();
    @BindView(R.id.iv_pic)
    public ImageView ivPic;


    /**
     * Left empty: this screen takes its API service straight from App's component.
     */
    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_similarity_house;
    }

    /**
     * The extra keys written here must match the ones initData reads; renaming only one side makes
     * initData get null or 0.
     */
    public static void startLunch(Context context, String houseId, int visitId, String address) {
        Intent intent = new Intent(context, ApplySimilarityHouseAct.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("visitId", visitId);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "申请相似房源");
        houseId = getIntent().getStringExtra("houseId");
        address = getIntent().getStringExtra("address");
        // The default is the field's current value, 0, so a missing extra gives visitId 0.
        visitId = getIntent().getIntExtra("visitId", visitId);
        rvSimilarHouse.setLayoutManager(new FullyLinearLayoutManager(activity));
        similarAdapter = new SimilarHouseAdapter2();
        rvSimilarHouse.setAdapter(similarAdapter);
        // The two loads run side by side and touch different views, so the order in which their
        // responses arrive does not matter.
        loadHouseDetail();
        loadSimilarHouses();
        similarAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggleHouseChoice(adapter, view, position);
        });
        // throttleFirst passes a click and ignores clicks for the next 2 seconds; taps at 0 s, 1 s
        // and 2.5 s reach the handler at 0 s and 2.5 s only, so a double tap sends a single
        // request.
        disposables.add(RxView.clicks(btnApply).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no selected house ids the user gets a toast and no request is made.
                        if (!AppUtils.isNotEmpty(similarAdapter.getSelectedHouseIds())) {
                            ToastUtils.showShortToast("请选择房源");
                            return;
                        }
                        requestApply();
                    }
                }));
    }

    /**
     * Builds the body from the adapter's selected ids and the visit id read from the Intent; a
     * successful response opens the confirmation dialog with the returned AgentApply.
     */
    private void requestApply() {
        SimilarBody body = new SimilarBody();
        body.HouseIdList = similarAdapter.getSelectedHouseIds();
        body.VisitId = visitId;
        disposables.add(App.getAppComponent().getApiService()
                .applySimilarHouse(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentApply>(this, false) {
                    @Override
                    public void onNext(AgentApply agentApply) {
                        showApplyDialog(agentApply);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }));
    }

    /**
     * 加载房源详情
     */
    private void loadHouseDetail() {
        // Fetches the detail of the Intent's houseId; showHouseDetail renders the response.
        disposables.add(App.getAppComponent().getApiService()
                .getHouseDetail(houseId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseDetail>(this) {
                    @Override
                    public void onNext(HouseDetail houseDetail) {
                        showHouseDetail(houseDetail);
                    }
                }));
    }

    //加载相似列表
    private void loadSimilarHouses() {
        disposables.add(App.getAppComponent().getApiService()
                .getSimilarHouses(houseId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<HouseSimilar>>(this) {
                    @Override
                    public void onNext(List<HouseSimilar> houseSimilars) {
                        // The new list is set before the empty check so that an empty response
                        // also clears old rows before the empty-state view appears.
                        similarAdapter.setNewData(houseSimilars);
                        // An empty list disables and recolours the apply button, so nothing can be
                        // submitted; a non-empty list enables it again.
                        if (!AppUtils.isNotEmpty(houseSimilars)) {
                            stateEmpty(similarAdapter, "暂无相似房源");
                            btnApply.setBackgroundColor(activity.getResources().getColor(R.color.background));
                            btnApply.setEnabled(false);
                        } else {
                            btnApply.setBackgroundColor(activity.getResources().getColor(R.color.color_17AEF4));
                            btnApply.setEnabled(true);
                        }
                    }
                }));
    }

    private void toggleHouseChoice(BaseQuickAdapter adapter, View view, int position) {
        // Flips the clicked item's choose flag in place, then redraws only that row.
        this.similarAdapter.getData().get(position).choose = !this.similarAdapter.getData().get(position).choose;
        similarAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops pending responses from updating views of a destroyed
        // activity.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Runs when the user confirms the apply dialog: it dismisses the dialog if still shown,
     * notifies RxBus subscribers with an AgentLookListEvent, and then closes this screen.
     */
    private void onApplyDialogKnown(AppCompatDialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        RxBus.getInstance().post(new AgentLookListEvent());
        finish();
    }

    /**
     * Builds a fresh dialog on each success. The address shown is the one passed in the Intent,
     * not the one in the loaded detail, and the validity text comes from the response.
     */
    private void showApplyDialog(AgentApply agentApply) {
        final AppCompatDialog appointmentDialog = new AppCompatDialog(activity, R.style.dialog);
        final View dialogView = View.inflate(activity, R.layout.dialog_apply_similar, null);
        appointmentDialog.setContentView(dialogView);
        TextView tvAddress = findView(dialogView, R.id.tv_address);
        TextView tvTime = findView(dialogView, R.id.tv_time);
        TextView tvKnow = findView(dialogView, R.id.tv_know);
        LinearLayout llApplyHouse = findView(dialogView, R.id.ll_apply_house);
        TextViewUtils.setText(tvAddress, "地址：" + address);
        TextViewUtils.setText(tvTime, agentApply.PeriodOfValidity);
        // Clears the container so it holds only the rows added below, one inflated item per
        // selected name.
        llApplyHouse.removeAllViews();
        if (AppUtils.isNotEmpty(similarAdapter.getSelectedNames())) {
            for (String houseName : similarAdapter.getSelectedNames()) {
                View item = View.inflate(activity, R.layout.item_house_name, null);
                TextView tvHouseName = findView(item, R.id.tv_house_name);
                tvHouseName.setText(houseName);
                llApplyHouse.addView(item);
            }
        }
        tvKnow.setOnClickListener((v) -> {
            onApplyDialogKnown(appointmentDialog, v);
        });
        appointmentDialog.show();
    }


    @Override
    public void onResume() {
        // The first label is visible only when houseLabels is non-empty, user info exists with a
        // non-empty token, the user is logged in, and the user type is 1 or 4. Example: logged in,
        // type 4, token present gives VISIBLE; type 2 gives GONE.
        if (houseLabels != null && houseLabels.size() != 0) {
            if (App.getAppComponent().getUserManager().getUserInfo() == null || TextUtils.isEmpty(App.getAppComponent().getUserManager().getUserInfo().token)) {
                tvLabel1.setVisibility(View.GONE);
            } else {
                if (App.getAppComponent().getUserManager().isLogin()) {
                    if (App.getAppComponent().getUserManager().getUserType() != 1) {
                        if (App.getAppComponent().getUserManager().getUserType() != 4) {
                            tvLabel1.setVisibility(View.GONE);
                        } else {
                            tvLabel1.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvLabel1.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvLabel1.setVisibility(View.GONE);
                }
            }
        } else {
            tvLabel1.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void showHouseDetail(HouseDetail houseDetail) {
        if (!TextUtils.isEmpty(houseDetail.Pic)) {
            //只显示第一张图
            String firstPic = new ArrayList<>(Arrays.asList(houseDetail.Pic.split(","))).get(0);
            // The same no-picture drawable is passed for both placeholder arguments.
            ImageLoader2.loadUrlWithPlaceholder(activity, ivPic, firstPic, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        }
        TextViewUtils.setText(tvType, houseDetail.BuildingType);
        // Hides the type tag when BuildingType is empty, so no blank tag is drawn.
        if (TextUtils.isEmpty(houseDetail.BuildingType)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
        }
        // Falls back to Name when HouseName is empty.
        TextViewUtils.setText(tvName, TextUtils.isEmpty(houseDetail.HouseName) ? houseDetail.Name : houseDetail.HouseName);
        TextViewUtils.setText(tvHouseStatus, houseDetail.HouseStatus);
        // For RentType 281 the unit price is cut before its first "元" ("12元/月" becomes "12"), and
        // the unit price and area rows are shown. Any other type shows only the workstation count
        // and hides both rows.
        if (houseDetail.RentType == 281) {
            if (!TextUtils.isEmpty(houseDetail.UnitPrice) && houseDetail.UnitPrice.contains("元")) {
                TextViewUtils.setText(tvUnitPrice, houseDetail.UnitPrice.substring(0, houseDetail.UnitPrice.indexOf("元")));
            } else {
                TextViewUtils.setText(tvUnitPrice, houseDetail.UnitPrice);
            }
            TextViewUtils.setText(tvStation, "可容纳约" + houseDetail.WorkNum + "个工位");
            TextViewUtils.setText(tvArea, houseDetail.Area);
            llUnitPrice.setVisibility(View.VISIBLE);
            llArea.setVisibility(View.VISIBLE);
        } else {
            TextViewUtils.setText(tvStation, "工位 " + houseDetail.WorkNum + "个");
            llUnitPrice.setVisibility(View.GONE);
            llArea.setVisibility(View.GONE);
        }
        // Only results 0, 1 and 2 recolour the status tag and list background; any other result
        // keeps the colours already set.
        switch (AppUtils.parseHouseStatus(houseDetail.HouseStatus)) {
            case 0:
                tvHouseStatus.setTextColor(Color.parseColor("#08A028"));
                tvHouseStatus.setBorderColor(Color.parseColor("#08A028"));
                llHouseList.setBackgroundColor(activity.getResources().getColor(R.color.white));
                break;
            case 1:
                tvHouseStatus.setTextColor(Color.parseColor("#ff6c00"));
                tvHouseStatus.setBorderColor(Color.parseColor("#ff6c00"));
                llHouseList.setBackgroundColor(Color.parseColor("#ffebd7"));
                break;
            case 2:
                tvHouseStatus.setTextColor(Color.parseColor("#DF0202"));
                tvHouseStatus.setBorderColor(Color.parseColor("#DF0202"));
                llHouseList.setBackgroundColor(Color.parseColor("#e7e7e7"));
                break;
        }
        // Empty values, values containing '*' and other text that is not a plain number are shown
        // as received. A number goes through Double.valueOf and is formatted to two decimal
        // places.
        if (TextUtils.isEmpty(houseDetail.TotalPrice) || !houseDetail.TotalPrice.matches("-?\\d+(\\.\\d+)?")) {
            TextViewUtils.setText(tvTotalPrice, houseDetail.TotalPrice);
        } else {
            TextViewUtils.setText(tvTotalPrice, AppUtils.formatDecimalRounded(Double.valueOf(houseDetail.TotalPrice), 2, true));
        }
        TextViewUtils.setText(tvAddress, houseDetail.Address);
        // Cleared before copying so labels from an earlier load do not remain for onResume.
        houseLabels.clear();
        if (AppUtils.isNotEmpty(houseDetail.HouseLabels)) {
            houseLabels.addAll(houseDetail.HouseLabels);
        }
        // Two labels with status 0 show the second label always, and the first under the same
        // login, token and user-type rule as onResume.
        if (AppUtils.isNotEmpty(houseDetail.HouseLabels) && houseDetail.HouseLabels.size() == 2 && AppUtils.parseHouseStatus(houseDetail.HouseStatus) == 0) {
            TextViewUtils.setText(tvLabel1, houseDetail.HouseLabels.get(0));
            TextViewUtils.setText(tvLabel2, houseDetail.HouseLabels.get(1));
            if (App.getAppComponent().getUserManager().isLogin()) {
                if (App.getAppComponent().getUserManager().getUserType() != 1 && App.getAppComponent().getUserManager().getUserType() != 4) {
                    tvLabel1.setVisibility(View.GONE);
                } else if (App.getAppComponent().getUserManager().getUserInfo() == null || TextUtils.isEmpty(App.getAppComponent().getUserManager().getUserInfo().token)) {
                    tvLabel1.setVisibility(View.GONE);
                } else {
                    tvLabel1.setVisibility(View.VISIBLE);
                }
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.VISIBLE);
        } else if ((AppUtils.isNotEmpty(houseDetail.HouseLabels) && houseDetail.HouseLabels.size() == 1 && AppUtils.parseHouseStatus(houseDetail.HouseStatus) == 0)) {
            TextViewUtils.setText(tvLabel1, houseDetail.HouseLabels.get(0));
            if (App.getAppComponent().getUserManager().isLogin()) {
                if (App.getAppComponent().getUserManager().getUserType() != 1 && App.getAppComponent().getUserManager().getUserType() != 4) {
                    tvLabel1.setVisibility(View.GONE);
                } else if (App.getAppComponent().getUserManager().getUserInfo() == null || TextUtils.isEmpty(App.getAppComponent().getUserManager().getUserInfo().token)) {
                    tvLabel1.setVisibility(View.GONE);
                } else {
                    tvLabel1.setVisibility(View.VISIBLE);
                }
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            tvLabel2.setVisibility(View.GONE);
        } else {
            // Any other case, including a status other than 0, hides both labels.
            tvLabel1.setVisibility(View.GONE);
            tvLabel2.setVisibility(View.GONE);
        }
    }
}
