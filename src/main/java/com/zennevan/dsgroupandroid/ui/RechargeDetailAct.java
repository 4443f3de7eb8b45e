package com.zennevan.dsgroupandroid.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import app.adapter.RechargeDetailAdapter;
import com.zennevan.dsgroupandroid.contract.recharge.RechargeDetailView;
import com.zennevan.dsgroupandroid.presenter.RechargeDetailPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import com.zennevan.dsgroupandroid.model.RechargeDetail;
import com.zennevan.emtandroid.base.RootActivity;

public class RechargeDetailAct extends RootActivity<RechargeDetailPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, RechargeDetailView {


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
    protected void initView() {
        super.initView();
        setToolBar(toolBar, "");

        viewMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RechargeDetailAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        loadData(false);
    }

    @Override
    protected void loadData(boolean showProgess) {
        pageIndex = 1;
        presenter.getRechargeDetail(pageIndex, pageSize, showProgess);
    }

    @Override
    protected void initPresenter() {
        getActivityComponent().inject(this);

    }

    @Override
    public void showDetail(RechargeDetail data) {
        maxIndex = data.PageIndex;
        maxCount = data.TotalRecord;

        TextViewUtils.setMoneyText(tvTotalMoney, data.TotalAmount + "");
        String s = maxCount + "";
        tvTimes.setText(AppUtils.createAbsoluteSizeSpan(s, 4, String.valueOf(maxCount).length() + 4, 40));
        adapter.setNewData(data.Detail);
        if (!AppUtils.isNotEmpty(data.Detail))
            stateEmpty(adapter, "没有充值明细");

    }

    @Override
    public void showMoreDetail(RechargeDetail data) {
        adapter.addData(data.Detail);
        adapter.loadMoreComplete();

    }

    @Override
    public void onLoadMoreRequested() {
        if (pageIndex > maxIndex || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= maxCount) {//数据全部加载完毕
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                presenter.getMoreRechargeDetail(pageIndex, pageSize);
            }
        }
    }


    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

}
