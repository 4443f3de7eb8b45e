/*
 * Drives a home screen fragment that shows a grid of function tiles, a grid of work items and one
 * news card, all reloadable by pull-to-refresh. Each onStart calls initHomeViews. It fills
 * funcEntities by user type (1, 4 or any other), creates fresh adapters, wires the scroll, app-bar
 * and RxBus listeners, and calls loadHomeData. onStop clears the RxBus subscription so the next
 * start can add it again. loadHomeData asks HomePresenter2 for data, and results come back through
 * the SignContract.View2 callbacks such as showSiftWork, showActivity and showLookBand.
 * showLookBand rewrites funcEntities in place and only calls notifyDataSetChanged, without passing
 * a new list to the adapter.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.CircleActivityList;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.event.NewHouseEvent;
import com.zennevan.dsgroupandroid.ui.ErrorAct2;
import com.zennevan.dsgroupandroid.ui.MarketRequireAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2;
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.homeact.RepairManagerAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;
import com.zennevan.dsgroupandroid.ui.my.MyLookRecordAct;
import com.zennevan.dsgroupandroid.widget.TwoSnapHelper;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import app.adapter.AgentFunctionAdapter;
import app.adapter.AgentWorkSpaceAdapter;
import app.contract.SignContract;
import app.preferences.UserPrefs;
import app.presenter.HomePresenter2;
import app.util2.AppMarketHelper;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.image.ToastUtils;
import app.base.BaseFragment;
import app.base.RxBus;
import app.image.ImageLoader2;
import app.image.RxUtils;
import app.image.SwipeRefreshUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 类	    名： AgentHomeFrag . <br/>
 * 内	  容 :     经纪人首页
 */
public class AgentHomeFrag extends BaseFragment<HomePresenter2> implements SignContract.View2 {

    /**
     * Shows the news picture, and is also the anchor view for the update popup in showUpdate.
     */
    @BindView(R.id.iv_news)
    public ImageView ivNews;

    @BindView(R.id.tv_news_title)
    public TextView tvNewsTitle;
    @BindView(R.id.app_title)
    public ImageView appTitle;
    @BindView(R.id.tv_news_time)
    public TextView tvNewsTime;
    @BindView(R.id.tv_news_from)
    public TextView tvNewsFrom;
    @BindView(R.id.tv_news_content)
    public TextView tvNewsContent;
    @BindView(R.id.headimg)
    public ImageView headImg;

    @BindView(R.id.rv_agent_function)
    public RecyclerView rvAgentFunction;
    /**
     * Recreated on every initHomeViews call; showLookBand and the NewHouseEvent handler work on
     * whichever instance was created last.
     */
    public AgentFunctionAdapter functionAdapter;
    @BindView(R.id.ll_more_work)
    public LinearLayout llMoreWork;
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    /**
     * Recreated on each initHomeViews call and filled by showSiftWork.
     */
    public AgentWorkSpaceAdapter workAdapter;

    /**
     * Its enabled state is written by both the scroll listener and the app-bar offset listener, so
     * whichever fires last decides whether a pull can start.
     */
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.sv_home)
    public NestedScrollView svHome;

    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;

    @BindView(R.id.ll_more_news)
    public LinearLayout llMoreNews;
    @BindView(R.id.view_bg)
    public View viewBg;

    /**
     * showLookBand sets its side margins: 0 dp for the four-column type 1 grid, 20 dp in every
     * other rebuilt layout.
     */
    @BindView(R.id.rela_fouc)
    public RelativeLayout relaFouc;
    /**
     * Its top margin is set to 20 dp by each initHomeViews call and set to 0 or 20 dp again by
     * showLookBand.
     */
    @BindView(R.id.rela_fouc2)
    public LinearLayout relaFouc2;
    private TwoSnapHelper snapHelper;

    private int titleColor;

    /**
     * Kept so onStart can dismiss a popup still showing from an earlier start.
     */
    private UpdatePop updatePop;

    /**
     * Backs the function grid. initHomeViews rebuilds it, and showLookBand may rebuild it again;
     * every rebuilding branch clears it first, so tiles do not pile up across starts.
     */
    public List<FuncEntity> funcEntities = new ArrayList<>();

    /**
     * Holds the NewHouseEvent subscription. clear() disposes it but leaves the container usable,
     * unlike dispose(), so the next onStart can add a new one.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so initHomeViews can remove the previous listener before adding a new one; without
     * that, each onStart would stack another listener on appBar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    private static final int LOCATION_REQUEST_CODE = 1;
    @BindView(R.id.rl_parent)
    public RelativeLayout rlParent;

    /**
     * Tiles for user type 1. Each name pairs with the icon at the same index in funcIcons, so both
     * arrays must keep the same length and order.
     */
    private final String[] funcNames = {"经营统计", "故障报修", "高佣金", "特价房", "新盘推广"};
    private final int[] funcIcons = {R.mipmap.depth_statictics_manager, R.mipmap.depth_repair, R.mipmap.agent_commission, R.mipmap.agent_sale, R.mipmap.agent_generalize};

    /**
     * Tiles for user type 4, paired by index with agentFuncIcons.
     */
    private final String[] agentFuncNames = {"高佣金", "特价房", "新盘推广"};
    private final int[] agentFuncIcons = {R.mipmap.agent_commission, R.mipmap.agent_sale, R.mipmap.agent_generalize};

    /**
     * Tiles for every user type other than 1 and 4, paired by index with authFuncIcons.
     */
    private final String[] authFuncNames = {"特价房", "新盘推广", "认证经纪人"};
    private final int[] authFuncIcons = {R.mipmap.agent_sale, R.mipmap.agent_generalize, R.mipmap.agent_approve};


    /**
     * Injection runs here, so presenter must be set before initHomeViews uses it in onStart.
     */
    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }


    /**
     * Converts dp to pixels with the screen density and truncates through the int cast. At density
     * 2.75, 20 dp gives 55.0 and thus 55 px; 0 dp always gives 0.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Runs on every onStart, so each step is built to repeat: the function list is cleared first,
     * both adapters are created anew, the scroll listener is replaced, the offset listener is
     * swapped, and the RxBus subscription that onStop cleared is added again.
     */
    public void initHomeViews() {

        // 可下拉刷新
        SwipeRefreshUtils.setupRefresh(swipeRefresh, () -> {
            // A pull reloads with isRefresh true; the first load at the end of setup passes false.
            loadHomeData(true);

        });

        svHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (swipeRefresh != null) {
                    // A pull can only start while the scroll view is at its very top; scrolling
                    // down by one pixel disables it.
                    swipeRefresh.setEnabled(svHome.getScrollY() == 0);
                }
                // The threshold is 120 raw pixels, not dp, so the background appears after a
                // different physical distance on each screen density.
                if (scrollY >= 120) {
                    viewBg.setVisibility(View.VISIBLE);
                } else {
                    viewBg.setVisibility(View.GONE);
                }
            }
        });

        // 设置功能 列表
        if (App.getAppComponent().getPreferencesHelper().getUserType() == 1) {

            // User type 1 gets five tiles here; type 4 and every other value get three.
            // showLookBand may add more once modules arrive.
            funcEntities.clear();
            for (int i = 0; i < funcNames.length; i++) {
                FuncEntity item = new FuncEntity();
                item.icon = funcIcons[i];
                item.name = funcNames[i];
                funcEntities.add(item);
            }
        } else if (App.getAppComponent().getPreferencesHelper().getUserType() == 4) {

            funcEntities.clear();
            for (int i = 0; i < agentFuncNames.length; i++) {
                FuncEntity item = new FuncEntity();
                item.icon = agentFuncIcons[i];
                item.name = agentFuncNames[i];
                funcEntities.add(item);
            }
        } else {
            funcEntities.clear();
            for (int i = 0; i < authFuncNames.length; i++) {
                FuncEntity item = new FuncEntity();
                item.icon = authFuncIcons[i];
                item.name = authFuncNames[i];
                funcEntities.add(item);
            }
        }

        // Three columns here; showLookBand switches to four only for user type 1 when both
        // entrance codes are present.
        AppUtils.setupGrid(rvAgentFunction, 3);
        functionAdapter = new AgentFunctionAdapter();
        // The adapter receives the presenter, so injectDependencies must already have set it.
        functionAdapter.setHomePresenter(presenter);
        rvAgentFunction.setAdapter(functionAdapter);
        functionAdapter.setNewData(funcEntities);
        functionAdapter.bindToRecyclerView(rvAgentFunction);
        AppUtils.setupGrid(rvWork, 2);
        rvWork.setAdapter(workAdapter = new AgentWorkSpaceAdapter());
        workAdapter.bindToRecyclerView(rvWork);
        // Data is requested only after both adapters exist, because the result callbacks write
        // into them.
        loadHomeData(false);

        titleColor = getResources().getColor(R.color.color_505050);

        if (offsetListener != null) {
            appBar.removeOnOffsetChangedListener(offsetListener);
        }
        appBar.addOnOffsetChangedListener(offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                int absOffset = Math.abs(verticalOffset);
                int scrollRange = appBarLayout.getTotalScrollRange();
                int offset = absOffset < 200 ? (200 - absOffset) : 0;

                Color.argb(absOffset, Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor));
                Color.argb(absOffset * 2, Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor));
                Color.argb(offset * 2, Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor));

                // An offset of 0 means the app bar is fully expanded; any collapse gives a
                // negative offset and blocks the pull.
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });


        // This call and the update check below are each posted 100 ms later through a Handler on
        // the calling thread's looper, so they run after onStart has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.getInstance().setJpush();
            }
        }, 100);

        // Each NewHouseEvent copies isShow into the point flag of the tile at position 3 and
        // redraws only that tile.
        disposables.add(RxBus.getInstance().
                toObservable(NewHouseEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<NewHouseEvent>() {
            @Override
            public void accept(NewHouseEvent newHouseEvent) throws Exception {

                if (functionAdapter != null) {
                    // Position 3 is fixed, so the tile it reaches depends on how the list was last
                    // built. In the type 1 list from initHomeViews it is 特价房; after showLookBand
                    // inserts both entries for type 1, it is 出租进度.
                    FuncEntity entity = functionAdapter.getItem(3);
                    if (entity != null) {
                        entity.isShowPoint = newHouseEvent.isShow;
                        functionAdapter.notifyItemChanged(3);
                    }
                }

            }
        })
        );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.checkUpdate();
            }
        }, 100);


        // 设置功能块 间距

        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {

            // The instanceof check applies the margin only when relaFouc2 has LinearLayout
            // parameters; otherwise the margin is left as it was.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
            layoutParams.topMargin = dpToPx(20);
            relaFouc2.setLayoutParams(layoutParams);
        }
    }

    /**
     * 延时发生刷新
     *
     * @param time
     */
    public void refreshWithDelay(int time) {

        // Returns early when the fragment has no view.
        if (getView() == null) return;
        swipeRefresh.setRefreshing(true);
        // The spinner shows for 1500 ms and is hidden just before loadHomeData(true) starts.
        // finishRefresh can hide it again when an error arrives through stateError.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
                loadHomeData(true);
            }
        }, 1500);
    }

    /**
     * On API 30 and above the permissions array is ignored and only the all-files-access grant
     * counts. Below that, every listed permission must be granted, and an empty array returns
     * true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }


    @Override
    public int getLayoutId() {
        // Every @BindView id in this class is looked up in this layout.
        return R.layout.frag_agent_home;
    }

    /**
     * Left empty; the screen is set up in initHomeViews, which onStart calls.
     */
    @Override
    public void initData() {

    }


    @Override
    public void showUpdate(final Update update) {
        // The popup shows only when AppUtils.isAppVersionBelow accepts update.VersionCode and
        // UpgradeType is non-zero. An UpgradeType of 0 suppresses it whatever the version.
        if (AppUtils.isAppVersionBelow(update.VersionCode) && update.UpgradeType != 0) {
            update.isShow = false;
            // The popup's click callback goes to recheckStoragePermission, and the popup is stored
            // so onStart can dismiss it.
            updatePop = new UpdatePop(activity, update, view -> recheckStoragePermission());
            updatePop.showAtLocation(ivNews, Gravity.CENTER, 0, 0);

        }
    }

    private void recheckStoragePermission() {
        // Tries to open the app details through AppMarketHelper. When that returns false, the
        // package name is shown as a toast instead.
        if (!AppMarketHelper.openAppDetails(activity, activity.getPackageName())) {
            ToastUtils.showShortToast(activity.getPackageName());
        }
    }

    @Override
    public void showSiftWork(HomeSiftWork works) {
        // Replaces the whole work list with works.works; works itself must be non-null.
        workAdapter.setNewData(works.works);
    }

    @Override
    public void showActivity(final DsActivity dsActivity) {
        ImageLoader2.loadRoundedCorners(context, ivNews, dsActivity.ListPic);
        TextViewUtils.setText(tvNewsTitle, dsActivity.Title);
        TextViewUtils.setText(tvNewsTime, dsActivity.ShortDate);
        TextViewUtils.setText(tvNewsFrom, dsActivity.Source);
        TextViewUtils.setText(tvNewsContent, dsActivity.Description);

        // Each call replaces the previous listener, so a click opens whichever activity arrived
        // last.
        rlParent.setOnClickListener(view -> {
            onNewsClicked(dsActivity, view);
        });
    }

    private void onNewsClicked(DsActivity dsActivity, View view) {
        // umeng
        MobclickAgent.onEvent(activity, "7");
        // A Url that contains "http" anywhere, such as one starting with https, opens in mode 6
        // with that Url. Any other Url opens mode 2, built from the title, date and source. Url
        // must be non-null, since indexOf is called on it.
        if (dsActivity.Url.indexOf("http") != -1) {
            TextHtmlAct.startLunch(context, dsActivity.Id, 6, "青禾头条", dsActivity.Url);
        } else {
            TextHtmlAct.startLunch(context, dsActivity.Id, 2, "青禾头条", dsActivity.Title, dsActivity.ShortDate, dsActivity.Source);
        }
    }

    @Override
    public void refreshWorkList(UserPrefs helper) {
        // The helper argument is never read. Only the current work data is redrawn, and nothing
        // happens if the adapter has not been created yet.
        if (null != workAdapter) {
            workAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void finishRefresh() {
        // The null check covers calls that arrive before swipeRefresh is bound.
        if (null != swipeRefresh)
            swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // A popup left over from an earlier start is closed before setup runs again, because the
        // delayed checkUpdate in initHomeViews runs again on this start.
        if (updatePop != null && updatePop.isShowing()) {
            updatePop.dismiss();
        }
        initHomeViews();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // NewHouseEvent handling stops here and resumes when onStart subscribes again through
        // initHomeViews.
        disposables.clear();
    }

    /**
     * The token comes from the stored user. With no user or an empty token it stays "", and then
     * loadLookBand is skipped, while the sift work and the news card still load.
     */
    private void loadHomeData(boolean isRefresh) {
        String token = "";
        if (App.getAppComponent().getPreferencesHelper().getUser() != null
                && !TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getUser().token)) {
            token = App.getAppComponent().getPreferencesHelper().getUser().token;
        }


        if (token != null && !token.equals("")) {
            presenter.loadLookBand(token);
        }

        presenter.loadSiftWork(isRefresh);
        presenter.loadActivity();
    }

    @Override
    public void signSuccess() {
        // Shows the sign-success dialog, then closes it after 2000 ms.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        dialog.setContentView(View.inflate(context, R.layout.dialog_sign_success, null));
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);

    }

    /**
     * Rebuilds the function grid from the user's module codes. When modules are null or empty, the
     * list is kept as it is, nothing is saved, and only the top margin of relaFouc2 is set. When
     * modules exist but neither entrance code is among them, no branch runs and the list stays as
     * initHomeViews built it.
     */
    @Override
    public void showLookBand(AppUserModulesBean appUserModulesBean) {

        // Collects each businessCode once, in first-seen order; codes A, B, A save as A, B.
        List<String> moduleCodes = new ArrayList<>();
        // Null, missing or empty modules skip both the save and the grid rebuild, and go to the
        // margin-only branch at the end.
        if (appUserModulesBean != null && appUserModulesBean.modules != null && appUserModulesBean.modules.size() != 0) {
            boolean haveHousingWithSeeStatistics = false;
            boolean haveOccupancyRate = false;
            for (AppUserModulesBean.ModulesBean modules : appUserModulesBean.modules) {
                // businessCode must be non-null, since equals is called on it.
                if (modules.businessCode.equals("HousingWithSeeStatistics_Entrance")) {
                    haveHousingWithSeeStatistics = true;
                }
                if (modules.businessCode.equals("OccupancyRate_Entrance")) {
                    haveOccupancyRate = true;
                }
                if (!moduleCodes.contains(modules.businessCode)) {
                    moduleCodes.add(modules.businessCode);
                }
            }
            // The save runs for any non-empty module list, including one with neither entrance
            // code.
            App.getAppComponent().getPreferencesHelper().saveModules(moduleCodes);
            // 按模块权限追加“带看统计”“出租进度”入口
            if (haveHousingWithSeeStatistics && haveOccupancyRate) {

                // With both codes, type 1 grows from 5 to 7 tiles on a four-column grid with no
                // side margins on relaFouc. Every other type grows from 3 to 5 tiles on three
                // columns with 20 dp margins.
                funcEntities.clear();

                if (App.getAppComponent().getPreferencesHelper().getUserType() == 1) {

                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.leftMargin = dpToPx(0);
                        layoutParams.rightMargin = dpToPx(0);
                        relaFouc.setLayoutParams(layoutParams);
                    }
                    for (int i = 0; i < funcNames.length; i++) {
                        FuncEntity item = new FuncEntity();
                        item.icon = funcIcons[i];
                        item.name = funcNames[i];
                        funcEntities.add(item);
                    }
                    FuncEntity lookItem = new FuncEntity();
                    lookItem.icon = R.mipmap.depth_look_manager;
                    lookItem.name = "带看统计";
                    // Insertions are by index. 带看统计 at 1 pushes 故障报修 to 2, then 出租进度 at 3 lands
                    // after it, giving 经营统计, 带看统计, 故障报修, 出租进度, 高佣金, 特价房, 新盘推广.
                    funcEntities.add(1, lookItem);

                    FuncEntity rentItem = new FuncEntity();
                    rentItem.icon = R.mipmap.chuzujindu;
                    rentItem.name = "出租进度";
                    funcEntities.add(3, rentItem);

                    // With 7 tiles the size check takes the else path; both paths here set the top
                    // margin to 0.
                    if (funcEntities.size() < 4) {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(0);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(0);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    }
                    // Four columns lay the 7 tiles out as a row of 4 and a row of 3.
                    AppUtils.setupGrid(rvAgentFunction, 4);
                    functionAdapter.notifyDataSetChanged();
                } else {

                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.leftMargin = dpToPx(20);
                        layoutParams.rightMargin = dpToPx(20);
                        relaFouc.setLayoutParams(layoutParams);
                    }

                    for (int i = 0; i < agentFuncNames.length; i++) {
                        FuncEntity item = new FuncEntity();
                        item.icon = agentFuncIcons[i];
                        item.name = agentFuncNames[i];
                        funcEntities.add(item);
                    }
                    FuncEntity lookItem = new FuncEntity();
                    lookItem.icon = R.mipmap.depth_look_manager;
                    lookItem.name = "带看统计";
                    // For users other than type 1, both entries are appended, giving 高佣金, 特价房,
                    // 新盘推广, 带看统计, 出租进度.
                    funcEntities.add(lookItem);

                    FuncEntity rentItem = new FuncEntity();
                    rentItem.icon = R.mipmap.chuzujindu;
                    rentItem.name = "出租进度";
                    funcEntities.add(rentItem);

                    // 5 tiles is not below 4, so the top margin becomes 0.
                    if (funcEntities.size() < 4) {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(20);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(0);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    }

                    AppUtils.setupGrid(rvAgentFunction, 3);
                    functionAdapter.notifyDataSetChanged();
                }
            } else if (haveHousingWithSeeStatistics && !haveOccupancyRate) {
                // With only the look code, one tile is added, so type 1 ends with 6 tiles and
                // other types with 4, all on three columns with 20 dp side margins.
                if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                    layoutParams.leftMargin = dpToPx(20);
                    layoutParams.rightMargin = dpToPx(20);
                    relaFouc.setLayoutParams(layoutParams);
                }
                funcEntities.clear();
                if (App.getAppComponent().getPreferencesHelper().getUserType() == 1) {
                    for (int i = 0; i < funcNames.length; i++) {
                        FuncEntity item = new FuncEntity();
                        item.icon = funcIcons[i];
                        item.name = funcNames[i];
                        funcEntities.add(item);
                    }
                    FuncEntity lookItem = new FuncEntity();
                    lookItem.icon = R.mipmap.depth_look_manager;
                    lookItem.name = "带看统计";
                    // Inserting at 1 gives 经营统计, 带看统计, 故障报修, 高佣金, 特价房, 新盘推广.
                    funcEntities.add(1, lookItem);


                    if (funcEntities.size() < 4) {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(20);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(0);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    }

                    AppUtils.setupGrid(rvAgentFunction, 3);
                    functionAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < agentFuncNames.length; i++) {
                        FuncEntity item = new FuncEntity();
                        item.icon = agentFuncIcons[i];
                        item.name = agentFuncNames[i];
                        funcEntities.add(item);
                    }
                    FuncEntity lookItem = new FuncEntity();
                    lookItem.icon = R.mipmap.depth_look_manager;
                    lookItem.name = "带看统计";
                    funcEntities.add(lookItem);


                    // 3 agent tiles plus 带看统计 make 4, which is not below 4, so the margin is set
                    // to 0.
                    if (funcEntities.size() < 4) {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(20);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(0);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    }
                    AppUtils.setupGrid(rvAgentFunction, 3);
                    functionAdapter.notifyDataSetChanged();
                }


            } else if (!haveHousingWithSeeStatistics && haveOccupancyRate) {
                // With only the rent code, 出租进度 goes to index 2 for type 1 and to the end for
                // other types.
                if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                    layoutParams.leftMargin = dpToPx(20);
                    layoutParams.rightMargin = dpToPx(20);
                    relaFouc.setLayoutParams(layoutParams);
                }

                funcEntities.clear();
                if (App.getAppComponent().getPreferencesHelper().getUserType() == 1) {
                    for (int i = 0; i < funcNames.length; i++) {
                        FuncEntity item = new FuncEntity();
                        item.icon = funcIcons[i];
                        item.name = funcNames[i];
                        funcEntities.add(item);
                    }
                    FuncEntity rentItem = new FuncEntity();
                    rentItem.icon = R.mipmap.chuzujindu;
                    rentItem.name = "出租进度";
                    // Index 2 places it after 故障报修: 经营统计, 故障报修, 出租进度, 高佣金, 特价房, 新盘推广.
                    funcEntities.add(2, rentItem);

                    if (funcEntities.size() < 4) {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(20);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(0);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    }
                    AppUtils.setupGrid(rvAgentFunction, 3);
                    functionAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < agentFuncNames.length; i++) {
                        FuncEntity item = new FuncEntity();
                        item.icon = agentFuncIcons[i];
                        item.name = agentFuncNames[i];
                        funcEntities.add(item);
                    }
                    FuncEntity rentItem = new FuncEntity();
                    rentItem.icon = R.mipmap.chuzujindu;
                    rentItem.name = "出租进度";
                    funcEntities.add(rentItem);

                    if (funcEntities.size() < 4) {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(20);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                            layoutParams.topMargin = dpToPx(0);
                            relaFouc2.setLayoutParams(layoutParams);
                        }
                    }
                    AppUtils.setupGrid(rvAgentFunction, 3);
                    functionAdapter.notifyDataSetChanged();
                }

            }
        } else {
            // Type 1 gets a 0 dp top margin; every other type gets 20 dp, the same value
            // initHomeViews set.
            if (App.getAppComponent().getPreferencesHelper().getUserType() == 1) {
                if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                    layoutParams.topMargin = dpToPx(0);
                    relaFouc2.setLayoutParams(layoutParams);
                }
            } else {
                if (relaFouc2.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaFouc2.getLayoutParams();
                    layoutParams.topMargin = dpToPx(20);
                    relaFouc2.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void openLookStatistics(LookJurisdiction lookJurisdiction) {
        // Value picks the screen: "0" opens MyLookRecordAct, "1" the statistics in LEADER role,
        // "2" or "3" the statistics in BOSS role, and any other value an error page showing Msg.
        // Value must be non-null.
        if (lookJurisdiction.Value.equals("0")) {
            startActivity(new Intent(context, MyLookRecordAct.class));
        } else if (lookJurisdiction.Value.equals("1")) {
            BandLookStatisticsAct2.startLunch(context, BandLookStatisticsAct2.Role.LEADER);
        } else if (lookJurisdiction.Value.equals("2") || lookJurisdiction.Value.equals("3")) {
            BandLookStatisticsAct2.startLunch(context, BandLookStatisticsAct2.Role.BOSS);
        } else {
            ErrorAct2.startLunch(context, "带看统计", lookJurisdiction.Msg);
        }
    }

    @Override
    public void showActivityList(CircleActivityList circleActivityList) {

    }

    @Override
    public void stateError() {
        // After the base error handling, the refresh spinner is stopped, so a failed pull does not
        // keep spinning.
        super.stateError();
        finishRefresh();
    }

    @Override
    public void openRepairManager() {
        startActivity(new Intent(context, RepairManagerAct.class));
    }


    @OnClick({R.id.ll_more_news, R.id.ll_more_work, R.id.iv_supply, R.id.iv_require})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more_news:
                startActivity(new Intent(context, NewSListAct.class));
                break;
            case R.id.iv_supply:
                // The market opens on 我有房源 (type 0) from the supply entry and on 我有客户 (type 1)
                // from the require entry.
                startActivity(new Intent(context, MarketRequireAct.class).putExtra("type", 0));
                break;
            case R.id.iv_require:
                startActivity(new Intent(context, MarketRequireAct.class).putExtra("type", 1));
                break;
            // The host activity decides the target: showFrag 0 in AgentMainAct or 1 in
            // DepthMainAct, each followed by showHide. Any other host does nothing.
            case R.id.ll_more_work:
                if (activity instanceof AgentMainAct) {
                    ((AgentMainAct) activity).showFrag = 0;
                    ((AgentMainAct) activity).showHide();
                }
                if (activity instanceof DepthMainAct) {
                    ((DepthMainAct) activity).showFrag = 1;
                    ((DepthMainAct) activity).showHide();
                }
                break;
        }
    }
}
