/*
 * Shows a paged, searchable list of rent contract records for a time filter passed in the launch
 * Intent. updateViews loads page 1 and replaces the adapter data. onLoadMoreRequested decides
 * whether more pages exist, and loadMoreHouses appends the next page. Both requests send the same
 * token, timeFilter and keyword, and they use the inherited pageIndex, pageSize, totalPages and
 * totalRecords. The search text is applied when Enter is pressed or when the soft keyboard closes
 * while the search box has focus. Every subscription, including an RxBus listener that closes the
 * screen on ApplyKnowEvent, goes into one CompositeDisposable that is disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.adapter.HouseSeeRentAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.SoftKeyboardWatcher;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageHouseList;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractBean;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class RentContractHouseListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    private HouseSeeRentAdapter adapter;
    public HousingWithSeeManageHouseList houseList = new HousingWithSeeManageHouseList();

    /**
     * Stays empty when there is no logged-in user or that user's token is empty.
     */
    public String token = "";
    public String timeFilter = "";
    /**
     * Starts as "" but becomes null once the search box is cleared; either value is passed
     * unchanged to the list request.
     */
    public String keyword = "";
    /**
     * -1 means no keyboard change seen yet, 1 means the keyboard was shown while the search box
     * had focus, and 0 means it closed after being shown. A search on close runs only on the
     * change from 1 to 0.
     */
    private int keyboardState = -1;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The time string becomes timeFilter in initData.
     */
    public static void startLunch(Context context, String time) {
        Intent intent = new Intent(context, RentContractHouseListAct.class);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra gives null when the screen is launched without a "time" extra, and that
        // null is sent with each request.
        timeFilter = getIntent().getStringExtra("time");
        setToolBar(toolBar, "成交记录列表");
        if (App.getAppComponent().preferencesHelper().getLoginUser() != null && !TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getLoginUser().token))
            token = App.getAppComponent().preferencesHelper().getLoginUser().token;
        adapter = new HouseSeeRentAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(adapter);
        // Registered before the first load, so reaching the end of the list can ask for page 2.
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);

        // Any ApplyKnowEvent posted on the RxBus closes this screen.
        disposables.add(RxBus.getDefault().toObservable(ApplyKnowEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<ApplyKnowEvent>() {
            @Override
            public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                finish();
            }
        }));

        etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        keyboardState = -1;
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int keyboardHeight) {
                // Only changes while the search box has focus count. Clearing focus after each
                // search stops later keyboard events from searching again.
                if (etSearch.hasFocus()) {
                    if (visible) {
                        keyboardState = 1;
                    } else {
                        if (keyboardState == 1) {
                            keyboardState = 0;
                            // An empty box searches with a null keyword, so the unfiltered list is
                            // reloaded.
                            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                                keyword = null;
                                updateViews(false);
                                KeyboardUtils.hideSoftInput(etSearch);
                                etSearch.clearFocus();
                                return;
                            }
                            keyword = etSearch.getText().toString();
                            updateViews(false);
                            KeyboardUtils.hideSoftInput(etSearch);
                            etSearch.clearFocus();
                        }
                    }
                }
            }
        });


        // Clearing the text resets keyword to null at once but does not reload; the list changes
        // at the next Enter or keyboard close.
        disposables.add(RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    keyword = null;
                }
            }
        }));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        // Example with pageSize 10: if the first load returned 7 items, size < pageSize ends
        // loading with the true flag. With totalRecords 25 and 20 items loaded, pageIndex goes
        // from 2 to 3 and page 3 is fetched. Once all 25 are present, loadMoreEnd() is called
        // without the flag.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            pageIndex++;
            isLoadMore = true;
            loadMoreHouses();
        }
    }

    @Override
    public void onResume() {
        if (adapter != null) {
            // Rebinds every row each time the screen resumes; adapter is null only if initData has
            // not run.
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void stateError() {
        super.stateError();
        // A failed request also marks the pending load-more as failed in the adapter.
        adapter.loadMoreFail();
    }


    private void loadMoreHouses() {
        disposables.add(App.getAppComponent().retrofitHelper().getRentContractHouseList(token, timeFilter, keyword, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HousingWithSeeRentContractBean>(this) {
                    @Override
                    public void onNext(@NonNull HousingWithSeeRentContractBean housingWithSeeRentContractBean) {
                        // Appends the new page; totalPages and totalRecords keep the values from
                        // the last page-1 load.
                        adapter.addData(housingWithSeeRentContractBean.items);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rent_contract_house_list;
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Every reload or new search returns to page 1 and replaces the data, so load-more starts
        // again from page 2.
        pageIndex = 1;
        disposables.add(App.getAppComponent().retrofitHelper().getRentContractHouseList(token, timeFilter, keyword, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HousingWithSeeRentContractBean>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull HousingWithSeeRentContractBean housingWithSeeRentContractBean) {
                        // Totals are refreshed on each page-1 load and read by
                        // onLoadMoreRequested.
                        totalPages = housingWithSeeRentContractBean.totalPage;
                        totalRecords = housingWithSeeRentContractBean.totalRecord;
                        adapter.setNewData(housingWithSeeRentContractBean.items);
                        adapter.notifyDataSetChanged();
                        // When isNotEmpty reports no items, the empty-state message is shown in
                        // the list.
                        if (!AppUtils.isNotEmpty(housingWithSeeRentContractBean.items)) {
                            stateEmpty(adapter, "更多房源，即将开放");
                        }
                    }
                }));
    }

    /**
     * Enter returns true for both key down and key up, so the EditText never receives it. Only
     * ACTION_DOWN runs the search, so one press searches once, and other keys return false and are
     * handled normally.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                keyword = null;
                updateViews(false);
                KeyboardUtils.hideSoftInput(etSearch);
                etSearch.clearFocus();
                return true;
            }
            keyword = etSearch.getText().toString();
            updateViews(false);
            KeyboardUtils.hideSoftInput(etSearch);
            etSearch.clearFocus();
            return true;
        }
        return false;
    }
}
