/*
 * Presenter for the message list that loads unread messages and pages of read messages from
 * ApiRepository and passes them to MessageList.View2. Each call starts a separate request
 * registered through addSubscription. The paged loads pass remind id, page index and page size
 * straight through to getReadMessages.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Msg;
import com.zennevan.dsgroupandroid.model.MsgList;
import com.zennevan.dsgroupandroid.model.event.DynamicRefreshEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.MessageList;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenterImpl<MessageList.View2> implements MessageList.Presenter {

    private ApiRepository apiHelper;

    @Inject
    public MessagePresenter(ApiRepository helper) {
        this.apiHelper = helper;
    }

    @Override
    public void loadUnreadList() {
        addSubscription(applyObservableSchedulers(apiHelper.getUnreadMessages())
                .subscribeWith(new BaseObserver<List<Msg>>(view) {
                    @Override
                    public void onNext(@NonNull List<Msg> list) {
                        // Before unread messages are shown, a DynamicRefreshEvent with isRefresh
                        // false is posted on RxBus; this happens on every delivered list, even an
                        // empty one.
                        DynamicRefreshEvent event = new DynamicRefreshEvent();
                        event.isRefresh=false;
                        RxBus.getInstance().post(event);
                        view.showUnReadList(list);
                    }
                }));
    }

    @Override
    public void loadMoreMessages(long remindId, int pageIndex, int pageSize) {
        // Issues the same request as loadOldMessages; the two differ only in which view method
        // receives the page.
        addSubscription(applyObservableSchedulers(apiHelper.getReadMessages(remindId,pageIndex,pageSize))
                .subscribeWith(new BaseObserver<MsgList>(view) {
                    @Override
                    public void onNext(@NonNull MsgList list) {
                        view.showMore(list);
                    }
                }));
    }

    @Override
    public void loadOldMessages(long remindId, int pageIndex, int pageSize) {
        // No paging bounds are checked here; the three arguments go to the request as given.
        addSubscription(applyObservableSchedulers(apiHelper.getReadMessages(remindId,pageIndex,pageSize))
                .subscribeWith(new BaseObserver<MsgList>(view) {
                    @Override
                    public void onNext(@NonNull MsgList list) {
                        view.showOld(list);
                    }
                }));
    }
}
