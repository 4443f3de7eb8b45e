package app.config;

import com.zennevan.dsgroupandroid.App;

import java.io.File;

/**
 * 应用配置 : 调试模式, 包名, 构建类型, 版本
 */
public final class AppConfig {
    /**
     * Compile-time constants are inlined into callers; changing them needs a full rebuild.
     */
    public static final boolean debugMode = false;
    public static final String packageName = "com.example.app";
    public static final String buildType = "release";
    public static final int versionCode = 177;
    public static final String versionName = "6.1.0";
    public static final boolean logEnabled = false;
    /**
     * Directory of the HTTP response cache, under the app's cache directory.
     */
    public static final String netCachePath = (App.getInstance() != null
            ? App.getInstance().getCacheDir() : new File(System.getProperty("java.io.tmpdir")))
            + File.separator + "NetCache";
}
