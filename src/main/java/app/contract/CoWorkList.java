/*
 * Contract for a list of shared workspaces, loaded either plainly in pages or near a position
 * given as latitude and longitude. Every page arrives as one CoWorking object through showCoWork
 * or showMoreWork.
 */
package app.contract;

import android.app.Activity;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.CoWorking;

public interface CoWorkList {

    interface Presenter extends BasePresenter<View2> {

        void loadCoWorkList();

        void loadCoWorkPage(int page, int size, boolean refresh);

        void loadMoreCoWork(int page, int size);

        /**
         * Latitude comes before longitude; swapping them silently searches elsewhere.
         */
        void searchNearbyMore(int page, int size, double latitude, double longitude);

        /**
         * isRefresh appears only on the first-page call.
         */
        void searchNearby(int page, int size, double latitude, double longitude,
                              boolean isRefresh);

        /**
         * Takes an Android Activity instead of coordinates, together with the page index and size.
         */
        void searchNearbyFromLocation(Activity activity, int pageIndex, int pageSize);

    }

    interface View2 extends BaseView {

        void showCoWork(CoWorking coWorking);

        void showMoreWork(CoWorking coWorking);

    }

}
