/*
 * Lists houses for the showing assignment page by page, with a search box that reloads from the
 * first page on Enter or when the keyboard closes. startLunch passes a list of house ids; initData
 * reads that list and the user's token, sets up the adapter with load-more, loads the first page
 * through updateViews and wires the search triggers. updateViews resets pageIndex to 1, stores
 * totalPages and totalRecords, and replaces the list. onLoadMoreRequested then uses those totals
 * to decide whether to increment pageIndex and append the next page through loadHouses. pageIndex,
 * pageSize, totalPages, totalRecords and isLoadMore are inherited fields. An ApplyKnowEvent on the
 * RxBus closes the screen.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageHouseList;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;

import app.adapter.AgentHouseAdapter;
import app.util2.SoftKeyboardWatcher;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看分配 房源选择属于某个经纪人的房源列表
 */

public class AgentHouseChooseListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    /**
     * A single query object is mutated and reused for every request, so each request copies in the
     * current token, filter, page and ids first.
     */
    public HousingWithSeeManageHouseList houseQuery = new HousingWithSeeManageHouseList();
    /**
     * Replaced in initData by the intent extra, which is null when the activity is started without
     * it.
     */
    public List<String> houseIdList = new ArrayList<>();
    /**
     * Stays empty unless a user with a non-empty token is stored.
     */
    public String token = "";

    /**
     * null means no filter. It is set when a search runs and reset to null when the box is
     * emptied.
     */
    private String searchText;

    private AgentHouseAdapter adapter;

    private String searchHint;
    /**
     * -1 means nothing seen yet, 1 means the keyboard opened while the box had focus, and 0 means
     * it closed after that. Only a 1 to 0 change runs a search, so a close event without a
     * matching open does nothing.
     */
    private int keyboardState = -1;

    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Appends the next page. It sends houseIdList and searchText, like the first page.
     */
    private void loadHouses() {
        houseQuery.token = token;
        houseQuery.searchText = searchText;
        houseQuery.pageIndex = pageIndex;
        houseQuery.pageSize = pageSize;
        houseQuery.houses = houseIdList;
        disposables.add(App.getAppComponent().getHttpHelper()
                .getHouseList(houseQuery)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ChooseHouseBean>(this) {

                    @Override
                    public void onNext(@NonNull ChooseHouseBean houseList) {
                        // Appends rather than replaces, then re-arms the footer so the next scroll
                        // to the bottom can ask for another page.
                        adapter.addData(houseList.items);
                        adapter.loadMoreComplete();
                    }
                }));
    }


    /**
     * Only Enter is handled. The key-up half is consumed without acting, so one press searches
     * once. Other keys return false so typing still works. Both branches reload page 1; they
     * differ only in whether searchText is null or the typed text.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                searchText = null;
                updateViews(false);
                KeyboardUtils.hideSoftInput(etSearch);
                etSearch.clearFocus();
                return true;
            }
            searchText = etSearch.getText().toString();
            updateViews(false);
            KeyboardUtils.hideSoftInput(etSearch);
            etSearch.clearFocus();
            return true;
        }
        return false;
    }

    public static void startLunch(Context context, List<String> houseIdList) {
        Intent intent = new Intent(context, AgentHouseChooseListAct.class);
        // The cast requires callers to pass an ArrayList; any other List type throws here.
        intent.putStringArrayListExtra("houseIdList", (ArrayList<String>) houseIdList);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        super.initData();
        houseIdList = getIntent().getStringArrayListExtra("houseIdList");
        setToolBar(toolBar, "带看房源");

        // The token is taken only when a stored user exists and has a non-empty token.
        if (App.getAppComponent().getDataHelper().getUser() != null && !TextUtils.isEmpty(App.getAppComponent().getDataHelper().getUser().token)) {
            token = App.getAppComponent().getDataHelper().getUser().token;
        }

        adapter = new AgentHouseAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(adapter);
        // Load-more callbacks are tied to viewMain, which triggers onLoadMoreRequested near the
        // end of the list.
        adapter.setOnLoadMoreListener(this, viewMain);
        // Loads the first page, with no filter because searchText is still null.
        updateViews(false);
        etSearch.setOnKeyListener((view, keyCode, event) ->
                onSearchKey(view, keyCode, event)
        );
        keyboardState = -1;
        // Searches again once the keyboard is closed while the search box has focus
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                // Keyboard changes are ignored unless the search box has focus, so other inputs do
                // not trigger a search.
                if (etSearch.hasFocus()) {
                    if (visible) {
                        keyboardState = 1;
                    } else {
                        if (keyboardState == 1) {
                            keyboardState = 0;
                            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                                searchText = null;
                                updateViews(false);
                                KeyboardUtils.hideSoftInput(etSearch);
                                etSearch.clearFocus();
                                return;
                            }
                            searchText = etSearch.getText().toString();
                            updateViews(false);
                            KeyboardUtils.hideSoftInput(etSearch);
                            etSearch.clearFocus();
                        }
                    }
                }
            }
        });
        // Emptying the box clears the filter but does not reload; the list changes only on the
        // next Enter or keyboard close.
        disposables.add(RxTextView.textChanges(etSearch)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(@NonNull CharSequence charSequence) throws Exception {
                        if (TextUtils.isEmpty(charSequence)) {
                            searchText = null;
                        }
                    }
                }));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Receiving an ApplyKnowEvent anywhere in the app closes this screen.
        disposables.add(RxBus.getInstance().toObservable(ApplyKnowEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<ApplyKnowEvent>() {
                    @Override
                    public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                        finish();
                    }
                }));

    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // A first page shorter than pageSize, or a page past totalPages, ends loading and hides the
        // footer. With 25 records and pageSize 10, pages 1 to 3 load, then 30 is at or above 25
        // and loading ends.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                // pageIndex is raised before the request, so loadHouses sends the next page
                // number.
                pageIndex++;
                isLoadMore = true;
                loadHouses();
            }
        }
    }

    @Override
    public void onResume() {
        // Redraws rows on return to the screen. The check covers an adapter that has not been
        // created yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_house_choose_list;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Every new search or refresh starts again from page 1. setNewData replaces the list, and
        // the totals stored here are what onLoadMoreRequested checks.
        pageIndex = 1;
        houseQuery.token = token;
        houseQuery.searchText = searchText;
        houseQuery.pageIndex = pageIndex;
        houseQuery.pageSize = pageSize;
        houseQuery.houses = houseIdList;
        disposables.add(App.getAppComponent().getHttpHelper()
                .getHouseList(houseQuery)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ChooseHouseBean>(this, isRefresh) {

                    @Override
                    public void onNext(@NonNull ChooseHouseBean houseList) {
                        totalPages = houseList.totalPage;
                        totalRecords = houseList.totalRecord;
                        adapter.setNewData(houseList.items);
                    }
                }));
    }
}
