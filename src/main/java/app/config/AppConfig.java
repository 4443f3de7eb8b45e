package app.config;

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
}
