/*
 * Drives the app's home screen: a pull-to-refresh page with a featured activity banner, two
 * horizontal carousels (work spaces and co-working rooms), a news card, shortcut tiles, and a
 * door-unlock flow for the user's booked rooms. The presenter fetches each section and calls back
 * the matching show method, which binds data and resets click listeners. Booked rooms feed a paged
 * dialog whose open button scans a QR code; onActivityResult extracts the room id and asks the
 * presenter for a lock key. The presenter then calls openLock, which drives DoorLockManager and
 * its result dialogs. A two-step highlight guide is shown on first layout while a stored
 * preference flag stays set.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.TTlockActivity;
import app.adapter.CoWorkAdapter;
import app.adapter.WorkSpaceAdapter;
import com.zennevan.dsgroupandroid.contract.home.HomeView;
import com.zennevan.dsgroupandroid.presenter.HomePresenter;
import app.core.sdk.util.AppUtils;
import app.util2.DoorLockManager;
import app.util2.TextViewUtils;
import com.zennevan.dsgroupandroid.util.StatusBarUtil;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftCoWork;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.CoWorkDetailAct;
import com.zennevan.dsgroupandroid.ui.CoWorkSpaceAct;
import com.zennevan.dsgroupandroid.ui.DsActivityListAct;
import com.zennevan.dsgroupandroid.ui.HouseDetailAct;
import com.zennevan.dsgroupandroid.ui.MainAct;
import com.zennevan.dsgroupandroid.ui.MyServiceAct;
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.widget.CircleIndicator;
import com.zennevan.dsgroupandroid.widget.Component.CoWorkComponent;
import com.zennevan.dsgroupandroid.widget.Component.OpenComponent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.dsgroupandroid.widget.TwoSnapHelper;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;
import com.zennevan.dsgroupandroid.zxing.activity.CaptureActivity;
import app.base.BaseFragment;
import com.zennevan.emtandroid.base.WebViewActivity;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.SwipeRefreshUtils;
import app.image.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeView so the injected HomePresenter can push each home section back as its own
 * request completes.
 */
public class HomePageFrag extends BaseFragment<HomePresenter> implements HomeView {

    /**
     * Holds the constant 1; no code in this class reads it.
     */
    private final int layoutType = 1;

    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_time)
    TextView tvNewsTime;
    @BindView(R.id.tv_news_from)
    TextView tvNewsFrom;
    @BindView(R.id.tv_news_content)
    TextView tvNewsContent;
    @BindView(R.id.rv_coworking)
    RecyclerView rvCoWorking;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.sv_home)
    NestedScrollView svHome;
    @BindView(R.id.iv_coworking)
    ImageView ivCoWorking;
    @BindView(R.id.ll_coworking)
    LinearLayout llCoWorking;
    @BindView(R.id.ll_door)
    LinearLayout llDoor;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    @BindView(R.id.ll_more_work)
    LinearLayout llMoreWork;
    @BindView(R.id.ll_more_coWork)
    LinearLayout llMoreCoWork;
    @BindView(R.id.ll_more_news)
    LinearLayout llMoreNews;
    @BindView(R.id.ll_more_activity)
    LinearLayout llMoreActivity;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.rl_entrust)
    RelativeLayout rlEntrust;
    @BindView(R.id.rl_owner)
    RelativeLayout rlOwner;

    /**
     * Both adapters are created once in initEventAndData and reused; later data calls only swap
     * their lists with setNewData.
     */
    WorkSpaceAdapter workAdapter;
    CoWorkAdapter coWorkAdapter;
    /**
     * Built by showOpenDialog from the latest bookings and left null until then, which is why the
     * open icon's click checks it before showing.
     */
    private AppCompatDialog openDialog;
    /**
     * Kept in fields so the guide components' close callbacks can dismiss the guide they belong
     * to.
     */
    com.blog.www.guideview.Guide coWorkGuide;
    com.blog.www.guideview.Guide lockGuide;
    /**
     * Rebuilt by showOpenSuccessDialog on every openLock call and shown by the unlock callback
     * when the door opens.
     */
    Dialog openSuccessDialog;
    /**
     * Only the work carousel's snap helper is kept; the co-working carousel's helper is created
     * and attached anonymously.
     */
    private TwoSnapHelper snapHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_page;
    }

    /**
     * Wires refresh, both carousels and the first load, then asks the presenter to check for an
     * update. A swipe reloads with refresh=true; the first load uses false.
     */
    @Override
    protected void initEventAndData() {
        SwipeRefreshUtils.setupRefresh(swipeRefresh, () -> loadData(true));
        // A pull-down inside the scroll view should scroll it back up, so refresh is enabled only
        // while the scroll position is exactly 0; at any other offset the gesture reaches the
        // NestedScrollView instead.
        if (svHome != null) {
            //监听ScrollView滑动，仅在顶部时允许下拉刷新
            svHome.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefresh == null) {
                        return;
                    }
                    swipeRefresh.setEnabled(svHome.getScrollY() == 0);
                }
            });
        }
        // Both carousels share one setup: horizontal FullyLinearLayoutManager, 20dp item spacing
        // and a TwoSnapHelper so swipes settle on item boundaries.
        rvWork.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        workAdapter = new WorkSpaceAdapter();
        rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(20.0F)));
        snapHelper = new TwoSnapHelper();
        snapHelper.attachToRecyclerView(rvWork);
        rvWork.setAdapter(workAdapter);
        rvCoWorking.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        coWorkAdapter = new CoWorkAdapter();
        rvCoWorking.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(20.0F)));
        new TwoSnapHelper().attachToRecyclerView(rvCoWorking);
        rvCoWorking.setAdapter(coWorkAdapter);
        loadData(false);

        //检查APP更新
        mPresenter.checkUpdate();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Fires the section requests in parallel; each result arrives on its own show method. Only the
     * activity request receives the refresh flag, and the booked-room request runs only when
     * checkLogin(false) passes, so a logged-out user never gets the open icon.
     */
    private void loadData(boolean refresh) {
        mPresenter.getHomeActivity(refresh);
        mPresenter.getSiftWork();
        mPresenter.getNews();
        mPresenter.getSiftCoWork();
        if (checkLogin(false)) {
            mPresenter.getMeetinged();
        }
    }

    /**
     * Called by the presenter after a load ends and by stateError, so the spinner stops on failure
     * too instead of spinning forever; the null check covers calls that arrive after the view is
     * gone.
     */
    @Override
    public void finishRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Loads the banner image and replaces the click listener so a tap reports an analytics event
     * and opens this activity's URL and title in WebViewActivity.
     */
    @Override
    public void showActivity(DsActivity activity) {
        ImageLoader2.loadRoundedCorners(mContext, ivActivity, activity.ListPic);
        ivActivity.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "4");
            WebViewActivity.launch(new WebViewActivity.Builder().setUrl(activity.Url).setContext(mContext)
                    .setTitle(activity.Title).build(mActivity, ivActivity));
        });
    }

    /**
     * The listener reads the tapped item from the adapter at click time, so it always matches the
     * current list; the three ids are turned into strings by concatenation with "" because
     * HouseDetailAct.startLunch takes strings.
     */
    @Override
    public void showSiftWork(HomeSiftWork work) {
        workAdapter.setNewData(work.works);
        workAdapter.setOnItemClickListener((adapter, v, position) ->
                HouseDetailAct.startLunch(mContext, "" + ((HomeSiftWork.Work) workAdapter.getItem(position)).BuildingId,
                        "" + ((HomeSiftWork.Work) workAdapter.getItem(position)).Id,
                        "" + ((HomeSiftWork.Work) workAdapter.getItem(position)).HouseCateId));
    }

    /**
     * The guide needs ivCoWorking and ivLock laid out to find their positions, so it waits for the
     * first global layout of the whole window.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 布局完成后按需显示引导
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the guide check runs once per
                // view creation; before API 16 the removal method has the older name.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener
                            (this);
                } else {
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener
                            (this);
                }
                if (App.getAppComponent().preferencesHelper().isShowGuide()) {
                    showCoWorkGuide();
                }
            }
        });

    }

    /**
     * Lets the base class show its error state, then stops the refresh spinner.
     */
    @Override
    public void stateError() {
        super.stateError();
        finishRefresh();
    }

    /**
     * First guide step: highlights the co-working tile with a dimmed overlay (alpha 150, rounded
     * highlight). Touches outside are not allowed, so the user must use the component's own
     * control. Dismissing it by any path runs onDismiss, which chains to the lock guide.
     */
    public void showCoWorkGuide() {
        com.blog.www.guideview.GuideBuilder builder = new com.blog.www.guideview.GuideBuilder();
        // 设置高亮目标及引导层样式
        builder.setTargetView(ivCoWorking)
                .setAlpha(150)
                .setHighTargetCorner(10)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showLockGuide();
            }

        });
        // The component's callback closes this guide through the field, and the resulting
        // onDismiss shows the next step.
        builder.addComponent(new CoWorkComponent(() -> {
            if (coWorkGuide != null) {
                coWorkGuide.dismiss();
            }
        }));
        // setShouldCheckLocInWindow(false) keeps the guide library from checking the target's
        // window location before showing the highlight.
        coWorkGuide = builder.createGuide();
        coWorkGuide.setShouldCheckLocInWindow(false);
        coWorkGuide.show(getActivity());
    }

    /**
     * Second and last guide step, highlighting the lock icon. Its component callback dismisses it
     * and clears the preference flag. In this class this is the only place the flag is cleared, so
     * a user who leaves before this step sees the guide again on the next view creation.
     */
    private void showLockGuide() {
        com.blog.www.guideview.GuideBuilder builder = new com.blog.www.guideview.GuideBuilder();
        // 设置高亮目标及引导层样式
        builder.setTargetView(ivLock)
                .setAlpha(150)
                .setHighTargetCorner(10)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new com.blog.www.guideview.GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
            }

        });
        builder.addComponent(new OpenComponent(() -> {
            if (lockGuide != null) {
                lockGuide.dismiss();
                App.getAppComponent().preferencesHelper().setShowGuide(false);
            }
        }));
        lockGuide = builder.createGuide();
        lockGuide.setShouldCheckLocInWindow(false);
        lockGuide.show(getActivity());
    }

    /**
     * Fills the news card and replaces its click listener so a tap reports an analytics event and
     * opens the article in TextHtmlAct with this item's id, title, date and source.
     */
    @Override
    public void showNews(DsActivity activity) {
        ImageLoader2.loadRoundedCorners(mContext, ivNews, activity.ListPic);
        TextViewUtils.setText(tvNewsTitle, activity.Title);
        TextViewUtils.setText(tvNewsTime, activity.ShortDate);
        TextViewUtils.setText(tvNewsFrom, activity.Source);
        TextViewUtils.setText(tvNewsContent, activity.Description);
        rlNews.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "7");
            TextHtmlAct.startLunch(mContext, activity.Id, 2, "云帆头条", activity.Title, activity.ShortDate,
                    activity.Source);
        });
    }

    /**
     * The adapter receives the list as given; a tap reads the room id and name from the adapter at
     * click time and opens CoWorkDetailAct.
     */
    @Override
    public void showSiftCoWork(List<HomeSiftCoWork> list) {
        coWorkAdapter.setNewData(list);
        coWorkAdapter.setOnItemClickListener((adapter, v, position) ->
                CoWorkDetailAct.startLunch(mContext, ((HomeSiftCoWork) coWorkAdapter.getItem(position)).MeetingroomId,
                        ((HomeSiftCoWork) coWorkAdapter.getItem(position)).MeetingroomName));
    }

    /**
     * Any non-empty booking list shows the open icon and rebuilds the unlock dialog; an empty or
     * null list hides the icon.
     */
    @Override
    public void showMeetinged(List<Meetinged> list) {
        if (AppUtils.isNotEmpty(list)) {
            ivOpen.setVisibility(View.VISIBLE);
            showOpenDialog(list);
        } else {
            ivOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Runs one unlock attempt. A loading dialog is shown first and both result dialogs are
     * prepared up front, so the callbacks only dismiss and show. The retry button on the failure
     * dialog calls this method again, which builds new dialogs and replaces the callback.
     */
    @Override
    public void openLock(Key key, int meetingRoomId) {
        ShapeLoadingDialog dialog = new ShapeLoadingDialog(mActivity);
        dialog.setLoadingText("开锁中...");
        dialog.show();

        showOpenSuccessDialog();
        AppCompatDialog createdFailureDialog = createOpenFailureDialog(key, meetingRoomId);

        // The callback must be registered on the shared DoorLockManager before startUnlock, so no
        // result from this attempt is lost; a timeout is treated as a failure after a toast.
        DoorLockManager.getInstance().setUnlockCallback(new DoorLockManager.UnlockCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFail() {//开锁失败回调
                dialog.dismiss();
                createdFailureDialog.show();
            }

            @Override
            public void onSuccess() {//开锁成功回调
                dialog.dismiss();
                openSuccessDialog.show();
            }

            @Override
            public void onTimeout() {//超时回调
                ToastUtils.showShortToast("连接超时");
                dialog.dismiss();
                createdFailureDialog.show();
            }
        });
        DoorLockManager.getInstance().startUnlock(key, meetingRoomId);
    }

    /**
     * Shows the update popup only when the installed version is below update.VersionCode; its
     * button starts the download. ivNews serves only as the anchor giving the popup a window,
     * centred with no offset.
     */
    @Override
    public void showUpdate(Update update) {
        //当前版本低于最新版本时提示更新
        if (AppUtils.isAppVersionBelow(update.VersionCode)) {
            UpdatePop updatePop = new UpdatePop(mActivity, update, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk(update);
                }
            });
            updatePop.showAtLocation(ivNews, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Turns an "H:mm" or "H" string into minutes since midnight; for example "09:30" gives 9*60+30
     * = 570 and "14" gives 840. Parts are trimmed, and any part after the second is ignored.
     */
    private static long toMinutes(String time) {
        String[] parts = time.split(":");
        long hours = Integer.parseInt(parts[0].trim());
        long minutes = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        return hours * 60 + minutes;
    }

    /**
     * Hides the open icon if it is showing; a no-op otherwise.
     */
    @Override
    public void hideOpen() {
        if (ivOpen.getVisibility() == View.VISIBLE) {
            ivOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for external write permission before downloading. Granted starts DownLoadService with
     * the URL as the "url" extra and runs the download in that service; denied only shows a toast.
     */
    private void downloadApk(Update update) {
        new RxPermissions(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        handlePermissionResult((Boolean) o);
                    }

                    public void handlePermissionResult(@io.reactivex.annotations.NonNull Boolean isGrant) throws Exception {
                        if (isGrant) {
                            mActivity.startService(new Intent(mContext, DownLoadService.class).putExtra("url",
                                    update.DownloadUrl));
                            ToastUtils.showShortToast("后台下载中");
                        } else {
                            ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
                        }
                    }
                });
    }

    /**
     * Only builds the dialog and stores it in openSuccessDialog; it is shown later by the unlock
     * success callback. The close icon, a back press or an outside touch dismiss it.
     */
    private void showOpenSuccessDialog() {
        openSuccessDialog = new Dialog(mActivity,R.style.dialog);
        View openSuccessView = View.inflate(mActivity, R.layout.dialog_open_success, null);
        openSuccessDialog.setContentView(openSuccessView);
        ImageView ivCancel = findView(openSuccessView, R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> openSuccessDialog.dismiss());

        openSuccessDialog.setCanceledOnTouchOutside(true);
        openSuccessDialog.setCancelable(true);
    }

    /**
     * Builds the failure dialog bound to this key and room so the retry button can call openLock
     * again with the same values. Contact opens the app's call dialog; close, back or an outside
     * touch dismiss it.
     */
    @NonNull
    private AppCompatDialog createOpenFailureDialog(Key key, int meetingRoomId) {
        AppCompatDialog createdFailureDialog = new AppCompatDialog(mActivity, R.style.dialog);
        View openFailureView = View.inflate(mActivity, R.layout.dialog_open_failure, null);
        createdFailureDialog.setCanceledOnTouchOutside(true);
        createdFailureDialog.setCancelable(true);
        createdFailureDialog.setContentView(openFailureView);
        ImageView ivCancel = findView(openFailureView, R.id.iv_cancel);
        TextView tvTry = findView(openFailureView, R.id.tv_try);
        TextView tvContact = findView(openFailureView, R.id.tv_contact);
        ivCancel.setOnClickListener(v -> createdFailureDialog.dismiss());
        tvTry.setOnClickListener(v -> {
            createdFailureDialog.dismiss();
            openLock(key, meetingRoomId);
        });
        tvContact.setOnClickListener(v -> AppUtils.showCallDialog(mActivity));
        return createdFailureDialog;
    }

    public HomePageFrag() {
        super();
    }

    /**
     * Handles the home shortcut tiles and "more" links. The door and customer-service tiles pass
     * checkLogin(true) before opening, and the others open directly.
     */
    @OnClick({R.id.ll_door, R.id.ll_coworking, R.id.ll_more_coWork, R.id.ll_custom_service,
            R.id.iv_open, R.id.ll_more_activity, R.id.ll_more_work,R.id.rl_entrust,R.id.rl_owner,
            R.id.ll_more_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_door:
                if (checkLogin(true)) {
                    MobclickAgent.onEvent(this.mActivity, "1");
                    startActivity(new Intent(this.mActivity, TTlockActivity.class));
                }
                break;
            // "More work spaces" does not start an activity: when hosted by MainAct it sets
            // showFrag to 1 and calls showHide so the host switches tabs.
            case R.id.ll_more_work:
                if(mActivity instanceof MainAct){
                    MainAct mainAct = (MainAct) mActivity;
                    mainAct.showFrag = 1;
                    mainAct.showHide();
                }
                break;
            case R.id.ll_coworking:
            case R.id.ll_more_coWork:
                MobclickAgent.onEvent(this.mActivity, "2");
                startActivity(new Intent(this.mActivity, CoWorkSpaceAct.class));
                break;
            case R.id.ll_custom_service:
                if (checkLogin(true)) {
                    MobclickAgent.onEvent(this.mActivity, "3");
                    startActivity(new Intent(this.mActivity, MyServiceAct.class));
                }
                break;
            case R.id.ll_more_activity:
                startActivity(new Intent(this.mActivity, DsActivityListAct.class));
                break;
            // openDialog is null until showMeetinged has received a non-empty list, so a tap
            // before that does nothing.
            case R.id.iv_open:
                if (openDialog != null) {
                    openDialog.show();
                }
                break;

            case R.id.ll_more_news:
                startActivity(new Intent(this.mActivity, NewSListAct.class));
                break;
            // Both property tiles open fixed web pages in WebViewActivity; the tapped view is
            // passed to build with the page title.
            case R.id.rl_entrust:
                //委托找房
                WebViewActivity.launch(new WebViewActivity.Builder()
                        .setUrl("http://m2.homes.example/#/entrust")
                        .setContext(mContext)
                        .setTitle("委托找房")
                        .build(this.mActivity, rlEntrust));
                break;
            case R.id.rl_owner:
                //成为业主
                WebViewActivity.launch(new WebViewActivity.Builder()
                        .setUrl("http://m2.homes.example/#/owner")
                        .setContext(mContext)
                        .setTitle("成为业主")
                        .build(this.mActivity, rlOwner));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called when the host shows or hides this fragment. On becoming visible the status bar is
     * reset to transparent light mode, and bookings are fetched again if logged in so the open
     * icon and dialog stay current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setTransparent(getActivity());
            StatusBarUtil.setLightMode(getActivity());
        }

        if (!hidden && checkLogin(false)) {
            mPresenter.getMeetinged();
        }
    }

    /**
     * Builds, without showing, a paged dialog with one page per booking, each showing room name,
     * type, address, date, time and an open button. A circle indicator follows the pager, and the
     * dialog is stored in openDialog for the open icon.
     */
    private void showOpenDialog(List<Meetinged> list) {
        List<View> viewPagerList = new ArrayList<>();
        openDialog = new AppCompatDialog(mActivity, R.style.dialog);
        View openView = View.inflate(mActivity, R.layout.dialog_open, null);
        ViewPager viewPager = findView(openView, R.id.vp_open);
        LinearLayout llCancel = findView(openView, R.id.ll_cancel);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        CircleIndicator indicator = findView(openView, R.id.indicator);
        for (int i = 0; i < list.size(); i++) {
            View coWorkingView = View.inflate(mActivity, R.layout.item_coworking_open, null);
            Meetinged meetinged = list.get(i);
            TextView tvMeetName = findView(coWorkingView, R.id.tv_meet_name);
            TextView tvMeetType = findView(coWorkingView, R.id.tv_meet_type);
            TextView tvMeetAddress = findView(coWorkingView, R.id.tv_meet_address);
            TextView tvMeetDay = findView(coWorkingView, R.id.tv_meet_day);
            TextView tvMeetTime = findView(coWorkingView, R.id.tv_meet_time);
            ImageView ivMeetPic = findView(coWorkingView, R.id.iv_meet_pic);
            TextView tvOpen = findView(coWorkingView, R.id.tv_open);

            TextViewUtils.setText(tvMeetName, meetinged.MeetingroomName);
            // Address joins district, address, floor and room number with spaces; any null field
            // is concatenated as text.
            TextViewUtils.setText(tvMeetType, "(" + meetinged.RoomTypeName + ")");
            TextViewUtils.setText(tvMeetAddress, meetinged.DistrictName + " " + meetinged.Address + " "
                    + meetinged.Floor + "层 " + meetinged.RoomNumber);
            TextViewUtils.setText(tvMeetDay,meetinged.UseDate + " " + meetinged.DayOfWeek);
            // The time line is set only when both times are present. Seconds are cut at the last
            // colon, so "09:00:00" becomes "09:00". The duration "09:00"-"10:30" gives 630-540 =
            // 90 minutes; 90 % 60 is not 0, so it shows 90/60.0 = "1.5" hours, while 120 minutes
            // shows "2".
            if (!TextUtils.isEmpty(meetinged.StartTime) && !TextUtils.isEmpty(meetinged.EndTime)) {
                String startTime = meetinged.StartTime.substring(0, meetinged.StartTime.lastIndexOf(":"));
                String endTime = meetinged.EndTime.substring(0, meetinged.EndTime.lastIndexOf(":"));
                long minutes = toMinutes(endTime) - toMinutes(startTime);
                TextViewUtils.setText(tvMeetTime, startTime + "-" + endTime + "共"
                        + (minutes % 60 == 0 ? String.valueOf(minutes / 60) : String.valueOf(minutes / 60.0)) + "小时");
            }
            ImageLoader2.loadUrl(mActivity, ivMeetPic, meetinged.Picture);
            // The open button needs the camera for QR scanning. When granted, CaptureActivity
            // starts with request code 1, which onActivityResult matches, and the activity is
            // bound to DoorLockManager for the unlock that follows.
            tvOpen.setOnClickListener(v -> new RxPermissions(mActivity).request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                            handlePermissionResult((Boolean) o);
                        }

                        public void handlePermissionResult(@io.reactivex.annotations.NonNull Boolean isGrant) throws Exception {
                            if (isGrant) {
                                startActivityForResult(new Intent(mContext, CaptureActivity.class), 1);
                                DoorLockManager.getInstance().bindActivity(mActivity);
                            } else {
                                ToastUtils.showShortToast("扫描需要拍照权限");
                            }
                        }
                    }));
            viewPagerList.add(coWorkingView);
        }
        // The pages are built above, so the adapter only attaches and detaches these fixed views.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewPagerList);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        openDialog.setCancelable(true);
        openDialog.setCanceledOnTouchOutside(true);
        openDialog.setContentView(openView);
    }

    /**
     * Handles only successful scans with request code 1. The "qr_scan_result" text must contain
     * "MettingRoomId", and the room id is everything after the last "=". For example
     * "...?MettingRoomId=12" gives 12; a text with no "=" passes the whole string, and the parse
     * failure gives the invalid-code toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Bundle extras = data.getExtras();
            String result = extras.getString("qr_scan_result");
            if (result.contains("MettingRoomId")) {
                String meetingRoomId = result.substring(result.lastIndexOf("=") + 1);
                int roomId;
                try {
                    roomId = Integer.valueOf(meetingRoomId);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("无效二维码");
                    return;
                }
                // The booking dialog is closed before the key request; the presenter's answer
                // arrives later through openLock.
                if (openDialog != null) {
                    openDialog.dismiss();
                }
                mPresenter.getLockKey(roomId);
            } else {
                ToastUtils.showShortToast("无效二维码");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pager adapter over views built in advance. Each page's view is also its key object, so
     * isViewFromObject is an identity check, and pages are added to and removed from the container
     * without being recreated.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        //返回要滑动的VIew的个数
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //这就是在左右滑动的时候，实时增加的view
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same view is added and returned as the key; isViewFromObject relies on that
            // identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view but keeps it in the list, so it can be added again when the page
            // comes back into range.
            container.removeView(views.get(position));
        }
    }

}
