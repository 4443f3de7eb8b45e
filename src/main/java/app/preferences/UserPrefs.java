/*
 * Keeps the signed-in user's session, app settings and badge events in three private
 * SharedPreferences files. "user" holds identity, token, password and role; "setting" holds flags
 * and server addresses; "POINT" holds badge events and the apply count. Objects are stored as Gson
 * JSON strings and parsed back into their classes, while primitives use the typed getters with
 * fixed defaults. Each group can be wiped on its own: clearUserPrefs ends the session and
 * clearPointPrefs drops the badges. The later methods only forward to the contract methods under
 * other names, so several names can read and write one key.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.base.RxBus;
import com.rental.core.repository.contract.AppPrefsContract;

import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.LockUser;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.model.event.LookProtectEvent;
import com.zennevan.dsgroupandroid.model.event.NewHouseEvent;
import com.zennevan.dsgroupandroid.model.event.RedPointEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description : 用户表
 */
public class UserPrefs implements AppPrefsContract {
    private static final boolean featureFlagOne = false;
    private static final boolean featureFlagTwo = false;
    private static final boolean featureFlagThree = true;
    private static final boolean featureFlagFour = false;
    private static final boolean featureFlagFive = false;
    private static final boolean featureFlagSix = false;
    /**
     * SharedPreferences存储表名
     */
    private static final String userPrefsName = "user";
    private static final String settingPrefsName = "setting";
    private static final String pointPrefsName = "POINT";
    // 用户登录token
    private static final String tokenKey = "token";
    private static final String jurisdictionKey = "jurisdiction";
    private static final String appUserModulesKey = "AppUserModules";
    private static final String ipKey = "ip";
    /**
     * One handle per file, opened once in the constructor and used by every accessor for that
     * group.
     */
    private final SharedPreferences userPrefs;
    private final SharedPreferences settingPrefs;
    private final SharedPreferences pointPrefs;

    @Inject
    public UserPrefs() {
        // App.getInstance() must already exist when this runs. Android returns one
        // SharedPreferences object per file name within a process, so every UserPrefs instance,
        // including each new one from UserPrefsFactory.get, sees the same values.
        userPrefs = App.getInstance().getSharedPreferences(userPrefsName, Context.MODE_PRIVATE);
        settingPrefs = App.getInstance().getSharedPreferences(settingPrefsName, Context.MODE_PRIVATE);
        pointPrefs = App.getInstance().getSharedPreferences(pointPrefsName, Context.MODE_PRIVATE);
    }

    public String getServerUrl() {
        // Shares the "url" key with saveUrl; the fixed address is returned until a URL has been
        // saved.
        return settingPrefs.getString("url", "http://app.portal.example/");
    }

    public UserInfo getUserInfo() {
        Gson gson = new Gson();
        // With nothing stored, the default is a single space, which TextUtils.isEmpty does not
        // count as empty, so that case also goes to Gson. The null return below is reached only
        // for a stored empty string.
        String json = userPrefs.getString("userInfo", " ");
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, UserInfo.class);
        }
        return null;
    }

    public String getUsername() {
        return userPrefs.getString("username", "");
    }
    public String getUserPhone() {
        return userPrefs.getString("userPhone", "");
    }

    @Override
    public void saveAgentInfo(AgentMyInfo info) {
        Gson gson = new Gson();
        String tojson = gson.toJson(info);
        userPrefs.edit().putString("agentInfo",tojson).apply();
    }

    @Override
    public void saveAppUserModules(List<String> listAPPModules) {
        Gson gson = new Gson();
        String tojson = gson.toJson(listAPPModules);
        // The list is stored as a JSON array string; getAppUserModules parses it back with a
        // List<String> TypeToken.
        userPrefs.edit().putString("AppUserModules",tojson).apply();
    }

    @Override
    public void saveToken(Token token) {
        Gson gson = new Gson();
        String tojson = gson.toJson(token);
        // Stored as JSON; getToken turns it back into a Token and returns null when the key is
        // absent, since its default there is an empty string.
        userPrefs.edit().putString("token",tojson).apply();
    }

    @Override
    public void saveUserType(int type) {
        userPrefs.edit().putInt("userType", type).apply();
    }

    @Override
    public void saveUserInfo(UserInfo info) {
        Gson gson = new Gson();
        // a reload of the user info carries no token: the session's stored token stays
        UserInfo stored = getUserInfo();
        // info must not be null, and the passed object is changed in place. Example: with stored
        // token "abc" and an empty incoming token, info.token becomes "abc" before it is written;
        // a non-empty incoming token replaces the stored one.
        if (TextUtils.isEmpty(info.token) && stored != null) {
            info.token = stored.token;
        }
        String userInfo = gson.toJson(info);
        userPrefs.edit().putString("userInfo",userInfo).apply();
        // The phone is copied to its own key so getUserPhone follows the latest user info;
        // saveUserPhone can later overwrite it alone.
        userPrefs.edit().putString("userPhone",info.Phone).apply();
    }

    @Override
    public void saveUserPhone(String userPhone) {
        userPrefs.edit().putString("userPhone",userPhone).apply();
    }

    @Override
    public void saveAccessToken(String accessToken) {
        // This plain string key is separate from the JSON Token under "token" and from the token
        // inside the stored user info; clearUserPrefs removes all three.
        userPrefs.edit().putString("access_token",accessToken).apply();
    }

    @Override
    public void saveKeyEvent(ApplyKeyEvent keyEvent) {
        Gson gson = new Gson();
        String json = gson.toJson(keyEvent);
        // Badge events live in the "POINT" file, so clearPointPrefs removes this one together with
        // the protect, house and red-point events and the apply count.
        pointPrefs.edit().putString("keyEvent",json).apply();
    }

    @Override
    public void saveIsRefresh(boolean isRefresh) {
        settingPrefs.edit().putBoolean("isRefresh", isRefresh).apply();
    }


    @Override
    public boolean saveIp(String ip) {
        // commit, unlike the apply used by most setters, writes synchronously and returns whether
        // the write succeeded; that flag is what callers receive.
        return settingPrefs.edit().putString("ip", ip).commit();
    }

    @Override
    public void saveIsApprove(boolean isApprove) {
        settingPrefs.edit().putBoolean("isApprove", isApprove).apply();
    }

    @Override
    public void saveIsFirst(boolean isFirst) {
        settingPrefs.edit().putBoolean("isFirst", isFirst).apply();
    }

    @Override
    public void saveIsGuideFirst(boolean isGuideFirst) {
        settingPrefs.edit().putBoolean("isGuideFirst", isGuideFirst).apply();
    }

    @Override
    public void saveOpenGuide(int isOpenGuide) {
        settingPrefs.edit().putInt("isOpenGuide", isOpenGuide).apply();
    }

    @Override
    public void saveIsRefreshType(boolean isRefreshType) {
        settingPrefs.edit().putBoolean("isRefreshType",isRefreshType).apply();
    }

    @Override
    public void saveIsShow(boolean isShow) {
        settingPrefs.edit().putBoolean("isShow",isShow).apply();
    }

    @Override
    public void saveIsShowCommission(boolean isShowCommission) {
        settingPrefs.edit().putBoolean("isShowCommission",isShowCommission).apply();
    }

    @Override
    public void saveIsShowJpushDialog(boolean isShowJpushDialog) {
        // The key carries a "set" prefix, and isShowJpushDialog reads the same string, so the two
        // stay paired.
        settingPrefs.edit().putBoolean("setIsShowJpushDialog",isShowJpushDialog).apply();
    }

    @Override
    public void saveIsShowPowerDialog(boolean isShowPowerDialog) {
        settingPrefs.edit().putBoolean("setIsShowPowerDialog",isShowPowerDialog).apply();
    }

    @Override
    public void saveLastVersion(String version) {
        settingPrefs.edit().putString("lastVersion",version).apply();
    }

    @Override
    public void saveProtectEvent(LookProtectEvent protectEvent) {
        Gson gson = new Gson();
        String json = gson.toJson(protectEvent);
        pointPrefs.edit().putString("protectEvent",json).apply();
    }

    @Override
    public void saveHouseEvent(NewHouseEvent houseEvent) {
        Gson gson = new Gson();
        String json = gson.toJson(houseEvent);
        // The key is "HouseEvent" with a capital H; getHouseEvent reads the same spelling.
        pointPrefs.edit().putString("HouseEvent",json).apply();

    }

    @Override
    public void clearPointPrefs() {
        // Clears every key in the "POINT" file at once; the settings and user files are untouched.
        pointPrefs.edit().clear().apply();
    }


    @Override
    public void saveOpenId(int openId) {
        userPrefs.edit().putInt("open_id",openId).apply();
    }

    @Override
    public void clearUserPrefs() {
        // Removes every key of the "user" file: user info, token, access token, password,
        // username, phone, role and open id. Afterwards isLogin turns false and getUserType falls
        // back to 4.
        userPrefs.edit().clear().apply();
    }

    @Override
    public void savePassword(LockUser lockUser) {
        // Only the password field of lockUser is kept; saveUsername stores its username field
        // under a separate key.
        userPrefs.edit().putString("password",lockUser.password).apply();
    }


    @Override
    public String getAccessToken() {
        return userPrefs.getString("access_token","");
    }

    @Override
    public void saveRedPoint(RedPointEvent redPoint) {
        Gson gson = new Gson();
        String json = gson.toJson(redPoint);
        pointPrefs.edit().putString("redPoint",json).apply();
    }

    // 获取经纪人信息

    @Override
    public AgentMyInfo getAgentInfo() {
        Gson gson = new Gson();
        // Same read pattern as getUserInfo: a missing key yields a single space, which still goes
        // to Gson.
        String json = userPrefs.getString("agentInfo", " ");
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, AgentMyInfo.class);
        }
        return null;
    }

    @Override
    public void saveRefresh(boolean refresh) {
        settingPrefs.edit().putBoolean("refresh",refresh).apply();
    }

    @Override
    public List<String> getAppUserModules() {
        Gson gson = new Gson();
        String json = userPrefs.getString("AppUserModules", "");
        // An empty string is the default here, so a missing key returns a new empty list rather
        // than null.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return gson.fromJson(json,new TypeToken<List<String>>(){}.getType());
    }

    @Override
    public boolean saveUrl(String url) {
        // Synchronous like saveIp; the returned flag reports whether the new base URL reached
        // storage.
        return settingPrefs.edit().putString("url", url).commit();
    }

    @Override
    public ApplyKeyEvent getKeyEvent() {
        Gson gson = new Gson();
        String json = pointPrefs.getString("keyEvent", " ");
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, ApplyKeyEvent.class);
        }
        return null;
    }

    @Override
    public void saveUsername(LockUser lockUser) {
        userPrefs.edit().putString("username",lockUser.username).apply();
    }

    @Override
    public boolean isRefresh() {
        // Defaults to false, while getRefresh reads the separate "refresh" key and defaults to
        // true.
        return settingPrefs.getBoolean("isRefresh", false);
    }

    @Override
    public String getIp() {
        // Falls back to a fixed address while no "ip" has been saved; getStoredIp reads the same
        // key but returns null instead.
        return settingPrefs.getString("ip", "http://api.service.example/");
    }

    @Override
    public boolean isApprove() {
        return settingPrefs.getBoolean("isApprove", false) ;
    }

    @Override
    public boolean isFirst() {
        return settingPrefs.getBoolean("isFirst", false) ;
    }

    @Override
    public boolean isGuideFirst() {
        // Unlike isFirst, this flag reads true until something saves it.
        return settingPrefs.getBoolean("isGuideFirst", true) ;
    }

    @Override
    public int getOpenGuide() {
        // 0 until saveOpenGuide writes a value.
        return settingPrefs.getInt("isOpenGuide",0);
    }


    @Override
    public boolean isRefreshType() {
        // Defaults to true, so isNeedLoadStart and shouldRefreshUserType report that a reload is
        // needed until false is saved.
        return settingPrefs.getBoolean("isRefreshType",true);
    }

    @Override
    public boolean isShow() {
        return settingPrefs.getBoolean("isShow",false);
    }

    @Override
    public boolean isShowCommission() {
        // Defaults to true, and the isCommission aliases below all read this one key.
        return settingPrefs.getBoolean("isShowCommission",true);
    }

    @Override
    public boolean isShowJpushDialog() {
        return settingPrefs.getBoolean("setIsShowJpushDialog",false);
    }

    @Override
    public boolean isShowPowerDialog() {
        return settingPrefs.getBoolean("setIsShowPowerDialog",false);
    }

    @Override
    public String getLastVersion() {
        return settingPrefs.getString("lastVersion","");
    }

    @Override
    public LookProtectEvent getProtectEvent() {
        Gson gson = new Gson();
        String json = pointPrefs.getString("protectEvent", " ");
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, LookProtectEvent.class);
        }
        return null;
    }


    @Override
    public NewHouseEvent getHouseEvent() {
        Gson gson = new Gson();
        String json = pointPrefs.getString("HouseEvent", " ");
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, NewHouseEvent.class);
        }
        return null;
    }


    @Override
    public int getOpenId() {
        // 0 until saveOpenId runs, and again after clearUserPrefs.
        return userPrefs.getInt("open_id",0);
    }

    @Override
    public String getPassword() {
        return userPrefs.getString("password","");
    }

    @Override
    public RedPointEvent getRedPoint() {
        Gson gson = new Gson();
        String json = pointPrefs.getString("redPoint", " ");
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, RedPointEvent.class);
        }
        return null;
    }

    @Override
    public boolean getRefresh() {
        return settingPrefs.getBoolean("refresh",true);
    }

    @Override
    public Token getToken() {
        Gson gson = new Gson();
        String tokenJson = userPrefs.getString("token", "");
        if (!TextUtils.isEmpty(tokenJson)) {
            return gson.fromJson(tokenJson, Token.class);
        }
        return null;
    }

    @Override
    public int getUserType() {
        // Defaults to 4 when no type has been saved, including after clearUserPrefs; the role and
        // start-type aliases return this same value.
        return userPrefs.getInt("userType",4);
    }

    // Other names the screens use for the settings above.

    public UserInfo getUser() {
        return getUserInfo();
    }

    public UserInfo getLoginUser() {
        return getUserInfo();
    }

    public UserInfo getLoginInfo() {
        return getUserInfo();
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public UserInfo getUserModel() {
        return getUserInfo();
    }

    /**
     * A stored user with a token counts as logged in.
     */
    public boolean isLogin() {
        UserInfo userInfo = getUserInfo();
        // Depends on saveUserInfo carrying the old token forward: a reload without a token keeps
        // the user logged in, while clearUserPrefs removes the user info and ends the session.
        return userInfo != null && !TextUtils.isEmpty(userInfo.token);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * After sign-out the stored user is dropped.
     */
    public void setLoggedOut(boolean loggedOut) {
        // false leaves everything as it is; it does not restore a cleared user.
        if (loggedOut) {
            clearUserPrefs();
        }
    }

    public int getRoleType() {
        return getUserType();
    }

    public int getUserRole() {
        return getUserType();
    }

    public int getRole() {
        return getUserType();
    }

    public int getStartType() {
        return getUserType();
    }

    public void setUserType(int type) {
        saveUserType(type);
    }

    public void setStartType(int type) {
        // Writes the same "userType" key as setUserType, so getStartType and getRole read back
        // whatever either one saved.
        saveUserType(type);
    }

    public void setToken(Token token) {
        saveToken(token);
    }

    public boolean isCommissionOpen() {
        return isShowCommission();
    }

    public boolean isCommissionOn() {
        return isShowCommission();
    }

    public boolean isCommissionVisible() {
        return isShowCommission();
    }

    public void setShowCommission(boolean show) {
        saveIsShowCommission(show);
    }

    public void setCommissionOpen(boolean show) {
        saveIsShowCommission(show);
    }

    public void setCommissionOn(boolean show) {
        saveIsShowCommission(show);
    }

    public RedPointEvent getRedPointEvent() {
        return getRedPoint();
    }

    public void saveRedPointEvent(RedPointEvent redPoint) {
        saveRedPoint(redPoint);
    }

    public void setNewHouseEvent(NewHouseEvent houseEvent) {
        saveHouseEvent(houseEvent);
    }

    public String getVersion() {
        return getLastVersion();
    }

    public String getSavedVersion() {
        return getLastVersion();
    }

    public void saveVersion(String version) {
        saveLastVersion(version);
    }

    public void saveModules(List<String> modules) {
        saveAppUserModules(modules);
    }

    public void saveModuleCodes(List<String> modules) {
        saveAppUserModules(modules);
    }

    /**
     * The API address of the change-IP dialog (BaseActivity).
     */
    public String getApiUrl() {
        return getIp();
    }

    public boolean saveApiUrl(String url) {
        return saveIp(url);
    }

    /**
     * The API address stored through the change-IP dialog, or null while none is stored, in which
     * case the network module uses its own hosts.
     */
    public String getStoredIp() {
        // ipKey is the same "ip" key that saveIp and saveApiUrl write, so anything saved there
        // shows up here as well as through getIp.
        return settingPrefs.getString(ipKey, null);
    }

    public boolean saveAppUrl(String url) {
        return saveUrl(url);
    }

    public void clearUserInfo() {
        clearUserPrefs();
    }

    /**
     * Set when the user's role must be reloaded from the server at the next start.
     */
    public boolean isNeedLoadStart() {
        return isRefreshType();
    }

    public boolean shouldRefreshUserType() {
        return isRefreshType();
    }

    public void setNeedLoadStart(boolean needLoad) {
        saveIsRefreshType(needLoad);
    }

    public void setUserTypeChanged(boolean changed) {
        saveIsRefreshType(changed);
    }

    /**
     * Set when the cached hints (red dots and reminders) must be cleared at the next start.
     */
    public boolean isNeedClear() {
        // Reads "isRefresh" with default false; setNeedClear and setCacheExpired write it through
        // saveIsRefresh.
        return isRefresh();
    }

    public boolean isCacheExpired() {
        return isRefresh();
    }

    public void setNeedClear(boolean needClear) {
        saveIsRefresh(needClear);
    }

    public void setCacheExpired(boolean expired) {
        saveIsRefresh(expired);
    }

    public void clearData() {
        clearPointPrefs();
    }

    public void clearCache() {
        clearPointPrefs();
    }

    /**
     * Whether the guide pages have been gone through.
     */
    public boolean isGuideFinished() {
        return isFirst();
    }

    public boolean isGuideShown() {
        return isFirst();
    }

    public void setGuideShown(boolean shown) {
        saveIsFirst(shown);
    }

    /**
     * Whether the permission notice has been shown once.
     */
    public boolean isPermissionAsked() {
        return isShowPowerDialog();
    }

    public void setPermissionAsked(boolean asked) {
        saveIsShowPowerDialog(asked);
    }

    public boolean isShowLabel() {
        return isShow();
    }

    /**
     * How many keys the agent has applied for; each application adds one.
     */
    public int getApplyCount() {
        // Kept in the "POINT" file, so clearPointPrefs resets it to 0. This class never increments
        // it itself; callers write the new total through setApplyCount.
        return pointPrefs.getInt("applyCount", 0);
    }

    public void setApplyCount(int count) {
        pointPrefs.edit().putInt("applyCount", count).apply();
    }

    /**
     * Keeps the key event for the home badge and tells the open screens about it.
     */
    public void postEvent(ApplyKeyEvent event) {
        // Saving comes first because apply updates the in-memory preferences at once, so a
        // subscriber that calls getKeyEvent on receiving the post already sees this event.
        saveKeyEvent(event);
        RxBus.getInstance().post(event);
    }
}
