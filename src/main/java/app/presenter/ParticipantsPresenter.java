/*
 * Loads a participant list, for either an activity or a circle, and hands it to the view's
 * showPeople. Both methods pass the refresh flag to BaseObserver and keep the request through
 * addSubscription. They differ only in the repository call they use, and the presenter holds no
 * state besides the injected repository.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Participants;

import app.base.BasePresenterImpl;
import app.contract.ParticipantList;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class ParticipantsPresenter extends BasePresenterImpl<ParticipantList.View2> implements ParticipantList.Presenter {
    private ApiRepository helper;

    @Inject
    public ParticipantsPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * 加载参与人员
     * @param activityId
     * @param refresh
     */
    @Override
    public void loadActivityPeople(long activityId, final boolean refresh) {
        // The activity id goes to getParticipants unchanged. The whole list is shown at once; no
        // paging is involved.
        addSubscription(applyObservableSchedulers(helper.getParticipants(activityId))
                .subscribeWith(new BaseObserver<List<Participants>>(view, refresh) {
                    @Override
                    public void onNext(@NonNull List<Participants> participants) {
                        ParticipantsPresenter.this.view.showPeople(participants);
                    }
                }));
    }

    /**
     * 加载参与人员
     * @param circleId
     * @param refresh
     */
    @Override
    public void loadJoinPeople(long circleId, final boolean refresh) {
        // Unlike loadActivityPeople, this loads through getParticipantsForId. The result still goes
        // to showPeople with the same refresh handling.
        addSubscription(applyObservableSchedulers(helper.getParticipantsForId(circleId))
                .subscribeWith(new BaseObserver<List<Participants>>(view, refresh) {
                    @Override
                    public void onNext(@NonNull List<Participants> participants) {
                        ParticipantsPresenter.this.view.showPeople(participants);
                    }
                }));
    }

}
