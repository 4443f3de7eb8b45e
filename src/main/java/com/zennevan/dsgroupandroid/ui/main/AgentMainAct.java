package com.zennevan.dsgroupandroid.ui.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.DynamicMsg;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.event.DynamicRefreshEvent;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.ui.fragment.HomeCircleFrag;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.dsgroupandroid.ui.fragment.home.AgentHomeFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.AgentMyFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.TouristFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import app.base.RxBus;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Main screen of the agent (start types 3 and 4). Tab 0 is the workspace list, as the home
 * fragments expect; the home tab is AgentHomeFrag for a verified agent and TouristFrag until the
 * verification is done.
 */
public class AgentMainAct extends BaseActivity {

    @BindView(R.id.fl)
    public FrameLayout fl;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    public int showFrag = 0;
    public int lastShowFrag;
    private String[] tabTitles = {"办公空间", "首页", "圈子", "我的"};
    private int[] unselectedIcons = {R.mipmap.work_space_unselect, R.mipmap.mobile_working_unselect, R.mipmap.mobile_working_unselect, R.mipmap.me_unselect};
    private int[] selectedIcons = {R.mipmap.work_space_select, R.mipmap.mobile_working_select, R.mipmap.mobile_working_select, R.mipmap.me_select};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private long lastBackPressTime;
    public AgentBuild2Frag buildFrag;
    public ISupportFragment homeFrag;
    public HomeCircleFrag circleFrag;
    public AgentMyFrag myFrag;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_depth_main;
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void initData() {
        buildFrag = new AgentBuild2Frag();
        Token token = App.getAppComponent().preferencesHelper().getToken();
        if (token != null && TextUtils.equals(token.AgentAuthenticateStatus, "2")) {
            homeFrag = new AgentHomeFrag();
        } else {
            homeFrag = new TouristFrag();
        }
        circleFrag = new HomeCircleFrag();
        myFrag = new AgentMyFrag();
        loadMultipleRootFragment(R.id.fl, showFrag, buildFrag, homeFrag, circleFrag, myFrag);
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
            public void onTabSelect(int position) {
                showFrag = position;
                showHide();
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    buildFrag.onRefresh(position);
                }
            }
        });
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
                } else {
                    showMsg(2, 0);
                }
            }
        }));
    }

    /**
     * The unread count of the dynamics goes on the circle tab.
     */
    private void subscribeDynamicMsg() {
        compositeDisposable.add(App.getAppComponent().retrofitHelper().getDynamicMsg().compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<DynamicMsg>(this) {
            @Override
            public void onNext(@NonNull DynamicMsg dynamicMsg) {
                showMsg(2, dynamicMsg.MessageCount);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * @param frag 0:办公空间 1:首页 2:圈子 3:我的
     */
    private ISupportFragment getFragment(int frag) {
        switch (frag) {
            case 1:
                return homeFrag;
            case 2:
                return circleFrag;
            case 3:
                return myFrag;
        }
        return buildFrag;
    }

    public void showHide() {
        if (showFrag != lastShowFrag) {
            showHideFragment(getFragment(showFrag), getFragment(lastShowFrag));
            comTab.setCurrentTab(showFrag);
            lastShowFrag = showFrag;
        }
    }

    public void showMsg(int position, int number) {
        if (number > 0) {
            MsgView msgView = comTab.getMsgView(position);
            UnreadMsgUtils.setSize(msgView, DensityUtils.dp2px(15.0F));
            comTab.setMsgMargin(position, -10.0F, 5.0F);
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(number < 100 ? number + "" : "99+");
        } else {
            comTab.hideMsg(position);
        }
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedSupport();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
