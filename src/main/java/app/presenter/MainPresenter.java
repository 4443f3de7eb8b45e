/*
 * Presenter for the home screen that starts requests through ApiRepository and forwards results to
 * HomeContract.View2. attachView also subscribes to SignOut and RedPointEvent on RxBus, and those
 * subscriptions are registered through addSubscription just like the requests. Most request
 * methods open a view screen from the response; loadUserInfo also saves the user to preferences,
 * and checkUpdate hands the update result to the view.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.event.RedPointEvent;
import com.zennevan.dsgroupandroid.model.event.SignOut;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.HomeContract;
import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainPresenter extends BasePresenterImpl<HomeContract.View2> implements HomeContract.Presenter {

    private boolean initialized = false;

    public ApiRepository apiHelper;
    public UserPrefs preferencesHelper;

    @Inject
    public MainPresenter(ApiRepository retrofitHelper,
                         UserPrefs preferencesHelper) {
        this.apiHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void attachView(HomeContract.View2 view) {
        // Calls the base attach first; the bus consumers registered next use view.
        super.attachView(view);
        subscribeSignOut();//用户登出状态改变
        subscribeRedPoint();
    }

    private void subscribeSignOut() {
        addSubscription(RxBus.getInstance().toObservable(SignOut.class)
                .subscribe(new Consumer<SignOut>() {
                    @Override
                    public void accept(@NonNull SignOut signOut) throws Exception {
                    }
                }));
    }

    private void subscribeRedPoint() {
        // Each RedPointEvent posted after attach reaches the view, with no filtering or
        // deduplication.
        addSubscription(RxBus.getInstance().toObservable(RedPointEvent.class)
                .subscribe(new Consumer<RedPointEvent>() {
                    @Override
                    public void accept(RedPointEvent redPointEvent) throws Exception {
                        // The event's isShow flag drives the house-report tile's red point directly.
                        view.setReportRedPointVisible(redPointEvent.isShow);
                    }
                }));
    }

    @Override
    public void openHouseReportManager() {
        // Opens the report manager with a fixed argument of 0; no request is made.
        view.openHouseReportManager(0);
    }

    @Override
    public void loadLookJurisdiction() {
        // Same request as loadLookPermission; the result goes to view.openLookStatistics instead of
        // openLeaseStatistics.
        addSubscription(applyObservableSchedulers(apiHelper.getLookJurisdiction())
                .subscribeWith(new BaseObserver<LookJurisdiction>(view, false, false) {
                    @Override
                    public void onNext(@NonNull LookJurisdiction jurisdiction) {
                        view.openLookStatistics(jurisdiction);
                    }
                }));
    }

    /**
     * 用户权限
     */
    @Override
    public void loadLookPermission() {
        // Fetches the jurisdiction again on every call; nothing is cached between this and
        // loadLookJurisdiction.
        addSubscription(applyObservableSchedulers(apiHelper.getLookJurisdiction())
                .subscribeWith(new BaseObserver<LookJurisdiction>(view, false, false) {
                    @Override
                    public void onNext(@NonNull LookJurisdiction jurisdiction) {
                        view.openLeaseStatistics(jurisdiction);
                    }
                }));
    }

    /**
     * 个人中心相关的信息
     */
    @Override
    public void loadUserInfo() {
        addSubscription(applyObservableSchedulers(apiHelper.getUserInfo())
                .subscribeWith(new BaseObserver<UserInfo>(view, false) {
                    @Override
                    public void onNext(@NonNull UserInfo userInfo) {
                        //存储userInfo
                        preferencesHelper.saveUserInfo(userInfo);
                        view.showUserInfo(userInfo);
                    }
                }));
    }

    @Override
    public void loadRepairRole() {
        // The view hears only of completion: openRepairManager runs in onComplete, which does not run
        // if the request errors.
        addSubscription(applyObservableSchedulers(apiHelper.getInteriorRepairRole())
                .subscribeWith(new BaseObserver<Integer>(view, false, false) {
                    @Override
                    public void onNext(Integer count) {
                    }

                    @Override
                    public void onComplete() {
                        // The base completion runs before openRepairManager.
                        super.onComplete();
                        view.openRepairManager();
                    }
                }));
    }

    /**
     * 用户是否有最新版本app
     */
    @Override
    public void checkUpdate() {
        addSubscription(applyObservableSchedulers(apiHelper.checkUpdate())
                .subscribeWith(new BaseObserver<Update>(view, false) {
                    @Override
                    public void onNext(@NonNull Update update) {
                        // The result is passed on as received; deciding whether it is newer is
                        // left to the view.
                        view.showUpdate(update);
                    }
                }));
    }
}
