/*
 * Shows the user's electricity balance and remaining days, fetched by loadBalance, and links to
 * the bill list, the per-house electricity list and the recharge screen. initData must run first.
 * It records the two text colours that loadBalance restores on each result, wires the throttled
 * back and bill clicks, and subscribes to PaySuccessEvent on RxBus so that a payment reloads the
 * balance. Recharge goes through a server call before RechargeAct opens. The RxBus subscription is
 * the only disposable kept, and onDestroy releases it.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Balance;
import com.zennevan.dsgroupandroid.model.event.PaySuccessEvent;
import com.zennevan.dsgroupandroid.ui.DealDetailAct;
import com.zennevan.dsgroupandroid.ui.HouseElectricAct;
import com.zennevan.dsgroupandroid.ui.RechargeAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import app.util2.TextViewUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ElectricChargeAct extends BaseActivity {

    @BindView(R.id.tv_ending_money)
    public TextView tvEndingMoney;
    @BindView(R.id.ll_electric_fee)
    public LinearLayout llElectricFee;
    @BindView(R.id.tv_play_day)
    public TextView tvPlayDay;
    @BindView(R.id.tv_recharge)
    public TextView tvRecharge;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    /**
     * Text colours of the two figures as inflated from the layout. loadBalance resets both to
     * these colours first, so a figure stays red only while its condition still holds on the
     * latest result.
     */
    private ColorStateList defaultMoneyColor;
    private ColorStateList defaultDayColor;
    /**
     * Handle for the PaySuccessEvent subscription. It stays null until initData subscribes.
     */
    private Disposable paySuccessDisposable;

    /**
     * 电费余额
     */
    private void loadBalance() {

        // Each call issues a fresh request. The reply only recolours and rewrites the two text
        // views, so several calls in a row just overwrite the figures.
        App.getAppComponent()
                .getApi()
                .getBalance()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Balance>(this, false) {

                    @Override
                    public void onNext(@NonNull Balance balance) {
                        // A balance of zero or below turns both figures red. Otherwise only the
                        // days figure turns red, and only when the server sends exactly the text
                        // "0". Both figures start from their layout colours on each load.
                        tvEndingMoney.setTextColor(defaultMoneyColor);
                        tvPlayDay.setTextColor(defaultDayColor);
                        // Example: Balance -3.5 turns both figures red. Balance 20 with
                        // AvailableDays "0" turns only the days figure red. Balance 20 with "5"
                        // leaves both in their layout colours.
                        if (balance.Balance <= 0) {
                            tvEndingMoney.setTextColor(getResources().getColor(R.color.red));
                            tvPlayDay.setTextColor(getResources().getColor(R.color.red));
                        } else if (TextUtils.equals("0", balance.AvailableDays)) {
                            tvPlayDay.setTextColor(getResources().getColor(R.color.red));
                        }
                        // TextViewUtils.setText receives the numeric Balance and the AvailableDays
                        // string as they are; any formatting is left to that helper.
                        TextViewUtils.setText(tvEndingMoney, balance.Balance);

                        TextViewUtils.setText(tvPlayDay,  balance.AvailableDays);

                    }

                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_electric_charge;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "电费", null, "账单", false);
        // Captured here, before the first loadBalance at the end of initData, so the saved colours
        // are the layout ones and not a red set by an earlier result.
        defaultMoneyColor = tvEndingMoney.getTextColors();
        defaultDayColor = tvPlayDay.getTextColors();

        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // double tap cannot run finish twice.
        RxView.clicks(rlBack)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(@NonNull Object o) throws Exception {
                finish();
            }

        });

        // Same two-second throttle, so a double tap cannot start DealDetailAct twice.
        RxView.clicks(tvRight)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(@NonNull Object o) throws Exception {
                startActivity(new Intent(activity, DealDetailAct.class));
            }

        });

        // A PaySuccessEvent posted anywhere on RxBus while this screen exists triggers
        // loadBalance. The figures then update after a payment without reopening the screen.
        paySuccessDisposable = RxBus.getInstance()
                .toObservable(PaySuccessEvent.class)

                .subscribe(new Consumer<PaySuccessEvent>() {

                    @Override
                    public void accept(@NonNull PaySuccessEvent paySuccessEvent) throws Exception {
                        loadBalance();
                    }

                });

        // The electricity panel opens the per-house electricity list.
        llElectricFee.setOnClickListener(v -> startActivity(new Intent(activity, HouseElectricAct.class)));

        // First load. The event subscription above only covers later refreshes.
        loadBalance();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Null when initData did not reach the RxBus subscription, hence the check.
        if (paySuccessDisposable != null) {
            paySuccessDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Recharge does not open RechargeAct directly. It first calls showRechargeButton and starts
     * RechargeAct from onComplete; onNext is empty because the reply type is Void. The click
     * reaches this method through the debouncing listener set in ElectricChargeAct_ViewBinding.
     */
    @OnClick(R.id.tv_recharge)
    public void onViewClicked() {
        App.getAppComponent()
                .getApi()
                .showRechargeButton()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        startActivity(new Intent(ElectricChargeAct.this.activity, RechargeAct.class));
                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                });
    }

    /**
     * Toolbar right-action callback. Like the tvRight click stream, it opens DealDetailAct.
     */
    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        startActivity(new Intent(activity, DealDetailAct.class));
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // White status bar with dark icons. titleBar(toolBar) has ImmersionBar keep the toolbar
        // clear of the status bar, and the built bar is stored in immersionBar before init.
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(toolBar);
        immersionBar.init();
    }
}
