package app.presenter;

import android.text.TextUtils;

import com.zennevan.dsgroupandroid.model.CircleBanner;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.event.PublishEvent;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.CircleBannerContract;
import app.data.remote.ApiRepository;
import app.image.LogUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for a circle's banner dynamics. loadBannerDetail is the only method that sets
 * circleId, so call it before any list load; until then the list requests send 0.
 */
public class DynamicPresenter2 extends BasePresenterImpl<CircleBannerContract.View2> implements CircleBannerContract.Presenter {
    private ApiRepository dataManager;
    private long circleId;

    @Inject
    public DynamicPresenter2(ApiRepository helper) {
        this.dataManager = helper;
    }

    @Override
    public void loadBannerDynamic(int pageIndex, int pageSize) {
        // Loads a page of banner dynamics for the current circleId and hands it to
        // showBannerDynamic.
        addSubscription(applyObservableSchedulers(dataManager.getDynamicList(PublishDynamicAct.PublishType.banner.toString(), circleId, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {

                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showBannerDynamic(dynamicList);
                    }
                }));
    }

    @Override
    public void loadBannerDetail(long id) {
        // Stores the id before the request, so later list loads use this circle even if this
        // detail request fails.
        circleId = id;
        addSubscription(applyObservableSchedulers(dataManager.getCircleBanner(id))
                .subscribeWith(new BaseObserver<CircleBanner>(view, false) {

                    @Override
                    public void onNext(@NonNull CircleBanner circleBanner) {
                        view.showBannerDetail(circleBanner);
                    }
                }));
    }


    @Override
    public void loadMoreDynamic(int pageIndex, int pageSize) {
        // This is the same request as loadBannerDynamic. Only the view callback differs, so the
        // view can append rather than replace.
        addSubscription(applyObservableSchedulers(dataManager.getDynamicList(PublishDynamicAct.PublishType.banner.toString(), circleId, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {

                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showMoreDynamic(dynamicList);
                    }
                }));
    }

    @Override
    public void praiseDynamic(long dynamicId) {
        // Only DynamicStateId is set on the body before it goes to publishMomentPraise.
        CommentBody body = new CommentBody();
        body.DynamicStateId = dynamicId;
        addSubscription(applyObservableSchedulers(dataManager.publishMomentPraise(body))
                .subscribeWith(new BaseObserver<Void>(view) {

                    // The empty override replaces BaseObserver's own onStart behaviour for this
                    // request.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {
                    }

                    // Success is reported on completion, not in onNext.
                    @Override
                    public void onComplete() {
                        view.praiseSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not ApiException are handed to BaseObserver's own handling.
                        if (e instanceof ApiException) {
                            final ApiException apiException = (ApiException) e;
                            view.showErrorMsg(apiException.getCode(), apiException.message);
                            LogUtils.logError(apiException, apiException.message);
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    // Reloads the first page whenever a banner dynamic has been published.
    private void subscribePublishEvents() {
        // Each call adds another bus subscription. Because attachView calls this, every attach
        // adds one.
        addSubscription(RxBus.getInstance()
                .toObservable(PublishEvent.class)
                .subscribe(new Consumer<PublishEvent>() {
                    @Override
                    public void accept(@NonNull PublishEvent publishEvent) throws Exception {
                        if (TextUtils.equals(publishEvent.type, PublishDynamicAct.PublishType.banner.toString())) {
                            // Page 1 with size 1 fetches only the newest banner dynamic, for the
                            // current circleId.
                            loadForPublish(1, 1);
                        }
                    }
                }));
    }

    @Override
    public void attachView(CircleBannerContract.View2 view) {
        // super.attachView runs first so the view is set before any publish event can reach
        // view.publish.
        super.attachView(view);
        subscribePublishEvents();
    }

    public void loadForPublish(int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(dataManager.getDynamicList(PublishDynamicAct.PublishType.banner.toString(), circleId, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {

                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.publish(dynamicList);
                    }
                }));
    }
}
