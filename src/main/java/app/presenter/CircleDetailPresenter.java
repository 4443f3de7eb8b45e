/*
 * Backs a circle detail screen. loadCircleDetail fetches a Moment by id and stores that id, and
 * loadJoinPeople and joinCircle reuse it for the participant list and the join request. When a
 * join completes, a JoinEvent carrying the circle id is posted on RxBus before the view's
 * joinSuccess is called. Each request is kept through addSubscription and uses a BaseObserver
 * built with the view alone.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Participants;
import com.zennevan.dsgroupandroid.model.body.JoinBody;
import com.zennevan.dsgroupandroid.model.event.JoinEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.CircleJoin;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class CircleDetailPresenter extends BasePresenterImpl<CircleJoin.View2> implements CircleJoin.Presenter {
    /**
     * Repository for the moment, participant and join calls.
     */
    private ApiRepository helper;
    /**
     * Only loadCircleDetail sets circleId. loadJoinPeople and joinCircle read it, so unless
     * loadCircleDetail ran first they use 0.
     */
    private long circleId;

    @Inject
    public CircleDetailPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadCircleDetail(long id) {
        // The id is stored before the request starts, so it stays set even if the fetch fails.
        this.circleId = id;
        addSubscription(applyObservableSchedulers(helper.getMomentById(id))
                .subscribeWith(new BaseObserver<Moment>(view) {
                    @Override
                    public void onNext(@NonNull Moment moment) {
                        CircleDetailPresenter.this.view.showCircleDetail(moment);
                    }
                }));
    }

    @Override
    public void loadJoinPeople() {
        // Fetches participants for the stored circleId and shows them through showJoinPeople.
        addSubscription(applyObservableSchedulers(helper.getParticipantsForId(circleId))
                .subscribeWith(new BaseObserver<List<Participants>>(view) {
                    @Override
                    public void onNext(@NonNull List<Participants> participants) {
                        CircleDetailPresenter.this.view.showJoinPeople(participants);
                    }
                }));
    }


    @Override
    public void joinCircle() {
        JoinBody  joinBody = new JoinBody();
        joinBody.MomentId = circleId;
        // The join call emits Void, so success is taken from onComplete, and onNext does nothing.
        addSubscription(applyObservableSchedulers(helper.joinActivity(joinBody))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onComplete() {
                        // super.onComplete runs before the event and the view call, so
                        // BaseObserver's own completion handling still happens.
                        super.onComplete();
                        // The event is posted before joinSuccess, so RxBus subscribers hear of the
                        // join first. It reads circleId when the request completes, so a
                        // loadCircleDetail call made in the meantime would change the id it
                        // carries.
                        JoinEvent joinEvent = new JoinEvent();
                        joinEvent.circleId = circleId;
                        RxBus.getInstance().post(joinEvent);
                        CircleDetailPresenter.this.view.joinSuccess();
                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }
                }));
    }
}
