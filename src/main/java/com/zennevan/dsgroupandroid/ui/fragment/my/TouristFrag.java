/*
 * Drives a home screen whose initData wires pull-to-refresh, a horizontal workspace list and an
 * app bar listener, then asks the HomePresenter for an update check and for workspaces, a news
 * item, booked meetings and user info. The SignIn.View2 callbacks (the show methods,
 * finishRefresh, stateError, signSuccess) put the results into the bound views. The meeting,
 * failure and success dialogs are each built once and reused. The meeting dialog pages one view
 * per booking, and its open button hands the room id to the presenter. showUnlockResult runs the
 * DoorLockManager unlock and reports success or failure, and an update prompt leads through a
 * storage permission request to DownLoadService.
 */
package com.zennevan.dsgroupandroid.ui.fragment.my;

import androidx.appcompat.app.AppCompatDialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.CoWorkSpaceAct;
import com.zennevan.dsgroupandroid.ui.SystemMessageAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFirstAct;
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.widget.CircleIndicator;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import app.adapter.HouseWorkspaceAdapter;
import app.contract.SignIn;
import app.presenter.HomePresenter;
import app.util2.DoorLockManager;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.SwipeRefreshUtils;
import app.image.ToastUtils;
import app.base.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TouristFrag extends BaseFragment<HomePresenter> implements SignIn.View2 {
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.rl_msg)
    public RelativeLayout rlMsg;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rl_meeting)
    public RelativeLayout rlMeeting;
    @BindView(R.id.rl_parent)
    public RelativeLayout rlParent;
    @BindView(R.id.tv_news_title)
    public TextView tvNewsTitle;
    @BindView(R.id.tv_news_content)
    public TextView tvNewsContent;
    @BindView(R.id.v_tag)
    public View vTag;
    @BindView(R.id.tv_news_time)
    public TextView tvNewsTime;
    @BindView(R.id.tv_news_from)
    public TextView tvNewsFrom;

    @BindView(R.id.ll_more_line)
    public LinearLayout llMoreLine;
    @BindView(R.id.ll_more_work)
    public LinearLayout llMoreWork;
    @BindView(R.id.rv_work)
    public RecyclerView rvWork;
    @BindView(R.id.ll_sign)
    public LinearLayout llSign;
    @BindView(R.id.iv_meeting_room)
    public ImageView ivMeetingRoom;
    @BindView(R.id.iv_enterprise_service)
    public ImageView ivEnterpriseService;
    @BindView(R.id.iv_message)
    public ImageView ivMessage;
    @BindView(R.id.iv_agent_approve)
    public ImageView ivAgentApprove;
    @BindView(R.id.tv_msg_num)
    public MsgView tvMsgNum;
    @BindView(R.id.iv_news)
    public ImageView ivNews;

    /**
     * Each dialog is created on first use and then kept, and its paired view field holds the
     * inflated content so later calls can find its children again.
     */
    private AppCompatDialog meetingDialog;
    private View meetingView;
    private AppCompatDialog failureDialog;
    private View failureView;
    private Dialog successDialog;
    private View successView;
    private UpdatePop updatePop;

    /**
     * Created in initData and refilled by showSiftWork, so showSiftWork relies on initData having
     * run first.
     */
    private HouseWorkspaceAdapter workAdapter;

    /**
     * Holds the permission subscriptions made by requestDownloadPermission and is disposed in
     * onDestroy, so a result that arrives after destruction no longer reaches downloadApk.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void injectDependencies() {
        buildComponent()
                .inject(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_approve;
    }
    @Override
    public void initData() {
        // A pull gesture goes through onRefreshRequested to loadData(true), while the first load
        // in initData passes false.
        SwipeRefreshUtils.setupRefresh(swipeRefresh, this::onRefreshRequested);
        // A horizontal strip of workspace cards with nested scrolling turned off and a 3 dp gap
        // between items.
        rvWork.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        workAdapter = new HouseWorkspaceAdapter();
        rvWork.setNestedScrollingEnabled(false);
        rvWork.addItemDecoration(new HomeItemDecoration(DensityUtils.dipToPx(3.0F)));
        rvWork.setAdapter(workAdapter);
        // Pull-to-refresh only while the app bar is fully expanded
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and negative once collapsing starts, so even
                // one pixel of collapse disables the refresh and a downward drag moves the app bar
                // instead.
                if (verticalOffset >= 0) {

                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }

            }
        });

        // Sign state is requested once per initData. loadData(false) differs from a
        // pull-to-refresh only in the flag passed to loadSiftWork.
        presenter.checkUpdate();
        loadData(false);
    }

    /**
     * Fills the lazily built meeting dialog with one ViewPager page per booking but does not show
     * it. It is shown only from the rl_meeting click.
     */
    private void showMeetingDialog(List<Meetinged> meetingeds) {
        // A new list on every call, so the pager shows only the bookings from the latest
        // showMeetings call.
        List<View> viewList = new ArrayList<>();
        if (meetingDialog == null) {
            meetingDialog = new AppCompatDialog(activity,R.style.dialog);
            meetingView = View.inflate(activity, R.layout.dialog_open, null);
            meetingDialog.setCancelable(true);
            meetingDialog.setCanceledOnTouchOutside(true);
            meetingDialog.setContentView(meetingView);

        }
        // Children are looked up again on every call because meetingView is reused, and the cancel
        // listener is simply set again each time.
        ViewPager vpOpen = findViewIn(meetingView, R.id.vp_open);
        LinearLayout llCancel = findViewIn(meetingView, R.id.ll_cancel);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMeetingDialog(TouristFrag.this).dismiss();
            }
        });
        CircleIndicator indicator = findViewIn(meetingView, R.id.indicator);
        for (int i = 0; i < meetingeds.size(); i++) {
            View view = View.inflate(activity, R.layout.item_coworking_open, null);
            Meetinged meetinged = meetingeds.get(i);
            TextView tvName = findViewIn(view, R.id.tv_meet_name);
            TextViewUtils.setText(tvName, meetinged.MeetingroomName);
            TextView tvType = findViewIn(view, R.id.tv_meet_type);
            // The room type is wrapped in parentheses, e.g. a type name "Small" shows as
            // "(Small)".
            TextViewUtils.setText(tvType, "(" + meetinged.RoomTypeName + ")");
            TextView tvAddress = findViewIn(view, R.id.tv_meet_address);
            TextViewUtils.setText(tvAddress,
                    meetinged.DistrictName + " " + meetinged.Address + " " + meetinged.Floor + "层 " + meetinged.RoomNumber);
            SimpleDateFormat timeFormat;
            TextView tvDay = findViewIn(view, R.id.tv_meet_day);
            TextViewUtils.setText(tvDay, meetinged.UseDate + " " + meetinged.DayOfWeek);

            TextView tvTime = findViewIn(view, R.id.tv_meet_time);
            // The time row is set only when both times are present; otherwise the text view keeps
            // what the layout gave it.
            if (!TextUtils.isEmpty(meetinged.StartTime) && !TextUtils.isEmpty(meetinged.EndTime)) {
                Date startDate = null;
                Date endDate = null;
                timeFormat = new SimpleDateFormat("HH:mm");
                // Drop the seconds part before parsing
                String startTime=meetinged.StartTime.substring(0, meetinged.StartTime.lastIndexOf(":"));
                String endTime=meetinged.EndTime.substring(0, meetinged.EndTime.lastIndexOf(":"));
                try {
                    startDate = timeFormat.parse(startTime);
                    endDate = timeFormat.parse(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Both times parse onto the same base day, so the difference is just the gap:
                // 09:30 to 11:00 gives 5,400,000 ms / 3,600,000 = 1.5, shown as
                // "09:30-11:00共1.5小时". Whole hours print as e.g. 2.0.
                Double hours = (double) (endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60);
                TextViewUtils.setText(tvTime, (startTime + "-" + endTime+"共"+hours+"小时"));
            }

            ImageView ivLogo = findViewIn(view, R.id.iv_meet_pic);
            ImageLoader2.loadUrl(activity,ivLogo, meetinged.Picture);
            TextView tvOpen = findViewIn(view, R.id.tv_open);
            // The lambda captures this page's booking, so each open button opens its own room.
            tvOpen.setOnClickListener(v -> onMeetingOpenClick(meetinged, v));
            viewList.add(view);

        }
        // A fresh adapter replaces the previous pages, and the indicator is rebound so its dot
        // count follows the new page count.
        vpOpen.setAdapter(new MeetingPagerAdapter(viewList));
        indicator.setViewPager(vpOpen);

    }

    /**
     * Builds the failure dialog on the first call, with close and contact handlers set once. Only
     * the retry handler depends on the arguments.
     */
    private void showFailureDialog(Key key, int openId) {
        if (failureDialog == null) {
            failureDialog = new AppCompatDialog(activity, R.style.dialog);
            failureView = View.inflate(activity, R.layout.dialog_open_failure, null);
            failureDialog.setCanceledOnTouchOutside(true);
            failureDialog.setCancelable(true);
            failureDialog.setContentView(failureView);
            ImageView ivCancel = findViewIn(failureView, R.id.iv_cancel);
            ivCancel.setOnClickListener(view -> onFailureCloseClick(view));
            TextView tvContact = findViewIn(failureView, R.id.tv_contact);
            tvContact.setOnClickListener(view -> onContactClick(view));
        }
        // Bound on every call, so a retry opens the door of the latest unlock, not the first one.
        TextView tvTry = findViewIn(failureView, R.id.tv_try);
        tvTry.setOnClickListener(view -> onRetryClick(key, openId, view));
    }

    /**
     * Only builds the success dialog; it is shown later from onUnlockSuccess.
     */
    private void showSuccessDialog() {
        if (successDialog == null) {
            successDialog = new Dialog(activity, R.style.dialog);
            successView = View.inflate(activity, R.layout.dialog_open_success, null);
            successDialog.setCanceledOnTouchOutside(true);
            successDialog.setCancelable(true);
            successDialog.setContentView(successView);
            ImageView ivCancel = findViewIn(successView, R.id.iv_cancel);
            ivCancel.setOnClickListener(view -> onSuccessCloseClick(view));

        }
    }

    @Override
    public void showMeetings(List<Meetinged> meetings) {
        // With bookings present, the entry row appears and the dialog content is refreshed. With
        // none, the row is hidden, so the rl_meeting click cannot reach a stale dialog.
        if (AppUtils.isNotEmpty(meetings)) {
            rlMeeting.setVisibility(View.VISIBLE);
            showMeetingDialog(meetings);
        } else {
            rlMeeting.setVisibility(View.GONE);
        }

    }

    @Override
    public void finishRefresh() {
        // Does nothing when swipeRefresh is null, so the call has no effect when the view is not
        // bound.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, only the user info is reloaded, which updates
        // the approval badge and guide state.
        if(!hidden){
            presenter.loadUserInfo();
        }
    }
    private void downloadApk(Update update, Boolean granted) throws Exception {
        // The service receives the download address in the "url" extra. If permission is refused,
        // only a toast is shown.
        if (granted) {
            activity.startService(new Intent(context, DownLoadService.class)
                    .putExtra("url", update.DownloadUrl));
        } else {
            ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
        }
    }

    private void onMeetingOpenClick(Meetinged meetinged, View v) {
        // Binds the host activity to the lock manager before the presenter is asked to open the
        // room.
        DoorLockManager.getInstance().bindActivity(activity);
        presenter.openMeetingRoom(meetinged.MeetingroomId);
        if (meetingDialog != null) {
            meetingDialog.dismiss();
        }
    }

    private void onRefreshRequested() {
        loadData(true);
    }

    private void onFailureCloseClick(View v) {
        failureDialog.dismiss();
    }

    /**
     * Dismisses the failure dialog and runs the whole unlock flow again with the same key and
     * openId. That means a new loading dialog and a newly registered callback.
     */
    private void onRetryClick(Key key, int openId, View v) {
        failureDialog.dismiss();
        showUnlockResult(key, openId);
    }

    private void onContactClick(View v) {
        AppUtils.showCallDialog(activity);
    }

    private void onSuccessCloseClick(View v) {
        successDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void stateError() {
        super.stateError();
        finishRefresh();
    }

    @Override
    public void signSuccess() {
        // A new dialog is made for each successful sign-in and dismissed 2000 ms later by a
        // Handler on the calling thread's looper.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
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
    public void showUserInfo(UserInfo info) {
        // Three badge states: "已认证" hides the badge, "认证中" shows it with the approving image, and
        // any other value, null included, shows it with its current image.
        if (TextUtils.equals(info.IsAuthenticate, "已认证")) {
            ivAgentApprove.setVisibility(View.GONE);
        } else if (TextUtils.equals(info.IsAuthenticate, "认证中")) {
            ivAgentApprove.setVisibility(View.VISIBLE);
            ivAgentApprove.setImageResource(R.mipmap.agent_approving_bg);
        } else {
            ivAgentApprove.setVisibility(View.VISIBLE);
        }
        // The guide is shown only when the server asks for navigation and the guide-shown
        // preference is not set. It is deferred 100 ms through a Handler.
        if (info.Navigation && !App.getAppComponent().getPreferencesHelper().isGuideShown()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideFor(TouristFrag.this);
                }
            }, 100);
        }
        // The listener is replaced on every call and captures this info, so a click uses the
        // latest authentication state: an info dialog while in review, otherwise the verification
        // screen.
        ivAgentApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(info.IsAuthenticate, "认证中")) {
                    AppUtils.showOkDialog(getActivityContext(TouristFrag.this), "你的身份认证正在人工审核中,3个工作日完成,如有疑问,请致电400-000-0000");
                } else {
                    startActivity(new Intent(getFragContext(TouristFrag.this), AgentVerifyFirstAct.class));
                }
            }
        });

    }

    @Override
    public void showSiftWork(HomeSiftWork siftWork) {
        workAdapter.setNewData(siftWork.works);

    }
    @Override
    public void showActivity(DsActivity activity) {
        // Here activity is the DsActivity parameter, which hides the fragment's host activity
        // field inside this method.
        ImageLoader2.loadRoundedCorners(context,ivNews, activity.ListPic);
        TextViewUtils.setText(tvNewsTitle, activity.Title);
        TextViewUtils.setText(tvNewsTime, activity.ShortDate);
        TextViewUtils.setText(tvNewsFrom, activity.Source);
        TextViewUtils.setText(tvNewsContent, activity.Description);
        // The card's click target is rebound on each call, so it always opens the latest news
        // item.
        rlParent.setOnClickListener(view -> onNewsClick(activity, view));


    }

    private void onNewsClick(DsActivity news, View v) {
        // In this method activity is the host field again. The news id, title, date and source are
        // passed to TextHtmlAct with the fixed values 2 and "示例头条".
        MobclickAgent.onEvent(activity, "7");
        TextHtmlAct.startLunch(context, news.Id, 2, "示例头条", news.Title, news.ShortDate, news.Source);
    }
    @OnClick({R.id.rl_msg, R.id.ll_sign, R.id.rl_meeting, R.id.ll_more_line, R.id.ll_more_work,R.id.iv_meeting_room,R.id.iv_enterprise_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                startActivity(new Intent(context, SystemMessageAct.class));
                break;

            case R.id.ll_sign:
                presenter.sign();
                break;
            case R.id.rl_meeting:
                // The dialog exists only after showMeetings has received bookings at least once,
                // so before that this click does nothing.
                if (meetingDialog != null) {
                    meetingDialog.show();
                }
                break;
            case R.id.ll_more_line:
                startActivity(new Intent(context, NewSListAct.class));
                break;
            case R.id.ll_more_work:
                // When hosted by AgentMainAct, this sets showFrag to 0 and asks the host to switch
                // views. Any other host ignores the click.
                if (activity instanceof AgentMainAct){
                    AgentMainAct agentMainAct= (AgentMainAct) activity;
                    agentMainAct.showFrag=0;
                    agentMainAct.showHide();
                }
                break;
            case R.id.iv_meeting_room:
                startActivity(new Intent(context, CoWorkSpaceAct.class));

                break;

        }
    }

    @Override
    public void showUnlockResult(Key key, int openId) {
        // A new loading dialog is created per unlock attempt and is dismissed by whichever
        // callback fires.
        ShapeLoadingDialog dialog = new ShapeLoadingDialog(activity);
        dialog.setLoadingText("开锁中...");
        dialog.show();
        // Both result dialogs are built before the callback is registered, so the static getters
        // used inside it return non-null dialogs.
        TouristFrag.this.showSuccessDialog();
        TouristFrag.this.showFailureDialog(key, openId);

        // The callback is set on the shared manager before unlock is started, so it is in place
        // when a result arrives. It replaces any earlier callback.
        DoorLockManager.getInstance().setUnlockCallback(new DoorLockManager.UnlockCallback() {
            @Override
            public void onUnlockFailed() {
                dialog.dismiss();
                TouristFrag.getFailureDialog(TouristFrag.this).show();
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onTimeout() {
                // A timeout shows a toast and then the same failure dialog as a failed unlock,
                // whose retry re-enters this method.
                ToastUtils.showShortToast("连接超时");
                dialog.dismiss();
                TouristFrag.getFailureDialog(TouristFrag.this).show();
            }

            @Override
            public void onUnlockSuccess() {
                dialog.dismiss();
                TouristFrag.getSuccessDialog(TouristFrag.this).show();
                // The connection is closed only after a successful unlock.
                DoorLockManager.getInstance().disconnect();
            }
        });
        DoorLockManager.getInstance().unlock(key, openId);
    }
    /**
     * fresh only changes what loadSiftWork receives. It is true when the call comes from
     * pull-to-refresh.
     */
    private void loadData(boolean isRefresh) {
        // Four separate presenter requests, issued in this order. Only the workspace load receives
        // the refresh flag.
        presenter.loadSiftWork(isRefresh);
        presenter.loadActivity();
        presenter.loadMeetings();
        presenter.loadUserInfo();
    }
    /**
     * Pages are views built in advance by showMeetingDialog. The same view object is the page key,
     * which is why isViewFromObject compares by identity.
     */
    public class MeetingPagerAdapter extends PagerAdapter {
        private List<View> views;

        public MeetingPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view so that instantiateItem can add the same view again later
            // without it already having a parent.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }
    private void requestDownloadPermission(Update update) {
        // The subscriber receives a single boolean for both permissions, true only when all
        // requested permissions are granted. The subscription is kept in disposables.
        disposables.add(new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> downloadApk(update, granted)));

    }
    @Override
    public void showUpdate(Update update) {
        // A prompt appears only when the installed version is below update.VersionCode and
        // UpgradeType is not 0. Each qualifying call creates a new popup.
        if (AppUtils.isAppVersionBelow(update.VersionCode) && update.UpgradeType != 0) {
            updatePop = new UpdatePop(activity, update, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload(TouristFrag.this,update);
                }
            });
            // The popup is anchored through ivNews's window and centred on screen, with no offset.
            updatePop.showAtLocation(ivNews, Gravity.CENTER, 0, 0);

        }
    }
    /**
     * A static entry point used from the delayed Runnable in showUserInfo to reach the private
     * showGuide.
     */
    public static void showGuideFor(TouristFrag frag) {
        frag.showGuide();
    }
    private void showGuide(){
        // Registered under the label "guide2". The preference is written in the listener's onShowed(...)
        // callback.
        com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("guide2")
                .alwaysShow(false)
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onShowed(com.app.hubert.guide.core.Controller controller) {
                        App.getAppComponent().getPreferencesHelper().setGuideShown(true);
                    }

                    @Override
                    public void onRemoved(com.app.hubert.guide.core.Controller controller) {

                    }
                })
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(ivAgentApprove, com.app.hubert.guide.model.HighLight.Shape.RECTANGLE, 10).setEverywhereCancelable(false).setLayoutRes(R.layout.guide_coworking, R.id.tv_know))
                .show();
    }
    /**
     * Lets the popup's click listener reach the private permission request, which then leads to
     * downloadApk.
     */
    public static void startDownload(TouristFrag frag,Update update) {
        frag.requestDownloadPermission(update);
    }
    /**
     * Returns the same context field as getFragContext.
     */
    public static Context getActivityContext(TouristFrag frag) {
        return frag.context;
    }
    public static Context getFragContext(TouristFrag frag) {
        return frag.context;
    }
    /**
     * These getters return null until the matching show method has built the dialog.
     */
    public static AppCompatDialog getMeetingDialog(TouristFrag frag) {
        return frag.meetingDialog;
    }
    public static AppCompatDialog getFailureDialog(TouristFrag frag) {
        return frag.failureDialog;
    }
    public static Dialog getSuccessDialog(TouristFrag frag) {
        return frag.successDialog;
    }

}
