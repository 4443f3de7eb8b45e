/*
 * Contract for editing interest tags: the presenter loads Interest tags and saves a list of
 * Integer ids, and View2 gets the tags and a success signal.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Interest;

import java.util.List;

public interface InterestTags {

    interface Presenter extends BasePresenter<View2> {

        void changeTags(List<Integer> ids);

        void loadTags();

    }

    interface View2 extends BaseView {

        void showTags(List<Interest> tags);

        void changeSuccess();

    }
}
