/*
 * Persists two string lists in a private SharedPreferences file, each stored as one Gson JSON
 * string under its own key. A save overwrites the whole list for its key, and a read parses it
 * back.
 */
package app.realm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores the chat groups and users whose notifications are turned off, as JSON lists.
 */
public class DisabledListStore {

    private static final String prefsName = "im_disabled";
    private static final String groupsKey = "disabled_groups";
    private static final String idsKey = "disabled_ids";
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public DisabledListStore(Context context) {
        // Using the application context keeps the store from holding on to an Activity that was
        // passed in.
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public List<String> getDisabledGroups() {
        return read(groupsKey);
    }

    public List<String> getDisabledIds() {
        return read(idsKey);
    }

    public void saveDisabledGroups(List<String> groups) {
        // apply writes to disk in the background. A read right after still sees the new value,
        // because SharedPreferences updates its in-memory map at once.
        prefs.edit().putString(groupsKey, gson.toJson(groups)).apply();
    }

    public void saveDisabledIds(List<String> ids) {
        prefs.edit().putString(idsKey, gson.toJson(ids)).apply();
    }

    /**
     * Null when nothing was stored.
     */
    private List<String> read(String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List<String> type at runtime so Gson builds
        // strings. A stored "[]" gives an empty list, which differs from the null returned for a
        // missing key.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
