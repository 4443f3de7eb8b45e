/*
 * Presenter for the account cancellation screen: it wires the cancel button to a checked submit,
 * sends the cancellation request, and on success clears stored user and point preferences, posts a
 * SignOut on RxBus and tells the view. bindInputs must run before clicks can reach submitExit.
 * loadUserInfo fills the userInfo field and saves the user to preferences, and submitExit takes
 * the UserId from that field or from the stored user. Each request is registered through
 * addSubscription.
 */
package app.presenter;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.CancellationBody;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.jakewharton.rxbinding2.view.RxView;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.ExitPage;
import app.data.remote.ApiRepository;
import app.image.LogUtils;
import app.image.ToastUtils;
import app.preferences.UserPrefs;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CancellationPresenter extends BasePresenterImpl<ExitPage.View2> implements ExitPage.Presenter {

    private ApiRepository apiHelper;
    private UserPrefs preferencesHelper;
    /**
     * Stays null until loadUserInfo() delivers a UserInfo; submitExit falls back to the stored
     * one.
     */
    public UserInfo userInfo=null;
    @Inject
    public CancellationPresenter(ApiRepository retrofitHelper,
                                 UserPrefs preferencesHelper) {
        this.apiHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }

    //需要判断的逻辑：
    //1.输入框不能为空 isReasonValid
    private boolean isReasonValid(EditText etContent) {
        // Only null or zero-length text fails, so a reason of only spaces such as "  " passes and
        // is submitted.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.showShortToast("请先输入注销原因");
            return false;
        } else {
            return true;
        }
    }
    //提交注销
    private void onCancelClicked(EditText etContent,Object click) throws Exception {
        LogUtils.logDebug("点击了");
        if (!isReasonValid(etContent)) {
            return;
        }
        // The text is read again after the check and sent unchanged, without trimming.
        submitExit(etContent.getText().toString());
    }
    @Override
    public void bindInputs(Button btnCancellation, EditText etContent) {
        // throttleFirst lets the first click through and drops further clicks for 2 seconds, so a
        // quick double tap sends one request.
        addSubscription(
                RxView.clicks(btnCancellation)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(click -> onCancelClicked(etContent,click))
        );
    }
    @Override
    public void submitExit(String reason) {
        CancellationBody body = new CancellationBody();
        // Until loadUserInfo() has delivered the user, the stored one is used.
        body.UserId = (userInfo != null ? userInfo : preferencesHelper.getUserInfo()).Id;
        body.Reason =  reason;
        addSubscription(applyObservableSchedulers(apiHelper.cancelAccount(body))
                .subscribeWith(new BaseObserver<String>(view){
                    @Override
                    public void onNext(String message) {
                        // Preferences are cleared before SignOut is posted and before exitSuccess
                        // runs.
                        preferencesHelper.clearUserPrefs();
                        preferencesHelper.clearPointPrefs();
                        RxBus.getInstance().post(new SignOut());
                        view.exitSuccess(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }));
    }

    @Override
    public void loadUserInfo() {
        addSubscription(applyObservableSchedulers(apiHelper.getUserInfo())
                .subscribeWith(new BaseObserver<UserInfo>(view, false) {
                    @Override
                    public void onNext(@NonNull UserInfo userInfo) {
                        // Updates both the field and the stored copy, so either path in submitExit
                        // sees this user.
                        CancellationPresenter.this.userInfo=userInfo;
                        preferencesHelper.saveUserInfo(userInfo);
                    }
                }));
    }

}
