/*
 * Pairs a view taking an AgentMyInfo with a presenter that loads it by int customerId; both sides
 * declare an argument-free attention().
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AgentMyInfo;

public interface AgentDetailContract {

    interface View2 extends BaseView {

        void showDetail(AgentMyInfo body);

        void attention();

    }

    interface Presenter extends BasePresenter<View2> {

        void loadDetail(int customerId);

        void attention();
    }
}
