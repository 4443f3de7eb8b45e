/*
 * Contract for the circles the user belongs to, with loading and leaving one by long id; the list
 * arrives as Moment objects.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Moment;

import java.util.List;

public interface MyCircle {

    interface Presenter extends BasePresenter<View2> {

        /**
         * Either value of isRefresh delivers through the one showMyCircle callback.
         */
        void loadMyCircle(boolean isRefresh);

        /**
         * exitSuccess carries no id back, so the view learns only that an exit finished.
         */
        void exitCircle(long id);

    }

    interface View2 extends BaseView {

        void showMyCircle(List<Moment> momentList);

        void exitSuccess();
    }

}
