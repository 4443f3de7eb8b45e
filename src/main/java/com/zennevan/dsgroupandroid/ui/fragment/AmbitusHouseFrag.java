/*
 * Shows rental listings around a report's location, with a summary header and a paged list, and
 * lets the user change the search distance. initData stores the report id and a default distance
 * in the params map and loads page 1 through updateViews. updateViews fills both the header and
 * the list and records the page totals. onLoadMoreRequested appends later pages through
 * loadPeripheralRentList, and both requests read page, id and distance only from params. Tapping
 * the distance label fetches the distance options once and caches them. A dialog built from those
 * options stores the chosen distance and reloads from page 1.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AmbitusRentList;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import app.adapter.AmbitusRentAdapter;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.image.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import app.observer.BaseObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AmbitusHouseFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    public AmbitusRentAdapter adapter;
    /**
     * Header info from the latest first-page response, stored by bindTitleInfo.
     */
    public AmbitusRentList.AmbitusTitle titleInfo;

    /**
     * Taken from the reportId argument; it stays 0 when that argument is missing and is sent as
     * the id parameter.
     */
    private int reportId;

    @BindView(R.id.view_main) public RecyclerView viewMain;
    @BindView(R.id.tv_money) public TextView tvMoney;
    @BindView(R.id.tv_size) public TextView tvSize;
    @BindView(R.id.tv_build_price) public TextView tvBuildPrice;
    @BindView(R.id.tv_rent_price) public TextView tvRentPrice;
    @BindView(R.id.tv_build_num) public TextView tvBuildNum;
    @BindView(R.id.tv_select_ditance) public TextView tvSelectDitance;
    private MaterialDialog distanceDialog;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Parameters shared by every list request. distance, id and pageIndex all live here, so a new
     * distance or page takes effect only once it is put into this map.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Distance options, null until the first non-empty fetch. The click handler checks this to
     * decide between fetching the options and just showing the dialog.
     */
    private List<ConfigItem> configItems;

    /**
     * Next-page request. It takes the page only from params, so onLoadMoreRequested must store
     * pageIndex there first. The results are appended, and load-more is reopened.
     */
    private void loadPeripheralRentList(){
        compositeDisposable.add(App.getAppComponent().getApiService()
                .getPeripheralRentList(params)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<AmbitusRentList>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AmbitusRentList>(this) {
                    @Override
                    public void onNext(AmbitusRentList ambitusRentList) {
                        adapter.addData(ambitusRentList.PeripheralRentList);
                        adapter.loadMoreComplete();
                    }
                })
        );
    }

    /**
     * Loads the options for config table 160, caches them and opens the dialog. An empty result
     * caches nothing, so the next tap asks the server again.
     */
    private void fetchConfigItems(){
        compositeDisposable.add(
                App.getAppComponent().getApiService()
                        .getConfigItemsByTable(160)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.<List<ConfigItem>>handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<List<ConfigItem>>(this) {
                            @Override
                            public void onNext(List<ConfigItem> items) {
                                if(AppUtils.isNotEmpty(items)) {
                                    configItems = items;
                                    buildDistanceDialog();
                                }
                            }
                        })
        );
    }

    /**
     * Numbers become text through concatenation with an empty string. CompareResult colours tvSize
     * green for 低于 and red for 高于. Any other non-empty value keeps the previous colour, and an
     * empty value leaves tvSize untouched.
     */
    private void bindTitleInfo(AmbitusRentList.AmbitusTitle titleInfo){
        this.titleInfo = titleInfo;
        TextViewUtils.setText(tvBuildNum, titleInfo.TotalCount+"");
        TextViewUtils.setText(tvRentPrice, titleInfo.PriceAvg+"");
        TextViewUtils.setText(tvBuildPrice, titleInfo.BuildingName+"上报价格");
        if(!TextUtils.isEmpty(titleInfo.CompareResult)){
            if(TextUtils.equals(titleInfo.CompareResult, "低于"))
            {
                tvSize.setTextColor(getResources().getColor(R.color.green));
            }else if(TextUtils.equals(titleInfo.CompareResult, "高于"))
            {
                tvSize.setTextColor(getResources().getColor(R.color.red));
            }
            TextViewUtils.setText(tvSize, titleInfo.CompareResult);
        }

        // For example, a DifferenceValue of 12 shows 平均单价12元.
        TextViewUtils.setText(tvMoney, "平均单价"+ titleInfo.DifferenceValue +"元");
    }

    // Builds the distance choice dialog once and shows it if it is not already visible
    private void buildDistanceDialog(){
        // Labels are rebuilt on every call but are only used when the dialog is first built, so
        // the dialog always shows the first cached options.
        List<String> items = new ArrayList<>();
        for(ConfigItem item : configItems){
            items.add(item.Name + "米");
        }
        if(distanceDialog == null){
            // autoDismiss(false) keeps the dialog open after a tap, so the callback dismisses it
            // itself once the choice is stored and the reload has started.
            distanceDialog = new MaterialDialog.Builder(context)
                    .items(items)
                    .autoDismiss(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // which follows the label order, so tapping the third label stores
                            // configItems.get(2).Name as distance before the reload resets to page
                            // 1.
                            params.put("distance", configItems.get(which).Name);
                            updateViews(false);
                            dialog.dismiss();
                        }
                    })
                    .build();
            if(!distanceDialog.isShowing()) {
                distanceDialog.show();
            }
        }else {
            if(!distanceDialog.isShowing()) {
                distanceDialog.show();
            }
        }
    }

    @Override
    public void updateViews(final boolean isRefresh){
        pageIndex = 1;
        // The page is put into params because the request reads it only from the map; without
        // this, a reload after paging would ask for a deep page.
        params.put("pageIndex", pageIndex);
        compositeDisposable.add(
                App.getAppComponent().getApiService()
                        .getPeripheralRentList(params)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.<AmbitusRentList>handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<AmbitusRentList>(this, isRefresh) {
                            @Override
                            public void onNext(AmbitusRentList ambitusRentList) {

                                // Only first-page responses update the header and the totals;
                                // appended pages leave them as they are.
                                AmbitusHouseFrag.this.bindTitleInfo(ambitusRentList.TitleInfo);
                                totalPages = ambitusRentList.TotalPage;
                                totalRecords = ambitusRentList.TotalRecord;
                                adapter.setNewData(ambitusRentList.PeripheralRentList);
                            }
                        })
        );
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initData() {
        super.initData();
        if(getArguments() != null){
            // Falls back to the current reportId, which is 0 at first, when the key is absent.
            reportId = getArguments().getInt("reportId", reportId);
        }
        // Set before the first updateViews, so its request already carries distance 500 and the
        // report id.
        params.put("distance", 500);
        params.put("id", reportId);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        adapter = new AmbitusRentAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);

        // throttleFirst passes only the first tap in each 2-second window, so quick repeated taps
        // do not start several fetches or dialogs.
        compositeDisposable.add(RxView.clicks(tvSelectDitance)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(AppUtils.isNotEmpty(configItems)){
                            buildDistanceDialog();
                        }else {
                            fetchConfigItems();
                        }
                    }
                })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ambitus_house;
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with pageSize 10, totalPages 2 and totalRecords 15: at 10 items, pageIndex
        // becomes 2 and goes into params, then page 2 loads. At 15 items, 15 >= 15 ends paging. A
        // first page of fewer than 10 items ends at once.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                params.put("pageIndex", pageIndex);
                loadPeripheralRentList();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, keeps the composite usable, so subscriptions added for a
        // recreated view still run.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
