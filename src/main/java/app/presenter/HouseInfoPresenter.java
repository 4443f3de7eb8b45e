/*
 * Loads option lists for a report form, uploads a picture and submits the report, all for the
 * attached ReportIndeedContract.View2. Seven load methods share one shape: each fetches config
 * items for a fixed table id from ApiRepository and passes the list to a matching show method on
 * the view. uploadPic is a two-step chain in which the first request fetches an upload token, and
 * only its onNext starts uploadAndShowPic; that method uploads the file through QiniuUploader and
 * hands the returned key to showPic. Every request is registered with addSubscription, and the
 * view must be attached before any call, since the callbacks use it.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.ReportIndeedContract;
import app.data.remote.ApiRepository;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.util2.QiniuUploader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class HouseInfoPresenter extends BasePresenterImpl<ReportIndeedContract.View2>
        implements ReportIndeedContract.Presenter {

    private ApiRepository helper;

    @Inject
    public HouseInfoPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadObstruct() {
        // Uses the fixed table id 159, and the list is passed to showObstruct unchanged. The other
        // fixed-table loads differ only in the id and in the show method they call.
        addSubscription(applyObservableSchedulers(helper.getConfigItemsByTable
                (159)).subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
            @Override
            public void onNext(List<ConfigItem> configItems) {
                view.showObstruct(configItems);
            }
        }));
    }


    @Override
    public void loadFitment() {
        addSubscription(applyObservableSchedulers(helper.getConfigItemsByTable(7))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showFitment(configItems);
                    }
                }));
    }

    @Override
    public void loadTenement() {
        addSubscription(applyObservableSchedulers(helper.getConfigItemsByTable(155))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showTenementCondition(configItems);
                    }
                }));
    }

    @Override
    public void loadToilet() {
        addSubscription(applyObservableSchedulers(helper.getConfigItemsByTable(163))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showToilet(configItems);
                    }
                }));
    }

    @Override
    public void loadAirConditionerTypes() {
        addSubscription(applyObservableSchedulers(helper.getConfigItemsByTable(153))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showAirConditionerType(configItems);
                    }
                }));
    }

    @Override
    public void loadFireControl() {
        addSubscription(applyObservableSchedulers(helper.getConfigItemsByTable(162))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showFireControl(configItems);
                    }
                }));
    }

    @Override
    public void loadNoise() {
        addSubscription(applyObservableSchedulers(helper.getConfigItemsByTable(154))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showNoiseCondition(configItems);
                    }
                }));
    }

    @Override
    public void loadUserList(int actionId, int reportId) {
        // Unlike the fixed-table loads, this takes both ids from the caller and forwards them
        // unchanged to getActionUsers.
        addSubscription(applyObservableSchedulers(helper.getActionUsers(actionId, reportId))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showUserList(configItems);
                    }
                }));
    }

    @Override
    public void uploadPic(String picPath) {
        // The token request is the first step, and the upload only starts once a token arrives in
        // onNext, with picPath captured by the anonymous observer.
        addSubscription(applyObservableSchedulers(helper.getImageUploadToken())
                .subscribeWith(new BaseObserver<String>(view, false) {
                    @Override
                    public void onNext(@NonNull String qiNiuToken) {
                        uploadAndShowPic(picPath, qiNiuToken);
                    }
                }));
    }

    private void uploadAndShowPic(final String filePath, final String qiNiuToken) {
        // stateLoading(false) is called on the view before the upload observable is created, so it
        // runs even if the upload later fails.
        view.stateLoading(false);
        addSubscription(Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<JSONObject> emitter) throws Exception {
                // file name taken from the path after normalising backslashes
                String[] parts = filePath.replaceAll("\\\\", "/").split("/");
                String name = "";

                // The Java literal is the regex for a single backslash, so a path like
                // C:\img\a.jpg becomes C:/img/a.jpg and splits into C:, img and a.jpg, giving the
                // name a.jpg. A path with no separator gives one part, and name stays empty.
                if (parts.length > 1) {
                    name = parts[parts.length - 1];
                }

                // The upload is asynchronous: the emitter receives a value only from the
                // completion handler, and the progress callback is left empty.
                QiniuUploader.getInstance().uploadWithProgress(filePath, name, qiNiuToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Only an OK response emits the JSON and completes. Any other
                                // result shows a short toast, and the emitter is not signalled.
                                if (info.isOK()) {
                                    emitter.onNext(response);
                                    emitter.onComplete();
                                } else {
                                    ToastUtils.showShortToast("上传失败");
                                }
                            }
                        }, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {

                            }
                        });
            }
        }).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject data) throws Exception {
                // The org.json getString call throws JSONException if the response has no key
                // field. The key value is what the view receives as the picture URL.
                String picUrl = data.getString("key");
                view.showPic(picUrl);
            }
        }));

    }

    @Override
    public void submitIndeed(final ReportIndeedBody body) {
        // The body is marked final so that the anonymous observer can post the same object after
        // success.
        addSubscription(applyObservableSchedulers(helper.submitReportIndeed(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        // The order in onComplete is base handling first, then the body is posted
                        // on RxBus for other subscribers, then view.reportIndeed runs. None of
                        // this happens if the request ends without completing.
                        super.onComplete();
                        RxBus.getInstance().post(body);
                        view.reportIndeed();
                    }
                }));
    }

    @Override
    public void attachView(ReportIndeedContract.View2 view) {
        super.attachView(view);
    }
}
