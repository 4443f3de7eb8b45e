/*
 * Shows a paged, searchable list of houses for one building, loaded from the searchHouses API with
 * the building id and real-estate id taken from the launching intent. initData wires up the list,
 * search box, back button and commission toggle, then calls updateViews. updateViews always
 * restarts at page 1, replaces the adapter data and records the total page and record counts.
 * onLoadMoreRequested compares those totals with the rows already shown and, when more remain,
 * advances pageIndex so loadHouses appends the next page. searchKeyword is shared by both loaders,
 * and every subscription goes into one CompositeDisposable that onDestroy disposes.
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
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.AgentHouseListAdapter;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * des 楼盘房源列表
 */

public class AgentHouseListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    private String buildingId;
    private AgentHouseListAdapter houseAdapter;
    private String searchKeyword;
    private String realEstateId;
    @BindView(R.id.ll_commission)
    public LinearLayout llCommission;
    @BindView(R.id.iv_commission)
    public ImageView ivCommission;

    public CompositeDisposable disposables = new CompositeDisposable();
    private Disposable applyKnowDisposable;

    /**
     * Starts this screen. Both extra keys must stay identical to the ones initData reads back;
     * otherwise getStringExtra returns null and that null is passed on to searchHouses.
     */
    public static void startLunch(Context context, String buildingId, String realEstateId) {
        Intent intent = new Intent(context, AgentHouseListAct.class);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("realEstateId", realEstateId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_house_list;
    }

    @Override
    public void initData() {
        super.initData();
        // Both ids come only from the intent and stay fixed for the life of the screen. Every
        // request, first page or later, reuses them.
        buildingId = getIntent().getStringExtra("buildingId");
        realEstateId = getIntent().getStringExtra("realEstateId");
        houseAdapter = new AgentHouseListAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(houseAdapter);
        // Registers onLoadMoreRequested with the adapter, and that method decides whether another
        // page is fetched.
        houseAdapter.setOnLoadMoreListener(this, viewMain);
        // Initial load is page 1 with no keyword, because searchKeyword is still null at this
        // point.
        updateViews(false);


        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHouseItemClick(adapter, view, position);
        });
        // The keyword is committed only through onSearchKey when Enter is pressed. Typing alone
        // never sets searchKeyword.
        etSearch.setOnKeyListener((view, keyCode, keyEvent) -> onSearchKey(view, keyCode, keyEvent));
        // Clearing the search box drops the keyword for the next load
        disposables.add(RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull CharSequence charSequence) throws Exception {
                // Only an emptied box changes the keyword. After the text is cleared, the next
                // load, including a load-more, runs unfiltered even before Enter is pressed.
                if (TextUtils.isEmpty(charSequence)) {
                    searchKeyword = null;
                }
            }
        }));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Roles 1 and 4 are the only ones shown the commission icon, and its image mirrors the
        // user's current commission flag. onResume repeats this same check.
        if (App.getAppComponent().getUser().getRoleType() == 1 || App.getAppComponent().getUser().getRoleType() == 4) {
            ivCommission.setVisibility(View.VISIBLE);
            if (App.getAppComponent().getUser().isCommissionOpen()) {
                ivCommission.setImageResource(R.mipmap.open_commission);
            } else {
                ivCommission.setImageResource(R.mipmap.close_commission);
            }

        } else {
            ivCommission.setVisibility(View.GONE);
        }
        // Toggles commission display in four steps. The icon is swapped to the opposite image
        // first, the flag on the shared user object is then inverted, that object is posted on
        // RxBus for other subscribers, and the list is redrawn.
        llCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getAppComponent().getUser().isCommissionOpen()) {
                    ivCommission.setImageResource(R.mipmap.close_commission);
                } else {
                    ivCommission.setImageResource(R.mipmap.open_commission);
                }
                App.getAppComponent().getUser().setShowCommission(!App.getAppComponent().getUser().isCommissionOpen());
                RxBus.getInstance().post(App.getAppComponent().getUser());
                houseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Disposing the composite ends the pending API calls, the text watcher and the
        // ApplyKnowEvent subscription together, so none of their callbacks reaches the views after
        // the activity is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Worked case with pageSize 10, totalPages 3 and totalRecords 25: after page 1 the adapter
        // holds 10 rows, so pageIndex becomes 2 and the next page loads. Once the adapter holds 25
        // rows, the count check calls loadMoreEnd. If the first page returned fewer than pageSize
        // rows, say 7, the outer test fails and loadMoreEnd(true) is called instead.
        if (pageIndex <= totalPages && houseAdapter.getData().size() >= pageSize) {
            if (houseAdapter.getData().size() >= totalRecords) {
                houseAdapter.loadMoreEnd();
            } else {
                // pageIndex is advanced before the request, so loadHouses asks for the following
                // page.
                pageIndex++;
                isLoadMore = true;
                loadHouses();
            }
        } else {
            houseAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void updateViews(boolean isRefresh) {
        // A missing login or a blank token falls back to an empty string, and the request is still
        // sent.
        String token = "";
        if(App.getAppComponent().getUser().getLoginInfo()!=null){
            if(!TextUtils.isEmpty(App.getAppComponent().getUser().getLoginInfo().token)){
                token =  App.getAppComponent().getUser().getLoginInfo().token;
            }
        }
        // Each call restarts paging at page 1, so a new search or refresh replaces everything
        // loaded so far once setNewData runs.
        pageIndex=1;
        disposables.add(App.getAppComponent().getApiService().searchHouses(buildingId, realEstateId, searchKeyword,
                pageIndex, pageSize,token)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<BuildingDetail>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BuildingDetail>(this,isRefresh) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BuildingDetail buildingDetail) {
                        // The totals are stored only here, from the first page, and
                        // onLoadMoreRequested relies on them for every later page.
                        totalPages = buildingDetail.TotalPage;
                        totalRecords = buildingDetail.TotalRecord;
                        houseAdapter.setNewData(buildingDetail.Detail);

                    }
                }));

        // Any ApplyKnowEvent posted on RxBus closes this screen. Each call replaces the previous
        // subscription.
        if (applyKnowDisposable != null) {
            // CompositeDisposable.remove also disposes the removed subscription. Without this
            // step, each search would add another listener that calls finish().
            disposables.remove(applyKnowDisposable);
        }
        disposables.add(applyKnowDisposable = RxBus.getInstance().toObservable(ApplyKnowEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<ApplyKnowEvent>() {
                    @Override
                    public void accept(ApplyKnowEvent knowEventMessage) throws Exception {
                        finish();
                    }
                })

        );

    }


    /**
     * Fetches the page at the current pageIndex with the current keyword and appends it to the
     * list. It leaves totalPages and totalRecords untouched and calls loadMoreComplete so the
     * adapter can request the next page.
     */
    private void loadHouses() {
        String token = "";
        if(App.getAppComponent().getUser().getLoginInfo()!=null){
            if(!TextUtils.isEmpty(App.getAppComponent().getUser().getLoginInfo().token)){
                token =  App.getAppComponent().getUser().getLoginInfo().token;
            }
        }
        disposables.add(App.getAppComponent().getApiService().searchHouses(buildingId, realEstateId, searchKeyword,
                pageIndex, pageSize,token)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<BuildingDetail>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BuildingDetail>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BuildingDetail buildingDetail) {
                        houseAdapter.addData(buildingDetail.Detail);
                        houseAdapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void stateError() {
        super.stateError();
        // When an error state is reported, the load-more footer is put into its failed state
        // instead of being left loading.
        houseAdapter.loadMoreFail();
    }

    private void onHouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Either role branch opens AgentHouseDetail2Act with the tapped item's Id, turned into a
        // string by concatenating it with an empty string.
        if(App.getAppComponent().getUser().getRoleType()==1||App.getAppComponent().getUser().getRoleType()==4){
            AgentHouseDetail2Act.startLunch(activity, houseAdapter.getItem(position).Id + ""
            );
        }else {
            AgentHouseDetail2Act.startLunch(activity, houseAdapter.getItem(position).Id + ""
            );
        }

    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only Enter is handled here. Returning false for any other key lets normal typing
        // through.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // The non-down half of the Enter press is consumed without doing any work, so one
            // press runs exactly one search.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Enter on an empty box clears the keyword and reloads page 1 unfiltered.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                searchKeyword = null;
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
            // Otherwise the raw, untrimmed text becomes the keyword for this reload and for later
            // page requests.
            searchKeyword = etSearch.getText().toString();
            updateViews(false);
            KeyboardUtils.hideKeyboard(etSearch);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        // Visibility and icon are recomputed on every resume because the role and commission flag
        // live on the shared user object and may differ from when initData ran.
        if(App.getAppComponent().getUser().getRoleType()!=1&&App.getAppComponent().getUser().getRoleType()!=4){
            ivCommission.setVisibility(View.GONE);
        }else {
            ivCommission.setVisibility(View.VISIBLE);
            if (App.getAppComponent().getUser().isCommissionOpen()) {
                ivCommission.setImageResource(R.mipmap.open_commission);
            } else {
                ivCommission.setImageResource(R.mipmap.close_commission);
            }

        }
        // Redraws the rows so the list follows the current commission flag. The null check covers
        // a resume before the adapter has been created.
        if(houseAdapter!=null){
            houseAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
