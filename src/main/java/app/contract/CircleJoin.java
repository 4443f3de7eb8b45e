package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Participants;

import java.util.List;

public interface CircleJoin {

    interface Presenter extends BasePresenter<View2> {

        void loadJoinPeople();

        /**
         * Takes an explicit id, unlike loadJoinPeople and joinCircle, which rely on presenter
         * state.
         */
        void loadCircleDetail(long id);

        void joinCircle();
    }

    interface View2 extends BaseView {

        void showCircleDetail(Moment moment);

        void showJoinPeople(List<Participants> list);

        void joinSuccess();
    }

}
