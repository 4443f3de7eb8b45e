/*
 * Declares how the app stores and reads back the signed-in user's data and the app settings:
 * profile, tokens and user type, first-run and guide flags, dialog switches, the server address
 * and cached events. Most values have a setter and a matching getter.
 */
package com.rental.core.repository.contract;

import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.LockUser;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.model.event.LookProtectEvent;
import com.zennevan.dsgroupandroid.model.event.NewHouseEvent;
import com.zennevan.dsgroupandroid.model.event.RedPointEvent;

import java.util.List;

/**
 * The stored user and app settings (implemented by UserPrefs).
 */
public interface AppPrefsContract {

    void saveAgentInfo(AgentMyInfo info);

    void saveAppUserModules(List<String> listAPPModules);

    /**
     * Token and access token are separate values, each with its own getter, getToken and
     * getAccessToken.
     */
    void saveToken(Token token);

    void saveUserType(int type);

    void saveUserInfo(UserInfo info);

    /**
     * saveUserPhone and saveUserInfo have no getter in this contract.
     */
    void saveUserPhone(String userPhone);

    void saveAccessToken(String accessToken);

    void saveKeyEvent(ApplyKeyEvent keyEvent);

    /**
     * saveIsRefresh/isRefresh and saveRefresh/getRefresh are declared as two separate pairs, so a
     * caller should read through the same pair it wrote with.
     */
    void saveIsRefresh(boolean isRefresh);

    /**
     * Unlike the other setters, saveIp and saveUrl return a boolean that callers can check.
     */
    boolean saveIp(String ip);

    void saveIsApprove(boolean isApprove);

    void saveIsFirst(boolean isFirst);

    void saveIsGuideFirst(boolean isGuideFirst);

    void saveOpenGuide(int isOpenGuide);

    void saveIsRefreshType(boolean isRefreshType);

    void saveIsShow(boolean isShow);

    void saveIsShowCommission(boolean isShowCommission);

    void saveIsShowJpushDialog(boolean isShowJpushDialog);

    void saveIsShowPowerDialog(boolean isShowPowerDialog);

    void saveLastVersion(String version);

    void saveProtectEvent(LookProtectEvent protectEvent);

    void saveHouseEvent(NewHouseEvent houseEvent);

    void clearPointPrefs();

    void saveOpenId(int openId);

    void clearUserPrefs();

    /**
     * The password is saved from a LockUser but getPassword returns a String; saveUsername also
     * takes a LockUser and has no getter.
     */
    void savePassword(LockUser lockUser);

    String getAccessToken();

    void saveRedPoint(RedPointEvent redPoint);

    AgentMyInfo getAgentInfo();

    void saveRefresh(boolean refresh);

    List<String> getAppUserModules();

    boolean saveUrl(String url);

    ApplyKeyEvent getKeyEvent();

    void saveUsername(LockUser lockUser);

    boolean isRefresh();

    String getIp();

    boolean isApprove();

    boolean isFirst();

    boolean isGuideFirst();

    int getOpenGuide();

    boolean isRefreshType();

    boolean isShow();

    boolean isShowCommission();

    boolean isShowJpushDialog();

    boolean isShowPowerDialog();

    String getLastVersion();

    LookProtectEvent getProtectEvent();

    NewHouseEvent getHouseEvent();

    int getOpenId();

    String getPassword();

    RedPointEvent getRedPoint();

    boolean getRefresh();

    Token getToken();

    int getUserType();
}
