package com.zennevan.dsgroupandroid;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.config.AppConfig;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.module.AppModule;
import app.di.module.NetworkModule;

/**
 * The application: builds the object graph once and gives access to it.
 */
public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .httpModule(new NetworkModule())
                .build();
    }

    /**
     * Registers for push messages once the home screen is up. Push (JPush) is an outside service
     * that is not part of this build, so there is nothing to register with.
     */
    public void setJpush() {
    }

    /**
     * Called once the user has seen the privacy terms (guide and about screens), when the outside
     * SDKs that wait for consent would start. None of them is part of this build.
     */
    public void onPrivacyTermsSeen() {
    }

    /**
     * Same as onPrivacyTermsSeen, from the text pages (agreement and privacy policy).
     */
    public void onPrivacyTextPageShown() {
    }

    /**
     * The installed version name, sent with every request.
     */
    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return AppConfig.versionName;
    }

    /**
     * The system's HTTP user agent, sent with every request.
     */
    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(agent)) {
            agent = "Android " + Build.VERSION.RELEASE;
        }
        return agent;
    }
}
