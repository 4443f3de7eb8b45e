/*
 * Opens an app's details page in an app market, trying another route when the first one fails.
 * MARKETS lists known market packages, and getInstalledMarkets keeps only those the PackageManager
 * reports as installed. openMarket, the single-market case of showMarketChooser and the fallback
 * in openAppDetails all end in startMarketIntent, which builds a market-specific URI and pins the
 * intent to that market's package. With no known market installed, showMarketChooser opens a web
 * page instead, and the URL depends on the default locale language and the device manufacturer.
 * Every launch adds FLAG_ACTIVITY_NEW_TASK, so a non-Activity context also works.
 */
package app.util2;

import androidx.appcompat.app.AlertDialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 应用市场工具类
 * 提供多市场支持和自动识别功能
 */
public class AppMarketHelper {

    // 市场包名和名称映射
    private static final Map<String, String[]> MARKETS = new HashMap<>();
    
    static {
        // [市场名称, 包名]
        MARKETS.put("com.tencent.android.qqdownloader", new String[]{"腾讯应用宝", "com.tencent.android.qqdownloader"});
        // Each key equals element 1 of its value, so callers may read the package from either
        // place. Element 0 is the label shown in the chooser, and pickDefaultMarket matches on
        // this label.
        MARKETS.put("com.xiaomi.market", new String[]{"小米应用商店", "com.xiaomi.market"});
        MARKETS.put("com.huawei.appmarket", new String[]{"华为应用市场", "com.huawei.appmarket"});
        MARKETS.put("com.oppo.market", new String[]{"OPPO软件商店", "com.oppo.market"});
        MARKETS.put("com.vivo.appstore", new String[]{"vivo应用商店", "com.vivo.appstore"});
        MARKETS.put("com.android.vending", new String[]{"Google Play", "com.android.vending"});
        MARKETS.put("com.amazon.venezia", new String[]{"Amazon Appstore", "com.amazon.venezia"});
    }

    /**
     * 在指定应用商店中打开应用详情页
     * @param packageName 应用商店包名
     * @param targetPackageName 目标应用包名
     */
    public static boolean openMarket(Context context, String packageName, String targetPackageName) {
        // Returns false instead of throwing when the market is absent or cannot handle the URI,
        // because startMarketIntent catches every Exception.
        return startMarketIntent(context, packageName, targetPackageName);
    }

    /**
     * 获取已安装的应用商店列表
     */
    public static List<String[]> getInstalledMarkets(Context context) {
        // MARKETS is a HashMap, so the order of this list does not follow the order of the static
        // block. That order decides the chooser item order and the markets.get(0) fallback in
        // pickDefaultMarket.
        List<String[]> installed = new ArrayList<>();
        PackageManager pm = context.getPackageManager();

        for (Map.Entry<String, String[]> entry : MARKETS.entrySet()) {
            String packageName = entry.getKey();
            try {
                // Used only as an existence test: getPackageInfo throws NameNotFoundException for
                // a package that is not installed. The list receives the same String[] objects
                // held in MARKETS, not copies.
                pm.getPackageInfo(packageName, 0);
                installed.add(entry.getValue());
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        return installed;
    }

    /**
     * 构建市场URI
     */
    private static String buildMarketUri(String marketPkg, String appPkg) {
        switch (marketPkg) {
            case "com.tencent.android.qqdownloader":
                // The target package is appended unencoded as the final query value of this fixed
                // URI.
                return "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + appPkg;
            case "com.xiaomi.market":
                return "market://details?id=" + appPkg;
            case "com.huawei.appmarket":
                return "appmarket://details?id=" + appPkg;
            default:
                return "market://details?id=" + appPkg;
        }
    }

    /**
     * 构建网页URL（中文环境打开国内市场，其他打开Google Play）
     */
    private static String buildWebUrl(Context context, String packageName) {
        // Lowercasing lets the contains() checks below match the manufacturer name whatever its
        // case.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String language = Locale.getDefault().getLanguage();

        if ("zh".equals(language)) {
            if (manufacturer.contains("huawei")) {
                return "https://appgallery.huawei.com/app/" + packageName;
            } else if (manufacturer.contains("xiaomi")) {
                return "https://app.mi.com/details?id=" + packageName;
            } else {
                return "https://sj.qq.com/myapp/detail.htm?apkName=" + packageName;
            }
        } else {
            return "https://play.google.com/store/apps/details?id=" + packageName;
        }
    }

    /**
     * 打开市场应用详情页
     * @param appName 目标应用包名
     * @return 是否成功
     */
    public static boolean openAppDetails(Context context, String appName) {
        String uri = "market://details?id=" + appName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            // 如果直接跳转失败，尝试通过已安装的默认市场打开
            List<String[]> markets = getInstalledMarkets(context);
            // pickDefaultMarket ends with markets.get(0), so it must only get a non-empty list;
            // this check ensures that.
            if (!markets.isEmpty()) {
                return startMarketIntent(context,
                        pickDefaultMarket(markets)[1],
                        appName);
            }
            return false;
        }
    }

    /**
     * 打开浏览器查看应用页面
     */
    public static void openInBrowser(Context context, String packageName) {
        // The context parameter of buildWebUrl is not read; the URL comes from the locale and
        // Build.MANUFACTURER alone.
        String url = buildWebUrl(context, packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no app can show the URL, a short toast appears instead, and the caller is given
            // no result.
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, "无法打开浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动市场Intent
     */
    private static boolean startMarketIntent(Context context, String marketPackage, String targetPackage) {
        // setPackage limits resolution to the chosen market, so startActivity throws
        // ActivityNotFoundException when that market cannot handle the URI. The catch turns that,
        // and any other exception, into false.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String uri = buildMarketUri(marketPackage, targetPackage);
            intent.setData(Uri.parse(uri));
            intent.setPackage(marketPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 选择默认市场（根据设备推荐）
     */
    private static String[] pickDefaultMarket(List<String[]> markets) {
        // Google Play优先
        for (String[] market : markets) {
            // The preference matches the display label at index 0, not the package, so changing a
            // label in MARKETS changes this choice.
            if ("Google Play".equals(market[0])) return market;
        }

        // 根据设备品牌推荐
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // Markets are scanned in list order, and the first whose label matches the device's
        // manufacturer wins. For example, MANUFACTURER "HUAWEI" becomes "huawei", and only the
        // entry whose label contains the matching word is returned.
        for (String[] market : markets) {
            String name = market[0];
            if (manufacturer.contains("huawei") && name.contains("华为")) return market;
            if (manufacturer.contains("xiaomi") && name.contains("小米")) return market;
            if (manufacturer.contains("oppo") && name.contains("OPPO")) return market;
            if (manufacturer.contains("vivo") && name.contains("vivo")) return market;
        }

        // 默认返回第一个
        return markets.get(0);
    }

    /**
     * 显示市场选择对话框
     */
    public static void showMarketChooser(final Context context, final String appPackageName) {
        // The outcome depends on the count of installed markets: none opens the browser, one opens
        // directly, and more shows a chooser.
        final List<String[]> installed = getInstalledMarkets(context);

        // 没有市场则打开浏览器
        if (installed.isEmpty()) {
            openInBrowser(context, appPackageName);
            return;
        }

        // 只有一个市场直接跳转
        if (installed.size() == 1) {
            // The boolean from startMarketIntent is ignored here, so a failed launch gives the
            // user no feedback.
            startMarketIntent(context, installed.get(0)[1], appPackageName);
            return;
        }

        // 多个市场显示选择对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择应用商店");

        // items is filled in the same order as installed, so the which index in onClick maps
        // straight back to installed.get(which).
        String[] items = new String[installed.size()];
        for (int i = 0; i < installed.size(); i++) {
            items[i] = installed.get(i)[0];
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] pick = installed.get(which);
                // installed and context are captured when the dialog is built, so the click uses
                // that snapshot of installed markets.
                openMarket(context, pick[1], appPackageName);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        // Unlike the intents above, the dialog needs a context that can host a window.
        builder.show();
    }
}
