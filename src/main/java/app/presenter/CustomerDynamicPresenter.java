/*
 * Loads dynamics, either a given user's through getUserDynamics or the current user's through
 * getMyDynamics, likes and deletes them, and reports results to DynamicManage.View2. Likes and
 * deletions post a PraiseEvent or DeleteEvent on RxBus after the server call completes, then
 * notify this view. All requests are registered with addSubscription. The view must be attached
 * before any method is called, since the observers use it.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.DynamicManage;
import app.data.remote.ApiRepository;

import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.body.DeleteDynamicBody;
import com.zennevan.dsgroupandroid.model.event.DeleteEvent;
import com.zennevan.dsgroupandroid.model.event.PraiseEvent;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/***
 * 朋友动态Presenter,负责处理回调与触发回调
 */

public class CustomerDynamicPresenter extends BasePresenterImpl<DynamicManage.View2> implements DynamicManage.Presenter {
    /**
     * Injected repository used by every request in this class.
     */
    private ApiRepository helper;

    @Inject
    public CustomerDynamicPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * 加载朋友动态
     *
     * @param pageIndex 获取哪一页
     * @param pageSize  每页数量
     */
    public void getDynamic(String id, int pageIndex, int pageSize) {
        // Passes false explicitly and shows the result through showDynamic.
        // getMoreDynamic uses the default observer and showMoreDynamic.
        addSubscription(applyObservableSchedulers(helper.getUserDynamics(id, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view, false) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showDynamic(dynamicList);
                    }
                }));
    }

    /**
     * 点赞动态，成功后通过 RxBus 发送 PraiseEvent
     *
     * @param dynamicStateId
     */
    @Override
    public void praiseDynamic(long dynamicStateId) {
        // The like request body carries only the dynamic id; for example praiseDynamic(42) sends
        // DynamicStateId 42, and the same 42 is placed in the posted PraiseEvent.
        CommentBody body = new CommentBody();
        body.DynamicStateId = dynamicStateId;
        addSubscription(applyObservableSchedulers(helper.publishMomentPraise(body))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                    // Success is handled in onComplete because the Void stream delivers no items;
                    // super.onComplete runs first, then the event is posted, then praiseSuccess is
                    // called on the view.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        PraiseEvent praiseEvent = new PraiseEvent();
                        praiseEvent.dynamicId = dynamicStateId;
                        RxBus.getInstance().post(praiseEvent);
                        view.praiseSuccess();
                    }
                }));
    }

    /**
     * MyDynamicFrag's name for praiseDynamic.
     */
    public void praise(long dynamicStateId) {
        praiseDynamic(dynamicStateId);
    }

    /**
     * 加载指定的动态页
     *
     * @param pageIndex
     */
    @Override
    public void loadMoreDynamic(int pageIndex, int pageSize) {
        // Uses getMyDynamics with no user id, unlike the two customer loaders that call
        // getUserDynamics.
        addSubscription(applyObservableSchedulers(helper.getMyDynamics(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showMoreDynamic(dynamicList);
                    }
                }));
    }

    /**
     * The id is passed straight to getUserDynamics, and pageIndex and pageSize are not checked
     * here.
     */
    public void getMoreDynamic(String id, int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getUserDynamics(id, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showMoreDynamic(dynamicList);
                    }
                }));
    }

    /**
     * 加载动态列表
     *
     * @param pageIndex
     * @param pageSize
     * @param isRefresh
     */
    @Override
    public void loadDynamicPage(int pageIndex, int pageSize, boolean isRefresh) {
        // Current user's page with the caller's refresh flag; it sends the same getMyDynamics
        // request as loadMoreDynamic but delivers to showDynamic.
        addSubscription(applyObservableSchedulers(helper.getMyDynamics(pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view, isRefresh) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showDynamic(dynamicList);
                    }
                }));
    }

    /***
     * 根据动态的ID来删除动态
     * @param dynamicStateId
     */
    @Override
    public void deleteDynamic(long dynamicStateId) {
        // Deletion follows the same pattern as praiseDynamic: the body holds only the id, and that
        // id goes into the DeleteEvent and to deleteSuccess.
        DeleteDynamicBody body = new DeleteDynamicBody();
        body.DynamicStateId = dynamicStateId;
        addSubscription(applyObservableSchedulers(helper.deleteDynamic(body))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete runs before the bus post, and the post call is made
                        // before deleteSuccess, so the event is sent out before this view is told.
                        super.onComplete();
                        DeleteEvent deleteEvent = new DeleteEvent();
                        deleteEvent.DynamicStateId = dynamicStateId;
                        RxBus.getInstance().post(deleteEvent);
                        //处理删除事件
                        view.deleteSuccess(dynamicStateId);
                    }
                }));
    }
}
