/*
 * Starts route guidance to a stored destination in one of the two map apps in mapPackages, or
 * sends the user to a market page when the needed app is missing. navigateTo stores the
 * destination in fields and checks which packages have a launch intent. It then opens the only
 * installed app directly or shows the action sheet built once in the constructor. openBaiduMap and
 * openAmap read those fields, so navigateTo must set them before either runs. The second app gets
 * coordinates converted by CoordTransform.bd09ToGcj02; the first gets them unchanged.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;

import app.image.LogUtils;
import app.image.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance holds one sheet bound to the constructor's context and one destination at a time.
 */
public class MapNavigator {

    //地图包列表
    private String[] mapPackages = {
            "com.baidu.BaiduMap",
            "com.autonavi.minimap",
    };
    /**
     * Built once in the constructor; navigateTo shows it only when both map packages are
     * installed.
     */
    private ActionSheetDialog sheetDialog;//自定义对话框
    private Context context;
    private String address;//位置名称
    private double latitude;
    private double longitude;
    /**
     * Cleared and rebuilt on every navigateTo call, in mapPackages order.
     */
    private List<String> installedMaps = new ArrayList<>();//已安装的地图包名

    public MapNavigator(Context context) {
        this.context = context;
        setupDialog();
    }

    //百度坐标(BD-09)转国测局坐标(GCJ-02)
    private double[] convertBdToGcj(double bdLat, double bdLon){
            // Works in polar form: x and y subtract fixed offsets, then the radius and angle get
            // small sine and cosine corrections before converting back. Element 0 comes from cos
            // and the x axis built from bdLon, so it is the longitude. Element 1 is the latitude,
            // which is the reverse of the parameter order.
            double xPi = Math.PI * 3000.0 / 180.0;
            double x = bdLon - 0.0065;
            double y = bdLat - 0.006;
            double radius = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);

            return new double[]{radius * Math.cos(theta), radius * Math.sin(theta)};
    }


    private void setupDialog() {
         // Each item's listener ignores its which index and calls its own open method, so item
         // order here does not depend on the order of mapPackages.
         sheetDialog = new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openBaiduMap();
                            }
                        })
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openAmap();
                            }
                        });
    }

    //判断应用是否已安装（能否获取启动Intent）
    public static boolean isAppInstalled(@androidx.annotation.NonNull final String packageName){
        // A package counts as installed only if it has a launch intent, so one without a launcher
        // activity reads as absent. A null or blank name returns false before the package manager
        // is queried. The application instance stands in for a context, so the method can be
        // static.
        return ! isBlank(packageName)?
                App.getInstance().getPackageManager().getLaunchIntentForPackage(packageName) != null
                : false;
    }
    /**
     * Delegates to isAppInstalled, so this is the same launch-intent test.
     */
    private boolean hasDataDir(String dataDir_near){
        return isAppInstalled(dataDir_near);
    }
    /**
     * True for null, empty or whitespace-only text: " \t" gives true, while " a" gives false at
     * its second character.
     */
    private static boolean isBlank(final String string){
        if (string == null) {
            return true;
        }
        int len = string.length();
        for (int i = 0; i < len; ++i) {
            if ( ! Character.isWhitespace(string.charAt(i)))
                return false;
        }
        return true;
    }
    //调用百度地图
    public void openBaiduMap() {
        // Reads the fields set by the latest navigateTo call.
        double lat = latitude;
        double lon = longitude;
        String name = address;
        Intent baiduMapIntent = new Intent();
        // The origin is literal text, and the destination joins the stored address with the
        // unconverted latitude and longitude.
        baiduMapIntent.setData(Uri.parse("baidumap://map/direction?" +
                "origin=我的位置" +
                "&destination=name:"+name+"|latlng:"+lat+","+lon));

        //判断是否安装百度地图客户端
        if (isAppInstalled(mapPackages[0])) {
            // Unlike openAmap, this intent is not pinned with setPackage; it relies on the
            // launch-intent check above.
            context.startActivity(baiduMapIntent);
            LogUtils.logDebug("百度地图客户端已经安装");
        } else {

            //能否去商店
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (hasDataDir("com.tencent.android.qqdownloader")){

                mapIntent.setPackage("com.tencent.android.qqdownloader");// 腾讯应用宝
            }
            context.startActivity(mapIntent);

            LogUtils.logDebug("没有安装百度地图客户端");
        }
    }

    //调用高德地图
    public void openAmap() {
        // The conversion runs twice with the same input; element 0 is used as latitude and element
        // 1 as longitude.
        double desLat = CoordTransform.bd09ToGcj02(latitude,longitude)[0];
        double desLng = CoordTransform.bd09ToGcj02(latitude,longitude)[1];
        // Only the lat and lon values vary between calls; every other query value is fixed.
        StringBuffer stringBuffer  = new StringBuffer()
                .append("androidamap://navi?sourceApplication=")
                .append("demoapp")
                .append("&lat=")
                .append(desLat)
                .append("&lon=")
                .append(desLng)
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);

        Intent intent = new  Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Pinned to the second map package, so the intent can only resolve to that app; the check
        // below confirms it is installed first.
        intent.setPackage("com.autonavi.minimap");
        if (isAppInstalled(mapPackages[1])) {
            context.startActivity(intent);
            LogUtils.logDebug("高德地图客户端已经安装");
        } else {

            //能否去商店
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (hasDataDir("com.tencent.android.qqdownloader")){

                mapIntent.setPackage("com.tencent.android.qqdownloader");// 腾讯应用宝
            }
            context.startActivity(mapIntent);

            LogUtils.logDebug("没有安装高德地图客户端");

        }
    }

    //地图导航
    //地址只做打开地图参数，并非导航位置
    public void navigateTo(String address,double latitude ,double longitude,View showView) {
        // Overwritten on each call, and the sheet callbacks later read whatever was stored last.
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;

        //判断已安装的地图
        installedMaps.clear();
        // The list was cleared just before, so repeated calls do not pile up duplicates.
        for (int i = 0; i < mapPackages.length; i++) {
            if (isAppInstalled(mapPackages[i])) {
                installedMaps.add(mapPackages[i]);
            }
        }

        //判断总量
        if (installedMaps.size() == 0) {

            // With neither map installed, the toast shows and the market page for the first map
            // package opens.
            ToastUtils.showLongToast("请下载百度或高德地图");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (hasDataDir("com.tencent.android.qqdownloader")){

                intent.setPackage("com.tencent.android.qqdownloader");// 腾讯应用宝
            }
            context.startActivity(intent);

        } else if (installedMaps.size() == 1) {
            // With one installed, matching mapPackages[0] picks openBaiduMap; any other entry can
            // only be the second package.
            if (TextUtils.equals(installedMaps.get(0), mapPackages[0])) {
                openBaiduMap();//调用百度地图
            } else {
                openAmap();//调用高德地图
            }
        } else {
            // Both maps are installed, so the user picks from the sheet.
            sheetDialog.show();//对话框show
        }
    }
}
