/*
 * Shows the agent's own profile page and routes taps on its rows to other screens. initView sets
 * up pull-to-refresh and row visibility, then asks UserInfoPresenter to load the user's info. The
 * presenter answers through the UserSignContract.View2 callbacks: showUserInfo fills the header,
 * tags, verification state and counters and keeps the UserInfo for later taps, finishRefresh and
 * stateError stop the spinner, signSuccess adds one to the shown points, and openDepthMain
 * restarts the app at DepthMainAct. Data is loaded again each time the fragment is shown after
 * being hidden.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.AgentAttentionAct;
import com.zennevan.dsgroupandroid.ui.my.AgentCollectAct;
import com.zennevan.dsgroupandroid.ui.AgentIntegralAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonalInfoAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPhotoAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFirstAct;
import com.zennevan.dsgroupandroid.ui.BindingRecommendAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;
import com.zennevan.dsgroupandroid.ui.LookApplyRecordAct;
import com.zennevan.dsgroupandroid.ui.LookProtectListAct;
import com.zennevan.dsgroupandroid.ui.my.MyHouseAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalHomePageAct;
import com.zennevan.dsgroupandroid.ui.my.SettingAct;
import com.zennevan.dsgroupandroid.ui.TotalCircleAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;

import app.contract.UserSignContract;
import app.presenter.UserInfoPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.base.BaseFragment;
import app.image.ImageLoader2;
import app.image.LogUtils;
import app.image.PhoneUtils;
import app.image.SwipeRefreshUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Bound views come from R.layout.frag_agent_my via ButterKnife, and the presenter type parameter
 * ties this page to UserInfoPresenter.
 */
public class AgentMyFrag extends BaseFragment<UserInfoPresenter> implements UserSignContract.View2 {
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.iv_verify)
    public ImageView ivVerify;
    @BindView(R.id.tv_verify_status)
    public TextView tvVerifyStatus;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.ll_integral)
    public LinearLayout llIntegral;
    /**
     * 个人信息
     */
    @BindView(R.id.ll_personal_info)
    public LinearLayout llPersonalInfo;
    /**
     * 我的相册
     */
    @BindView(R.id.ll_photo)
    public LinearLayout llPhoto;
    /**
     * 我的圈子
     */
    @BindView(R.id.ll_circle)
    public LinearLayout llCircle;
    /**
     * 房源
     */
    @BindView(R.id.ll_house)
    public LinearLayout llHouse;
    /**
     * 客源
     */
    @BindView(R.id.ll_customer)
    public LinearLayout llCustomer;
    @BindView(R.id.ll_deal)
    public LinearLayout llDeal;
    /**
     * 身份认证
     */
    @BindView(R.id.ll_approve)
    public LinearLayout llApprove;
    /**
     * 我的关注
     */
    @BindView(R.id.ll_attention)
    public LinearLayout llAttention;
    /**
     * 我的收藏
     */
    @BindView(R.id.ll_collect)
    public LinearLayout llCollect;
    @BindView(R.id.ll_commission)
    public LinearLayout llCommission;
    /**
     * 切换角色
     */
    @BindView(R.id.ll_change_role)
    public LinearLayout llChangeRole;
    /**
     * 设置
     */
    @BindView(R.id.ll_setting)
    public LinearLayout llSetting;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.ll_binding)
    public LinearLayout llBinding;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R.id.tv_deal_num)
    public TextView tvDealNum;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;
    @BindView(R.id.ll_my_integral)
    public LinearLayout llMyIntegral;
    @BindView(R.id.tv_commission)
    public TextView tvCommission;
    @BindView(R.id.li_dkbh)
    public LinearLayout li_dkbh;
    @BindView(R.id.show_all_li)
    public LinearLayout showAllLi;
    /**
     * Null until the first showUserInfo call; the photo tap checks for null before reading
     * PicList.
     */
    private UserInfo userInfo;//个人信息

    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_my;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is enabled only while the ScrollView sits at scroll Y 0, so a downward
        // drag in scrolled content scrolls back up instead of starting a refresh.
        sv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (swipeRefresh != null)
                    swipeRefresh.setEnabled(sv.getScrollY() == 0);
            }
        });
        // A pull gesture calls onRefresh, which checks the network before loading.
        SwipeRefreshUtils.setupRefresh(swipeRefresh, this::onRefresh);

        // The binding row is hidden only when login info exists and CanChangeUserModel is true;
        // with no login info, or the flag false, the row is shown.
        if (App.getAppComponent().getDataManager().getLoginInfo() != null){
            if (App.getAppComponent().getDataManager().getLoginInfo().CanChangeUserModel)
                llBinding.setVisibility(View.GONE);
            else
                llBinding.setVisibility(View.VISIBLE);
        }else
            llBinding.setVisibility(View.VISIBLE);
        // First load passes false; the pull gesture and re-showing the fragment pass true.
        loadData(false);
        // throttleFirst lets the first tap through and drops further taps for 2 seconds, so a
        // double tap within that window sends a single changeUserMode(0). The onViewClicked switch
        // has no case for ll_change_role, so this subscription is the only path to the role
        // change.
        RxView.clicks(llChangeRole).
                throttleFirst(2, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.changeUserMode(0);
                    }
                });

        // User types 3 and 4 show the three extra rows; any other value, for example 2, hides all
        // three.
        int userType = App.getAppComponent().getDataManager().getUserType();
        if (!(userType == 3 || userType == 4)) {
            li_dkbh.setVisibility(View.GONE);
            llAttention.setVisibility(View.GONE);
            showAllLi.setVisibility(View.GONE);
        } else {
            li_dkbh.setVisibility(View.VISIBLE);
            llAttention.setVisibility(View.VISIBLE);
            showAllLi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Without a network the spinner is stopped here at once, because no load is started that would
     * end it.
     */
    private void onRefresh() {//刷新事件
        if (checkNetwork(false)) {
            loadData(true);
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Uses a Handler on the calling thread's Looper to dismiss the dialog 2000 ms after it
     * appears, with no user action needed.
     */
    private void showSignSuccessDialog() {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        dialog.setContentView(View.inflate(context, R.layout.dialog_sign_success, null));
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isRefresh) {
        // isRefresh is passed straight to the presenter, which decides how the load differs on
        // refresh.
        presenter.loadUserInfo(isRefresh);
    }

    @Override
    public void finishRefresh() {
        // Checks the bound view for null before stopping the spinner, since this callback can also
        // come from stateError.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void openDepthMain() {
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities so DepthMainAct
        // becomes the new root; the host activity is also finished explicitly.
        Intent intent = new Intent(context, DepthMainAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void initInject() {
        // The DI component injects only the current AgentMyFrag; this copy builds the same presenter.
        presenter = new UserInfoPresenter(App.getAppComponent().getApiRepository(), App.getAppComponent().getUserPrefs());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when a fragment transaction shows this page again, not when it is hidden.
        if (!hidden) {
            loadData(true);
        }
    }

    @Override
    public void onResume() {
        // Adds no reload here; fresh data comes from onHiddenChanged and pull-to-refresh.
        super.onResume();
    }

    @OnClick({R.id.ll_integral, R.id.ll_personal_info, R.id.ll_photo, R.id.ll_circle, R.id.ll_house, R.id.ll_customer, R.id.ll_deal, R.id.ll_collect, R.id.ll_commission, R.id.ll_change_role, R.id.ll_look, R.id.ll_attention, R.id.ll_approve, R.id.iv_avatar, R.id.ll_setting, R.id.ll_my_integral})
    public void onViewClicked(View view) {
        // Each case either calls the presenter or starts another activity; ids in the annotation
        // with no case, such as ll_change_role, do nothing here.
        switch (view.getId()) {
            case R.id.ll_integral:
                // Sign-in goes through the presenter, which answers with signSuccess.
                presenter.sign();
                break;
            case R.id.ll_personal_info: //个人信息
                startActivity(new Intent(context, AgentPersonalInfoAct.class));
                break;
            case R.id.ll_photo: //个人相册
                // Builds one LocalMedia per stored picture path; with no userInfo yet or an empty
                // PicList an empty list is passed, so the album screen still opens.
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                if (userInfo != null && AppUtils.isNotEmpty(userInfo.PicList)) {
                    for (int i = 0; i < userInfo.PicList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(userInfo.PicList.get(i));
                        LogUtils.logDebug("idnex=" + userInfo.PicList.get(i).indexOf("QiNiu"));
                        localMedias.add(localMedia);
                    }
                }
                AgentPhotoAct.startLunch(context, localMedias, false);
                break;
            case R.id.ll_circle: //我的圈子
                startActivity(new Intent(activity, TotalCircleAct.class));
                break;
            case R.id.ll_house: //房源
                // Houses and customers open the same MyHouseAct for the current user's Id, told
                // apart only by the last argument, 0 or 1; nothing happens when there is no
                // current user.
                if (App.getAppComponent().getDataManager().getCurrentUser() != null) {
                    MyHouseAct.startLunch(context, App.getAppComponent().getDataManager().getCurrentUser().Id, 0);
                }
                break;
            case R.id.ll_customer: //客源
                if (App.getAppComponent().getDataManager().getCurrentUser() != null) {
                    MyHouseAct.startLunch(context, App.getAppComponent().getDataManager().getCurrentUser().Id, 1);
                }
                break;
            case R.id.ll_deal:
                startActivity(new Intent(context, LookProtectListAct.class));
                break;
            case R.id.ll_collect: //我的收藏
                startActivity(new Intent(activity, AgentCollectAct.class));
                break;
            case R.id.ll_setting: //设置
                startActivity(new Intent(context, SettingAct.class));
                break;
            case R.id.iv_avatar:
                if (App.getAppComponent().getDataManager().getCurrentUser() != null) {
                    // Concatenating with "" turns the Id into the String that
                    // PersonalHomePageAct.startLunch takes.
                    PersonalHomePageAct.startLunch(context, App.getAppComponent().getDataManager().getCurrentUser().Id + "");
                }
                break;

            case R.id.ll_look:
                startActivity(new Intent(context, LookApplyRecordAct.class));
                break;

            case R.id.ll_attention:     //我的关注
                startActivity(new Intent(activity, AgentAttentionAct.class));
                break;
            case R.id.ll_my_integral:     //积分
                startActivity(new Intent(context, AgentIntegralAct.class));
                break;
        }
    }

    @Override
    public void showUserInfo(final UserInfo userInfo) {
        // Kept so the photo tap can read PicList later.
        this.userInfo = userInfo;
        TextViewUtils.setTextOrDefault(tvName, userInfo.Name, "待认证");
        TextViewUtils.setTextOrDefault(tvCompanyName, userInfo.CoName, "待认证");
        // The phone number is shown masked and only when non-empty; an empty one leaves whatever
        // text was there before.
        if (!TextUtils.isEmpty(userInfo.Phone))
            TextViewUtils.setText(tvPhone, PhoneUtils.maskPhone(userInfo.Phone));
        ImageLoader2.loadAvatarBySex(context, ivAvatar, userInfo.Sex);

        //兴趣标签
        if (AppUtils.isNotEmpty(userInfo.InterestList)) {
            llTag.removeAllViews();
            int size = userInfo.InterestList.size();
            for (int i = 0; i < size; i++) {
                View tagView = View.inflate(context, R.layout.item_show_tag, null);
                ((CornerTextView) findView(tagView, R.id.tv_tag)).setText(userInfo.InterestList.get(i).Name);
                llTag.addView(tagView);
            }
        }

        //认证状态
        if (TextUtils.equals(userInfo.IsAuthenticate, "已认证")) {
            ivVerify.setImageResource(R.mipmap.agent_verify);
            ivVerify.setVisibility(View.VISIBLE);
            llApprove.setVisibility(View.GONE);
        } else if (TextUtils.equals(userInfo.IsAuthenticate, "认证中")) {
            ivVerify.setImageResource(R.mipmap.verifing);
            ivVerify.setVisibility(View.GONE);
            llApprove.setVisibility(View.VISIBLE);
        } else {
            ivVerify.setImageResource(R.mipmap.no_verify);
            ivVerify.setVisibility(View.GONE);
            llApprove.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every call and captures this call's userInfo, so a tap
        // checks the latest status: in review shows an info dialog, otherwise opens
        // AgentVerifyFirstAct.
        llApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(userInfo.IsAuthenticate, "认证中")) {
                    AppUtils.showOkDialog(context, "你的身份认证正在人工审核中,3个工作日完成,如有疑问,请致电400-000-0000");
                } else {
                    startActivity(new Intent(context, AgentVerifyFirstAct.class));
                }
            }
        });

        // Passes HasRecommeder from the latest info so the binding screen knows whether a
        // recommender is already set.
        llBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindingRecommendAct.startLunch(context, userInfo.HasRecommeder);
            }
        });

        // Concatenating with "" converts the numeric count to text, for example 5 becomes "5".
        TextViewUtils.setText(tvDealNum, userInfo.ProectedCustomerCount + "");
        TextViewUtils.setText(tvIntegral, userInfo.CreditAmount);
        TextViewUtils.setText(tvCommission, userInfo.DealArea);
    }

    @Override
    public void showLookBand(AppUserModulesBean modulesBean) {
        // This older page has no look-band entry.
    }

    @Override
    public void signSuccess() {
        showSignSuccessDialog();
        // Reads the shown points and adds one, for example "15" becomes 16, without reloading. The
        // text must be a whole number, or Integer.parseInt throws NumberFormatException.
        TextViewUtils.setText(tvIntegral, Integer.parseInt(tvIntegral.getText().toString()) + 1);
    }

    @Override
    public void stateError() {
        // Also stops the pull-to-refresh spinner so a failed load does not leave it spinning.
        super.stateError();
        finishRefresh();
    }
}
