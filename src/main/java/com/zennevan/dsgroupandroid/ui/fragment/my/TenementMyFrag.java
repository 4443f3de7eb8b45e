/*
 * Shows the logged-in user's name, phone and avatar, and opens the profile, favourites and
 * settings screens. initData and onHiddenChanged ask the injected UserInfoPresenter to load the
 * user. showUserInfo, the UserSignContract.View2 callback, fills the header from the UserInfo it
 * receives.
 */
package com.zennevan.dsgroupandroid.ui.fragment.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.my.MyCollectAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalDetailsAct;
import com.zennevan.dsgroupandroid.ui.my.SettingAct;

import app.base.BaseFragment;
import app.contract.UserSignContract;
import app.image.ImageLoader2;
import app.image.PhoneUtils;
import app.presenter.UserInfoPresenter;
import app.util2.TextViewUtils;

/**
 * The "my" tab of the tenant main screen (shown only when logged in): profile header, favourites
 * and settings.
 */
public class TenementMyFrag extends BaseFragment<UserInfoPresenter> implements UserSignContract.View2 {

    /**
     * Kept public, not private, because TenementMyFrag_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.frag_tenement_my;
    }

    @Override
    public void injectDependencies() {
        // TouristMyFrag overrides this with its own inject(this) call.
        buildComponent().inject(this);
    }

    @Override
    public void initData() {
        // The main screen loads this tab with the others, also when nobody is logged in.
        UserInfo user = App.getAppComponent().getPreferencesHelper().getUser();
        // When no user is stored or its token is empty, loadUserInfo is not called at all.
        if (user != null && !TextUtils.isEmpty(user.token)) {
            presenter.loadUserInfo(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again by the tab bar: reload the user info.
        if (!hidden) {
            // Only the show transition reloads; hiding does nothing. This call passes true, while
            // the first load in initData passes false.
            presenter.loadUserInfo(true);
        }
    }

    @OnClick({R.id.iv_avatar, R.id.ll_personal_info, R.id.ll_collect, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            // Tapping the avatar or the personal-info row opens the same details screen.
            case R.id.ll_personal_info:
                startActivity(new Intent(context, PersonalDetailsAct.class));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(context, MyCollectAct.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(context, SettingAct.class));
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Falls back to Name when NickName is null or empty.
        TextViewUtils.setText(tvName, TextUtils.isEmpty(info.NickName) ? info.Name : info.NickName);
        // With no phone, the label is left untouched and keeps whatever it showed before.
        if (!TextUtils.isEmpty(info.Phone)) {
            TextViewUtils.setText(tvPhone, PhoneUtils.formatPhone(info.Phone));
        }
        if (!TextUtils.isEmpty(info.Avatar)) {
            ImageLoader2.loadAvatar(context, ivAvatar, info.Avatar);
        } else {
            // Without an avatar URL a bundled image is used: Sex equal to 99 picks avatar2, and
            // any other value picks avatar.
            ivAvatar.setImageResource(info.Sex == 99 ? R.mipmap.avatar2 : R.mipmap.avatar);
        }
    }

    /**
     * showLookBand, signSuccess and openDepthMain are required by UserSignContract.View2 and do
     * nothing in this tab.
     */
    @Override
    public void showLookBand(AppUserModulesBean item) {
    }

    @Override
    public void signSuccess() {
    }

    @Override
    public void openDepthMain() {
    }
}
