/*
 * Pairs a view that shows a Dynamic, a list of PraiseItem, and praise and comment callbacks with a
 * presenter. The presenter loads a dynamic and its praises by long id, praises it and sends a
 * CommentBody.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.body.CommentBody;

import java.util.List;

public interface DynamicDetailContract {

    interface View2 extends BaseView {

        void showDynamicDetail(Dynamic body);

        void praiseSuccess();

        void refreshComment();

        void showPraise(List<PraiseItem> items);
    }

    interface Presenter extends BasePresenter<View2> {

        void loadDynamicDetail(long id);

        void loadPraises(long id);

        void praiseDynamic(long id);

        void sendComment(CommentBody body);
    }
}
