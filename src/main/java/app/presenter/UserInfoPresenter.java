/*
 * Serves a user screen by loading user info and module settings, performing the daily sign-in and
 * switching user mode, and reporting each outcome to UserSignContract.View2. attachView subscribes
 * to InfoEvent and ExchangeBody on RxBus, and both reload user info without the refresh flag. A
 * loaded UserInfo is saved to UserPrefs and then announced by posting a new UserInfo, the same
 * sequence AccountPresenter uses.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.ChangeBody;
import com.zennevan.dsgroupandroid.model.body.ExchangeBody;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.UserSignContract;
import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class UserInfoPresenter extends BasePresenterImpl<UserSignContract.View2> implements UserSignContract.Presenter {
    private ApiRepository retrofitHelper;
    private UserPrefs preferencesHelper;
    private boolean isRefreshing;
    private Token.Role role;

    @Inject
    public UserInfoPresenter(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        this.retrofitHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Both bus streams in this class pass through RxUtils.ioToMainSingleTransformer before the
     * handler runs, unlike the plain subscriptions in AccountPresenter.
     */
    private void subscribeInfoEvent() {
        addSubscription(RxBus.getInstance().toObservable(InfoEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<InfoEvent>() {
                    @Override
                    public void accept(@NonNull InfoEvent infoEvent) throws Exception {
                        loadUserInfo(false);
                    }
                }));
    }

    @Override
    public void changeUserMode(int tab) {
        ChangeBody body = new ChangeBody();
        // The caller's tab index goes unchanged into ChangeBody.Model. On completion,
        // openDepthMain is called.
        body.Model = tab;
        addSubscription(applyObservableSchedulers(retrofitHelper.changeUserMode(body)).subscribeWith(new BaseObserver<Void>(view, false) {

            @Override
            public void onNext(Void aVoid) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // openDepthMain runs only after the mode change has completed and the base
                // completion step has run.
                view.openDepthMain();
            }
        }));
    }

    @Override
    public void attachView(UserSignContract.View2 mvpView) {
        super.attachView(mvpView);
        subscribeInfoEvent();
        // An ExchangeBody posted on the bus is used only as a signal. Its contents are ignored and
        // user info is reloaded.
        addSubscription(RxBus.getInstance().toObservable(ExchangeBody.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<ExchangeBody>() {
                    @Override
                    public void accept(ExchangeBody body) throws Exception {
                        loadUserInfo(false);
                    }
                }));
    }

    @Override
    public void sign() {
        // dailySignIn returns Void, so signSuccess fires on completion only.
        addSubscription(applyObservableSchedulers(retrofitHelper.dailySignIn()).subscribeWith(new BaseObserver<Void>(view, false) {

            @Override
            public void onNext(Void aVoid) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.signSuccess();
            }
        }));
    }

    @Override
    public void loadLookBand(String token) {
        // The token is passed through as given. This is the only call here that uses the
        // three-argument BaseObserver, with both flags false.
        addSubscription(applyObservableSchedulers(retrofitHelper.getUserModules(token)).subscribeWith(new BaseObserver<AppUserModulesBean>(view, false, false) {

            @Override
            public void onNext(@NonNull AppUserModulesBean modulesBean) {
                view.showLookBand(modulesBean);
            }

        }));
    }

    @Override
    public void loadUserInfo(final boolean isRefreshing) {
        // The isRefreshing parameter goes to BaseObserver. Reloads triggered from the bus always
        // pass false.
        addSubscription(applyObservableSchedulers(retrofitHelper.getUserInfo()).subscribeWith(new BaseObserver<UserInfo>(view,isRefreshing) {

            @Override
            public void onNext(@NonNull UserInfo userInfo) {
                // Posting a UserInfo rather than an InfoEvent or ExchangeBody keeps this reload
                // from triggering itself through the subscriptions above. Saving first lets
                // listeners read the fresh values from UserPrefs.
                preferencesHelper.saveUserInfo(userInfo);
                RxBus.getInstance().post(new UserInfo());
                view.showUserInfo(userInfo);
            }
        }));
    }
}
