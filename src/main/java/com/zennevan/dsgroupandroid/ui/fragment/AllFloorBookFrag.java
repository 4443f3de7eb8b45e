/*
 * Shows a two-column, paged list of brochures that can be filtered by a keyword from the search
 * box. initData builds the grid and adapter and loads the first page through updateViews.
 * updateViews also runs again on Enter in the search box and on two RxBus events; it always
 * restarts at page 1 and replaces the list. When the user scrolls to the end, onLoadMoreRequested
 * decides whether to fetch another page through loadNextPage, which appends. Both requests read
 * the same queryParams map. Edit mode and the selection map live in the adapter.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AllFloorBookFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    public FloorBookAdapter adapter;

    /**
     * Holds every request and every bus subscription, so onDestroy can cancel all of them in one
     * call.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Filters sent with every page request: mark is set once in initData and keyWords is set by
     * the search box. First-page and next-page requests share this map, so later pages always
     * match the current filter.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();

    /**
     * Fetches the page number that onLoadMoreRequested has already advanced and appends it, unlike
     * updateViews, which replaces the list. loadMoreComplete lets the adapter ask for another page
     * the next time the end is reached.
     */
    private void loadNextPage(){
        compositeDisposable.add(
                App.getAppComponent().getApiService()
                        .getBrochureList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.<BrochureList>handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<BrochureList>(this) {
                            @Override
                            public void onNext(BrochureList brochureList) {
                                adapter.addData(brochureList.BrochureList);
                                adapter.loadMoreComplete();
                            }
                        })
        );
    }

    /**
     * Only Enter is consumed. Its key-up half is swallowed without action, so one press searches
     * once. The key-down half stores the box text, reloads from page 1 and hides the keyboard; an
     * empty box stores an empty string, which clears an earlier keyword. Other keys return false
     * so the EditText still handles them.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_ENTER){
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if(TextUtils.isEmpty(etSearch.getText().toString())){
                queryParams.put("keyWords", "");
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
            queryParams.put("keyWords", etSearch.getText().toString());
            updateViews(false);
            KeyboardUtils.hideKeyboard(etSearch);
            return true;
        }
        return false;
    }

    @Override
    public void updateViews(final boolean isRefresh){
        // A reload always restarts paging, so a new search or event never continues from a deeper
        // page.
        pageIndex = 1;
        compositeDisposable.add(
                App.getAppComponent().getApiService()
                        .getBrochureList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.<BrochureList>handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<BrochureList>(this, isRefresh) {
                            @Override
                            public void onNext(BrochureList brochureList) {
                                // totalPages takes the page total and totalRecords the record total, and
                                // onLoadMoreRequested checks both.
                                totalPages = brochureList.TotalPage;
                                totalRecords = brochureList.TotalRecord;
                                // setNewData replaces instead of appending, which drops pages
                                // loaded under an earlier filter.
                                adapter.setNewData(brochureList.BrochureList);
                                // The empty-state text appears whenever AppUtils.isNotEmpty
                                // rejects the returned list.
                                if (!AppUtils.isNotEmpty(brochureList.BrochureList)) {
                                    AllFloorBookFrag.this.showEmptyMessage(adapter, "暂无微楼书");
                                }
                            }
                        })
        );
    }

    public void setEditMode(boolean isEdit){
        if(adapter != null){
            adapter.setEditMode(isEdit);
        }
    }

    /**
     * Clears the isSelected flag on the stored item before removing it from the selection map
     * keyed by id, then redraws. An id that is not in the map changes nothing. Unlike setEditMode,
     * this expects initData to have created the adapter already.
     */
    public void unselectBrochure(int brochureId){
        if(adapter.getSelectedBrochures().containsKey(brochureId)){
            adapter.getSelectedBrochures().get(brochureId)
                    .isSelected = false;
            adapter.getSelectedBrochures()
                    .remove(brochureId);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyGridLayoutManager(context, 2));
        adapter = new FloorBookAdapter();
        adapter.setOnLoadMoreListener(this, viewMain);
        viewMain.setAdapter(adapter);
        // mark is added before the first updateViews so that the initial request already carries
        // it.
        queryParams.put("mark", 1);
        updateViews(false);

        etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        // The isEdited argument opens the list in edit mode; without arguments, edit mode is left
        // as it is.
        if(getArguments() != null){
            adapter.setEditMode(getArguments().getBoolean("isEdited"));
        }

        // An edit-group event leaves edit mode, empties the selection map and reloads page 1 with
        // the current filter.
        compositeDisposable.add(
                RxBus.getInstance()
                        .toObservable(EditGroupBody.class)
                        .subscribe(new Consumer<EditGroupBody>() {
                            @Override
                            public void accept(EditGroupBody groupBody) throws Exception {
                                adapter.setEditMode(false);
                                adapter.getSelectedBrochures().clear();
                                updateViews(false);
                            }
                        })
        );

        // An added-book event reloads page 1 with the current filter.
        compositeDisposable.add(
                RxBus.getInstance()
                .toObservable(AddBookBody.class)
                .subscribe(new Consumer<AddBookBody>() {
                    @Override
                    public void accept(AddBookBody addBookBody) throws Exception {
                        updateViews(false);
                    }
                })
        );
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also marks the pending load-more as failed, so a failed next-page request does not leave
        // the footer waiting.
        adapter.loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my_floor_book;
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with pageSize 10, totalPages 3 and totalRecords 25: after page 1 there are 10
        // items, so pageIndex goes to 2 and the next page loads. At 20 items it goes to 3. At 25
        // items, 25 >= 25 ends paging. A first page shorter than pageSize ends at once.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadNextPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        // dispose, unlike clear, makes the composite cancel anything added later; that is
        // acceptable here because the fragment is being destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
