package app.image;

import d.r.a.e_2;
import d.r.a.f_2;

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
            f_2.g("AppLog").i(2).h(e_2.FULL).j(0);
        else
            f_2.f().i(3).e().h(e_2.NONE).j(2);
    }

    /**
     * 打印普通调试信息
     *
     * @param message 日志消息
     */
    public static void logDebug(String message) {
        // Every logging method is a no-op until debug is true, and debug defaults to false.
        if (debug)
            f_2.a(message);
    }

    /**
     * 打印带标签的调试信息
     *
     * @param tag     日志标签
     * @param message 日志消息
     */
    public static void logDebugWithTag(String tag, String message) {
        if (debug)
            f_2.b(tag, message);
    }

    /**
     * 打印格式化日志
     *
     * @param message   格式化字符串
     * @param arguments 格式化参数
     */
    public static void logInfoFormat(String message, Object... arguments) {
        // logInfoFormat and logVerboseFormat make the same call, so their output is identical.
        if (debug)
            f_2.n(message, arguments);
    }

    /**
     * 打印格式化日志
     *
     * @param message   格式化字符串
     * @param arguments 格式化参数
     */
    public static void logVerboseFormat(String message, Object... arguments) {
        if (debug)
            f_2.n(message, arguments);
    }

    /**
     * 打印格式化日志（调试级别）
     *
     * @param message   格式化字符串
     * @param arguments 格式化参数
     */
    public static void logDebugFormat(String message, Object... arguments) {
        if (debug)
            f_2.c(message, arguments);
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
            f_2.d(throwable, message, args);
    }

    /**
     * 打印警告日志
     *
     * @param message   警告消息
     * @param arguments 格式化参数
     */
    public static void logWarning(String message, Object... arguments) {
        if (debug)
            f_2.e(message, arguments);
    }

    /**
     * 打印JSON字符串
     *
     * @param jsonString JSON字符串
     */
    public static void logJson(String jsonString) {
        if (debug)
            f_2.h(jsonString);
    }

    /**
     * 打印XML字符串
     *
     * @param xmlString XML字符串
     */
    public static void logXml(String xmlString) {
        if (debug)
            f_2.q(xmlString);
    }

    /**
     * 打印最严重的错误日志
     *
     * @param message   错误消息
     * @param arguments 格式化参数
     */
    public static void logWtfFormat(String message, Object... arguments) {
        if (debug)
            f_2.p(message, arguments);
    }

}
