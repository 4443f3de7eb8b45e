/*
 * Backs the home screen: checks for updates, handles daily sign-in, and loads the home activity,
 * circle activity list, recommended listings, user modules, repair role and statistics permission,
 * each result going to a SignContract.View2 method. attachView also subscribes to UserPrefs
 * objects posted on RxBus and forwards them to refreshWorkList. loadSiftWork and loadActivity
 * share the refreshing flag, so the refresh flag given to loadSiftWork is reused by loadActivity's
 * observer. Requests go through applyObservableSchedulers and addSubscription.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.SignContract;
import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.preferences.UserPrefs;

import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.CircleActivityList;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.Update;

import app.observer.BaseObserver;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter2 extends BasePresenterImpl<SignContract.View2> implements SignContract.Presenter {

    public ApiRepository retrofitHelper;
    /**
     * Only loadSiftWork writes this flag and only loadActivity reads it. It stays false until
     * loadSiftWork is first called.
     */
    private boolean refreshing;
    /**
     * Read only by checkUpdate, for the stored token.
     */
    public UserPrefs preferencesHelper;

    @Inject
    public HomePresenter2(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        this.retrofitHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }

    private void subscribePreferencesEvent() {
        // UserPrefs instances posted on the bus pass through ioToMainSingleTransformer before
        // refreshWorkList receives them.
        addSubscription(RxBus.getInstance().toObservable(UserPrefs.class)
                .compose(RxUtils.<UserPrefs>ioToMainSingleTransformer())
                .subscribe(new Consumer<UserPrefs>() {
                    @Override
                    public void accept(UserPrefs prefs) throws Exception {
                        view.refreshWorkList(prefs);
                    }
                }));
    }

    @Override
    public void loadRepairRole() {
        // Repair access is reported only in onComplete and the Integer item is ignored, so
        // openRepairManager runs whenever the request completes without error, whatever count the
        // server returns.
        addSubscription(applyObservableSchedulers(retrofitHelper.getInteriorRepairRole())
                .subscribeWith(new BaseObserver<Integer>(view,false,false) {
                    @Override
                    public void onNext(Integer count) {
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.openRepairManager();
                    }
                }));
    }

    @Override
    public void checkUpdate() {
        // getUserType is reached only when a token exists, it cannot change user model and isShow
        // is true.
        if (preferencesHelper.getToken() != null) {
            if (!preferencesHelper.getToken().CanChangeUserModel) {
                if (preferencesHelper.isShow()) {
                    preferencesHelper.getUserType();
                }
            }

        }
        // The update request is made whether or not a token is stored.
        addSubscription(applyObservableSchedulers(retrofitHelper.checkUpdate())
                .subscribeWith(new BaseObserver<Update>(view) {
                    @Override
                    public void onNext( Update update) {
                        view.showUpdate(update);
                    } 
                }));
    }

    @Override
    public void sign() {
        // Sign-in success comes from onComplete since the Void stream has no items;
        // super.onComplete runs before signSuccess.
        addSubscription(applyObservableSchedulers(retrofitHelper.dailySignIn())
                .subscribeWith(new BaseObserver<Void>(view, false) {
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

    /**
     * The observer takes refreshing at the moment this call is made, so a later loadSiftWork call
     * does not affect a request already started.
     */
    @Override
    public void loadActivity() {
        // Only the first activity is shown. An empty list shows nothing.
        addSubscription(applyObservableSchedulers(retrofitHelper.getHomeNewsList(257, 1))
                .subscribeWith(new BaseObserver<List<DsActivity>>(view, refreshing) {
                    @Override
                    public void onNext(List<DsActivity> dsActivities) {
                        if (!dsActivities.isEmpty()) {
                            view.showActivity(dsActivities.get(0));
                        }
                    }
                }));
    }

    @Override
    public void attachView(SignContract.View2 view) {
        // super.attachView runs first so view is set before bus events can arrive; every attach
        // adds another UserPrefs subscription.
        super.attachView(view);
        subscribePreferencesEvent();
    }
    @Override
    public void loadLookBand(String token) {
        // The token argument is passed straight to getUserModules; this method does not read the
        // stored token.
        addSubscription(applyObservableSchedulers(retrofitHelper.getUserModules(token))
                .subscribeWith(new BaseObserver<AppUserModulesBean>(view,false,false) {
                    @Override
                    public void onNext(AppUserModulesBean appUserModulesBean) {
                        view.showLookBand(appUserModulesBean);
                    }
                }));
    }

    @Override
    public void loadActivityList() {
        // Requests the circle activity list with page 1 and a page size of 10000, so a single
        // request returns up to 10000 entries.
        addSubscription(applyObservableSchedulers(retrofitHelper.getCircleActivityList(1,1,10000))
                .subscribeWith(new BaseObserver<CircleActivityList>(view, false) {
                    @Override
                    public void onNext(CircleActivityList activityList) {
                        view.showActivityList(activityList);
                    }
                }));
    }

    @Override
    public void loadLookJurisdiction() {
        // Like loadRepairRole and loadLookBand, this uses the three-argument BaseObserver with
        // both flags false.
        addSubscription(applyObservableSchedulers(retrofitHelper.getLookJurisdiction())
                .subscribeWith(new BaseObserver<LookJurisdiction>(view,false,false) {
                    @Override
                    public void onNext(LookJurisdiction lookJurisdiction) {
                        view.openLookStatistics(lookJurisdiction);
                    }
                }));
    }

    @Override
    public void loadSiftWork(boolean isRefresh) {
        // Stored before the request is made, so a later loadActivity passes the same flag to its
        // observer.
        refreshing = isRefresh;

        // The listing request is fixed to page 1, 10 items and a constant string argument; only
        // the refresh flag comes from the caller.
        addSubscription(applyObservableSchedulers(retrofitHelper.getAgentRecommendHouses(1,10,"上海"))
                .subscribeWith(new BaseObserver<HomeSiftWork>(view,isRefresh) {
                    @Override
                    public void onNext(HomeSiftWork homeSiftWork) {
                        view.showSiftWork(homeSiftWork);
                    }
                }));
    }
}
