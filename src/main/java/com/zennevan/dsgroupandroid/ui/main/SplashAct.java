/*
 * Splash screen that waits about two seconds and then routes the user to the main screen or the
 * guide. In the same pass it schedules a daily repeating alarm and may clear stored data. Routing
 * reads the preferences store for version status, guide completion, token and start type. An
 * optional network call can refresh the start type first. All paths end in goToNextPage, which the
 * isLaunched flag limits to a single navigation and finish.
 */
package com.zennevan.dsgroupandroid.ui.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.service.AlarmReceiver;
import com.zennevan.dsgroupandroid.ui.GuideAct;
import com.zennevan.emtandroid.base.SimpleActivity;
import com.gyf.barlibrary.ImmersionBar;

import app.image.LogUtils;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SplashAct extends SimpleActivity {
    /**
     * With 2, the interval is mapped to 2, 1, 0 and take(3) completes after the third tick, about
     * two seconds after start.
     */
    private int countdownSeconds = 2;
    /**
     * Holds the countdown and the start-config request so that onDestroy can dispose of both.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set on the first goToNextPage call, so a second call (for example, onNext followed by
     * onComplete) does not start another activity.
     */
    public boolean isLaunched = false;
    private AlarmManager alarmManager;

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public void setStatusBar() {
        immersionBar = ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    @Override
    public void initData() {
        // Only status 3 combined with a finished guide shows the countdown; any other case opens
        // the guide at once without scheduling the alarm.
        int versionStatus = AppUtils.checkVersionStatus(App.getAppComponent().preferencesHelper().getVersion());

        if (versionStatus == 3 && App.getAppComponent().preferencesHelper().isGuideFinished() == true) {
            compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map(new Function<Long, Integer>() {
                        @Override
                        public Integer apply(@NonNull Long aLong) throws Exception {
                            return (countdownSeconds - aLong.intValue());
                        }
                    }).take(countdownSeconds + 1)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Integer>() {
                        @Override
                        public void onNext(Integer number) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            // 开屏结束后进行路由决策
                            if(App.getAppComponent().preferencesHelper().isNeedLoadStart() == true && App.getAppComponent().preferencesHelper().getToken() != null) {
                                fetchStartConfig();
                            }else {
                                goToNextPage();
                            }
                        }
                    }));

            Intent intent = new Intent(this, AlarmReceiver.class);
            intent.setAction("alarm");
            // The same action, request code 0 and target receiver give the same PendingIntent on
            // every launch, so AlarmManager replaces the earlier alarm rather than adding another.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            long systemTime = SystemClock.elapsedRealtime();
            //获取当前时间的毫秒数
            long currentTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The zone is applied before the fields are changed, so the hour set below means 06:00
            // in GMT+8.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            //设置我们定时需要的时间（六点）
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 6);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long setTime = calendar.getTimeInMillis();
            // If 06:00 today has already passed, the next day's 06:00 is used. At 07:00 the target
            // is 23 hours ahead; at 05:30 it is 30 minutes ahead.
            if (currentTime > setTime) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                setTime = calendar.getTimeInMillis();
            }
            // The wall-clock gap is moved onto the elapsed-realtime base that the alarm type
            // expects. For example, 30 minutes ahead gives elapsedRealtime plus 1,800,000 ms.
            setTime = systemTime + (setTime - currentTime);
            //第1个参数表示闹钟类型，2对应的是ELAPSED_REALTIME_WAKE_UP
            //表示让定时任务的触发时间从系统开机算起，并且会唤醒CPU。
            LogUtils.logDebug("my_time" + setTime);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, setTime, AlarmManager.INTERVAL_DAY, pi);
            // This clear runs only once per set flag, because the flag is reset right after
            // clearing.
            if (App.getAppComponent().preferencesHelper().isNeedClear()) {
                App.getAppComponent().preferencesHelper().clearData();
                App.getAppComponent().preferencesHelper().setNeedClear(false);
            }
        } else {
            startActivity(new Intent(activity, GuideAct.class));
            finish();
        }
    }

    private void fetchStartConfig() {
        // The Integer that comes back from the user-type request is saved as the start type, which
        // later picks the main screen variant.
        compositeDisposable.add(App.getAppComponent().retrofitHelper().getUserType().compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // Clearing the flag means later launches skip this request until something sets it
                // again.
                App.getAppComponent().preferencesHelper().setNeedLoadStart(false);
                App.getAppComponent().preferencesHelper().setStartType(integer);
                goToNextPage();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still navigates, using whatever start type was stored before.
                goToNextPage();
            }

            @Override
            public void onComplete() {
                goToNextPage();
            }
        }));
    }

    /**
     * 根据版本状态和登录状态跳转页面
     */
    private void goToNextPage() {
        if (isLaunched) {
            return;
        }
        isLaunched = true;
        // This repeats initData's check, so the route is decided from the preferences as they are
        // at this moment.
        if (AppUtils.checkVersionStatus(App.getAppComponent().preferencesHelper().getVersion()) == 3 && App.getAppComponent().preferencesHelper().isGuideFinished()) {
            // A logged-in path needs both a token object and non-empty token text.
            if (App.getAppComponent().preferencesHelper().getToken() != null && !TextUtils.isEmpty(App.getAppComponent().preferencesHelper().getToken().token)) {
                // Create and configure Intent
                Intent intent = AppUtils.createMainActivityIntent(activity, App.getAppComponent().preferencesHelper().getStartType());

                // Preserve original Intent extras
                if (getIntent().getBundleExtra("bundle") != null) {
                    // The incoming "bundle" and "rentBundle" extras are forwarded so the main
                    // screen receives them.
                    intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
                }
                if (getIntent().getBundleExtra("rentBundle") != null) {
                    intent.putExtra("rentBundle", getIntent().getBundleExtra("rentBundle"));
                }

                activity.startActivity(intent);
            } else {
                // Without a usable token, an empty Token and start type 5 are stored, and the main
                // screen is opened with type 5.
                Token token = new Token();
                App.getAppComponent().preferencesHelper().setToken(token);
                App.getAppComponent().preferencesHelper().setStartType(5);
                Intent intent = AppUtils.createMainActivityIntent(activity, 5);
                if (getIntent().getBundleExtra("bundle") != null) {
                    intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
                }
                if (getIntent().getBundleExtra("rentBundle") != null) {
                    intent.putExtra("rentBundle", getIntent().getBundleExtra("rentBundle"));
                }
                activity.startActivity(intent);
            }
        } else {
            startActivity(new Intent(activity, GuideAct.class));
        }

        // Every route finishes the splash so that it is removed from the back stack.
        finish();
    }

    @Override
    public void onDestroy() {
        // 释放资源
        if (compositeDisposable != null) {
            // Disposing stops the countdown and any pending request, so their callbacks do not
            // navigate after the activity is destroyed.
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

}
