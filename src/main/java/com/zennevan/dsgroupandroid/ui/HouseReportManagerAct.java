/*
 * Shows house-report statistics: a total count and a list of per-type rows from
 * fetchReportStatics. The data reloads whenever a ReportFlowBody, ReportIndeedBody or ReportBody
 * is posted on RxBus, for example by HouseReportFlowAct after a submission. Tapping the total
 * opens ReportListAct with empty arguments. The toolbar add icon, which opens HouseReportedAct,
 * becomes visible only when getHouseReportRole returns true. All requests and bus subscriptions
 * share one CompositeDisposable that is cleared in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseReportStatics;
import com.zennevan.dsgroupandroid.model.body.ReportBody;
import com.zennevan.dsgroupandroid.model.body.ReportFlowBody;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ReportTypeAdapter;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HouseReportManagerAct extends RootActivity {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    /**
     * clear disposes every held subscription when the screen is destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ReportTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_house_report_manager;
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar,"上报管理", getResources().getDrawable(R.mipmap.add_repair));

        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new ReportTypeAdapter(new ArrayList<>());
        viewMain.setAdapter(adapter);

        // This is the first load of the statistics; later loads come only from the bus events
        // below.
        updateViews(false);
        // The add icon stays hidden until getHouseReportRole returns true.
        ivRight.setVisibility(View.GONE);

        // Reload the statistics whenever a report changes elsewhere
        disposables.add(RxBus.getInstance().toObservable(ReportFlowBody.class).subscribe(new Consumer<ReportFlowBody>() {
            @Override
            public void accept(ReportFlowBody reportFlowBody) throws Exception {
                updateViews(false);
            }
        }));

        // Each of the three event types triggers the same full reload, whatever the event carries.
        disposables.add(RxBus.getInstance().toObservable(ReportIndeedBody.class).subscribe(new Consumer<ReportIndeedBody>() {
            @Override
            public void accept(ReportIndeedBody reportIndeedBody) throws Exception {
                updateViews(false);
            }
        }));

        disposables.add(RxBus.getInstance().toObservable(ReportBody.class).subscribe(new Consumer<ReportBody>() {
            @Override
            public void accept(ReportBody reportBody) throws Exception {
                updateViews(false);
            }
        }));

        // Role check is made once per screen creation.
        updateRightButton();
    }

    @OnClick({R.id.tv_total_count})
    public void onViewClicked() {
        // Both filter arguments are passed as empty strings.
        ReportListAct.startLunch(activity,"","");
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }


    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        startActivity(new Intent(activity,HouseReportedAct.class));
    }

    /**
     * isRefresh is handed through to BaseObserver. Each call adds a new request, so several bus
     * events in a row each start their own fetch.
     */
    @Override
    public void updateViews(boolean isRefresh) {
        disposables.add(App.getAppComponent()
                .api()
                .fetchReportStatics()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseReportStatics>(this, isRefresh) {
                    @Override
                    public void onNext(HouseReportStatics houseReportStatics) {
                        // TextViewUtils.setText writes TotalCount into the clickable total view.
                        TextViewUtils.setText(tvTotalCount,houseReportStatics.TotalCount);

                        // An empty or null DataList clears the adapter's previous rows.
                        if (AppUtils.isNotEmpty(houseReportStatics.DataList)) {
                            // The rows are copied into a new list before being handed to the
                            // adapter.
                            ArrayList list = new ArrayList<>(houseReportStatics.DataList);
                            adapter.setNewData(list);
                        } else {
                            adapter.setNewData(new ArrayList<>());
                        }
                    }
                }));
    }

    private void updateRightButton() {
        disposables.add(App.getAppComponent()
                .api()
                .getHouseReportRole()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .retry(3)
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasReportRole) {
                        if (hasReportRole) {
                            ivRight.setVisibility(View.VISIBLE);
                        } else {
                            ivRight.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
