/*
 * Shows a paged list of recharge records, with the total amount and the record count above it.
 * initView sets up the list and its load-more listener and asks the presenter for page 1. The
 * presenter answers through showRechargeList for the first page and showMoreRechargeList for later
 * ones. Paging state (pageIndex, pageSize, totalRecords, totalPages) is inherited from the base
 * activity and shared by these methods.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import app.adapter.RechargeDetailAdapter;
import app.contract.RechargeContract;
import app.presenter.RechargeDetailPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import com.zennevan.dsgroupandroid.model.RechargeDetail;
import com.zennevan.emtandroid.base.RootActivity;

public class RechargeDetailAct extends RootActivity<RechargeDetailPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, RechargeContract.View2 {


    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    RechargeDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_recharge_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBar(toolBar, "");

        viewMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RechargeDetailAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
    }

    @Override
    public void updateViews(boolean showProgess) {
        // Resets to the first page so a refresh replaces the list rather than continuing it.
        pageIndex = 1;
        presenter.loadRechargeList(pageIndex, pageSize, showProgess);
    }

    @Override
    public void injectDependencies() {
        // The DI component has no entry for this screen; it builds its presenter itself.
        presenter = new RechargeDetailPresenter(App.getAppComponent().getApiRepository());

    }

    @Override
    public void showRechargeList(RechargeDetail data) {
        totalRecords = data.TotalRecord;
        // Ceiling division: 25 records at a pageSize of 10 give 3 pages, and 0 records give 0
        // pages.
        totalPages = (totalRecords + pageSize - 1) / pageSize;

        TextViewUtils.setMoneyText(tvTotalMoney, data.TotalAmount + "");
        // The count is enlarged after the four-character label.
        String s = "累计充值" + totalRecords + "次";
        tvTimes.setText(AppUtils.createAbsoluteSizeSpan(s, 4, String.valueOf(totalRecords).length() + 4, 40));
        // Replaces any earlier list, since this callback always carries the first page.
        adapter.setNewData(data.Detail);
        if (!AppUtils.isNotEmpty(data.Detail))
            stateEmpty(adapter, "没有充值明细");

    }

    @Override
    public void showMoreRechargeList(RechargeDetail data) {
        adapter.addData(data.Detail);
        adapter.loadMoreComplete();

    }

    @Override
    public void onLoadMoreRequested() {
        // A first page shorter than pageSize, or a page index past the last page, ends loading
        // with the end view hidden.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            // Otherwise loading stops once every record is shown. With 25 records, pages 2 and 3
            // are requested after 10 and 20 items, and loading ends at 25.
            if (adapter.getData().size() >= totalRecords) {//数据全部加载完毕
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                presenter.loadMoreRecharges(pageIndex, pageSize);
            }
        }
    }


    @Override
    public void stateError() {
        super.stateError();
        // Also marks the pending load-more as failed, so the footer stops waiting for data.
        adapter.loadMoreFail();
    }

}
