/*
 * Drives a supply/demand detail screen over ApiRepository: loading the item, its owner's agent
 * info, its praises and its comments, and sending comments, praises, status changes and
 * collections. loadDetail fans out into three results: it shows the item, starts loadAgentInfo for
 * the item's CustomerId, then works out whether the current user owns the item. Write actions
 * report to the view once their stream completes. Comment and praise actions then reload the
 * matching list, and collecting also posts a CollectEvent on RxBus. Each request is wrapped with
 * applyObservableSchedulers, observed by a BaseObserver given the view and false, and kept with
 * addSubscription.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.CommentItem;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.body.SupplyBody;
import com.zennevan.dsgroupandroid.model.body.UpdateSupOrReqStatusBody;
import com.zennevan.dsgroupandroid.model.event.CollectEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.SupplyDemandDetail;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for one supply/demand detail screen. loadDetail must run first: it stores supplyId,
 * which loadPraises, loadComments, collectItem and praiseItem all send. Before that, they send
 * 0, the int default.
 */
public class SupplyDetailPresenter extends BasePresenterImpl<SupplyDemandDetail.View2> implements SupplyDemandDetail.Presenter {

    private ApiRepository dataHelper;
    private int supplyId;

    /**
     * Read in loadDetail to compare the logged-in user's Id with the item's owner.
     */
    private UserPrefs preferencesHelper;

    @Inject
    public SupplyDetailPresenter(ApiRepository dataHelper, UserPrefs preferencesHelper) {
        this.dataHelper = dataHelper;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void loadDetail(final int id) {
        this.supplyId = id;
        addSubscription(applyObservableSchedulers(dataHelper.getSupplyAndDemand(id)) // 根据你的id, 获取你想要得的供求
                        .doOnNext(new Consumer<SupplyAndDemand>() {
                            @Override
                            public void accept(SupplyAndDemand supplyAndDemand) throws Exception {
                                view.showDetail(supplyAndDemand); // 根据得到的供求进行显示详情
                                // This runs inside doOnNext, so the agent request starts as a
                                // separate request before ownership is mapped. Its result arrives
                                // on its own through showAgentInfo.
                                loadAgentInfo(supplyAndDemand.CustomerId);
                            }
                        })
                        .map(new Function<SupplyAndDemand, Boolean>() {
                            // If no user is stored, the result is false. For example, a stored Id
                            // of 12 against a CustomerId of 12 gives true, and against 15 gives
                            // false. getUserInfo is called twice: once for the null check and once
                            // for the Id.
                            @Override
                            public Boolean apply(SupplyAndDemand supplyAndDemand) throws Exception {
                                // 供求的用户id和当前客户id相同的话, 就是返回true
                                return preferencesHelper.getUserInfo() != null &&
                                        preferencesHelper.getUserInfo().Id == supplyAndDemand.CustomerId ? true : false;
                            }
                        })
                        .subscribeWith(new BaseObserver<Boolean>(view, false) {
                            @Override
                            public void onNext(Boolean isOwn) {
                                view.showBottomView(isOwn);
                            }

                        })

        );
    }

    @Override
    public void loadAgentInfo(int id) {
        // Called from loadDetail with the item's CustomerId. As a contract method, it also accepts
        // any other id.
        addSubscription(applyObservableSchedulers(dataHelper.getAgentMyInfo(id))
                .subscribeWith(new BaseObserver<AgentMyInfo>(view, false) {
                    @Override
                    public void onNext(AgentMyInfo agentMyInfo) {
                        view.showAgentInfo(agentMyInfo);
                    }
                }));
    }

    @Override
    public void loadPraises() {
        addSubscription(applyObservableSchedulers(dataHelper.getSupplyDemandPraises(supplyId))
                        .subscribeWith(new BaseObserver<List<PraiseItem>>(view, false) {
                            @Override
                            public void onNext(List<PraiseItem> praiseItems) {
                                view.showPraiseList(praiseItems);
                            }
                        })
        );
    }

    @Override
    public void submitComment(CommentBody commentBody) {
        addSubscription(applyObservableSchedulers(dataHelper.publishAgentComment(commentBody))
                        .subscribeWith(new BaseObserver<Void>(view, false) {
                            // Void streams never emit an item in RxJava 2, so the work for this
                            // request is done in onComplete.
                            @Override
                            public void onNext(Void aVoid) {

                            }

                            // A successful reply refreshes the whole comment list through
                            // loadComments, so no comment is added locally.
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                view.commentSuccess();
                                loadComments();
                            }

                        })
        );
    }


    @Override
    public void loadComments() {
        addSubscription(applyObservableSchedulers(dataHelper.getSupplyDemandComments(supplyId)) //根据  问题id, 获取这个问题的所有评论
                .subscribeWith(new BaseObserver<List<CommentItem>>(view, false) {
                    @Override
                    public void onNext(List<CommentItem> commentItems) {
                        view.showCommentList(commentItems); // 展示所有的评论
                    }
                }));
    }

    @Override
    public void updateStatus(final UpdateSupOrReqStatusBody body) {
        // body is final so that onComplete can pass body.Status back to the view once the server
        // stream completes.
        addSubscription(applyObservableSchedulers(dataHelper.updateSupplyStatus(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.updateStatus(body.Status);
                    }


                })
        );
    }


    @Override
    public void collectItem() {
        SupplyBody supplyBody = new SupplyBody();
        // The body carries only supplyId, with no other field set.
        supplyBody.Id = supplyId;
        addSubscription(applyObservableSchedulers(dataHelper.storeUpSupplyDemand(supplyBody))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.collectResult();
                        // Posted after collectResult so that other RxBus listeners for
                        // CollectEvent are told about the new collection. No fields are set on the
                        // event.
                        RxBus.getInstance().post(new CollectEvent());
                    }

                })
        );

    }

    /**
     * Sends a SupplyBody with only supplyId. On completion it reports praiseSuccess and reloads
     * the praiser list through loadPraises.
     */
    @Override
    public void praiseItem() {
        SupplyBody supplyBody = new SupplyBody();
        supplyBody.Id = supplyId;
        addSubscription(applyObservableSchedulers(dataHelper.publishAgentPraise(supplyBody))
                        .subscribeWith(new BaseObserver<Void>(view, false) {
                            @Override
                            public void onNext(Void aVoid) {

                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                view.praiseSuccess();
                                loadPraises();
                            }

                        })
        );
    }
}
