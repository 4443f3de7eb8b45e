/*
 * Drives the wallet screen by fetching user info, balance, tenement status and recharge-button
 * visibility through ApiRepository and handing each result to the View2. attachView ties four
 * RxBus events to those loads: sign-out refreshes the view, registration rechecks tenement status,
 * a payment success reloads the balance and an InfoEvent reloads user info. The isRefreshing field
 * is state shared across calls. checkTenement sets it and the other loads pass it to their
 * BaseObserver, so a RegisterEvent turns later loads into refreshes.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Balance;
import com.zennevan.dsgroupandroid.model.IsTenement;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.ChangeBody;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;
import com.zennevan.dsgroupandroid.model.event.PaySuccessEvent;
import com.zennevan.dsgroupandroid.model.event.RegisterEvent;
import com.zennevan.dsgroupandroid.model.event.SignOut;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.WalletBalance;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Wallet presenter. isRefreshing is read by checkRechargeButton, loadUserInfo and loadBalance,
 * but only checkTenement writes it.
 */
public class AccountPresenter extends BasePresenterImpl<WalletBalance.View2> implements WalletBalance.Presenter {
    private ApiRepository retrofitHelper;
    private UserPrefs preferencesHelper;
    /**
     * false until checkTenement runs. After that it keeps the last value passed there.
     */
    private boolean isRefreshing;

    @Inject
    public AccountPresenter(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        this.retrofitHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Re-fetches user info whenever an InfoEvent is posted. loadUserInfo itself posts a UserInfo
     * rather than an InfoEvent, so the reload does not feed back into this handler.
     */
    private void subscribeInfoEvent() {
        addSubscription(RxBus.getInstance().toObservable(InfoEvent.class).subscribe(new Consumer<InfoEvent>() {
            @Override
            public void accept(@NonNull InfoEvent infoEvent) throws Exception {
                loadUserInfo();
            }
        }));
    }

    /**
     * Passing true sets the shared isRefreshing flag. After a RegisterEvent, every later
     * checkRechargeButton, loadUserInfo and loadBalance also hands true to its BaseObserver.
     */
    private void subscribeRegisterEvent() {
        addSubscription(RxBus.getInstance().toObservable(RegisterEvent.class).subscribe(new Consumer<RegisterEvent>() {
            @Override
            public void accept(@NonNull RegisterEvent registerEvent) throws Exception {
                checkTenement(true);
            }
        }));
    }

    private void subscribeSignOutEvent() {
        addSubscription(RxBus.getInstance().toObservable(SignOut.class).subscribe(new Consumer<SignOut>() {
            @Override
            public void accept(@NonNull SignOut signOut) throws Exception {
                view.refresh();
            }
        }));
    }

    private void subscribePaySuccessEvent() {
        addSubscription(RxBus.getInstance().toObservable(PaySuccessEvent.class).subscribe(new Consumer<PaySuccessEvent>() {
            @Override
            public void accept(@NonNull PaySuccessEvent paySuccessEvent) throws Exception {
                loadBalance();
            }
        }));
    }

    @Override
    public void checkRechargeButton() {
        // showRechargeButton returns Void. Only completion matters, and it ends with showRechargeButton.
        addSubscription(applyObservableSchedulers(retrofitHelper.showRechargeButton()).subscribeWith(new BaseObserver<Void>(view, isRefreshing) {

            @Override
            public void onNext(@NonNull Void aVoid) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.showRechargeButton();
            }
        }));
    }

    /** 获取用户信息 */
    @Override
    public void loadUserInfo() {
        addSubscription(applyObservableSchedulers(retrofitHelper.getUserInfo()).subscribeWith(new BaseObserver<UserInfo>(view, isRefreshing) {

            @Override
            public void onNext(@NonNull UserInfo userInfo) {
                // Saving before the post means a listener that reads UserPrefs when the UserInfo
                // signal arrives already sees the fetched values. The posted object is newly built
                // rather than userInfo, so it carries none of the fetched data.
                preferencesHelper.saveUserInfo(userInfo);
                RxBus.getInstance().post(new UserInfo());
                view.showUserInfo(userInfo);
            }
        }));
    }

    @Override
    public void attachView(WalletBalance.View2 mvpView) {
        // The bus subscriptions are made here, after the base attach, and are registered through
        // addSubscription in the same way as the network calls.
        super.attachView(mvpView);
        subscribeSignOutEvent();
        subscribeRegisterEvent();
        subscribePaySuccessEvent();
        subscribeInfoEvent();
    }

    @Override
    public void changeUserMode() {
        ChangeBody body = new ChangeBody();
        // Model is fixed at 1 here, whereas UserInfoPresenter.changeUserMode sends the caller's tab.
        body.Model = 1;
        // false is passed instead of isRefreshing, so this call ignores the shared flag.
        // Completion alone triggers view.showLoading.
        addSubscription(applyObservableSchedulers(retrofitHelper.changeUserMode(body)).subscribeWith(new BaseObserver<Void>(view,false) {

            @Override
            public void onNext(Void aVoid) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.showLoading();
            }
        }));
    }

    @Override
    public void loadBalance() {
        addSubscription(applyObservableSchedulers(retrofitHelper.getBalance()).subscribeWith(new BaseObserver<Balance>(view, isRefreshing) {

            @Override
            public void onNext(@NonNull Balance balance) {
                view.showBalance(balance);
            }
        }));
    }

    @Override
    public void checkTenement(final boolean isRefreshing) {
        // The field keeps the last value for the other loads, and the observer below gets the
        // parameter, which holds the same value. For example, calling checkTenement(false) after a
        // RegisterEvent sets later loadBalance calls back to passing false.
        this.isRefreshing = isRefreshing;
        addSubscription(applyObservableSchedulers(retrofitHelper.checkTenement()).subscribeWith(new BaseObserver<IsTenement>(view,isRefreshing) {

            @Override
            public void onNext(IsTenement isTenement) {
                view.showTenement(isTenement);
            }
        }));
    }
}
