/*
 * Pairs a view with a presenter. The view receives VerifyError, LookAgreement, BuildingInfo,
 * HouseDetailinfo, HouseDetail, CircleActivity and AgentApply objects, a list of AgentVisit and a
 * Boolean. The presenter loads by String ids, submits a VisitBody, and has argument-free
 * agreement, browsing and favorites calls. This View2 and VisitContract's View2 are unrelated
 * types, so an object implementing one is not an instance of the other.
 */
package app.contract;

import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.AgentVisit;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.HouseDetailinfo;
import com.zennevan.dsgroupandroid.model.LookAgreement;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.body.VisitBody;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Has the same members as VisitContract minus showLookBand and loadLookBand. The two are
 * separate types, so each edit must be made in both.
 */
public interface VisitDetailContract {

    interface View2 extends BaseView {

        void showVerifyError(com.zennevan.dsgroupandroid.model.VerifyError item);

        void showAgreeDialog(LookAgreement item);

        void showBuildDetail(BuildingInfo item);

        void showSignList(List<AgentVisit> item);

        void showVisitDetail(HouseDetailinfo item);

        void collectResult();

        void showErrorDialog(String errorMsg);

        void visitSuccess();

        void startLook(LookJurisdiction lookJurisdiction);

        void selectRecommend();

        void dismissPop();


        void showActivity(CircleActivity item);

        void showDepthSelectDialog();

        void close();

        void showApplySuccessDialog(AgentApply agent);

        void showDetail(HouseDetail item);

        /**
         * The boxed Boolean lets callers pass null, unlike a primitive boolean.
         */
        void isLook(Boolean look);
    }

    interface Presenter extends BasePresenter<View2> {

        void loadAgreement();

        void submitVisit(VisitBody body);

        void recordBrowsing();

        /**
         * The only presenter method here with a boolean parameter.
         */
        void loadHouseDetail(String houseId, boolean isLogin);

        void loadBuildingInfo(String buildingId);

        void loadVisitDetail(String houseId);

        void favorites();
    }
}
