/*
 * Contract for a paged list of saved items, with cancelling one item by int id; each page arrives
 * as a Collect object.
 */
package app.contract;

import android.content.Context;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Collect;

public interface CollectList {

    interface Presenter extends BasePresenter<View2> {

        void loadMoreCollects(int page, int size);

        void loadCollectPage(int page, int size, boolean refresh);

        void cancelCollect(int id);

    }

    interface View2 extends BaseView {

        void showCollect(Collect collect);

        void showMoreCollect(Collect collect);

        void cancelSuccess();

        @Override
        Context getContext();

    }
}
