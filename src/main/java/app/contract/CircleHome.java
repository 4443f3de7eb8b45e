/*
 * Contract for the circle home screen, with four argument-free presenter loads for moments,
 * banners, a slogan and activities. Each has a View2 show method taking a single object or list.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.ActivityBanner;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Slogan;

import java.util.List;

public interface CircleHome {

    interface Presenter extends BasePresenter<View2> {

        void loadMoments();

        void loadBanners();

        void loadSlogan();

        void loadActivities();

    }

    interface View2 extends BaseView {

        void showSlogan(Slogan slogan);

        /**
         * Uses the same ActivityBanner model as the activity list contract.
         */
        void showBanners(List<ActivityBanner> banners);

        void showActivities(List<CircleActivity> activities);

        void showMoments(List<Moment> moments);

    }

}
