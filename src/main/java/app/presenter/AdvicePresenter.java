/*
 * Loads advice tags and submits an advice entry through ApiRepository, handing results to the
 * attached Advice.View2. Each request runs through applyObservableSchedulers and is registered
 * with addSubscription. The view must be attached before either call, because the observers read
 * the view field.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.AdviceTag;
import com.zennevan.dsgroupandroid.model.body.AdviceBody;

import app.base.BasePresenterImpl;
import app.contract.Advice;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class AdvicePresenter extends BasePresenterImpl<Advice.View2> implements Advice.Presenter {

    private ApiRepository helper;

    @Inject
    public AdvicePresenter(ApiRepository retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void loadTags() {
        addSubscription(applyObservableSchedulers(helper.getAdviceTags())
                .subscribeWith(new BaseObserver<List<AdviceTag>>(view, false) {
                    @Override
                    public void onNext(@NonNull List<AdviceTag> adviceTags) {
                        view.showTag(adviceTags);
                    }
                }));
    }

    @Override
    public void submitAdvice(String name, String phone, String message, int suggestionType) {
        // The four arguments are copied straight into the body's public fields without checks, so
        // null or empty values are sent exactly as given.
        AdviceBody body = new AdviceBody();
        body.Name = name;
        body.Phone = phone;
        body.Message = message;
        body.SuggestionType = suggestionType;

        addSubscription(applyObservableSchedulers(helper.submitAdvice(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    // Success is signalled by completion rather than by a value, so view.advice
                    // runs in onComplete, after the base onComplete handling.
                    @Override
                    public void onNext(@NonNull Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.advice();
                    }
                }));
    }

}
