/*
 * Handles interest tags: loadTags fetches every tag for the view, and changeTags saves the chosen
 * ids through the personal-data update endpoint, telling the view once that request completes.
 * Both send their requests through applyObservableSchedulers and hand the subscriptions to
 * addSubscription.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Interest;
import com.zennevan.dsgroupandroid.model.body.InformationBody;

import app.base.BasePresenterImpl;
import app.contract.InterestTags;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of ChangeTagAct: all interest tags, and saving the user's choice.
 */
public class InterestPresenter extends BasePresenterImpl<InterestTags.View2> implements InterestTags.Presenter {
    private ApiRepository helper;

    @Inject
    public InterestPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Saves the chosen tags with the personal data; only InterestList is set.
     */
    @Override
    public void changeTags(List<Integer> ids) {
        InformationBody body = new InformationBody();
        // The id list is sent as given, with no copy, sorting or removal of duplicates.
        body.InterestList = ids;
        addSubscription(applyObservableSchedulers(helper.updateInformation(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs the base completion step before changeSuccess, so BaseObserver's
                        // own completion handling is kept.
                        super.onComplete();
                        view.changeSuccess();
                    }
                }));
    }

    @Override
    public void loadTags() {
        // Uses the one-argument BaseObserver constructor, whereas changeTags passes false as a
        // second argument.
        addSubscription(applyObservableSchedulers(helper.getInterests())
                .subscribeWith(new BaseObserver<List<Interest>>(view) {
                    @Override
                    public void onNext(List<Interest> tags) {
                        view.showTags(tags);
                    }
                }));
    }
}
