/*
 * Contract for a paged circle list with a join action; each page arrives whole as a CircleList.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.CircleList;

public interface CircleList2 {

    interface Presenter extends BasePresenter<View2> {

        void loadCirclePage(int page, int size, boolean refresh);

        void loadCircles(int page, int size);

        void joinCircle(long id);

    }

    interface View2 extends BaseView {

        void showCircleList(CircleList list);

        void showMoreCircle(CircleList list);

        /**
         * Receives the id that was joined, unlike joinCircle below, which has no arguments.
         */
        void joinSuccess(long id);

        void joinCircle();

    }

}
