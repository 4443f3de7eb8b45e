/*
 * Lists the houses of one building page by page, with a keyword search and a commission toggle.
 * startLunch puts the building id in the intent, and initData reads it, sets up the adapter and
 * loads page 1 through updateViews. updateViews replaces the list and records the totals,
 * onLoadMoreRequested uses those totals to decide whether loadHouses should append the next page,
 * and pressing Enter in the search box reloads from page 1 with the typed keyword. The paging
 * counters and error state come from RootActivity, and every request is tracked in one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BuildingDetail;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.adapter.HouseDetailAdapter;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The adapter calls onLoadMoreRequested when the list scrolls to its end, after
 * setOnLoadMoreListener has been registered in initData.
 */
public class HouseListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Holds every request and the text-change subscription, so a single dispose in onDestroy
     * cancels all of them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * 楼盘id
     */
    private String buildingId;
    private HouseDetailAdapter adapter;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_commission)
    public ImageView ivCommission;
    @BindView(R.id.ll_commission)
    public LinearLayout llCommission;
    /**
     * 搜索关键字
     */
    private String keyword;

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_house_list;
    }

    /**
     * The extra key must match the one read in initData; without the extra, buildingId is null
     * when the request is built.
     */
    public static void startLunch(Context context, String buildingId) {
        Intent intent = new Intent(context, HouseListAct.class);
        intent.putExtra("buildingId", buildingId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        buildingId = getIntent().getStringExtra("buildingId");
        adapter = new HouseDetailAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(adapter);
        // Load-more is tied to viewMain, the RecyclerView that was just given this adapter.
        adapter.setOnLoadMoreListener(this, viewMain);

        // Loads page 1 as a first load rather than a pull-to-refresh.
        updateViews(false);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        etSearch.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));

        //监听EditText的变化，删减到空时清空搜索关键字
        disposables.add(RxTextView.textChanges(etSearch)
                .subscribe(new Consumer<CharSequence>() {
                    // RxTextView emits the current text as soon as it subscribes and then on every
                    // edit; only an empty value acts here, so typing new text changes nothing
                    // until Enter is pressed.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CharSequence charSequence) throws Exception {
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

        ivCommission.setVisibility(View.GONE);
        llCommission.setVisibility(View.GONE);

        // The icon shows the state being switched to: if commission is shown now, the close icon
        // is set and the flag then flips to hidden, which matches the icons onResume picks.
        llCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getAppComponent().preferencesHelper().isShowCommission()) {
                    ivCommission.setImageResource(R.mipmap.close_commission);
                } else {
                    ivCommission.setImageResource(R.mipmap.open_commission);
                }
                App.getAppComponent().preferencesHelper().setShowCommission(!App.getAppComponent().preferencesHelper().isShowCommission());
                // Posts the preferences helper on RxBus so other subscribers see the new flag,
                // then redraws this list so its rows follow it.
                RxBus.getInstance().post(App.getAppComponent().preferencesHelper());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches whatever page pageIndex names, so onLoadMoreRequested has to advance the index
     * before calling this.
     */
    private void loadHouses() {
        // An empty string is sent when no user is stored or the stored token is empty.
        String token = App.getAppComponent().preferencesHelper().getUser() == null || TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getUser().token) ? "" : App.getAppComponent().preferencesHelper().getUser().token;

        disposables.add(
                App.getAppComponent().retrofitHelper().searchHouses(buildingId, "", keyword, pageIndex, pageSize, token)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<BuildingDetail>(this) {
                            @Override
                            public void onNext(@NonNull BuildingDetail buildingDetail) {
                                // Appends to the current list. Unlike updateViews, this leaves
                                // totalPages and totalRecords unchanged.
                                adapter.addData(buildingDetail.Detail);
                                adapter.loadMoreComplete();
                            }
                        }));

    }

    /**
     * Reads the item through the field rather than the lambda's parameter, and turns the numeric
     * Id into a String by concatenation.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击查看房源详情
        AgentHouseDetail2Act.startLunch(activity, "" + this.adapter.getItem(position).Id);
    }

    /**
     * Returning true for both Enter down and up keeps the EditText from handling Enter itself, but
     * the search runs only on ACTION_DOWN, so one press starts one reload; any other key returns
     * false and is handled normally.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Empty text clears the filter, so Enter on an empty box reloads the whole building's
            // list from page 1.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                keyword = null;
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
            keyword = etSearch.getText().toString();
            updateViews(false);
            KeyboardUtils.hideKeyboard(etSearch);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            // Cancels outstanding requests so no callback touches the adapter after the activity
            // is destroyed.
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops for good when the last fetched page is already past totalPages, or when the list
        // holds less than one page; for example, with pageSize 10 and 7 items there is nothing
        // more to load, and true hides the end footer.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            // Once the loaded items reach the reported total, for example 20 of 20, loading ends
            // and the adapter's end footer stays visible.
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                // The index is advanced before the fetch and flagged as a load-more, so loadHouses
                // requests the next page.
                pageIndex++;
                isLoadMore = true;
                loadHouses();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only user types 1 and 4 get the commission toggle; its icon is set to match the stored
        // flag each time the screen resumes.
        if (App.getAppComponent().preferencesHelper().getUserType() == 1 || App.getAppComponent().preferencesHelper().getUserType() == 4) {
            ivCommission.setVisibility(View.VISIBLE);
            llCommission.setVisibility(View.VISIBLE);
            if (App.getAppComponent().preferencesHelper().isShowCommission()) {
                ivCommission.setImageResource(R.mipmap.open_commission);
            } else {
                ivCommission.setImageResource(R.mipmap.close_commission);
            }
        } else {
            ivCommission.setVisibility(View.GONE);
            llCommission.setVisibility(View.GONE);
        }

        // The null check covers a resume before initData has built the adapter; the redraw lets
        // rows pick up a commission flag changed elsewhere.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Marks the pending load-more as failed so the adapter's footer leaves the loading state;
        // this needs the adapter to exist already.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        String token = App.getAppComponent().preferencesHelper().getUser() == null || TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getUser().token) ? "" : App.getAppComponent().preferencesHelper().getUser().token;
        // Every call starts over from page 1, whether it comes from the first load or from a
        // search.
        pageIndex = 1;
        disposables.add(
                App.getAppComponent().retrofitHelper().searchHouses(buildingId, "", keyword, pageIndex, pageSize, token)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<BuildingDetail>(this, isRefresh) {
                            @Override
                            public void onNext(@NonNull BuildingDetail buildingDetail) {
                                // These totals are what onLoadMoreRequested compares against;
                                // setNewData replaces the whole list instead of appending to it.
                                totalPages = buildingDetail.TotalPage;
                                totalRecords = buildingDetail.TotalRecord;
                                adapter.setNewData(buildingDetail.Detail);
                            }
                        }));
    }
}
