/*
 * Shows the user's brochure list as a paged, searchable RecyclerView that a host can switch into
 * an edit mode where brochures are selected. initData builds the list, sets the fixed query
 * parameters and loads page 1. The search box and two RxBus events all go through updateViews,
 * which resets paging and replaces the data. Scrolling to the end goes through onLoadMoreRequested
 * and loadBrochures, which append the next page. Both request paths share queryParams and the
 * inherited paging counters, and every subscription is held in one CompositeDisposable that
 * onDestroy releases.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BrochureList;
import com.zennevan.dsgroupandroid.model.body.AddBookBody;
import com.zennevan.dsgroupandroid.model.body.EditGroupBody;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.FloorBookAdapter;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 我的微楼书页面（编辑作品）
 *
 */
public class MyFloorBookFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    public FloorBookAdapter adapter;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Collects the request and event subscriptions so onDestroy can cancel all of them at once and
     * no callback reaches the adapter after the fragment is destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Query filters sent with every list request. updateViews and loadBrochures read this same
     * map, so a later page is fetched with the keyword that produced page 1.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.frag_my_floor_book;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        super.initData();
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 2);
        // The span count is 2 and every position returns span size 2, so each item fills the whole
        // row and the grid lays out as a single column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        viewMain.setLayoutManager(layoutManager);
        adapter = new FloorBookAdapter();
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, viewMain);
        viewMain.setAdapter(adapter);
        // Set before the first load so that every request, including later pages and searches,
        // carries it.
        queryParams.put("mark", 0);
        updateViews(false);
        etSearch.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));

        // When an EditGroupBody event arrives, edit mode is left, the selection map is emptied and
        // page 1 is reloaded, so no stale selections remain after the edit.
        disposables.add(RxBus.getDefault().toObservable(EditGroupBody.class)
                .subscribe(new Consumer<EditGroupBody>() {
                    @Override
                    public void accept(EditGroupBody body) throws Exception {
                        adapter.setEditMode(false);
                        adapter.getSelectedBrochures().clear();
                        updateViews(false);
                    }
                }));

        // An AddBookBody event only reloads page 1, keeping the current keyword and mode.
        disposables.add(RxBus.getDefault().toObservable(AddBookBody.class)
                .subscribe(new Consumer<AddBookBody>() {
                    @Override
                    public void accept(AddBookBody body) throws Exception {
                        updateViews(false);
                    }
                }));
    }

    /**
     * Handles the Enter key in the search box. The current text is stored under keyWords, and
     * empty text clears the filter. Page 1 is then reloaded and the keyboard is hidden. Returning
     * true consumes the key; other keys return false so the EditText handles them normally.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {//查询
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                queryParams.put("keyWords", "");
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            } else {
                queryParams.put("keyWords", etSearch.getText().toString());
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Resets paging so the next load-more continues from page 2 of this result rather than
        // from an earlier one.
        pageIndex = 1;
        disposables.add(App.getAppComponent().getApiService().getBrochureList(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BrochureList>(this, isRefresh) {
                    @Override
                    public void onNext(BrochureList brochureList) {
                        // totalPages and totalRecords are taken from the first page only;
                        // onLoadMoreRequested compares against them to decide when to stop.
                        totalPages = brochureList.TotalPage;
                        totalRecords = brochureList.TotalRecord;
                        adapter.setNewData(brochureList.BrochureList);
                        // When the returned list counts as empty, the adapter shows an empty-state
                        // message instead of a blank list.
                        if (!AppUtils.isNotEmpty(brochureList.BrochureList)) {
                            showEmptyMessage(adapter, "暂无微楼书");
                        }
                    }
                }));
    }

    /**
     * Guarded because the host may call this before initData has created the adapter.
     */
    public void setEditMode(boolean isEdit) {
        if (adapter != null)
            adapter.setEditMode(isEdit);
    }

    /**
     * 取消选中
     */
    public void unselectBrochure(int brochureId) {
        // Selected brochures are kept in the adapter's map keyed by brochure id. The entry's
        // isSelected flag is cleared before the entry is removed, then the whole list is redrawn
        // so the item shows as unselected.
        if (adapter.getSelectedBrochures().containsKey(brochureId)) {
            adapter.getSelectedBrochures().get(brochureId).isSelected = false;
            adapter.getSelectedBrochures().remove(Integer.valueOf(brochureId));
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        // Disposing before the parent teardown cancels pending requests and RxBus subscriptions.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops with the footer hidden when the page counter has passed the server's page count or
        // the first page already came back shorter than a page, meaning there is nothing more to
        // fetch.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // Example with a page size of 10 and totalRecords 25: after page 1 the size is 10, so
        // pageIndex becomes 2 and another page is fetched. After page 3 adds 5 items the size is
        // 25, which reaches totalRecords and ends loading with the end footer shown.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            // pageIndex is advanced before the request so loadBrochures fetches the next page with
            // the same queryParams.
            pageIndex++;
            isLoadMore = true;
            loadBrochures();
        }
    }

    /**
     * Fetches the page named by pageIndex and appends it, then tells the adapter the load-more
     * step finished so it can trigger again at the new end.
     */
    private void loadBrochures() {
        disposables.add(App.getAppComponent().getApiService().getBrochureList(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BrochureList>(this) {
                    @Override
                    public void onNext(BrochureList brochureList) {
                        adapter.addData(brochureList.BrochureList);
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void stateError() {
        super.stateError();
        // After the base error handling, the load-more footer is put in its failed state so it
        // stops showing loading.
        adapter.loadMoreFail();
    }


}
