package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.CircleActivity;

import app.base.BasePresenterImpl;
import app.contract.MyActivity;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of MyActivityAct: the activities the user signed up for, and cancelling one.
 */
public class ActivityPresenter extends BasePresenterImpl<MyActivity.View2> implements MyActivity.Presenter {
    private ApiRepository helper;

    /**
     * The DI passes the preferences too; this presenter does not read them.
     */
    @Inject
    public ActivityPresenter(ApiRepository helper, UserPrefs preferencesHelper) {
        this.helper = helper;
    }

    @Override
    public void loadMyActivity(boolean isRefresh) {
        addSubscription(applyObservableSchedulers(helper.getMyActivities())
                .subscribeWith(new BaseObserver<List<CircleActivity>>(view, isRefresh) {
                    @Override
                    public void onNext(List<CircleActivity> activities) {
                        view.showMyActivity(activities);
                    }
                }));
    }

    /**
     * Cancels the sign-up; the server reads the activity id under "id".
     */
    @Override
    public void cancelActivity(long id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        addSubscription(applyObservableSchedulers(helper.cancelActivity(map))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.cancelSuccess();
                    }
                }));
    }
}
