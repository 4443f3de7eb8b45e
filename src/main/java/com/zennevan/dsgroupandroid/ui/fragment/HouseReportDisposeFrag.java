/*
 * Shows the processing records of one report as a list and colours a status label. initData reads
 * the report id from the arguments, builds the list and adapter, and subscribes to two RxBus event
 * types that each reload the records. It then calls updateViews for the first load, which fetches
 * on an IO thread and hands the list to the adapter on the main thread. All subscriptions share
 * one CompositeDisposable, which is cleared in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ReportRecord;
import com.zennevan.dsgroupandroid.model.body.ReportFlowBody;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.ReportRecordAdapter;
import app.base.RxBus;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HouseReportDisposeFrag extends RootFragment {
    @BindView(R.id.tv_report_status)
    public CornerTextView tvReportStatus;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public ReportRecordAdapter adapter;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays zero unless the arguments carry "reportId"; it is set before the adapter receives it
     * and before any request is made.
     */
    public int reportId;


    @Override
    public int getLayoutId() {
        return R.layout.frag_house_report_dispose;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void updateViews(boolean isRefresh) {
        // onNext replaces the whole list instead of appending. isRefresh is passed on to
        // BaseObserver.
        disposables.add(App.getAppComponent().getApiService().getReportRecords(reportId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ReportRecord>>(this, isRefresh) {
                    @Override
                    public void onNext(List<ReportRecord> list) {
                        adapter.setNewData(list);
                    }
                }));
    }

    /**
     * Text and border use one colour, chosen by exact string match. Any status that no branch
     * gives a colour, null included, keeps #F03A26; the first listed status, for example, turns
     * the label #349FFF.
     */
    public void setStatus(String status) {
        String color = "#F03A26";
        if (TextUtils.equals("初审中", status)) {
            color = "#349FFF";
        } else if (TextUtils.equals("看房中", status)) {
            color = "#11A098";
        } else if (TextUtils.equals("测量中", status)) {
            color = "#00A84B";
        } else if (TextUtils.equals("待上会", status)) {
            color = "#E3B31E";
        } else if (TextUtils.equals("谈判中", status)) {
            color = "#E88638";
        } else if (TextUtils.equals("已结案", status)) {
        }
        tvReportStatus.setTextColor(Color.parseColor(color));
        tvReportStatus.setBorderColor(Color.parseColor(color));
        tvReportStatus.setText(status);
    }

    @Override
    public void initData() {
        super.initData();
        // Drops subscriptions from an earlier initData call, so running it again does not stack
        // duplicate RxBus listeners.
        disposables.clear();
        if (getArguments() != null) {
            // The current field value is the fallback, so a missing key keeps whatever reportId
            // already held.
            reportId = getArguments().getInt("reportId",reportId);
        }
        disposables.add(RxBus.getInstance().toObservable(ReportFlowBody.class).subscribe(new Consumer<ReportFlowBody>() {
            @Override
            public void accept(ReportFlowBody body) throws Exception {
                updateViews(false);
            }
        }));
        disposables.add(RxBus.getInstance().toObservable(ReportIndeedBody.class).subscribe(new Consumer<ReportIndeedBody>() {
            @Override
            public void accept(ReportIndeedBody body) throws Exception {
                updateViews(false);
            }
        }));
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        // The adapter must exist before updateViews runs, because onNext writes into it.
        adapter = new ReportRecordAdapter();
        adapter.setReportId(reportId);
        viewMain.setAdapter(adapter);
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        // clear, unlike dispose, leaves the container usable for later additions.
        disposables.clear();
        super.onDestroy();
    }

}
