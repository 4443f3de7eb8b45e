package app.image;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 日志工具类
 * <p>提供不同级别和格式的日志打印功能。
 * 支持字符串、XML、JSON等多种格式的日志输出。
 */
public class LogUtils {
    /** 调试模式标志 */
    public static boolean debug;

    /**
     * 设置调试模式
     * <p>控制是否输出日志，并配置日志输出格式。
     *
     * @param isDebug 是否启用调试模式
     */
    public static void setDebugMode(boolean isDebug) {
        // debug is public, so assigning it directly skips the output configuration done below.
        debug = isDebug;
        // Both branches configure output, so calling this again with the other value reconfigures
        // it.
        if (isDebug)
            Logger.init("AppLog").methodCount(2).logLevel(LogLevel.FULL).methodOffset(0);
        else
            Logger.init().methodCount(3).hideThreadInfo().logLevel(LogLevel.NONE).methodOffset(2);
    }

    /**
     * 打印普通调试信息
     *
     * @param message 日志消息
     */
    public static void logDebug(String message) {
        // Every logging method is a no-op until debug is true, and debug defaults to false.
        if (debug)
            Logger.d(message);
    }

    /**
     * 打印带标签的调试信息
     *
     * @param tag     日志标签
     * @param message 日志消息
     */
    public static void logDebugWithTag(String tag, String message) {
        if (debug)
            Logger.t(tag).d(message);
    }

    /**
     * 打印格式化日志
     *
     * @param message   格式化字符串
     * @param arguments 格式化参数
     */
    public static void logInfoFormat(String message, Object... arguments) {
        // logInfoFormat and logVerboseFormat differ only in the log level they use.
        if (debug)
            Logger.i(message, arguments);
    }

    /**
     * 打印格式化日志
     *
     * @param message   格式化字符串
     * @param arguments 格式化参数
     */
    public static void logVerboseFormat(String message, Object... arguments) {
        if (debug)
            Logger.v(message, arguments);
    }

    /**
     * 打印格式化日志（调试级别）
     *
     * @param message   格式化字符串
     * @param arguments 格式化参数
     */
    public static void logDebugFormat(String message, Object... arguments) {
        if (debug)
            Logger.d(message, arguments);
    }

    /**
     * 打印错误日志
     *
     * @param throwable 异常对象
     * @param message   错误消息
     * @param args      格式化参数
     */
    public static void logError(Throwable throwable, String message, Object... args) {
        if (debug)
            Logger.e(throwable, message, args);
    }

    /**
     * 打印警告日志
     *
     * @param message   警告消息
     * @param arguments 格式化参数
     */
    public static void logWarning(String message, Object... arguments) {
        if (debug)
            Logger.w(message, arguments);
    }

    /**
     * 打印JSON字符串
     *
     * @param jsonString JSON字符串
     */
    public static void logJson(String jsonString) {
        if (debug)
            Logger.json(jsonString);
    }

    /**
     * 打印XML字符串
     *
     * @param xmlString XML字符串
     */
    public static void logXml(String xmlString) {
        if (debug)
            Logger.xml(xmlString);
    }

    /**
     * 打印最严重的错误日志
     *
     * @param message   错误消息
     * @param arguments 格式化参数
     */
    public static void logWtfFormat(String message, Object... arguments) {
        if (debug)
            Logger.wtf(message, arguments);
    }

}
