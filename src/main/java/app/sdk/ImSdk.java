/*
 * Wraps app settings behind one object. Most getters and setters pass straight through to the
 * SettingsManager singleton, while four sound flags and two disabled lists are also kept in
 * settingCache. The constructor initialises SettingsManager with the given context, so an ImSdk
 * must be built before any call that relies on SettingsManager.getInstance. The disabled group and
 * id lists are persisted through a DisabledListStore that is created from the context on first
 * use. Cached setters write to storage and then update the cache, and cached getters fill the
 * cache from storage on a miss, so later reads come from memory.
 */
package app.sdk;

import android.content.Context;

import app.preferences.SettingsManager;
import app.realm.DisabledListStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装了IM功能参数的读写
 */
public class ImSdk {

    /**
     * Created on the first disabled-list read or write, and null until then.
     */
    public DisabledListStore storage = null;

    public Context context = null;

    /**
     * Holds values only for SettingKey entries. They are Boolean or List<String>, so each reader
     * casts according to its key.
     */
    public Map<SettingKey,Object> settingCache = new HashMap<>();

    public ImSdk(Context context) {
        this.context = context;
        SettingsManager.init(context);

    }

    /**
     * Settings without a SettingKey are not cached, so setters like this one only write through
     * SettingsManager, and their getters read it each time.
     */
    public void setAutoLoginEnabled(boolean value) {
        SettingsManager.getInstance().setAutoLoginEnabled(value);
    }

    public void setNotifyEnabled(boolean value) {
        SettingsManager.getInstance().setNotifyEnabled(value);
    }

    public void setAutoDownloadEnabled(boolean autodownload) {
        SettingsManager.getInstance().setAutoDownloadEnabled(autodownload);
    }

    public void setHistorySynced(boolean synced) {
        SettingsManager.getInstance().setHistorySynced(synced);
    }

    public void setGroupSynced(boolean synced) {
        SettingsManager.getInstance().setGroupSynced(synced);
    }

    public void setUsername(String username) {
        SettingsManager.getInstance().setUsername(username);
    }

    public void setAppKey(String appkey) {
        SettingsManager.getInstance().setAppKey(appkey);
    }

    public void setOfflineEnabled(boolean value) {
        SettingsManager.getInstance().setOfflineEnabled(value);
    }

    /**
     * Copies the caller's list before saving and caching, so later changes to the argument do not
     * reach the cache.
     */
    public void setDisabledGroups(List<String> groups) {
        if(storage == null)
            storage = new DisabledListStore(context);
        List<String> disabledGroups = new ArrayList<>();
        disabledGroups.addAll(groups);
        storage.saveDisabledGroups(disabledGroups);
        settingCache.put(SettingKey.DisabledGroups, disabledGroups);
    }

    /**
     * Unlike setDisabledGroups, this saves and caches the caller's list itself, so changes the
     * caller makes afterwards show up in getDisabledIds.
     */
    public void setDisabledIds(List<String> ids) {
        if(storage == null)
            storage = new DisabledListStore(context);
        storage.saveDisabledIds(ids);
        settingCache.put(SettingKey.DisabledIds, ids);
    }

    public void setContactSynced(boolean synced) {
        SettingsManager.getInstance().setContactSynced(synced);
    }

    public void setImServer(String imServer) {
        SettingsManager.getInstance().setImServer(imServer);
    }

    public void setRoamingEnabled(boolean roaming) {
        SettingsManager.getInstance().setRoamingEnabled(roaming);
    }

    public void setSecureEnabled(boolean value) {
        SettingsManager.getInstance().setSecureEnabled(value);
    }

    public void setRestServer(String restServer) {
        SettingsManager.getInstance().setRestServer(restServer);
    }

    /**
     * Writes to SettingsManager first, then updates the cache so the next isVibrateAndPlayToneOn
     * call returns the new value without reading storage.
     */
    public void setVibrateAndPlayToneOn(boolean paramBoolean) {
        SettingsManager.getInstance().setVibrateAndPlayToneOn(paramBoolean);
        settingCache.put(SettingKey.VibrateAndPlayToneOn, paramBoolean);
    }

    public void setPlayToneOn(boolean paramBoolean) {
        SettingsManager.getInstance().setPlayToneOn(paramBoolean);
        settingCache.put(SettingKey.PlayToneOn, paramBoolean);
    }

    public void setSpeakerOn(boolean paramBoolean) {
        SettingsManager.getInstance().setSpeakerOn(paramBoolean);
        settingCache.put(SettingKey.SpakerOn, paramBoolean);
    }

    public void setVibrateOn(boolean paramBoolean) {
        SettingsManager.getInstance().setVibrateOn(paramBoolean);
        settingCache.put(SettingKey.VibrateOn, paramBoolean);
    }

    public void setForegroundNotify(boolean value) {
        SettingsManager.getInstance().setForegroundNotify(value);
    }

    public void setReadReceiptEnabled(boolean value) {
        SettingsManager.getInstance().setReadReceiptEnabled(value);
    }

    public void setTypingEnabled(boolean enable) {
        SettingsManager.getInstance().setTypingEnabled(enable);
    }

    public void setDeliveryReceiptEnabled(boolean enable) {
        SettingsManager.getInstance().setDeliveryReceiptEnabled(enable);
    }

    public String getUsername() {
        return SettingsManager.getInstance().getUsername();
    }

    public String getAppKey() {
        return SettingsManager.getInstance().getAppKey();
    }

    /**
     * On a cache miss this reads storage and caches the result. If storage yields null, null is
     * cached, which HashMap.get cannot tell apart from a miss, so the next call reads storage
     * again.
     */
    public List<String> getDisabledGroups() {
        Object disabledGroups = settingCache.get(SettingKey.DisabledGroups);
        if(storage == null)
            storage = new DisabledListStore(context);

        if(disabledGroups == null) {
            disabledGroups = storage.getDisabledGroups();
            settingCache.put(SettingKey.DisabledGroups, disabledGroups);
        }
        return (List<String>)disabledGroups;
    }

    public List<String> getDisabledIds() {
        Object disabledIds = settingCache.get(SettingKey.DisabledIds);
        if(storage == null)
            storage = new DisabledListStore(context);

        if(disabledIds == null) {
            disabledIds = storage.getDisabledIds();
            settingCache.put(SettingKey.DisabledIds, disabledIds);
        }
        return (List<String>)disabledIds;
    }

    public String getRestServer() {
        return SettingsManager.getInstance().getRestServer();
    }

    public String getImServer() {
        return SettingsManager.getInstance().getImServer();
    }

    /**
     * Reads the cache first. For example, on the first call with nothing cached it reads
     * SettingsManager and stores the boxed value for later calls. A value that is still null is
     * reported as true.
     */
    public boolean isVibrateAndPlayToneOn() {
        Object val = settingCache.get(SettingKey.VibrateAndPlayToneOn);
        if (val == null) {
            val = SettingsManager.getInstance().isVibrateAndPlayToneOn();
            settingCache.put(SettingKey.VibrateAndPlayToneOn, val);
        }
        return val == null ? true : (Boolean)val;
    }

    public boolean isPlayToneOn() {
        Object val = settingCache.get(SettingKey.PlayToneOn);
        if (val == null) {
            val = SettingsManager.getInstance().isPlayToneOn();
            settingCache.put(SettingKey.PlayToneOn, val);
        }
        return val == null ? true : (Boolean)val;
    }

    public boolean isSpeakerOn() {
        Object val = settingCache.get(SettingKey.SpakerOn);
        if (val == null) {
            val = SettingsManager.getInstance().isSpeakerOn();
            settingCache.put(SettingKey.SpakerOn, val);
        }
        return val == null ? true : (Boolean)val;
    }

    public boolean isVibrateOn() {
        Object val = settingCache.get(SettingKey.VibrateOn);
        if (val == null) {
            val = SettingsManager.getInstance().isVibrateOn();
            settingCache.put(SettingKey.VibrateOn, val);
        }
        return val == null ? true : (Boolean)val;
    }

    public boolean isAutoLoginEnabled() {
        return SettingsManager.getInstance().isAutoLoginEnabled();
    }

    public boolean isNotifyEnabled() {
        return SettingsManager.getInstance().isNotifyEnabled();
    }

    public boolean isAutoDownloadEnabled() {
        return SettingsManager.getInstance().isAutoDownloadEnabled();
    }

    public boolean isSyncedEnabled() {
        return SettingsManager.getInstance().isSyncedEnabled();
    }

    public boolean isOfflineEnabled() {
        return SettingsManager.getInstance().isOfflineEnabled();
    }

    public boolean isHistorySynced() {
        return SettingsManager.getInstance().isHistorySynced();
    }

    public boolean isGroupSynced() {
        return SettingsManager.getInstance().isGroupSynced();
    }

    public boolean isContactSynced() {
        return SettingsManager.getInstance().isContactSynced();
    }

    public boolean isRoamingEnabled() {
        return SettingsManager.getInstance().isRoamingEnabled();
    }

    public boolean isSecureEnabled() {
        return SettingsManager.getInstance().isSecureEnabled();
    }

    public boolean isReadReceiptEnabled() {
        return SettingsManager.getInstance().isReadReceiptEnabled();
    }

    public boolean isTypingEnabled() {
        return SettingsManager.getInstance().isTypingEnabled();
    }

    public boolean isDeliveryReceiptEnabled() {
        return SettingsManager.getInstance().isDeliveryReceiptEnabled();
    }

    /**
     * Keys of settingCache. SpakerOn is the key shared by setSpeakerOn and isSpeakerOn.
     */
    public static enum SettingKey {
        VibrateAndPlayToneOn, VibrateOn, PlayToneOn, SpakerOn,DisabledGroups, DisabledIds;
    }
}
