/*
 * Answers connectivity questions from ConnectivityManager's active network and checks whether a
 * string has a URL-like shape. The Wi-Fi and mobile checks compare the active network's type and
 * return false when there is no manager or no active network. isNetworkConnected takes no Context
 * and reads the application context from App instead.
 */
package app.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennevan.dsgroupandroid.App;

import java.util.regex.Pattern;

public class NetworkUtils {

    public static boolean isMobileConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mMobileNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mMobileNetworkInfo != null) {
                return mMobileNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }
        return false;
    }

    public static boolean isValidUrl(String url) {
        Pattern p = Pattern.compile(
                "^(http://|https://)?((?:[A-Za-z0-9]+-[A-Za-z0-9]+|[A-Za-z0-9]+)\\.)+([A-Za-z]+)[/\\?\\:]?.*$",
                Pattern.CASE_INSENSITIVE);

        return p.matcher(url).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Requires an active network that also reports isAvailable(); a null active network gives
        // false.
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager connManager = (ConnectivityManager) App.getInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connManager.getActiveNetworkInfo();
        // True whenever any active network exists, without checking whether it is available or
        // connected.
        return nInfo != null;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        }
        return false;
    }
}
