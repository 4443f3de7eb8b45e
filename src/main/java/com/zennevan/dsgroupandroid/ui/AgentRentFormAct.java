/*
 * Shows a paged list of agent rent listings, filtered by text typed into the search bar and by
 * conditions picked in its filter panel. Both filters live in queryParams; any change calls
 * updateViews, which restarts at page 1, while scrolling to the list's end asks for the next page
 * with the same parameters. The presenter answers through showAgentRent, showMoreAgentRent,
 * showScreen or the error callbacks, which update the adapter, the paging totals and the
 * searchPending and hasScreens flags.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.event.NewHouseEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.AgentRentAdapter;
import app.base.RxBus;
import app.contract.AgentRentContract;
import app.image.ConditionUtils;
import app.image.DensityUtils;
import app.image.KeyboardUtils;
import app.presenter.FilterPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.SoftKeyboardWatcher;

import java.util.List;

public class AgentRentFormAct extends RootActivity<FilterPresenter> implements AgentRentContract.View2, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.iv_download)
    public ImageView ivDownload;
    public AgentRentAdapter adapter;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;



    /**
     * Is -1 until the keyboard is seen open, 1 while open, and 0 after it closes; only a close
     * that follows an open starts a search.
     */
    private int keyboardState = -1;

    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;

    private boolean loadingFlag = false;
    /**
     * Shared by first-page and next-page requests; entries persist, so a text search keeps the
     * last picked conditions and the reverse.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();
    /**
     * True once showScreen got a non-empty list; while false, each updateViews requests the filter
     * options again.
     */
    public boolean hasScreens=false;
    @Override
    public int getLayoutId() {
        return R.layout.act_agent_rent_form;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);

    }

    /**
     * Set when Enter starts a search and cleared by showAgentRent or showBuildingError; while set,
     * Enter falls through with false.
     */
    public boolean searchPending=false;
    @Override
    public void initData() {
        super.initData();


        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new AgentRentAdapter();
        // Registering with viewMain makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this,viewMain);
        viewMain.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(9.5f)));
        viewMain.setAdapter(adapter);

        updateViews(false);

        searchLayout.getEtSearch().setOnKeyListener((v,keyCode,event)->{
            if (keyCode ==KeyEvent.KEYCODE_ENTER&&!searchPending){
                searchPending=true;
                pageIndex=1;
                String search = searchLayout.getEtSearch().getText().toString().trim();
                // A blank box stores an empty userInput and reloads, rather than searching for
                // spaces.
                if(TextUtils.isEmpty(search)){
                    queryParams.put("userInput", "");
                    updateViews(false);
                    KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                    return true;
                }
                // Emptiness was judged on trimmed text, but the stored value is the text as typed.
                queryParams.put("userInput", searchLayout.getEtSearch().getText().toString());
                KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                updateViews(false);
                return true;
            }

            return false;
        });
        keyboardState = -1;
        // Search again once the soft keyboard that was opened gets hidden
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean shown, int botHeight) {
                if (shown) {
                    keyboardState =1;
                } else {
                    if(keyboardState==1){
                        keyboardState =0;
                        pageIndex=1;
                        String search = searchLayout.getEtSearch().getText().toString().trim();
                        if(TextUtils.isEmpty(search)){
                            queryParams.put("userInput", "");
                            updateViews(false);
                            KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                            return;
                        }
                        queryParams.put("userInput", searchLayout.getEtSearch().getText().toString());
                        KeyboardUtils.hideSoftInput(searchLayout.getEtSearch());
                        updateViews(false);
                    }
                }

            }
        });

        presenter.loadScreen("上海");




        // The event is stored in the data manager before being posted on RxBus, so current
        // subscribers and later readers see the same value.
        NewHouseEvent event = new NewHouseEvent();
        event.isShow = false;
        App.getAppComponent().getDataManager().setNewHouseEvent(event);
        RxBus.getInstance().post(event);

        searchLayout.setBackOnClickListener(v->{
            onBackClick(v);
        });
        searchLayout.setShowOrHideListener(()->{
            refreshAdapter();
        });
        searchLayout.setComitListener(list -> {
            applySearchCondition(list);
        });
    }
    private void  onBackClick(View view){
        onBackPressed();
    }
    private void refreshAdapter(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    private void applySearchCondition(List list){
        // updateViews then reloads from page 1, keeping the current userInput.
        queryParams.put("searchCondition", ConditionUtils.buildCondition(list));
        updateViews(false);
    }
    @Override
    public void close() {
        finish();
    }
    @Override
    public void onLoadMoreRequested() {
        // Example: with pageSize 20, totalPages 3, pageIndex 1 and 20 of 45 rows shown, pageIndex
        // becomes 2 and page 2 is requested; with 45 of 45 shown, loadMoreEnd() shows the end
        // view; with 15 rows shown, loadMoreEnd(true) ends loading with that view hidden.
        if (pageIndex <=totalPages&&adapter.getData().size()>=pageSize) {

            if (adapter.getData().size()>=totalRecords) {
                adapter.loadMoreEnd();
                return;
            }
            pageIndex++;
            isLoadMore=true;
            presenter.loadMoreAgentRent(pageIndex,pageSize,queryParams);

            return;
        }
        adapter.loadMoreEnd(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again.
        searchLayout.refreshStatus();
    }

    @Override
    public void showAgentRent(HomeSiftWork data) {
        searchPending=false;
        totalPages=data.TotalPage;
        totalRecords=data.TotalRecord;
        // setNewData replaces the rows, so a new search never appends to old results.
        adapter.setNewData(data.works);
        // When works is null or empty, the empty-state message shows and the download icon is
        // hidden.
        if(!AppUtils.isNotEmpty(data.works)){
            stateEmpty(adapter,"更多房源，即将开放");
            ivDownload.setVisibility(View.GONE);

        }else {
            ivDownload.setVisibility(View.VISIBLE);

            ivDownload.setOnClickListener(v -> {

            });
        }

    }

    @Override
    public void showBuildingError() {
        searchPending=false;
    }

    @Override
    public void showMoreAgentRent(HomeSiftWork data) {

        adapter.addData(data.works);
        // Ending the spinner lets the next scroll to the end request another page.
        adapter.loadMoreComplete();
    }

    @Override
    public void showScreen(List<Screen> screen) {
        // The search bar gets the list even when it is null or empty.
        searchLayout.setDatas(screen, "0");
        if (screen != null&&screen.size()>0) {

            hasScreens=true;
        }else {
            hasScreens=false;
        }
    }

    @Override
    public void showRate(List<ConfigItem> list) {

    }

    @Override
    public void showProvince(List<Province> list) {

    }

    @Override
    public void showStandard(List<ConfigItem> list) {

    }
    @Override
    public void stateError() {
        super.stateError();
        // The load-more footer is also told the request failed instead of staying in its loading
        // state.
        adapter.loadMoreFail();

    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Restarts at page 1 whatever page was shown; isRefresh goes to the presenter unchanged.
        pageIndex = 1;
        presenter.loadAgentRent(pageIndex,pageSize,queryParams, isRefresh);
        if(!hasScreens){
            presenter.loadScreen("上海");
        }

    }




    @Override
    public void setStatusBar() {

    }

}
