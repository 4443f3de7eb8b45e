/*
 * Pairs a view showing an AppUserModulesBean and WithSeeReports with a presenter that loads each
 * by a String token.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.WithSeeReports;

public interface WithSeeContract {

    interface View2 extends BaseView {

        void showBandDetail(AppUserModulesBean item);

        void showWithSeeReports(WithSeeReports item);

    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * Takes only the token, while loadWithSeeReports also takes a time.
         */
        void loadUserModules(String token);

        /**
         * The time is the report range code the screen's tabs pick.
         */
        void loadWithSeeReports(String token, String time);
    }
}
