/*
 * Declares the presenter before the view. The view receives UserPrefs, HomeSiftWork, DsActivity,
 * Update, CircleActivityList, AppUserModulesBean and LookJurisdiction objects plus sign and repair
 * callbacks. In the presenter's sign, update and load requests, only loadLookBand takes a String
 * token and only loadSiftWork an isRefresh flag.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;
import app.preferences.UserPrefs;

import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.CircleActivityList;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.Update;

public interface SignContract {

    interface Presenter extends BasePresenter<View2> {

        void sign();

        void loadLookBand(String token);

        void checkUpdate();

        void loadActivityList();

        void loadActivity();

        void loadSiftWork(boolean isRefresh);

        void loadLookJurisdiction();

        void loadRepairRole();
    }

    interface View2 extends BaseView {

        /**
         * Receives the UserPrefs type itself, so the view interface depends on the preferences
         * class.
         */
        void refreshWorkList(UserPrefs item);

        void showSiftWork(HomeSiftWork item);

        void showActivity(DsActivity item);

        void showUpdate(Update item);

        void showActivityList(CircleActivityList item);

        void showLookBand(AppUserModulesBean item);

        void signSuccess();

        void openLookStatistics(LookJurisdiction lookJurisdiction);

        /**
         * openRepairManager here and in HomeContract are distinct methods, each declared on its
         * own View2.
         */
        void openRepairManager();
    }
}
