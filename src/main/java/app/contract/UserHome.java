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

        void loadUserInfo();

        void loadMeetings(int type);

        /**
         * The key id goes in as a String, while the result comes back as a Key with an int type.
         */
        void unlockKey(String keyId);

        void loadSiftWork();

        void checkUpdate();

        void loadActivity();

        /**
         * A single boolean switches auto lock; no view callback reports the change.
         */
        void setAutoLock(boolean on);

        void loadLookBand();

        void loadPacts();

    }

    interface View2 extends BaseView {

        void showUserInfo(UserInfo info);

        void showMeetings(List<Meetinged> data);

        void showEmpty();

        void showUnlockResult(Key key, int type);

        void showSiftWork(HomeSiftWork work);

        void showUpdate(Update update);

        void showActivity(DsActivity activity);

        void showLookBand(AppUserModulesBean bean);

        void showRentPacts(List<RentPact> list);

    }
}
