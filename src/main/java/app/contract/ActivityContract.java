/*
 * Declares the view and presenter interfaces of one screen, with the presenter bound to this View2
 * through BasePresenter's type argument. The view side receives single models (HomeSiftWork,
 * LookJurisdiction, DsActivity, Update, a lock Key with an int agreementId), lists of Moment,
 * Meetinged and HomeSiftCoWork, and an Integer unread count. The presenter side is almost all
 * argument-free load calls; only loadPageData takes an id and setRefreshEnabled a boolean.
 */
package app.contract;

import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.HomeSiftCoWork;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Update;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;

public interface ActivityContract {

    interface View2 extends BaseView {

        void showSiftWork(HomeSiftWork item);

        void showJurisdiction(LookJurisdiction item);

        void showActivity(DsActivity item);

        void showUpdate(Update item);

        void showMoments(List<Moment> item);

        void showMeetings(List<Meetinged> item);

        void showCoWork(List<HomeSiftCoWork> item);

        void showUnreadCount(Integer item);

        void refresh();

        void showLockKey(Key item, int agreementId);

       void showActivityDetail(DsActivity item);

        void turn(LookJurisdiction lookJurisdiction);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadMoment();

        void loadMeetingList();

        void loadCoWorkList();

        void loadPageData(int id);

        void loadSiftList();

        void loadActivityList();

        void loadWorkList();

        void loadMomentList();

        void loadHomeSift();
        void loadCoWork();

        void setRefreshEnabled(boolean isRefreshing);
    }
}
