/*
 * Contract for managing a paged list of dynamics, with loading pages and with praising and
 * deleting entries by long id.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.DynamicList;

public interface DynamicManage {

    interface Presenter extends BasePresenter<View2> {

        void loadMoreDynamic(int page, int size);

        void loadDynamicPage(int page, int size, boolean refresh);

        void praiseDynamic(long id);

        void deleteDynamic(long id);

    }

    interface View2 extends BaseView {

        void showDynamic(DynamicList list);

        void showMoreDynamic(DynamicList list);

        void praiseSuccess();

        /**
         * Receives the deleted id, while praiseSuccess gets none, so only deletion tells the view
         * which entry changed.
         */
        void deleteSuccess(long id);

    }

}
