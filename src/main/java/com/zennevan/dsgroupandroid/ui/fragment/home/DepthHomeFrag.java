/*
 * Shows a home screen with a three-column grid of function tiles and a form list, driven by a
 * MainPresenter through the HomeContract.View2 callbacks. initData builds the tile list from two
 * parallel arrays and gives the same list to both adapters. It then asks the presenter for user
 * info and update data and schedules the location and storage permission requests. The red dot on
 * tile index 1 is set from three sources: presenter callbacks, RedPointEvent posts on the RxBus,
 * and the last event stored in the app's data manager, which is replayed in initData and on each
 * resume. Subscriptions made in initData are collected in disposables and released in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.NonNull;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.Weather;
import com.zennevan.dsgroupandroid.model.event.RedPointEvent;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.ErrorAct;
import com.zennevan.dsgroupandroid.ui.HouseReportManagerAct;
import com.zennevan.dsgroupandroid.ui.LeaseStatisticsAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct;
import com.zennevan.dsgroupandroid.ui.homeact.RepairManagerAct;
import com.zennevan.dsgroupandroid.ui.my.MyLookRecordAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.UpdatePop;

import app.base.BaseFragment;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.adapter.DepthFunctionAdapter;
import app.adapter.FormAdapter;
import app.contract.HomeContract;
import app.presenter.MainPresenter;
import app.core.sdk.util.AppUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DepthHomeFrag extends BaseFragment<MainPresenter> implements HomeContract.View2 {

    @BindView(R.id.iv_enterprise_service)
    public ImageView ivEnterpriseService;
    @BindView(R.id.iv_lock)
    public ImageView ivLock;
    @BindView(R.id.rl_msg)
    public RelativeLayout rlMsg;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.tv_weather)
    public TextView tvWeather;
    @BindView(R.id.tv_air)
    public CornerTextView tvAir;
    @BindView(R.id.tv_today_wind)
    public TextView tvTodayWind;
    @BindView(R.id.tv_today_weather)
    public TextView tvTodayWeather;
    @BindView(R.id.tv_other_day)
    public TextView tvOtherDay;
    @BindView(R.id.tv_other_weather)
    public TextView tvOtherWeather;
    @BindView(R.id.tv_other_wind)
    public TextView tvOtherWind;
    @BindView(R.id.rv_function)
    public RecyclerView rvFunction;
    public DepthFunctionAdapter funcAdapter;


    /**
     * Tile labels, paired by index with funcIcons. Index 1 is the tile whose red dot the presenter
     * and the RxBus events toggle.
     */
    private final String[] funcNames = new String[]{
            "带看管理",
            "房源上报",
            "统计管理",
            "预警管理",
            "报修管理",
            "名片夹",
            "运营管理",
            "签到管理",
            "应收应付",
            "我的任务",
            "作业文件",
            "客户管理"};

    /**
     * Needs at least as many entries as funcNames, because initData reads funcIcons[i] for every
     * name index. Both arrays hold twelve entries.
     */
    private final int[] funcIcons = new int[]{
            R.mipmap.depth_look_manager,
            R.mipmap.depth_house_report,
            R.mipmap.depth_statictics_manager,
            R.mipmap.depth_warning,
            R.mipmap.depth_repair,
            R.mipmap.depth_business_card,
            R.mipmap.depth_operation_manager,
            R.mipmap.depth_sign_in,
            R.mipmap.depth_receivable_gray,
            R.mipmap.depth_task_gray,
            R.mipmap.depth_job,
            R.mipmap.depth_customer_manager_gray
    };
    /**
     * Filled in initData and passed to both funcAdapter and formAdapter.
     */
    public List<FuncEntity> funcEntities = new ArrayList<>();
    private ArrayMap<String, Object> extras = new ArrayMap<>();
    @BindView(R.id.rv_form)
    public RecyclerView rvForm;
    @BindView(R.id.ll_more_form)
    public LinearLayout llMoreForm;
    public FormAdapter formAdapter;
    private UpdatePop updatePop;
    /**
     * Collects the permission and RxBus subscriptions made in initData, so onDestroy can cancel
     * them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private void hideLoadingState() {
        stateLoading(false);
    }


    /**
     * Asks for storage read and write permissions. If they are granted, it starts DownLoadService
     * with the update's download URL under the "url" extra; if refused, it shows a toast instead.
     */
    private void startDownload(Update update) {

        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            activity.startService(new Intent(context, DownLoadService.class)
                                    .putExtra("url", update.DownloadUrl));
                        } else {
                            ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
                        }
                    }
                });
    }

    @Override
    public void setReportRedPointVisible(boolean isShow) {
        if (funcAdapter != null) {
            // Position 1 is the second tile built in initData. The null check covers calls that
            // arrive before initData has created the adapter.
            funcAdapter.setRedPointVisible(1, isShow);
        }
    }

    @Override
    public void showWeather(Weather weather) {


    }

    @Override
    public void showUpdate(final Update update) {

        // The popup appears when the installed version is below update.VersionCode and UpgradeType
        // is non-zero; an UpgradeType of 0 shows nothing. isShow is cleared before the popup is
        // built from the same Update object.
        if (AppUtils.isAppVersionBelow(update.VersionCode)) {
            if (update.UpgradeType != 0) {
                update.isShow = false;
                updatePop = new UpdatePop(activity, update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDownload(update);
                    }
                });
                // ivEnterpriseService is used here just as a window anchor; CENTER with zero
                // offsets puts the popup in the middle of the screen.
                updatePop.showAtLocation(ivEnterpriseService, Gravity.CENTER, 0, 0);
            }

        }

    }

    @Override
    public void openLeaseStatistics(LookJurisdiction jurisdiction) {
        // The values "1", "2" and "3" open the lease statistics screen. Any other value opens an
        // error screen with a fixed no-permission notice.
        if (jurisdiction.Value.equals("1") || jurisdiction.Value.equals("2") || jurisdiction.Value.equals("3")) {
            startActivity(new Intent(context, LeaseStatisticsAct.class));
        } else {
            ErrorAct.startLunch(context, "带看统计", "友情提示：您暂时无权使用本功能，如要申请使用，请联系示例公司审核部（12345678900）开通本功能。");
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            if (!TextUtils.isEmpty(userInfo.DepartmentName))
                sb.append(userInfo.DepartmentName).append(" | ");
            else
                sb.append(" | ");
        }

    }

    @Override
    public void openHouseReportManager(Integer unreadCount) {
        startActivity(new Intent(context, HouseReportManagerAct.class));
    }

    @Override
    public void openRepairManager() {

        startActivity(new Intent(context, RepairManagerAct.class));
    }

    @Override
    public void initData() {

        // Three columns, so the twelve tiles form four rows.
        AppUtils.setupGrid(rvFunction, 3);


        // Builds one FuncEntity per name. For example, i = 1 pairs the second label with
        // R.mipmap.depth_house_report.
        for (int i = 0; i < funcNames.length; i++) {
            FuncEntity funcEntity = new FuncEntity();
            funcEntity.icon = funcIcons[i];
            funcEntity.name = funcNames[i];
            funcEntities.add(funcEntity);
        }
        funcAdapter = new DepthFunctionAdapter();
        funcAdapter.setDepthPresenter(presenter);
        rvFunction.setAdapter(funcAdapter);
        funcAdapter.setNewData(funcEntities);
        // bindToRecyclerView runs after setNewData, so the adapter already holds the tiles when it
        // is tied to rvFunction.
        funcAdapter.bindToRecyclerView(rvFunction);


        rvForm.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so that the form list moves with its scrolling parent
        // instead of scrolling on its own.
        rvForm.setNestedScrollingEnabled(false);
        formAdapter = new FormAdapter();
        rvForm.setAdapter(formAdapter);
        formAdapter.setNewData(funcEntities);


        presenter.loadUserInfo();
        presenter.checkUpdate();

        // The permission requests run 100 ms later, posted to a Handler on the looper of the
        // thread that runs initData. A granted location request ends the loading state. A refusal
        // leaves the loading state on and shows a toast asking for location access.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disposables.add(new RxPermissions(activity)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    hideLoadingState();
                                } else {
                                    ToastUtils.showShortToast("需要定位权限~");
                                }
                            }
                        }));
                // A refusal here just shows a toast; startDownload asks for the same permissions
                // again before it downloads.
                disposables.add(new RxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (!granted) {
                                    ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
                                }
                            }
                        }));
            }
        }, 100);
        // Each RedPointEvent posted on the RxBus sets tile 1's dot on the main thread, through the
        // io-to-main transformer.
        disposables.add(RxBus.getInstance()

                .toObservable(RedPointEvent.class)
                .compose(RxUtils.<RedPointEvent>ioToMainSingleTransformer())
                .subscribe(new Consumer<RedPointEvent>() {
                    @Override
                    public void accept(RedPointEvent event) throws Exception {
                        if (funcAdapter != null) {
                            funcAdapter.setRedPointVisible(1, event.isShow);
                        }
                    }
                }));

        // Replays the last stored event, so a dot raised before this subscription existed still
        // shows. The update runs 50 ms later on a Handler, after initData has returned.
        if (App.getAppComponent().getDataManager().getRedPointEvent() != null) {
            final RedPointEvent event = App.getAppComponent().getDataManager().getRedPointEvent();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (funcAdapter != null) {
                        // Writes the flag on the item directly, then refreshes just position 1.
                        funcAdapter.getItem(1).isShowPoint = event.isShow;
                        funcAdapter.notifyItemChanged(1);

                    }
                }
            }, 50);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_depth_home;
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Repeats the stored-event replay from initData, so the dot matches any change made while
        // the fragment was paused.
        if (App.getAppComponent().getDataManager().getRedPointEvent() != null) {
            final RedPointEvent event = App.getAppComponent().getDataManager().getRedPointEvent();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (funcAdapter != null) {
                        funcAdapter.getItem(1).isShowPoint = event.isShow;
                        funcAdapter.notifyItemChanged(1);

                    }
                }
            }, 50);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels the pending permission results and the RxBus subscription, so their
        // callbacks do not reach the fragment after it is destroyed.
        if (disposables != null) {

            disposables.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_msg, R.id.iv_enterprise_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                break;
            case R.id.iv_enterprise_service:
                break;
        }
    }

    @Override
    public void openLookStatistics(LookJurisdiction jurisdiction) {
        // "0" opens the user's own records, "1" opens statistics as LEADER, and "2" or "3" open
        // them as BOSS. Unlike openLeaseStatistics, other values show the server's Msg.
        if (jurisdiction.Value.equals("0")) {
            startActivity(new Intent(context, MyLookRecordAct.class));
        } else if (jurisdiction.Value.equals("1")) {
            BandLookStatisticsAct.startLunch(context, BandLookStatisticsAct.Role.LEADER);
        } else if (jurisdiction.Value.equals("2") || jurisdiction.Value.equals("3")) {
            BandLookStatisticsAct.startLunch(context, BandLookStatisticsAct.Role.BOSS);
        } else {
            ErrorAct.startLunch(context, "带看统计", jurisdiction.Msg);
        }

    }
}
