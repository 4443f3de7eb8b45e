/*
 * Drives the sign-in, sign-up, password reset and verification-code screens. Each bind method
 * wires a button's clicks, throttled to one per two seconds, to field checks that show a toast and
 * stop at the first failure, then sends a request through the injected repository. Login and
 * register both hash the password with md5 applied twice. On receiving a token they store it and
 * its type in the preferences, and loadUserInfo then chains two further requests that end in
 * view.onSuccess. Every subscription goes through addSubscription, and attachView also starts
 * listening for RegisterEvent posts on the bus.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LockUser;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.LoginBody;
import com.zennevan.dsgroupandroid.model.event.RegisterEvent;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.widget.CornerTextView;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.Register;
import app.data.remote.ApiRepository;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AccountPresenter2 extends BasePresenterImpl<Register.View2>
        implements  Register.Presenter{

    private UserPrefs preferencesHelper;
    private ApiRepository retrofitHelper;
    /**
     * Length of the code countdown in seconds. It sets the first number shown on the send-code
     * button, the number of interval ticks taken, and the base the remaining time is computed
     * from, so changing it keeps all three in step.
     */
    private int countdownSeconds = 60;

    /**
     * Dependencies come from the injector; the repository issues every network call here, and the
     * preferences store the session results.
     */
    @Inject
    public AccountPresenter2(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        this.retrofitHelper = retrofitHelper;
        this.preferencesHelper = preferencesHelper;
    }


    /**
     * Returns the MD5 digest of the input's UTF-8 bytes as lowercase hex, always 32 characters
     * because each of the 16 digest bytes gives two digits. Each byte is masked to 0..255 so
     * negative bytes read as unsigned, and values below 16 get a leading zero: byte -1 becomes 255
     * and then "ff", and byte 10 becomes "0a" rather than "a". A null input throws a
     * NullPointerException from getBytes.
     */
    public static String md5(String password) {
        byte[] messageDigest;
        // Both checked exceptions are rethrown unchecked, so callers need no try block.
        try {
            messageDigest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hexValue = new StringBuilder(messageDigest.length*2);
        for (byte b : messageDigest) {
            int val = ((int) b) & 0xff;
            if (val < 16){
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Hides the keyboard for the password field once, at binding time, then routes clicks to
     * onLoginClicked. throttleFirst lets the first click through and drops the rest within the
     * next two seconds, so a quick double tap sends one login.
     */
    @Override
    public void bindLoginButton(CornerTextView btnLogin, EditText phone, EditText password
            , CheckBox agreement) {
        KeyboardUtils.hideKeyboard(password);

        addSubscription(com.jakewharton.rxbinding2.view.RxView.clicks(btnLogin)
                .throttleFirst(2, TimeUnit.SECONDS)// 2s内点击一次
                .subscribe(event -> {
                    onLoginClicked(phone, password, agreement, event);
                }));
    }

    private boolean checkAgreement(CheckBox agreement) {
        if (!agreement.isChecked()) {
            ToastUtils.showShortToast("请选择隐私协议");
            return false;
        }
        return true;
    }

    private boolean checkPasswordFilled(EditText password) {
        if (TextUtils.isEmpty(password.getText().toString())) {
            ToastUtils.showShortToast("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Fails both on an empty field and on text that PhoneUtils rejects, showing the same toast in
     * either case.
     */
    private boolean checkPhone(EditText phone) {
        if (TextUtils.isEmpty(phone.getText().toString()) || !PhoneUtils.isPhoneNumber(phone.getText().toString())) {
            ToastUtils.showShortToast("请输入正确手机号");
            return false;
        }
        return true;
    }


    /**
     * Checks run in a fixed order, phone then password then agreement, and only the first failure
     * shows its toast; login is reached only when all three pass.
     */
    private void onLoginClicked(EditText phone, EditText password, CheckBox agreement, Object event) throws Exception {
        LogUtils.logDebug("点击了");

        if (!checkPhone(phone)) {
            return;
        }

        if (!checkPasswordFilled(password)) {
            return;
        }

        if (!checkAgreement(agreement)) {
            return;
        }
        login(phone.getText().toString(), password.getText().toString());
    }

    /**
     * Builds the login body with the password hashed twice, that is md5 of the 32-character hex
     * string md5 returns, plus fixed SourceId and AppId values.
     */
    @Override
    public void login(String phone, String password) {
        LoginBody loginBody = new LoginBody();
        loginBody.Phone = phone;
        loginBody.Pwd = md5(md5(password));
        loginBody.SourceId = 4;
        loginBody.AppId = 1;
        addSubscription(applyObservableSchedulers(retrofitHelper.login(loginBody))
                .subscribeWith(new BaseObserver<Token>(view,false) {
                    @Override
                    public void onNext(@NonNull Token token) {
                        // The token and its type are stored before loadUserInfo starts the
                        // follow-up requests; the token object is passed along so its token string
                        // can be copied into the saved user later.
                        preferencesHelper.saveToken(token);
                        preferencesHelper.saveUserType(token.Type);
                        loadUserInfo(token);
                    }
                }));
    }

    /**
     * Same shape as login, but it validates phone, verification code, agreement and password in
     * that order, and sends the code alongside the double-hashed password to the register
     * endpoint. Success follows the login path through loadUserInfo.
     */
    @Override
    public void bindRegisterButton(CornerTextView btnRegister, EditText phone, EditText verifyCode,
                                EditText pwd, CheckBox agreement) {
        addSubscription(com.jakewharton.rxbinding2.view.RxView.clicks(btnRegister)
                .throttleFirst(2, TimeUnit.SECONDS)// 2s内点击一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object event) throws Exception {
                        if (!checkPhone(phone)) {
                            return;
                        }

                        if (TextUtils.isEmpty(verifyCode.getText().toString())) {
                            ToastUtils.showShortToast("请输入验证码");
                            return;
                        }

                        if (!checkAgreement(agreement)) {
                            return;
                        }

                        if (!checkPasswordFilled(pwd)) {
                            return;
                        }

                        LoginBody loginBody = new LoginBody();
                        loginBody.Phone = phone.getText().toString();
                        loginBody.Pwd = md5(md5(pwd.getText().toString()));
                        loginBody.VerifyCode = verifyCode.getText().toString();
                        loginBody.SourceId = 4;
                        loginBody.AppId = 1;

                        // The request subscription is added from inside the click handler, so each
                        // accepted click adds one more entry to the shared subscription set.
                        addSubscription(applyObservableSchedulers(retrofitHelper.register(loginBody))
                                .subscribeWith(new BaseObserver<Token>(view, false) {
                                    @Override
                                    public void onNext(Token token) {
                                        preferencesHelper.saveToken(token);
                                        preferencesHelper.saveUserType(token.Type);
                                        loadUserInfo(token);
                                    }
                                }));
                    }
                }));
    }

    /**
     * Validates phone, code, password, a non-empty confirmation, and that the confirmation equals
     * the password exactly. The comparison is on the raw text, before hashing.
     */
    @Override
    public void bindForgotPasswordButton(CornerTextView btnSubmit, EditText phone, EditText verifyCode,
                                 EditText pwd, EditText confirmPassword) {
        addSubscription(com.jakewharton.rxbinding2.view.RxView.clicks(btnSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)// 2s内点击一次
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(@NonNull Object event) throws Exception {
                                   if (!checkPhone(phone)) {
                                       return;
                                   }

                                   if (TextUtils.isEmpty(verifyCode.getText().toString())) {
                                       ToastUtils.showShortToast("请输入验证码");
                                       return;
                                   }

                                   if (!checkPasswordFilled(pwd)) {
                                       return;
                                   }

                                   if (TextUtils.isEmpty(confirmPassword.getText().toString())) {
                                       ToastUtils.showShortToast("请确认密码");
                                       return;
                                   }

                                   if (!confirmPassword.getText().toString().equals(pwd.getText().toString())){
                                       ToastUtils.showShortToast("两次密码不一致请检查");
                                       return;
                                   }

                                   LoginBody loginBody = new LoginBody();
                                   loginBody.Phone = phone.getText().toString();
                                   loginBody.Pwd = md5(md5(pwd.getText().toString()));
                                   loginBody.VerifyCode = verifyCode.getText().toString();
                                   loginBody.SourceId = 4;
                                   loginBody.AppId = 1;

                                   addSubscription(applyObservableSchedulers(retrofitHelper.forgotPassword(loginBody))
                                           .subscribeWith(new BaseObserver<String>(view, false) {
                                               // Success is signalled on completion rather than per
                                               // item: the response string is ignored, and the view
                                               // gets onSuccess with a null token, unlike login and
                                               // register.
                                               @Override
                                               public void onComplete() {
                                                   super.onComplete();
                                                   view.onSuccess(null);
                                               }

                                               @Override
                                               public void onNext(String s) {

                                               }
                                           }));
                               }
                           }
                ));
    }

    /**
     * Clicks that pass the phone check start a countdown on the button and, alongside it, a code
     * request carrying the phone and the caller's type value.
     */
    @Override
    public void bindSendCodeButton(EditText phone, TextView button, int type) {
        addSubscription(com.jakewharton.rxbinding2.view.RxView.clicks(button)
                .throttleFirst(2, TimeUnit.SECONDS)// 2s内点击一次
                .filter(new Predicate<Object>() {
                    // Runs for each throttled click, so the keyboard is hidden even when the phone
                    // check then drops the click.
                    @Override
                    public boolean test(@NonNull Object event) throws Exception {
                        KeyboardUtils.hideKeyboard(button);
                        return checkPhone(phone);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    // The button is disabled and shows the full countdown before the request is
                    // sent. The request is subscribed separately, so the countdown runs whether or
                    // not it succeeds.
                    @Override
                    public ObservableSource<Long> apply(Object event) throws Exception {
                        com.jakewharton.rxbinding2.view.RxView.enabled(button).accept(false);
                        button.setBackgroundResource(R.drawable.rounded_yzmcorners2);
                        com.jakewharton.rxbinding2.widget.RxTextView.text(button).accept(countdownSeconds+"");

                        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
                        paramsMap.put("Phone", phone.getText().toString());
                        paramsMap.put("Type", type);

                        addSubscription(applyObservableSchedulers(retrofitHelper.sendValidationCode(paramsMap))
                                .subscribeWith(new BaseObserver<Void>(view,false) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        ToastUtils.showShortToast("获取验证码成功");
                                    }

                                    @Override
                                    public void onNext(Void aVoid) {

                                    }
                                }));

                        // Emits ticks 0, 1, 2 and so on, once a second off the main thread, and
                        // completes after countdownSeconds of them.
                        return Observable.interval(1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                                .take(countdownSeconds);
                    }
                })
                // remaining seconds of the countdown
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        // With 60 seconds, tick 0 gives 59 and the last tick, 59, gives 0, so the
                        // final emission always reaches the reset branch below.
                        return countdownSeconds - (tick + 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Runs on the main thread because of the observeOn above. At 0 the button is
                    // re-enabled and its label and background restored; otherwise it shows the
                    // seconds left.
                    @Override
                    public void accept(@NonNull Long second) throws Exception {
                        if (second == 0) {
                            com.jakewharton.rxbinding2.view.RxView.enabled(button).accept(true);
                            com.jakewharton.rxbinding2.widget.RxTextView.text(button).accept("发送验证码");
                            button.setBackgroundResource(R.drawable.rounded_yzmcorners);
                        } else {
                            com.jakewharton.rxbinding2.widget.RxTextView.text(button).accept(second + "");
                        }
                    }
                }));
    }

    /**
     * First fetches the lock user and stores its username and password, and only inside that
     * success asks for the user info. If the first call fails, user info is never loaded and
     * onSuccess never fires.
     */
    public void loadUserInfo(Token token) {
        addSubscription(applyObservableSchedulers(retrofitHelper.openMeetingRoomLock())
                .subscribeWith(new BaseObserver<LockUser>(view,false) {
                    @Override
                    public void onNext(@NonNull LockUser lockUser) {
                        preferencesHelper.saveUsername(lockUser);
                        preferencesHelper.savePassword(lockUser);

                        addSubscription(applyObservableSchedulers(retrofitHelper.getUserInfo())
                                .subscribeWith(new BaseObserver<UserInfo>(view, false) {
                                    @Override
                                    public void onNext(@NonNull UserInfo userInfo) {
                                        // A SignOut event is posted before the new user is saved
                                        // and the view is told of success.
                                        RxBus.getInstance().post(new SignOut());
                                        // the screens read the session's token from the stored user
                                        userInfo.token = token.token;
                                        preferencesHelper.saveUserInfo(userInfo);
                                        view.onSuccess(token);
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();

                                    }
                                }));
                    }
                }));
    }


    /**
     * Forwards every RegisterEvent posted on the bus to the view's onRegisterEvent.
     */
    private void subscribeRegisterEvent(){
        addSubscription(RxBus.getInstance()
                .toObservable(RegisterEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<RegisterEvent>() {
                    @Override
                    public void accept(@NonNull RegisterEvent registerEvent) throws Exception {
                        view.onRegisterEvent();
                    }
                }));
    }

    /**
     * Runs the superclass attach first, then starts the RegisterEvent subscription, whose handler
     * calls into view.
     */
    @Override
    public void attachView(Register.View2 view) {
        super.attachView(view);
        subscribeRegisterEvent();
    }


}
