/*
 * Loads pages of circles from ApiRepository into a CircleList2.View2 and joins a circle on
 * request. loadCirclePage and loadCircles send the same getCircleList request. One feeds
 * showCircleList with the caller's refresh flag, and the other feeds showMoreCircle with no flag.
 * Once attached, the presenter also reacts to the JoinEvent that MomentPresenter.joinCircle posts
 * by passing the joined id to the view.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.CircleList;
import com.zennevan.dsgroupandroid.model.body.JoinBody;
import com.zennevan.dsgroupandroid.model.event.JoinEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.CircleList2;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CirclePresenter2 extends BasePresenterImpl<CircleList2.View2> implements CircleList2.Presenter {
    private ApiRepository helper;

    @Inject
    public CirclePresenter2(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * The event carries the momentId that MomentPresenter.joinCircle sent, and it is passed
     * straight to view.joinSuccess.
     */
    private void subscribeJoinEvent() {
        addSubscription(RxBus.getInstance().toObservable(JoinEvent.class).subscribe(new Consumer<JoinEvent>() {
            @Override
            public void accept(@NonNull JoinEvent joinEvent) throws Exception {
                view.joinSuccess(joinEvent.circleId);
            }
        }));
    }

    @Override
    public void loadCirclePage(int pageIndex, int pageSize, boolean isRefresh) {
        addSubscription(applyObservableSchedulers(helper.getCircleList(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CircleList>(view, isRefresh) {

                    @Override
                    public void onNext(@NonNull CircleList list) {
                        view.showCircleList(list);
                    }
                }));
    }

    @Override
    public void loadCircles(int pageIndex, int pageSize) {
        // Uses the one-argument BaseObserver, so no refresh flag is passed for this request.
        addSubscription(applyObservableSchedulers(helper.getCircleList(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<CircleList>(view) {

                    @Override
                    public void onNext(@NonNull CircleList list) {
                        view.showMoreCircle(list);
                    }
                }));
    }

    @Override
    public void attachView(CircleList2.View2 mvpView) {
        super.attachView(mvpView);
        subscribeJoinEvent();
    }

    @Override
    public void joinCircle(long circleId) {
        JoinBody body = new JoinBody();
        // circleId goes into JoinBody.MomentId, the same body and request as
        // MomentPresenter.joinCircle: the list's button joins. No JoinEvent is posted here.
        body.MomentId = circleId;
        addSubscription(applyObservableSchedulers(helper.joinActivity(body)).subscribeWith(new BaseObserver<Void>(view) {

            @Override
            public void onNext(@NonNull Void aVoid) {
            }

            // view.joinCircle runs before super.onComplete, which is the reverse of the order used
            // in the other completion handlers in these presenters.
            @Override
            public void onComplete() {
                view.joinCircle();
                super.onComplete();
            }
        }));
    }
}
