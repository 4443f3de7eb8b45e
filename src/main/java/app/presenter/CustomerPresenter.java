/*
 * Loads a customer's profile, circle activities, moments and paged dynamics, publishes praise on a
 * dynamic, and replaces the profile background image, reporting each result to UserInfoView. Every
 * load builds one ApiRepository request, runs it through applyObservableSchedulers, and subscribes
 * a BaseObserver whose onNext forwards the data; the disposable is registered through
 * addSubscription. Changing the background chains three steps: fetch an upload token, upload the
 * local file through QiniuUploader, then save the returned key with updatePersonalBackground. The
 * view hears changeSuccess only after the last step completes. Nothing is kept between calls
 * except the repository.
 */
package app.presenter;

import android.util.ArrayMap;

import app.base.BasePresenterImpl;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.core.common.http.exception.ExceptionHandle;
import app.image.LogUtils;
import app.image.RxUtils;
import app.contract.UserInfoContract;
import app.data.remote.ApiRepository;
import app.util2.QiniuUploader;

import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.CustomerInfo;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class CustomerPresenter extends BasePresenterImpl<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {

    private ApiRepository helper;

    @Inject
    public CustomerPresenter(ApiRepository helper) {
        this.helper = helper;
    }


    @Override
    public void loadUserInfo(String customerId) {
        addSubscription(this.<CustomerInfo>applyObservableSchedulers(helper.getCustomerInfo(customerId))
                .subscribeWith(new BaseObserver<CustomerInfo>(view) {
                    @Override
                    public void onNext(@NonNull CustomerInfo customerInfo) {
                        view.showUserInfo(customerInfo);
                    }
                }));
    }

    @Override
    public void loadUserActivity(String customerId) {
        // The customer's activities are forwarded as one list to showUserActivity.
        addSubscription(this.<List<CircleActivity>>applyObservableSchedulers(helper.getUserCircleActivities(customerId))
                .subscribeWith(new BaseObserver<List<CircleActivity>>(view) {
                    @Override
                    public void onNext(@NonNull List<CircleActivity> circleActivities) {
                        view.showUserActivity(circleActivities);
                    }
                }));

    }

    /*########################################  七牛云上传方法:用于修改背景图  #####################################*/
    @Override
    public void changeBackground(final String filePath) {
        // First step of the background change: the upload starts only when a token is emitted, so
        // a failed token request ends the chain before any file is sent.
        addSubscription(this.<String>applyObservableSchedulers(helper.getImageUploadToken())
                .subscribeWith(new BaseObserver<String>(view,false) {
                    @Override
                    public void onNext(@NonNull String qiNiuToken) {
                        uploadImage(filePath, qiNiuToken);
                    }
                }));
    }

    /**
     * Called only from changeBackground's onNext, with a token in hand. The view's loading state
     * is set before the upload stream is created.
     */
    private void uploadImage(final String filePath, final String qiNiuToken) {
        view.stateLoading(false);
        addSubscription(Observable
                .create(new ObservableOnSubscribe<JSONObject>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<JSONObject> emitter) throws Exception {
                        // Takes the text after the last slash as the upload name, after turning
                        // backslashes into slashes. Example: C:\pics\a.jpg becomes C:/pics/a.jpg,
                        // splits into C:, pics and a.jpg, and yields a.jpg. A bare a.jpg has no
                        // slash, so the split gives one part and fileName stays empty.
                        String[] split = filePath.replaceAll("\\\\", "/").split("/");
                        String fileName = "";
                        if (split.length > 1) {
                            fileName = split[split.length - 1];
                        }

                        // Only a successful upload emits and completes. On failure the stream
                        // ends with an error, whose "上传失败" the observer shows, so
                        // updatePersonalBackground and changeSuccess never run.
                        QiniuUploader.getInstance().uploadWithProgress(filePath, fileName, qiNiuToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            emitter.onNext(response);
                                            emitter.onComplete();
                                        }else {
                                            emitter.onError(new ApiException(ExceptionHandle.UNKNOWN, "上传失败"));
                                        }
                                    }
                                },
                                new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                        // Compares percent to exactly 1, so loading is hidden only
                                        // on the final progress call. If view is null at that
                                        // moment, nothing happens.
                                        if (percent == 1 && view != null) {
                                            view.hideLoading();
                                        }
                                    }
                                });
                    }
                }).observeOn(Schedulers.io())
                .flatMap(new Function<JSONObject, ObservableSource<HttpResponse<Void>>>() {
                    @Override
                    public ObservableSource<HttpResponse<Void>> apply(@NonNull JSONObject jsonObject) throws Exception {
                        // getString throws JSONException when the response has no key. Because
                        // apply declares Exception, that becomes an error of the stream, and the
                        // background is not updated.
                        String key = jsonObject.getString("key");

                        // 把上传返回的 key 保存为背景图
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("backgroundImg", key);

                        return helper.updatePersonalBackground(params);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<Void>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onComplete() {
                        view.changeSuccess(filePath);
                        super.onComplete();
                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }
                }));
    }
    /*########################################  七牛云上传方法在此结束  #####################################*/

    @Override
    public void loadUserCircle(String customerId) {
        // The emitted moments go to showUserCircle unchanged.
        addSubscription(this.<List<Moment>>applyObservableSchedulers(helper.getUserMoments(customerId))
                .subscribeWith(new BaseObserver<List<Moment>>(view) {
                    @Override
                    public void onNext(@NonNull List<Moment> moments) {
                        view.showUserCircle(moments);
                    }
                }));
    }


    @Override
    public void praiseDynamic(long dynamicStateId) {
        // Only DynamicStateId is set on the body; the other CommentBody fields keep their
        // defaults.
        CommentBody commentBody = new CommentBody();
        commentBody.DynamicStateId = dynamicStateId;
        addSubscription(this.applyObservableSchedulers(helper.publishMomentPraise(commentBody))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onNext(@NonNull Void aVoid) {
                    }

                    // praiseSuccess runs on completion; super.onComplete is not called here.
                    @Override
                    public void onComplete() {
                        view.praiseSuccess();
                    }

                    // The empty override replaces BaseObserver's own start handling for this
                    // request.
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException reaches the view and the log here. Any other error is
                        // passed to super.onError.
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            view.showErrorMsg(exception.getCode(), exception.message);
                            LogUtils.logError(exception, exception.message);
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadUserDynamic(String customerId, int pageIndex, int pageSize) {
        // Same request as loadMoreUserDynamic. Only the view method differs: showUserDynamic here and
        // showMoreUserDynamic there.
        addSubscription(this.<DynamicList>applyObservableSchedulers(helper.getUserDynamics(customerId, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showUserDynamic(dynamicList);
                    }
                }));
    }

    @Override
    public void loadMoreUserDynamic(String customerId, int pageIndex, int pageSize) {
        addSubscription(this.<DynamicList>applyObservableSchedulers(helper.getUserDynamics(customerId, pageIndex, pageSize))
                .subscribeWith(new BaseObserver<DynamicList>(view) {
                    @Override
                    public void onNext(@NonNull DynamicList dynamicList) {
                        view.showMoreUserDynamic(dynamicList);
                    }
                }));
    }

}
