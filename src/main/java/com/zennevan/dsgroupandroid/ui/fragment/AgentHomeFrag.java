/*
 * Runs the agent home screen, filling a role-dependent function grid, a two-column work grid, a
 * news card and supply and demand counters from HomePresenter results delivered through the
 * HomeContract.HomeView callbacks. initView sets up the lists and the scroll and app-bar listeners
 * that decide when pull-to-refresh may start, then starts the first load and schedules a one-time
 * storage-access prompt. Two event-bus subscriptions kept in a CompositeDisposable update the
 * badge on grid position 3 or the look reminder, and onDestroyView clears them. An update check
 * compares versions, shows a popup, and starts DownLoadService only once storage access is held;
 * otherwise it asks for that access first.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CircleActivityList;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.SupplyOrRequireCount;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.event.LookProtectEvent;
import com.zennevan.dsgroupandroid.model.event.NewHouseEvent;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;
import com.zennevan.dsgroupandroid.ui.ErrorAct;
import com.zennevan.dsgroupandroid.ui.MarketRequireAct;
import com.zennevan.dsgroupandroid.ui.my.MyLookRecordAct;
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.homeact.RepairManagerAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.dsgroupandroid.widget.TwoSnapHelper;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import app.adapter.AgentFunctionAdapter;
import app.adapter.AgentWorkSpaceAdapter;
import lib.common.business.contract.HomeContract;
import app.module.main.data.local.DataHelper;
import lib.common.business.presenter.HomePresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.base.BaseFragment;
import app.base.RxBus;
import app.image.ImageLoader2;
import app.image.DensityUtils;
import app.image.LogUtils;
import app.image.SwipeRefreshUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人主页
 */

public class AgentHomeFrag extends BaseFragment<HomePresenter> implements HomeContract.HomeView {
    @BindView(R.id.ll_more_news)
    public LinearLayout llMoreNews;
    @BindView(R.id.ll_more_work)
    public LinearLayout llMoreWork;
    @BindView(R.id.iv_news)
    public ImageView ivNews;
    @BindView(R.id.tv_news_title)
    public TextView tvNewsTitle;
    @BindView(R.id.tv_news_content)
    public TextView tvNewsContent;
    @BindView(R.id.tv_news_time)
    public TextView tvNewsTime;
    @BindView(R.id.tv_news_from)
    public TextView tvNewsFrom;
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    @BindView(R.id.rv_agent_function)
    public RecyclerView rvAgentFunction;
    @BindView(R.id.iv_supply)
    public ImageView ivSupply;
    @BindView(R.id.iv_require)
    public ImageView ivRequire;
    /**
     * Created in initView; the badge callbacks check it for null before reading position 3.
     */
    public AgentFunctionAdapter funcAdapter;
    public AgentWorkSpaceAdapter workAdapter;
    @BindView(R.id.view_bg)
    public View viewBg;
    @BindView(R.id.headimg)
    public ImageView headImg;
    @BindView(R.id.tv_house_count)
    public TextView tvHouseCount;
    @BindView(R.id.tv_house_match)
    public TextView tvHouseMatch;
    @BindView(R.id.tv_require_count)
    public TextView tvRequireCount;
    @BindView(R.id.tv_require_match)
    public TextView tvRequireMatch;

    @BindView(R.id.iv_enterprise_service)
    public ImageView ivEnterpriseService;

    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.rl_parent)
    public RelativeLayout rlParent;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.sv_home)
    public NestedScrollView svHome;
    /**
     * Read from resources in initView before the app-bar listener is attached; its red, green and
     * blue channels feed the alpha computations in that listener.
     */
    private int titleColor;

    /**
     * Parallel to funcIcons: entry i pairs name i with icon i, and the role-1 loop runs over
     * funcNames.length while indexing funcIcons, so both arrays must keep the same length.
     */
    private final String[] funcNames = {"经营统计", "带看统计", "故障报修", "高佣金", "特价房", "新盘推广"};
    private final int[] funcIcons = {R.mipmap.depth_statictics_manager, R.mipmap.depth_look_manager,
            R.mipmap.depth_repair, R.mipmap.agent_commission, R.mipmap.agent_sale,
            R.mipmap.agent_generalize};

    /**
     * Used when the stored user role is 4; again parallel by index with brokerFuncIcons.
     */
    private final String[] brokerFuncNames = {"高佣金", "特价房", "新盘推广"};
    private final int[] brokerFuncIcons = {R.mipmap.agent_commission, R.mipmap.agent_sale,
            R.mipmap.agent_generalize};

    /**
     * Used for every role other than 1 and 4; parallel by index with ownerFuncIcons.
     */
    private final String[] ownerFuncNames = {"特价房", "新盘推广", "认证经纪人"};
    private final int[] ownerFuncIcons = {R.mipmap.agent_sale, R.mipmap.agent_generalize,
            R.mipmap.agent_approve};

    /**
     * Rebuilt in initView from one of the three name/icon pairs and handed to funcAdapter as its
     * data.
     */
    public List<FuncEntity> funcEntities = new ArrayList<>();
    private UpdatePop updatePop;
    /**
     * Holds the RxBus subscriptions; clear() in onDestroyView disposes them but leaves the
     * container usable, so a later initView can add new ones.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TwoSnapHelper snapHelper;


    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_home;
    }

    @Override
    public void showSupplyCount(SupplyOrRequireCount needCount) {
        // Supply and demand both arrive as SupplyOrRequireCount; here ProvideHouseCount fills the
        // house count view and MatchingCount the match view.
        TextViewUtils.setText(tvHouseCount, needCount.ProvideHouseCount);
        TextViewUtils.setText(tvHouseMatch, needCount.MatchingCount);
    }

    @Override
    public void showRequireCount(SupplyOrRequireCount needCount) {
        // Same two fields of the model as for supply, written into the demand views instead.
        TextViewUtils.setText(tvRequireCount, needCount.ProvideHouseCount);
        TextViewUtils.setText(tvRequireMatch, needCount.MatchingCount);
    }

    /**
     * 显示版本更新
     */
    @Override
    public void showUpdate(Update update) {
        // Nothing is shown when AppUtils.isAppVersionBelow returns false for update.VersionCode.
        if (!AppUtils.isAppVersionBelow(update.VersionCode)) {
            return;
        }
        // A newer version with UpgradeType 0 still shows no popup; any nonzero type does.
        if (update.UpgradeType != 0) {
            //有更新
            updatePop = new UpdatePop(hostActivity, update, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup button goes through downloadUpdate, which checks storage access
                    // before starting the download.
                    downloadUpdate(update);
                }
            });
            // ivNews is used only as the anchor view; the popup is placed at the centre with no x
            // or y offset.
            updatePop.showAtLocation(ivNews, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 显示带看提示弹窗
     */
    @Override
    public void showLookHintDialog() {
        // A new dialog is built on each call; the close icon and the acknowledge button both just
        // dismiss it.
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_look_hint, null);
        dialog.setContentView(view);

        ImageView ivCancel = findView(view, R.id.iv_cancel);
        CornerTextView tvKnow = findView(view, R.id.tv_know);
        AppCompatCheckBox checkBox = findView(view, R.id.cb);
        ivCancel.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        tvKnow.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Checking the box stores setLookHintVisible(false) and unchecking stores true, so the
        // choice is persisted even if the dialog is then closed with the icon.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                App.getAppComponent().getDataStore().setLookHintVisible(!isChecked);
            }
        });
        dialog.show();
    }

    @Override
    public void showWorks(HomeSiftWork works) {
        // Replaces the whole work list with the loaded works rather than appending.
        workAdapter.setNewData(works.works);
    }

    @Override
    public void showNews(DsActivity news) {
        ImageLoader2.loadUrl(context, ivNews, news.ListPic);
        TextViewUtils.setText(tvNewsTitle, news.Title);
        TextViewUtils.setText(tvNewsTime, news.ShortDate);
        TextViewUtils.setText(tvNewsFrom, news.Source);
        TextViewUtils.setText(tvNewsContent, news.Description);
        // The click listener is replaced on each call, so a tap on the card always opens the most
        // recently shown news item.
        rlParent.setOnClickListener(view -> openActivityDetail(news, view));
    }

    private void openActivityDetail(DsActivity activity, View view) {
        // Records analytics event "7" before navigating, so each card tap is counted.
        MobclickAgent.onEvent(hostActivity, "7");
        // Passes the item Id, the constant 2, a fixed header label and the title, date and source
        // through to TextHtmlAct.
        TextHtmlAct.startLunch(context, activity.Id, 2, "星河头条", activity.Title, activity.ShortDate, activity.Source);
    }

    @Override
    public void initView() {
        // A pull-to-refresh passes true to refreshData, while the first load in initView passes
        // false; the flag only reaches loadSupplyCount.
        SwipeRefreshUtils.setupRefresh(swipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }
        });
        svHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh is allowed only when the scroll view is at the top; otherwise a
                // downward swipe in mid-content would start a refresh instead of scrolling back
                // up.
                if (AgentHomeFrag.this.swipeRefresh != null) {
                    AgentHomeFrag.this.swipeRefresh.setEnabled(AgentHomeFrag.this.svHome.getScrollY() == 0);
                }
                // The background view appears from 120 px of scroll on: scrollY 119 keeps it gone,
                // 120 shows it.
                if (scrollY >= 120) {
                    viewBg.setVisibility(View.VISIBLE);
                } else {
                    viewBg.setVisibility(View.GONE);
                }
            }
        });

        // 按用户类型生成功能入口
        if (App.getAppComponent().getDataStore().getUserRole() == 1) {
            // Each branch clears the list before adding entries, so running initView again does
            // not duplicate tiles; role 1 gets six tiles, role 4 the three broker tiles, any other
            // role the three owner tiles.
            funcEntities.clear();
            for (int i = 0; i < funcNames.length; i++) {
                FuncEntity funcEntity = new FuncEntity();
                funcEntity.icon = funcIcons[i];
                funcEntity.name = funcNames[i];
                funcEntities.add(funcEntity);
            }
        } else if (App.getAppComponent().getDataStore().getUserRole() == 4) {
            funcEntities.clear();
            for (int i = 0; i < brokerFuncNames.length; i++) {
                FuncEntity funcEntity = new FuncEntity();
                funcEntity.icon = brokerFuncIcons[i];
                funcEntity.name = brokerFuncNames[i];
                funcEntities.add(funcEntity);
            }
        } else {
            funcEntities.clear();
            for (int i = 0; i < ownerFuncNames.length; i++) {
                FuncEntity funcEntity = new FuncEntity();
                funcEntity.icon = ownerFuncIcons[i];
                funcEntity.name = ownerFuncNames[i];
                funcEntities.add(funcEntity);
            }
        }

        // Function tiles are laid out three per row; the work list below uses two per row.
        AppUtils.setupGrid(rvAgentFunction, 3);
        funcAdapter = new AgentFunctionAdapter();
        funcAdapter.setPresenter(presenter);
        rvAgentFunction.setAdapter(funcAdapter);
        funcAdapter.setNewData(funcEntities);
        funcAdapter.bindToRecyclerView(rvAgentFunction);

        AppUtils.setupGrid(rvWork, 2);
        workAdapter = new AgentWorkSpaceAdapter();
        // The work grid spacing is 3 dp converted to pixels for the current screen density.
        rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3.0F)));
        rvWork.setAdapter(workAdapter);
        workAdapter.bindToRecyclerView(rvWork);

        // First load without the percent flag, followed by the separate house count request that a
        // pull-to-refresh does not repeat.
        refreshData(false);
        presenter.loadHouseCount();
        titleColor = getResources().getColor(R.color.color_505050);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // offset counts down from 200 as the bar collapses and is clamped at 0:
                // verticalOffset -150 gives absOffset 150 and offset 50, while -250 gives
                // absOffset 250 and offset 0.
                int absOffset = Math.abs(verticalOffset);
                final int totalScroll = appBarLayout.getTotalScrollRange();
                int offset = 200 - absOffset;
                offset = offset < 0 ? 0 : offset;
                Color.argb(absOffset,
                        Color.red(titleColor),
                        Color.green(titleColor),
                        Color.blue(titleColor));
                Color.argb(absOffset * 2,
                        Color.red(titleColor),
                        Color.green(titleColor),
                        Color.blue(titleColor));
                Color.argb(offset * 2,
                        Color.red(titleColor),
                        Color.green(titleColor),
                        Color.blue(titleColor));
                // Only offset 0, a fully expanded bar, enables refresh; any negative offset
                // disables it. The scroll listener also sets this flag, so whichever event arrives
                // last wins.
                if (verticalOffset >= 0) {
                    //全部展开
                    swipeRefresh.setEnabled(true);
                } else {
                    //半展开
                    swipeRefresh.setEnabled(false);
                }
            }
        });

        //启动之后检查是否有文件管理的权限，没有的话直接弹出设置引导
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after initView on the looper of the Handler created there; this is
                // the same permission pair that downloadUpdate checks.
                final String[] PERMISSIONS_STORAGE = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //检查是否有读写存储的权限
                boolean hasPermission = hasStoragePermissions(hostActivity, PERMISSIONS_STORAGE);
                // The prompt appears only while storage access is missing and the stored flag says
                // it has not been shown before.
                if (!hasPermission && !App.getAppComponent().getDataStore().isPermissionHintShown()) {
                    final IosDialog dialog = new IosDialog(hostActivity).builder();
                    dialog.setMsg("是否允许星河办公访问您设备上您设备上的照片、媒体内容和文件的权限用于下载应用文件到本地。")
                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showShortToast("更新下载应用需要打开文件管理的权限哦~");
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // From Android 11 on, access comes from the all-files settings screen
                            // for this package; if that screen cannot be started, the general
                            // all-files list is opened instead, both with request code 2296.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse(String.format("package:%s", hostActivity.getPackageName())));
                                    hostActivity.startActivityForResult(intent, 2296);
                                } catch (Exception e) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    hostActivity.startActivityForResult(intent, 2296);
                                }
                            } else {
                                //申请读写存储权限
                                //第一个参数是上下文，第二个参数是需要申请的权限，第三个参数是回调码
                                ActivityCompat.requestPermissions(hostActivity, PERMISSIONS_STORAGE,
                                        REQUEST_CODE);
                            }
                            // Reached from both branches, so the dialog closes whether the
                            // settings screen or the runtime request was launched.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Stored as soon as the dialog is shown, so the prompt appears at most once
                    // even if the user leaves it without choosing.
                    App.getAppComponent().getDataStore().setPermissionHintShown(true);
                }
            }
        }, 100);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted with the same 100 ms delay as the permission prompt, so on the same
                // looper it runs after that prompt's runnable.
                App.getInstance().setJpush();
            }
        }, 100);
        // A NewHouseEvent sets the dot on position 3, the fourth tile, which in the role-1 list is
        // 高佣金; the other role lists hold three tiles, and the null check covers a missing item.
        disposables.add(RxBus.getDefault().toObservable(NewHouseEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<NewHouseEvent>() {
                    @Override
                    public void accept(NewHouseEvent newHouseEvent) throws Exception {
                        if (funcAdapter != null) {
                            FuncEntity funcEntity = funcAdapter.getItem(3);
                            if (funcEntity != null) {
                                funcEntity.isShowPoint = newHouseEvent.isShow;
                                funcAdapter.notifyItemChanged(3);
                            }
                        }
                    }
                }));
        // Any LookProtectEvent triggers the same look-reminder refresh as a pull-to-refresh.
        disposables.add(RxBus.getDefault().toObservable(LookProtectEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<LookProtectEvent>() {
                    @Override
                    public void accept(LookProtectEvent lookProtectEvent) throws Exception {
                        refreshLookPoint();
                    }
                }));
        // Applies the stored house reminder to the badge once at setup; onResume and
        // onHiddenChanged apply it again later.
        refreshPointBadge();
    }

    @Override
    public void onShowChanged(boolean hidden) {

    }

    @Override
    public void showRemindPoint(boolean isShow) {

    }

    @Override
    public void onRefreshRequested() {
        // Only the look reminder is refreshed here, not the rest of the screen data.
        refreshLookPoint();
    }

    @Override
    public void notifyDataChanged(DataHelper data) {
        // Redraws the current work items; the guard covers a call that arrives before initView
        // creates the adapter.
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
        }
    }

    public void refreshLookPoint() {
        //刷新历史看房提醒
        if (presenter.getPendingLookCount() <= 0 && App.getAppComponent().getDataStore().getLookRemind() != null) {
            boolean isShow = App.getAppComponent().getDataStore().getLookRemind().isShow;
        }
    }

    @Override
    public void finishRefresh() {
        if (swipeRefresh != null) {
            // Stops the spinner; stateError calls this too, so a failed load still ends a
            // pull-to-refresh.
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void injectComponent() {
        getComponent().inject(this);
    }

    @Override
    public void openRepairManager() {
        startActivity(new Intent(context, RepairManagerAct.class));
    }

    private void refreshData(boolean needShowPercent) {
        // Starts six independent loads whose results come back through the matching show*
        // callbacks; the flag reaches only the supply count request.
        presenter.loadSupplyCount(needShowPercent);
        presenter.loadWorks();
        presenter.loadNews();
        presenter.loadBanner();
        presenter.loadUserInfo();
        presenter.loadCircleActivities();
        //刷新历史看房提醒
        refreshLookPoint();
    }

    private void checkLookRecords() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the badge is reapplied, and for look type 1 the
        // look records are checked.
        if (hidden==false){
            refreshPointBadge();
            if (App.getAppComponent().getDataStore().getLookType()==1){
                checkLookRecords();
            }
        }
    }

    private void refreshPointBadge() {
        if (App.getAppComponent().getDataStore().getHouseRemind() != null) {
            // The remind is checked for null now, but its isShow value is read again inside the
            // runnable 50 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (funcAdapter != null) {
                        FuncEntity funcEntity = funcAdapter.getItem(3);
                        if (funcEntity != null) {
                            funcEntity.isShowPoint = App.getAppComponent().getDataStore().getHouseRemind().isShow;
                            funcAdapter.notifyItemChanged(3);
                        }
                    }
                }
            }, 50);
        }
    }

    @Override
    public void onResume() {
        // The reminder and badge work runs before super.onResume.
        refreshLookPoint();
        if (App.getAppComponent().getDataStore().getNoticeRemind() != null) {
            boolean isLookShow = App.getAppComponent().getDataStore().getNoticeRemind().isShow;
        }
        refreshPointBadge();
        LogUtils.logDebug(isVisible()+"isVisible");
        LogUtils.logDebug(isSupportVisible()+"isSupportVisible");
        LogUtils.logDebug(isHidden()+"isHidden");
        LogUtils.logDebug(getUserVisibleHint()+"getUserVisibleHint");
        // The same look-type check as in onHiddenChanged, so both a resume and an unhide while
        // visible lead to it.
        if (!isHidden()){
            if (App.getAppComponent().getDataStore().getLookType()==1){
                checkLookRecords();
            }
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clearing before super.onDestroyView stops the bus events from touching views whose
        // binding is being torn down.
        disposables.clear();
        super.onDestroyView();
    }

    @OnClick({R.id.ll_more_work, R.id.ll_more_news, R.id.iv_supply, R.id.iv_require, R.id.iv_news})
    public void onViewClicked(View view) {
        // iv_news is bound as well but matches no case here, so its tap does nothing in this
        // method.
        switch (view.getId()) {
            case R.id.ll_more_news:
                //查看更多资讯
                startActivity(new Intent(context, NewSListAct.class));
                break;
            case R.id.iv_supply:
                // The type extra tells MarketRequireAct which list to show: 0 for the supply
                // button, 1 for the demand button.
                startActivity(new Intent(context, MarketRequireAct.class).putExtra("type", 0));
                break;
            case R.id.iv_require:
                startActivity(new Intent(context, MarketRequireAct.class).putExtra("type", 1));
                break;
            case R.id.ll_more_work:
                // Switches the host's tab instead of opening a screen: index 0 in AgentMainAct,
                // index 1 in DepthMainAct; any other host does nothing.
                if (hostActivity instanceof AgentMainAct) {
                    ((AgentMainAct) hostActivity).showFrag = 0;
                    ((AgentMainAct) hostActivity).showHide();
                } else if (hostActivity instanceof DepthMainAct){
                    ((DepthMainAct) hostActivity).showFrag = 1;
                    ((DepthMainAct) hostActivity).showHide();
                }

                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showUserInfo(UserInfo user) {
        if (user != null) {
            String company = "";
            if (!TextUtils.isEmpty(user.CoName)) {
                company = "欢迎您，" + user.CoName + " | ";
            } else {
                company = "欢迎您，" + " | ";
            }
        }
    }

    @Override
    public void signSuccess() {
        // The success dialog closes itself after 2000 ms through a delayed runnable on the calling
        // thread's looper.
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_sign_success, null);
        dialog.setContentView(view);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

    @Override
    public void stateError() {
        // Ends the refresh spinner after the base class handles the error state.
        super.stateError();
        finishRefresh();
    }

    @Override
    public void showCircleActivities(CircleActivityList circleActivityList) {

    }

    @Override
    public void turn(LookJurisdiction lookJurisdiction) {
        // Value must be non-null, since equals is called on it. "0" opens the user's own look
        // records, "1" the leader statistics, "2" or "3" the boss statistics because the inner
        // test is false for them, and anything else the error screen showing Msg.
        if (lookJurisdiction.Value.equals("0")) {
            startActivity(new Intent(context, MyLookRecordAct.class));
        } else if (lookJurisdiction.Value.equals("1")) {
            BandLookStatisticsAct.startLunch(context, lookJurisdiction.Value.equals("1") ?
                    BandLookStatisticsAct.LookRole.LEADER : BandLookStatisticsAct.LookRole.BOSS);
        } else if (lookJurisdiction.Value.equals("2") || lookJurisdiction.Value.equals("3")) {
            BandLookStatisticsAct.startLunch(context, lookJurisdiction.Value.equals("1") ?
                    BandLookStatisticsAct.LookRole.LEADER : BandLookStatisticsAct.LookRole.BOSS);
        } else {
            ErrorAct.startLunch(context, "带看统计", lookJurisdiction.Msg);
        }
    }

    /**
     * Request code for the runtime storage request used below Android 11; the result goes to the
     * host activity's permission callback.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * 检查是否有读写文件的权限
     *
     * @param context     上下文
     * @param permissions 需要检查的权限列表
     */
    public static boolean hasStoragePermissions(Context context, String[] permissions) {
        // On Android 11 and above only all-files access counts and the permissions array is
        // ignored; below that, every listed permission must be granted, and an empty array returns
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            for (String permission : permissions) {
                int storagePermission = ContextCompat.checkSelfPermission(context, permission);
                if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                    //没有权限
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 下载更新
     */
    private void downloadUpdate(Update update) {
        // The same read/write pair as the start-up prompt, checked again because the user may have
        // refused it earlier.
        final String[] PERMISSIONS_STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //检查是否有读写存储的权限
        boolean hasPermission = hasStoragePermissions(hostActivity, PERMISSIONS_STORAGE);
        if (hasPermission) {
            // The download URL reaches the service under the "url" extra.
            hostActivity.startService(new Intent(context, DownLoadService.class).putExtra("url", update.DownloadUrl));
        } else {
            // The dialog cannot be dismissed by cancelling; refusing only shows a toast, and
            // granting access does not start the download, so the user has to trigger the update
            // again.
            final IosDialog dialog = new IosDialog(hostActivity).builder();
            dialog.setMsg("是否允许星河办公访问您设备上您设备上的照片、媒体内容和文件的权限用于下载应用文件到本地。")
                    .setCancelable(false)
                    .setNegativeButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShortToast("更新下载应用需要打开文件管理的权限哦~");
                        }
                    }).setPositiveButton("允许", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse(String.format("package:%s", hostActivity.getPackageName())));
                            hostActivity.startActivityForResult(intent, 2296);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            hostActivity.startActivityForResult(intent, 2296);
                        }
                    } else {
                        //申请读写存储权限
                        //第一个参数是上下文，第二个参数是需要申请的权限，第三个参数是回调码
                        ActivityCompat.requestPermissions(hostActivity, PERMISSIONS_STORAGE,
                                REQUEST_CODE);
                    }
                }
            }).show();
        }
    }
}
