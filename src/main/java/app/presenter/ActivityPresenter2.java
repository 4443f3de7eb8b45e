/*
 * Presenter for one circle activity's detail screen. It loads the activity, its dynamics,
 * participants, photo and video sidelights and comments, and it sends apply, sign-in, join, cancel
 * and praise requests. loadActivity stores activityId, and every request except praise reads it,
 * so loadActivity has to run first or they target id 0. Each request goes through
 * applyObservableSchedulers, is kept with addSubscription, and reaches the view only from
 * BaseObserver callbacks. Completed writes trigger reloads, and attachView also subscribes to
 * RxBus publish and payment events that start reloads.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.ActivityCommentList;
import com.zennevan.dsgroupandroid.model.ActivitySidelightsList;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Participants;
import com.zennevan.dsgroupandroid.model.body.ApplyBody;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.event.PaySuccessEvent;
import com.zennevan.dsgroupandroid.model.event.PublishEvent;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;

import app.contract.CircleActivityDetail;
import app.data.remote.ApiRepository;
import app.core.sdk.util.AppUtils;
import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.LogUtils;
import app.image.RxUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ActivityPresenter2 extends BasePresenterImpl<CircleActivityDetail.View2> implements CircleActivityDetail.Presenter {
    /**
     * Injected repository; every network request in this presenter is made through it.
     */
    private ApiRepository helper;

    /**
     * Written only by loadActivity and read by later requests; it stays at the long default 0
     * until the first load.
     */
    private long activityId;

    @Inject
    public ActivityPresenter2(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadActivity(long id) {
        // The id is stored before the request is made, so later calls and reloads target this
        // activity even if this load fails.
        activityId = id;
        addSubscription(applyObservableSchedulers(helper.getCircleActivity(id))
          .subscribeWith(new BaseObserver<CircleActivity>(view) {
              @Override
              public void onNext(@NonNull CircleActivity circleActivity) {
                  view.showActivity(circleActivity);
              }
          }));
    }

    @Override
    public void applyActivity() {
        // Submits an application (ApplyBody) for the current activity and calls applySuccess on
        // completion. No list is loaded.
        ApplyBody body = new ApplyBody();
        // Only ActivityId is set on the body; its other fields keep their default values.
        body.ActivityId = activityId;
        addSubscription(applyObservableSchedulers(helper.applyForm(body))
          .subscribeWith(new BaseObserver<Void>(view) {
              @Override
              public void onComplete() {
                  // The base observer's completion handling runs before the view is notified.
                  super.onComplete();
                  view.applySuccess();
              }

              @Override
              public void onNext(@NonNull Void aVoid) {

              }
          }));
    }

    @Override
    public void loadDynamic(int pageIndex, int pageSize) {
        // loadMoreDynamic and loadForPublish make this same request. The three differ only
        // in which view method receives the list.
        addSubscription(applyObservableSchedulers(helper.getDynamicList(PublishDynamicAct.PublishType.activity.toString(), activityId, pageIndex, pageSize))
          .subscribeWith(new BaseObserver<DynamicList>(view) {
              @Override
              public void onNext(@NonNull DynamicList dynamicList) {
                  view.showDynamic(dynamicList);
              }
          }));
    }

    @Override
    public void loadMoreDynamic(int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getDynamicList(PublishDynamicAct.PublishType.activity.toString(), activityId, pageIndex, pageSize))
          .subscribeWith(new BaseObserver<DynamicList>(view) {
              @Override
              public void onNext(@NonNull DynamicList dynamicList) {
                  view.showMoreDynamic(dynamicList);
              }
          }));
    }

    @Override
    public void praise(long dynamicId) {
        CommentBody body = new CommentBody();
        body.DynamicStateId = dynamicId;
        // Praise reuses CommentBody with only DynamicStateId set; activityId is not sent.
        addSubscription(applyObservableSchedulers(helper.publishMomentPraise(body))
          .subscribeWith(new BaseObserver<Void>(view) {
              @Override
              public void onComplete() {
                 // super.onComplete() is not called here, so the base observer's own completion
                 // handling is skipped for praise.
                 view.praiseSuccess();
                 // Reloads the dynamics with pageIndex 1 and pageSize 1, so showDynamic receives a
                 // first page holding at most one item.
                 loadDynamic(1,1);
              }

              // The empty override replaces the base observer's showLoading, so praising shows no
              // loading state.
              @Override
              public void showLoading() {
              }

              @Override
              public void onNext(@NonNull Void aVoid) {

              }

              // An ApiException is shown and logged here; any other error goes to the inherited
              // handling.
              @Override
              public void onError(Throwable e) {
                  if (e instanceof ApiException) {
                      ApiException apiException = (ApiException) e;
                      view.showErrorMsg(apiException.getCode(),apiException.message);
                      LogUtils.logError(apiException,apiException.message);
                  } else {
                      super.onError(e);
                  }
              }
          }));
    }

    @Override
    public void signIn() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Sign-in sends the activity under the key "id", while joinActivity uses "activityId".
        map.put("id",activityId);
        addSubscription(applyObservableSchedulers(helper.signActivity(map))
          .subscribeWith(new BaseObserver<Void>(view,false) {

              @Override
              public void onComplete() {
                  super.onComplete();
                  view.signSuccess();
                  // The activity is reloaded so the view gets fresh data after signing in.
                  loadActivity(activityId);
              }

              @Override
              public void onNext(Void aVoid) {

              }
          }));
    }

    @Override
    public void loadParticipants() {
        addSubscription(applyObservableSchedulers(helper.getParticipants(activityId))
          .subscribeWith(new BaseObserver<List<Participants>>(view) {
              @Override
              public void onNext(@NonNull List<Participants> participants) {
                  view.showParticipants(participants);
              }
          }));
    }

    public void joinActivity() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The join check sends the current activityId with UserCount fixed at 1.
        map.put("activityId",activityId);
        map.put("UserCount",1);
        addSubscription(applyObservableSchedulers(helper.verifyByMap(map))
          .subscribeWith(new BaseObserver<Boolean>(view,false) {
              // The Boolean result is ignored. Completion alone triggers applySuccess and the two
              // reloads.
              @Override
              public void onNext(Boolean success) {
              }

              @Override
              public void onComplete() {
                  super.onComplete();
                  view.applySuccess();
                  loadActivity(activityId);
                  // Both the activity and its participant list are reloaded after joining.
                  loadParticipants();
              }
          }));
    }

    @Override
    public void attachView(CircleActivityDetail.View2 view) {
        super.attachView(view);
        // This runs after super.attachView, so the view is set before any bus event can reach it.
        // Each attachView call creates a new pair of bus subscriptions.
        subscribePaySuccess();
        addSubscription(RxBus.getInstance()
          .toObservable(PublishEvent.class)
          .compose(RxUtils.ioToMainSingleTransformer())
          .subscribe(new Consumer<PublishEvent>() {
              @Override
              public void accept(PublishEvent publishEvent) throws Exception {
                  // Any published dynamic reloads page 1 with pageSize 1.
                  loadDynamic(1,1);
              }
          }));
    }

    private void subscribePaySuccess() {
        addSubscription(RxBus.getInstance()
          .toObservable(PaySuccessEvent.class)
          .subscribe(new Consumer<PaySuccessEvent>() {
              @Override
              public void accept(@NonNull PaySuccessEvent paySuccessEvent) throws Exception {
                  // Both reloads use the stored activityId, so a payment event that arrives before
                  // loadActivity requests id 0.
                  loadActivity(activityId);
                  loadParticipants();
              }
          }));
    }

    public void cancelApply() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id",activityId);
        // Cancelling sends the activity under "id", the same key that signIn uses.
        addSubscription(applyObservableSchedulers(helper.cancelActivity(map))
          .subscribeWith(new BaseObserver<Void>(view,false) {
              @Override
              public void onNext(Void aVoid) {

              }

              @Override
              public void onComplete() {
                  super.onComplete();
                  view.cancelSuccess();
                  loadActivity(activityId);
                  // The activity and participant list are reloaded so the view reflects the
                  // cancellation.
                  loadParticipants();
              }
          }));
    }

    public void loadWonderfulMoments() {
        // type 2 loads the videos, type 1 the photos
        addSubscription(
          Observable.zip(applyObservableSchedulers(helper.getActivitySidelights(activityId, 2))
            , applyObservableSchedulers(helper.getActivitySidelights(activityId, 1))
            , new BiFunction<ActivitySidelightsList, ActivitySidelightsList, Boolean>() {
              @Override
              public Boolean apply(@NonNull ActivitySidelightsList videoList, @NonNull ActivitySidelightsList photoList) throws Exception {
                  // Both lists are passed to the view inside the zip function, before the observer
                  // receives the empty flag.
                  view.showVideoSidelights(videoList.WonderfulMomentList);
                  view.showPhotoSidelights(photoList.WonderfulMomentList);
                  // The result is true only when both lists are empty. For example, no videos and
                  // 3 photos gives false.
                  if (AppUtils.isNotEmpty(videoList.WonderfulMomentList) || AppUtils.isNotEmpty(photoList.WonderfulMomentList)) {
                      return false;
                  }
                  return true;
              }
          }).subscribeWith(new BaseObserver<Boolean>(view, false) {
              @Override
              public void onNext(@NonNull Boolean isEmpty) {
                  view.showSidelightsEmpty(isEmpty);
              }
          }));
    }

    public void loadComments() {
        // Requests page 1 with pageSize 1, so showComments gets at most the first comment.
        addSubscription(applyObservableSchedulers(helper.getActivityComments(activityId, 1, 1))
          .subscribeWith(new BaseObserver<ActivityCommentList>(view,false) {
              @Override
              public void onNext(ActivityCommentList commentList) {
                  view.showComments(commentList);
              }
          }));
    }

    /**
     * This is the same request as loadDynamic, but the list goes to view.publish.
     */
    public void loadForPublish(int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getDynamicList(PublishDynamicAct.PublishType.activity.toString(), activityId, pageIndex, pageSize))
          .subscribeWith(new BaseObserver<DynamicList>(view) {
              @Override
              public void onNext(@NonNull DynamicList dynamicList) {
                  view.publish(dynamicList);
              }
          }));
    }
}
