/*
 * Each public method sends one repository request, wraps it with applyObservableSchedulers, hands
 * the subscription to addSubscription and passes the reply to one view callback. openMeetingRoom
 * is the only chained flow: a server check on the room, then unlock, which loads the lock keys
 * through LockKeys and picks the key whose name equals the room's lock number. Module loading
 * takes a token from the caller, and user info passes the caller's refresh flag to BaseObserver.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.OpenCoWork;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;

import app.base.BasePresenterImpl;
import app.contract.UserHome;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the tenant home (TenementHomeFrag): modules, user info, contracts, headline news,
 * recommended workspaces, the update check and opening a booked meeting room's door.
 */
public class HomePresenter4 extends BasePresenterImpl<UserHome.View2> implements UserHome.Presenter {
    /**
     * The news module the headline comes from, and how many items are asked for.
     */
    private static final int NEWS_MODULE_ID = 257;
    /**
     * One item is requested because loadActivity shows only the first element.
     */
    private static final int NEWS_COUNT = 1;
    /**
     * The fixed city sent with every recommended-workspace request.
     */
    private static final String CITY = "上海";

    public ApiRepository retrofitHelper;
    /**
     * Used by unlock through LockKeys.load, which reads the lock account credentials from it and
     * stores the fetched access token in it.
     */
    public UserPrefs preferencesHelper;

    @Inject
    public HomePresenter4(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        this.retrofitHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void openMeetingRoom(int meetingRoomId) {
        addSubscription(applyObservableSchedulers(retrofitHelper.getOpenCoWork(meetingRoomId))
                .subscribeWith(new BaseObserver<OpenCoWork>(view, false) {
                    @Override
                    public void onNext(OpenCoWork openCoWork) {
                        // A refused room shows the server's Msg with code 0 and stops before any
                        // key lookup.
                        if (!openCoWork.isOpen) {
                            view.showErrorMsg(0, openCoWork.Msg);
                            return;
                        }
                        // LockNo is turned into a string to match against key lockName values; for
                        // example, LockNo 7 matches only the lockName "7".
                        unlock(String.valueOf(openCoWork.LockNo));
                    }
                }));
    }

    private void unlock(String lockName) {
        // LockKeys.load already switches threads itself, so applyObservableSchedulers is skipped;
        // a token or sync reply carrying errcode reaches this observer as an error.
        addSubscription(LockKeys.load(retrofitHelper, preferencesHelper)
                .subscribeWith(new BaseObserver<LockKeys>(view, false) {
                    @Override
                    public void onNext(LockKeys lockKeys) {
                        Key key = lockKeys.find(lockName);
                        // Null means the key list was null or had no key for this lock, and the
                        // no-key message is shown instead of an unlock result.
                        if (key == null) {
                            view.showErrorMsg(0, "暂无该门锁的钥匙");
                            return;
                        }
                        // openid comes from the lock token reply and goes with the key to the
                        // view.
                        view.showUnlockResult(key, lockKeys.openId);
                    }
                }));
    }

    @Override
    public void loadLookBand(String token) {
        addSubscription(applyObservableSchedulers(retrofitHelper.getUserModules(token))
                .subscribeWith(new BaseObserver<AppUserModulesBean>(view, false, false) {
                    @Override
                    public void onNext(AppUserModulesBean bean) {
                        view.showLookBand(bean);
                    }
                }));
    }

    @Override
    public void loadSiftWork() {
        // Always page 1 with 10 items and the BaseObserver flag fixed to false, unlike the tourist
        // home's version, which takes isRefresh.
        addSubscription(applyObservableSchedulers(retrofitHelper.getRentRecommendHouses(1, 10, CITY))
                .subscribeWith(new BaseObserver<HomeSiftWork>(view, false) {
                    @Override
                    public void onNext(HomeSiftWork work) {
                        view.showSiftWork(work);
                    }
                }));
    }

    @Override
    public void checkUpdate() {
        addSubscription(applyObservableSchedulers(retrofitHelper.checkUpdate())
                .subscribeWith(new BaseObserver<Update>(view, false) {
                    @Override
                    public void onNext(Update update) {
                        view.showUpdate(update);
                    }
                }));
    }

    /**
     * Shows the first headline; an empty list shows nothing.
     */
    @Override
    public void loadActivity() {
        addSubscription(applyObservableSchedulers(retrofitHelper.getHomeNewsList(NEWS_MODULE_ID, NEWS_COUNT))
                .subscribeWith(new BaseObserver<List<DsActivity>>(view, false) {
                    @Override
                    public void onNext(List<DsActivity> activities) {
                        // Guards get(0) against an empty reply, which would otherwise throw
                        // IndexOutOfBoundsException.
                        if (!activities.isEmpty()) {
                            view.showActivity(activities.get(0));
                        }
                    }
                }));
    }

    @Override
    public void loadUserInfo(boolean isRefresh) {
        addSubscription(applyObservableSchedulers(retrofitHelper.getUserInfo())
                .subscribeWith(new BaseObserver<UserInfo>(view, isRefresh) {
                    @Override
                    public void onNext(UserInfo info) {
                        view.showUserInfo(info);
                    }
                }));
    }

    @Override
    public void loadPacts() {
        addSubscription(applyObservableSchedulers(retrofitHelper.getRentPactList())
                .subscribeWith(new BaseObserver<List<RentPact>>(view, false) {
                    @Override
                    public void onNext(List<RentPact> pacts) {
                        view.showRentPacts(pacts);
                    }
                }));
    }
}
