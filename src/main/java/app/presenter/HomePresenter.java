/*
 * Each public method sends one repository request, wraps it with applyObservableSchedulers, hands
 * the subscription to addSubscription and passes the reply to one view callback. Opening a meeting
 * room is the one two-stage flow: openMeetingRoom asks the server whether the room may be opened,
 * and on success unlock loads the user's lock keys through LockKeys and looks up the key for the
 * room's lock number. For sign-in, completion of the request, not a payload, triggers signSuccess.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.OpenCoWork;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;

import app.base.BasePresenterImpl;
import app.contract.SignIn;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the tourist and unverified agent home (TouristFrag): user info, daily sign-in,
 * headline news, booked meeting rooms and opening their doors, recommended workspaces and the
 * update check.
 */
public class HomePresenter extends BasePresenterImpl<SignIn.View2> implements SignIn.Presenter {
    /**
     * The news module the headline comes from, and how many items are asked for.
     */
    private static final int NEWS_MODULE_ID = 257;
    /**
     * One item is requested because loadActivity only ever shows the first element.
     */
    private static final int NEWS_COUNT = 1;
    /**
     * The fixed city sent with every recommended-workspace request.
     */
    private static final String CITY = "上海";

    public ApiRepository retrofitHelper;
    /**
     * Passed to LockKeys.load in unlock, which reads the lock account credentials from it and
     * saves the fetched access token back into it.
     */
    public UserPrefs preferencesHelper;

    @Inject
    public HomePresenter(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        this.retrofitHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void loadUserInfo() {
        addSubscription(applyObservableSchedulers(retrofitHelper.getUserInfo())
                .subscribeWith(new BaseObserver<UserInfo>(view, false) {
                    @Override
                    public void onNext(UserInfo info) {
                        view.showUserInfo(info);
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
                        // Guards get(0): an empty reply would otherwise throw
                        // IndexOutOfBoundsException.
                        if (!activities.isEmpty()) {
                            view.showActivity(activities.get(0));
                        }
                    }
                }));
    }

    /**
     * The screen calls this once when it starts; it checks for an app update.
     */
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

    @Override
    public void loadSiftWork(boolean isRefresh) {
        // Always asks for page 1 with 10 items, so this screen never pages; isRefresh only goes to
        // BaseObserver.
        addSubscription(applyObservableSchedulers(retrofitHelper.getRentRecommendHouses(1, 10, CITY))
                .subscribeWith(new BaseObserver<HomeSiftWork>(view, isRefresh) {
                    @Override
                    public void onNext(HomeSiftWork work) {
                        view.showSiftWork(work);
                    }
                }));
    }

    @Override
    public void openMeetingRoom(int meetingRoomId) {
        addSubscription(applyObservableSchedulers(retrofitHelper.getOpenCoWork(meetingRoomId))
                .subscribeWith(new BaseObserver<OpenCoWork>(view, false) {
                    @Override
                    public void onNext(OpenCoWork openCoWork) {
                        // When the server refuses, its Msg is shown with code 0 and no key lookup
                        // is started.
                        if (!openCoWork.isOpen) {
                            view.showErrorMsg(0, openCoWork.Msg);
                            return;
                        }
                        // The lock number becomes a string because LockKeys.find compares it with
                        // each key's lockName; for example, LockNo 12 matches only a key whose
                        // lockName is "12".
                        unlock(String.valueOf(openCoWork.LockNo));
                    }
                }));
    }

    private void unlock(String lockName) {
        // LockKeys.load applies its own thread transformer, so applyObservableSchedulers is not
        // used here; a token or sync reply with errcode throws inside that stream and reaches this
        // observer as an error.
        addSubscription(LockKeys.load(retrofitHelper, preferencesHelper)
                .subscribeWith(new BaseObserver<LockKeys>(view, false) {
                    @Override
                    public void onNext(LockKeys lockKeys) {
                        Key key = lockKeys.find(lockName);
                        // find gives null when the key list is null or no key's name matches, and
                        // the user then gets a no-key message instead of an unlock result.
                        if (key == null) {
                            view.showErrorMsg(0, "暂无该门锁的钥匙");
                            return;
                        }
                        // The openid from the token reply is passed along with the key, so the
                        // view gets both from this one call.
                        view.showUnlockResult(key, lockKeys.openId);
                    }
                }));
    }

    /**
     * The daily sign-in.
     */
    @Override
    public void sign() {
        addSubscription(applyObservableSchedulers(retrofitHelper.dailySignIn())
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        // Calls the base completion step before signSuccess, so BaseObserver's own
                        // completion handling still runs.
                        super.onComplete();
                        view.signSuccess();
                    }
                }));
    }

    /**
     * The user's booked meeting rooms that are ready for use.
     */
    @Override
    public void loadMeetings() {
        addSubscription(applyObservableSchedulers(retrofitHelper.getReadyMeetingRooms())
                .subscribeWith(new BaseObserver<List<Meetinged>>(view, false) {
                    @Override
                    public void onNext(List<Meetinged> meetings) {
                        view.showMeetings(meetings);
                    }
                }));
    }
}
