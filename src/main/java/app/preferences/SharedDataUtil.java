/*
 * Reads and writes single primitive values in one private SharedPreferences file, choosing the
 * typed getter or putter from the runtime class of the value passed in. Only String, Integer,
 * Boolean, Float and Long are handled. A value saved by put comes back through get when the
 * default given there has the same class.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedDataUtil {
    /**
     * 本地保存, 文件名称
     */
    private static final String sharedDataName = "share_date";
    /*
     * 用于获取local中保存的数据
     * @param context 上下文
     * @param key     关键词
     * @param defaultValue 如果为空，返回的默认值
     */
    public static Object get(Context context, String key, Object defaultValue) {

        // defaultValue must not be null, since its class selects the getter, and any other class
        // falls through to null. Example: get(ctx, "n", 0) autoboxes 0 to Integer and so calls
        // getInt.
        String type = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                sharedDataName, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    /*
     * 保存对象
     * @param context    上下文
     * @param key        关键词
     * @param object     设置存储的对象
     */
    public static void put(Context context, String key, Object object) {
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedDataName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously, and it runs even when the class matched none of the five
        // branches, in which case nothing changes for the key.
        editor.commit();
    }
}
