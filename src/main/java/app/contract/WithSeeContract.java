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
        void loadWithSeeDetail(String uid);

        /**
         * Both bounds are plain strings, so the type does not enforce their format.
         */
        void loadWithSee(String beginTime, String endTime);
    }
}
