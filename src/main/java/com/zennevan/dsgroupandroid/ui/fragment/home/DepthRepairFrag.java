/*
 * Shows a paged list of repair records for one status, reloading from page 1 on creation and
 * whenever a RepairTicklingBody or DepthRepairBody event arrives on RxBus. updateViews restarts
 * paging and replaces the adapter's data. onLoadMoreRequested compares pageIndex, totalPages,
 * totalRecords and the loaded count to decide whether loadMoreRecords should fetch and append the
 * next page. Every request and bus subscription goes into one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.RepairList;
import com.zennevan.dsgroupandroid.model.RepairRecord;
import com.zennevan.dsgroupandroid.model.body.DepthRepairBody;
import com.zennevan.dsgroupandroid.model.body.RepairTicklingBody;
import com.zennevan.dsgroupandroid.ui.homeact.RepairManagerAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.RepairRecordAdapter;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class DepthRepairFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    public RepairRecordAdapter repairAdapter;
    private RepairManagerAct repairManagerAct;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Handle of the pending page request, kept so a refresh can cancel it; otherwise a late page
     * could be appended to freshly reset data.
     */
    private Disposable loadMoreDisposable;

    /**
     * Default status filter, replaced by the "status" argument when one is given; it is also the
     * only status for which the tab title is updated.
     */
    private int status = 218;

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_repair_record;
    }

    @Override
    public void initData() {
        super.initData();
        // With no arguments, or no "status" key, the default 218 stays.
        if (getArguments() != null) {
            status = getArguments().getInt("status", status);
        }

        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        repairAdapter = new RepairRecordAdapter();
        repairAdapter.detailFlag = true;
        viewMain.setAdapter(repairAdapter);
        repairAdapter.setOnLoadMoreListener(this, viewMain);
        // The first load runs before the bus subscriptions exist, so only later events cause
        // refreshes.
        updateViews(false);

        // Both event types only trigger a full refresh; their payloads are ignored.
        disposables.add(RxBus.getInstance().toObservable(RepairTicklingBody.class)
                .subscribe(new Consumer<RepairTicklingBody>() {
                    @Override
                    public void accept(RepairTicklingBody body) throws Exception {
                        updateViews(true);
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(DepthRepairBody.class)
                .subscribe(new Consumer<DepthRepairBody>() {
                    @Override
                    public void accept(DepthRepairBody repairBody) throws Exception {
                        updateViews(true);
                    }
                }));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves repairManagerAct null, which skips the tab-title update.
        if (activity instanceof RepairManagerAct) {
            repairManagerAct = (RepairManagerAct) activity;
        }
    }


    @Override
    public void onDestroy() {
        // Disposing cancels requests still in flight and stops bus events, so their callbacks no
        // longer touch views after the fragment is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean refresh) {
        // Every refresh starts again from page 1. CompositeDisposable.remove also disposes what it
        // removes, so a running load-more request is cancelled here.
        pageIndex = 1;
        if (loadMoreDisposable != null) {
            disposables.remove(loadMoreDisposable);
            loadMoreDisposable = null;
        }
        disposables.add(App.getAppComponent().apiService().getRepairList(pageIndex, pageSize, status)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<RepairList>(this, refresh) {
                    @Override
                    public void onNext(RepairList list) {
                        // totalPages holds the page total and totalRecords the record total.
                        // onLoadMoreRequested compares against both.
                        totalPages = list.TotalPage;
                        totalRecords = list.TotalRecord;

                        // Only the in-process list shows its total on the first tab
                        if (repairManagerAct != null
                                && status == 218) {
                            repairManagerAct.getSegTab().getTitleView(0).setText("处理中(" + totalRecords + ")");
                        }
                        showRecords(list.data);
                    }
                }));
    }

    private void loadMoreRecords() {
        // The handle is assigned inside add so updateViews can cancel it. pageIndex has already
        // been advanced by onLoadMoreRequested.
        disposables.add(loadMoreDisposable = App.getAppComponent().apiService().getRepairList(pageIndex, pageSize, status)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<RepairList>(this) {
                    @Override
                    public void onNext(RepairList list) {
                        repairAdapter.addData(list.data);
                        repairAdapter.loadMoreComplete();
                    }
                }));
    }

    private void showRecords(List<RepairRecord> list) {
        repairAdapter.setNewData(list);
        // A null or empty result still replaces the old rows before the empty message appears.
        if (!AppUtils.isNotEmpty(list)) {
            showEmptyMessage(repairAdapter, "还没有报修记录。");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Shows the end state with the footer hidden when pageIndex is past totalPages, or when
        // fewer than one page of rows is loaded. For example, with pageSize 10 and 7 rows, the
        // first page was short, so no further page exists.
        if (pageIndex > totalPages
                || repairAdapter.getData().size() < pageSize) {
            repairAdapter.loadMoreEnd(true);
            return;
        }

        // Example with totalRecords 25 and pageSize 10: at 10 rows pageIndex becomes 2, at 20 rows
        // it becomes 3, and at 25 rows 25 >= 25 shows the end view.
        if (repairAdapter.getData().size() >= totalRecords) {
            repairAdapter.loadMoreEnd();
        } else {
            pageIndex++;
            isLoadMore = true;
            loadMoreRecords();
        }
    }

    @Override
    public void stateError() {
        // Besides the base error handling, puts the load-more footer into its failed state.
        super.stateError();
        repairAdapter.loadMoreFail();
    }

}
