/*
 * Shows the bill line items for one date passed in by the launching Intent. initData sets the
 * toolbar, reads the "opDate" extra, attaches a vertical list backed by a BillDetailAdapter and
 * then starts the first load. updateViews asks the API service for that date's details, runs the
 * network work off the main thread, unwraps the HTTP response and hands the resulting list to the
 * adapter.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BillDetail;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.BillDetailAdapter;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class BillDetailAct extends RootActivity {


    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    /**
     * Date key read from the "opDate" extra; it is null if the launcher did not supply it, and it
     * is sent to getBillDetail as it stands.
     */
    private String opDate;
    private BillDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_bill_detail;
    }

    @Override
    public void initData() {
        super.initData();

        setToolBar(toolBar,"账单明细");
        opDate = getIntent().getStringExtra("opDate");
        viewMain.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new BillDetailAdapter();
        viewMain.setAdapter(adapter);
        // Must run after the adapter is attached, because onNext writes straight into adapter.
        updateViews(false);
    }

    @Override
    public void injectDependencies() {


    }

    @Override
    public void updateViews(boolean isRefresh) {
        App.getAppComponent().getApiService().getBillDetail(opDate).
                compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<BillDetail>>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull List<BillDetail> billDetails) {
                        // Hands the whole returned list to the adapter as its new data set.
                        adapter.setNewData(billDetails);
                    }
                });
    }

}
