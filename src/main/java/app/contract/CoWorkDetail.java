/*
 * Contract for a shared office detail screen: the presenter loads a banner by int id and the
 * detail with no id, and View2 takes the nested CoWorking.CoWorkDetail and a CoWorkPic.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.CoWorkPic;
import com.zennevan.dsgroupandroid.model.CoWorking;

public interface CoWorkDetail {

    interface Presenter extends BasePresenter<View2> {

        void loadBanner(int id);

        void loadDetail();

    }

    interface View2 extends BaseView {

        void showCoWorkDetail(CoWorking.CoWorkDetail detail);

        void showBanner(CoWorkPic pic);

    }
}
