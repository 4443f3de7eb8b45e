/*
 * Shows one measurement report fetched by id. initData reads the id from the launching intent,
 * starts the request, and sets up the grids and list that bindReport later fills. The response
 * goes through the anonymous observer in loadReport to applyReport and on to bindReport.
 * bindReport writes the text fields, hands the drawing URL lists and area rows to their adapters,
 * and rebuilds the measurer rows. Tapping a drawing opens a full-screen pager over all drawings of
 * that kind, starting at the tapped one; the pending request sits in a composite that onDestroy
 * clears.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.ReportMeasure;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.MeasureAreaAdapter;
import app.adapter.PicAdapter;
import app.adapter.VacantAdapter;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量详情
 */
public class HouseReportMeasureAct extends BaseActivity {

    @BindView(R.id.tv_house_type)
    public TextView tvHouseType;
    @BindView(R.id.tv_aisle)
    public TextView tvAisle;
    @BindView(R.id.tv_storey_height)
    public TextView tvStoreyHeight;
    @BindView(R.id.tv_suspended_type)
    public TextView tvSuspendedType;
    @BindView(R.id.tv_water)
    public TextView tvWater;
    @BindView(R.id.tv_lighting)
    public TextView tvLighting;
    @BindView(R.id.rv_house)
    public RecyclerView rvHouse;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.tv_have_card)
    public TextView tvHavaCard;
    @BindView(R.id.rv_measure_area)
    public RecyclerView rvMeasureArea;
    @BindView(R.id.rv_original)
    public RecyclerView rvOriginal;
    @BindView(R.id.rv_scheme)
    public RecyclerView rvScheme;
    @BindView(R.id.ll_measurers)
    public LinearLayout llMeasurers;
    /**
     * Report id read from the "reportId" extra; it stays 0 when the extra is missing, because the
     * field's initial value is passed as the default.
     */
    private int reportId;
    public VacantAdapter houseAdapter;
    public PicAdapter originalPaperAdapter, designPaperAdapter;
    public MeasureAreaAdapter measureAreaAdapter;
    /**
     * Holds the report request so onDestroy can dispose it; clearing it stops a late response from
     * writing into destroyed views.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public int getLayoutId() {
        return R.layout.act_house_measure;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "测量信息");
        // The key must match the one startLunch writes.
        reportId = getIntent().getIntExtra("reportId", reportId);
        // The request starts before the adapters below exist, and bindReport calls setNewData on
        // them, so the response must not be delivered until this method has returned.
        loadReport();
        // AppUtils.setupGrid is given 3 for the house grid and 2 for each of the two drawing
        // grids.
        AppUtils.setupGrid(rvHouse, 3);
        houseAdapter = new VacantAdapter();
        rvHouse.setAdapter(houseAdapter);
        AppUtils.setupGrid(rvOriginal, 2);
        AppUtils.setupGrid(rvScheme, 2);
        originalPaperAdapter = new PicAdapter();
        designPaperAdapter = new PicAdapter();
        rvOriginal.setAdapter(originalPaperAdapter);
        rvScheme.setAdapter(designPaperAdapter);
        rvMeasureArea.setLayoutManager(new LinearLayoutManager(activity));
        // Turned off so this list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        rvMeasureArea.setNestedScrollingEnabled(false);
        measureAreaAdapter = new MeasureAreaAdapter();
        // Inflated with a null root, so the header has no parent layout params of its own; the
        // adapter places it above the area rows.
        measureAreaAdapter.setHeaderView(View.inflate(activity, R.layout.head_measure_area, null));
        rvMeasureArea.setAdapter(measureAreaAdapter);
    }

    private void loadReport() {
        BaseObserver<ReportMeasure> disposable = App.getAppComponent()
                .getApiService().getReportMeasure(reportId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ReportMeasure>(this, false) {
                    @Override
                    public void onNext(ReportMeasure reportMeasure) {
                        applyReport(HouseReportMeasureAct.this, reportMeasure);
                    }
                });
        disposables.add(disposable);
    }


    /**
     * Wraps every URL of OriginalPaper in an ImageInfo as the big image and opens the pager at
     * position. The grid was filled from the same list, so the tapped index selects the matching
     * image: tapping the second of three drawings opens a three-image pager at index 1.
     */
    private void openOriginalPaper(ReportMeasure reportMeasure, BaseQuickAdapter adapter, View view, int position) {
        List<ImageInfo> imageList = new ArrayList<>();

        for (int i = 0; i < reportMeasure.OriginalPaper.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.bigImageUrl = reportMeasure.OriginalPaper.get(i);
            imageList.add(info);
        }
        ImagePagerAct.startImagePagerActivity(activity, imageList, position);

    }

    /**
     * Works like openOriginalPaper, but over DesignPaper, the list behind the scheme grid.
     */
    private void openDesignPaper(ReportMeasure reportMeasure, BaseQuickAdapter adapter, View view, int position) {

        List<ImageInfo> imageList = new ArrayList<>();
        for (int i = 0; i < reportMeasure.DesignPaper.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.bigImageUrl = reportMeasure.DesignPaper.get(i);
            imageList.add(info);
        }
        ImagePagerAct.startImagePagerActivity(activity, imageList, position);

    }

    /**
     * Called through applyReport once per response; each call replaces the adapters' data and
     * click listeners, so the listeners capture the latest report.
     */
    private void bindReport(ReportMeasure reportMeasure) {
        TextViewUtils.setText(tvHouseType, reportMeasure.HouseSharp);
        // Aisle width and storey height get the metre suffix appended, e.g. 2.5 becomes "2.5米".
        TextViewUtils.setText(tvAisle, reportMeasure.AisleWidth + "米");
        TextViewUtils.setText(tvStoreyHeight, reportMeasure.FloorHigh + "米");
        TextViewUtils.setText(tvSuspendedType, reportMeasure.CeilingType);
        TextViewUtils.setText(tvWater, reportMeasure.WaterSupply);
        TextViewUtils.setText(tvLighting, reportMeasure.LightingInfo);
        TextViewUtils.setText(tvHavaCard, reportMeasure.WhetherOfferCad);
        TextViewUtils.setText(tvRemark, reportMeasure.Remark);
        //图片
        originalPaperAdapter.setNewData(reportMeasure.OriginalPaper);
        designPaperAdapter.setNewData(reportMeasure.DesignPaper);
        measureAreaAdapter.setNewData(reportMeasure.MeasureArea);
        originalPaperAdapter.setOnItemClickListener((adapter, view, position) -> openOriginalPaper(reportMeasure, adapter, view, position));
        designPaperAdapter.setOnItemClickListener((adapter, view, position) -> openDesignPaper(reportMeasure, adapter, view, position));

        // Cleared first so that a repeated bind does not stack a second copy of the measurer rows.
        llMeasurers.removeAllViews();
        // An empty or missing measurer list leaves the container empty.
        if (AppUtils.isNotEmpty(reportMeasure.MeasureMeasurers)) {

            for (int i = 0; i < reportMeasure.MeasureMeasurers.size(); i++) {
                TextView textView = new TextView(activity);
                // Each row is the name plus the workload share, e.g. a measurer with Proportion 40
                // reads as the name followed by "  (40%工作量)".
                textView.setText(reportMeasure.MeasureMeasurers.get(i).MeasureName + "  (" + reportMeasure.MeasureMeasurers.get(i).Proportion + "%工作量)");
                textView.setTextColor(getResources().getColor(R.color.color_333333));
                // With no unit given, TextView.setTextSize takes scaled pixels, so 12 means 12sp.
                textView.setTextSize(12);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // 15dp is converted to pixels to space each row from the one above.
                params.topMargin = DensityUtils.dp2px(15);
                textView.setLayoutParams(params);

                llMeasurers.addView(textView);

            }

        }

        houseAdapter.setNewData(reportMeasure.VacantList);

    }

    /**
     * Opens this screen for the given report; the id travels as the "reportId" extra that initData
     * reads.
     */
    public static void startLunch(Context context, int reportId) {
        Intent intent = new Intent(context, HouseReportMeasureAct.class);
        intent.putExtra("reportId", reportId);
        context.startActivity(intent);
    }

    @Override
    public void initInject() {

    }

    @Override
    public void onDestroy() {
        // Disposed before the base teardown so that no response arrives after the activity is
        // gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Static entry that the observer in loadReport uses to reach the private bindReport.
     */
    public static void applyReport(HouseReportMeasureAct act, ReportMeasure model) {
        act.bindReport(model);
    }
}
