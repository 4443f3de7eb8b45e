/*
 * Lists transaction records fetched by getRechargeRecords in a vertical list. updateViews replaces
 * the whole list with each response and shows an empty state when none come back. Tapping an entry
 * whose OperateType is 1 opens BillDetailAct with its OperateTime as the opDate extra. The request
 * is disposed when the screen is destroyed.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.DealDetail;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.DealDetailAdapter;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

//交易明细
public class DealDetailAct extends RootActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    public DealDetailAdapter adapter;
    private Disposable disposable;
    @Override
    public int getLayoutId() {
        return R.layout.act_deal_detail;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "\u660e\u7ec6");
        adapter = new DealDetailAdapter();
        viewMain.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,false));
        viewMain.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Entries with any other OperateType do nothing when tapped.
            if (((DealDetail)adapter.getItem(position)).OperateType==1){
                startActivity(new Intent(activity, BillDetailAct.class)
                        .putExtra("opDate", ((DealDetail)adapter.getItem(position)).OperateTime));
            }
        });
        updateViews(false);

    }

    @Override
    public void onDestroy() {
        // Stops a pending request so its callback does not update the adapter after the screen is
        // gone.
        if (disposable!=null) disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        disposable=App.getAppComponent().apiService().getRechargeRecords()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<DealDetail>>(this,isRefresh) {
                    @Override
                    public void onNext(@NonNull List<DealDetail> dealDetails) {
                        // Replaces everything shown with this response; nothing is appended.
                        adapter.setNewData(dealDetails);
                        // An empty or null result shows the empty message in place of rows.
                        if (!AppUtils.isNotEmpty(dealDetails)) {
                            stateEmpty(adapter, "\u8fd8\u6ca1\u6709\u660e\u7ec6");
                        }
                    }
                });
    }
}
