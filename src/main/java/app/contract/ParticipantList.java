package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Participants;

import java.util.List;

public interface ParticipantList {

    interface Presenter extends BasePresenter<View2> {

        /**
         * The same id and refresh flag go to both loads, and both report through showPeople.
         */
        void loadActivityPeople(long id, boolean isRefresh);

        void loadJoinPeople(long id, boolean isRefresh);

    }

    interface View2 extends BaseView {

        void showPeople(List<Participants> list);

    }
}
