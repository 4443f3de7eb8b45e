/*
 * Stores chat client flags and server strings in a private SharedPreferences file through a
 * process-wide singleton. init must run before getInstance, which returns null until then; init
 * keeps the first instance and ignores later calls. Each setter writes one key with apply(), so
 * the new value is visible at once to later reads on the same prefs object while the disk write
 * happens asynchronously. Getters supply a default when the key is absent: false for the sync,
 * offline, roaming, secure, typing and receipt flags, and null for the strings.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the chat (IM) client, kept in their own preferences file. With nothing stored,
 * auto login, notifications, auto download, tones, vibration and the speaker count as on.
 */
public class SettingsManager {

    /**
     * Name of the preferences file; with another name, previously stored values would no longer be
     * read.
     */
    private static final String prefsName = "im_settings";
    /**
     * Set once by init and never cleared.
     */
    private static SettingsManager instance;
    private final SharedPreferences prefs;

    private SettingsManager(Context context) {
        // The application context is used, so the singleton does not keep an Activity passed to
        // init.
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling init at once still create only one instance; a
     * Context given after the first call is ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
    }

    /**
     * Only valid after init(Context).
     */
    public static SettingsManager getInstance() {
        // Returns null until init has run.
        return instance;
    }

    /**
     * edit() opens a fresh editor on each call, so each setter saves its one key with its own
     * apply.
     */
    public void setAutoLoginEnabled(boolean value) {
        prefs.edit().putBoolean("auto_login", value).apply();
    }

    /**
     * An absent key reads as true, so auto login stays on until setAutoLoginEnabled(false) is
     * called.
     */
    public boolean isAutoLoginEnabled() {
        return prefs.getBoolean("auto_login", true);
    }

    public void setNotifyEnabled(boolean value) {
        prefs.edit().putBoolean("notify", value).apply();
    }

    public boolean isNotifyEnabled() {
        return prefs.getBoolean("notify", true);
    }

    public void setAutoDownloadEnabled(boolean value) {
        prefs.edit().putBoolean("auto_download", value).apply();
    }

    public boolean isAutoDownloadEnabled() {
        return prefs.getBoolean("auto_download", true);
    }

    public void setHistorySynced(boolean value) {
        prefs.edit().putBoolean("history_synced", value).apply();
    }

    public boolean isHistorySynced() {
        return prefs.getBoolean("history_synced", false);
    }

    public void setGroupSynced(boolean value) {
        prefs.edit().putBoolean("group_synced", value).apply();
    }

    public boolean isGroupSynced() {
        return prefs.getBoolean("group_synced", false);
    }

    public void setContactSynced(boolean value) {
        prefs.edit().putBoolean("contact_synced", value).apply();
    }

    public boolean isContactSynced() {
        return prefs.getBoolean("contact_synced", false);
    }

    public void setOfflineEnabled(boolean value) {
        prefs.edit().putBoolean("offline", value).apply();
    }

    public boolean isOfflineEnabled() {
        return prefs.getBoolean("offline", false);
    }

    public void setRoamingEnabled(boolean value) {
        prefs.edit().putBoolean("roaming", value).apply();
    }

    public boolean isRoamingEnabled() {
        return prefs.getBoolean("roaming", false);
    }

    public void setSecureEnabled(boolean value) {
        prefs.edit().putBoolean("secure", value).apply();
    }

    public boolean isSecureEnabled() {
        return prefs.getBoolean("secure", false);
    }

    /**
     * This key is stored apart from play_tone and vibrate; nothing here keeps the three
     * consistent.
     */
    public void setVibrateAndPlayToneOn(boolean value) {
        prefs.edit().putBoolean("vibrate_and_tone", value).apply();
    }

    public boolean isVibrateAndPlayToneOn() {
        return prefs.getBoolean("vibrate_and_tone", true);
    }

    public void setPlayToneOn(boolean value) {
        prefs.edit().putBoolean("play_tone", value).apply();
    }

    public boolean isPlayToneOn() {
        return prefs.getBoolean("play_tone", true);
    }

    public void setSpeakerOn(boolean value) {
        prefs.edit().putBoolean("speaker", value).apply();
    }

    public boolean isSpeakerOn() {
        return prefs.getBoolean("speaker", true);
    }

    public void setVibrateOn(boolean value) {
        prefs.edit().putBoolean("vibrate", value).apply();
    }

    public boolean isVibrateOn() {
        return prefs.getBoolean("vibrate", true);
    }

    public void setReadReceiptEnabled(boolean value) {
        prefs.edit().putBoolean("read_receipt", value).apply();
    }

    public boolean isReadReceiptEnabled() {
        return prefs.getBoolean("read_receipt", false);
    }

    public void setTypingEnabled(boolean value) {
        prefs.edit().putBoolean("typing", value).apply();
    }

    public boolean isTypingEnabled() {
        return prefs.getBoolean("typing", false);
    }

    public void setDeliveryReceiptEnabled(boolean value) {
        prefs.edit().putBoolean("delivery_receipt", value).apply();
    }

    public boolean isDeliveryReceiptEnabled() {
        return prefs.getBoolean("delivery_receipt", false);
    }

    /**
     * Stored only; nothing in the app reads it back.
     */
    public void setForegroundNotify(boolean value) {
        prefs.edit().putBoolean("foreground_notify", value).apply();
    }

    /**
     * True once history, groups and contacts have all been synced.
     */
    public boolean isSyncedEnabled() {
        // Each flag defaults to false, so on a fresh install this stays false until all three
        // setters have been called with true.
        return isHistorySynced() && isGroupSynced() && isContactSynced();
    }

    /**
     * The string settings below default to null when unset, so callers see null rather than an
     * empty string before the first write.
     */
    public void setUsername(String value) {
        prefs.edit().putString("username", value).apply();
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public void setAppKey(String value) {
        prefs.edit().putString("app_key", value).apply();
    }

    public String getAppKey() {
        return prefs.getString("app_key", null);
    }

    public void setImServer(String value) {
        prefs.edit().putString("im_server", value).apply();
    }

    public String getImServer() {
        return prefs.getString("im_server", null);
    }

    public void setRestServer(String value) {
        prefs.edit().putString("rest_server", value).apply();
    }

    public String getRestServer() {
        return prefs.getString("rest_server", null);
    }
}
