package com.zennevan.dsgroupandroid.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.DynamicMsg;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.model.event.BuildEvent;
import com.zennevan.dsgroupandroid.model.event.DynamicRefreshEvent;
import com.zennevan.dsgroupandroid.model.event.LookProtectEvent;
import com.zennevan.dsgroupandroid.model.event.NewHouseEvent;
import com.zennevan.dsgroupandroid.model.event.RedPointEvent;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.ui.HouseReportDetailAct;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.dsgroupandroid.ui.fragment.home.AgentHomeFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.DepthMyFrag;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.umeng.analytics.MobclickAgent;

import app.base.RxBus;
import app.image.DensityUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

public class DepthMainAct extends BaseActivity {

    @BindView(R.id.fl)
    public FrameLayout fl;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    public int showFrag = 0;
    public int lastShowFrag;
    private String[] tabTitles = {"首页", "办公空间", "我的"};
    private int[] unselectedIcons = {R.mipmap.mobile_working_unselect, R.mipmap.work_space_unselect, R.mipmap.me_unselect};
    private int[] selectedIcons = {R.mipmap.mobile_working_select, R.mipmap.work_space_select, R.mipmap.me_select};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private long lastBackPressTime;
    public AgentHomeFrag homeFrag;
    public AgentBuild2Frag buildFrag;
    public DepthMyFrag myFrag;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private BuildEvent pendingBuildEvent;
    private boolean isResumed;
    
    // 双击检测相关变量
    private long lastTabClickTime = 0;
    private int lastTabPosition = -1;
    private static final long DOUBLE_CLICK_INTERVAL = 500; // 同一tab两次点击间隔小于500ms时触发刷新

    @Override
    public int getLayoutId() {
        return R.layout.act_depth_main;
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void initData() {
        homeFrag = new AgentHomeFrag();
        myFrag = new DepthMyFrag();
        buildFrag = new AgentBuild2Frag();
        loadMultipleRootFragment(R.id.fl, showFrag, homeFrag, buildFrag, myFrag);
        showHideFragment(homeFrag);
        compositeDisposable.add(RxBus.getInstance().toObservable(BuildEvent.class).subscribe(new Consumer<BuildEvent>() {
            @Override
            public void accept(@NonNull BuildEvent buildEvent) throws Exception {
                if (isResumed) {
                    pendingBuildEvent = buildEvent;
                }
            }
        }));
        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        showFrag = 0;
        lastShowFrag = 0;
        comTab.setTextSelectColor(Color.parseColor("#000000"));
        comTab.setTabData(tabEntities);
        comTab.setCurrentTab(showFrag);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                long currentTime = System.currentTimeMillis();
                if (lastTabPosition == position && (currentTime - lastTabClickTime) < DOUBLE_CLICK_INTERVAL) {
                    handleTabReselect(position);
                }
                lastTabClickTime = currentTime;
                lastTabPosition = position;
            }

            @Override
            public void onTabSelect(int position) {
                long currentTime = System.currentTimeMillis();
                if (lastTabPosition == position && (currentTime - lastTabClickTime) < DOUBLE_CLICK_INTERVAL) {
                    handleTabReselect(position);
                } else {
                    showFrag = position;
                    showHide();
                }
                lastTabClickTime = currentTime;
                lastTabPosition = position;
            }
        });
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            HouseReportDetailAct.startLunch(activity, bundle.getInt("reportId"));
        }
        Bundle rentBundle = getIntent().getBundleExtra("rentBundle");
        if (rentBundle != null) {
            startActivity(new Intent(activity,AgentHouseDetail2Act.class));
        }
        compositeDisposable.add(RxBus.getInstance().toObservable(SignOut.class).subscribe(new Consumer<SignOut>() {
            @Override
            public void accept(SignOut signOut) throws Exception {
                finish();
            }
        }));
        subscribeDynamicMsg();
        compositeDisposable.add(RxBus.getInstance().toObservable(DynamicRefreshEvent.class).subscribe(new Consumer<DynamicRefreshEvent>() {
            @Override
            public void accept(DynamicRefreshEvent dynamicRefreshEvent) throws Exception {
                if (dynamicRefreshEvent.isRefresh) {
                    subscribeDynamicMsg();
                }else {
                    showMsg(3, 0);
                }
            }
        }));
        compositeDisposable.add(RxBus.getInstance().toObservable(ApplyKeyEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<ApplyKeyEvent>() {
            @Override
            public void accept(ApplyKeyEvent applyKeyEvent) throws Exception {
                showMsg(2, !applyKeyEvent.isShow);
            }
        }));
        compositeDisposable.add(RxBus.getInstance().toObservable(NewHouseEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<NewHouseEvent>() {
            @Override
            public void accept(NewHouseEvent newHouseEvent) throws Exception {
                showMsg(2);
            }
        }));
        compositeDisposable.add(RxBus.getInstance().toObservable(LookProtectEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<LookProtectEvent>() {
            @Override
            public void accept(LookProtectEvent lookProtectEvent) throws Exception {
                showMsg(2);
            }
        }));
        compositeDisposable.add(RxBus.getInstance().toObservable(RedPointEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<RedPointEvent>() {
            @Override
            public void accept(RedPointEvent redPointEvent) throws Exception {
                showMsg(0, redPointEvent.isShow);
            }
        }));
    }

    private void subscribeDynamicMsg() {
        compositeDisposable.add(App.getAppComponent().retrofitHelper().getDynamicMsg().compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<DynamicMsg>(this) {
            @Override
            public void onNext(@NonNull DynamicMsg dynamicMsg) {
                showMsg(3, dynamicMsg.MessageCount);
            }

            @Override
            public void onComplete() {
                LogUtils.logDebug("onComplete");
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    LogUtils.logError(exception, exception.errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        }));
    }


    /**
     * 获取Fragment
     *
     * @param frag 0:首页 1:办公空间 2:我的
     */
    private ISupportFragment getFragment(int frag) {
        switch (frag) {
            case 0:
                return homeFrag;
            case 1:
                return buildFrag;
            case 2:
                return myFrag;
        }
        return homeFrag;
    }


    @Override
    public void injectDependencies() {

    }

    @Override
    public void onBackPressedSupport() {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.showShortToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedSupport();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isResumed) {
            showFrag = 2;
            showHide();
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            HouseReportDetailAct.startLunch(activity, bundle.getInt("reportId"));
        }
        Bundle rentBundle = getIntent().getBundleExtra("rentBundle");
        if (rentBundle != null) {
            startActivity(new Intent(activity,AgentHouseDetail2Act.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        if (App.getAppComponent().preferencesHelper().getRedPointEvent() != null) {
            RedPointEvent redPointEvent = App.getAppComponent().preferencesHelper().getRedPointEvent();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (comTab != null) {
                        showMsg(0, redPointEvent.isShow);
                    }
                }
            }, 50);
        }
        showMsg(2);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(2);
            }
        });
        MobclickAgent.onResume(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                comTab.setCurrentTab(showFrag);
            }
        });
        super.onResume();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        isResumed = true;
        if (pendingBuildEvent != null) {
            pendingBuildEvent = null;
            showFrag = 1;
            showHide();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("xxxxxxxxxxxxxxx","3333333333");
        initEventAndDatax();
    }

    public void initEventAndDatax() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void showHide() {
        if (showFrag != lastShowFrag) {
            showHideFragment(getFragment(showFrag), getFragment(lastShowFrag));
            comTab.setCurrentTab(showFrag);
            lastShowFrag = showFrag;
        }
    }

    public void showMsg(int position) {
        comTab.hideMsg(position);
    }

    public void showMsg(int tabPosition, boolean isRed) {
        if (isRed) {
            MsgView msgView = comTab.getMsgView(tabPosition);
            UnreadMsgUtils.setSize(msgView, DensityUtils.dp2px(15.0F));
            comTab.setMsgMargin(tabPosition, -20.0F, 5.0F);
            msgView.setVisibility(View.VISIBLE);
        } else {
            comTab.hideMsg(tabPosition);
        }
    }

    /**
     * 在代码里设置消息
     *
     * @param position
     */
    public void showMsg(int position, int number) {
        if (number > 0) {
            MsgView msgView = comTab.getMsgView(position);
            UnreadMsgUtils.setSize(msgView, DensityUtils.dp2px(15.0F));
            comTab.setMsgMargin(position, -10.0F, 5.0F);
            msgView.setVisibility(View.VISIBLE);
            if (number > 0 && number < 10) {
                msgView.setText(number + "");
            } else if (number > 9 && number < 100) {
                msgView.setText(number + "");
            } else {
                msgView.setText("99+");
            }
        } else {
            comTab.hideMsg(position);
        }
    }


    /**
     * 处理tab重复点击事件
     *
     * @param position 点击的tab位置
     */
    private void handleTabReselect(int position) {
        switch (position) {
            case 0: // 首页tab
                if (homeFrag != null) {
                    homeFrag.refreshWithDelay(position);
                }
                break;
            case 1: // 办公空间tab
                if (buildFrag != null) {
                    buildFrag.onRefresh(position);
                }
                break;
            default:
                break;
        }
    }

}
