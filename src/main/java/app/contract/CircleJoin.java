package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Participants;

import java.util.List;

public interface CircleJoin {

    interface Presenter extends BasePresenter<View2> {

        void loadCircleDetail();

        /**
         * Takes an explicit id, unlike loadCircleDetail and joinCircle, which rely on presenter
         * state.
         */
        void loadJoinPeople(long id);

        void joinCircle();
    }

    interface View2 extends BaseView {

        void showCircleDetail(Moment moment);

        void showJoinPeople(List<Participants> list);

        void joinSuccess();
    }

}
