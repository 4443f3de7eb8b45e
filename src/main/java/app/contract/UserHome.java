package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;

import java.util.List;

/**
 * Shares several method signatures with SignIn, including the user info, meetings, sift work and
 * activity loads.
 */
public interface UserHome {

    interface Presenter extends BasePresenter<View2> {

        /**
         * Opens the door of the meeting room with the given id, after the server confirms the
         * booking.
         */
        void openMeetingRoom(int meetingRoomId);

        /**
         * Takes the user's token, which the data gateway reads the user's modules with.
         */
        void loadLookBand(String token);

        void loadSiftWork();

        void checkUpdate();

        void loadActivity();

        /**
         * Loads the user info; the flag is the screen's refresh state.
         */
        void loadUserInfo(boolean isRefresh);

        void loadPacts();

    }

    interface View2 extends BaseView {

        void showUserInfo(UserInfo info);

        void showMeetings(List<Meetinged> data);

        void openRechargePage();

        void showUnlockResult(Key key, int type);

        void showSiftWork(HomeSiftWork work);

        void showUpdate(Update update);

        void showActivity(DsActivity activity);

        void showLookBand(AppUserModulesBean bean);

        void showRentPacts(List<RentPact> list);

    }
}
