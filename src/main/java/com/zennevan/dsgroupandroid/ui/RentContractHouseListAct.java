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
import app.core.base.subscriber.CommonSubscriber;
import app.core.base.util.KeyboardUtil;
import app.core.base.util.RxUtil;
import app.core.main.adapter.RentContractHouseAdapter;
import app.util2.DsUtils;
import app.core.main.util.KeyboardVisibilityUtil;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageHouseList;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractBean;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import d.l.a.g.x0;

import g.a.t0.f_2;
import g.a.u0.b_2;
import g.a.x0.g_2;

public class RentContractHouseListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    private RentContractHouseAdapter adapter;
    public HousingWithSeeManageHouseList houseList = new HousingWithSeeManageHouseList();

    public String token = "";
    public String timeFilter = "";
    public String keyword = "";
    private int keyboardState = -1;
    public b_2 disposables = new b_2();

    public static void startLunch(Context context, String time) {
        Intent intent = new Intent(context, RentContractHouseListAct.class);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        timeFilter = getIntent().getStringExtra("time");
        setToolBar(toolBar, "成交记录列表");
        if (App.getAppComponent().preferencesHelper().getLoginUser() != null && !TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getLoginUser().token))
            token = App.getAppComponent().preferencesHelper().getLoginUser().token;
        adapter = new RentContractHouseAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);

        etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        keyboardState = -1;
        KeyboardVisibilityUtil.setListener(activity, new KeyboardVisibilityUtil.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible, int keyboardHeight) {
                if (etSearch.hasFocus()) {
                    if (visible) {
                        keyboardState = 1;
                    } else {
                        if (keyboardState == 1) {
                            keyboardState = 0;
                            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                                keyword = null;
                                updateViews(false);
                                KeyboardUtil.hideSoftInput(etSearch);
                            }
                            keyword = etSearch.getText().toString();
                            updateViews(false);
                            KeyboardUtil.hideSoftInput(etSearch);
                            etSearch.clearFocus();
                        }
                    }
                }
            }
        });


        disposables.b(x0.n(etSearch).subscribe(new g_2<CharSequence>() {
            @Override
            public void accept(@f_2 CharSequence charSequence) throws Exception {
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
            disposables.e();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        if (pageIndex > maxIndex || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else if (adapter.getData().size() >= maxCount) {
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
        adapter.loadMoreFail();
    }


    private void loadMoreHouses() {
        disposables.b(App.getAppComponent().retrofitHelper().getRentContractHouseList(token, timeFilter, keyword, pageIndex, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<HousingWithSeeRentContractBean>(this) {
                    @Override
                    public void onNext(@f_2 HousingWithSeeRentContractBean housingWithSeeRentContractBean) {
                        adapter.addData(housingWithSeeRentContractBean.items);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void initData2() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rent_contract_house_list;
    }

    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        disposables.b(App.getAppComponent().retrofitHelper().getRentContractHouseList(token, timeFilter, keyword, pageIndex, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<HousingWithSeeRentContractBean>(this, isRefresh) {
                    @Override
                    public void onNext(@f_2 HousingWithSeeRentContractBean housingWithSeeRentContractBean) {
                        maxIndex = housingWithSeeRentContractBean.totalPage;
                        maxCount = housingWithSeeRentContractBean.totalRecord;
                        adapter.setNewData(housingWithSeeRentContractBean.items);
                        adapter.notifyDataSetChanged();
                        if (!DsUtils.isNotEmpty(housingWithSeeRentContractBean.items)) {
                            stateEmpty(adapter, "更多房源，即将开放");
                        }
                    }
                }));

        disposables.b(RxBus.getDefault().toObservable(ApplyKnowEvent.class).compose(RxUtil.rxSchedulerHelper()).subscribe(new g_2<ApplyKnowEvent>() {
            @Override
            public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                finish();
            }
        }));
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                keyword = null;
                updateViews(false);
                KeyboardUtil.hideSoftInput(etSearch);
                etSearch.clearFocus();
                return true;
            }
            keyword = etSearch.getText().toString();
            updateViews(false);
            KeyboardUtil.hideSoftInput(etSearch);
            etSearch.clearFocus();
            return true;
        }
        return false;
    }
}
