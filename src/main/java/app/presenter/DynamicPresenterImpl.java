/*
 * Drives the dynamic list screen: loads pages of dynamics and the dynamic message summary, likes
 * and deletes dynamics, and reacts to app-wide RxBus events. attachView must come first, because
 * it sets the view and then subscribes to publish, info, sign-out, user-info, delete and refresh
 * events. Each event is routed either to a view method or back into loadDynamicList or
 * loadDynamicMsg. Network calls go through applyObservableSchedulers and, like the bus
 * subscriptions, are kept with addSubscription. Three loaders share getDynamicPage and differ only
 * in which view method receives the list.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.DynamicListContract;
import app.data.remote.ApiRepository;
import app.image.LogUtils;
import app.image.RxUtils;

import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.DynamicMsg;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.body.DeleteDynamicBody;
import com.zennevan.dsgroupandroid.model.event.DeleteEvent;
import com.zennevan.dsgroupandroid.model.event.DynamicRefreshEvent;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;
import com.zennevan.dsgroupandroid.model.event.PraiseEvent;
import com.zennevan.dsgroupandroid.model.event.PublishEvent;
import com.zennevan.dsgroupandroid.model.event.SignOut;

import app.observer.BaseObserver;
import app.network.exception.ApiException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/****
 * 动态列表 Presenter：加载、点赞、删除动态，并订阅 RxBus 事件
 */

public class DynamicPresenterImpl extends BasePresenterImpl<DynamicListContract.View2> implements DynamicListContract.Presenter {

    private ApiRepository helper;

    @Inject
    public DynamicPresenterImpl(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * 点赞动态
     *
     * @param dynamicStateId
     */
    @Override
    public void praiseDynamic(long dynamicStateId) {
        CommentBody body = new CommentBody();
        body.DynamicStateId = dynamicStateId;
        addSubscription(applyObservableSchedulers(helper.publishMomentPraise(body))
                .subscribeWith(new BaseObserver<Void>(view) {
                    // Like success is reported from onComplete because the Void stream carries no
                    // items; this override does not call super.onComplete and, unlike
                    // deleteDynamic, posts no event on RxBus.
                    @Override
                    public void onComplete() {
                        view.praiseSuccess();
                    }

                    // The empty onStart replaces BaseObserver's start handling for likes;
                    // loadDynamicMsg does the same.
                    @Override
                    public void onStart() {

                    }

                    /**
                     * ApiException 显示错误信息并记录日志，其他错误交给父类处理
                     * @param throwable
                     */
                    @Override
                    public void onError(Throwable throwable) {
                        // ApiException is shown and logged here. Any other error is passed to
                        // super.onError.
                        if (throwable instanceof ApiException) {
                            // getCode and the message field go to showErrorMsg, and the same
                            // exception is logged with that message.
                            ApiException apiError = (ApiException) throwable;
                            view.showErrorMsg(apiError.getCode(), apiError.message);
                            LogUtils.logError(apiError, apiError.message);
                        } else {
                            super.onError(throwable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }
                }));

    }

    /***
     * 加载动态列表
     * @param pageIndex
     */
    @Override
    public void loadMoreDynamic(int pageIndex, int pageSize) {
        // Next-page loader using the one-argument observer; pageIndex and pageSize go unchanged to
        // getDynamicPage.
        addSubscription(applyObservableSchedulers(helper.getDynamicPage(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showMoreDynamic(dynamicList);
                    }
                }));
    }


    /***
     * 绑定视图并订阅 RxBus 事件
     */
    @Override
    public void attachView(DynamicListContract.View2 view) {
        // super.attachView runs first so that view is set before any bus event can reach the
        // consumers below. Each call adds six more subscriptions to the presenter.
        super.attachView(view);
        subscribePublishEvent();
        subscribeInfoEvent();
        subscribeSignOutEvent();
        subscribeUserInfoEvent();
        subscribeDeleteEvent();
        subscribeRefreshEvent();
    }

    /**
     * Each subscribe method below registers one RxBus stream with addSubscription, and its
     * consumer calls view with no null check, so the view has to stay attached while the
     * subscription is alive.
     */
    private void subscribeInfoEvent() {
        // Any InfoEvent closes the view, whatever its content.
        addSubscription(RxBus.getInstance().toObservable(InfoEvent.class)
                .subscribe(new Consumer<InfoEvent>() {
                    @Override
                    public void accept(@NonNull InfoEvent info) throws Exception {
                        view.close();
                    }
                }));
    }

    private void subscribeDeleteEvent() {
        addSubscription(RxBus.getInstance().toObservable(DeleteEvent.class)
                .subscribe(new Consumer<DeleteEvent>() {
                    @Override
                    public void accept(@NonNull DeleteEvent deleteEvent) throws Exception {
                        // deleteDynamic also calls removeDynamic directly for the same id, so the
                        // view can receive the same removal twice and must tolerate an id that is
                        // already gone.
                        view.removeDynamic(deleteEvent.DynamicStateId);
                    }
                }));
    }


    private void subscribePublishEvent() {
        // A PublishEvent reloads from the first page as a refresh: loadDynamicList(1, 10, true)
        // requests page 1 with 10 items and passes true to the observer.
        addSubscription(RxBus.getInstance().toObservable(PublishEvent.class)
                .subscribe(new Consumer<PublishEvent>() {
                    @Override
                    public void accept(@NonNull PublishEvent publishEvent) throws Exception {
                        loadDynamicList(1, 10, true);
                    }
                }));
    }

    private void subscribeUserInfoEvent() {
        // A UserInfo object posted on the bus only triggers a reload of the message summary; its
        // fields are not read.
        addSubscription(RxBus.getInstance()
                .toObservable(UserInfo.class)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(@NonNull UserInfo userInfo) throws Exception {
                        loadDynamicMsg();
                    }
                }));

    }

    private void subscribeRefreshEvent() {
        // Refresh events take the same path as UserInfo posts, reloading only the message summary
        // and not the list.
        addSubscription(RxBus.getInstance()
                .toObservable(DynamicRefreshEvent.class)
                .subscribe(new Consumer<DynamicRefreshEvent>() {
                    @Override
                    public void accept(@NonNull DynamicRefreshEvent dynamicRefreshEvent) throws Exception {
                        loadDynamicMsg();
                    }
                }));


    }

    private void subscribePraiseEvent() {
        // Praise events pass through ioToMainSingleTransformer before reaching handlePraiseEvent,
        // which hands them to onPraiseEvent on the view.
        addSubscription(RxBus.getInstance()
                .toObservable(PraiseEvent.class)
                .compose(RxUtils.<PraiseEvent>ioToMainSingleTransformer())
                .subscribe(event -> {
                    handlePraiseEvent(event);

                }));
    }

    /**
     * Declared to throw Exception so the lambda in subscribePraiseEvent can call it as an RxJava
     * Consumer body.
     */
    private void handlePraiseEvent(PraiseEvent event) throws Exception {
        view.onPraiseEvent(event);
    }

    private void subscribeSignOutEvent() {
        // Sign-out events become a showError call on the view.
        addSubscription(RxBus.getInstance()
                .toObservable(SignOut.class)
                .subscribe(new Consumer<SignOut>() {
                    @Override
                    public void accept(@NonNull SignOut signOut) throws Exception {
                        view.showError("");
                    }
                }));

    }

    /***
     * 加载动态并交给发布页展示
     * @param pageIndex
     * @param pageSize
     */
    public void loadForPublish(int pageIndex, int pageSize) {
        // Same page request as loadMoreDynamic, but the result goes to view.publish.
        addSubscription(applyObservableSchedulers(helper.getDynamicPage(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.publish(dynamicList);
                    }
                }));
    }


    /***
     * 加载动态列表
     * @param pageIndex
     * @param pageSize
     * @param isRefresh
     */
    @Override
    public void loadDynamicList(int pageIndex, int pageSize, boolean isRefresh) {
        // isRefresh is forwarded to BaseObserver. The result goes to showDynamic, while
        // loadMoreDynamic uses showMoreDynamic.
        addSubscription(applyObservableSchedulers(helper.getDynamicPage(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view, isRefresh) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showDynamic(dynamicList);
                    }
                }));
    }



    /***
     * 删除指定的ID动态
     * @param dynamicStateId
     */
    public void deleteDynamic(long dynamicStateId) {
        // The request body carries only the id, and that id then goes into the DeleteEvent and to
        // removeDynamic; for example deleteDynamic(7) removes 7 both through the bus and directly.
        DeleteDynamicBody body = new DeleteDynamicBody();
        body.DynamicStateId = dynamicStateId;
        addSubscription(applyObservableSchedulers(helper.deleteDynamic(body))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onComplete() {
                        // Success is handled in onComplete because the Void delete stream carries
                        // no items.
                        super.onComplete();
                        DeleteEvent deleteEvent = new DeleteEvent();
                        deleteEvent.DynamicStateId = dynamicStateId;
                        RxBus.getInstance().post(deleteEvent);
                        view.removeDynamic(dynamicStateId);
                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }
                }));
    }



    /***
     * 加载动态消息
     */
    @Override
    public void loadDynamicMsg() {
        // Loads the message summary shown through showMessage; it is called directly and also on
        // every UserInfo and DynamicRefreshEvent posted on the bus.
        addSubscription(applyObservableSchedulers(helper.getDynamicMsg())
                .subscribeWith(new BaseObserver<DynamicMsg>(view) {
                    @Override
                    public void onNext(@NonNull DynamicMsg dynamicMsg) {
                        view.showMessage(dynamicMsg);
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete is not called here, unlike in deleteDynamic.
                        LogUtils.logDebug("onComplete");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Same handling as praiseDynamic: ApiException is shown and logged,
                        // and any other error is passed to super.onError.
                        if (throwable instanceof ApiException) {
                            ApiException apiError = (ApiException) throwable;
                            view.showErrorMsg(apiError.getCode(), apiError.message);
                            LogUtils.logError(apiError, apiError.message);
                        } else {
                            super.onError(throwable);
                        }
                    }
                }));
    }
}
