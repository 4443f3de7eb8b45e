package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;

/**
 * Checks a downloaded update before it is installed.
 */
public class SignatureVerifier {

    /**
     * True when the APK is the given package and is signed with the same certificate as the
     * installed app.
     */
    @SuppressWarnings("deprecation")
    public static boolean checkSignature(Context context, String apkPath, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo apk = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (apk == null || apk.signatures == null || !packageName.equals(apk.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            return own != null && Arrays.equals(own, apk.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
