/*
 * Shows a paged, searchable list of buildings. initBuildingList runs on every onStart: it builds
 * the adapter, asks the presenter for filter screens and page 1, and wires up the search box,
 * keyboard watcher, filter panel and scroll listener. Each search path writes into queryParams and
 * then calls updateViews, which reloads from page 1. The presenter answers through showBuilding,
 * showMoreBuilding, showScreen or stateError. onLoadMoreRequested uses the totals saved by
 * showBuilding to decide whether to fetch the next page with the same queryParams, and tapping a
 * row opens the detail screen with that building's Id.
 */
package com.zennevan.dsgroupandroid.ui.fragment.build;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Building;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.SearchCondition3;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct;
import com.zennevan.dsgroupandroid.widget.CustomLoadMoreView;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.adapter.BuildingAdapter5;
import app.contract.BuildingPicker.View2;
import app.preferences.UserPrefs;
import app.presenter.BuildingSearchPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.SoftKeyboardWatcher;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AgentBuildFrag extends RootFragment<BuildingSearchPresenter> implements View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;

    /**
     * Live text-change subscription; disposed before a new one is made in initBuildingList, and
     * again in onDestroyView.
     */
    private Disposable searchSubscription;
    /**
     * Held so the previous listener can be removed when initBuildingList runs again, which keeps
     * listeners from piling up on each onStart.
     */
    private RecyclerView.OnScrollListener hideKeyboardScrollListener;
    /**
     * City passed to loadScreens; initBuildingList sets it to a fixed value before the first
     * request.
     */
    private String cityName;
    // -1: not watched yet, 1: keyboard shown, 0: keyboard hidden after being shown
    private int keyboardState = -1;
    /**
     * Set true when a non-empty search is submitted; the text-change subscription sets it false
     * once the box is emptied.
     */
    private boolean hasUserInput = false;


    /**
     * Backing list handed to each new adapter in initBuildingList.
     */
    private List<Building.BuildingBean> buildings = new ArrayList<>();
    public BuildingAdapter5 adapter;

    /**
     * Filters sent with both the first-page and load-more queries. "userInput" holds the search
     * text and "searchCondition" holds the serialized filter panel choices, so both apply together
     * until one is replaced.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();
    /**
     * True once showScreen has received a non-empty list; while it is false, every updateViews
     * also asks for the screens again.
     */
    public boolean hasScreens = false;

    private void setupGridView(RecyclerView rvRenovate) {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        rvRenovate.setLayoutManager(gridLayoutManager);
        rvRenovate.setHasFixedSize(true);
    }

    /**
     * Enter handler. The ACTION_UP half is consumed without effect, so one key press runs one
     * search. An empty box clears "userInput" so the unfiltered list shows; otherwise the raw text
     * is stored. Either way the list reloads from page 1 and the keyboard closes. Other keys
     * return false so the text field still handles them.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            pageIndex = 1;
            if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString())) {
                queryParams.put("userInput", "");
                updateViews(false);
                KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                return true;
            }
            queryParams.put("userInput", searchLayout.getEtSearch().getText().toString());
            hasUserInput = true;
            updateViews(false);
            KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
            return true;
        }
        return false;
    }

    @Override
    public void showAreas(List<String> areas) {
    }

    private void onCitySelected(String cityName) {
    }

    /**
     * Opens the detail screen for the tapped row, passing its Id converted to a string.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AgentBuildDetailAct.startLunch(activity, "" + adapter.getItem(position).Id);

    }

    /**
     * Wired to the search bar's back arrow only when the "isShow" argument is true.
     */
    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Run when the filter panel shows or hides, to redraw the rows.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called on a filter panel commit. It replaces the serialized conditions and reloads from page
     * 1, keeping any "userInput" text already stored.
     */
    private void submitSearchCondition(List<SearchCondition3> conditions) {
        queryParams.put("searchCondition", ConditionUtils.serialize(conditions));
        updateViews(false);
    }

    /**
     * Parses the option at position from a list of range labels that end in unit. The first
     * entry is an upper bound from 0, the last is an open lower bound with a null upper, and any
     * other is "low-high". With unit = "m": "50m" first gives [0, 50], "50-100m" in the middle gives
     * [50, 100], "200m" last gives [200, null]. If unit is absent, substring(0, -1) throws.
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
            String rangeText = labels.get(position).substring(0, labels.get(position).lastIndexOf(unit));
            String[] bounds = rangeText.split("-");
            range[0] = Double.valueOf(bounds[0]);
            range[1] = Double.valueOf(bounds[1]);

        }
        return range;
    }

    /**
     * Integer form of parseDoubleRange with the same position rules: with unit "m", "10-20m" in
     * the middle gives [10, 20]. A bound that is not a whole number, such as "1.5", makes
     * Integer.valueOf throw NumberFormatException.
     */
    private Integer[] parseIntRange(List<String> labels, int position, String unit) {
        Integer[] range = new Integer[2];
        if (position == 0) {
            range[0] = Integer.valueOf("0");
            int unitIndex = labels.get(position).lastIndexOf(unit);
            range[1] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
        } else if (position == labels.size() - 1) {
            range[0] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
            range[1] = null;
        } else {
            String rangeText = labels.get(position).substring(0, labels.get(position).lastIndexOf(unit));
            String[] bounds = rangeText.split("-");
            range[0] = Integer.valueOf(bounds[0]);
            range[1] = Integer.valueOf(bounds[1]);

        }
        return range;
    }

    /**
     * Starts a fresh query. It clears the load-more flag and resets to page 1 so later load-more
     * requests count from the start, then sends the current queryParams; isRefresh is passed to
     * the presenter unchanged.
     */
    @Override
    public void updateViews(boolean isRefresh) {
        isLoadMore = false;
        pageIndex = 1;
        presenter.queryBuildingPage(pageIndex, pageSize, queryParams, isRefresh);
        if (!hasScreens) {
            presenter.loadScreens(cityName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_build;
    }

    /**
     * Runs on every onStart, so each start builds a new adapter over the same backing list, sends
     * a new first-page query and re-registers the listeners.
     */
    public void initBuildingList() {
        super.initData();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // Transparent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Drawing the bar background while clearing the translucent flag lets
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        adapter = new BuildingAdapter5(buildings);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested as viewMain scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, viewMain);
        viewMain.setLayoutManager(new LinearLayoutManager(activity));
        viewMain.setHasFixedSize(true);
        viewMain.setAdapter(adapter);


        // Fixed city name used for the screens request.
        cityName = "上海";
        presenter.loadScreens(cityName);
        updateViews(false);
        searchLayout.getEtSearch().setOnKeyListener((v, keyCode, event) -> {
            return onSearchKey(v, keyCode, event);
        });


        // Reset so that a keyboard-hidden event arriving before the keyboard has been shown in
        // this start does nothing.
        keyboardState = -1;
        // Closing the keyboard counts as submitting. Showing it sets the state to 1, and only a
        // hide while the state is 1 moves it to 0 and runs the same search as Enter, so one
        // show-then-hide cycle searches once.
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                if (visible) {
                    keyboardState = 1;
                } else {
                    if (keyboardState == 1) {
                        keyboardState = 0;
                        pageIndex = 1;
                        if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString())) {
                            queryParams.put("userInput", "");
                            updateViews(false);
                            KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                            return;
                        }
                        queryParams.put("userInput", searchLayout.getEtSearch().getText().toString());
                        hasUserInput = true;
                        updateViews(false);
                        KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                    }
                }
            }
        });

        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        // Reacts only to the box becoming empty, by clearing hasUserInput; typing alone sends no
        // query.
        searchSubscription = RxTextView.textChanges(searchLayout.getEtSearch()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    hasUserInput = false;
                }
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onItemClick(baseQuickAdapter, view, position);

        });
        if (hideKeyboardScrollListener != null) {
            viewMain.removeOnScrollListener(hideKeyboardScrollListener);
        }
        // Any scroll state change, such as a drag starting, closes the keyboard. searchLayout is
        // checked first because the view binding sets it to null on unbind.
        hideKeyboardScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (searchLayout != null) {
                    KeyboardUtils.hideSoftInput(searchLayout);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        viewMain.addOnScrollListener(hideKeyboardScrollListener);
        // The optional "isShow" argument shows the back arrow and routes it to the activity's back
        // handling; without it no back action is set here.
        if (getArguments() != null) {
            boolean isShow = getArguments().getBoolean("isShow", false);
            if (isShow) {
                searchLayout.setBack(isShow);
                searchLayout.setBackOnClickListener((v) -> {
                    onBackClicked(v);
                });
            }
        }
        searchLayout.setShowOrHideListener(() -> refreshAdapter());
        searchLayout.setComitListener((conditions) -> submitSearchCondition(conditions));

    }

    /**
     * Pull-to-refresh style reload: the spinner shows for 1500 ms, then hides, and
     * updateViews(true) requests page 1. It does nothing when the fragment has no view.
     */
    public void refreshData(int position) {
        if (getView() != null) {

            mSwipeRefresh.setRefreshing(true);
            // The no-argument Handler binds to the calling thread's looper, so the delayed run
            // happens on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefresh.setRefreshing(false);
                    updateViews(true);

                }
            }, 1500);


        }


    }

    @Override
    public void showFilterOptions(UserPrefs userPrefs) {
        // Only asks the search bar to refresh its status.
        searchLayout.refreshStatus();
    }

    @Override
    public void showRenovationsAndTypes(List<String> renovations, List<String> types) {

    }

    @Override
    public void showPrices(List<String> unitPrices, List<String> totalPrices) {
    }

    /**
     * Appends a further page fetched by onLoadMoreRequested and ends the loading footer, so the
     * next scroll to the end can request again.
     */
    @Override
    public void showMoreBuilding(Building building) {
        adapter.addData(building.Building);
        adapter.loadMoreComplete();


    }


    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void showProvince(List<Province> provinceList) {

    }

    /**
     * Feeds the filter panel and records whether any screens arrived; a null or empty list leaves
     * hasScreens false, so the next updateViews asks again.
     */
    @Override
    public void showScreen(List<Screen> screens) {
        searchLayout.setDatas(screens, "0");
        if (screens != null && screens.size() > 0) {
            hasScreens = true;
        } else {
            hasScreens = false;
        }

    }

    /**
     * Besides the base error state, marks the pending load-more as failed in the adapter.
     */
    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Ends the text subscription and deletes the picture library's cached image files, before the
     * base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
        super.onDestroyView();
    }

    /**
     * Stops with the footer hidden when the page index has passed totalPages, or when fewer than
     * one page of rows is shown. For example, with pageSize 10, a first page of 7 rows ends here.
     * Otherwise it fetches the next page while fewer rows than totalRecords are shown. With
     * totalRecords 25, 10 rows fetches page 2 and 20 rows fetches page 3; at 25 rows loadMoreEnd()
     * shows the end footer.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() < totalRecords) {
                pageIndex++;
                isLoadMore = true;
                presenter.queryMoreBuilding(pageIndex, pageSize, queryParams);
            } else {
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Redraws existing rows on return, before the base resume runs; adapter is null only before
     * initBuildingList has run.
     */
    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    /**
     * Builds the list on every start, after the base onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        initBuildingList();
    }

    /**
     * Stores the totals that onLoadMoreRequested checks, replaces the rows with the first page,
     * and shows a fixed empty-state message when that page has no buildings.
     */
    @Override
    public void showBuilding(Building building) {
        totalPages = building.TotalPage;
        totalRecords = building.TotalRecord;
        adapter.setNewData(building.Building);
        if (!AppUtils.isNotEmpty(building.Building)) {
            showEmptyMessage(adapter, "更多房源，即将开放");
        }

    }


}
