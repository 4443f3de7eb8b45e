/*
 * Shows the signed-in agent's profile screen and routes its rows to other screens. `initData`
 * wires pull-to-refresh, sets which rows each role sees and starts the first load through the
 * presenter. The presenter answers through `showUserInfo`, `showLookBand`, `signSuccess`,
 * `finishRefresh`, `stateError` and `openDepthMain`. The sign-in success dialog is shown on the
 * main looper and closed by a delayed task, and `onDestroyView` cancels that task and closes the
 * dialog. `userInfo` keeps the last profile received so the photo row can open its pictures later.
 */
package com.zennevan.dsgroupandroid.ui.fragment.my;

import com.zennevan.dsgroupandroid.widget.AppointmentDialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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
import com.zennevan.dsgroupandroid.ui.AgentIntegralAct;
import com.zennevan.dsgroupandroid.ui.BindingRecommendAct;
import com.zennevan.dsgroupandroid.ui.LookProtectListAct;
import com.zennevan.dsgroupandroid.ui.TotalCircleAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFirstAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;
import com.zennevan.dsgroupandroid.ui.my.AgentCollectAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonalInfoAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPhotoAct;
import com.zennevan.dsgroupandroid.ui.my.LookApplyRecordAct2;
import com.zennevan.dsgroupandroid.ui.my.MyHouseAct;
import com.zennevan.dsgroupandroid.ui.my.NoteHouseListAct;
import com.zennevan.dsgroupandroid.ui.my.SettingAct;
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

public class AgentMyFrag extends BaseFragment<UserInfoPresenter> implements UserSignContract.View2 {

    @BindView(R.id.ll_customer)
    public LinearLayout llCustomer;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;
    @BindView(R.id.li_dkbh)
    public LinearLayout li_dkbh;
    @BindView(R.id.ll_binding)
    public LinearLayout llBinding;
    @BindView(R.id.ll_integral)
    public LinearLayout llIntegral;
    @BindView(R.id.ll_commission)
    public LinearLayout llCommission;
    @BindView(R.id.ll_attention)
    public LinearLayout llAttention;
    @BindView(R.id.ll_my_integral)
    public LinearLayout llMyIntegral;
    @BindView(R.id.ll_change_role)
    public LinearLayout llChangeRole;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.ll_deal)
    public LinearLayout llDeal;
    @BindView(R.id.ll_look)
    public LinearLayout llLook;
    @BindView(R.id.tv_deal_num)
    public TextView tvDealNum;
    @BindView(R.id.tv_commission)
    public TextView tvCommission;
    @BindView(R.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.iv_verify)
    public ImageView ivVerify;
    @BindView(R.id.ll_approve)
    public LinearLayout llApprove;
    @BindView(R.id.tv_verify_status)
    public TextView tvVerifyStatus;
    @BindView(R.id.ll_circle)
    public LinearLayout llCircle;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_collect)
    public LinearLayout llCollect;
    @BindView(R.id.ll_setting)
    public LinearLayout llSetting;
    @BindView(R.id.ll_house)
    public LinearLayout llHouse;
    @BindView(R.id.ll_personal_info)
    public LinearLayout llPersonalInfo;
    @BindView(R.id.ll_photo)
    public LinearLayout llPhoto;
    @BindView(R.id.ll_my_note)
    public LinearLayout llMyNote;
    @BindView(R.id.show_all_li)
    public LinearLayout showAllLi;
    @BindView(R.id.view_line)
    public View viewLine;

    /**
     * Holds the last profile passed to `showUserInfo`. It stays null until the first response, and
     * the `ll_photo` click reads `PicList` from it.
     */
    private UserInfo userInfo;

    /**
     * Main-looper handler that carries only the delayed dismiss of the sign dialog, so
     * `onDestroyView` can drop every pending task with one `removeCallbacksAndMessages(null)`
     * call.
     */
    private final Handler signDialogHandler = new Handler(Looper.getMainLooper());
    /**
     * Most recent sign dialog, kept so `onDestroyView` can close it if it is still on screen.
     */
    private AppointmentDialog signDialog;

    /**
     * Called from `stateError` and the presenter's callbacks. The null check lets it run when the
     * ButterKnife-bound view is absent.
     */
    @Override
    public void finishRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * When `checkLogin(false)` fails, no load starts, so the spinner the pull turned on is
     * switched off here.
     */
    private void refreshOnPull() {
        if (checkLogin(false)) {
            loadUserData(true);
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void openDepthMain() {
        Intent intent = new Intent(context, DepthMainAct.class);
        // `CLEAR_TASK` with `NEW_TASK` removes the current task's activities, so `DepthMainAct`
        // becomes the task's only screen. The host activity is then finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 签到成功弹窗
     */
    private void showSignSuccessDialog() {
        // Each sign success builds a new dialog. The `Runnable` captures this local `dialog`, so
        // it closes this instance 2000 ms later even if `signDialog` has since been replaced. It
        // calls `dismiss` only if the dialog is still showing.
        AppointmentDialog dialog = new AppointmentDialog(context, R.style.dialog);
        dialog.setContentView(View.inflate(context, R.layout.dialog_sign_success, null));
        dialog.show();
        signDialog = dialog;
        signDialogHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        // Pending dismiss tasks are removed first, so none runs after the view is gone. A dialog
        // still on screen is then closed here, so its window is not left attached to a destroyed
        // view.
        signDialogHandler.removeCallbacksAndMessages(null);
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        signDialog = null;
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Refresh is enabled only while the `ScrollView` is at the top (`scrollY` is 0). A
        // downward drag inside scrolled content then scrolls back up instead of starting a
        // refresh.
        sv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (swipeRefresh != null) {
                    swipeRefresh.setEnabled(sv.getScrollY() == 0);
                }
            }
        });

        SwipeRefreshUtils.setupRefresh(swipeRefresh, () -> refreshOnPull());
        if ((App.getAppComponent().getDataManager().getLoginInfo() != null && App.getAppComponent().getDataManager().getLoginInfo().CanChangeUserModel)) {
            llBinding.setVisibility(View.GONE);
        } else {
            llBinding.setVisibility(View.VISIBLE);
        }
        // First load of profile and modules, with the refresh flag false.
        loadUserData(false);
        // throttleFirst lets only the first tap in each 2-second window reach changeUserMode. Further
        // taps inside that window are dropped.
        RxView.clicks(llChangeRole)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reached at most once per 2-second window because of `throttleFirst`.
                        presenter.changeUserMode(0);
                    }
                });

        // Roles 3 and 4 see the `li_dkbh`, attention and `show_all_li` rows. Every other role
        // value hides all three with `GONE`.
        if (App.getAppComponent().getDataManager().getUserRole() == 3 || App.getAppComponent().getDataManager().getUserRole() == 4) {
            li_dkbh.setVisibility(View.VISIBLE);
            llAttention.setVisibility(View.VISIBLE);
            showAllLi.setVisibility(View.VISIBLE);
        } else {
            li_dkbh.setVisibility(View.GONE);
            llAttention.setVisibility(View.GONE);
            showAllLi.setVisibility(View.GONE);
        }

        // This check runs after the `CanChangeUserModel` check above, so the visibility set here
        // is the one `initData` leaves on `llBinding`.
        if (App.getAppComponent().getDataManager().getUserRole() == 1) {
            llBinding.setVisibility(View.GONE);
        } else {
            llBinding.setVisibility(View.VISIBLE);
        }

        if (App.getAppComponent().getDataManager().getAccessToken() != null && !App.getAppComponent().getDataManager().getAccessToken().equals("")) {
            App.getAppComponent().getDataManager().getAccessToken();
        }
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_my;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // `onHiddenChanged` fires on show and hide transactions, not on the first attach.
        // `initData` covers the first load, and each reveal reloads with the refresh flag true.
        if (!hidden) {
            loadUserData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The flag goes to loadUserInfo before the request. initData passes false, while
     * pull-to-refresh and showing the fragment again pass true. No request is made when login info
     * is missing or its token is empty.
     */
    private void loadUserData(boolean isRefresh) {
        // `loadUserInfo` runs on every call, whatever the token. Only `loadLookBand` depends on a
        // non-empty token taken from the login info.
        presenter.loadUserInfo(isRefresh);
        String token = "";
        if (null != App.getAppComponent().getDataManager().getLoginInfo()
                && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getLoginInfo().token)) {
            token = App.getAppComponent().getDataManager().getLoginInfo().token;
        }
        if (!token.equals("")) {
            presenter.loadLookBand(token);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Runs the base error handling, then stops the refresh spinner so a failed load does not
        // leave it turning.
        finishRefresh();
    }

    @OnClick({R.id.iv_avatar, R.id.ll_deal, R.id.ll_integral, R.id.ll_my_integral, R.id.ll_commission, R.id.ll_approve, R.id.ll_house, R.id.ll_customer,
            R.id.ll_collect, R.id.ll_attention, R.id.ll_circle, R.id.ll_photo, R.id.ll_setting, R.id.ll_look, R.id.ll_change_role, R.id.ll_personal_info, R.id.ll_my_note})
    public void onViewClicked(View view) {
        // Dispatches on view id. `ll_integral` starts a sign-in through the presenter, whose
        // success returns via `signSuccess`. `ll_change_role` is listed in `@OnClick` but has no
        // case here, so it falls to `default`. Its action comes from the throttled `RxView`
        // subscription in `initData`.
        switch (view.getId()) {
            case R.id.iv_avatar:
                startActivity(new Intent(context, AgentPersonalInfoAct.class));
                break;
            case R.id.ll_integral:
                presenter.sign();
                break;
            case R.id.ll_attention:
                startActivity(new Intent(activity, AgentAttentionAct.class));
                break;

            case R.id.ll_circle:
                startActivity(new Intent(activity, TotalCircleAct.class));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(activity, AgentCollectAct.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(context, SettingAct.class));
                break;
            case R.id.ll_my_note:
                startActivity(new Intent(activity, NoteHouseListAct.class));
                break;
            case R.id.ll_house:
                if (App.getAppComponent().getDataManager().getCurrentUser() != null) {
                    // `ll_house` and `ll_customer` open the same `MyHouseAct` with the current
                    // user's `Id`, passing 0 here and 1 there. Nothing opens when there is no
                    // current user.
                    MyHouseAct.startLunch(context, App.getAppComponent().getDataManager().getCurrentUser().Id, 0);
                }
                break;
            case R.id.ll_personal_info:
                startActivity(new Intent(context, AgentPersonalInfoAct.class));
                break;
            case R.id.ll_customer:
                if (App.getAppComponent().getDataManager().getCurrentUser() != null) {
                    MyHouseAct.startLunch(context, App.getAppComponent().getDataManager().getCurrentUser().Id, 1);
                }
                break;
            case R.id.ll_my_integral:
                startActivity(new Intent(context, AgentIntegralAct.class));
                break;
            case R.id.ll_deal:
                startActivity(new Intent(context, LookProtectListAct.class));
                break;
            case R.id.ll_look:
                startActivity(new Intent(context, LookApplyRecordAct2.class));
                break;
            case R.id.ll_photo:
                // The photo list is built in `PicList` order, one `LocalMedia` per path. If no
                // profile has loaded yet or `PicList` is empty, an empty list is passed and
                // `AgentPhotoAct` still opens, with the flag false.
                ArrayList<LocalMedia> images = new ArrayList<>();
                if (userInfo != null) {
                    if (AppUtils.isNotEmpty(userInfo.PicList)) {
                        for (int i = 0; i < userInfo.PicList.size(); i++) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(userInfo.PicList.get(i));
                            LogUtils.logDebug("idnex=" + userInfo.PicList.get(i).indexOf("QiNiu"));
                            images.add(media);
                        }
                    }
                }

                AgentPhotoAct.startLunch(context, images, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLookBand(AppUserModulesBean modules) {
        // `llLook` shows only if some module's `businessCode` equals `HousingWithSee_Entrance`.
        // The loop does not stop at a match, and later matches set the same true. A null bean, a
        // null list or an empty list leaves it false.
        boolean isLook = false;
        if (modules != null) {
            if (modules.modules != null) {
                if (modules.modules.size() != 0) {
                    for (AppUserModulesBean.ModulesBean modulesBean : modules.modules
                            ) {
                        if (modulesBean.businessCode.equals("HousingWithSee_Entrance")) {
                            isLook = true;
                        }
                    }
                }
            }
        }
        if (isLook) {
            llLook.setVisibility(View.VISIBLE);
        } else {
            // `INVISIBLE` hides the row but keeps its space in the layout, unlike `GONE`.
            llLook.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Saved for the photo row. The listeners below also capture `info`, so each call rebinds
        // them to the latest profile.
        userInfo = info;
        TextViewUtils.setTextWithPostfix(tvName, info.Name, "待认证");
        TextViewUtils.setTextWithPostfix(tvCompanyName, info.CoName, "待认证");
        // The phone text changes only when a number is present; otherwise the earlier text stays.
        if (!TextUtils.isEmpty(info.Phone)) {
            TextViewUtils.setText(tvPhone, PhoneUtils.formatPhone(info.Phone));
        }
        if (!info.Avatar.isEmpty()) {
            ImageLoader2.loadAvatar(context, ivAvatar, info.Avatar);
        } else {
            if (info.Sex == 99) {
                ivAvatar.setImageResource(R.mipmap.avatar2);
            } else {
                ivAvatar.setImageResource(R.mipmap.avatar);
            }
        }

        // Tags are rebuilt only for a non-empty `InterestList`. `removeAllViews` first stops a
        // refresh from adding a second copy. With an empty list, the earlier tags stay on screen.
        if (AppUtils.isNotEmpty(info.InterestList)) {
            llTag.removeAllViews();
            int size = info.InterestList.size();
            for (int i = 0; i < size; i++) {
                View view = View.inflate(context, R.layout.item_show_tag, null);
                CornerTextView tvTag = findViewIn(view, R.id.tv_tag);
                tvTag.setText(info.InterestList.get(i).Name);
                llTag.addView(view);
            }
        }
        // Only the exact string in the first branch shows the badge and hides the approve row. The
        // other two branches hide the badge and show the approve row. They still set the badge
        // image, even though it is not visible.
        if (TextUtils.equals(info.IsAuthenticate, "已认证")) {
            ivVerify.setImageResource(R.mipmap.agent_verify);
            ivVerify.setVisibility(View.VISIBLE);
            llApprove.setVisibility(View.GONE);
        } else if (TextUtils.equals(info.IsAuthenticate, "认证中")) {
            ivVerify.setImageResource(R.mipmap.verifing);
            ivVerify.setVisibility(View.GONE);
            llApprove.setVisibility(View.VISIBLE);
        } else {
            ivVerify.setImageResource(R.mipmap.no_verify);
            ivVerify.setVisibility(View.GONE);
            llApprove.setVisibility(View.VISIBLE);
        }

        llApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the status matches the second string, a tap shows a dialog. Any other
                // status opens `AgentVerifyFirstAct` to start verification.
                if (TextUtils.equals(info.IsAuthenticate, "认证中")) {
                    AppUtils.showOkDialog(context, "你的身份认证正在人工审核中,3个工作日完成,如有疑问,请致电400-555-0100");
                } else {
                    startActivity(new Intent(context, AgentVerifyFirstAct.class));
                }

            }
        });
        llBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the profile's `HasRecommeder` value to the binding screen.
                BindingRecommendAct.startLunch(context, info.HasRecommeder);
            }
        });
        // The count is joined to an empty string to make the text, for example 7 becomes "7".
        TextViewUtils.setText(tvDealNum, "" + info.ProectedCustomerCount);
        TextViewUtils.setText(tvIntegral, info.CreditAmount);
        TextViewUtils.setText(tvCommission, info.DealArea);
    }

    @Override
    public void signSuccess() {
        showSignSuccessDialog();
        // Adds one to the number on screen without reloading the profile. For example, "120"
        // becomes 121. The current text must parse as an `int`.
        TextViewUtils.setText(tvIntegral, Integer.parseInt(tvIntegral.getText().toString()) + 1);
    }
}
