/*
 * Fetches the home screen's content through the injected ApiRepository: hot moments, activity
 * banners, the slogan and hot activities, each with its own independent request. Every load method
 * wraps the repository observable with applyObservableSchedulers, subscribes a BaseObserver bound
 * to the inherited view, and registers it with addSubscription. The single onNext override passes
 * the payload straight to the matching View2 show method. The four loads share no state and can be
 * called in any order.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.ActivityBanner;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Slogan;

import app.base.BasePresenterImpl;
import app.contract.CircleHome;
import app.data.remote.ApiRepository;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class HomePresenterImpl extends BasePresenterImpl<CircleHome.View2> implements CircleHome.Presenter {
    /**
     * Source of all four requests; set once by the injected constructor.
     */
    private ApiRepository helper;
    private boolean loaded;
    @Inject
    public HomePresenterImpl(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadMoments() {
        // The subscribed observer is handed to addSubscription, so the base presenter holds it
        // along with the other three.
        addSubscription(
        applyObservableSchedulers(helper.getHotMoments())
            .subscribeWith(new BaseObserver<List<Moment>>(view) {
                @Override
                public void onNext(@NonNull List<Moment> momentList) {
                    // Only onNext is overridden, so errors and completion are left to
                    // BaseObserver's own handling.
                    view.showMoments(momentList);
                }
            }));
    }

    @Override
    public void loadBanners() {
        addSubscription(
        applyObservableSchedulers(helper.getActivityBanners())
                .subscribeWith(new BaseObserver<List<ActivityBanner>>(view) {
                    @Override
                    public void onNext(@NonNull List<ActivityBanner> banners) {
                        view.showBanners(banners);
                    }
                }));
    }

    @Override
    public void loadSlogan() {
        addSubscription(
        applyObservableSchedulers(helper.getSlogan())
                .subscribeWith(new BaseObserver<Slogan>(view) {
                    @Override
                    public void onNext(@NonNull Slogan slogan) {
                        view.showSlogan(slogan);
                    }
                }));
    }

    @Override
    public void loadActivities() {
        addSubscription(
        applyObservableSchedulers(helper.getHotActivities())
                    .subscribeWith(new BaseObserver<List<CircleActivity>>(view) {
                        @Override
                        public void onNext(@NonNull List<CircleActivity> circleActivities) {
                            view.showActivities(circleActivities);
                        }
                    }));
    }
}
