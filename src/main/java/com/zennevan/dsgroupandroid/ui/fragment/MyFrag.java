/*
 * Drives an account page. On setup it wires pull-to-refresh and several click handlers, then, when
 * someone is logged in, asks an AccountPresenter about the user's tenant status. The
 * WalletBalance.View2 callbacks below update the page: showTenement switches between a tenant
 * layout with balance and days and a plain-member layout, and showUserInfo and showBalance fill in
 * the details. Most navigation taps must pass a login check, and most record an analytics event
 * before opening another screen. The presenter and the bound views are shared by all callbacks,
 * and the views are null once the binding is undone.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import app.contract.WalletBalance;
import app.presenter.AccountPresenter;
import app.util2.TextViewUtils;
import com.zennevan.dsgroupandroid.model.Balance;
import com.zennevan.dsgroupandroid.model.IsTenement;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.DealDetailAct;
import com.zennevan.dsgroupandroid.ui.my.HelpAct;
import com.zennevan.dsgroupandroid.ui.LoginAct;
import com.zennevan.dsgroupandroid.ui.my.MyCollectAct;
import com.zennevan.dsgroupandroid.ui.MyServiceAct;
import com.zennevan.dsgroupandroid.ui.my.OpinionAct;
import com.zennevan.dsgroupandroid.ui.OrderListAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalDetailsAct;
import com.zennevan.dsgroupandroid.ui.RechargeAct;
import com.zennevan.dsgroupandroid.ui.RentPactAct;
import com.zennevan.dsgroupandroid.ui.my.SettingAct;
import app.base.BaseFragment;
import app.image.ImageLoader2;
import app.image.SwipeRefreshUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * The BaseFragment type argument fixes the class of the inherited presenter field that initInject
 * assigns.
 */
public class MyFrag extends BaseFragment<AccountPresenter> implements WalletBalance.View2 {
    @BindView(R.id.ll_login_lessee)
    LinearLayout llLoginLessee;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_lessee_pact)
    LinearLayout llLesseePact;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_ending_money)
    TextView tvEndingMoney;
    @BindView(R.id.tv_play_day)
    TextView tvPlayDay;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_coworking)
    LinearLayout llCoworking;//共享办公入口
    /**
     * The binding's unbind sets this to null, which is why finishRefresh checks it before use.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The layout inflated for this page. Its ids must match every BindView and OnClick id here,
     * because the binding treats all of them as required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frag_my;
    }
    @Override
    public void initView() {
        // Pull-to-refresh passes true, while the first load at the end of injectDependencies passes false.
        // The flag is handed to checkTenement unchanged.
        SwipeRefreshUtils.setupRefresh(swipeRefresh,()->refreshPage(true));
        // only opens the login screen when nobody is logged in
        tvLogin.setOnClickListener(v->{
            if(!checkLogin(false)){
                startActivity(new Intent(activity, LoginAct.class));
            }
        });
        // A view keeps only one click listener. These three either replace the debounced listener
        // the binding puts on the same views or are replaced by it, whichever is set last. Unlike
        // the OnClick route, these lambdas do not pass through checkLogin.
        llSetting.setOnClickListener(v-> startActivity(new Intent(activity, SettingAct.class)));
        llHelp.setOnClickListener(v->startActivity(new Intent(activity, HelpAct.class)));
        llAdvice.setOnClickListener(v->{
            MobclickAgent.onEvent(context, "18");
            startActivity(new Intent(activity, OpinionAct.class));
        });
        refreshPage(false);
    }

    /**
     * Stops the pull-to-refresh spinner, both when nothing is requested and after an error. The
     * null check covers a call that arrives after unbind has cleared swipeRefresh.
     */
    @Override
    public void finishRefresh() {
        if(null != swipeRefresh){
            swipeRefresh.setRefreshing(false);
        }
    }

    private void refreshPage(boolean refresh){
        // When nobody is logged in, nothing is requested, the views keep whatever state they
        // last had and a pull's spinner is stopped.
        if(checkLogin(false)){
            presenter.checkTenement(refresh);
        } else {
            finishRefresh();
        }
    }
    /**
     * Keeps the base class's error handling, then stops the spinner so that a failed request does
     * not leave it running.
     */
    @Override
    public void stateError() {
        super.stateError();
        finishRefresh();
    }
    @Override
    public void initInject() {
        // The DI component has no entry for this fragment; it builds its presenter itself.
        presenter = new AccountPresenter(App.getAppComponent().getApiRepository(), App.getAppComponent().getUserPrefs());
    }

    /**
     * The generated binding wires these ten ids to this method. Nothing in it runs unless
     * checkLogin(true) returns true.
     */
    @OnClick({R.id.ll_lessee_pact, R.id.ll_coworking, R.id.ll_my_collect, R.id.ll_my_service, R.id.ll_my_info,
            R.id.ll_advice, R.id.ll_help, R.id.ll_setting, R.id.tv_recharge, R.id.tv_detail})
    public void onViewClicked(View view) {
        if(!checkLogin(true)){
            return;
        }
        // ll_advice, ll_help and ll_setting reach this switch but have no case. Their screens are
        // opened by the listeners set in injectDependencies.
        switch (view.getId()) {
            case R.id.ll_coworking:
                // Each case except ll_my_info records a Umeng analytics event with its own id
                // before opening its screen.
                MobclickAgent.onEvent(context, "15");
                startActivity(new Intent(activity, OrderListAct.class));
                break;
            case R.id.tv_detail:
                MobclickAgent.onEvent(context, "20");
                startActivity(new Intent(activity, DealDetailAct.class));
                break;
            case R.id.tv_recharge:
                MobclickAgent.onEvent(context, "19");
                startActivity(new Intent(activity, RechargeAct.class));
                break;
            case R.id.ll_lessee_pact:
                MobclickAgent.onEvent(context, "14");
                startActivity(new Intent(activity, RentPactAct.class));
                break;
            case R.id.ll_my_collect:
                MobclickAgent.onEvent(context, "16");
                startActivity(new Intent(activity, MyCollectAct.class));
                break;
            case R.id.ll_my_service:
                MobclickAgent.onEvent(context, "17");
                startActivity(new Intent(activity, MyServiceAct.class));
                break;
            case R.id.ll_my_info:
                startActivity(new Intent(activity, PersonalDetailsAct.class));
                break;
        }
    }


    /**
     * Both branches load user info. However, showUserInfo only fills the header while llLogin is
     * visible, so in the tenant branch, where llLogin is hidden, the phone, label and avatar stay
     * as they were. Only the tenant branch requests the balance.
     */
    @Override
    public void showTenement(IsTenement isTenement) {
        if (isTenement.IsShow) {
            llLogin.setVisibility(View.GONE);
            llLoginLessee.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            presenter.loadBalance();
            presenter.loadUserInfo();
        } else {
            llLogin.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            llLoginLessee.setVisibility(View.GONE);
            presenter.loadUserInfo();
        }
    }

    /**
     * Returns the page to its logged-out look: the plain layout, the fixed prompt text in tvLogin
     * and tvRule, and the app logo as the avatar.
     */
    @Override
    public void refresh() {
        llLogin.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.GONE);
        llLoginLessee.setVisibility(View.GONE);
        TextViewUtils.setText(tvLogin, "登录 / 注册");
        tvRule.setVisibility(View.VISIBLE);
        ivAvatar.setImageResource(R.mipmap.logo);
        tvRule.setText("免费注册星河空间会员，更多贴心服务");
    }

    /**
     * Example: after showTenement with IsShow false, llLogin is visible, so the phone number
     * replaces the login prompt, tvRule gets the member label, and the avatar loads from
     * data.Avatar.
     */
    @Override
    public void showUserInfo(UserInfo data) {
        if (llLogin.getVisibility() == View.VISIBLE) {
            TextViewUtils.setText(tvLogin, data.Phone);
            tvRule.setText("普通用户");
            ImageLoader2.loadUrl(activity, ivAvatar, data.Avatar);
        }
    }

    /**
     * The only loadBalance call in this class is in the tenant branch of showTenement. Both values
     * are boxed as Double and Integer before they go to TextViewUtils.setText.
     */
    @Override
    public void showBalance(Balance data) {
        TextViewUtils.setText(tvEndingMoney, Double.valueOf(data.Balance));
        TextViewUtils.setText(tvPlayDay, Integer.valueOf(data.AvailableDays));
    }

    // Callbacks of presenter requests this page does not make.
    @Override
    public void showLoading() {
    }

    @Override
    public void showRechargeButton() {
    }
}
