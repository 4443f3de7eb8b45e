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
         * Only loadDetail and loadPraises take an id; collectItem, praiseItem, loadComments and
         * loadAgentInfo work on state held by the presenter.
         */
        void loadDetail(int id);

        /**
         * Status changes travel as a whole UpdateSupOrReqStatusBody, not as loose fields.
         */
        void updateStatus2(UpdateSupOrReqStatusBody body);

        void collectItem();

        void loadPraises(int id);

        void praiseItem();

        void loadComments();

        void submitComment(CommentBody body);

        void loadAgentInfo();

    }

    interface View2 extends BaseView {

        void showDetail(SupplyAndDemand detail);

        void showPraiseList(List<PraiseItem> list);

        void showCommentList(List<CommentItem> list);

        void praiseSuccess();

        void collectResult();

        void commentSuccess();

        void showAgentInfo(AgentMyInfo agentInfo);

        void showBottomView(boolean meOrNot);

        /**
         * The view learns the new status only as an int.
         */
        void updateStatus(int type);

    }
}
