/*
 * Fetches circle activity pages and activity banners from ApiRepository and hands each result to
 * the attached ActivityList.View2. Every request runs through applyObservableSchedulers and is
 * registered with addSubscription, so it is held in the presenter's subscription set from
 * BasePresenterImpl. The view must be attached before any load call, because the observers take it
 * when they are built and call it on delivery. The two page loaders send identical requests and
 * differ only in the observer constructor and the view method that receives the list.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.contract.ActivityList;
import app.data.remote.ApiRepository;

import com.zennevan.dsgroupandroid.model.ActivityBanner;
import com.zennevan.dsgroupandroid.model.CircleActivityList;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class CircleActivityPresenter extends BasePresenterImpl<ActivityList.View2> implements ActivityList.Presenter {
    /**
     * Injected repository; every network call in this class goes through it.
     */
    private ApiRepository helper;

    @Inject
    public CircleActivityPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * 加载活动列表，isRefresh 交给 BaseObserver 区分是否为刷新
     *
     * @param pageIndex
     * @param pageSize
     * @param isRefresh
     */
    @Override
    public void loadActivityPage(int pageIndex, int pageSize, boolean isRefresh) {
        // isRefresh is forwarded to BaseObserver and the result goes to showMoreActivities.
        // loadMoreActivities sends the same request to showActivityList with the default observer.
        addSubscription(applyObservableSchedulers(helper.getCircleActivityList(0, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CircleActivityList>(view, isRefresh) {
                    @Override
                    public void onNext(@NonNull CircleActivityList activityList) {
                        view.showMoreActivities(activityList);
                    }
                }));
    }

    @Override
    public void loadMoreActivities(int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getCircleActivityList(0, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CircleActivityList>(view) {
                    @Override
                    public void onNext(@NonNull CircleActivityList activityList) {
                        view.showActivityList(activityList);
                    }
                }));
    }

    @Override
    public void loadBanners() {
        // Banner loading overrides onStart, onComplete and onError with empty bodies, so whatever
        // BaseObserver does in those callbacks is replaced and the view only ever hears
        // showBanners.
        addSubscription(applyObservableSchedulers(helper.getActivityBanners())
                .subscribeWith(new BaseObserver<List<ActivityBanner>>(view) {
                    @Override
                    public void onNext(@NonNull List<ActivityBanner> banners) {
                        view.showBanners(banners);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

}
