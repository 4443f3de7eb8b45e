/*
 * Contract for a wallet screen: the presenter loads user info and balance, checks tenement status
 * and whether to offer recharge, and switches user mode, with View2 showing each result.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Balance;
import com.zennevan.dsgroupandroid.model.IsTenement;
import com.zennevan.dsgroupandroid.model.UserInfo;

public interface WalletBalance {

    interface Presenter extends BasePresenter<View2> {

        void loadUserInfo();

        void checkRechargeButton();

        void changeUserMode();

        /**
         * Only the tenement check takes a refresh flag.
         */
        void checkTenement(boolean isRefreshing);

        void loadBalance();

    }

    interface View2 extends BaseView {

        void showUserInfo(UserInfo user);

        void showTenement(IsTenement tenement);

        void showBalance(Balance balance);

        void refresh();

        void showLoading();

        void showRechargeButton();

    }
}
