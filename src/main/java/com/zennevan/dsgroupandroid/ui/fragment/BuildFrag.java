/*
 * Shows a paged, searchable list of buildings in a RecyclerView and opens a detail screen when an
 * item is tapped. initEventAndData wires the adapter, the search box and the filter panel, then
 * asks the presenter for filter screens and the first page. The shared queryParams map gathers the
 * typed keyword and the committed filter JSON, and every query sends both. updateViews always
 * reloads page 1 and showBuilding replaces the list. onLoadMoreRequested uses the totals stored by
 * showBuilding to decide whether to fetch the next page, which showMoreBuilding appends.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Building;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchCondition3;
import com.zennevan.dsgroupandroid.ui.Build.BuildDetailAct;
import com.zennevan.dsgroupandroid.widget.CustomLoadMoreView;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment;

import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.adapter.BuildingAdapter3;
import app.contract.BuildingPicker;
import app.preferences.UserPrefs;
import app.presenter.BuildingSearchPresenter;
import app.core.sdk.util.AppUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BuildFrag extends RootFragment<BuildingSearchPresenter> implements BuildingPicker.View2, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Subscription to text changes in the search box, kept so onDestroyView can dispose it.
     */
    private Disposable searchSubscription;
    private boolean searchActive = false;
    private String city;
    private List<Building.BuildingBean> buildings = new ArrayList<>();
    /**
     * Query map shared by every request: "userInput" holds the trimmed keyword and
     * "searchCondition" holds the committed filters as JSON, and each key keeps its last value
     * until overwritten.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();
    public BuildingAdapter3 adapter;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;

    @Override
    public int getLayoutId() {
        return R.layout.frag_build;
    }

    @Override
    public void initInject() {
        // The DI component injects only the current BuildFrag; this copy builds the same presenter.
        presenter = new BuildingSearchPresenter(App.getAppComponent().getApiRepository());
    }

    @Override
    public void showFilterOptions(UserPrefs userPrefs) {

    }

    @Override
    public void showProvince(List<Province> provinceList) {

    }

    /**
     * The adapter must be attached to viewMain before loading starts, because
     * setOnLoadMoreListener needs the RecyclerView and showBuilding writes straight into the
     * adapter.
     */
    @Override
    public void initEventAndData() {
        super.initEventAndData();
        adapter = new BuildingAdapter3(buildings);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, viewMain);
        viewMain.setLayoutManager(new LinearLayoutManager(mContext));
        viewMain.setHasFixedSize(true);
        viewMain.setAdapter(adapter);

        city = "上海";
        presenter.loadScreens(city);
        // Loads page 1 with an empty queryParams map, so the first list comes back unfiltered.
        updateViews(false);

        searchLayout.getEtSearch().setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        // Clearing the box only resets searchActive; no request is sent until Enter is pressed or
        // filters are committed.
        searchSubscription = RxTextView.textChanges(searchLayout.getEtSearch()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    searchActive = false;
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        viewMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, whether it starts or ends, hides the soft keyboard.
                KeyboardUtils.hideKeyboard(viewMain);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        searchLayout.setShowOrHideListener(() -> {
            refreshAdapter();
        });
        // Committing filters stores them as JSON beside any keyword already in queryParams, so a
        // reload from page 1 applies both together.
        searchLayout.setComitListener(new SearchLayout.OnCommitListener() {
            @Override
            public void onCommit(List<SearchCondition3> list) {
                queryParams.put("searchCondition", ConditionUtils.toJson(list));
                updateViews(false);
            }
        });
        searchLayout.setShowCommission(false);
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initGridLayout(RecyclerView rvRenovate) {
        // Three-column vertical grid.
        rvRenovate.setLayoutManager(new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        rvRenovate.setHasFixedSize(true);
    }

    private void changeCity(String cityName) {
    }

    /**
     * @Description:  获得范围信息
     */
    private Integer[] parseIntRange(List<String> labels, int position, String unit) {
        Integer[] range = new Integer[2];
        if (position == 0) {
            range[0] = Integer.valueOf("0");
            String label = labels.get(position);
            label.lastIndexOf(unit);
            range[1] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
        } else {
            if (position == labels.size() - 1) {
                range[0] = Integer.valueOf((labels.get(position).substring(0, labels.get(position).lastIndexOf(unit))));
                range[1] = null;
            } else {
                String rangeText = labels.get(position).substring(0, labels.get(position).lastIndexOf(unit));
                String[] bounds = rangeText.split("-");
                range[0] = Integer.valueOf(bounds[0]);
                range[1] = Integer.valueOf(bounds[1]);
            }
        }
        return range;
    }

    /**
     * @Description:  获得范围信息
     */
    private Double[] parseDoubleRange(List<String> labels, int position, String unit) {
        Double[] range = new Double[2];
        if (position == 0) {
            range[0] = Double.valueOf("0");
            String label = labels.get(position);
            label.lastIndexOf(unit);
            range[1] = Double.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
        } else {
            if (position == labels.size() - 1) {
                range[0] = Double.valueOf((labels.get(position).substring(0, labels.get(position).lastIndexOf(unit))));
                range[1] = null;
            } else {
                String rangeText = labels.get(position).substring(0, labels.get(position).lastIndexOf(unit));
                String[] bounds = rangeText.split("-");
                range[0] = Double.valueOf(bounds[0]);
                range[1] = Double.valueOf(bounds[1]);
            }
        }
        return range;
    }

    @Override
    public void showBuilding(Building info) {
        // These totals are what onLoadMoreRequested compares against before fetching another page.
        totalPages = info.TotalPage;
        totalRecords = info.TotalRecord;
        // setNewData replaces the whole list, which is why this method handles only page-1
        // results.
        adapter.setNewData(info.Building);//更新列表
        if (!AppUtils.isNotEmpty(info.Building)) {
            showEmptyMessage(adapter, "更多房源，即将开放");
        }
    }

    @Override
    public void showMoreBuilding(Building info) {
        adapter.addData(info.Building);
        adapter.loadMoreComplete();
    }

    @Override
    public void showRenovationsAndTypes(List<String> renovations, List<String> types) {

    }

    @Override
    public void showScreen(List<Screen> results) {
        searchLayout.setDatas(results, "0");
    }

    @Override
    public void showAreas(List<String> areas) {

    }

    @Override
    public void showPrices(List<String> unitPrices, List<String> totalPrices) {

    }

    @Override
    public void stateError() {
        super.stateError();
        // Puts the load-more footer into its failed state so the user can trigger another attempt;
        // otherwise it would stay in its loading state after a failed request.
        adapter.loadMoreFail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter sends both a down and an up event; only ACTION_DOWN searches, but the up event
            // is still consumed so it does not reach the EditText.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            pageIndex = 1;
            // An empty or whitespace-only box clears the keyword to "" and reloads, while any
            // committed filters stay in queryParams.
            if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString().trim())) {
                searchActive = false;
                queryParams.put("userInput", "");
                updateViews(false);
                KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                return true;
            }
            queryParams.put("userInput", searchLayout.getEtSearch().getText().toString().trim());
            searchActive = true;
            KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
            // 执行搜索操作
            updateViews(false);
            return true;
        }
        // Keys other than Enter return false, so the EditText handles them as usual.
        return false;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from this.adapter, so the lambda's adapter parameter is unused; the
        // building id is turned into a String by appending "".
        Building.BuildingBean buildingBean = (Building.BuildingBean) this.adapter.getItem(position);
        BuildDetailAct.startLunch(mContext, buildingBean.Id + "");//进入楼盘详情
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Resets paging so that later load-more requests count from page 1 again.
        isLoadMore = false;
        pageIndex = 1;//刷新数据
        presenter.queryBuildingPage(1, pageSize, queryParams, isRefresh);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops when the current page is past the stored total, or when fewer than pageSize items
        // are loaded, since a short first page means there is nothing more; passing true hides the
        // footer. Example: with pageSize 10 and only 7 items loaded, loading ends here.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // Example: pageSize 10, totalPages 3, totalRecords 25 and 10 items loaded, so both checks
        // pass and page 2 is requested; once 25 items are loaded this branch ends loading and
        // shows the end footer.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
            return;
        }
        pageIndex++;//下一页
        isLoadMore = true;
        presenter.queryMoreBuilding(pageIndex, pageSize, queryParams);//正在加载更多

    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before the views are destroyed, so the text-change callback
        // does not outlive the search box.
        if (this.searchSubscription != null) {
            searchSubscription.dispose();
        }
        super.onDestroyView();
    }
}
