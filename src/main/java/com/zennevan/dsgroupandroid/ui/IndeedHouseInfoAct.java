/*
 * Shows one on-site property inspection report. initData reads the report id from the launching
 * Intent, starts the request, and sets up a two-column photo grid. The request's onNext passes the
 * decoded ReportIndeed to bindReportViews. That method fills the text rows, loads five single
 * pictures and the indoor picture list, and wires each tap to a full-screen viewer, with every
 * click lambda capturing the same report object. The pending request sits in a CompositeDisposable
 * that onDestroy disposes, so a response arriving after the screen closes is not delivered.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.ReportIndeed;
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.observer.BaseObserver;
import app.image.ImageLoader2;
import app.image.RxUtils;
import app.adapter.PicAdapter;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class IndeedHouseInfoAct extends BaseActivity {

    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_card_num)
    public TextView tvCardNum;
    @BindView(R.id.tv_floor)
    public TextView tvFloor;
    @BindView(R.id.tv_fitment)
    public TextView tvFitment;
    @BindView(R.id.tv_obstruct)
    public TextView tvObstruct;
    @BindView(R.id.tv_rent_precent)
    public TextView tvRentPrecent;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.tv_blueprint)
    public TextView tvBlueprint;
    @BindView(R.id.tv_conditioner)
    public TextView tvConditioner;
    @BindView(R.id.tv_noise)
    public TextView tvNoise;
    @BindView(R.id.tv_tenement)
    public TextView tvTenement;
    @BindView(R.id.tv_verified)
    public TextView tvVerified;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.iv_outer)
    public ImageView ivOuter;
    @BindView(R.id.iv_lobby)
    public ImageView ivLobby;
    @BindView(R.id.iv_lift)
    public ImageView ivLift;
    @BindView(R.id.iv_aisle)
    public ImageView ivAisle;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.iv_exterior)
    public ImageView ivExterior;

    /**
     * Not bound by ButterKnife: initData creates it, and bindReportViews fills it with the
     * report's IndoorPicture URLs.
     */
    public PicAdapter photoAdapter;
    @BindView(R.id.tv_fire_control)
    public TextView tvFireControl;
    @BindView(R.id.tv_toilet)
    public TextView tvToilet;
    @BindView(R.id.tv_tax)
    public TextView tvTax;
    /**
     * Set in initData from the "reportId" extra; with no extra it keeps its initial 0, because
     * that value is passed as the default.
     */
    private int reportId;

    /**
     * Holds the report request so onDestroy can cancel it together with anything else added later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_indeed_house_info;
    }

    private void loadReport() {
        // The Single goes through RxUtils' thread transformer and then its HTTP response handler
        // before reaching the observer. The returned Disposable is added to disposables so the
        // subscription is ended in onDestroy.
        disposables.add(App.getAppComponent().getApiService().getReportIndeed(reportId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ReportIndeed>(this, false) {
                    @Override
                    public void onNext(ReportIndeed reportIndeed) {
                        bindReportViews(reportIndeed);
                    }
                }));
    }

    /**
     * Opens the elevation picture full screen. The URL comes from the report captured when the
     * click listener was set, so it always matches the image currently shown.
     */
    private void previewElevation(ReportIndeed reportIndeed, View v) {
        BigImgAct.startBig(activity, reportIndeed.ElevationPicture);
    }

    private void previewHall(ReportIndeed reportIndeed, View v) {
        BigImgAct.startBig(activity, reportIndeed.HallPicture);
    }

    private void previewElevator(ReportIndeed reportIndeed, View v) {
        BigImgAct.startBig(activity, reportIndeed.ElevatorPicture);
    }

    private void previewAisle(ReportIndeed reportIndeed, View v) {
        BigImgAct.startBig(activity, reportIndeed.AislePicture);
    }

    private void previewOutdoor(ReportIndeed reportIndeed, View v) {
        BigImgAct.startBig(activity, reportIndeed.OutdoorPicture);
    }

    /**
     * Builds one ImageInfo per indoor URL with only bigImageUrl set, then opens the pager at the
     * tapped index. For example, three URLs and a tap on the second cell give three ImageInfo
     * entries and start position 1.
     */
    private void previewIndoor(ReportIndeed reportIndeed, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<ImageInfo> imageUrlList = new ArrayList<>();
        for (int i = 0; i < reportIndeed.IndoorPicture.size(); i++) {
            ImageInfo imageInfo=new ImageInfo();
            imageInfo.bigImageUrl = reportIndeed.IndoorPicture.get(i);
            imageUrlList.add(imageInfo);
        }
        ImagePagerAct.startImagePagerActivity(activity, imageUrlList, position);
    }

    /**
     * Fills every row from one report. Area, certificate count and tax rate get unit suffixes:
     * TaxRate 6 shows "6%", and PropertyOwnershipArea 120 shows "120㎡". All other fields are shown
     * as received.
     */
    private void bindReportViews(ReportIndeed reportIndeed) {
        TextViewUtils.setText(tvArea, reportIndeed.PropertyOwnershipArea + "㎡");
        TextViewUtils.setText(tvCardNum, reportIndeed.PropertyOwnershipNumber + "个");
        TextViewUtils.setText(tvFloor, reportIndeed.FloorNumber);
        TextViewUtils.setText(tvFitment, reportIndeed.FitmetInfo);
        TextViewUtils.setText(tvObstruct, reportIndeed.SeparateInfo);
        TextViewUtils.setText(tvRentPrecent, reportIndeed.OccupancyRate);
        TextViewUtils.setText(tvRegister, reportIndeed.WhetherRegister);
        TextViewUtils.setText(tvBlueprint, reportIndeed.WhetherOfferCad);
        TextViewUtils.setText(tvConditioner, reportIndeed.AirConditionType);
        TextViewUtils.setText(tvFireControl, reportIndeed.HydrantInfo);
        TextViewUtils.setText(tvToilet, reportIndeed.ToiletInfo);
        TextViewUtils.setText(tvTax, reportIndeed.TaxRate + "%");
        TextViewUtils.setText(tvNoise, reportIndeed.NoiseInfo);
        TextViewUtils.setText(tvVerified, reportIndeed.VerfiedReportInfo);
        TextViewUtils.setText(tvTenement, reportIndeed.PropertyManagementInfo);
        TextViewUtils.setText(tvRemark, reportIndeed.Remark);
        // Each picture is loaded and then given its click listener. A later response replaces both
        // the image and the listener, so the listener never points at an old report.
        ImageLoader2.loadUrl(activity, ivOuter, reportIndeed.ElevationPicture);
        ivOuter.setOnClickListener(v -> {
            previewElevation(reportIndeed, v);
        });
        ImageLoader2.loadUrl(activity, ivLobby, reportIndeed.HallPicture);
        ivLobby.setOnClickListener(v -> {
            previewHall(reportIndeed, v);
        });
        ImageLoader2.loadUrl(activity, ivLift, reportIndeed.ElevatorPicture);
        ivLift.setOnClickListener(v -> {
            previewElevator(reportIndeed, v);
        });
        ImageLoader2.loadUrl(activity, ivAisle, reportIndeed.AislePicture);
        ivAisle.setOnClickListener(v -> {
            previewAisle(reportIndeed, v);
        });
        ImageLoader2.loadUrl(activity, ivExterior, reportIndeed.OutdoorPicture);
        ivExterior.setOnClickListener(v -> {
            previewOutdoor(reportIndeed, v);
        });

        // setNewData replaces the grid contents. The item click position therefore indexes the
        // same IndoorPicture list that previewIndoor copies into the pager.
        photoAdapter.setNewData(reportIndeed.IndoorPicture);
        photoAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            previewIndoor(reportIndeed, baseQuickAdapter, view, i);
        });
    }


    /**
     * The extra key "reportId" must match the key read in initData, or the screen requests report
     * 0.
     */
    public static void startLunch(Context context, int reportId) {
        Intent intent = new Intent(context, IndeedHouseInfoAct.class);
        intent.putExtra("reportId", reportId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "实地看房信息");
        reportId = getIntent().getIntExtra("reportId", reportId);
        loadReport();

        // Two grid columns. Nested scrolling is turned off so the grid does not take part in
        // nested scrolling with its parent.
        rvPhoto.setLayoutManager(new FullyGridLayoutManager(activity, 2));
        rvPhoto.setNestedScrollingEnabled(false);
        photoAdapter = new PicAdapter();
        rvPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void initInject() {

    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests before the base class tears the activity down, so onNext
        // cannot touch views after destruction.
        disposables.dispose();
        super.onDestroy();
    }

}
