/*
 * Lists agents from a paged search whose criteria sit in one AgentQuery that the search box and
 * three filter popups (region, business, work years) edit. Each filter change or Enter press
 * updates the query and calls updateViews, which resets to page one and replaces the list.
 * onLoadMoreRequested then raises the page and loadAgents appends the next page. The region popup
 * needs a province list fetched at startup, and the openPlaceOnLoad and provincesLoading flags let
 * a tap made before that list arrives open the popup once it does. All requests share one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentList;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.querymap.AgentQuery;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.AgentApproveAdapter;
import app.adapter.PopSelectStringAdapter;
import app.adapter.ProvinceSelectAdapter;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list
 * reaches its end, once initData has registered this fragment with setOnLoadMoreListener.
 */
public class AgentApproveListFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.ll_place)
    public LinearLayout llPlace;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_business)
    public LinearLayout llBusiness;
    @BindView(R.id.ll_limit)
    public LinearLayout llLimit;

    /**
     * The one set of criteria every agent request is built from via createMap. Each handler sets
     * or nulls only its own fields, so a choice made in one popup and the search text carry over
     * into every later search and page.
     */
    private AgentQuery query = new AgentQuery();
    public AgentApproveAdapter agentAdapter;
    /**
     * Filled by loadProvinces and handed to the place adapter. onPlaceItemClick indexes it by the
     * tapped grid position, and while it is empty the place tab fetches instead of opening.
     */
    public List<Province> provinces = new ArrayList<>();
    /**
     * Holds the agent and province requests; onDestroyView clears it so responses stop reaching
     * views that are gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once in initPlacePopup; allProvinceText is the header whose click clears the district
     * filter.
     */
    private PopupWindow placePopup;
    private TextView allProvinceText;
    private RecyclerView placeRecycler;
    private ProvinceSelectAdapter placeAdapter;
    // open the place popup once the provinces have been loaded
    private boolean openPlaceOnLoad;
    // a province request is in flight
    private boolean provincesLoading;

    /**
     * Business filter popup, built once in initBusinessPopup; businessText is the header whose
     * click clears the filter.
     */
    private PopupWindow businessPopup;
    private TextView businessText;
    private RecyclerView businessRecycler;
    private PopSelectStringAdapter businessAdapter;

    /**
     * Work-year filter popup; it reuses the business popup's layout and view ids.
     */
    private PopupWindow ageLimitPopup;
    private TextView ageLimitText;
    private RecyclerView ageLimitRecycler;
    private PopSelectStringAdapter ageLimitAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_approve_list;
    }

    @Override
    public void injectDependencies() {
    }

    /**
     * Requests one further page with the given map and appends its rows, then tells the adapter
     * that this load-more round has finished. Unlike updateViews it keeps the existing rows and
     * does not touch the stored totals.
     */
    private void loadAgents(ArrayMap<String, Object> map) {
        disposables.add(App.getAppComponent().apiService().searchAgents(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<AgentList>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentList>(this) {

                    @Override
                    public void onNext(AgentList list) {
                        agentAdapter.addData(list.AgentInfoList);
                        agentAdapter.loadMoreComplete();
                    }
                }));
    }

    /**
     * Fetches the provinces and appends them to the list. It runs once from initData, and again
     * only when the place tab is tapped while the list is still empty. provincesLoading stays true
     * until success or error, so onViewClicked never starts a second request while one is running.
     */
    private void loadProvinces() {
        provincesLoading = true;
        disposables.add(App.getAppComponent().apiService().getProvinces(2)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<List<Province>>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Province>>(this) {
                    @Override
                    public void onNext(List<Province> list) {
                        provincesLoading = false;
                        provinces.addAll(list);
                        // The place tab was tapped while this request was running, so the popup
                        // opens now that it has content.
                        if (openPlaceOnLoad) {
                            AppUtils.showPopupAtAnchor(placePopup, llPlace, 0, 0);
                            findViewIn(placePopup.getContentView(), R.id.ll_anim_show).startAnimation(AppUtils.createSlideDownAnimation());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the request; tapping the place tab requests again.
                        provincesLoading = false;
                    }

                    // Overrides BaseObserver's onFinish with an empty body and no super call, so
                    // nothing runs there for this request.
                    @Override
                    public void onFinish() {
                    }
                }));
    }

    /**
     * Builds the business popup once, as a four-column grid of the business string array. Later
     * calls only register the click listeners again. The popup fills the whole screen so the root
     * touch listener can catch taps below the panel.
     */
    private void initBusinessPopup() {
        if (businessPopup == null) {
            View view = View.inflate(context, R.layout.pop_business, null);
            businessText = (TextView) findViewIn(view, R.id.tv_business);
            businessRecycler = (RecyclerView) findViewIn(view, R.id.rv_business);


            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            businessRecycler.setLayoutManager(manager);
            businessAdapter = new PopSelectStringAdapter(new ArrayList<>());
            businessRecycler.setAdapter(businessAdapter);
            String[] businessNames = getResources().getStringArray(R.array.business);
            businessAdapter.setNewData(new ArrayList<String>(Arrays.asList(businessNames)));

            businessPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            businessPopup.setBackgroundDrawable(new BitmapDrawable());
            businessPopup.setFocusable(true); // 激活点击事件

            // The full-screen root receives touches that fall outside the panel;
            // onBusinessPopupTouch decides whether to dismiss.
            view.setOnTouchListener((v, event) -> onBusinessPopupTouch(view, v, event));
        }
        businessText.setOnClickListener(v -> onAllBusinessClick(v));
        businessAdapter.setOnItemClickListener((adapter, itemView, position) -> onBusinessItemClick(adapter, itemView, position));
    }

    /**
     * Built like the business popup, but the grid shows provinces. Its adapter gets the provinces
     * list, which is still empty here because initData calls loadProvinces after this.
     */
    private void initPlacePopup() {
        if (placePopup == null) { // 1. popupWindow初始化
            View view = View.inflate(context, R.layout.pop_place, null);
            allProvinceText = (TextView) findViewIn(view, R.id.tv_all_province);
            placeRecycler = (RecyclerView) findViewIn(view, R.id.rv);

            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            placeRecycler.setLayoutManager(manager);

            placeAdapter = new ProvinceSelectAdapter(provinces);
            placeRecycler.setAdapter(placeAdapter);

            placePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            placePopup.setBackgroundDrawable(new BitmapDrawable());
            placePopup.setFocusable(true); // 激活点击事件

            view.setOnTouchListener((v, event) -> onPlacePopupTouch(view, v, event));
        }
        allProvinceText.setOnClickListener(v -> onAllPlaceClick(v));
        placeAdapter.setOnItemClickListener(((adapter, itemView, position) -> onPlaceItemClick(adapter, itemView, position)));
    }

    /**
     * Uses the pop_business layout and ids; only the header text and the age_limit string array
     * differ from the business popup.
     */
    private void initAgeLimitPopup() {
        if (ageLimitPopup == null) {
            View view = View.inflate(context, R.layout.pop_business, null);
            ageLimitText = (TextView) findViewIn(view, R.id.tv_business);
            ageLimitText.setText("不限");

            ageLimitRecycler = (RecyclerView) findViewIn(view, R.id.rv_business);


            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            ageLimitRecycler.setLayoutManager(manager);
            ageLimitAdapter = new PopSelectStringAdapter(new ArrayList<>());
            ageLimitRecycler.setAdapter(ageLimitAdapter);
            String[] ageLimits = getResources().getStringArray(R.array.age_limit);
            ageLimitAdapter.setNewData(new ArrayList<String>(Arrays.asList(ageLimits)));

            ageLimitPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ageLimitPopup.setBackgroundDrawable(new BitmapDrawable());
            ageLimitPopup.setFocusable(true); // 激活点击事件

            view.setOnTouchListener((v, event) -> onAgeLimitPopupTouch(view, v, event));
        }
        ageLimitText.setOnClickListener(v -> onAllAgeLimitClick(v));
        ageLimitAdapter.setOnItemClickListener((adapter, itemView, position) -> onAgeLimitItemClick(adapter, itemView, position));
    }

    /**
     * Dismisses on a release below the ll_anim_show panel, where y is measured from the top of the
     * full-screen content view. For a 300px panel, ACTION_UP at y=450 closes the popup with the
     * slide-up animation and y=200 does nothing. Returning true consumes every event this root
     * view receives.
     */
    private boolean onBusinessPopupTouch(View view, View v, MotionEvent event) {
        int height = view.findViewById(R.id.ll_anim_show).getHeight();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y > height) {
                businessPopup.dismiss();
                (findViewIn(businessPopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideUpAnimation());
            }
        }
        return true;
    }

    /**
     * Clears the business filter, with selection -1 meaning no item is marked. The header is
     * disabled while no business filter applies and enabled again by onBusinessItemClick, so its
     * enabled state follows the filter.
     */
    private void onAllBusinessClick(View v) {
        query.mainBusiness = null;
        businessAdapter.setSelection(-1);
        businessPopup.dismiss();
        businessText.setEnabled(false);
        updateViews(false);
    }

    /**
     * Turns the grid position into a business code: position 0 gives 1171 and any other position
     * gives 1172.
     */
    private void onBusinessItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            query.mainBusiness = 1171;
        } else {
            query.mainBusiness = 1172;
        }

        businessText.setEnabled(true);
        businessAdapter.setSelection(position);
        businessPopup.dismiss();
        updateViews(false);
    }

    /**
     * Handles only Enter; other keys return false so the EditText still receives them. One press
     * sends both a down and an up event, and only ACTION_DOWN runs the search while the up is
     * consumed, so each press searches once. Blank input clears userInput and any other text is
     * stored; both paths hide the keyboard and reload from page one.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            pageIndex = 1;
            query.pageIndex = pageIndex;

            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                query.userInput = null;
                updateViews(false);
                KeyboardUtils.hideSoftInput(etSearch);
                return true;
            }
            query.userInput = etSearch.getText().toString();
            KeyboardUtils.hideSoftInput(etSearch);
            updateViews(false);
            return true;
        }
        return false;
    }


    /**
     * Same dismiss rule as onBusinessPopupTouch, applied to the region popup.
     */
    private boolean onPlacePopupTouch(View view, View v, MotionEvent event) {
        int height = view.findViewById(R.id.ll_anim_show).getHeight();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y > height) {
                placePopup.dismiss();
                (findViewIn(placePopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideUpAnimation());
            }
        }
        return true;
    }

    /**
     * Same dismiss rule as onBusinessPopupTouch, applied to the work-year popup.
     */
    private boolean onAgeLimitPopupTouch(View view, View v, MotionEvent event) {
        int height = view.findViewById(R.id.ll_anim_show).getHeight();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y > height) {
                ageLimitPopup.dismiss();
                (findViewIn(ageLimitPopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideUpAnimation());
            }
        }
        return true;
    }

    /**
     * Clears the district filter, unmarks every province and sets the tab label back to its
     * default text.
     */
    private void onAllPlaceClick(View v) {
        query.districtId = null;
        placeAdapter.setSelectedPosition(-1);
        tvLocation.setText("区域");
        placePopup.dismiss();
        allProvinceText.setEnabled(false);
        updateViews(false);
    }

    /**
     * Reads DistrictId from the same provinces list the grid shows, so a tapped position maps to
     * the province drawn there.
     */
    private void onPlaceItemClick(BaseQuickAdapter adapter, View view, int position) {
        query.districtId = provinces.get(position).DistrictId;
        allProvinceText.setEnabled(true);
        placeAdapter.setSelectedPosition(position);
        placePopup.dismiss();
        updateViews(false);
    }

    /**
     * Nulling both bounds removes the work-year filter completely.
     */
    private void onAllAgeLimitClick(View v) {
        query.minWorkYear = null;
        query.maxWorkYear = null;
        ageLimitAdapter.setSelection(-1);
        ageLimitPopup.dismiss();
        ageLimitText.setEnabled(false);
        updateViews(false);
    }

    /**
     * AppUtils turns the chosen item, read with the suffix "年", into a two-element array whose
     * entries become the minimum and maximum work years.
     */
    private void onAgeLimitItemClick(BaseQuickAdapter adapter, View view, int position) {
        Integer[] workYears = AppUtils.parseIntegerRangeTilde(ageLimitAdapter.getData(), position, "年");
        query.minWorkYear = workYears[0];
        query.maxWorkYear = workYears[1];
        ageLimitText.setEnabled(true);
        ageLimitAdapter.setSelection(position);
        ageLimitPopup.dismiss();
        updateViews(false);
    }

    /**
     * Always starts again from page one. The response replaces the adapter's rows and stores
     * TotalRecord and TotalPage, which onLoadMoreRequested checks before fetching more.
     * showRefresh is passed on to BaseObserver; every caller here passes false. An empty result
     * shows the adapter's empty view with a blank message.
     */
    @Override
    public void updateViews(boolean showRefresh) {
        pageIndex = 1;
        query.pageIndex = pageIndex;

        disposables.add(App.getAppComponent().apiService().searchAgents(query.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<AgentList>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentList>(this, showRefresh) {
                    @Override
                    public void onNext(AgentList list) {
                        totalRecords = list.TotalRecord;
                        totalPages = list.TotalPage;
                        agentAdapter.setNewData(list.AgentInfoList);
                        if (!AppUtils.isNotEmpty(list.AgentInfoList)) {
                            showEmptyMessage(agentAdapter, "");
                        }
                    }
                }));

    }

    /**
     * The adapter and load-more listener are set before any request so responses have somewhere to
     * go. The popups are built before loadProvinces and the first search because loadProvinces's
     * onNext and onViewClicked use placePopup without checking for null.
     */
    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        agentAdapter = new AgentApproveAdapter();
        viewMain.setAdapter(agentAdapter);
        agentAdapter.setOnLoadMoreListener(this, viewMain);

        initPlacePopup();
        initBusinessPopup();
        initAgeLimitPopup();
        loadProvinces();

        etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        updateViews(false);
    }

    /**
     * pageIndex, totalPages, pageSize, totalRecords and isLoadMore are inherited. A page count
     * past the total or fewer rows than one page ends loading at once. Otherwise, more rows are
     * fetched while fewer than totalRecords are shown. With pageSize 20, TotalRecord 45 and 20
     * rows shown, pageIndex becomes 2 and loadAgents appends; at 45 rows loadMoreEnd is called.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex > totalPages || agentAdapter.getData().size() < pageSize) {
            agentAdapter.loadMoreEnd(true);
            return;
        }
        if (agentAdapter.getData().size() >= totalRecords) {
            agentAdapter.loadMoreEnd();
        } else {
            pageIndex++;
            query.pageIndex = pageIndex;
            isLoadMore = true;
            loadAgents(query.createMap());
        }
    }

    /**
     * Each tab toggles its popup: a showing popup is dismissed with the slide-up animation,
     * otherwise it is shown under its tab with the slide-down animation.
     */
    @OnClick({R.id.ll_business, R.id.ll_limit, R.id.ll_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_business:
                if (businessPopup != null && businessPopup.isShowing()) {
                    businessPopup.dismiss();
                    (findViewIn(businessPopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideUpAnimation());
                } else {
                    AppUtils.showPopupAtAnchor(businessPopup, llBusiness, 0, 0);
                    (findViewIn(businessPopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideDownAnimation());
                }
                break;
            case R.id.ll_limit:
                if (ageLimitPopup != null && ageLimitPopup.isShowing()) {
                    ageLimitPopup.dismiss();
                    (findViewIn(ageLimitPopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideUpAnimation());
                } else {
                    AppUtils.showPopupAtAnchor(ageLimitPopup, llLimit, 0, 0);
                    (findViewIn(ageLimitPopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideDownAnimation());
                }
                break;
            case R.id.ll_place:
                if (placePopup != null && placePopup.isShowing()) {
                    placePopup.dismiss();
                    (findViewIn(placePopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideUpAnimation());
                } else {
                    // The region popup opens only once provinces exist. Otherwise the tap is
                    // remembered and a fetch starts unless one is running, and loadProvinces's
                    // onNext opens the popup.
                    if (AppUtils.isNotEmpty(provinces)) {
                        openPlaceOnLoad = false;
                        AppUtils.showPopupAtAnchor(placePopup, llPlace, 0, 0);
                        (findViewIn(placePopup.getContentView(), R.id.ll_anim_show)).startAnimation(AppUtils.createSlideDownAnimation());
                    } else {
                        openPlaceOnLoad = true;
                        if (!provincesLoading) {
                            loadProvinces();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Besides the base error state, marks the load-more footer as failed so it leaves its loading
     * state.
     */
    @Override
    public void stateError() {
        super.stateError();
        agentAdapter.loadMoreFail();
    }

    /**
     * clear() disposes the running requests but leaves the container usable, so requests made
     * after the fragment builds a new view can still be added.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
