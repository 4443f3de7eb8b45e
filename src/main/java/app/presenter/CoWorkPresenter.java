package app.presenter;

import com.zennevan.dsgroupandroid.model.CoWorkPic;
import com.zennevan.dsgroupandroid.model.CoWorking;

import app.base.BasePresenterImpl;
import app.contract.CoWorkDetail;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import javax.inject.Inject;

/**
 * Presenter for the co-working detail screen. It keeps the meeting id from the last loadBanner
 * call.
 */
public class CoWorkPresenter extends BasePresenterImpl<CoWorkDetail.View2> implements CoWorkDetail.Presenter {

    private ApiRepository helper;
    /**
     * This is 0 until loadBanner runs, so loadDetail depends on loadBanner having been called
     * first.
     */
    private int meetingId;

    @Inject
    public CoWorkPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadDetail() {
        // The request uses the stored meetingId rather than a parameter, and the result goes to
        // showCoWorkDetail.
        addSubscription(applyObservableSchedulers(helper.getCoWorkDetail(meetingId))
                .subscribeWith(new BaseObserver<CoWorking.CoWorkDetail>(view) {
                    @Override
                    public void onNext(CoWorking.CoWorkDetail coWorkDetail) {
                        view.showCoWorkDetail(coWorkDetail);
                    }
                }));
    }

    @Override
    public void loadBanner(int meetingId) {
        // The id is stored before the request so that a later loadDetail call uses the same
        // meeting.
        this.meetingId = meetingId;
        addSubscription(applyObservableSchedulers(helper.getCoWorkPic(meetingId))
                .subscribeWith(new BaseObserver<CoWorkPic>(view) {
                    @Override
                    public void onNext(CoWorkPic coWorkPic) {
                        view.showBanner(coWorkPic);
                    }
                }));
    }
}
