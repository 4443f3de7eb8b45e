/*
 * Displays the user's repair records in a vertical list whose data comes from RepairPresenter2.
 * initData sets up the list and calls updateViews, which asks the presenter to load. The records
 * then arrive through showRepairRecords, the View2 callback.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RepairRecord;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.RepairRecordAdapter;
import app.contract.RepairRecordContract;
import app.presenter.RepairPresenter2;
import app.core.sdk.util.AppUtils;

import java.util.List;

public class RepairRecordFrag extends RootFragment<RepairPresenter2> implements RepairRecordContract.View2 {


    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    public RepairRecordAdapter adapter;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void updateViews(boolean isRefresh) {
        presenter.loadRepairRecords(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_repair_record;
    }

    @Override
    public void injectDependencies() {
        // Injects the presenter through the fragment component; updateViews relies on it being
        // set.
        getFragmentComponent().inject(this);
    }

    @Override
    public void showRepairRecords(List<RepairRecord> data) {
        adapter.setNewData(data);
        // An empty result shows a message in the list instead of leaving it blank.
        if (!AppUtils.isNotEmpty(data)) {
            showEmptyMessage(adapter, "还没有报修记录。");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        adapter = new RepairRecordAdapter();
        viewMain.setAdapter(adapter);
        updateViews(false);
    }
}
