package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Moment;

public interface MomentDetail {

    interface Presenter extends BasePresenter<View2> {

        void loadMomentDetail(long id);

        void praiseMoment(long id);

        /**
         * joiner exists only on this list load; loadMoreMoments has no such flag, so a later page
         * cannot ask for it.
         */
        void loadMomentList(int page, int size, boolean joiner);

        void loadMoreMoments(int page, int size);

        void joinCircle();

    }

    interface View2 extends BaseView {

        void showMoment(Moment moment);

        void showDynamic(DynamicList list);

        void showMore(DynamicList list);

        void joinSuccess();

        void praiseSuccess();

        void publish(DynamicList list);
    }

}
