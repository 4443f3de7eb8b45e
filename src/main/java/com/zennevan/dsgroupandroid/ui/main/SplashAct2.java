/*
 * Shows a splash screen and decides where the app goes next. When the saved-version check returns
 * 3 and the guide has been shown, it runs a two-second countdown, may refresh the user type from
 * the server, and then opens the main activity, passing on any "bundle" and "rentBundle" extras.
 * In that same case it also schedules a daily broadcast to AlarmReceiver at 06:00 GMT+8 and clears
 * an expired cache. Otherwise it goes to GuideAct. Subscriptions share the disposables container,
 * and isLaunched makes sure only one next screen is started.
 */
package com.zennevan.dsgroupandroid.ui.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.service.AlarmReceiver;
import com.zennevan.dsgroupandroid.ui.GuideAct;

import app.core.sdk.util.AppUtils;
import app.image.LogUtils;
import app.image.RxUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SplashAct2 extends AppCompatActivity {
    /**
     * Holds the countdown and the user-type request, so onDestroy can cancel both and no callback
     * runs after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private int countdownSeconds = 2;
    /**
     * Set on the first navigateNext call so that any later call returns early.
     */
    public boolean isLaunched = false;
    private AlarmManager alarmManager;//设置闹钟


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_act2);

        // The same condition is checked again in navigateNext.
        if (AppUtils.checkVersionStatus(App.getAppComponent().getPreferencesHelper().getSavedVersion()) == 3 && App.getAppComponent().getPreferencesHelper().isGuideShown()) {
            // interval starts at 0, so the map gives 2, 1, 0 at 0 s, 1 s and 2 s. take(3) then
            // completes at about 2 s. onNext ignores the values, and only onComplete acts.
            disposables.add(Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .map(aLong -> countdownSeconds - aLong.intValue())
                    .take(countdownSeconds + 1)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribeWith(new DisposableObserver<Integer>() {
                        @Override
                        public void onNext(Integer value) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Refreshes the user type only when the flag asks for it and a user is
                            // stored; otherwise it navigates straight away.
                            if (App.getAppComponent().getPreferencesHelper().shouldRefreshUserType() && App.getAppComponent().getPreferencesHelper().getUser() != null) {
                                fetchUserData();
                            } else {
                                navigateNext();
                            }
                        }
                    }));
            Intent intent = new Intent(SplashAct2.this, AlarmReceiver.class);
            intent.setAction("alarm");
            // Request code 0 and the same intent give the same PendingIntent on every launch, so
            // setRepeating below replaces the earlier alarm instead of adding another.
            PendingIntent pi = PendingIntent.getBroadcast(SplashAct2.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            // The alarm runs on the elapsed-realtime clock, while the 06:00 target is a wall-clock
            // time, so both clocks are read here.
            long time = SystemClock.elapsedRealtime();
            long timeNow = System.currentTimeMillis();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            // The zone is set before the fields change, so the 06:00 below is read in GMT+8.
            c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            c.set(Calendar.MINUTE, 0);
            //凌晨6
            c.set(Calendar.HOUR_OF_DAY, 6);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            long starttime = c.getTimeInMillis();
            long triggerTime;
            // At 07:30 GMT+8, today's 06:00 has passed, so the trigger moves to tomorrow's 06:00,
            // 22.5 hours ahead.
            if (timeNow > starttime) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                triggerTime = c.getTimeInMillis();
            } else {
                triggerTime = starttime;
            }
            //设置闹钟从凌晨6点开始每24小时循环
            time = time + (triggerTime - timeNow);
            LogUtils.logDebug("my_time" + time);
            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, time,
                    AlarmManager.INTERVAL_DAY, pi);

            // Clears the cache once and resets the flag, so the next launch does not clear it
            // again.
            if (App.getAppComponent().getPreferencesHelper().isCacheExpired()) {
                App.getAppComponent().getPreferencesHelper().clearCache();
                App.getAppComponent().getPreferencesHelper().setCacheExpired(false);
            }
        } else {

            // Finishes so that Back from the guide does not return to the splash screen.
            Intent intent = new Intent(this, GuideAct.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Fetches the user type. On success it stores the value and clears the changed flag. Errors
     * and completion also navigate, so a failed request never keeps the user on the splash screen.
     */
    private void fetchUserData() {
        disposables.add(App.getAppComponent().getHttpHelper().getUserType()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        App.getAppComponent().getPreferencesHelper().setUserTypeChanged(false);
                        App.getAppComponent().getPreferencesHelper().setUserType(value);
                        navigateNext();
                    }

                    @Override
                    public void onError(Throwable e) {
                        navigateNext();
                    }

                    @Override
                    public void onComplete() {
                        navigateNext();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Can be reached from several callbacks, for example both onNext and onComplete of
     * fetchUserData. The isLaunched guard starts only the first call's activity.
     */
    private void navigateNext() {
        if (isLaunched) {
            return;
        }
        isLaunched = true;
        if (AppUtils.checkVersionStatus(App.getAppComponent().getPreferencesHelper().getSavedVersion()) == 3 && App.getAppComponent().getPreferencesHelper().isGuideShown()) {
            // With no stored user or an empty token, the main intent uses 5; otherwise it uses the
            // stored user type.
            if (App.getAppComponent().getPreferencesHelper().getUser() == null || TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getUser().token)) {
                Intent intent = AppUtils.createMainActivityIntent(this, 5);
                // Copies each extra only when it is present, so the main activity gets no null
                // extras.
                if (getIntent().getBundleExtra("bundle") != null) {
                    intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
                }
                if (getIntent().getBundleExtra("rentBundle") != null) {
                    intent.putExtra("rentBundle", getIntent().getBundleExtra("rentBundle"));
                }
                startActivity(intent);
            } else {
                Intent intent = AppUtils.createMainActivityIntent(this, App.getAppComponent().getPreferencesHelper().getUserType());
                if (getIntent().getBundleExtra("bundle") != null) {
                    intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
                }
                if (getIntent().getBundleExtra("rentBundle") != null) {
                    intent.putExtra("rentBundle", getIntent().getBundleExtra("rentBundle"));
                }
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, GuideAct.class);
            startActivity(intent);
        }
        // Finishes in every branch so the splash screen leaves the back stack.
        finish();
    }
}
