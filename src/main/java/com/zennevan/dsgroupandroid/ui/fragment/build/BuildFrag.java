/*
 * Shows a paged, searchable list of buildings that initBuildingList rebuilds on every onStart. It
 * creates the adapter, requests filter screens and page 1, and wires up the search box, keyboard
 * watcher, filter panel and a scroll listener that hides the keyboard. Trimmed search text and
 * filter choices both go into queryParams, after which updateViews reloads page 1 through the
 * presenter. The presenter replies via showBuilding, showMoreBuilding, showScreen or stateError.
 * onLoadMoreRequested uses the totals from showBuilding to fetch further pages with the same
 * queryParams.
 */
package com.zennevan.dsgroupandroid.ui.fragment.build;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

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

import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.adapter.BuildingAdapter3;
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

public class BuildFrag extends RootFragment<BuildingSearchPresenter> implements View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;

    /**
     * Text-change subscription; replaced on each initBuildingList and disposed in onDestroyView.
     */
    private Disposable searchSubscription;
    /**
     * Held so the old listener can be removed before a new one is added on the next onStart.
     */
    private RecyclerView.OnScrollListener hideKeyboardScrollListener;
    /**
     * City for the screens request, fixed in initBuildingList.
     */
    private String cityName;
    // -1: not watched yet, 1: keyboard shown, 0: keyboard hidden after being shown
    private int keyboardState = -1;
    /**
     * True after a non-empty trimmed search; set false by an empty submit or when the box is
     * emptied.
     */
    private boolean hasUserInput = false;


    /**
     * Backing list handed to each new adapter.
     */
    private List<Building.BuildingBean> buildings = new ArrayList<>();
    public BuildingAdapter3 adapter;

    /**
     * Filters sent with both first-page and load-more queries: "userInput" holds the trimmed
     * search text and "searchCondition" the serialized filter panel choices.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();
    /**
     * Set by showScreen to whether a non-empty list arrived; while it is false, updateViews
     * requests the screens too.
     */
    public boolean hasScreens = false;

    private void setupGridView(RecyclerView rvRenovate) {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        rvRenovate.setLayoutManager(gridLayoutManager);
        rvRenovate.setHasFixedSize(true);
    }

    /**
     * Acts on Enter once per press by consuming ACTION_UP without effect. The text is trimmed, so
     * a box holding only spaces counts as empty: that clears "userInput" and reloads the full
     * list. Otherwise the trimmed text is stored, the keyboard is hidden and page 1 is reloaded.
     * Other keys return false so normal typing still works.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            pageIndex = 1;
            if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString().trim())) {
                hasUserInput = false;
                queryParams.put("userInput", "");
                updateViews(false);
                KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                return true;
            }
            queryParams.put("userInput", searchLayout.getEtSearch().getText().toString().trim());
            hasUserInput = true;
            KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
            updateViews(false);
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
     * Starts the detail screen with the tapped building's Id as a string.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AgentBuildDetailAct.startLunch(activity, "" + adapter.getItem(position).Id);

    }


    /**
     * Called when the filter panel opens or closes, to redraw the rows.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The first entry gives [0, n], the last gives [n, null], and any other gives "low-high". With
     * unit = "m": "50-100m" gives [50, 100]. If unit is absent, substring(0, -1) throws.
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
     * Same position rules as parseDoubleRange, but with Integer bounds: with unit "m", "100m" as
     * the last entry gives [100, null]. A decimal such as "1.5" makes Integer.valueOf throw
     * NumberFormatException.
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
     * Resets the load-more flag and the page to 1, then queries with the current queryParams;
     * screens are requested again only while none have arrived.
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
     * Called from every onStart, so each start makes a new adapter over the same list, reissues
     * the first query and re-registers the listeners, disposing or removing the ones it still
     * holds.
     */
    public void initBuildingList() {
        super.initData();
        adapter = new BuildingAdapter3(buildings);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires as viewMain reaches the end and calls onLoadMoreRequested.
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


        // Reset so that a hide event before the keyboard has been shown in this start is ignored.
        keyboardState = -1;
        // Treats closing the keyboard as a submit. Showing it sets the state to 1, and only a hide
        // while the state is 1 moves it to 0 and runs the same trimmed search as Enter, so one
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
                        if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString().trim())) {
                            hasUserInput = false;
                            queryParams.put("userInput", "");
                            updateViews(false);
                            KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                            return;
                        }
                        queryParams.put("userInput", searchLayout.getEtSearch().getText().toString().trim());
                        hasUserInput = true;
                        KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                        updateViews(false);
                    }
                }
            }
        });

        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        // Reacts only to the box becoming empty, by clearing hasUserInput; typing sends no
        // queries.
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
        // Closes the keyboard on any scroll state change, such as the start of a drag.
        hideKeyboardScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtils.hideSoftInput(viewMain);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        viewMain.addOnScrollListener(hideKeyboardScrollListener);
        searchLayout.setShowOrHideListener(() -> refreshAdapter());
        // Committing filters replaces "searchCondition" and reloads page 1, keeping any stored
        // search text.
        searchLayout.setComitListener(new SearchLayout.OnCommitListener() {
            @Override
            public void onCommit(List<SearchCondition3> conditions) {
                queryParams.put("searchCondition", ConditionUtils.serialize(conditions));
                updateViews(false);
            }
        });
        searchLayout.setShowCommission(false);


    }

    /**
     * Shows the swipe spinner for 1500 ms, then hides it and reloads page 1 with isRefresh true;
     * skipped when the fragment has no view.
     */
    public void refreshData(int position) {
        if (getView() != null) {

            mSwipeRefresh.setRefreshing(true);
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
    public void showRenovationsAndTypes(List<String> renovations, List<String> types) {

    }

    @Override
    public void showPrices(List<String> unitPrices, List<String> totalPrices) {
    }

    /**
     * Appends the next page and clears the loading state so another load-more can fire.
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
     * Hands the screens to the filter panel and sets hasScreens only for a non-empty list, so a
     * null or empty list makes updateViews ask again.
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
     * Also marks the pending load-more as failed in the adapter.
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
     * Disposes the text subscription before the base view teardown.
     */
    @Override
    public void onDestroyView() {
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Hides the load-more footer when the page index has passed totalPages or the list holds less
     * than one page. Otherwise it fetches the next page while fewer rows than totalRecords are
     * shown. Example with pageSize 10, totalRecords 25 and totalPages 3: 10 rows fetches page 2,
     * 20 rows fetches page 3, and at 25 rows loadMoreEnd() shows the end footer.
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

    /**
     * Redraws the rows on return, before the base onResume; adapter is null only before the first
     * initBuildingList.
     */
    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    /**
     * Rebuilds the list on each start, after the base onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        initBuildingList();
    }

    /**
     * Saves the totals read by onLoadMoreRequested, replaces the rows with the first page, and
     * shows a fixed empty-state message when that page has no buildings.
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

    @Override
    public void showFilterOptions(UserPrefs userPrefs) {

    }

}
