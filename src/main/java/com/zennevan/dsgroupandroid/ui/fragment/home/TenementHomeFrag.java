/*
 * Home screen for tenant and agent users: it builds a grid of function entries, a work grid and a
 * news card, and runs a door-lock unlock flow with a loading dialog and result dialogs. Every
 * onStart calls initView, which rebuilds both adapters, reattaches the scroll and app bar
 * listeners, resets the grid to its base entries and calls loadData to ask the presenter for data.
 * The UserHome.View2 methods (showLookBand, showSiftWork, showActivity, showRentPacts, showUpdate,
 * showUnlockResult, finishRefresh) then fill or change the screen. Scanning a meeting room code
 * starts CaptureActivity with request code 1, and onActivityResult parses the scanned text and
 * hands the room id to the presenter. funcList, the dialogs and downloadUrl are fields shared
 * between these paths.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.appcompat.app.AppCompatDialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.PactDetailAct;
import com.zennevan.dsgroupandroid.ui.RechargeAct;
import com.zennevan.dsgroupandroid.ui.RentPactAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;
import com.zennevan.dsgroupandroid.widget.CircleIndicator;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;
import com.zennevan.dsgroupandroid.zxing.activity.CaptureActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import app.adapter.HouseWorkspaceAdapter;
import app.adapter.TenementFunctionAdapter;
import app.contract.UserHome;
import app.presenter.HomePresenter4;
import app.util2.AppMarketHelper;
import app.module.business.util.AppSettingsHelper;
import app.util2.DoorLockManager;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.base.BaseFragment;
import app.image.ImageLoader2;
import app.image.SwipeRefreshUtils;
import app.image.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 租户模块 首页
 */
public class TenementHomeFrag extends BaseFragment<HomePresenter4> implements UserHome.View2 {

    /**
     * Clicking this image starts the meeting room code scan in onViewClicked.
     */
    @BindView(R.id.headimg)
    public ImageView headImg;
    /**
     * Clicking this switches a TenementMainAct host to its fragment index 1.
     */
    @BindView(R.id.ll_more_work)
    public LinearLayout llMoreWork;
    @BindView(R.id.v_tag)
    public View vTag;
    /**
     * Two-column grid whose items are replaced by showSiftWork.
     */
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    /**
     * Its enabled state is set both by the scroll listener and by the app bar offset listener in
     * initView, so the listener that fired last decides whether a pull can start.
     */
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Three-column grid bound to funcAdapter, which shows the entries of funcList.
     */
    @BindView(R.id.rv_tenement_function)
    public RecyclerView rvTenementFunction;
    @BindView(R.id.sv_home)
    public NestedScrollView svHome;
    /**
     * Made visible once the scroll view is 120 pixels or more from the top, and hidden again below
     * that.
     */
    @BindView(R.id.view_bg)
    public View viewBg;


    /**
     * Built lazily by showMeetingDialog and dismissed before a room is opened, either from a scan
     * result or from a pager page.
     */
    private AppCompatDialog meetDialog;
    /**
     * Built once on the first showOpenFailureDialog call and shown by the unlock callback on
     * failure or timeout.
     */
    private AppCompatDialog openFailureDialog;
    private View openFailureView;
    /**
     * The retry button reads failureKey and failureType at click time, so these two fields decide
     * which key is retried.
     */
    private Key failureKey;
    private int failureType;
    /**
     * Kept so that initView, which runs on every onStart, can remove the previous listener before
     * adding a new one; otherwise each restart would add another listener to appBar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Built once on the first showOpenSuccessDialog call and shown only by the unlock success
     * callback.
     */
    private Dialog openSuccessDialog;
    private View openSuccessView;
    private View meetingView;

    /**
     * Recreated in initView; showLookBand rebuilds funcList in place and then calls
     * notifyDataSetChanged on this adapter, which was given funcList through setNewData.
     */
    public TenementFunctionAdapter funcAdapter;//功能适配器
    public HouseWorkspaceAdapter workAdapter;//筛选适配器
    /**
     * Created by showUpdate; onStart dismisses it if it is still showing.
     */
    private UpdatePop updatePop;//更新
    /**
     * Besides showing the news picture, this view is the anchor the update popup is centred on.
     */
    @BindView(R.id.iv_news)
    public ImageView ivNews;
    @BindView(R.id.tv_news_title)
    public TextView tvNewsTitle;
    @BindView(R.id.tv_news_time)
    public TextView tvNewsTime;
    @BindView(R.id.tv_news_from)
    public TextView tvNewsFrom;

    @BindView(R.id.tv_news_content)
    public TextView tvNewsContent;
    /**
     * Its click listener is replaced on each showActivity call, so a click opens the most recently
     * shown news item.
     */
    @BindView(R.id.rl_parent)
    public RelativeLayout rlParent;
    /**
     * Its top margin is 20dp while the function grid has fewer than four entries and 0dp
     * otherwise.
     */
    @BindView(R.id.rela_fouc)
    public LinearLayout relaFouc;

    //定义租赁模式，标准版的应用的图标和名称
    private final String[] leaseFuncNames = new String[]{"租赁信息", "电费账单", "物业报修"};
    /**
     * Paired with leaseFuncNames by index: the fill loops read icons[i] for every names[i], so
     * both arrays must keep the same length and order.
     */
    private final int[] leaseFuncIcons = new int[]{R.mipmap.lease_info, R.mipmap.electric_recharge, R.mipmap.repair};
    //定义委托模式，标准版的应用的图标和名称
    private final String[] agentFuncNames = new String[]{"特价房", "新盘推广", "认证经纪人"};
    /**
     * Paired with agentFuncNames by index in the same way, so both arrays must keep the same
     * length and order.
     */
    private final int[] agentFuncIcons = new int[]{R.mipmap.agent_sale, R.mipmap.agent_generalize, R.mipmap.agent_approve};

    /**
     * The grid's entries: initView fills it with the three base entries for the user type, and
     * showLookBand clears it and refills it with the base entries plus one or two extra entries.
     */
    public List<FuncEntity> funcList = new ArrayList<>();
    /**
     * Request code for the runtime storage permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 1;
    private final int defaultPage = 1;
    public boolean isPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.frag_tenement_home;
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    /**
     * Reads the module list, saves the distinct business codes and picks the grid entries from two
     * flags. If the list is null or empty, nothing is saved or changed. If neither entry code is
     * present, the codes are saved but funcList keeps what initView put there. Example: user type
     * 2 with both codes gives 3 lease entries plus the look and rent entries, 5 in all, so the top
     * margin becomes 0dp.
     */
    @Override
    public void showLookBand(AppUserModulesBean module) {
        String[] names;
        int[] icons;
        List<String> businessCodes = new ArrayList<>();
        if (module != null && module.modules != null && module.modules.size() != 0) {
            boolean hasLookStatistics = false;
            boolean hasOccupancyRate = false;
            // Each module is checked against both codes, so the two flags may be set by different
            // modules in any order.
            for (AppUserModulesBean.ModulesBean modulesBean : module.modules) {
                if (modulesBean.businessCode.equals("HousingWithSeeStatistics_Entrance")) {
                    hasLookStatistics = true;
                }
                if (modulesBean.businessCode.equals("OccupancyRate_Entrance")) {
                    hasOccupancyRate = true;
                }
                // Keeps only the first time a code appears, in its original order; for example
                // codes A, B, A are saved as [A, B].
                if (!businessCodes.contains(modulesBean.businessCode)) {
                    businessCodes.add(modulesBean.businessCode);
                }
            }

            // Saved before the branches, so the codes are stored even when no branch below changes
            // the grid.
            App.getAppComponent().getDataManager().saveModuleCodes(businessCodes);

            //true true
            if (hasLookStatistics && hasOccupancyRate) {
                // Cleared first so that repeated callbacks replace the entries instead of
                // appending duplicates.
                funcList.clear();
                //租赁
                if (App.getAppComponent().getDataManager().getUserType() == 2) {
                    names = leaseFuncNames;
                    icons = leaseFuncIcons;
                    for (int i = 0; i < names.length; i++) {
                        FuncEntity funcEntity = new FuncEntity();
                        funcEntity.icon = icons[i];
                        funcEntity.name = names[i];
                        funcList.add(funcEntity);
                    }

                }

                //委托
                else {
                    names = agentFuncNames;
                    icons = agentFuncIcons;
                    for (int i = 0; i < names.length; i++) {
                        FuncEntity funcEntity = new FuncEntity();
                        funcEntity.icon = icons[i];
                        funcEntity.name = names[i];
                        funcList.add(funcEntity);
                    }

                }
                //带看统计
                FuncEntity lookEntity = new FuncEntity();
                // The look statistics entry goes after the three base entries, and the rent
                // progress entry after it, which sets their grid positions.
                lookEntity.icon = R.mipmap.depth_look_manager;
                lookEntity.name = "带看统计";
                funcList.add(lookEntity);
                //出租进度
                FuncEntity rentEntity = new FuncEntity();
                rentEntity.icon = R.mipmap.chuzujindu;
                rentEntity.name = "出租进度";
                funcList.add(rentEntity);

                // With both extra entries the list has 5 items here, so the else branch sets the
                // margin to 0dp.
                if (funcList.size() < 4) {
                    LinearLayout.LayoutParams layoutParams = null;
                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.topMargin = dpToPx(20);
                        relaFouc.setLayoutParams(layoutParams);
                    }
                } else {
                    LinearLayout.LayoutParams layoutParams = null;
                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.topMargin = dpToPx(0);
                        relaFouc.setLayoutParams(layoutParams);
                    }
                }

                // The layout is set up again as a 3-column grid before the adapter is told that
                // its data changed.
                AppUtils.setupGrid(rvTenementFunction, 3);
                funcAdapter.notifyDataSetChanged();
            }
            //true false
            else if (hasLookStatistics && !hasOccupancyRate) {
                // Same steps as above, but only the look statistics entry is added: 3 base entries
                // plus 1 gives 4, so the margin becomes 0dp.
                funcList.clear();
                //租赁
                if (App.getAppComponent().getDataManager().getUserType() == 2) {
                    names = leaseFuncNames;
                    icons = leaseFuncIcons;
                    for (int i = 0; i < names.length; i++) {
                        FuncEntity funcEntity = new FuncEntity();
                        funcEntity.icon = icons[i];
                        funcEntity.name = names[i];
                        funcList.add(funcEntity);
                    }
                }

                //委托
                else {
                    names = agentFuncNames;
                    icons = agentFuncIcons;
                    for (int i = 0; i < names.length; i++) {
                        FuncEntity funcEntity = new FuncEntity();
                        funcEntity.icon = icons[i];
                        funcEntity.name = names[i];
                        funcList.add(funcEntity);
                    }

                }
                FuncEntity lookEntity = new FuncEntity();
                lookEntity.icon = R.mipmap.depth_look_manager;
                lookEntity.name = "带看统计";
                funcList.add(lookEntity);

                if (funcList.size() < 4) {
                    LinearLayout.LayoutParams layoutParams = null;
                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.topMargin = dpToPx(20);
                        relaFouc.setLayoutParams(layoutParams);
                    }
                } else {
                    LinearLayout.LayoutParams layoutParams = null;
                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.topMargin = dpToPx(0);
                        relaFouc.setLayoutParams(layoutParams);
                    }
                }
                AppUtils.setupGrid(rvTenementFunction, 3);
                funcAdapter.notifyDataSetChanged();
            }
            //false true
            else if (!hasLookStatistics && hasOccupancyRate) {
                // Same steps again with only the rent progress entry added, again 4 entries in
                // all.
                funcList.clear();
                //租赁
                if (App.getAppComponent().getDataManager().getUserType() == 2) {
                    names = leaseFuncNames;
                    icons = leaseFuncIcons;
                    for (int i = 0; i < names.length; i++) {
                        FuncEntity funcEntity = new FuncEntity();
                        funcEntity.icon = icons[i];
                        funcEntity.name = names[i];
                        funcList.add(funcEntity);
                    }
                }
                //委托
                else {
                    names = agentFuncNames;
                    icons = agentFuncIcons;
                    for (int i = 0; i < names.length; i++) {
                        FuncEntity funcEntity = new FuncEntity();
                        funcEntity.icon = icons[i];
                        funcEntity.name = names[i];
                        funcList.add(funcEntity);
                    }
                }
                FuncEntity rentEntity = new FuncEntity();
                rentEntity.icon = R.mipmap.chuzujindu;
                rentEntity.name = "出租进度";
                funcList.add(rentEntity);

                if (funcList.size() < 4) {
                    LinearLayout.LayoutParams layoutParams = null;
                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.topMargin = dpToPx(20);
                        relaFouc.setLayoutParams(layoutParams);
                    }
                } else {
                    LinearLayout.LayoutParams layoutParams = null;
                    if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
                        layoutParams.topMargin = dpToPx(0);
                        relaFouc.setLayoutParams(layoutParams);
                    }
                }
                AppUtils.setupGrid(rvTenementFunction, 3);
                funcAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void showSiftWork(HomeSiftWork work) {
        // Replaces the work grid's items with the list carried by the response.
        workAdapter.setNewData(work.works);
    }


    /**
     * dp转px
     *
     * @param dpValue
     * @return
     */
    private int dpToPx(int dpValue) {
        // Converts using the current display density and truncates toward zero; for example 20dp
        // at density 3.0 gives 60px and at density 1.5 gives 30px. It needs the fragment to be
        // attached, because getResources is used.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    public void showActivity(DsActivity activity) {
        // Fills the news card from the activity's picture, title, date, source and description.
        ImageLoader2.loadRoundedCorners(context, ivNews, activity.ListPic);
        TextViewUtils.setText(tvNewsTitle, activity.Title);
        TextViewUtils.setText(tvNewsTime , activity.ShortDate);
        TextViewUtils.setText(tvNewsFrom , activity.Source);
        TextViewUtils.setText(tvNewsContent , activity.Description);
        rlParent.setOnClickListener(v -> openNewsDetail(activity, v));
    }

    @Override
    public void finishRefresh() {
        // Null-checked because this may be called when the bound views are no longer available.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMeetings(List<Meetinged> data) {
    }

    @Override
    public void openRechargePage() {
        // A call from the presenter sends the user to the recharge screen.
        startActivity(new Intent(activity, RechargeAct.class));
    }

    @Override
    public void showRentPacts(List<RentPact> list) {
        // Exactly one contract opens its detail page by Id; two or more open the contract list; a
        // null or empty list shows a toast instead.
        if (AppUtils.isNotEmpty(list) && list.size() == 1) {
            PactDetailAct.startLunch(context, list.get(0).Id);
        } else if (AppUtils.isNotEmpty(list) && list.size() >= 1) {
            Intent intent = new Intent(context, RentPactAct.class);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("你没有租房合同。");
        }
    }

    @Override
    public void showUpdate(Update update) {
        // The popup is shown only when the installed version is below update.VersionCode and
        // UpgradeType is not 0. isShow is cleared before the update is handed to UpdatePop.
        if (AppUtils.isAppVersionBelow(update.VersionCode)) {
            if (update.UpgradeType != 0) {
                update.isShow = false;
                updatePop = new UpdatePop(activity, update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkInstallPermission();

                    }

                });
                updatePop.showAtLocation(ivNews, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 查看系统 安装应用权限
     */
    private void checkInstallPermission() {
        // Tries to open this app's page in an app market; if that call returns false, it opens
        // this app's system settings page instead.
        boolean openAppDetails = AppMarketHelper.openAppDetails(activity, activity.getPackageName());
        if (!openAppDetails) {
            AppSettingsHelper.openAppSettings(activity, activity.getPackageName());
        }
    }

    /**
     * Disposed in onDestroy before the superclass teardown.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shows the refresh spinner at once, then after 1500 ms hides it and loads data as a refresh.
     * The getView check skips everything when the fragment has no view.
     */
    public void refreshDelayed(int delay) {
        if (getView() != null) {
            swipeRefresh.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the posted runnable runs later, and swipeRefresh may
                    // be null by then.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        loadData(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (checkLogin(false)) {
                presenter.loadPacts();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the headimg click starts the scanner.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String scanResult = data.getExtras().getString("qr_scan_result");
            // Only text containing the marker MettingRoomId, spelled as it stands, is treated as a
            // meeting room code; any other text shows the invalid code toast.
            if (scanResult.contains("MettingRoomId")) {
                // The room id is whatever follows the last '='. For example "...MettingRoomId=15"
                // gives "15". A tail that is not a plain integer is reported as an invalid code.
                String roomId = scanResult.substring(scanResult.lastIndexOf("=") + 1);
                int meetingRoomId;
                try {
                    meetingRoomId = Integer.parseInt(roomId);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("无效二维码");
                    return;
                }
                // The room picker dialog is closed first, so it is not left on screen when the
                // room is opened.
                if (meetDialog != null) {
                    meetDialog.dismiss();
                }
                presenter.openMeetingRoom(meetingRoomId);
            } else {
                ToastUtils.showShortToast("无效二维码");
            }
        }
    }

    /**
     * 显示会议室扫码弹出框
     *
     * @param meetingRooms
     */
    private void showMeetingDialog(List<Meetinged> meetingRooms) {
        // The dialog and its content view are built only once, but each call inflates a fresh page
        // for every room in the list and sets a new pager adapter, so the pager shows only the
        // rooms passed in the latest call.
        List<View> views = new ArrayList<>();
        if (meetDialog == null) {

            meetDialog = new AppCompatDialog(activity, R.style.dialog);
            meetingView = View.inflate(activity, R.layout.dialog_open, null);
            meetDialog.setCancelable(true);
            meetDialog.setCanceledOnTouchOutside(true);
            meetDialog.setContentView(meetingView);

        }
        ViewPager vp = findViewIn(meetingView, R.id.vp_open);
        LinearLayout llCancel = findViewIn(meetingView, R.id.ll_cancel);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetDialog.dismiss();
            }
        });

        CircleIndicator indicator = findViewIn(meetingView, R.id.indicator);
        for (int i = 0; i < meetingRooms.size(); i++) {
            View newView = View.inflate(activity, R.layout.item_coworking_open, null);

            Meetinged meetingRoom = meetingRooms.get(i);
            TextView tvName = findViewIn(newView, R.id.tv_meet_name);
            TextViewUtils.setText(tvName, meetingRoom.MeetingroomName);

            TextView tvType = findViewIn(newView, R.id.tv_meet_type);
            TextViewUtils.setText(tvType, "(" + meetingRoom.RoomTypeName + ")");

            TextView tvAdress = findViewIn(newView, R.id.tv_meet_address);
            TextViewUtils.setText(tvAdress, meetingRoom.DistrictName + " " + meetingRoom.Address + " " + meetingRoom.Floor + "层 " + meetingRoom.RoomNumber);

            TextView tvDay = findViewIn(newView, R.id.tv_meet_day);
            TextViewUtils.setText(tvDay, meetingRoom.UseDate + " " + meetingRoom.DayOfWeek);

            // Both times must be non-empty. The text after the last colon is removed (for example
            // "09:30:00" becomes "09:30") and the result is parsed with HH:mm, so both dates fall
            // on the same base day and their difference is the duration.
            if (!TextUtils.isEmpty(meetingRoom.StartTime) && !TextUtils.isEmpty(meetingRoom.EndTime)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

                String startTime = meetingRoom.StartTime.substring(0, meetingRoom.StartTime.lastIndexOf(":"));
                String endTime = meetingRoom.EndTime.substring(0, meetingRoom.EndTime.lastIndexOf(":"));

                Date start = null;
                Date end;
                try {
                    start = simpleDateFormat.parse(startTime);
                    end = simpleDateFormat.parse(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long endMillis = end.getTime();
                long startMillis = start.getTime();
                TextView tvTime = findViewIn(newView, R.id.tv_meet_time);
                // Dividing by 3,600,000.0 gives a double; for example 09:30 to 11:00 is 5,400,000
                // ms, which is shown as 1.5 hours, and a whole two hours is shown as 2.0.
                String hourTime = "共" + (endMillis - startMillis) / (1000 * 60 * 60.0) + "小时";
                TextViewUtils.setText(tvTime, startTime + "-" + endTime + hourTime);
            }

            ImageView iv = findViewIn(newView, R.id.iv_meet_pic);
            ImageLoader2.loadUrl(activity, iv, meetingRoom.Picture);


            TextView tvOpen = findViewIn(newView, R.id.tv_open);
            // Each page's open button captures its own room, so it opens that room and no other.
            tvOpen.setOnClickListener(v -> openMeeting(meetingRoom, v));

            views.add(newView);
        }
        // indicator is attached after the adapter is set, so its dot count follows the new list of
        // views.
        vp.setAdapter(new ViewListPagerAdapter(views));
        indicator.setViewPager(vp);
    }

    /**
     * Binds the host activity to the lock manager before asking the presenter to open the room,
     * then closes the picker dialog.
     */
    private void openMeeting(Meetinged meetingRoom, View v) {
        DoorLockManager.getInstance().bindActivity(activity);
        presenter.openMeetingRoom(meetingRoom.MeetingroomId);
        if (meetDialog != null) {
            meetDialog.dismiss();
        }
    }

    /**
     * The dialog and its listeners are built only on the first call. Retry uses the key and type
     * of the latest call.
     */
    private void showOpenFailureDialog(Key key, int type) {
        // Stored before the null check, so every call updates the values the retry button uses,
        // even after the dialog already exists.
        failureKey = key;
        failureType = type;
        if (openFailureDialog == null) {
            openFailureDialog = new AppCompatDialog(activity, R.style.dialog);

            openFailureView = View.inflate(activity, R.layout.dialog_open_failure, null);
            openFailureDialog.setCanceledOnTouchOutside(true);
            openFailureDialog.setCancelable(true);
            openFailureDialog.setContentView(openFailureView);

            ImageView ivCancel = findViewIn(openFailureView, R.id.iv_cancel);
            ivCancel.setOnClickListener(v -> dismissFailureDialog(v));

            TextView tvTry = findViewIn(openFailureView, R.id.tv_try);
            // The lambda reads the fields when it runs instead of capturing the arguments, which
            // is how retry stays in line with the latest call.
            tvTry.setOnClickListener(v -> retryOpen(failureKey, failureType, v));

            TextView tvContact = findViewIn(openFailureView, R.id.tv_contact);
            tvContact.setOnClickListener(v -> contactService(v));


        }

    }

    /**
     * 联系客户
     *
     * @param v
     */
    private void contactService(View v) {
        // Shows the call dialog for customer contact.
        AppUtils.showCallDialog(activity);
    }

    /**
     * 再次尝试 开锁
     *
     * @param key
     * @param type
     * @param v
     */
    private void retryOpen(Key key, int type, View v) {
        // Dismisses the failure dialog, then runs the whole unlock flow again, with a new loading
        // dialog and a new unlock callback.
        openFailureDialog.dismiss();
        showUnlockResult(key, type);
    }

    /**
     * 关闭开锁失败对话框
     *
     * @param v
     */
    private void dismissFailureDialog(View v) {
        // Hides the failure dialog; the instance is kept and shown again on the next failure.
        openFailureDialog.dismiss();
    }

    /**
     * Only builds the success dialog on the first call and does not show it; the unlock success
     * callback shows it.
     */
    private void showOpenSuccessDialog() {
        if (openSuccessDialog == null) {
            openSuccessDialog = new Dialog(activity, R.style.dialog);
            openSuccessView = View.inflate(activity, R.layout.dialog_open_success, null);
            openSuccessDialog.setCanceledOnTouchOutside(true);
            openSuccessDialog.setCancelable(true);
            openSuccessDialog.setContentView(openSuccessView);

            ImageView ivCancel = findViewIn(openSuccessView, R.id.iv_cancel);
            ivCancel.setOnClickListener(v -> dismissSuccessDialog(v));

        }
    }

    /**
     * 关闭开锁成功对话框
     *
     * @param v
     */
    private void dismissSuccessDialog(View v) {
        // Hides the success dialog; the instance is kept for reuse.
        openSuccessDialog.dismiss();

    }

    @Override
    public void showUnlockResult(Key key, int type) {
        // Both result dialogs exist before the lock reports, so either outcome can show at once.
        ShapeLoadingDialog dialog = new ShapeLoadingDialog(activity);
        // A new loading dialog is created on each call, and each of the three callbacks dismisses
        // it before it shows its result.
        dialog.setLoadingText("开锁中...");
        dialog.show();
        showOpenSuccessDialog();
        showOpenFailureDialog(key, type);
        // The activity is bound and the callback is registered before unlock(key, type) is called,
        // so the result of this attempt goes to this callback.
        DoorLockManager.getInstance().bindActivity(activity);
        DoorLockManager.getInstance().setUnlockCallback(new DoorLockManager.UnlockCallback() {
            @Override
            public void onUnlockFailed() {
                dialog.dismiss();
                // On failure the lock connection is not closed here; only the success path calls
                // disconnect.
                openFailureDialog.show();
            }

            @Override
            public void onTimeout() {
                // A timeout shows a toast, then falls through to the same failure dialog as a
                // failed unlock.
                ToastUtils.showShortToast("连接超时");
                dialog.dismiss();
                openFailureDialog.show();
            }

            @Override
            public void onUnlockSuccess() {
                dialog.dismiss();
                openSuccessDialog.show();
                // After a successful unlock the lock connection is closed.
                DoorLockManager.getInstance().disconnect();
            }
        });
        DoorLockManager.getInstance().unlock(key, type);
    }

    /**
     * Pager adapter over views that are built in advance: each page's key object is the view
     * itself, so instantiateItem adds and returns it, isViewFromObject compares by identity, and
     * destroyItem removes it again. The page count equals the size of the list given to the
     * constructor.
     */
    public class ViewListPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private List<View> views;

        public ViewListPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    /**
     * 跳转新闻详情
     *
     * @param dsActivity
     * @param v
     */
    private void openNewsDetail(DsActivity dsActivity, View v) {
        // Logs an analytics event, then picks how the detail page opens: a Url containing "http"
        // anywhere passes 6 and the Url, otherwise 2 is passed with the title, date and source.
        MobclickAgent.onEvent(activity, "7");
        if (dsActivity.Url.indexOf("http") != -1) {
            TextHtmlAct.startLunch(context, dsActivity.Id, 6, "星原头条", dsActivity.Url);
        } else {
            TextHtmlAct.startLunch(context, dsActivity.Id, 2, "星原头条", dsActivity.Title, dsActivity.ShortDate, dsActivity.Source);
        }

    }

    /**
     * Runs on every onStart: it sets the listeners, rebuilds both adapters, resets funcList to the
     * three base entries for the user type, posts two delayed tasks, sets the margin for three
     * entries and starts a non-refresh load.
     */
    public void initView() {
        svHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull to refresh is allowed only while the scroll view is at its very top.
                if (swipeRefresh != null) {
                    swipeRefresh.setEnabled(svHome.getScrollY() == 0);
                }
                if (scrollY >= 120) {
                    viewBg.setVisibility(View.VISIBLE);

                } else {
                    viewBg.setVisibility(View.GONE);

                }
            }
        });

        //初始化刷新
        SwipeRefreshUtils.setupRefresh(swipeRefresh, () -> onRefreshRequested());


        // The function grid gets a new adapter each time; the base list below is what shows until
        // showLookBand replaces it.
        funcAdapter = new TenementFunctionAdapter();
        AppUtils.setupGrid(rvTenementFunction, 3);
        String[] initialNames;
        int[] initialIcons;
//租赁
        if (App.getAppComponent().getDataManager().getUserType() == 2) {
            // Cleared before filling, so repeated onStart calls do not stack duplicate entries.
            funcList.clear();
            initialNames = leaseFuncNames;
            initialIcons = leaseFuncIcons;
            for (int i = 0; i < initialNames.length; i++) {
                FuncEntity entity = new FuncEntity();
                entity.icon = initialIcons[i];
                entity.name = initialNames[i];
                funcList.add(entity);
            }
        }
//中介
        else {
            funcList.clear();
            initialNames = agentFuncNames;
            initialIcons = agentFuncIcons;
            for (int i = 0; i < initialNames.length; i++) {
                FuncEntity entity = new FuncEntity();
                entity.icon = initialIcons[i];
                entity.name = initialNames[i];
                funcList.add(entity);
            }
        }

        funcAdapter.setNewData(funcList);
        // The adapter gets the presenter, so clicks on grid entries can reach it.
        funcAdapter.setHomePresenter(presenter);
        rvTenementFunction.setAdapter(funcAdapter);

        AppUtils.setupGrid(rvWork, 2);//筛选
        workAdapter = new HouseWorkspaceAdapter();
        // With nested scrolling off, the work grid moves with svHome instead of scrolling on its
        // own.
        rvWork.setNestedScrollingEnabled(false);
        rvWork.setAdapter(workAdapter);
        // Removes the listener left by the previous initView call before a new one is added.
        if (offsetListener != null) {
            appBar.removeOnOffsetChangedListener(offsetListener);
        }
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Math.abs(verticalOffset);
                appBarLayout.getTotalScrollRange();
                // The offset is 0 when the app bar is fully expanded and negative once it
                // collapses, so refresh is enabled only at full expansion.
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        };
        appBar.addOnOffsetChangedListener(offsetListener);
        // Both calls are posted 100 ms later on the main thread's looper, after the current start
        // pass has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.getInstance().setJpush();
            }
        }, 100);

        //初始化
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadActivity();
            }
        }, 100);
        // 20dp matches the three-entry base list built above; showLookBand changes it when it adds
        // entries.
        LinearLayout.LayoutParams layoutParams = null;
        if (relaFouc.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) relaFouc.getLayoutParams();
            layoutParams.topMargin = dpToPx(20);
            relaFouc.setLayoutParams(layoutParams);
        }
        // The first load is not a refresh, so isRefresh is false.
        loadData(false);



    }

    /**
     * Pull to refresh reloads everything as a refresh.
     */
    private void onRefreshRequested() {
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        // The token stays empty unless a login user exists and has a non-empty token.
        String token = "";
        if (App.getAppComponent().getDataManager().getLoginUser() != null) {
            if (!TextUtils.isEmpty(App.getAppComponent().getDataManager().getLoginUser().token)) {
                token = App.getAppComponent().getDataManager().getLoginUser().token;
            }
        }

        // With no token the module request is skipped, so funcList keeps the base entries from
        // initView.
        if (token != null && !token.equals("")) {
            presenter.loadLookBand(token);
        }
        // User info and the work list are requested whether or not anyone is logged in.
        presenter.loadUserInfo(isRefresh);
        // Update check and contracts load only for a logged-in user (checkLogin(false) true).
        // onHiddenChanged uses the same condition.
        if (checkLogin(false)) {
            presenter.checkUpdate();
            presenter.loadPacts();
        }
        presenter.loadSiftWork();

    }

    @Override
    public void stateError() {
        super.stateError();
        finishRefresh();
    }
    @OnClick({R.id.ll_more_news, R.id.ll_more_work, R.id.headimg})
    public void onViewClicked(View view) {
        // The three ids match those listed in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.headimg:
                // Scans a meeting room's code; the result arrives in onActivityResult.
                startActivityForResult(new Intent(context, CaptureActivity.class), 1);
                break;
            case R.id.ll_more_news:
                startActivity(new Intent(context, NewSListAct.class));
                break;
            case R.id.ll_more_work:
                // Nothing happens unless the host is a TenementMainAct.
                if (this.activity instanceof TenementMainAct) {
                    ((TenementMainAct) activity).showFrag = 1;
                    ((TenementMainAct) activity).showHide();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始更新
     */
    private void startUpdateDownload(Update update) {
        //版本在11之前，继续执行，在11之上，要特殊处理
        //先判断是否有权限；再判断是否大于11；分别执行；
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // With the permissions in place, the download service starts at once with
        // update.DownloadUrl. Otherwise a dialog asks first. On allow, API 30 and up opens the
        // all-files access settings for this package, or the general all-files access screen if
        // that first intent throws, and stores the URL in downloadUrl; lower versions request the
        // two storage permissions with REQUEST_PERMISSION. Deny only shows a toast.
        boolean result = hasPermissions(activity, PERMISSIONS_STORAGE);

        if (result) {
            //继续 service开 启
            activity.startService(new Intent(context, DownLoadService.class).putExtra("url", update.DownloadUrl));
        } else {

            IosDialog dialog = new IosDialog(activity).builder()
                    .setMsg("是否允许星原应用访问您设备上您设备上的照片、媒体内容和文件的权限用于下载应用文件到本地。")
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
                                    intent.setData(Uri.parse(String.format("package:%s",
                                            activity.getPackageName())));
                                    // Started through the activity, so the result is delivered to
                                    // the activity's onActivityResult, not to this fragment's.
                                    activity.startActivityForResult(intent, 2296);
                                } catch (Exception e) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    activity.startActivityForResult(intent, 2296);
                                }

                                downloadUrl = update.DownloadUrl;
                            } else {

                                androidx.core.app.ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_PERMISSION);
                            }

                        }
                    });
            dialog.show();

        }
    }

    /**
     * Set by the API 30+ branch of startUpdateDownload and read by onRequestPermissionsResult when
     * it starts the download service.
     */
    public String downloadUrl = "";

    @Override
    public void onStart() {
        // A popup left over from an earlier start is dismissed before initView rebuilds the
        // screen.
        super.onStart();

        if (updatePop != null) {
            if (updatePop.isShowing()) {
                updatePop.dismiss();
            }
        }
        initView();
        Log.e("xxxxxxxxxxxxxxx", "Fra11111111111");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @io.reactivex.annotations.NonNull String[] permissions, @io.reactivex.annotations.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only if every result is granted; an empty grantResults array leaves
        // isAllGranted true.
        if (requestCode == REQUEST_PERMISSION) {
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {

                //继续 service开 启

                activity.startService(new Intent(context, DownLoadService.class).putExtra("url", downloadUrl));
            } else {
                ToastUtils.showShortToast("更新下载应用需要打开文件管理的权限哦~");
            }
        }
    }

    /**
     * On API 30 and up the permissions array is not used, and the result is whether the app holds
     * all-files access. Below that, every listed permission must be granted, so an empty array
     * returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {/** * Android 11以上，使用新的API Environment.isExternalStorageManager()检查是否已经授权 */
            return Environment.isExternalStorageManager();
        } else {
            /** * android 11一下系统，循环判断是否授权 */
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }
}
