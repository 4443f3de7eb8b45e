/*
 * Contract for a message list that loads unread messages with no arguments and loads paged older
 * messages by a long remindId.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Msg;
import com.zennevan.dsgroupandroid.model.MsgList;

import java.util.List;

public interface MessageList {

    interface Presenter extends BasePresenter<View2> {

        void loadUnreadList();

        /**
         * Same signature as loadMoreMessages; View2 has the pair showOld and showMore.
         */
        void loadOldMessages(long remindId, int pageIndex, int pageSize);

        void loadMoreMessages(long remindId, int pageIndex, int pageSize);

    }

    interface View2 extends BaseView {

        void showOld(MsgList more);

        void showMore(MsgList more);

        void showUnReadList(List<Msg> dataList);

    }

}
