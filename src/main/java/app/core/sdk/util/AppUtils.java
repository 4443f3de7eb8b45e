/*
 * Static helpers for the app's Android screens. They set up RecyclerView grids, banners, popups
 * and dialogs; parse and format numbers, prices, dates, version strings and range labels; and
 * build intents for calls, sharing and the main screens. Most methods stand alone and share no
 * state. limitInputRange checks input with isDecimal and rewrites it with formatDecimal, which,
 * like formatPriceHtml, ends in formatDecimalRounded. The version methods read the installed
 * version through getPackageInfo, and checkVersionStatus also stores it in the app's preferences.
 * The three call dialogs ask for CALL_PHONE only after the positive button is tapped.
 */
package app.core.sdk.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.sdk.util.span.ColorClickableSpan;
import app.core.sdk.scan.camera.CameraHolder;
import app.image.DensityUtils;
import app.image.LogUtils;
import app.image.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member except findView is static, and the only fields are the three compile-time MODE
 * constants, so callers never need an instance unless they use findView.
 */
public class AppUtils {


    /**
     * 设置网格
     */
    public static void setupGrid(RecyclerView recycler, int column) {
        // The cast on the next line only works because FullyGridLayoutManager must be a
        // GridLayoutManager subclass. The span lookup gives each item one span, so every row holds
        // exactly column items.
        RecyclerView.LayoutManager mLayoutManager = new FullyGridLayoutManager(recycler.getContext(), column);
        ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recycler.setLayoutManager(mLayoutManager);
        // Turning off nested scrolling stops the list from taking part in a scrolling parent's
        // nested scroll, so a parent such as a NestedScrollView moves the list as a whole.
        recycler.setNestedScrollingEnabled(false);
    }


    /**
     * The view starts 350dp above its resting place and moves down to it in 250ms. With tension
     * 1.0 the overshoot curve peaks near 1.037, so the view passes its place by about 13dp before
     * settling back.
     */
    public static Animation createSlideDownAnimation() {
        TranslateAnimation animIn = new TranslateAnimation(0, 0, -DensityUtils.dpToPx(350), 0);
        animIn.setDuration(250);
        animIn.setInterpolator(new OvershootInterpolator(1.0f));
        return animIn;
    }

    /**
     * The list holds a yes item and a no item. No selection callback is set here, and
     * cancelable(false) blocks dismissal by back press or outside touch.
     */
    public static MaterialDialog createYesNoDialog(Context context) {
        String[] items = new String[]{"是", "否"};
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.items(items)
                .cancelable(false);
        return builder.build();


    }

    /**
     * 判断进程是否正在运行
     *
     * @param serviceName 进程名
     */
    public static boolean isProcessRunning(Context context, String serviceName) {
        // Compares the running process names, not service names, by exact case-sensitive equality,
        // and returns on the first match.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningService = activityManager.getRunningAppProcesses();
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).processName.equals(serviceName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断用户信息是否完整-兴趣、姓名、选中照片
     */
    public static boolean isUserInfoComplete(UserInfo info) {
        // All three must hold: a non-empty name, a non-null and non-empty interest list, and a
        // non-empty avatar. A null info throws NullPointerException.
        return !TextUtils.isEmpty(info.Name) && isNotEmpty(info.InterestList) && !TextUtils.isEmpty(info.Avatar);
    }


    /**
     * 判断intent是否可用
     */
    public static boolean isActivityAvailable(Context context, String activityName) {
        Intent intent = new Intent();
        intent.setClassName("com.zennevan", activityName);   //参数说明 第一个参数为包名 第二个是类名
        // Three separate lookups are joined with AND, so the result is true only when each finds a
        // matching activity. Flag 0 adds no filter such as MATCH_DEFAULT_ONLY.
        boolean resolvedByManager = (context.getPackageManager().resolveActivity(intent, 0) != null);
        boolean resolvedByIntent = intent.resolveActivity(context.getPackageManager()) != null;
        boolean hasMatches = context.getPackageManager().queryIntentActivities(intent, 0).size() != 0;
        return resolvedByManager && resolvedByIntent && hasMatches;
    }

    /*
    * 打开或关闭手电筒
    * */
    public static void setFlashlight(boolean on) {
        // Both branches fetch the camera from the shared CameraHolder singleton at call time. When
        // no camera is held there, the call does nothing.
        Camera camera;
        if (on) {
            if ((camera = CameraHolder.getInstance().getCamera()) != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        } else {
            if ((camera = CameraHolder.getInstance().getCamera()) != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isNotEmpty(List list) {
        return list != null && list.size() > 0 ? true : false;
    }

    /**
     * 判断输入的金额是否最多只有两位小数
     */
    public static boolean isDecimal(String percent) {
        // Accepts one or more digits, an optional dot, then at most two digits. So "12", "12." and
        // "12.34" match, while "12.345", ".5", "-1" and the empty string do not.
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher m = p.matcher(percent);
        return m.matches();
    }

    /*
     * 判断app版本号是否低于指定版本
     * */
    public static boolean isAppVersionBelow(String targetVersion) {
        // Splits both versions on dots and compares major, minor and patch as integers in that
        // order. Each version needs at least three numeric parts, or parsing throws. For example,
        // app "V1.2.3" against target "1.10.0" has equal majors, and 2 < 10 returns true.
        String appVersion = getPackageInfo(App.getInstance()).versionName;
        String[] appParts = appVersion.split("\\.");
        String[] targetParts = targetVersion.split("\\.");

        LogUtils.logDebug(Arrays.toString(appParts));
        LogUtils.logDebug(Arrays.toString(targetParts));
        // Only the first segment has "V" removed, so "V2" and "2" compare as equal majors.
        String appMajor = appParts[0].indexOf("V") != -1 ? appParts[0].replace("V", "") : appParts[0];
        String targetMajor = targetParts[0].indexOf("V") != -1 ? targetParts[0].replace("V", "") : targetParts[0];
        if (Integer.valueOf(appMajor) < Integer.valueOf(targetMajor)) {
            return true;
        } else if (Integer.valueOf(appMajor).equals(Integer.valueOf(targetMajor))) {
            if (Integer.valueOf(appParts[1]) < Integer.valueOf(targetParts[1])) {
                return true;
            } else if (Integer.valueOf(appParts[1]).equals(Integer.valueOf(targetParts[1]))) {
                if (Integer.valueOf(appParts[2]) < Integer.valueOf(targetParts[2])) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * 判断app版本号是否低于指定版本
     * */
    public static boolean isAppVersionOutdated(String targetVersion) {
        // Runs the same comparison as isAppVersionBelow step for step, so both return the same
        // result for the same target.
        String appVersion = getPackageInfo(App.getInstance()).versionName;
        String[] appParts = appVersion.split("\\.");
        String[] targetParts = targetVersion.split("\\.");

        LogUtils.logDebug(Arrays.toString(appParts));
        LogUtils.logDebug(Arrays.toString(targetParts));
        String appMajor = appParts[0].indexOf("V") != -1 ? appParts[0].replace("V", "") : appParts[0];
        String targetMajor = targetParts[0].indexOf("V") != -1 ? targetParts[0].replace("V", "") : targetParts[0];
        if (Integer.valueOf(appMajor) < Integer.valueOf(targetMajor)) {
            return true;
        } else if (Integer.valueOf(appMajor).equals(Integer.valueOf(targetMajor))) {
            if (Integer.valueOf(appParts[1]) < Integer.valueOf(targetParts[1])) {
                return true;
            } else if (Integer.valueOf(appParts[1]).equals(Integer.valueOf(targetParts[1]))) {
                if (Integer.valueOf(appParts[2]) < Integer.valueOf(targetParts[2])) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * RxTextView emits the current text when subscribed and again after every edit. Each setText
     * inside accept therefore triggers another pass, which finds the rewritten text valid and
     * stops.
     */
    public static void limitInputRange(final EditText editText, final double minValue, final double maxValue) {
        RxTextView.textChanges(editText)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (!TextUtils.isEmpty(charSequence)) {
                            // Text failing isDecimal, such as "12.345", is cut to "12.34" by
                            // formatDecimal. Text that starts with a dot is cleared instead, since
                            // Double.valueOf alone would accept ".5".
                            if (!isDecimal(charSequence.toString())) {
                                if (charSequence.toString().startsWith(".")) {
                                    editText.setText("");
                                } else {
                                    editText.setText(formatDecimal(Double.valueOf(charSequence.toString()), 2));
                                    editText.setSelection(formatDecimal(Double.valueOf(charSequence.toString()), 2).length());
                                }

                            } else if (Double.valueOf(charSequence.toString()) <= minValue) {
                                // A value at or below minValue becomes minValue + 1. formatDecimal
                                // always gives two decimals, so with minValue 0 the field shows
                                // "1.00", and the cursor moves to its end.
                                editText.setText(formatDecimal(minValue + 1, 0));
                                editText.setSelection(formatDecimal(minValue + 1, 0).length());
                            } else if (Double.valueOf(charSequence.toString()) > maxValue) {
                                // A value above maxValue is replaced by maxValue in the same
                                // two-decimal form, so a maxValue of 100 shows "100.00".
                                editText.setText(formatDecimal(maxValue, 0));
                                editText.setSelection(formatDecimal(maxValue, 0).length());
                            }
                        }
                    }
                });
    }

    /**
     * Reads only the fields declared by the runtime class, not inherited ones. setAccessible lets
     * private fields be read. Each value goes through String.valueOf, so a null field is stored as
     * the text "null". A null object returns null, not an empty map.
     */
    public static Map<String, Object> objectToMap(Object obj) throws Exception {
        if (obj == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();

        Field[] declaredFields = obj.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            map.put(field.getName(), String.valueOf(field.get(obj)));
        }

        return map;
    }

    public static SpannableString createColorClickableText(String text, int textColor) {
        SpannableString spanString = new SpannableString(text);
        // The anonymous subclass's onClick does nothing, so tapping the text has no effect. The
        // span covers the whole string, from 0 to its length.
        ColorClickableSpan clickableSpan = new ColorClickableSpan(textColor) {
            @Override
            public void onClick(View widget) {
            }
        };
        spanString.setSpan(clickableSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static void shareMultipleImages(Context context, List<File> files) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (File file : files) {
            imageUris.add(Uri.fromFile(file));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(intent);
    }


    public static void showPopupAtAnchor(PopupWindow popupWindow, View anchorView, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配7.0
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                //适配7.1，这里注意要在showAtLocation前设置setHeight，不然PopupWindow的高度会是底部到anchorView的顶端
                Display display = ((WindowManager) popupWindow.getContentView().getContext()
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // Gives the space from the anchor's bottom edge to the display's bottom. With a
                // 1920px display, an anchor at y 300 that is 100 tall, and yoff 0, the popup
                // height becomes 1520.
                int distanceToBottom = display.getHeight() - location[1] - anchorView.getHeight();
                popupWindow.setHeight(distanceToBottom - yoff);
            }
            // Places the popup just under the anchor in screen coordinates, at y = anchor top +
            // anchor height + yoff (400 in the example above).
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xoff, location[1] + anchorView.getHeight() + yoff);
        } else {
            //适配7.0以下
            popupWindow.showAsDropDown(anchorView, xoff, yoff);
        }
    }

    public static void showPopupAbove(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        View contentView = popupWindow.getContentView();
        // 先必须测量contentView
        contentView.measure(0, 0);
        // 拿到测量好的宽高
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();


        // A fixed pixel height set on the popup replaces the measured one. WRAP_CONTENT and
        // MATCH_PARENT are negative, so they keep the measured height.
        if (popupWindow.getHeight() >= 0) {
            popupHeight = popupWindow.getHeight();
        }
        /** 拿到anchor在屏幕内的位置,计算出contentView相对于anchor的位置x,y*/
        int[] location = new int[2];//anchor所在位置坐标
        anchor.getLocationOnScreen(location);

        //显示在上面
        int x = location[0] - popupWidth / 2;
        // The popup is centred on the anchor's left edge and sits directly above it. An anchor at
        // (200, 800) with a 300x120 popup gives x 50 and y 680.
        int y = location[1] - popupHeight;
        // 显示PopupWindow
        popupWindow.showAtLocation(anchor, Gravity.TOP, x, y);
    }

    /**
     * 显示一个普通对话框
     */
    public static void showOkDialog(Context context, String msg) {
        final IosDialog dialog = new IosDialog(context);
        // builder() runs before setMsg and the button setup, here and in every call dialog. The
        // single button only dismisses the dialog.
        dialog.builder();
        dialog.setMsg(msg);
        dialog.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 将字符串以逗号分隔
     */
    public static String joinWithComma(List<String> items) {
        // A null or empty list gives "". Otherwise every item gets a trailing comma and the last
        // one is cut off, so ["a", "b"] becomes "a,b". Null items appear as "null".
        if (!isNotEmpty(items)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String item : items) {
            buffer.append(item).append(",");
        }
        String joined = buffer.toString();
        return joined.substring(0, joined.length() - 1);
    }

    /**
     * 创建对应模式的页面,并重置任务栈
     */
    public static Intent createMainActivityIntent(Context mContext, int userMode) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP finishes any activities
        // above the target if it is already in the task. The intent is returned unstarted.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (userMode) {
            case MODE_DEPTH:
                intent.setClass(mContext, DepthMainAct.class);
                break;
            case MODE_TENEMENT:
                intent.setClass(mContext, TenementMainAct.class);
                break;
            case MODE_AGENT:
                intent.setClass(mContext, AgentMainAct.class);
                break;
            // Mode 4 opens the same screen as MODE_AGENT. Mode 0 and unknown modes open the same
            // screen as MODE_TENEMENT.
            case 4:
                intent.setClass(mContext, AgentMainAct.class);
                break;
            case 0:
                intent.setClass(mContext, TenementMainAct.class);
                break;

            default:
                intent.setClass(mContext, TenementMainAct.class);
                break;
        }
        return intent;
    }

    /**
     * These values are the case labels in createMainActivityIntent, which is why they must be
     * compile-time constants. That method also handles the unnamed modes 0 and 4.
     */
    public static final int MODE_DEPTH = 1;//对应DepthMainAct
    public static final int MODE_TENEMENT = 2;//对应TenementMainAct
    public static final int MODE_AGENT = 3;//对应AgentMainAct

    /**
     * 格式化价格字符串,去除没用到的小数0,只允许保留两位有效小数
     *
     */
    public static double parseRoundedPrice(String price) {
        // A null price gives 0. The price is formatted with at most two decimals using
        // DecimalFormat's default HALF_EVEN rounding, then parsed back, so "12.3456" gives 12.35
        // and "10.50" gives 10.5. Non-numeric text throws NumberFormatException.
        if (price == null) {
            return 0;
        }
        DecimalFormat df = new DecimalFormat("#.##");
        return Double.parseDouble(df.format(Double.parseDouble(price)));
    }

    /**
     * 分离房源地址信息
     */
    public static String[] splitAddressParts(String address) {
        // Expects text shaped like "[A]-[B]-Road 1;x". The first dash ends the name, the second
        // ends the company, and the text is cut at the last semicolon, giving ["A-B", "Road 1"].
        // Dashes after the second stay in the address. A missing dash, closing bracket or
        // semicolon throws StringIndexOutOfBoundsException. Null or empty input returns two nulls.
        String[] addressStrings = new String[2];
        if (!TextUtils.isEmpty(address)) {
            String username = address.substring(0, address.indexOf("-"));
            String companyName = address.substring(address.indexOf("-") + 1).substring(0, address.substring(address.indexOf("-") + 1).indexOf("-"));
            String companyAddress = address.substring(address.indexOf("-") + 1).substring(address.substring(address.indexOf("-") + 1).indexOf("-") + 1);
            String nameAndCompany = username.substring(username.indexOf("[") + 1, username.lastIndexOf("]")) + "-" + companyName.substring(companyName.indexOf("[") + 1, companyName.lastIndexOf("]"));
            String addressText = companyAddress.substring(0, companyAddress.lastIndexOf(";"));
            addressStrings[0] = nameAndCompany;
            addressStrings[1] = addressText;
        }
        return addressStrings;
    }

    /**
     * 使用范围
     * 1.list集合,2.位置,3.结尾字符串
     */
    public static Double[] parseDoubleRange(List<String> labels, int position, String suffix) {
        // Position 0 is treated as an upper bound, the last position as an open-ended lower bound,
        // and any other as "a-b" before the suffix. With labels ["100k", "100-200k", "200k"] and
        // suffix "k", the results are [0, 100], [100, 200] and [200, null]. A label without the
        // suffix throws. In a one-item list the position-0 case wins.
        Double[] range = new Double[2];
        if (position == 0) {
            range[0] = Double.valueOf("0");
            labels.get(position).lastIndexOf(suffix);
            range[1] = Double.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix)));
        } else if (position == labels.size() - 1) {
            range[0] = Double.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix)));
            range[1] = null;
        } else {
            String rangeText = labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix));
            String[] split = rangeText.split("-");
            range[0] = Double.valueOf(split[0]);
            range[1] = Double.valueOf(split[1]);
        }
        return range;
    }

    /**
     * 使用范围
     * 1.list集合,2.位置,3.结尾字符串
     */
    public static Integer[] parseIntegerRange(List<String> labels, int position, String suffix) {
        // Works like parseDoubleRange but parses integers, so a label holding a decimal such as
        // "1.5k" throws NumberFormatException.
        Integer[] range = new Integer[2];
        if (position == 0) {
            range[0] = Integer.valueOf("0");
            labels.get(position).lastIndexOf(suffix);
            range[1] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix)));
        } else if (position == labels.size() - 1) {
            range[0] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix)));
            range[1] = null;
        } else {
            String rangeText = labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix));
            String[] split = rangeText.split("-");
            range[0] = Integer.valueOf(split[0]);
            range[1] = Integer.valueOf(split[1]);
        }
        return range;
    }

    /**
     * 使用范围
     * 1.list集合,2.位置,3.结尾字符串,区间以"~"分隔
     */
    public static Integer[] parseIntegerRangeTilde(List<String> labels, int position, String suffix) {
        // Position 0 has no special case here: every label except the last must be "a~b" before
        // the suffix. The last gives [value, null].
        Integer[] range = new Integer[2];
        if (position == labels.size() - 1) {
            range[0] = Integer.valueOf(labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix)));
            range[1] = null;
        } else {
            String rangeText = labels.get(position).substring(0, labels.get(position).lastIndexOf(suffix));
            String[] split = rangeText.split("~");
            range[0] = Integer.valueOf(split[0]);
            range[1] = Integer.valueOf(split[1]);
        }
        return range;
    }

    /**
     * type 1 keeps bytes, and 2, 3 and 4 divide by 1024, 1024² and 1024³. Any other type returns
     * 0. The value is rounded to two places and parsed back, so 1536 bytes with type 2 gives 1.5.
     */
    public static double formatFileSize(long filesize, int type) {
        DecimalFormat df = new DecimalFormat("#.00");
        double size = 0;
        switch (type) {
            case 1:
                size = Double.valueOf(df.format((double) filesize));
                break;
            case 2:
                size = Double.valueOf(df.format(filesize / 1024d));
                break;
            case 3:
                size = Double.valueOf(df.format(filesize / 1048576d));

                break;
            case 4:
                size = Double.valueOf(df.format(filesize / 1073741824d));
                break;
        }
        return size;

    }

    /**
     * 字符串处理成3位一组的数字
     *
     */
    public static String formatWithThousands(String numberStr) {
        // Null, blank and non-numeric text come back unchanged. Locale.US symbols fix the comma
        // grouping and dot decimal on any device, with at most two decimals, so "1234567.891"
        // becomes "1,234,567.89" and "1000" becomes "1,000".
        if (numberStr == null || numberStr.trim().isEmpty()) {
            return numberStr;
        }

        try {
            double number = Double.parseDouble(numberStr);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat formatter = new DecimalFormat("#,###.##", symbols);
            return formatter.format(number);
        } catch (NumberFormatException e) {
            return numberStr;
        }
    }


    /**
     * Only values with an absolute value of at least 1000 are reformatted, with exactly two
     * decimals, so "1234.5" becomes "1,234.50" while "999.5" comes back as given. Unlike
     * formatWithThousands, this uses the default locale's symbols.
     */
    public static String formatThousandsTwoDecimals(String priceStr) {
        if (priceStr == null || priceStr.trim().isEmpty()) {
            return priceStr;
        }

        DecimalFormat formatter = new DecimalFormat("#,###.00");
        try {
            double price = Double.parseDouble(priceStr);
            return Math.abs(price) >= 1000 ? formatter.format(price) : priceStr;
        } catch (NumberFormatException e) {
            return priceStr;
        }
    }


    /**
     * Returns 1 when nothing is stored and 2 when the first dot segment differs, saving the
     * installed version in both cases. Otherwise it returns 3 and saves nothing, so a stored
     * "1.2.0" stays stored after updating to 1.3.0. Segments are compared as strings, so "V1" and
     * "1" count as different.
     */
    public static int checkVersionStatus(String storedVersion) {
        PackageInfo info = AppUtils.getPackageInfo(App.getInstance());
        String[] currentParts = info.versionName.split("\\.");
        LogUtils.logDebug("length" + currentParts.toString());
        if (TextUtils.isEmpty(storedVersion)) {
            //不存在
            App.getAppComponent().getPrefs().saveVersion(info.versionName);
            return 1;
        } else {
            String[] storedParts = storedVersion.split("\\.");
            if (!currentParts[0].equals(storedParts[0])) {
                //新版本与老版本主版本不一样
                App.getAppComponent().getPrefs().saveVersion(info.versionName);
                return 2;
            } else return 3;
        }
    }

    /**
     * 拨打客服电话对话框
     */
    public static void showCallDialog(Activity activity) {
        final IosDialog dialog = new IosDialog(activity).builder();
        // The number appears twice, once in this message and once in the tel: URI below, so both
        // literals must change together.
        dialog.setMsg("是否呼叫400-555-0100").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials without showing a dialer, which is why CALL_PHONE is requested
                // first. A denial only shows a toast.
                new RxPermissions(activity).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4005550100"));
                            activity.startActivity(intent);
                        } else {

                            ToastUtils.showShortToast("需要拨打电话权限");
                        }
                    }
                });


            }
        });
        dialog.show();
    }


    /**
     * 拨打电话对话框
     */

    public static void showDialCallDialog(Context context, String phone) {
        final IosDialog dialog = new IosDialog(context).builder();
        dialog.setMsg("是否呼叫" + phone).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity for RxPermissions, so a non-Activity context
                // throws ClassCastException when the positive button is tapped.
                new RxPermissions((Activity) context).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                            context.startActivity(intent);
                        } else {

                            ToastUtils.showShortToast("需要拨打电话权限");
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    public static void showDialCallDialogWithText(Context context, String text,String phone) {
        final IosDialog dialog = new IosDialog(context).builder();
        // The message joins text and phone with no separator, and only phone goes into the tel:
        // URI. As in showDialCallDialog, the context must be an Activity.
        dialog.setMsg("是否呼叫" + text+phone).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions((Activity) context).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                            context.startActivity(intent);
                        } else {

                            ToastUtils.showShortToast("需要拨打电话权限");
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 设置小数点后面的字体变小
     */
    public static SpannableString createSmallDecimalSpan(String value) {
        SpannableString sp = new SpannableString(value);
        if (value.contains(".")) {
            // The span runs from the first dot to the end, dot included, at 20% size, so for
            // "12.50" the ".50" shrinks. Text without a dot is returned unstyled.
            sp.setSpan(new RelativeSizeSpan(0.2f), value.indexOf("."), value.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 修改文字部分大小
     */
    public static SpannableString createAbsoluteSizeSpan(String value, int start, int end, int inputSpSize) {
        SpannableString sp = new SpannableString(value);
        // The single-argument AbsoluteSizeSpan constructor reads the size as pixels. start and end
        // must lie within the text, with start no greater than end, or setSpan throws.
        Object size = new AbsoluteSizeSpan(inputSpSize);
        sp.setSpan(size, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }


    /**
     * 格式化为两位小数(向下取整)
     */
    public static String formatDecimal(double data, int places) {
        return formatDecimalRounded(data, places, false);
    }

    /**
     * 格式化为两位小数(向下取整)
     */
    public static String formatDecimalRounded(double data, int places, boolean isRoundUp) {
        // The pattern always gives at least one integer digit and exactly two decimals.
        // RoundingMode.DOWN cuts toward zero, so 3.456 gives "3.45", -3.456 gives "-3.45" and 2
        // gives "2.00".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);//一直向下取整的模式
        return df.format(data);

    }

    /**
     * 格式化为两位小数,为空时返回默认文字
     */
    public static String formatDecimalOrDefault(Double data, int places, String defaultText) {
        // Only a null Double switches to the default text. Any number, zero included, is
        // formatted.
        if (data == null) {
            return defaultText;
        } else {
            return formatDecimal(data, places);
        }
    }

    /**
     * 填充.00
     * 将小数后的数字显示成小字体
     */
    public static Spanned formatPriceHtml(String data) {
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        String result = data;
        // 若没有小数点，则添加.00
        if (!result.contains(".")) {
            result += ".00";
        }

        // 检查并修正小数位数
        int decimalPointIndex = result.indexOf('.');
        String currentDecimalPart = result.substring(decimalPointIndex, result.length());
        if (currentDecimalPart.length() <= 2) {
            result += "0";
        } else if (currentDecimalPart.length() > 2) {
            // 重新使用 formatDecimalRounded 函数进行格式化
            result = formatDecimalRounded(Double.parseDouble(result), 2, true);
        }

        // 构建分小数格式
        int indexOfDecimalPoint = result.indexOf('.');
        if (indexOfDecimalPoint != -1) {
            String beforeDecimal = result.substring(0, indexOfDecimalPoint);
            String afterDecimal = result.substring(indexOfDecimalPoint + 1);
            // Everything after the dot goes inside small tags, so "12.50" renders as "12." at
            // normal size and "50" smaller.
            return HtmlCompat.fromHtml(beforeDecimal + ".<small>" + afterDecimal + "</small>", 0);
        }
        return null;
    }

    /**
     * 日期格式化
     *
     */
    public static String formatDate(Date date, String formatType) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. It uses
        // the default locale and time zone. A bad pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(date);
    }

    /**
     * 每三位逗号处理
     */
    public static String formatMoney(Object price) {
        // Formats with grouping and no decimals under HALF_EVEN rounding, so 1234567.5 gives
        // "1,234,568". The argument must be a Number, or format throws IllegalArgumentException.
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(price);
    }

    /**
     * 处理参数中两种尺寸
     */
    public static SpannableString formatPriceSpan(Double price) {
        if (price == null) {
            return new SpannableString("0.00");
        }
        // 1234.5 gives "1,234.50". The dot sits at index 5 and 7 < 8 holds, so the span covers
        // only "50" at 70% size, and the dot keeps full size.
        String dataValue = new DecimalFormat("#,###.00").format(price);
        int indexForPoint = dataValue.indexOf('.');
        if (indexForPoint != -1 && indexForPoint + 2 < dataValue.length()) {
            dataValue = dataValue.substring(0, indexForPoint + 1) + dataValue.substring(indexForPoint + 1);
            SpannableString span = new SpannableString(dataValue);
            int sizeStart = dataValue.substring(0, indexForPoint + 1).length();
            int sizeEnd = span.length();
            span.setSpan(new RelativeSizeSpan(0.7f), sizeStart, sizeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            // 如果输入的字符串不含小数点或小数点后未跟两位数字
            return new SpannableString(dataValue);
        }
    }

    /**
     * 格式化日期时间字符串
     */
    public static String convertDateTimeWithSeconds(String dateTime, String pattern) {
        // Reads the input as UTC and writes it as GMT. Both have zero offset, so the clock time is
        // unchanged: "…T08:30:15" with pattern "HH:mm" gives "08:30". parse(String) needs only a
        // matching prefix, so trailing text such as fractional seconds is ignored. On a parse
        // failure the method returns null.
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        String formatted = null;
        // 原始日期格式
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // 目标日期格式
        SimpleDateFormat targetFormat = new SimpleDateFormat(pattern);
        try {
            Date datetime = null;
            // 设置时区
            sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // 格式化成Date类型
            datetime = sourceFormat.parse(dateTime);
            // 设置时区
            targetFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // 格式化成新类型
            formatted = targetFormat.format(datetime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
    /**
     * Identical to convertDateTimeWithSeconds except that the input pattern stops at minutes, so
     * input with seconds still parses and the seconds are dropped.
     */
    public static String convertDateTimeMinutes(String dateTime, String pattern) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        String formatted = null;
        // 原始日期格式
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        // 目标日期格式
        SimpleDateFormat targetFormat = new SimpleDateFormat(pattern);
        try {
            Date datetime = null;
            // 设置时区
            sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // 格式化成Date类型
            datetime = sourceFormat.parse(dateTime);
            // 设置时区
            targetFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // 格式化成新类型
            formatted = targetFormat.format(datetime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
    /**
     * 状态对应的颜色
     */
    public static String getStatusColor(String status) {
        // This default covers unmatched labels and null. The last branch has an empty body, so its
        // label also keeps the default. Two measuring labels share one green.
        String color = "#F03A26";
        if (TextUtils.equals("初审中", status)) {
            color = "#349FFF";
        } else if (TextUtils.equals("看房中", status)) {
            color = "#11A098";
        } else if (TextUtils.equals("测量中", status) || TextUtils.equals("测量中-待接单", status)) {
            color = "#00A84B";
        } else if (TextUtils.equals("测量中-已接单", status)) {
            color = "#78BD00";
        } else if (TextUtils.equals("待上会", status)) {
            color = "#E3B31E";
        } else if (TextUtils.equals("谈判中", status)) {
            color = "#E88638";
        } else if (TextUtils.equals("已结案", status)) {
        }
        return color;
    }
    /**
     * 获取文件大小
     *
     */
    public static long getFileLength(File file) throws Exception {
        long size = 0;
        // For an existing file, available() on a fresh stream gives its byte count as an int, and
        // finally closes the stream even if that call throws. A missing file is created empty and
        // 0 is returned. createNewFile throws IOException if the parent folder is missing.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            file.createNewFile();
        }
        return size;
    }

    public static int parseLeadingInteger(String input) {
        // "12:30" gives 12. Empty text or text without a colon gives 0. ":5" or " 12:" throws
        // NumberFormatException.
        if (TextUtils.isEmpty(input) || !input.contains(":")) {
            return 0;
        }
        return Integer.valueOf(input.substring(0, input.indexOf(":")));
    }
    /**
     * 获取包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Looks up this app's own package with no flags. If the lookup fails it prints the stack
        // trace and returns null.
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    /*房源状态判断*/
    public static int parseHouseStatus(String statusText) {
        // The three known labels map to 0, 1 and 2. Null, empty and any unknown text also give 0,
        // so 0 cannot tell the first label apart from bad input.
        if (TextUtils.isEmpty(statusText)) {
            return 0;
        }
        int status = 0;
        switch (statusText) {
            case "待租":
                break;
            case "已收定":
                status = 1;
                break;
            case "已租":
                status = 2;
                break;
        }
        return status;
    }
    public static Banner setupBanner(final Banner banner, final List<String> imageList, final TextView textView) {
        // Accordion transitions, no indicator and autoplay are set before start(). On a click, a
        // list of ImageInfo is built from every URL and ImagePagerAct opens with the clicked
        // position passed through unchanged.
        banner.setImages(imageList).setBannerAnimation(AccordionTransformer.class)//设置切换动画
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setImageLoader(new BannerImageLoader())//设置图片加载器
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        List<ImageInfo> uriList = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.bigImageUrl = imageList.get(i);
                            uriList.add(imageInfo);
                        }
                        ImagePagerAct.startImagePagerActivity(banner.getContext(), uriList, position);
                    }
                }).isAutoPlay(true).start();

        textView.setText("1/" + imageList.size());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 1 to N are shown as they are, 0 wraps to N and anything past N wraps
                // to 1. With 3 images, position 0 shows "3/3" and 4 shows "1/3". An empty list
                // shows "1/0".
                if (position == 0) {
                    position = imageList.size();
                } else if (position > imageList.size()) {
                    position = 1;
                }
                textView.setText(position + "/" + imageList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return banner;
    }

    public static Animation createSlideUpAnimation() {
        // The view moves from its place to 350dp above it in 250ms. With tension -4 the overshoot
        // curve first dips to about -0.05, a small downward move of roughly 18dp, then rises to
        // the end without passing it.
        TranslateAnimation animIn = new TranslateAnimation(0, 0, 0, -DensityUtils.dpToPx(350));
        animIn.setDuration(250);
        animIn.setInterpolator(new OvershootInterpolator(-4.0f));
        return animIn;
    }


    /**
     * The cast is unchecked, so a wrong target type throws ClassCastException at the caller's
     * assignment. A missing id returns null. Unlike the other helpers, this method needs an
     * AppUtils instance.
     */
    public final <V extends View> V findView(View root, int viewId) {
        return (V) root.findViewById(viewId);
    }

}
