/*
 * Contract for a supply or demand post: the presenter loads the post, its agent info, comments and
 * praises, and handles collecting, commenting, praising and status changes. View2 has one callback
 * per list and one per completed action.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.CommentItem;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.body.UpdateSupOrReqStatusBody;

import java.util.List;

public interface SupplyDemandDetail {

    interface Presenter extends BasePresenter<View2> {

        /**
         * Only loadAgentInfo and loadDetail take an id; loadComments, collectItem, loadPraises and
         * praiseItem work on state held by the presenter.
         */
        void loadAgentInfo(int id);

        /**
         * Shares its name with View2.updateStatus, which takes an int type instead of a body; the
         * two are separate methods on separate interfaces.
         */
        void updateStatus(UpdateSupOrReqStatusBody body);

        void loadComments();

        void loadDetail(int id);

        void collectItem();

        void loadPraises();

        void submitComment(CommentBody body);

        void praiseItem();

    }

    interface View2 extends BaseView {

        void showDetail(SupplyAndDemand detail);

        void showPraiseList(List<PraiseItem> list);

        void showCommentList(List<CommentItem> list);

        void praiseSuccess();

        void collectResult();

        void commentSuccess();

        void showAgentInfo(AgentMyInfo agentInfo);

        /**
         * The single boolean chooses which bottom view to show.
         */
        void showBottomView(boolean meOrNot);

        void updateStatus(int type);

    }
}
