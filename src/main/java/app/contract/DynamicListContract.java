/*
 * Pairs a view that receives DynamicList pages, a DynamicMsg, error text, a removed long id and
 * PraiseEvent objects with a presenter that loads messages, pages dynamics and praises one by long
 * id.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.DynamicMsg;
import com.zennevan.dsgroupandroid.model.event.PraiseEvent;

public interface DynamicListContract {

    interface View2 extends BaseView {

        void showDynamic(DynamicList item);

        void praiseSuccess();

        void showMessage(DynamicMsg item);

        void close();

        void showError(String error);

        /**
         * Takes the same long id type that praiseDynamic uses.
         */
        void removeDynamic(long id);

        void publish(DynamicList item);

        void showMoreDynamic(DynamicList item);

        void onPraiseEvent(PraiseEvent event);
    }

    interface Presenter extends BasePresenter<View2> {

        void loadDynamicMsg();

        /**
         * pageIndex and pageSize are raw ints. loadDynamicList takes the same pair plus isStart.
         */
        void loadMoreDynamic(int pageIndex, int pageSize);

        void praiseDynamic(long id);

        void loadDynamicList(int pageIndex, int pageSize, boolean isStart);
    }
}
