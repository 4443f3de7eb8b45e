/*
 * String constants used as keys for the user's name, id, password, user record and avatar.
 */
package app.sdk;

public class UserPrefKeys {
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_PASSWORD = "passWord";
    public static final String KEY_USER = "user";
    public static final String KEY_AVATAR = "avatar";
}
