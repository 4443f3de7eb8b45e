/*
 * Contract for a home-style screen that loads user info, an activity, recommended workspaces and
 * meetings, checks for updates, signs the user in and opens a meeting room. Each load has a View2
 * show method, and opening a room reports back as a lock Key with an int type.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;

import java.util.List;

public interface SignIn {

    interface Presenter extends BasePresenter<View2> {

        void loadUserInfo();

        void loadActivity();

        void checkUpdate();

        /**
         * Loads the recommended workspaces; the flag is the screen's refresh state.
         */
        void loadSiftWork(boolean on);

        /**
         * Takes the room id as an int; View2 offers showUnlockResult for the outcome.
         */
        void openMeetingRoom(int meetingroomId);

        void sign();

        void loadMeetings();

    }

    interface View2 extends BaseView {

        void showUserInfo(UserInfo info);

        void showSiftWork(HomeSiftWork work);

        void signSuccess();

        void showMeetings(List<Meetinged> data);

        void showUnlockResult(Key key, int type);

        void showUpdate(Update update);

        void showActivity(DsActivity activity);


    }

}
