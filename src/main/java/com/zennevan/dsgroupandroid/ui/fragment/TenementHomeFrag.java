/*
 * A home-screen fragment that, as the View2 side of HomePresenter4, asks the presenter for data
 * and renders the results: a function grid, a work list, a news card, rent-contract navigation and
 * an update popup. initView wires the scroll and refresh gestures, fills the function grid from
 * the user type, schedules a one-time storage-permission prompt, and then starts the first load.
 * Pull-to-refresh and the first load both go through loadData, which differs only in the flag
 * passed to loadUserInfo. A QR-scan result handled in onActivityResult, or a tap on a meeting
 * page, leads to presenter.openMeetingRoom. Lock-result dialogs and the meeting dialog are created
 * lazily and then reused.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.appcompat.app.AppCompatDialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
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
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.PactDetailAct;
import com.zennevan.dsgroupandroid.ui.RechargeAct;
import com.zennevan.dsgroupandroid.ui.RentPactAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.widget.CircleIndicator;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import app.adapter.TenementFunctionAdapter;
import app.adapter.HouseWorkspaceAdapter;
import app.contract.UserHome;
import app.presenter.HomePresenter4;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.util2.DoorLockManager;
import app.base.BaseFragment;
import app.image.ImageLoader2;
import app.image.DensityUtils;
import app.image.SwipeRefreshUtils;
import app.image.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页
 */
public class TenementHomeFrag extends BaseFragment<HomePresenter4> implements UserHome.View2 {
    /**
     * Constant for request code 1; onActivityResult compares against the instance field
     * requestCode, which has the same value.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.v_tag)
    public View vTag;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.headimg)
    public ImageView headImg;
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
    @BindView(R.id.rl_parent)
    public RelativeLayout rlParent;
    @BindView(R.id.rv_tenement_function)
    public RecyclerView rvTenementFunction;
    /**
     * Adapter for the three-column function grid; its data is functionList, and it is also given
     * the presenter.
     */
    public TenementFunctionAdapter functionAdapter;
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    /**
     * Adapter for the two-column work grid; showSiftWork replaces its whole data set.
     */
    public HouseWorkspaceAdapter workAdapter;
    @BindView(R.id.ll_more_work)
    public LinearLayout llMoreWork;
    @BindView(R.id.sv_home)
    public NestedScrollView svHome;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.view_bg)
    public View viewBg;
    /**
     * leaseFuncNames and leaseFuncIcons are parallel arrays: name i goes with icon i, and the loop
     * runs over the names' length, so both arrays must stay the same length.
     */
    private final String[] leaseFuncNames = {"租赁信息", "电费账单", "物业报修"};
    private final int[] leaseFuncIcons = {R.mipmap.lease_info, R.mipmap.electric_recharge, R.mipmap.repair};
    /**
     * The agent arrays follow the same pairing rule as the lease arrays: agentFuncNames[i] uses
     * agentFuncIcons[i].
     */
    private final String[] agentFuncNames = {"特价房", "新盘推广", "认证经纪人"};
    private final int[] agentFuncIcons = {R.mipmap.agent_sale, R.mipmap.agent_generalize, R.mipmap.agent_approve};
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    /**
     * Backing list for functionAdapter; initView clears it and refills it with exactly three
     * entries.
     */
    public List<FuncEntity> functionList = new ArrayList<>();
    /**
     * The success and failure dialogs and their views are null until first use; each is built once
     * and reused after that.
     */
    private Dialog openSuccessDialog;
    private View openSuccessView;
    private AppCompatDialog openFailureDialog;
    private View openFailureView;
    private UpdatePop updatePop;
    /**
     * Compared in onActivityResult, where only results with code 1 and RESULT_OK are parsed as QR
     * scans.
     */
    private final int requestCode = 1;
    /**
     * Built on the first showMeetingDialog call; its content view is reused and refilled on each
     * later call.
     */
    private AppCompatDialog meetingDialog;
    private View meetingView;
    /**
     * Disposed in onDestroy, before super.onDestroy runs.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.frag_tenement_home;
    }

    @Override
    public void initInject() {
        // The DI component injects only the current TenementHomeFrag; this copy builds the same presenter.
        presenter = new HomePresenter4(App.getAppComponent().getApiRepository(), App.getAppComponent().getUserPrefs());
    }

    @Override
    public void initView() {
        // The scroll listener does two things: it allows pull-to-refresh only at the very top, and
        // it toggles the header background by scroll distance.
        svHome.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Refresh is enabled only when scrollY is 0, so pulling down in the middle of the page
            // scrolls the content instead of starting a refresh.
            if (swipeRefresh != null)
                swipeRefresh.setEnabled(svHome.getScrollY() == 0);

            // Threshold of 120 pixels: with scrollY 119 viewBg is GONE, and with 120 or more it is
            // VISIBLE.
            if (scrollY >= 120) {
                viewBg.setVisibility(View.VISIBLE);
            } else {
                viewBg.setVisibility(View.GONE);
            }
        });

        // A pull-to-refresh calls refreshData, which calls loadData(true).
        SwipeRefreshUtils.setupRefresh(swipeRefresh, this::refreshData);

        functionAdapter = new TenementFunctionAdapter();
        // Three columns, matching the three entries that either function set provides, so all of
        // them fit on one row.
        AppUtils.setupGrid(rvTenementFunction, 3);
        // User type 2 gets the leaseFuncNames set, and any other value gets the agentFuncNames set.
        // The list is cleared first so the three entries never double up.
        if (App.getAppComponent().getDataManager().getUserType() == 2) {
            functionList.clear();
            for (int i = 0; i < leaseFuncNames.length; i++) {
                FuncEntity funcEntity = new FuncEntity();
                funcEntity.icon = leaseFuncIcons[i];
                funcEntity.name = leaseFuncNames[i];
                functionList.add(funcEntity);
            }
        } else {
            functionList.clear();
            for (int i = 0; i < agentFuncNames.length; i++) {
                FuncEntity funcEntity = new FuncEntity();
                funcEntity.icon = agentFuncIcons[i];
                funcEntity.name = agentFuncNames[i];
                functionList.add(funcEntity);
            }
        }

        // The adapter receives the list after it is filled, so it never shows an empty or
        // half-built set.
        functionAdapter.setNewData(functionList);
        // The adapter gets the same presenter instance, so taps on the grid can call the presenter
        // directly.
        functionAdapter.setHomePresenter(presenter);
        rvTenementFunction.setAdapter(functionAdapter);
        AppUtils.setupGrid(rvWork, 2);
        workAdapter = new HouseWorkspaceAdapter();
        // Nested scrolling is disabled so that rvWork scrolls together with svHome rather than on
        // its own.
        rvWork.setNestedScrollingEnabled(false);
        // 3dp is converted to pixels for the current screen density before it is used as item
        // spacing.
        rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3.0F)));
        rvWork.setAdapter(workAdapter);
        //监听AppBarLayout的滑动
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offsetAbs = Math.abs(verticalOffset);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses, so refresh is allowed only when the bar is fully expanded. This
                // listener and the scroll listener both set swipeRefresh's enabled state, and
                // whichever fires last decides it.
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });

        //延时执行运行时权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The prompt appears only when the permissions are missing and no earlier prompt
                // was recorded. Because setPermissionAsked(true) runs as soon as the dialog is
                // shown, it appears at most once whichever button is pressed.
                if (!hasStoragePermissions(activity, permissions) && !App.getAppComponent().getDataManager().isPermissionAsked()) {
                    IosDialog dialog = new IosDialog(activity).builder();
                    dialog.setMsg("是否允许示例办公访问您设备上您设备上的照片、媒体内容和文件的权限用于下载应用文件到本地。")
                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showShortToast("更新下载应用需要打开文件管理的权限哦~");
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("允许", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On API 30 and above, hasStoragePermissions checks all-files
                                    // access, so the user is sent to the settings screen for this
                                    // package. If that launch throws, the general all-files-access
                                    // screen is opened instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        try {
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            intent.setData(Uri.parse(String.format("package:%s", activity.getPackageName())));
                                            activity.startActivityForResult(intent, 2296);
                                        } catch (Exception e) {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                            activity.startActivityForResult(intent, 2296);
                                        }
                                    } else {
                                        //申请权限
                                        ActivityCompat.requestPermissions(activity, permissions, 1);
                                    }
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                    App.getAppComponent().getDataManager().setPermissionAsked(true);
                }
            }
        }, 100);

        // A second delayed task, independent of the permission prompt.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.getInstance().setJpush();
            }
        }, 100);

        // loadActivity runs only here; refreshData goes through loadData, which does not call it,
        // so a pull-to-refresh does not reload the news card.
        presenter.loadActivity();
        //加载banner以及相关信息
        loadData(false);
    }

    @Override
    public void showUpdate(Update update) {
        // Returns early unless the installed version is outdated and UpgradeType is non-zero; an
        // update with UpgradeType 0 never shows a popup.
        if (!AppUtils.isAppVersionOutdated(update.VersionCode) || update.UpgradeType == 0) return;
        // A new popup is created on every call, and its button leads to onUpdateClick with this
        // update.
        updatePop = new UpdatePop(activity, update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateClick(update);
            }
        });
        updatePop.showAtLocation(ivNews, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void showSiftWork(HomeSiftWork work) {
        // The whole list is replaced, not appended to.
        workAdapter.setNewData(work.works);
    }

    @Override
    public void showActivity(DsActivity activity) {
        // Inside this method the parameter named activity hides the fragment's activity field, so
        // every activity reference here means the news item.
        ImageLoader2.loadUrl(context, ivNews, activity.ListPic);
        TextViewUtils.setText(tvNewsTitle, activity.Title);
        TextViewUtils.setText(tvNewsTime, activity.ShortDate);
        TextViewUtils.setText(tvNewsFrom, activity.Source);
        TextViewUtils.setText(tvNewsContent, activity.Description);
        // The listener captures this news item; each call replaces it, so a tap always opens the
        // most recently shown item.
        rlParent.setOnClickListener(view -> openActivityDetail(activity, view));
    }

    @Override
    public void finishRefresh() {
        // The null check protects against swipeRefresh being null when this is called, for example
        // from stateError.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMeetings(List<Meetinged> meetingeds) {

    }

    @Override
    public void showRentPacts(List<RentPact> rentPactBeans) {
        // With exactly one contract, its detail screen opens directly with that contract's Id.
        if (AppUtils.isNotEmpty(rentPactBeans) && rentPactBeans.size() == 1) {
            PactDetailAct.startLunch(context, rentPactBeans.get(0).Id);
        } else if (AppUtils.isNotEmpty(rentPactBeans) && rentPactBeans.size() >= 1) {
            startActivity(new Intent(context, RentPactAct.class));
        } else {
            ToastUtils.showShortToast("你没有租房合同。");
        }
    }

    @Override
    public void openRechargePage() {
    }

    @Override
    public void showLookBand(AppUserModulesBean module) {
    }

    public void openRecharge() {
        // Public entry point that opens RechargeAct, separate from the empty openRechargePage
        // callback.
        startActivity(new Intent(activity, RechargeAct.class));
    }

    @Override
    public void showUnlockResult(Key key, int lockNo) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 is treated as a QR scan; anything else is
        // passed to super and ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            Bundle bundle = data.getExtras();
            String qrData = bundle.getString("qr_scan_result");

            if (qrData.contains("MettingRoomId")) {
                // The room id is whatever follows the last '='. For example, a result containing
                // "MettingRoomId=15" yields "15", which parses to 15, while a non-numeric tail
                // such as "=abc" shows the invalid-code toast and returns.
                String roomId = qrData.substring(qrData.lastIndexOf("=") + 1);
                int meetingRoomId;
                try {
                    meetingRoomId = Integer.parseInt(roomId);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("无效二维码");
                    return;
                }
                // Any open meeting dialog is closed before the room is opened.
                if (meetingDialog != null)
                    meetingDialog.dismiss();
                presenter.openMeetingRoom(meetingRoomId);
            } else {
                ToastUtils.showShortToast("无效二维码");
            }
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
        // Contracts are reloaded each time the fragment is shown again after a hide.
        if (!hidden) {
            presenter.loadPacts();
        }
    }

    /**
     * Builds one ViewPager page for each meeting room in the given order, so an empty list
     * produces a pager with no pages.
     */
    private void showMeetingDialog(List<Meetinged> meetingRooms) {
        List<View> viewList = new ArrayList<>();
        if (meetingDialog == null) {
            meetingDialog = new AppCompatDialog(activity, R.style.dialog);
            meetingView = View.inflate(activity, R.layout.dialog_open, null);
            meetingDialog.setCancelable(true);
            meetingDialog.setCanceledOnTouchOutside(true);
            meetingDialog.setContentView(meetingView);
        }
        // Views are looked up on each call because the same meetingView is reused across calls.
        ViewPager viewpager = findView(meetingView, R.id.vp_open);
        LinearLayout llCancel = findView(meetingView, R.id.ll_cancel);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetingDialog.dismiss();
            }
        });
        CircleIndicator indicator = findView(meetingView, R.id.indicator);
        for (int i = 0; i < meetingRooms.size(); i++) {
            View view = View.inflate(activity, R.layout.item_coworking_open, null);
            Meetinged meetingBean = meetingRooms.get(i);
            //名称
            TextView tvName = findView(view, R.id.tv_meet_name);
            TextViewUtils.setText(tvName, meetingBean.MeetingroomName);
            //类型
            TextView tvType = findView(view, R.id.tv_meet_type);
            TextViewUtils.setText(tvType, "(" + meetingBean.RoomTypeName + ")");
            //地址
            TextView tvAddress = findView(view, R.id.tv_meet_address);
            // The address is joined from district, address, floor with the floor suffix, and room
            // number, each separated by a space.
            String address = meetingBean.DistrictName + " " + meetingBean.Address + " " + meetingBean.Floor + "层 " + meetingBean.RoomNumber;
            TextViewUtils.setText(tvAddress, address);
            //日期
            TextView tvDay = findView(view, R.id.tv_meet_day);
            TextViewUtils.setText(tvDay, meetingBean.UseDate + " " + meetingBean.DayOfWeek);
            //时间
            if (!TextUtils.isEmpty(meetingBean.StartTime) && !TextUtils.isEmpty(meetingBean.EndTime)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                // The seconds are cut off at the last colon. For example, a start of "09:00:00"
                // and an end of "11:30:00" become "09:00" and "11:30", the difference is 9,000,000
                // ms, or 2.5 hours, and the text reads 09:00-11:30共2.5小时.
                String start = meetingBean.StartTime.substring(0, meetingBean.StartTime.lastIndexOf(":"));
                String end = meetingBean.EndTime.substring(0, meetingBean.EndTime.lastIndexOf(":"));
                Date startDate = null;
                Date endDate = null;
                try {
                    startDate = format.parse(start);
                    endDate = format.parse(end);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                double hours = (endDate.getTime() - startDate.getTime()) / (1.0 * 60 * 60 * 1000);
                TextView tvTime = findView(view, R.id.tv_meet_time);
                TextViewUtils.setText(tvTime, start + "-" + end + "共" + hours + "小时");
            }
            ImageView ivPicture = findView(view, R.id.iv_meet_pic);
            ImageLoader2.loadUrl(activity, ivPicture, meetingBean.Picture);
            // The open button captures this page's room and passes it to openMeetingRoom.
            findView(view, R.id.tv_open).setOnClickListener(v -> openMeetingRoom(meetingBean, v));
            viewList.add(view);
        }
        // A new adapter replaces the pages from any earlier call, and the indicator is re-bound to
        // the pager.
        viewpager.setAdapter(new ViewPagerAdapter(viewList));
        indicator.setViewPager(viewpager);
    }

    /**
     * Listeners are attached only when the dialog is first built, so the retry button keeps the
     * key and lockNo from that first call.
     */
    private void showOpenFailureDialog(Key key, int lockNo) {
        if (openFailureDialog == null) {
            openFailureDialog = new AppCompatDialog(activity, R.style.dialog);
            openFailureView = View.inflate(activity, R.layout.dialog_open_failure, null);
            openFailureDialog.setCanceledOnTouchOutside(true);
            openFailureDialog.setCancelable(true);
            openFailureDialog.setContentView(openFailureView);
            findView(openFailureView, R.id.iv_cancel).setOnClickListener(view -> dismissOpenFailure(view));
            findView(openFailureView, R.id.tv_try).setOnClickListener(view -> retryOpen(key, lockNo, view));
            findView(openFailureView, R.id.tv_contact).setOnClickListener(view -> contactService(view));
        }
    }

    /**
     * Built once; its only control is the cancel icon, which dismisses it.
     */
    private void showOpenSuccessDialog() {
        if (openSuccessDialog == null) {
            openSuccessDialog = new Dialog(activity, R.style.dialog);
            openSuccessView = View.inflate(activity, R.layout.dialog_open_success, null);
            openSuccessDialog.setCanceledOnTouchOutside(true);
            openSuccessDialog.setCancelable(true);
            openSuccessDialog.setContentView(openSuccessView);
            findView(openSuccessView, R.id.iv_cancel).setOnClickListener(view -> dismissOpenSuccess(view));
        }
    }

    private void openMeetingRoom(Meetinged meetingBean, View v) {
        // The lock manager is bound to the host activity before the presenter opens the room.
        DoorLockManager.getInstance().bindActivity(activity);
        presenter.openMeetingRoom(meetingBean.MeetingroomId);
        if (meetingDialog != null)
            meetingDialog.dismiss();
    }

    private void refreshData() {
        //加载轮播广告等数据
        loadData(true);
    }

    private void dismissOpenFailure(View v) {
        openFailureDialog.dismiss();
    }

    private void retryOpen(Key key, int lockNo, View v) {
        openFailureDialog.dismiss();
        // The failure dialog is dismissed before the unlock result is shown again with the same
        // key and lock number.
        showUnlockResult(key, lockNo);
    }

    private void contactService(View v) {
        AppUtils.showCallDialog(activity);
    }

    private void dismissOpenSuccess(View v) {
        openSuccessDialog.dismiss();
    }

    private void openActivityDetail(DsActivity newsBean, View view) {
        // Records an analytics event with the given event id before opening the detail screen.
        MobclickAgent.onEvent(activity, "7");
        // Passes the item's Id, title, short date and source to the detail screen.
        TextHtmlAct.startLunch(context, newsBean.Id, 2, "示例头条", newsBean.Title, newsBean.ShortDate, newsBean.Source);
    }

    @OnClick({R.id.ll_more_news, R.id.ll_more_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more_news:
                startActivity(new Intent(context, NewSListAct.class));
                break;
            case R.id.ll_more_work:
                // Only a TenementMainAct host handles this; showFrag is set to 1 before showHide
                // is called, and any other host ignores the tap.
                if (activity instanceof TenementMainAct) {
                    ((TenementMainAct) activity).showFrag = 1;
                    ((TenementMainAct) activity).showHide();
                }
                break;
        }
    }

    /**
     * Only setAutoLock distinguishes a pull-to-refresh (true) from the first load (false).
     */
    private void loadData(boolean isRefresh) {
        // Runs four independent presenter requests; isRefresh is passed only to loadUserInfo.
        presenter.loadUserInfo(isRefresh);
        presenter.checkUpdate();
        presenter.loadSiftWork();
        presenter.loadPacts();
    }

    private void onUpdateClick(Update update) {
        //布尔变量存放检测结果
        boolean hasStorageAccess = false;
        //动态申请存储权限
        String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If access is already granted, the download starts at once; otherwise the same prompt as
        // in initView is shown.
        hasStorageAccess = hasStoragePermissions(activity, storagePermissions);
        if (hasStorageAccess) {
            // DownLoadService receives the update's DownloadUrl under the extra key "url".
            activity.startService(new Intent(context, DownLoadService.class).putExtra("url", update.DownloadUrl));
        } else {
            IosDialog dialog = new IosDialog(activity).builder();
            dialog.setMsg("是否允许示例办公访问您设备上您设备上的照片、媒体内容和文件的权限用于下载应用文件到本地。")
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
                                    intent.setData(Uri.parse(String.format("package:%s", activity.getPackageName())));
                                    activity.startActivityForResult(intent, 2296);
                                } catch (Exception e) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    activity.startActivityForResult(intent, 2296);
                                }
                            } else {
                                //申请权限
                                ActivityCompat.requestPermissions(activity, storagePermissions, 1);
                            }
                        }
                    }).show();
        }
    }

    /**
     * Static check used both by the startup prompt and before an update download.
     */
    public static boolean hasStoragePermissions(Context context, String[] permissions) {
        // Android 11 check for "All Files Access"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, the answer depends only on all-files access, and the
            // permissions array is not consulted.
            return Environment.isExternalStorageManager();
        }

        // Below API 30, every listed permission must be granted; the first one that is not makes
        // the result false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        // With an empty permissions array, the method returns true below API 30.
        return true;
    }

    @Override
    public void stateError() {
        super.stateError();
        // On an error state, the refresh spinner is stopped so it does not keep spinning.
        finishRefresh();
    }

    /**
     * ViewPager适配器
     */
    public class ViewPagerAdapter extends PagerAdapter {
        /**
         * Holds pre-inflated pages; page i is views.get(i), and the adapter never creates or
         * recycles views itself.
         */
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's own view from the pager when it is destroyed.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the pre-built page and returns the view itself as the page key.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Because instantiateItem returns the view as its key, an identity check is enough to
            // match a key to its view.
            return view == object;
        }
    }

}
