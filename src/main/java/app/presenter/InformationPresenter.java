/*
 * Loads interest tags, submits the profile form held in an InformationBody, and uploads an avatar
 * image, reporting each outcome to View2. Requests follow one pattern: an ApiRepository call
 * through applyObservableSchedulers, a BaseObserver that forwards the result, and the disposable
 * registered through addSubscription. A successful submit posts an InfoEvent with the body's
 * avatar on the RxBus before calling submitSuccess. The avatar upload first fetches a token, then
 * uploads the local file through QiniuUploader and hands the stored key to uploadSuccess.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.network.exception.ApiException;
import app.core.common.http.exception.ExceptionHandle;
import app.contract.InformationSubmit;
import app.data.remote.ApiRepository;
import app.util2.QiniuUploader;

import com.zennevan.dsgroupandroid.model.Interest;
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationPresenter extends BasePresenterImpl<InformationSubmit.View2> implements InformationSubmit.Presenter {
    private ApiRepository helper;

    @Inject
    public InformationPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadInterests() {
        addSubscription(this.<List<Interest>>applyObservableSchedulers(helper.getInterests())
                .subscribeWith(new BaseObserver<List<Interest>>(view) {
                    @Override
                    public void onNext(@NonNull List<Interest> interests) {
                        view.showTags(interests);
                    }
                }));
    }

    @Override
    public void submitInfo(final InformationBody informationBody) {
        // informationBody is final so that onComplete can read its Avatar after the request
        // finishes. Changes made to the same object before then show up in the event.
        addSubscription(this.applyObservableSchedulers(helper.updateInformation(informationBody))
                .subscribeWith(new BaseObserver<Void>(view) {
                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        // Order: base completion handling first, then the bus event, then
                        // submitSuccess, so the event is posted before the view is told.
                        super.onComplete();
                        InfoEvent infoEvent = new InfoEvent();
                        // Only the avatar is copied into the event; the other submitted fields are
                        // not broadcast.
                        infoEvent.avatar = informationBody.Avatar;
                        RxBus.getInstance().post(infoEvent);
                        view.submitSuccess();
                    }
                }));
    }

    /*########################################  七牛云上传图片方法  #####################################*/
    @Override
    public void uploadAvatar(final String filePath) {
        // Token first: the file is uploaded only when a token is emitted, so a failed token
        // request sends nothing.
        addSubscription(this.<String>applyObservableSchedulers(helper.getImageUploadToken())
                .subscribeWith(new BaseObserver<String>(view,false) {
                    @Override
                    public void onNext(@NonNull String qiNiuToken) {
                        uploadFile(filePath,qiNiuToken);
                    }
                }));
    }
    private void uploadFile(final String filePath, final String qiNiuToken) {
        // Runs only from uploadAvatar's onNext. The loading state is set on the view before the
        // upload stream is built.
        view.stateLoading(false);
        addSubscription(Observable
                .create(new ObservableOnSubscribe<JSONObject>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<JSONObject> emitter) throws Exception {
                        // Same naming rule as the background upload: the part after the last
                        // slash, with backslashes counted as slashes. Example: /sdcard/a.png
                        // splits into an empty part, sdcard and a.png, giving a.png.
                        String[] split = filePath.replaceAll("\\\\", "/").split("/");
                        String fileName = "";
                        if (split.length > 1) {
                            fileName = split[split.length - 1];
                        }
                        // Only a successful upload emits. On failure the stream ends with an
                        // error, whose "上传失败" the observer shows, so uploadSuccess never runs.
                        QiniuUploader.getInstance().uploadWithProgress(filePath, fileName, qiNiuToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()){
                                            emitter.onNext(response);
                                            emitter.onComplete();
                                        }else
                                            emitter.tryOnError(new ApiException(ExceptionHandle.UNKNOWN, "上传失败"));
                                    }
                                },
                                new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                    }
                                });
                    }
                })
                .compose(RxUtils.<JSONObject>ioToMainSingleTransformer())
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void onNext(@NonNull JSONObject jsonObject) {
                        // The stored key is handed to the view rather than saved here. The
                        // background upload instead saves it through updatePersonalBackground.
                        try {
                            String key = jsonObject.getString("key");
                            view.uploadSuccess(key);
                        } catch (JSONException e) {
                            // Sends a missing or malformed key through this observer's own error
                            // path, so uploadSuccess is not called.
                            onError(e);
                        }
                    }
                }));
    }
    /*########################################  七牛云上传方法在此结束  #####################################*/
}
