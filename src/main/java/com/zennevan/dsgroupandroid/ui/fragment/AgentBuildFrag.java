/*
 * Shows a paged list of buildings in a RecyclerView, with a search field and a filter panel that
 * both feed one shared query map. initView wires the adapter, scroll and click listeners, then
 * asks the presenter for filter screens and page 1. Pressing Enter writes "userInput" into
 * queryParams, a filter submit writes "searchCondition", and each reloads page 1 through
 * updateViews. The presenter answers through the View2 callbacks: showBuilding replaces the list
 * and stores the totals, and showMoreBuilding appends a page. onLoadMoreRequested reads pageIndex,
 * totalPages and totalRecords to decide whether to fetch the next page or end loading.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.adapter.BuildingAdapter5;
import app.contract.BuildingPicker;
import app.preferences.UserPrefs;
import app.presenter.BuildingSearchPresenter;
import app.core.sdk.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Building;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct;
import com.zennevan.dsgroupandroid.widget.CustomLoadMoreView;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：代理楼盘页
 *
 */
public class AgentBuildFrag extends RootFragment<BuildingSearchPresenter> implements BuildingPicker.View2, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned by AgentBuildFrag_ViewBinding when the layout is bound, so it is null before
     * binding and after unbind.
     */
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    /**
     * Created in initView over the buildings list; showBuilding later swaps its contents with
     * setNewData.
     */
    public BuildingAdapter5 adapter;

    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;
    /**
     * Set true when Enter submits non-empty text, and false when the text-change stream reports an
     * empty field.
     */
    private boolean searchActive = false;
    private List<Building.BuildingBean> buildings = new ArrayList<>();
    /**
     * Sent with both first-page and load-more requests; keys persist between searches, so a new
     * filter keeps the last typed text and a new search keeps the last filter.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();
    private String city;

    /**
     * Held so onDestroyView can dispose the text-change stream.
     */
    private Disposable searchSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.frag_build;
    }

    @Override
    public void initView() {
        super.initView();
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        adapter = new BuildingAdapter5(buildings);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing viewMain lets the adapter call onLoadMoreRequested when the list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(this, viewMain);

        viewMain.setLayoutManager(new LinearLayoutManager(context));
        viewMain.setHasFixedSize(true);
        viewMain.setAdapter(adapter);

        // The filter screens for this fixed city come back through showScreen; updateViews(false)
        // then fetches page 1 with the still-empty query map.
        city = "上海";
        presenter.loadScreens(city);
        this.updateViews(false);
        searchLayout.getEtSearch().setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter delivers both a down and an up event; the up event is consumed without
                // querying, so one press sends one request.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // 处理事件
                pageIndex = 1;
                // Empty text is stored as "" rather than removed, so the next query drops the text
                // filter; searchActive is left as it was here.
                if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString())) {
                    queryParams.put("userInput", "");
                    AgentBuildFrag.this.updateViews(false);
                    KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                    return true;
                }
                queryParams.put("userInput", searchLayout.getEtSearch().getText().toString());
                searchActive = true;
                AgentBuildFrag.this.updateViews(false);
                KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                return true;
            }
            return false;
        });
        // textChanges emits the current text on subscribe and then on every edit; only an empty
        // value changes searchActive.
        searchSubscription = RxTextView.textChanges(searchLayout.getEtSearch()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    searchActive = false;
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is needed because the lambda parameter named adapter shadows the field;
            // the Id is turned into a string for the detail screen.
            AgentBuildDetailAct.startLunch(context, this.adapter.getItem(position).Id + "");
        });
        viewMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the soft keyboard.
                if (searchLayout != null) {
                    KeyboardUtils.hideKeyboard(searchLayout);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // When the "isShow" argument is true, the search layout shows a back button that hands
        // control to the host activity's back handling.
        if (getArguments() != null) {
            boolean isShow = getArguments().getBoolean("isShow", false);
            if (isShow) {
                searchLayout.setBack(isShow);
                searchLayout.setBackOnClickListener(v -> {
                    goBack(v);
                });
            }
        }

        searchLayout.setShowOrHideListener(() -> {
            refreshAdapter();
        });
        // Each filter submit replaces "searchCondition" and reloads from page 1.
        searchLayout.setComitListener(conditions -> {
            onSearchConditionChanged(conditions);
        });
    }

    private void goBack(View v) {
        getActivity().onBackPressed();
    }

    //更新adapter
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initRenovateView(RecyclerView rvRenovate) {
        rvRenovate.setLayoutManager(new FullyGridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        rvRenovate.setHasFixedSize(true);
    }

    @Override
    public void initInject() {
        // The DI component injects only the current AgentBuildFrag; this copy builds the same presenter.
        presenter = new BuildingSearchPresenter(App.getAppComponent().getApiRepository());
    }

    /**
     * The preferences argument is ignored; only the search layout's own status is refreshed.
     */
    @Override
    public void showFilterOptions(UserPrefs userPrefs) {
        searchLayout.refreshStatus();
    }

    /**
     * 查询楼盘，page从1开始，第一页
     */
    @Override
    public void updateViews(boolean isRefresh) {
        // Every new search or filter resets paging, so onLoadMoreRequested counts from page 1
        // again.
        isLoadMore = false;
        pageIndex = 1;
        presenter.queryBuildingPage(1, pageSize, queryParams, isRefresh);
    }

    @Override
    public void showRenovationsAndTypes(List<String> renovations, List<String> types) {
    }

    @Override
    public void showProvince(List<Province> provinces) {

    }

    @Override
    public void showBuilding(Building buildingList) {
        // Stored for onLoadMoreRequested, which compares them against pageIndex and the adapter's
        // item count.
        totalPages = buildingList.TotalPage;
        totalRecords = buildingList.TotalRecord;
        // Replaces the whole list, so results from an earlier query do not remain.
        adapter.setNewData(buildingList.Building);
        if (AppUtils.isNotEmpty(buildingList.Building)) {
            showEmptyMessage(adapter,"更多房源，即将开放");
        }
    }

    @Override
    public void showMoreBuilding(Building buildingList) {
        adapter.addData(buildingList.Building);//在尾部添加一页数据
        // Returns the footer to its idle state so the next scroll to the end triggers
        // onLoadMoreRequested again.
        adapter.loadMoreComplete();
    }

    private void onCitySelected(String city) {
    }

    /**
     * 筛选条件选择了
     *
     * @param searchConditions
     */
    private void onSearchConditionChanged(List searchConditions) {
        // The chosen conditions are sent as JSON text under one key.
        queryParams.put("searchCondition", ConditionUtils.toJson(searchConditions));
        updateViews(false);
    }

    @Override
    public void showAreas(List<String> areas) {

    }

    @Override
    public void showPrices(List<String> unitPrices, List<String> totalPrices) {
    }

    @Override
    public void showScreen(List<Screen> data) {
        // Screens from the presenter fill the filter options in the search layout.
        searchLayout.setDatas(data, "0");
    }



    /**
     * The first entry gives [0, number] and the last gives [number, null], meaning no upper bound.
     * Middle entries split "a-b". Example with unit "万": "100-200万" gives [100.0, 200.0]. Text
     * without unit throws StringIndexOutOfBoundsException. A one-element list takes the first
     * branch.
     */
    private Double[] parseDoubleRange(List<String> labels, int position, String unit) {
        Double[] range = new Double[2];
        if (position == 0) {
            range[0] = Double.valueOf("0");
            int unitIndex = labels.get(position).lastIndexOf(unit);
            range[1] = Double.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
        } else if (position == labels.size() - 1) {

            range[0] = Double.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
            range[1] = null;
        } else {
            // A middle label needs a "-" between its bounds; with no "-", bounds has one element
            // and bounds[1] throws ArrayIndexOutOfBoundsException, and any parts after the second
            // are ignored.
            String[] bounds = labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)).split("-");
            range[0] = Double.valueOf(bounds[0]);
            range[1] = Double.valueOf(bounds[1]);
        }
        return range;
    }


    /**
     * Same rules as parseDoubleRange, but with integers. Example with unit "m": "50-100m" gives [50,
     * 100], and a last entry "300m" gives [300, null].
     */
    private Integer[] parseIntegerRange(List<String> labels, int position, String unit) {
        Integer[] range = new Integer[2];
        if (position == 0) {
            range[0] = Integer.valueOf("0");
            int unitIndex = labels.get(position).lastIndexOf(unit);
            range[1] = Integer.valueOf(labels.get(position).substring(0, labels.get(position)
                    .lastIndexOf(unit)));
        } else if (position == labels.size() - 1) {

            range[0] = Integer.valueOf(labels.get(position).substring(0, labels.get(position)
                    .lastIndexOf(unit)));
            range[1] = null;
        } else {
            String[] bounds = labels.get(position).substring(0, labels.get(position)
                    .lastIndexOf(unit)).split("-");
            // Integer.valueOf rejects decimal text, so "1.5-2m" throws NumberFormatException here,
            // whereas parseDoubleRange accepts it.
            range[0] = Integer.valueOf(bounds[0]);
            range[1] = Integer.valueOf(bounds[1]);
        }
        return range;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        if (searchSubscription != null) {
            // Disposing stops text-change callbacks from reaching this fragment once its views are
            // gone.
            searchSubscription.dispose();
        }
        // Clears the picture library's image cache directory each time the view is destroyed.
        PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
        super.onDestroyView();
    }


    @Override
    public void onLoadMoreRequested() {
        // A first page shorter than pageSize means everything is shown, so loading ends with the
        // footer hidden. Example: pageSize 10, totalRecords 25. Pages 2 and 3 are requested; at 25
        // items loadMoreEnd() shows the end footer.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            // Passing no argument keeps the end footer visible, telling the user the list is
            // complete.
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                // pageIndex advances before the request is sent.
                pageIndex += 1;
                isLoadMore = true;
                // The next page uses the same queryParams as page 1; the result arrives in
                // showMoreBuilding, and a failure arrives in stateError.
                presenter.queryMoreBuilding(pageIndex, pageSize, queryParams);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Puts the footer into its failed state so the page load can be retried instead of staying
        // stuck in loading.
        adapter.loadMoreFail();
    }

}
