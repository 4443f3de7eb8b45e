package com.zennevan.dsgroupandroid.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.DynamicMsg;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.event.BuildEvent;
import com.zennevan.dsgroupandroid.model.event.DynamicRefreshEvent;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.dsgroupandroid.ui.fragment.home.TenementHomeFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.TenementMyFrag;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OnKeyboardListener;
import com.umeng.analytics.MobclickAgent;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.DensityUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

public class TenementMainAct extends BaseActivity {
    public TenementHomeFrag homeFrag;
    public AgentBuild2Frag buildFrag;
    public TenementMyFrag myFrag;
    public int showFrag = 0, lastShowFrag;
    @BindView(R.id.fl)
    public FrameLayout fl;
    public CommonTabLayout tabLayout;
    private long lastBackPressTime; //上次点击返回键的系统时间
    private BuildEvent buildEvent;
    private boolean isStateSaved;

    @Override
    public int getLayoutId() {
        return R.layout.act_tenement_main;
    }

    private String[] tabTitles = {"首页", "办公空间", "我的"};
    private int[] unselectedIcons = {R.mipmap.mobile_working_unselect, R.mipmap.work_space_unselect, R.mipmap.me_unselect};
    private int[] selectedIcons = {R.mipmap.mobile_working_select, R.mipmap.work_space_select, R.mipmap.me_select};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    public int currentPosition = 0;

    @Override
    public void initData() {
        tabLayout = findViewById(R.id.com_tab);
        homeFrag = new TenementHomeFrag();
        buildFrag = new AgentBuild2Frag();
        myFrag = new TenementMyFrag();
        loadMultipleRootFragment(R.id.fl, showFrag, homeFrag, buildFrag, myFrag);
        showHideFragment(homeFrag);

        disposables.add(RxBus.getInstance().toObservable(SignOut.class)
                .subscribe(new Consumer<SignOut>() {
                    @Override
                    public void accept(SignOut signOutEvent) throws Exception {
                        // 收到事件后会执行的后续代码
                        finish();
                    }
                }));

        loadDynamicMsg();

        disposables.add(RxBus.getInstance().toObservable(DynamicRefreshEvent.class)
                .subscribe(new Consumer<DynamicRefreshEvent>() {
                    @Override
                    public void accept(DynamicRefreshEvent refreshEvent) throws Exception {
                        if (refreshEvent.isRefresh) {
                            loadDynamicMsg();
                        } else {
                            showMsg(2, 0);
                        }
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(BuildEvent.class)
                .subscribe(new Consumer<BuildEvent>() {
                    @Override
                    public void accept(@NonNull BuildEvent event) throws Exception {
                        if (isStateSaved) {
                            buildEvent = event;
                        }
                    }
                }));

        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }

        showFrag = 0;
        lastShowFrag = 0;
        tabLayout.setTextSelectColor(Color.parseColor("#000000"));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                // 获取当前时间
                long currentTime = System.currentTimeMillis();
                // 判断是否连续点击同一个标签
                if (lastClickedTab == position) {
                    // 计算时间间隔
                    long timeInterval = currentTime - lastTabClickTime;
                    // 如果在双击间隔时间内，则认为是双击事件
                    if (timeInterval < DOUBLE_CLICK_INTERVAL) {
                        notifyTabReselected(position);
                    }
                }
                lastTabClickTime = currentTime;
                lastClickedTab = position;
            }

            @Override
            public void onTabSelect(int position) {
                // 获取当前时间
                long currentTime = System.currentTimeMillis();
                // 判断是否连续点击同一个标签
                if (lastClickedTab == position) {
                    // 计算时间间隔
                    long timeInterval = currentTime - lastTabClickTime;
                    // 如果在双击间隔时间内，则认为是双击事件
                    if (timeInterval < DOUBLE_CLICK_INTERVAL) {
                        notifyTabReselected(position);
                    } else {
                        if (position == 2) {
                            if (App.getAppComponent().getPreferencesHelper().getUser() != null && !TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getUser().token)) {
                                showFrag = position;
                                showHide();
                            } else {
                                tabLayout.setCurrentTab(showFrag);
                                startActivity(new Intent(activity, LoginAct.class));
                            }
                        } else {
                            showFrag = position;
                            showHide();
                        }
                    }
                } else {
                    if (position == 2) {
                        if (App.getAppComponent().getPreferencesHelper().getUser() != null && !TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getUser().token)) {
                            showFrag = position;
                            showHide();
                        } else {
                            tabLayout.setCurrentTab(showFrag);
                            startActivity(new Intent(activity, LoginAct.class));
                        }
                    } else {
                        showFrag = position;
                        showHide();
                    }
                }
                lastTabClickTime = currentTime;
                lastClickedTab = position;
            }
        });
    }

    private void loadDynamicMsg() {
        App.getAppComponent().getHttpHelper().getDynamicMsg()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<DynamicMsg>(this) {
                    @Override
                    public void onNext(@NonNull DynamicMsg dynamicMsg) {
                        showMsg(2, dynamicMsg.MessageCount);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.logDebug("onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            LogUtils.logError(ae, ae.message);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void initEventAndDatax() {

    }

    @Override
    public void setStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f).keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (tabLayout != null) {
                            if (isPopup) {
                                tabLayout.setVisibility(View.GONE);
                            } else {
                                tabLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
                .init();
    }


    public void showHide() {
        if (showFrag != lastShowFrag) {
            showHideFragment(getFragmentAt(showFrag), getFragmentAt(lastShowFrag));
            tabLayout.setCurrentTab(showFrag);
            lastShowFrag = showFrag;
        }
    }

    private ISupportFragment getFragmentAt(int index) {
        switch (index) {
            case 0:
                return homeFrag;
            case 1:
                return buildFrag;
            case 2:
                return myFrag;
            default:
                return homeFrag;
        }
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onBackPressedSupport() {

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShortToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    public void showMsg(int index, int number) {
        if (number > 0) {
            MsgView msgView = tabLayout.getMsgView(index);
            UnreadMsgUtils.setSize(msgView, DensityUtils.dp2px(15f));
            tabLayout.setMsgMargin(index, -10f, 5f);
            msgView.setVisibility(View.VISIBLE);
            if (number > 0 && number < 10) {
                msgView.setText(number + "");
            } else if (number > 9 && number < 100) {
                msgView.setText(number + "");
            } else {
                msgView.setText("99+");
            }

        } else {
            tabLayout.hideMsg(index);
        }
    }


    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedSupport();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Log.e("xxxxxxxxxxxxxxx", "1111111111111111");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("xxxxxxxxxxxxxxx", "444444444444");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tabLayout.setCurrentTab(showFrag);
            }
        });
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        isStateSaved = true;
        if (buildEvent != null) {
            buildEvent = null;
            showFrag = 1;
            showHide();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        isStateSaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("xxxxxxxxxxxxxxx", "3333333333");
        initEventAndDatax();
    }

    private static final long DOUBLE_CLICK_INTERVAL = 300; // 连续点击时间间隔 ms
    private int lastClickedTab = -1;
    private long lastTabClickTime = 0;

    // 双击同一标签时通知对应页面
    private void notifyTabReselected(int position) {
        if (position == 0) {
            if (homeFrag != null) {
                homeFrag.refreshDelayed(position);
            }
        } else if (position == 1) {
            if (buildFrag != null) {
                buildFrag.onRefresh(position);
            }
        }
    }
}
