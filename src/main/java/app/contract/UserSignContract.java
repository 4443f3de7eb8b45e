/*
 * Pairs a view with a presenter. The view shows UserInfo and AppUserModulesBean and has sign and
 * openDepthMain callbacks. The presenter signs, loads user info with an isRefresh flag and changes
 * the user mode.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.UserInfo;

public interface UserSignContract {

    interface View2 extends BaseView {

        void showUserInfo(UserInfo item);

        void showLookBand(AppUserModulesBean item);

        void signSuccess();

        void openDepthMain();
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * The token is a String here, while changeUserMode takes an int.
         */
        void loadLookBand(String token);

        void sign();

        void changeUserMode(int mode);

        void loadUserInfo(boolean isRefresh);
    }
}
