/*
 * Ties a feedback form presenter to its view: the presenter loads tag choices and submits a
 * message, and View2 receives the tags and a data-free advice callback.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AdviceTag;

import java.util.List;

public interface Advice {

    interface Presenter extends BasePresenter<View2> {

        void loadTags();

        void submitAdvice(String name, String phone, String message, int suggestionType);

    }

    interface View2 extends BaseView {

        void showTag(List<AdviceTag> tags);

        void advice();

    }
}
