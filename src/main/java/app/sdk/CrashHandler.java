/*
 * Replaces the default uncaught exception handler. On a crash it shows toasts, collects the app
 * version and the public Build fields into a map, and writes them with the stack trace to a log
 * file on external storage. It then hands the throwable to the handler it replaced. init must run
 * first, because the saved context is needed for the package lookup and the toasts, and the
 * replaced handler is captured there.
 */
package app.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 未捕获异常处理类 : 处理未捕获异常提示, 保存日志到本地
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context context;
    private static CrashHandler instance;
    /**
     * Reused across crashes. Entries are keyed by name, so a later collection overwrites earlier
     * values instead of adding rows.
     */
    private Map<String, String> deviceInfo = new HashMap<>();
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Static accessor used by the anonymous toast threads to reach the handler's context.
     */
    public static Context getContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }

    //收集设备信息
    private void collectDeviceInfo() {
        PackageManager packageManager = context.getPackageManager();     //获取到包管理器
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);  //从包管理器中获取到包信息
            if (null != packageInfo) {
                String versionName = TextUtils.isEmpty(packageInfo.versionName) ? "null" : packageInfo.versionName;   // 得到包管理的版本和版本号
                String versionCode = packageInfo.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
            // getFields returns only public fields, and field.get(null) reads each one without a
            // Build instance.
            Field[] fields = Build.class.getFields();          // 通过反射获取Build的所有字段

            if (null != fields && fields.length > 0) {
                for (Field field : fields) {
                    field.setAccessible(true);
                    try {
                        Object value = field.get(null);
                        // Array-valued fields are rendered with Arrays.toString, and others with
                        // String.valueOf, so a null value is written as the text null.
                        deviceInfo.put(field.getName(), value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value));   // 获取到属性的名字,获取到属性的值,再添加到 手机信息中
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private CrashHandler() {
    }

    /**
     * Creates the single instance lazily on the first call. The constructor is private, so this is
     * the only way to get one.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                instance = new CrashHandler();
            }
        }
        return instance;
    }

    /**
     * Returns false for every input, so uncaughtException always takes the forwarding branch. A
     * null throwable returns before any toast or file work.
     */
    private boolean handleException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        // Toast needs a thread with a Looper, so a new thread prepares one and loops to display
        // the message while the crashing thread goes on with logging.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(getContext(CrashHandler.this), "捕获到异常678", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
        collectDeviceInfo();
        saveCrashLog(throwable);
        return false;
    }

    private void saveCrashLog(Throwable throwable) {
        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, String> stringStringEntry : deviceInfo.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            builder.append(key);
            builder.append("=");
            builder.append(value);
            builder.append("\n");
        }

        // The stack trace is printed into a string so it can be appended after the key=value lines
        // in the same log text.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);

        printWriter.close();
        String result = stringWriter.toString();
        builder.append(result);
        String dateFormatStr = new Date().toString();

        final String dirPath = Environment.getExternalStorageDirectory().getPath() + "/DsCrash/";

        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(getContext(CrashHandler.this), "异常保存在目录：" + dirPath, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();

        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            // The file name is fixed and FileOutputStream truncates by default, so each crash
            // replaces the previous log instead of adding to it.
            fos = new FileOutputStream(dirPath + "crash-779988.log");  // 创建输出流,输出文件
            fos.write(builder.toString().getBytes());   // 写
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void init(Context context) {
        this.context = context;
        // Captured before this handler is installed, so crashes can still be passed on to the
        // previous behaviour.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();   //得到系统的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);   // 把当前的类赋值过去,实现异常接口,重写异常捕捉类
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // When handling reports not done, the saved handler receives the same thread and
        // throwable.
        if (!handleException(throwable)) {  //异常处理---》>toast提示, 文件写入
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        } else {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException interrupted) {
                interrupted.printStackTrace();
            }

            android.os.Process.killProcess(android.os.Process.myPid());   // 杀死当前进程
            System.exit(1);   // 终止程序运行
        }
    }
}
