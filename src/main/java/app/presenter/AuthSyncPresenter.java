/*
 * Runs a two-step key sync. syncKeys sends the given auth parameters to get a lock access token.
 * On success, syncData sends that token in a SyncBody to fetch the key data, which reaches the
 * view through showSyncResult together with the token response's openid. Both requests are kept
 * through addSubscription, and each builds its BaseObserver with false. A token reply carrying
 * errcode, or JSON that fails to parse at either step, ends in showSyncResult(null, 0). An errcode
 * reply at the sync step instead shows its description as a short toast and does not call the
 * view.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.AuthModel;
import com.zennevan.dsgroupandroid.model.SyncKey;
import com.zennevan.dsgroupandroid.model.body.SyncBody;

import app.base.BasePresenterImpl;
import app.contract.KeySync;
import app.data.remote.ApiRepository;
import app.image.ConditionUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.NonNull;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取授权后同步钥匙
 */
public class AuthSyncPresenter extends BasePresenterImpl<KeySync.View2> implements KeySync.Presenter {
    /**
     * Repository behind both network calls, set once by the injected constructor.
     */
    private ApiRepository helper;

    @Inject
    public AuthSyncPresenter(ApiRepository manager) {
        helper = manager;
    }

    @Override
    public void syncKeys(Map<String, Object> authParams) {
        // The token reply arrives as a raw string and is parsed by hand, so the errcode check can
        // run before it is converted to a model.
        addSubscription(helper.getLockAccessToken(authParams).compose(RxUtils.ioToMainSingleTransformer()).subscribeWith(new BaseObserver<String>(view, false) {

                    @Override
                    public void onNext(@NonNull String authRspStr) {
                        try {
                            JSONObject authObj = new JSONObject(authRspStr);
                            // Any reply that has an errcode key counts as a failure, whatever its
                            // value, and the view then gets a null key with openId 0.
                            if (authObj.has("errcode")) {
                                authObj.getString("description");
                                AuthSyncPresenter.this.view.showSyncResult(null, 0);
                            } else {
                                // The same JSON is converted to AuthModel. Its access_token goes
                                // into the sync body, and its openid is carried into syncData so
                                // that the final result can be shown with it.
                                AuthModel authModel = ConditionUtils.fromJson(authObj.toString(), AuthModel.class);
                                SyncBody syncParams = new SyncBody();
                                syncParams.clientId = "YOUR_CLIENT_ID";
                                syncParams.accessToken = authModel.access_token;
                                syncParams.lastUpdateDate = String.valueOf(0);
                                // date is the current epoch time in milliseconds, as a decimal
                                // string.
                                syncParams.date = String.valueOf(System.currentTimeMillis());

                                syncData(syncParams, authModel.openid);
                            }
                        } catch (JSONException e) {
                            // A malformed token reply is logged and reported the same way as an
                            // errcode reply.
                            e.printStackTrace();
                            AuthSyncPresenter.this.view.showSyncResult(null, 0);
                        }
                    }
                }));
    }

    /**
     * openId is only passed through to showSyncResult on success. Unlike syncKeys, this method
     * sets its schedulers inline: it subscribes on the io scheduler and observes on the Android
     * main thread, where the toast and view calls run.
     */
    public void syncData(SyncBody syncParams, final int openId) {
        addSubscription(helper.syncLockData(syncParams.creatMap())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<String>(view, false) {

                    @Override
                    public void onNext(@NonNull String keySyncRspStr) {
                        try {
                            JSONObject keySyncObj = new JSONObject(keySyncRspStr);
                            // getString throws JSONException when description is absent, so such a
                            // reply falls into the catch below and reaches the view as a null
                            // result.
                            if (keySyncObj.has("errcode")) {
                                String keySyncErrStr = keySyncObj.getString("description");
                                ToastUtils.showShortToast(keySyncErrStr);
                            } else {
                                SyncKey syncKey = ConditionUtils.fromJson(keySyncObj.toString(), SyncKey.class);
                                AuthSyncPresenter.this.view.showSyncResult(syncKey, openId);
                            }
                        } catch (JSONException e) {
                            // Unparseable sync JSON reaches the view as a null key with openId 0.
                            e.printStackTrace();
                            AuthSyncPresenter.this.view.showSyncResult(null, 0);
                        }
                    }
                }));
    }

}
