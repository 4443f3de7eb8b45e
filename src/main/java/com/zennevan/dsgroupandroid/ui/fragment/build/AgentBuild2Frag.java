/*
 * Shows a paged, searchable list of buildings: initView (run from every onStart) creates the
 * adapter and wires the search box, soft-keyboard watcher, filter panel and scroll listener, then
 * updateViews asks the presenter for page 1 and, while none have arrived, the filter screens. The
 * presenter answers through showBuilding, showMoreBuilding, showScreen and the error callbacks,
 * which replace or append adapter data and clear the loading flag. searchParams is the shared
 * query state: its userInput and searchCondition entries are sent with the first-page query and
 * with every load-more page.
 */
package com.zennevan.dsgroupandroid.ui.fragment.build;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Building2;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct2;
import com.zennevan.dsgroupandroid.widget.CustomLoadMoreView;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import app.adapter.BuildingAdapter4;
import app.contract.BuildingFilter;
import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.preferences.UserPrefs;
import app.presenter.HouseFilterPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.SoftKeyboardWatcher;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AgentBuild2Frag extends RootFragment<HouseFilterPresenter> implements BuildingFilter.View2, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initView, so it is null before the first onStart; notifyDataChanged and onResume
     * check for that.
     */
    public BuildingAdapter4 adapter;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;

    private String city;
    /**
     * -1 means no keyboard event seen yet, 1 means shown, 0 means hidden after being shown; only a
     * change from 1 to hidden starts a search.
     */
    private   int  keyboardState=-1;
    /**
     * Set true when a non-empty term is searched, and set back to false when the text-change
     * subscription sees an empty box.
     */
    private boolean       searchSubmitted      = false;
    private List<Building2.RealEstatesBean> realEstates = new ArrayList<>();
    private ArrayMap<String, Object>        searchParams = new ArrayMap<>();
    /**
     * Set by showScreen; while it is false every updateViews call requests the screens again.
     */
    public  boolean                         hasScreens   = false;
    /**
     * Text-change subscription, disposed before a new one is made in initView and again in
     * onDestroyView.
     */
    private Disposable disposable;
    /**
     * Kept so that a repeated initView can remove the previous listener before adding a new one,
     * instead of stacking them.
     */
    private RecyclerView.OnScrollListener hideKeyboardScrollListener;
    /**
     * Blocks repeated Enter searches while a page-1 query is pending; showBuilding,
     * showBuildingError and stateError clear it.
     */
    public  boolean    loading      = false;


    private void initRecyclerView(RecyclerView recyclerView) {
        // Three columns, vertical, not reversed.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity, 3, OrientationHelper.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_build;
    }

    @Override
    public void initData() {

    }

    /**
     * Android delivers the key to this listener for both the down and the up event; because the
     * first Enter sets loading, the second is ignored until a result or error callback clears it.
     * Returning true consumes Enter, and other keys return false so the text field still handles
     * them.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && loading == false) {
            loading = true;
            pageIndex = 1;
            // An empty box stores an empty userInput rather than removing the key, so the query
            // still carries it; searchSubmitted stays unchanged.
            if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString())) {
                searchParams.put("userInput", "");

                updateViews(false);
                KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                return true;
            }
            searchParams.put("userInput", searchLayout.getEtSearch().getText().toString());
            searchSubmitted = true;
            updateViews(false);
            KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
            return true;
        } else {
            return false;
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen gets the item id as a string, read from the field adapter rather than
        // the callback parameter.
        AgentBuildDetailAct2
                .startLunch(activity, "" + this.adapter.getItem(position).id);
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void applySearchCondition(List searchConditions) {
        // The filter panel's chosen conditions replace any earlier searchCondition, and the list
        // restarts from page 1 with userInput kept.
        searchParams.put("searchCondition", ConditionUtils.format(searchConditions));
        updateViews(false);
    }

    @Override
    public void updateViews( boolean isRefresh) {
        // Resets paging so that onLoadMoreRequested next asks for page 2.
        isLoadMore = false;
        pageIndex = 1;
        presenter.queryBuildingPage(1, pageSize, searchParams, isRefresh);
        if (!hasScreens)
            presenter.loadScreens(city);
    }

    // 解析区间文本（去掉单位后按 "-" 拆分），首项只有上限，末项只有下限
    private Double[] parseDoubleRange(List<String> labels, int position, String unit) {
        // Example with unit "万" and labels ["100万", "100-200万", "200万"]: position 0 gives [0.0,
        // 100.0], position 1 gives [100.0, 200.0], and the last gives [200.0, null], the null
        // meaning no upper bound. A label without the unit makes lastIndexOf return -1, and
        // substring then throws.
        Double[] range = new Double[2];
        if (position == 0) {
            range[0] = Double.valueOf("0");
            labels.get(position).lastIndexOf(unit);
            range[1] = Double.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
        } else if (position == labels.size() - 1) {
            range[0] = Double.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
            range[1] = null;
        } else {
            // A middle label with no "-" yields one part, and reading bounds[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] bounds = labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)).split("-");
            range[0] = Double.valueOf(bounds[0]);
            range[1] = Double.valueOf(bounds[1]);
        }
        return range;
    }

    private Integer[] parseIntegerRange(List<String> labels, int position, String unit) {
        // Same layout as parseDoubleRange, but Integer.valueOf throws NumberFormatException on
        // decimal text such as "1.5".
        Integer[] range = new Integer[2];
        if (position == 0) {
            range[0] = Integer.valueOf("0");
            labels.get(position).lastIndexOf(unit);
            range[1] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
        } else if (position == labels.size() - 1) {
            range[0] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)));
            range[1] = null;
        } else {
            String[] bounds = labels.get(position).substring(0, labels.get(position).lastIndexOf(unit)).split("-");
            range[0] = Integer.valueOf(bounds[0]);
            range[1] = Integer.valueOf(bounds[1]);
        }
        return range;
    }


    /**
     * Called from onStart, so every return to the fragment builds a new adapter, registers another
     * keyboard watcher and queries page 1 again; the subscription and scroll listener are replaced
     * rather than added twice.
     */
    public void initView() {
        super.initData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The adapter wraps realEstates at first, and later setNewData calls replace that list;
        // load-more is tied to viewMain.
        adapter = new BuildingAdapter4(realEstates);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, viewMain);
        viewMain.setLayoutManager(new LinearLayoutManager(activity));
        viewMain.setHasFixedSize(true);
        viewMain.setAdapter(adapter);
        // The city is fixed here; because hasScreens is still false on the first start, the
        // updateViews call below requests the screens a second time.
        city = "上海";
        presenter.loadScreens(city);
        updateViews(false);
        searchLayout.getEtSearch()
                .setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
            // Reset so that a hide event arriving before any show does not trigger a search.
            keyboardState = -1;
        // 软键盘收起时按输入内容重新搜索
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean isShowing, int keyboardHeight) {
                if (isShowing) {
                    AgentBuild2Frag.this.keyboardState = 1;
                } else {
                    // This repeats the Enter search on keyboard close but skips the loading check;
                    // setting the state to 0 keeps further hide events from querying again until
                    // the keyboard has been shown.
                    if (AgentBuild2Frag.this.keyboardState == 1) {
                        AgentBuild2Frag.this.keyboardState = 0;
                        pageIndex = 1;
                        if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString())) {
                            AgentBuild2Frag.this.searchParams.put("userInput", "");
                            AgentBuild2Frag.this.updateViews(false);
                            KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                            return;
                        }
                        AgentBuild2Frag.this.searchParams.put("userInput", searchLayout.getEtSearch().getText().toString());
                        AgentBuild2Frag.this.searchSubmitted = true;
                        AgentBuild2Frag.this.updateViews(false);
                        KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                    }
                }
            }
        });
                if (disposable != null) {
                    disposable.dispose();
                }
                // RxBinding also emits the current text on subscribe; an empty box only clears
                // searchSubmitted, and userInput keeps the last term until the next search.
                disposable = RxTextView.textChanges(searchLayout.getEtSearch())
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence)) {
                        AgentBuild2Frag.this.searchSubmitted = false;

                    }
                });
        adapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));

        if (hideKeyboardScrollListener != null) {
            viewMain.removeOnScrollListener(hideKeyboardScrollListener);
        }
        // Any scroll-state change (dragging, settling or idle) hides the keyboard.
        hideKeyboardScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if ( searchLayout!= null) {
                    KeyboardUtils.hideKeyboard(searchLayout);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        };
        viewMain.addOnScrollListener(hideKeyboardScrollListener);

        if (getArguments() != null) {
            // The back button appears only when the arguments carry "isShow" set to true; without
            // arguments it stays hidden.
            boolean showBack = getArguments().getBoolean("isShow", false);
            if (showBack == true) {
                searchLayout.setBack(showBack);
                searchLayout.setBackOnClickListener(view -> onBackClick(view));
            }

        }


        searchLayout.setShowOrHideListener(() -> {
            notifyDataChanged();
        });
        searchLayout.setComitListener(list -> applySearchCondition(list));
        // The token is empty when there is no user info or its token is blank.
        String token        = ((App.getAppComponent().getDataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token))
                ? App.getAppComponent().getDataManager().getUserInfo().token : "");
        // Commission is shown only to a logged-in user whose type is 1 or 4.
        if (token.equals("")) {
            searchLayout.setShowCommission(false);
        } else if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {
            searchLayout.setShowCommission(true);
        } else {
            searchLayout.setShowCommission(false);

        }
    }


    @Override
    public void showBuilding(Building2 building) {
        loading = false;
        totalPages = building.totalPage;
        totalRecords = building.totalRecord;
        adapter.setNewData(building.realEstates);
        if(!AppUtils.isNotEmpty(building.realEstates)){
            showEmptyMessage(adapter,"更多房源，即将开放");
        }
    }

    @Override
    public void showMoreBuilding(Building2 building) {
        adapter.addData(building.realEstates);
        adapter.loadMoreComplete();
    }

    @Override
    public void showBuildingError() {


        loading = false;
    }

    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
        loading = false;
    }

    @Override
    public void showFilterOptions(UserPrefs userPrefs) {

        searchLayout.refreshStatus();
    }

    @Override
    public void showPrices(List<String> unitPrices, List<String> totalPrices) {
    }


    @Override
    public void showRenovationsAndTypes(List<String> renovations, List<String> types) {
    }

    @Override
    public void showProvince(List<Province> provinces) {

    }

    @Override
    public void showAreas(List<String> areas) {
    }

    @Override
    public void showScreen(List<Screen> screenList) {
        searchLayout.setDatas(screenList, "0");
        if (screenList != null && screenList.size() > 0) {
            hasScreens = true;
        } else {
            hasScreens = false;
        }
    }

    private void showCity(String city) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
        super.onDestroyView();


    }


    @Override
    public void onStart() {
        super.onStart();
        initView();

    }

    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Returns early when the view is gone; otherwise the spinner shows for 1500 ms, then a
     * refreshing page-1 query runs on the current thread's looper.
     */
    public void onRefresh(int position) {
        if (getView() == null) {
            return;
        }
        mSwipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);
                updateViews(true);
            }
        }, 1500);
    }

    @Override
    public void onLoadMoreRequested() {
        if( pageIndex> totalPages ||adapter.getData().size()<pageSize){
            adapter.loadMoreEnd(true);
            return;
        }
      else if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            int nextPage = ++pageIndex;
            isLoadMore = true;
            presenter.queryMoreBuilding(nextPage, pageSize, searchParams);
        }
    }
}
