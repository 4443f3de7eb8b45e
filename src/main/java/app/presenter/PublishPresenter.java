/*
 * Presenter for publishing a dynamic post: it sends the DynamicBody through ApiRepository and,
 * once the request completes, posts a PublishEvent carrying the body's Type on RxBus and then
 * tells the view it succeeded.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.body.DynamicBody;
import com.zennevan.dsgroupandroid.model.event.PublishEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.DynamicPublishContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class PublishPresenter extends BasePresenterImpl<DynamicPublishContract.View2> implements DynamicPublishContract.Presenter {

    private ApiRepository apiHelper;
    private List<ImageInfo> imageList;

    @Inject
    public PublishPresenter(ApiRepository helper) {
        this.apiHelper = helper;
    }

    @Override
    public void publishDynamic(final DynamicBody body) {
        addSubscription(applyObservableSchedulers(apiHelper.publishDynamic(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(@NonNull Void aVoid) {
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs only when the request completes without error; the body's Type is
                        // copied so subscribers can tell which kind was published.
                        PublishEvent event=new PublishEvent();
                        event.type = body.Type;
                        RxBus.getInstance().post(event);
                        view.publishSuccess();
                    }
                }));
    }
}
