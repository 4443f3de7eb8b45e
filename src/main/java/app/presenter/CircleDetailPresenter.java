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
    private ApiRepository helper;
    /**
     * Only loadJoinPeople sets cId. loadCircleDetail and joinCircle read it, so unless
     * loadJoinPeople ran first they use 0.
     */
    private long cId;

    @Inject
    public CircleDetailPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadJoinPeople(long id) {
        this.cId = id;
        // Stores the id, then fetches the Moment with that id and shows it through
        // showCircleDetail.
        addSubscription(applyObservableSchedulers(helper.getMomentById(id))
                .subscribeWith(new BaseObserver<Moment>(view) {
                    @Override
                    public void onNext(@NonNull Moment moments) {
                        CircleDetailPresenter.this.view.showCircleDetail(moments);
                    }
                }));
    }

    @Override
    public void loadCircleDetail() {
        // Fetches participants for the stored cId and shows them through showJoinPeople.
        addSubscription(applyObservableSchedulers(helper.getParticipantsForId(cId))
                .subscribeWith(new BaseObserver<List<Participants>>(view) {
                    @Override
                    public void onNext(@NonNull List<Participants> participantses) {
                        CircleDetailPresenter.this.view.showJoinPeople(participantses);
                    }
                }));
    }


    @Override
    public void joinCircle() {
        JoinBody  joinBody = new JoinBody();
        joinBody.MomentId = cId;
        addSubscription(applyObservableSchedulers(helper.joinActivity(joinBody))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        JoinEvent joinEvent = new JoinEvent();
                        // circleId tells bus subscribers which circle was joined.
                        joinEvent.circleId = cId;
                        RxBus.getInstance().post(joinEvent);
                        CircleDetailPresenter.this.view.joinSuccess();
                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }
                }));
    }
}
