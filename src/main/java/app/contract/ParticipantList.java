package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Participants;

import java.util.List;

public interface ParticipantList {

    interface Presenter extends BasePresenter<View2> {

        /**
         * The same id and isTeam pair goes to both loads, and both report through showPeople.
         */
        void loadPeople(long id, boolean isTeam);

        void loadMorePeople(long id, boolean isTeam);

    }

    interface View2 extends BaseView {

        void showPeople(List<Participants> list);

    }
}
