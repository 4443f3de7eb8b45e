/*
 * Drives a house detail screen by chaining repository requests and sending each result to a
 * VisitContract view. loadHouseDetail shows the detail, then calls loadBuildingInfo and, when
 * IsShow is 1, loadLookBand, which in turn calls loadVisitDetail. A second chain starts at
 * checkLookAgreement: an accepted protocol leads to checkVerify, otherwise the agreement dialog is
 * shown, and submitApply with type 0 leads back to checkVerify. The shared state is houseId, set
 * by the two detail loads and read by the favorite, browsing, apply, sign list and activity calls.
 * The user token is read from the app component at each use.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.AgentVisit;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.HouseDetailinfo;
import com.zennevan.dsgroupandroid.model.LookAgreement;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.VerifyError;
import com.zennevan.dsgroupandroid.model.body.VisitBody;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.model.event.CollectEvent;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import androidx.appcompat.app.AppCompatDialog;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.VisitContract;
import app.data.remote.ApiRepository;
import app.image.LogUtils;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;
import app.network.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * houseId is set only by loadHouseDetail and loadVisitDetail. The methods that read it (favorites,
 * recordBrowsing, requestAgentApply, loadSignList, loadActivity) send null if neither has run
 * first.
 */
public class HouseDetailPresenterImpl extends BasePresenterImpl<VisitContract.View2> implements VisitContract.Presenter {
        private String houseId;
        private ApiRepository helper;

        @Inject
        public HouseDetailPresenterImpl(ApiRepository helper){
            this.helper = helper;
        }

        @Override
        public void attachView(VisitContract.View2 view) {
            super.attachView(view);
            // The ApplyKnowEvent subscription is made only for a user with info and a non-empty
            // token, so for anyone else that event does not close the view.
            if (isNotLoggedIn(false)) return;
            addSubscription(RxBus.getInstance()
                    .toObservable(ApplyKnowEvent.class)
                    .subscribe(new Consumer<ApplyKnowEvent>() {
                @Override
                public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                    // The qualified name reads the presenter's view field when the event arrives,
                    // not when the subscription was made.
                    HouseDetailPresenterImpl.this.view.close();
                }
            }));
        }

        @Override
        public void loadHouseDetail(String id, boolean isLogin) {
            // houseId is stored before any request, so later calls use this id even if the detail
            // request fails.
            houseId = id;
            if (isLogin){
                // zip pairs the detail with the look jurisdiction and runs the function only once
                // both have arrived. An error in either source errors the zipped stream, so
                // showDetail and the follow-up loads do not run in that case.
                addSubscription(Observable.zip(
                        applyObservableSchedulers(
                        helper.getHouseDetail(id)),
                        applyObservableSchedulers(helper.getLookJurisdiction()),
                        new BiFunction<HouseDetail, LookJurisdiction, Boolean>() {
                            @Override
                            public Boolean apply(@NonNull HouseDetail detail, @NonNull LookJurisdiction jurisdiction) throws Exception {
                                view.showDetail(detail);
                                // BuildingId is turned into a string by concatenation, so a value
                                // of 12 is sent as "12".
                                loadBuildingInfo(detail.BuildingId + "");
                                if (detail.IsShow == 1) {
                                    // An empty token is kept when there is no user info or no
                                    // token, and loadLookBand still runs with "".
                                    String token = "";
                                    if (App.getAppComponent().getDataComponent().getUserInfo() != null
                                            && !TextUtils.isEmpty(App.getAppComponent().getDataComponent().getUserInfo().token)) {
                                        token = App.getAppComponent().getDataComponent().getUserInfo().token;
                                    }
                                    loadLookBand(token, id);
                                }
                                // isLook is true only when the parsed status is 0 and the
                                // jurisdiction Value is "0". Status 0 with Value "1" gives false.
                                // A null Value throws inside apply, and the error reaches the
                                // observer instead of isLook.
                                if (AppUtils.parseHouseStatus(detail.HouseStatus) == 0 && jurisdiction.Value.equals("0")) {
                                    return true;
                                }
                                return false;
                            }
                        }).
                        subscribeWith(new BaseObserver<Boolean>(view, false) {
                            @Override
                            public void onNext(@NonNull Boolean isLook) {
                                view.isLook(isLook);
                            }
                        }));
            }else{
                // Without login only the detail is requested, with no jurisdiction check, and
                // view.isLook is never called.
                addSubscription(
                        applyObservableSchedulers(helper.getHouseDetail(id))
                                .subscribeWith(new BaseObserver<HouseDetail>(view) {
                                    @Override
                                    public void onNext(HouseDetail houseDetail) {
                                        // Same follow-up steps as the logged-in branch: building
                                        // info, then look band when IsShow is 1.
                                        view.showDetail(houseDetail);
                                        loadBuildingInfo(houseDetail.BuildingId + "");
                                        if (houseDetail.IsShow == 1) {
                                            String token = "";
                                            if (App.getAppComponent().getDataComponent().getUserInfo() != null
                                                    && !TextUtils.isEmpty(App.getAppComponent().getDataComponent().getUserInfo().token)) {
                                                token = App.getAppComponent().getDataComponent().getUserInfo().token;
                                            }
                                            loadLookBand(token, id);
                                        }
                                    }
                                }));
            }

        }

        /**
         * The token is read again here, not taken from the caller, so loadLookBand's token
         * argument does not reach this request.
         */
        @Override
        public void loadVisitDetail(String id) {
            houseId = id;
            String token = "";
            if (App.getAppComponent().getDataComponent().getUserInfo()!=null
                    && !TextUtils.isEmpty(App.getAppComponent().getDataComponent().getUserInfo().token))
                token = App.getAppComponent().getDataComponent().getUserInfo().token;
            // The request is sent even with an empty token.
            addSubscription(
                    applyObservableSchedulers(
                    helper.getHouseDetailInfo(id, token, "4"))
                    .subscribeWith(new BaseObserver<HouseDetailinfo>(view) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The loading state is set in onStart, before any response arrives.
                            view.stateLoading(true);
                        }

                        @Override
                        public void onNext(HouseDetailinfo detailinfo) {
                            view.showVisitDetail(detailinfo);
                            // On success hideLoading runs here and again in onComplete.
                            view.hideLoading();
                        }

                        // An error that is not an ApiException hides the loading state and falls
                        // back to the default error handling.
                        @Override
                        public void onError(Throwable e) {
                            // Loading is hidden before branching, so both error paths clear it.
                            view.hideLoading();
                            if (e instanceof ApiException ){
                                ApiException apiException = (ApiException) e;
                                // For an ApiException the error state, its code and message, and a
                                // log entry replace the default handling, because super.onError is
                                // not called in this branch.
                                view.stateError();
                                view.showErrorMsg(apiException.getCode(), apiException.message);
                                LogUtils.logError(apiException, apiException.message);
                            } else {
                                super.onError(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Only hides loading; BaseObserver's own onComplete is not called
                            // here.
                            view.hideLoading();
                        }
                    }));

        }

        @Override
        public void loadBuildingInfo(String buildingId) {
            addSubscription(
            applyObservableSchedulers(helper.getBuildingInfo(buildingId))
                    .subscribeWith(new BaseObserver<BuildingInfo>(view) {
                        @Override
                        public void onNext(BuildingInfo buildingInfo) {
                            view.showBuildDetail(buildingInfo);
                        }
                    }));
        }

        @Override
        public void loadAgreement() {
            addSubscription(applyObservableSchedulers(helper.getLookJurisdiction())
                    .subscribeWith(new BaseObserver<LookJurisdiction>(view, false) {
                        @Override
                        public void onNext(@NonNull LookJurisdiction lookJurisdiction) {

                        }
                    }));
        }

        @Override
        public void favorites() {
            ArrayMap<String, Object> map = new ArrayMap<>();
            // The request body carries a single HouseId entry.
            map.put("HouseId", houseId);
            addSubscription(
            applyObservableSchedulers(helper.addFavorite(map))
                    .subscribeWith(new BaseObserver<Boolean>(view, true) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                        }

                        @Override
                        public void onComplete() {
                            // The Boolean from onNext is ignored; collectResult and the
                            // CollectEvent depend only on the stream completing without error.
                            view.collectResult();
                            // Posting on RxBus lets other subscribers of CollectEvent react to the
                            // change.
                            RxBus.getInstance().post(new CollectEvent());
                            super.onComplete();
                        }
                    }));
        }

        @Override
        public void loadLookBand(String token, String id) {
            // The token may be "" when loadHouseDetail found no logged-in user.
            addSubscription(
                    applyObservableSchedulers(helper.getUserModules(token))
                    .subscribeWith(new BaseObserver<AppUserModulesBean>(view, false, false) {
                            @Override
                            public void onNext(@NonNull AppUserModulesBean appUserModulesBean) {
                                view.showLookBand(appUserModulesBean);
                                // id + "" turns a null id into the string "null". loadVisitDetail
                                // runs only after the modules arrive, and it sets houseId again.
                                loadVisitDetail(id + "");
                            }
                        }));
        }

        @Override
        public void submitVisit(VisitBody body) {
            // Checks run in order: surname, phone present, phone format. The first failure shows a
            // toast and returns, so no request is made and the popup stays open.
            if (TextUtils.isEmpty(body.SurName)) {
                ToastUtils.showShortToast("\u8bf7\u586b\u5199\u59d3\u6c0f");
                return;
            }else if(TextUtils.isEmpty(body.Phone)) {
                ToastUtils.showShortToast("\u8bf7\u586b\u5199\u624b\u673a\u53f7");
                return;
            }
            else if (!PhoneUtils.isValidPhone(body.Phone)) {
                ToastUtils.showShortToast("\u8bf7\u586b\u5199\u6b63\u786e\u624b\u673a\u53f7");
                return;
            }
            // The popup is dismissed before the request, so it stays closed even if the submission
            // fails.
            view.dismissPop();
            addSubscription(
                    applyObservableSchedulers(helper.submitVisit(body))
                    .subscribeWith(new BaseObserver<Void>(view, false) {
                        @Override
                        public void onNext(Void aVoid) {
                        }

                        @Override
                        public void onComplete() {
                            // Success is reported on completion, since the Void stream carries no
                            // value.
                            view.visitSuccess();
                            super.onComplete();
                        }
                    }));
        }

        /**
         * This uses getLookPermission(1), while checkVerify uses getLookPermission(0).
         */
        public void checkVerifyForLook() {
            // The permission stream goes through RxUtils' single transformer and not
            // applyObservableSchedulers.
            addSubscription(helper.getLookPermission(1)
                    .compose(RxUtils.<HttpResponse<VerifyError>>ioToMainSingleTransformer())
                    .map(new Function<HttpResponse<VerifyError>, VerifyError>() {
                        // Code 4000 carries the verification error, any other code yields an empty one
                        @Override
                        public VerifyError apply(HttpResponse<VerifyError> response) throws Exception {
                            VerifyError verifyError;
                            if (response.Code == 2000){
                                verifyError = new VerifyError();
                            }else if (response.Code == 4000){
                                // If Data is null here, RxJava 2 rejects the null returned by map
                                // and the observer gets an error instead of onNext.
                                verifyError = response.Data;
                            }
                            else {
                                verifyError = new VerifyError();
                            }
                            return verifyError;
                        }
                    })
                    .subscribeWith(new BaseObserver<VerifyError>(view, false) {
                        // An empty or null Message counts as no error and proceeds with
                        // startLook(null). Otherwise the error is shown and startLook is not
                        // called.
                        @Override
                        public void onNext(VerifyError verifyError) {
                            if (TextUtils.isEmpty(verifyError.Message)) {
                                view.startLook(null);
                            } else {
                                view.showVerifyError(verifyError);
                            }

                        }
                    }));
        }

        @Override
        public void recordBrowsing() {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("HouseId", houseId);
            // The response carries no value and both callbacks leave handling to BaseObserver.
            addSubscription(applyObservableSchedulers(helper.recordHouseBrowsing(params))
                    .subscribeWith(new BaseObserver<Void>(view) {
                        @Override
                        public void onNext(Void aVoid) {

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    }));
        }

        public void requestAgentApply() {
            ArrayMap<String, Object> params = new ArrayMap<>();
            // The body has two entries: HouseId, which may be null, and CustomerType set to 0.
            params.put("HouseId", houseId);
            params.put("CustomerType", 0);
            addSubscription(applyObservableSchedulers(helper.applyHouseVisit(params))
                    .subscribeWith(new BaseObserver<AgentApply>(view, false) {
                        @Override
                        public void onNext(AgentApply agentApply) {
                            // The success dialog receives the AgentApply returned by the server.
                            view.showApplySuccessDialog(agentApply);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        // ApiException errors are shown in a dialog, other errors use the default
                        // handling, and nothing happens once the view is detached.
                        @Override
                        public void onError(Throwable e) {
                            if (view == null) return;
                            if(e instanceof ApiException) {
                                ApiException exception = (ApiException) e;
                                // The error state is set before the dialog, which shows the
                                // exception's message.
                                view.stateError();
                                view.showErrorDialog(exception.message);
                            } else {
                                super.onError(e);
                            }
                        }
                    }));

        }

        public void loadSignList() {
            addSubscription(
            applyObservableSchedulers(helper.getAgentVisitsByHouse(houseId))
                    .subscribeWith(new BaseObserver<List<AgentVisit>>(view, false) {
                        @Override
                        public void onNext(List<AgentVisit> visits) {
                            view.showSignList(visits);
                        }
                    }));
        }

        public void checkLookAgreement() {
            addSubscription(
                    applyObservableSchedulers(helper.getCustomerProtocolAgreement())
                    .subscribeWith(new BaseObserver<Boolean>(view, false) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // True skips the agreement dialog and goes straight to checkVerify.
                            // False fetches the agreement and shows it, which leads to
                            // submitApply.
                            if (aBoolean) {
                                checkVerify();
                            }else {
                                // The nested request is registered through the same
                                // addSubscription as the outer one.
                                addSubscription(applyObservableSchedulers(helper.getLookAgreement())
                                        .subscribeWith(new BaseObserver<LookAgreement>(view, false) {
                                            @Override
                                            public void onNext(LookAgreement lookAgreement) {
                                                view.showAgreeDialog(lookAgreement);
                                            }
                                        }));
                            }
                        }
                    }));
        }

        public void loadActivity() {
            addSubscription(
                    applyObservableSchedulers(helper.getCircleActivityByHouse(houseId))
                    .subscribeWith(new BaseObserver<CircleActivity>(view, false) {
                        @Override
                        public void onNext(CircleActivity circleActivity) {
                            view.showActivity(circleActivity);
                        }
                    }));
        }

        public void checkVerify() {

            addSubscription(helper.getLookPermission(0)
                    .compose(RxUtils.<HttpResponse<VerifyError>>ioToMainSingleTransformer())
                    .map(new Function<HttpResponse<VerifyError>, VerifyError>() {
                        // Code 4000 carries the verification error, any other code yields an empty one
                        @Override
                        public VerifyError apply(HttpResponse<VerifyError> response) throws Exception {
                            VerifyError verifyError;
                            if (response.Code == 2000){
                                verifyError = new VerifyError();
                            }else if (response.Code == 4000){
                                verifyError = response.Data;
                            }
                            else {
                                verifyError = new VerifyError();
                            }
                            return verifyError;
                        }
                    })
                    .subscribeWith(new BaseObserver<VerifyError>(view, false) {
                        @Override
                        public void onNext(VerifyError verifyError) {
                            // An empty or null Message means the user may proceed. A user allowed
                            // to change user model sees the depth select dialog; otherwise,
                            // including when there is no user info, selectRecommend is called.
                            if (TextUtils.isEmpty(verifyError.Message)){
                                if (App.getAppComponent().getDataComponent().getUserInfo()!=null&& App.getAppComponent().getDataComponent().getUserInfo().CanChangeUserModel){
                                    view.showDepthSelectDialog();
                                }else {
                                    view.selectRecommend();
                                }
                            }else {
                                // A non-empty Message stops the flow and shows the error instead.
                                view.showVerifyError(verifyError);
                            }
                        }
                    }));
        }

        /**
         * param is sent as the protocol agreement body. dialog must not be null, since it is
         * dismissed on completion. type chooses whether checkVerify follows.
         */
        public void submitApply(ArrayMap<String, Object> param, AppCompatDialog dialog, int type){
            addSubscription(
                    applyObservableSchedulers(helper.agreeAgentProtocol(param))
                    .subscribeWith(new BaseObserver<Void>(view, false) {
                        @Override
                        public void onComplete() {
                            // The dialog is dismissed only on completion, so after an error it
                            // stays open.
                            super.onComplete();
                            dialog.dismiss();
                            // Type 0 continues to checkVerify; any other type only closes the
                            // dialog.
                            if (type == 0){
                                checkVerify();
                            }

                        }

                        @Override
                        public void onNext(Void aVoid) {
                        }
                    }));
        }

        public void submitSign(ArrayMap<String, Object> param){
            addSubscription(
            applyObservableSchedulers(helper.signHouseVisit(param))
                    .subscribeWith(new BaseObserver<Void>(view, false) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // A fixed message is shown through the same dialog method used for
                            // errors.
                            view.showErrorDialog("\u606d\u559c\u60a8\uff0c\u5e26\u770b\u7b7e\u5230\u6210\u529f");
                        }

                        @Override
                        public void onNext(Void aVoid) {
                        }

                        // Errors that are not ApiException fall back to the default handling.
                        @Override
                        public void onError(Throwable e) {
                            if(e instanceof ApiException) {
                                ApiException exception = (ApiException) e;
                                // An ApiException sets the error state and shows its message in a
                                // dialog, in place of the default handling.
                                view.stateError();
                                view.showErrorDialog(exception.message);
                            } else {
                                super.onError(e);
                            }
                        }
                    }));
        }

        // True when there is no user info or the user has no token
        public boolean isNotLoggedIn(boolean shouldLogInIfNot) {
            // The boolean argument does not change the result; only the user info and its token
            // are checked.
            return (App.getAppComponent().getDataComponent().getUserInfo() == null
                    || TextUtils.isEmpty(App.getAppComponent().getDataComponent().getUserInfo().token));
        }
    }
