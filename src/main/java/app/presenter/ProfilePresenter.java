/*
 * Backs a user profile screen: loading user info, editing profile fields, verifying an agent,
 * listing provinces and changing the avatar. The avatar change runs in a fixed order: uploadAvatar
 * fetches an upload token, then uploadToQiniu sends the file and saves the returned key as Avatar
 * through updateInformation, then it posts an InfoEvent. attachView subscribes this same presenter
 * to InfoEvent, so that post, or any other, triggers refreshUserInfo. refreshUserInfo reloads the
 * info and stores it in UserPrefs. The update calls finish with view.refresh once the server
 * stream completes.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.UserInformationContract;
import app.core.common.http.exception.ExceptionHandle;
import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.network.exception.ApiException;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;
import app.util2.QiniuUploader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class ProfilePresenter extends BasePresenterImpl<UserInformationContract.UserInformationView> implements
        UserInformationContract.UserInformationPresenter {

    private ApiRepository dataHelper;
    /**
     * Receives each fetched UserInfo in refreshUserInfo.
     */
    private UserPrefs preferencesHelper;


    /**
     * Written in the flatMap of uploadToQiniu and read again in its onComplete to fill the posted
     * InfoEvent.
     */
    private String avatarUrl;


    @Inject
    public ProfilePresenter(ApiRepository dataHelper, UserPrefs preferencesHelper) {
        this.dataHelper = dataHelper;
        this.preferencesHelper = preferencesHelper;
    }


    private void subscribeInfoEvents() {
        // No scheduler is applied to the bus stream, so refreshUserInfo is started on whatever
        // thread posts the event. The request inside it is still scheduled by
        // applyObservableSchedulers.
        addSubscription(RxBus.getInstance().toObservable(InfoEvent.class).subscribe(new Consumer<InfoEvent>() {
            @Override
            public void accept(@NonNull InfoEvent infoEvent) throws Exception {
                refreshUserInfo();
            }
        }));
    }


    @Override
    public void attachView(UserInformationContract.UserInformationView view) {
        super.attachView(view);
        subscribeInfoEvents();
    }

    /**
     * Fetches the current user info, shows it, and saves it in preferences so later getUserInfo
     * reads see it.
     */
    @Override
    public void refreshUserInfo() {
        addSubscription(applyObservableSchedulers(dataHelper.getUserInfo())
                .subscribeWith(new BaseObserver<UserInfo>(view, false) {

                    @Override
                    public void onNext(@NonNull UserInfo info) {
                        view.showUserInfo(info);
                        preferencesHelper.saveUserInfo(info);
                    }


                }));
    }

    /**
     * AgentPersonalInfoAct's name for the same user info load.
     */
    @Override
    public void loadUserInfo() {
        refreshUserInfo();
    }

    /**
     * Step one of the avatar change. The string from getImageUploadToken is passed to the upload as
     * its token.
     */
    @Override
    public void uploadAvatar(final String filePath) {
        addSubscription(applyObservableSchedulers(dataHelper.getImageUploadToken())
                .subscribeWith(new BaseObserver<String>(view, false) {

                    @Override
                    public void onNext(@NonNull String token) {
                        uploadToQiniu(filePath, token);
                    }
                }));
    }

    private void uploadToQiniu(final String filePath, String token) {
        view.stateLoading(false);
        addSubscription(Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<JSONObject> emitter) throws Exception {
                // The regex matches one backslash, so backslash separators become slashes before
                // splitting. For example, C:\pics\me.jpg splits into C:, pics and me.jpg, giving
                // the name me.jpg. A bare me.jpg has only one part, so the name stays empty.
                String[] parts = filePath.replaceAll("\\\\", "/").split("/");
                String fileName = "";
                if (parts.length > 1) {
                    fileName = parts[parts.length - 1];
                }
                QiniuUploader.getInstance().uploadWithProgress(
                        filePath, fileName, token,
                        new UpCompletionHandler() {
                            // Only an OK result emits the response JSON and completes. A failed
                            // upload ends with an error, whose "上传失败" the observer shows.
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    emitter.onNext(response);
                                    emitter.onComplete();
                                } else {
                                    // tryOnError drops the error if the chain has already been
                                    // disposed, rather than sending it to RxJava's global error
                                    // handler.
                                    emitter.tryOnError(new ApiException(ExceptionHandle.UNKNOWN, "上传失败"));
                                }
                            }
                        }, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {

                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<JSONObject, ObservableSource<HttpResponse<Void>>>() {
                    @Override
                    public ObservableSource<HttpResponse<Void>> apply(@NonNull JSONObject jsonObject) throws Exception {
                        // The upload response's "key" becomes the avatar value.
                        // JSONObject.getString throws if that key is missing, which ends the chain
                        // with that error.
                        String key = jsonObject.getString("key");
                        avatarUrl = key;
                        InformationBody body = new InformationBody();
                        body.Avatar = avatarUrl;
                        // This HttpResponse stream is then moved to the main thread and passed
                        // through handleHttpResponseSingle before the observer sees it.
                        return dataHelper.updateInformation(body);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(view, false) {

                    // A Void stream could only carry null, which RxJava 2 never emits, so this
                    // onNext never runs. For each Void request here, completion is the success
                    // signal.
                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The event carries the new key. This presenter's own InfoEvent
                        // subscription reacts to it by calling refreshUserInfo.
                        InfoEvent infoEvent = new InfoEvent();
                        infoEvent.avatar = avatarUrl;
                        RxBus.getInstance().post(infoEvent);
                        view.refresh();
                    }
                }));
    }

    /**
     * This is not a contract override. The type is passed straight to getProvinces and the list
     * goes to showProvince.
     */
    public void loadProvinces(final int type) {
        addSubscription(applyObservableSchedulers(dataHelper.getProvinces(type))
                .subscribeWith(new BaseObserver<List<Province>>(view, false) {
                    @Override
                    public void onNext(List<Province> provinces) {
                        view.showProvince(provinces);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }));
    }



    public void verifyAgent(AgentVerifyBody body) {
        addSubscription(applyObservableSchedulers(dataHelper.updateAgentInfo(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {


                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The view is refreshed only after the agent update stream completes,
                        // never on error.
                        view.refresh();
                    }
                }));
    }

    @Override
    public void updateUserInfo(InformationBody userInfo) {
        addSubscription(applyObservableSchedulers(dataHelper.updateInformation(userInfo))
                .subscribeWith(new BaseObserver<Void>(view) {


                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.refresh();
                    }
                }));
    }
}
