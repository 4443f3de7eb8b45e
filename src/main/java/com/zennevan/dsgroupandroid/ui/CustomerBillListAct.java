/*
 * Shows a paged list of customers' owed bills that the user can filter by keyword and by an
 * overdue switch. updateViews restarts from page 1 and replaces the list, and onLoadMoreRequested
 * appends the next page through loadBills. Both send the shared searchParams, so a new keyword,
 * entered with Enter, or a switch change triggers a fresh first-page load. Every request is added
 * to disposables, which onDestroy clears. Tapping a row opens CustomerBillList2Act for that row's
 * HouseNameList.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CustomerOweBill;
import com.zennevan.dsgroupandroid.model.CustomerOweBillList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;
import com.jakewharton.rxbinding2.view.RxView;

import app.adapter.CustomerOweBillAdapter2;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CustomerBillListAct extends RootActivity
        implements BaseQuickAdapter.RequestLoadMoreListener {
    @Override
    public int getLayoutId() {
        return R.layout.act_customer_bill_list;
    }
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_overdue)
    public LinearLayout llOverdue;

    @BindView(R.id.switch_btn)
    public Switch switchBtn;
    private CustomerOweBillAdapter2 adapter;
    /**
     * Holds keyWords and, only while the switch is on, Overdue; first-page and later-page requests
     * both send it.
     */
    private ArrayMap<String, Object> searchParams = new ArrayMap<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keeps the latest page request so that updateViews can cancel it before reloading.
     */
    private Disposable loadMoreDisposable;
    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("\u5ba2\u6237\u8d26\u5355");
        RxView.clicks(rlBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        finish();
                    }
                });

        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new CustomerOweBillAdapter2(activity);
        viewMain.setAdapter(adapter);

        // Only Enter is handled. Its key-up event is consumed without action, so one press
        // triggers a single reload on key-down. Blank or whitespace-only text sends an empty
        // keyWords, which clears the search.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode==KeyEvent.KEYCODE_ENTER){
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    searchParams.put("keyWords","");
                    updateViews(false);
                    KeyboardUtils.hideKeyboard(etSearch);
                }else {
                    searchParams.put("keyWords",etSearch.getText().toString().trim());
                    updateViews(false);
                    KeyboardUtils.hideKeyboard(etSearch);
                }
                return true;
            }
            return false;
        });

        // The Overdue key is removed when the switch is off, not set to 0, so an unfiltered
        // request omits it entirely.
        switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                searchParams.put("Overdue",1);
            }else {
                if (searchParams.containsKey("Overdue")){
                    searchParams.remove("Overdue");
                }
            }
            updateViews(false);
        });

        // Registered before the first load, so the adapter can ask for page 2 once page 1 fills
        // the list.
        adapter.setOnLoadMoreListener(this,viewMain);
        updateViews(false);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter names the field, because the lambda's own first parameter is also
            // called adapter.
            CustomerBillList2Act.startLunch(activity,""+((CustomerOweBill) this.adapter.getItem(position)).HouseNameList);
        });
    }

    @Override
    public void onDestroy() {
        // Disposing every pending request keeps late responses from touching the adapter after the
        // screen is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // With pageSize 10, a first page of 7 rows gives 7 < 10, so paging ends and the footer is
        // hidden. With 25 records, pages 2 and 3 are fetched, and after the third the 25 >= 25
        // check stops paging while still showing the end view.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex += 1;
                isLoadMore = true;
                loadBills();
            }
        }
    }

    private void loadBills() {
            loadMoreDisposable = App.getAppComponent().apiService().getCustomerOweBills(pageIndex, pageSize, searchParams)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<CustomerOweBillList>(this) {
                        @Override
                        public void onNext(CustomerOweBillList customerOweBillList) {
                            // Appends the page. loadMoreComplete lets the adapter ask for the next
                            // one.
                            adapter.addData(customerOweBillList.List);
                            adapter.loadMoreComplete();
                        }
                    });
            disposables.add(loadMoreDisposable);
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Always restarts at page 1. totalPages and totalRecords are refreshed from this response and
        // then drive onLoadMoreRequested.
        if (loadMoreDisposable != null) {
            // CompositeDisposable.remove also disposes the request, so an older page cannot be
            // appended after the new first page.
            disposables.remove(loadMoreDisposable);
            loadMoreDisposable = null;
        }
        // A reload always restarts paging, even when it follows several load-more pages.
        pageIndex = 1;
            disposables.add(App.getAppComponent().apiService().getCustomerOweBills(pageIndex, pageSize, searchParams)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<CustomerOweBillList>(this, isRefresh) {
                        @Override
                        public void onNext(CustomerOweBillList customerOweBillList) {
                            totalPages = customerOweBillList.TotalPage;
                            totalRecords = customerOweBillList.TotalRecord;
                            adapter.setNewData(customerOweBillList.List);

                            // A null or empty first page shows the empty state in place of rows.
                            if (!AppUtils.isNotEmpty(customerOweBillList.List)) {
                                stateEmpty(adapter, "\u65e0\u8d26\u5355");
                            }
                        }
                    }));
    }

    @Override
    public void stateError() {
        super.stateError();
            // Marks the load-more footer as failed after the base error handling.
            adapter.loadMoreFail();
    }
}
