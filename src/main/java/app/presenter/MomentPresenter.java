/*
 * Backs a moment detail screen. loadMomentDetail fetches one moment and records its id, and the
 * list loads, the join request and the publish reload all reuse that stored momentId. Until
 * loadMomentDetail has run, momentId holds the long default 0, so it must be called first.
 * Praising and loading detail handle ApiException themselves and leave other errors to
 * BaseObserver. A successful join is broadcast as a JoinEvent that CirclePresenter2 consumes.
 */
package app.presenter;

import android.text.TextUtils;

import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.body.JoinBody;
import com.zennevan.dsgroupandroid.model.event.JoinEvent;
import com.zennevan.dsgroupandroid.model.event.PublishEvent;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.MomentDetail;
import app.data.remote.ApiRepository;
import app.image.LogUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MomentPresenter extends BasePresenterImpl<MomentDetail.View2> implements MomentDetail.Presenter {
    private long momentId;
    private ApiRepository retrofitHelper;

    @Inject
    public MomentPresenter(ApiRepository retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    private void subscribePublishEvent() {
        addSubscription(RxBus.getInstance().toObservable(PublishEvent.class).subscribe(new Consumer<PublishEvent>() {
            @Override
            public void accept(@NonNull PublishEvent publishEvent) throws Exception {
                // TextUtils.equals returns false when type is null, so events without a type are
                // ignored. Only a moment publish triggers a reload of page 1 with page size 1 into
                // view.publish.
                if (TextUtils.equals(publishEvent.type, PublishDynamicAct.PublishType.moment.toString())) {
                    loadForPublish(1, 1);
                }
            }
        }));
    }

    @Override
    public void praiseMoment(long id) {
        CommentBody body = new CommentBody();
        body.DynamicStateId = id;
        addSubscription(applyObservableSchedulers(retrofitHelper.publishMomentPraise(body)).subscribeWith(new BaseObserver<Void>(view) {

            @Override
            public void onNext(@NonNull Void aVoid) {

            }

            // With an empty onFinish and an onComplete that skips super, completion does nothing
            // except call view.praiseSuccess.
            @Override
            public void onFinish() {

            }

            @Override
            public void onComplete() {
                view.praiseSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // ApiException reaches the view and the log here. Other errors go to the base
                // observer.
                if (e instanceof ApiException) {
                    view.showErrorMsg(((ApiException) e).getCode(), ((ApiException) e).msg);
                    LogUtils.logError((ApiException) e, ((ApiException) e).msg);
                } else {
                    super.onError(e);
                }
            }
        }));
    }

    @Override
    public void loadMoreMoments(int pageIndex, int pageSize) {
        // Sends the same getDynamicList request as loadMomentList and loadForPublish. Only the
        // view callback differs, and no refresh flag is passed here.
        addSubscription(applyObservableSchedulers(retrofitHelper.getDynamicList(PublishDynamicAct.PublishType.moment.toString(), momentId, pageIndex, pageSize)).subscribeWith(new BaseObserver<DynamicList>(view) {
            @Override
            public void onNext(@NonNull DynamicList list) {
                view.showMore(list);
            }

        }));
    }

    @Override
    public void attachView(MomentDetail.View2 mvpView) {
        super.attachView(mvpView);
        subscribePublishEvent();
    }

    public void loadForPublish(int pageIndex, final int pageSize) {
        addSubscription(applyObservableSchedulers(retrofitHelper.getDynamicList(PublishDynamicAct.PublishType.moment.toString(), momentId, pageIndex, pageSize)).subscribeWith(new BaseObserver<DynamicList>(view) {
            @Override
            public void onNext(@NonNull DynamicList list) {
                view.publish(list);
            }
        }));
    }

    @Override
    public void joinCircle() {
        JoinBody body = new JoinBody();
        body.MomentId = momentId;
        addSubscription(applyObservableSchedulers(retrofitHelper.joinActivity(body)).subscribeWith(new BaseObserver<Void>(view, false) {

            @Override
            public void onNext(@NonNull Void aVoid) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // super.onComplete runs first. The event then carries momentId as circleId so that
                // CirclePresenter2 can report the join, and this view is told last.
                JoinEvent joinEvent = new JoinEvent();
                joinEvent.circleId = momentId;
                RxBus.getInstance().post(joinEvent);
                view.joinSuccess();
            }
        }));
    }

    @Override
    public void loadMomentList(int pageIndex, int pageSize, boolean pullToRefresh) {
        // pullToRefresh goes to BaseObserver, and this is the only list load in the class that
        // passes one. Results go to showDynamic.
        addSubscription(applyObservableSchedulers(retrofitHelper.getDynamicList(PublishDynamicAct.PublishType.moment.toString(), momentId, pageIndex, pageSize)).subscribeWith(new BaseObserver<DynamicList>(view, pullToRefresh) {

            @Override
            public void onNext(@NonNull DynamicList list) {
                view.showDynamic(list);
            }
        }));
    }

    @Override
    public void loadMomentDetail(long id) {
        // The id is stored before the request, so the other calls keep it even if this fetch
        // fails.
        momentId = id;
        addSubscription(applyObservableSchedulers(retrofitHelper.getMomentById(id)).subscribeWith(new BaseObserver<Moment>(view) {

            // As in praiseMoment, onFinish is left empty, so the base observer's finish step is
            // skipped here while onComplete still defers to it.
            @Override
            public void onFinish() {

            }

            @Override
            public void onNext(@NonNull Moment moment) {
                view.showMoment(moment);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    view.showErrorMsg(((ApiException) e).getCode(), ((ApiException) e).msg);
                    LogUtils.logError((ApiException) e, ((ApiException) e).msg);
                } else {
                    super.onError(e);
                }
            }
        }));
    }
}
