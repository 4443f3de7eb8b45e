/*
 * Drives the house detail screen by sending ApiRepository requests and passing each result to the
 * view, with every subscription registered through addSubscription. loadHouseDetail is the entry
 * point: it shows the house, then starts the building request and, when the house allows it, the
 * visit detail request. Signed-in state is read from the app's data manager for the token, the
 * login check and the selection branch. Both permission checks map a response code to a
 * VerifyError, where an empty Message lets the flow go on and anything else is shown as an error.
 * checkAgreement, submitForm and checkVerifyForSelection form a chain: an unaccepted agreement is
 * shown in a dialog, and submitForm with type 0 continues to the selection check after the
 * agreement is sent.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.AgentVisit;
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
import app.contract.VisitDetailContract;
import app.data.remote.ApiRepository;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.core.sdk.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the house detail screen. houseId is set by loadHouseDetail and reused by the later
 * calls that send "HouseId", so they only carry an id after that call.
 */
public class HouseDetailPresenter extends BasePresenterImpl<VisitDetailContract.View2> implements VisitDetailContract.Presenter {
    /**
     * Repository that every request in this presenter goes through; it is set once by the injected
     * constructor.
     */
    private ApiRepository helper;
    private String houseId;

    @Inject
    public HouseDetailPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Sends recordHouseBrowsing with the current houseId. Nothing is shown on success; the empty callbacks
     * only keep BaseObserver's default handling.
     */
    @Override
    public void recordBrowsing() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("HouseId", houseId);
        addSubscription(applyObservableSchedulers(helper.recordHouseBrowsing(map))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    /**
     * The ApplyKnowEvent listener is registered only when isLoggedIn(false) returns true. Each
     * such event closes the view.
     */
    @Override
    public void attachView(VisitDetailContract.View2 mView) {
        super.attachView(mView);
        if (isLoggedIn(false)) {
            addSubscription(RxBus.getInstance().toObservable(ApplyKnowEvent.class)
                    .subscribe(new Consumer<ApplyKnowEvent>() {
                        @Override
                        public void accept(ApplyKnowEvent event) throws Exception {
                            view.close();
                        }
                    }));

        }
    }

    @Override
    public void loadHouseDetail(final String houseId, boolean loggedIn) {
        // The id is stored before either branch runs, so later calls that send HouseId use it even
        // if these requests fail.
        this.houseId = houseId;
        if (loggedIn) {
            // When logged in, the detail and the viewing permission are requested together. zip
            // waits for one item from each, so if either request fails before both arrive, neither
            // showDetail nor isLook reaches the view and the error goes to the observer.
            addSubscription(Observable.zip(applyObservableSchedulers(helper.getHouseDetail(houseId)),
                    applyObservableSchedulers(helper.getLookJurisdiction()),
                    new BiFunction<HouseDetail, LookJurisdiction, Boolean>() {
                        @Override
                        public Boolean apply(@io.reactivex.annotations.NonNull HouseDetail houseDetail, @io.reactivex.annotations.NonNull LookJurisdiction lookJurisdiction) throws Exception {
                            // The combiner makes the screen updates itself, and its Boolean result
                            // only decides isLook. The building and visit requests it starts are
                            // separate subscriptions.
                            view.showDetail(houseDetail);
                            loadBuildingInfo(houseDetail.BuildingId + "");
                            // IsShow equal to 1 is the only value that starts the visit detail
                            // request. houseId + "" yields the same text, or "null" if houseId is
                            // null.
                            if (houseDetail.IsShow == 1) {
                                loadVisitDetail(houseId + "");
                            }
                            // Viewing is allowed only when both hold. For example, a status
                            // parsing to 0 with Value "0" gives true, while the same status with
                            // Value "1", or any status parsing to a non-zero value, gives false.
                            if (AppUtils.parseHouseStatus(houseDetail.HouseStatus) == 0 && lookJurisdiction.Value.equals("0")) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }).subscribeWith(new BaseObserver<Boolean>(view, false) {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                    // This receives the combiner's result, so isLook runs after showDetail and
                    // after the building and visit requests have been started.
                    view.isLook(aBoolean);
                }
            }));
        } else {
            // The logged-out path requests only the detail, so isLook is not called on this path.
            addSubscription(applyObservableSchedulers(helper.getHouseDetail(houseId))
                    .subscribeWith(new BaseObserver<HouseDetail>(view) {
                        @Override
                        public void onNext(HouseDetail houseDetail) {
                            view.showDetail(houseDetail);
                            loadBuildingInfo(houseDetail.BuildingId + "");
                            if (houseDetail.IsShow == 1) {
                                loadVisitDetail(houseId + "");
                            }
                        }
                    }));
        }
    }

    @Override
    public void loadVisitDetail(String houseId) {
        // The token stays the empty string and is sent that way when there is no user info or its
        // token is empty; otherwise the stored token is sent.
        String token = "";
        if (App.getAppComponent().dataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().dataManager().getUserInfo().token)) {
            token = App.getAppComponent().dataManager().getUserInfo().token;
        }
        addSubscription(applyObservableSchedulers(helper.getHouseDetailInfo(houseId, token, "4"))
                .subscribeWith(new BaseObserver<HouseDetailinfo>(view) {
                    @Override
                    public void onNext(HouseDetailinfo houseDetailinfo) {
                        view.showVisitDetail(houseDetailinfo);
                    }
                }));
    }

    @Override
    public void loadBuildingInfo(String buildingId) {
        // Called from both loadHouseDetail branches with the detail's BuildingId. The building
        // info is shown independently of the other requests.
        addSubscription(applyObservableSchedulers(helper.getBuildingInfo(buildingId))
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
                    public void onNext(@io.reactivex.annotations.NonNull LookJurisdiction lookJurisdiction) {
                        // the result is not used
                    }
                }));
    }

    @Override
    public void favorites() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("HouseId", houseId);
        addSubscription(applyObservableSchedulers(helper.addFavorite(map))
                .subscribeWith(new BaseObserver<Boolean>(view, false) {

                    @Override
                    public void onComplete() {
                        // On completion the view is updated first, then CollectEvent is posted to
                        // RxBus subscribers, and only then does the base completion run. The
                        // Boolean from onNext is ignored.
                        view.collectResult();
                        RxBus.getInstance().post(new CollectEvent());
                        super.onComplete();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                }));
    }

    @Override
    public void submitVisit(VisitBody visitBody) {
        // Checks run in a fixed order: surname, phone present, then phone format. The first
        // failure shows its toast and returns before the popup is dismissed or any request is
        // sent.
        if (TextUtils.isEmpty(visitBody.SurName)) {
            ToastUtils.showShortToast("请填写姓氏");
            return;
        }
        if (TextUtils.isEmpty(visitBody.Phone)) {
            ToastUtils.showShortToast("请填写手机号");
            return;
        }
        if (!PhoneUtils.isMobileNumber(visitBody.Phone)) {
            ToastUtils.showShortToast("请填写正确手机号");
            return;
        }
        // The popup closes as soon as the input passes, before the request result is known.
        view.dismissPop();
        addSubscription(applyObservableSchedulers(helper.submitVisit(visitBody))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onComplete() {
                        // visitSuccess runs only after a completed response and before the base
                        // completion.
                        view.visitSuccess();
                        super.onComplete();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    /**
     * Sends signHouseVisit with the given map. On success it shows the sign-in dialog message.
     */
    public void submitSignIn(ArrayMap<String, Object> map) {
        addSubscription(applyObservableSchedulers(helper.signHouseVisit(map))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onComplete() {
                        // The base completion runs before the success message, which is shown
                        // through the same dialog that the error path uses.
                        super.onComplete();
                        view.showErrorDialog("恭喜您，带看签到成功");
                    }

                    // ApiException is shown in a dialog; any other error uses the default handling.
                    @Override
                    public void onError(Throwable t) {
                        if (!(t instanceof ApiException)) {
                            super.onError(t);
                            return;
                        }
                        ApiException ex = (ApiException) t;
                        view.stateError();
                        view.showErrorDialog(ex.errorMessage);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    /**
     * Sends agreeAgentProtocol with the given map and closes the passed dialog on completion. With
     * type 0 it then runs checkVerifyForSelection; any other type only closes the dialog. On error
     * the dialog is left open.
     */
    public void submitForm(ArrayMap<String, Object> map, AppCompatDialog dialog, int type) {
        addSubscription(applyObservableSchedulers(helper.agreeAgentProtocol(map))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dialog.dismiss();
                        if (type == 0) {
                            checkVerifyForSelection();
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    /**
     * Returns true only when the stored user info exists and its token is non-empty, which is the
     * same test loadVisitDetail uses to pick a token.
     */
    public boolean isLoggedIn(boolean showTip) {
        return (App.getAppComponent().dataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().dataManager().getUserInfo().token));
    }

    /**
     * Uses the houseId stored by loadHouseDetail.
     */
    public void loadActivity() {
        addSubscription(applyObservableSchedulers(helper.getCircleActivityByHouse(houseId))
                .subscribeWith(new BaseObserver<CircleActivity>(view, false) {
                    @Override
                    public void onNext(CircleActivity circleActivity) {
                        view.showActivity(circleActivity);
                    }
                }));
    }

    /**
     * Like loadActivity, this requests by the stored houseId and hands the list of agent visits to
     * showSignList.
     */
    public void loadSignList() {
        addSubscription(applyObservableSchedulers(helper.getAgentVisits(houseId))
                .subscribeWith(new BaseObserver<List<AgentVisit>>(view, false) {
                    @Override
                    public void onNext(List<AgentVisit> agentVisits) {
                        view.showSignList(agentVisits);
                    }
                }));
    }

    // shows the look agreement first unless it has already been accepted
    public void checkAgreement() {
        // A false result starts a second request nested inside this observer, and that inner
        // subscription is also added to the presenter's subscriptions.
        addSubscription(applyObservableSchedulers(helper.getCustomerProtocolAgreement())
                .subscribeWith(new BaseObserver<Boolean>(view, false) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            checkVerifyForSelection();
                        } else {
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

    public void requestAgentApply() {
        // The apply request carries the stored houseId and a fixed CustomerType of 0.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("HouseId", houseId);
        map.put("CustomerType", 0);
        addSubscription(applyObservableSchedulers(helper.applyHouseVisit(map)).subscribeWith(new BaseObserver<AgentApply>(view, false) {
            //如果业务逻辑有错误，返回错误的BODY信息
            @Override
            public void onError(Throwable t) {
                // Once the view is null this returns without doing anything, so neither the dialog
                // path nor the base error handling runs.
                if (view == null) {
                    return;
                }
                if (t instanceof ApiException) {
                    final ApiException ex = (ApiException) t;
                    view.stateError();
                    view.showErrorDialog(ex.errorMessage);
                } else {
                    super.onError(t);
                }
            }

            //网络OK，业务逻辑正确
            @Override
            public void onNext(AgentApply agentApply) {
                view.showApplySuccessDialog(agentApply);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }));
    }

    public void checkVerifyForLook() {
        // getLookPermission(1) gives a single response, composed with
        // RxUtils.ioToMainSingleTransformer. map then turns the HttpResponse into the VerifyError
        // that onNext inspects.
        addSubscription(helper.getLookPermission(1).compose(RxUtils.ioToMainSingleTransformer())
                .map(new Function<HttpResponse<VerifyError>, VerifyError>() {
                    @Override
                    public VerifyError apply(HttpResponse<VerifyError> verifyErrorHttpResponse) throws Exception {
                        // Only code 4000 passes the server's Data through. Code 2000 and every
                        // other code give a new VerifyError, so a code of 5000, for example, is
                        // treated the same as 2000.
                        switch (verifyErrorHttpResponse.Code) {
                            case 2000:
                                return new VerifyError();
                            case 4000:
                                return verifyErrorHttpResponse.Data;
                            default:
                                return new VerifyError();
                        }
                    }
                }).subscribeWith(new BaseObserver<VerifyError>(view, false) {
                    @Override
                    public void onNext(VerifyError verifyError) {
                        // An empty Message means passed, so the view moves on via startLook(null).
                        if (TextUtils.isEmpty(verifyError.Message)) {
                            view.startLook(null);
                        } else {
                            view.showVerifyError(verifyError);
                        }
                    }
                }));
    }

    public void checkVerifyForSelection() {
        // This is the same permission check as checkVerifyForLook but with argument 0, and a pass
        // leads to the selection dialogs instead of startLook.
        addSubscription(helper.getLookPermission(0).compose(RxUtils.ioToMainSingleTransformer())
                .map(new Function<HttpResponse<VerifyError>, VerifyError>() {
                    @Override
                    public VerifyError apply(HttpResponse<VerifyError> verifyErrorHttpResponse) throws Exception {
                        switch (verifyErrorHttpResponse.Code) {
                            case 2000:
                                return new VerifyError();
                            case 4000:
                                return verifyErrorHttpResponse.Data;
                            default:
                                return new VerifyError();
                        }
                    }
                }).subscribeWith(new BaseObserver<VerifyError>(view, false) {
                    @Override
                    public void onNext(VerifyError verifyError) {
                        // On a pass, a user whose info has CanChangeUserModel set gets the depth
                        // selection dialog. A user without that flag, or with no user info at all,
                        // gets selectRecommend.
                        if (TextUtils.isEmpty(verifyError.Message)) {
                            if (App.getAppComponent().dataManager().getUserInfo() != null && App.getAppComponent().dataManager().getUserInfo().CanChangeUserModel) {
                                view.showDepthSelectDialog();
                            } else {
                                view.selectRecommend();
                            }
                        } else {
                            view.showVerifyError(verifyError);
                        }
                    }
                }));
    }
}
