package app.presenter;

import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.body.CommentBody;

import app.base.BasePresenterImpl;
import app.contract.DynamicDetailContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of DynamicDetailAct. The screen calls loadDynamicDetail to load the dynamic,
 * loadPraises to load its praises and praiseDynamic to praise it.
 */
public class DynamicPresenter extends BasePresenterImpl<DynamicDetailContract.View2> implements DynamicDetailContract.Presenter {
    private ApiRepository helper;

    @Inject
    public DynamicPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Fetches the dynamic with its comments into showDynamicDetail.
     */
    @Override
    public void loadDynamicDetail(long id) {
        addSubscription(applyObservableSchedulers(helper.getDynamic(id))
                .subscribeWith(new BaseObserver<Dynamic>(view) {
                    @Override
                    public void onNext(Dynamic dynamic) {
                        view.showDynamicDetail(dynamic);
                    }
                }));
    }

    /**
     * Fetches who praised the dynamic into showPraise.
     */
    @Override
    public void loadPraises(long id) {
        addSubscription(applyObservableSchedulers(helper.getPraiseItems(id))
                .subscribeWith(new BaseObserver<List<PraiseItem>>(view, false) {
                    @Override
                    public void onNext(List<PraiseItem> praiseItems) {
                        view.showPraise(praiseItems);
                    }
                }));
    }

    /**
     * Praises the dynamic; only DynamicStateId is set on the body.
     */
    @Override
    public void praiseDynamic(long id) {
        CommentBody body = new CommentBody();
        body.DynamicStateId = id;
        addSubscription(applyObservableSchedulers(helper.publishMomentPraise(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.praiseSuccess();
                    }
                }));
    }

    /**
     * Publishes a comment or a reply; the screen adds it to its list on completion.
     */
    @Override
    public void sendComment(CommentBody body) {
        addSubscription(applyObservableSchedulers(helper.postComment(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.refreshComment();
                    }
                }));
    }
}
