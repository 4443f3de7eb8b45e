package app.image;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and formats mainland mobile numbers (11 digits starting with 1).
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isPhone(String phone) {
        return isMobile(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }

    /**
     * "13812345678" becomes "138 1234 5678"; anything that is not a mobile number is returned
     * unchanged.
     */
    public static String formatPhone(String phone) {
        if (!isMobile(phone)) return phone;
        String trimmed = phone.trim();
        return trimmed.substring(0, 3) + " " + trimmed.substring(3, 7) + " " + trimmed.substring(7);
    }

    /**
     * "13812345678" becomes "138****5678"; anything that is not a mobile number is returned
     * unchanged.
     */
    public static String maskPhone(String phone) {
        if (!isMobile(phone)) return phone;
        String trimmed = phone.trim();
        return trimmed.substring(0, 3) + "****" + trimmed.substring(7);
    }
}
