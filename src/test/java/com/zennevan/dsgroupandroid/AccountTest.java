/*
 * Robolectric tests that drive the account screens against a scripted test backend. Each test
 * queues replies with backend.reply, opens screens with open or openStarted, and fills fields with
 * type and click. It then checks the toasts, the requests the backend recorded, the token and user
 * info held by the app's data manager, and the activities started next. logIn seeds a stored token
 * and user that later steps rely on, such as the phone number sent with a password change and the
 * user id sent on cancellation. Tests that expect a reply queue it before the tap that sends the
 * request.
 */
package com.zennevan.dsgroupandroid;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.CancellationAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct2;
import com.zennevan.dsgroupandroid.ui.login.ChangePassWordAct;
import com.zennevan.dsgroupandroid.ui.login.ForgetAct;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.dsgroupandroid.ui.login.RegisterAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;
import com.zennevan.dsgroupandroid.ui.my.AboutAct;
import com.zennevan.dsgroupandroid.ui.my.AppCodeAct;
import com.zennevan.dsgroupandroid.ui.my.HelpAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalDetailsAct;
import com.zennevan.dsgroupandroid.ui.my.SettingAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account area: register/reset, change password, log out, cancel, About, Settings pages. */
public class AccountTest extends AppTestCase {
    /** Checks that the latest dialog shows the title, then taps its item. */
    static void answerDialog(String title, String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View root = dialog.getWindow().getDecorView();
        // The title doubles as the failure message, so a missing title names itself in the report.
        assertNotNull(title, findText(root, title));
        findText(root, item).performClick();
        // Idling the main looper runs the work the dialog's click posts, so the caller sees its
        // effects right after this returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Stores a token and a user directly, without any login request, so screens open as a
     * logged-in user. Later assertions depend on these values: token "tok", user id 7 and phone
     * 13800000000.
     */
    static void logIn() {
        Token token = new Token();
        token.token = "tok";
        token.Type = 2;
        App.getAppComponent().getDataManager().saveToken(token);
        UserInfo info = new UserInfo();
        info.Id = 7;
        info.Name = "Li";
        info.RealPhone = "13800000000";
        info.token = "tok";
        App.getAppComponent().getDataManager().saveUserInfo(info);
    }

    /**
     * Applies the inherited md5 helper twice, which is the form in which the password requests
     * below must carry each password.
     */
    static String md5md5(String s) {
        return md5(md5(s));
    }

    @Test
    public void registerAndResetAForgottenPassword() throws Exception {
        LoginAct login = open(LoginAct.class, null);
        click(login.findViewById(R.id.tv_forgot));
        // The intent the login screen started is kept and later used to open ForgetAct, so the
        // screen receives exactly what login passed it.
        Intent forgetIntent = started(ForgetAct.class);
        assertNotNull(forgetIntent);
        click(login.findViewById(R.id.register));
        Intent registerIntent = started(RegisterAct.class);
        assertNotNull(registerIntent);

        // Reset: ask for the SMS code, then the new password twice.
        ForgetAct forget = open(ForgetAct.class, forgetIntent);
        type(forget, R.id.et_phone, "13800000000");
        click(forget.tvCode);
        // No ValCode reply is queued, so the backend's default answer must be enough for the
        // success toast.
        waitForToast("获取验证码成功");
        BackendServer.Request code = backend.server.last("POST", "V1/System/ValCode");
        // Type 0 is the code type this screen sends; only the body's text is checked, not its
        // field order.
        assertTrue(code.body, code.body.contains("\"Phone\":\"13800000000\"") && code.body.contains("\"Type\":0"));
        // After a sent code the button shows only digits and is disabled, so a second code cannot
        // be requested while it counts.
        assertTrue(forget.tvCode.getText().toString().matches("\\d+"));
        assertTrue(!forget.tvCode.isEnabled());

        backend.reply("POST V1/Account/ForgotPwd", 2000, "", "\"ok\"");
        type(forget, R.id.et_code, "1234");
        type(forget, R.id.et_password, "newpass");
        type(forget, R.id.et_password2, "newpass");
        click(forget.btnForget);
        waitForToast("修改成功");
        BackendServer.Request reset = backend.server.last("POST", "V1/Account/ForgotPwd");
        // For "newpass" the body must carry md5(md5("newpass")), never the plain text, along with
        // the typed code.
        assertTrue(reset.body, reset.body.contains("\"Pwd\":\"" + md5md5("newpass") + "\"")
                && reset.body.contains("\"VerifyCode\":\"1234\""));
        assertTrue(forget.isFinishing());

        // Register: phone, code, password and the agreement, then the role's home opens.
        backend.reply("POST V2/Account/Register", 2000, "", "{\"token\":\"reg\",\"Type\":2}");
        // Queued before the screen opens because the checks after "注册成功" expect the role's home
        // screen, so these requests can follow registration without waiting on an unset reply.
        backend.reply("GET V1/MettingRoom/OpenLock", 2000, "", "{\"username\":\"u\",\"password\":\"p\"}");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", "{\"Id\":9,\"Phone\":\"13900000000\"}");
        RegisterAct register = open(RegisterAct.class, registerIntent);
        type(register, R.id.et_phone, "13900000000");
        type(register, R.id.et_code, "5678");
        type(register, R.id.et_password, "secret");
        // Checking the agreement is required; without it the same click only shows the agreement
        // toast, as the empty-input test shows.
        register.radiobutton.setChecked(true);
        click(register.btnRegister);
        waitForToast("注册成功");
        BackendServer.Request sent = backend.server.last("POST", "V2/Account/Register");
        assertTrue(sent.body, sent.body.contains("\"VerifyCode\":\"5678\"")
                && sent.body.contains("\"Pwd\":\"" + md5md5("secret") + "\""));
        // The token in the Register reply, "reg", replaces nothing stored before; it must be what
        // the data manager now holds.
        assertEquals("reg", App.getAppComponent().getDataManager().getToken().token);
        assertNotNull(started(TenementMainAct.class));
    }

    @Test
    public void changeThePasswordFromTheProfile() throws Exception {
        logIn();
        // The reply's data "tok2" is what the change stores as the new token, checked at the end.
        backend.reply("POST V1/MemberCenter/ChangePwd", 2000, "", "\"tok2\"");
        PersonalDetailsAct profile = open(PersonalDetailsAct.class, null);
        click(profile.findViewById(R.id.ll_change_pwd));
        ChangePassWordAct change = openStarted(ChangePassWordAct.class);
        type(change, R.id.et_old_pwd, "oldpass");
        type(change, R.id.et_new_pwd, "newpass1");
        type(change, R.id.et_again_pwd, "newpass1");
        click(change.btnCommit);
        waitForToast("修改成功");
        BackendServer.Request sent = backend.server.last("POST", "V1/MemberCenter/ChangePwd");
        // The phone in the body is the RealPhone that logIn stored, not anything typed on this
        // screen.
        assertTrue(sent.body, sent.body.contains("\"OldPwd\":\"" + md5md5("oldpass") + "\"")
                && sent.body.contains("\"NewPwd\":\"" + md5md5("newpass1") + "\"")
                && sent.body.contains("\"Phone\":\"13800000000\""));
        assertEquals("tok2", App.getAppComponent().getDataManager().getToken().token);
        assertTrue(change.isFinishing());
    }

    @Test
    public void logOutInSettings() throws Exception {
        logIn();
        // The tenant's 我的 tab opens Settings.
        TenementMainAct main = open(TenementMainAct.class, null);
        // The tab layout's first child holds the tab views, so child 2 is the third tab.
        ViewGroup tabs = (ViewGroup) main.tabLayout.getChildAt(0);
        click(tabs.getChildAt(2));
        // A logged-in user is not redirected to login by this tab.
        assertNull(started(LoginAct.class));
        click(main.myFrag.getView().findViewById(R.id.ll_setting));
        SettingAct setting = openStarted(SettingAct.class);
        click(setting.llLoginOut);
        answerDialog("确定退出吗？", "确定");
        // Both the sign-out request and the closing screen are awaited, because the request runs
        // in the background after the dialog is confirmed.
        waitFor(() -> backend.server.last("POST", "V1/Account/Signout") != null && setting.isFinishing());
        assertNotNull(backend.server.last("POST", "V1/Account/Signout"));
        // Confirming sign-out clears the stored user and token, then reopens the home screen
        // rather than login.
        assertNull(App.getAppComponent().getDataManager().getUserInfo());
        assertNull(App.getAppComponent().getDataManager().getToken());
        assertNotNull(started(TenementMainAct.class));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void cancelTheAccountWithAReason() throws Exception {
        logIn();
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", "{\"Id\":7,\"Name\":\"Li\"}");
        backend.reply("POST V2/Account/Deactivate", 2000, "", "\"注销成功\"");
        SettingAct setting = open(SettingAct.class, null);
        click(setting.llZhuxiao);
        CancellationAct cancel = openStarted(CancellationAct.class);
        // The sleep and idle after the request let its reply reach the main thread before the
        // reason is typed and sent.
        waitFor(() -> backend.server.last("GET", "V1/MemberCenter/UserInfo") != null);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        cancel.etContent.setText("不再使用");
        click(cancel.btnCancellation);
        waitForToast("注销成功");
        BackendServer.Request sent = backend.server.last("POST", "V2/Account/Deactivate");
        // UserId 7 comes from the loaded user info; the reason is sent as typed.
        assertTrue(sent.body, sent.body.contains("\"UserId\":7") && sent.body.contains("\"Reason\":\"不再使用\""));
        assertNotNull(started(TenementMainAct.class));
        assertTrue(cancel.isFinishing());
        // Cancellation clears the stored token.
        assertNull(App.getAppComponent().getDataManager().getToken());
    }

    @Test
    public void aboutShowsTheVersionChecksUpdatesClearsTheCacheAndOpensTheTexts() throws Exception {
        SettingAct setting = open(SettingAct.class, null);
        click(setting.llAbout);
        Intent aboutIntent = started(AboutAct.class);
        assertNotNull(aboutIntent);
        AboutAct about = open(AboutAct.class, aboutIntent);
        // The version label ends with the installed version name; any prefix text is not checked.
        assertTrue(about.tvCode.getText().toString().endsWith(App.getInstance().getVersionName()));

        // The server's version is the one installed.
        backend.reply("GET V1/System/AppUpgrade", 2000, "", "{\"VersionCode\":\"" + App.getInstance().getVersionName()
                + "\",\"DownloadUrl\":\"http://x/a.apk\"}");
        // The queued reply names the installed version, so the check ends with the up-to-date
        // toast and no prompt.
        click(about.llCheck);
        waitForToast("已是最新版本");

        click(about.llClear);
        answerDialog("确定清除缓存吗？", "确定");
        waitForToast("清除完成");
        // After the cache is cleared and the dialog confirmed, the size label reads "0KB".
        assertEquals("0KB", about.tvCache.getText().toString());

        click(about.llUserHelp);
        Intent agreement = started(TextHtmlAct2.class);
        // The two help rows open the same text screen, told apart only by the "type" extra: 1 for
        // the first and 4 for the second.
        assertEquals(1, agreement.getIntExtra("type", 0));
        click(about.llUserHelp2);
        assertEquals(4, started(TextHtmlAct2.class).getIntExtra("type", 0));
        click(about.tvBeian);
        TextHtmlAct icp = openStarted(TextHtmlAct.class);
        // The screen's webView field is a container whose first child is the actual WebView; the
        // assertion reads the URL it loaded last.
        assertEquals("https://beian.miit.gov.cn",
                shadowOf((android.webkit.WebView) ((ViewGroup) icp.webView).getChildAt(0)).getLastLoadedUrl());

        // The agreement text comes from the server.
        backend.reply("GET V1/AppProtocol/Detail", 2000, "", "\"<p>agreement</p>\"");
        open(TextHtmlAct2.class, agreement);
        waitFor(() -> backend.server.last("GET", "V1/AppProtocol/Detail") != null);
        assertNotNull(backend.server.last("GET", "V1/AppProtocol/Detail"));

        // A newer version on the server offers the download.
        backend.reply("GET V1/System/AppUpgrade", 2000, "", "{\"VersionCode\":\"99.0.0\",\"DownloadUrl\":\"http://x/a.apk\"}");
        // A fresh About screen from the same intent, so the newly queued upgrade reply is the one
        // it reads.
        AboutAct about2 = open(AboutAct.class, aboutIntent);
        click(about2.llCheck);
        // With "99.0.0" above the installed version, the check shows a popup window instead of a
        // toast, and it names the version with a "v" prefix.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(prompt);
        assertNotNull(findText(prompt.getContentView(), "v99.0.0"));

        // Downloading starts the download service, which fetches the APK from the given address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage permission granted just above lets the tap start DownLoadService with the
        // reply's DownloadUrl as its "url" extra.
        click(prompt.getContentView().findViewById(R.id.tv_update));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://x/a.apk", download.getStringExtra("url"));
        String apk = App.getAppComponent().getDataManager().getApiUrl() + "app/dsSquare.apk";
        // A second service instance is built with a URL under the app's API address, so the
        // download reaches the test backend and is recorded there.
        Robolectric.buildService(DownLoadService.class, new Intent().putExtra("url", apk)).create().startCommand(0, 1);
        waitFor(() -> backend.server.last("GET", "app/dsSquare.apk") != null);
        assertNotNull(backend.server.last("GET", "app/dsSquare.apk"));
    }

    @Test
    public void anUpdatePageAddressOpensThePageAndALaterDownloadStillRuns() throws Exception {
        backend.reply("GET V1/System/AppUpgrade", 2000, "", "{\"VersionCode\":\"99.0.0\",\"DownloadUrl\":\"http://x/page\"}");
        AboutAct about = open(AboutAct.class, null);
        click(about.llCheck);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_update));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, page).create().startCommand(0, 1);
        // Given that address, the service stops itself and downloads nothing.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        String apk = App.getAppComponent().getDataManager().getApiUrl() + "app/dsSquare.apk";
        // The same controller is started again with start id 2 and an APK URL. The assertion below
        // shows that stopping for the first address does not keep this request from being sent.
        service.withIntent(new Intent().putExtra("url", apk)).startCommand(0, 2);
        waitFor(() -> backend.server.last("GET", "app/dsSquare.apk") != null);
        assertNotNull(backend.server.last("GET", "app/dsSquare.apk"));
    }

    @Test
    public void appCodeHelpManualsAndVisitAgreementOpenFromSettings() throws Exception {
        SettingAct setting = open(SettingAct.class, null);
        click(setting.llCode);
        // Opening the app code screen is the whole check.
        openStarted(AppCodeAct.class);

        click(setting.llHelp);
        HelpAct help = openStarted(HelpAct.class);
        click(help.findViewById(R.id.ll_door_help));
        Intent manual = started(TextHtmlAct.class);
        assertEquals("智能门禁使用手册", manual.getStringExtra("title"));
        // The help rows open TextHtmlAct with a title and an "id" extra; the door manual is id 3
        // and the next two rows are 4 and 5.
        assertEquals(3, manual.getIntExtra("id", 0));
        click(help.findViewById(R.id.ll_cowork_help));
        assertEquals(4, started(TextHtmlAct.class).getIntExtra("id", 0));
        click(help.findViewById(R.id.ll_recharge_help));
        assertEquals(5, started(TextHtmlAct.class).getIntExtra("id", 0));

        // Queued before the tap because the protection agreement screen loads its text as it
        // opens.
        backend.reply("GET V3/Agent/GetHouseVisitProtocol", 2000, "", "{\"AgreementInfo\":\"<p>protect</p>\"}");
        click(setting.llProtect);
        Intent protect = started(TextHtmlAct.class);
        assertEquals("首次带看保护协议", protect.getStringExtra("title"));
        open(TextHtmlAct.class, protect);
        waitFor(() -> backend.server.last("GET", "V3/Agent/GetHouseVisitProtocol") != null);
        assertNotNull(backend.server.last("GET", "V3/Agent/GetHouseVisitProtocol"));
    }

    @Test
    public void wrongOrEmptyInputShowsItsMessageAndSendsNothing() throws Exception {
        // Each case below reads the latest toast right after the click, so each check must run
        // before any request is sent.
        ForgetAct forget = open(ForgetAct.class, null);
        type(forget, R.id.et_phone, "13800000000");
        type(forget, R.id.et_code, "1234");
        type(forget, R.id.et_password, "newpass");
        type(forget, R.id.et_password2, "other");
        click(forget.btnForget);
        assertEquals("两次密码不一致请检查", ShadowToast.getTextOfLatestToast());

        ForgetAct noCode = open(ForgetAct.class, null);
        type(noCode, R.id.et_phone, "13800000000");
        click(noCode.btnForget);
        // With only a phone typed, the missing code is reported before anything else.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ForgetAct badPhone = open(ForgetAct.class, null);
        type(badPhone, R.id.et_phone, "123");
        click(badPhone.tvCode);
        // "123" fails the phone format check, so no code request goes out.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        RegisterAct register = open(RegisterAct.class, null);
        type(register, R.id.et_phone, "13900000000");
        type(register, R.id.et_code, "5678");
        type(register, R.id.et_password, "secret");
        click(register.btnRegister);
        // Everything is filled except the agreement box, which alone blocks registration.
        assertEquals("请选择隐私协议", ShadowToast.getTextOfLatestToast());

        logIn();
        ChangePassWordAct change = open(ChangePassWordAct.class, null);
        type(change, R.id.et_old_pwd, "oldpass");
        type(change, R.id.et_new_pwd, "12345");
        type(change, R.id.et_again_pwd, "12345");
        click(change.btnCommit);
        // "12345" has five characters, one short of the 6-18 range, so the length message appears
        // even though both entries match.
        assertEquals("请6-18位字母、数字或符号", ShadowToast.getTextOfLatestToast());
        ChangePassWordAct mismatch = open(ChangePassWordAct.class, null);
        type(mismatch, R.id.et_old_pwd, "oldpass");
        type(mismatch, R.id.et_new_pwd, "123456");
        type(mismatch, R.id.et_again_pwd, "1234567");
        click(mismatch.btnCommit);
        // "123456" passes the length check, so the mismatch with "1234567" is what gets reported.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        CancellationAct cancel = open(CancellationAct.class, null);
        click(cancel.btnCancellation);
        assertEquals("请先输入注销原因", ShadowToast.getTextOfLatestToast());

        // The wait and idle give any request started in the background time to reach the backend
        // before the checks that none were sent.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(backend.server.last("POST", "V1/Account/ForgotPwd"));
        assertNull(backend.server.last("POST", "V1/System/ValCode"));
        assertNull(backend.server.last("POST", "V2/Account/Register"));
        assertNull(backend.server.last("POST", "V1/MemberCenter/ChangePwd"));
        assertNull(backend.server.last("POST", "V2/Account/Deactivate"));
    }

    @Test
    public void theServersRefusalIsShownAndTheScreenStays() throws Exception {
        logIn();
        // A reply with code 4000 and a message has the screen show that message as a toast.
        backend.reply("POST V1/MemberCenter/ChangePwd", 4000, "原密码错误", "null");
        ChangePassWordAct change = open(ChangePassWordAct.class, null);
        type(change, R.id.et_old_pwd, "wrongold");
        type(change, R.id.et_new_pwd, "newpass1");
        type(change, R.id.et_again_pwd, "newpass1");
        click(change.btnCommit);
        waitForToast("原密码错误");
        assertTrue(!change.isFinishing());
        // A refused change keeps the screen open and leaves the stored token at "tok".
        assertEquals("tok", App.getAppComponent().getDataManager().getToken().token);

        // Cancelling before the user info has arrived uses the stored user.
        backend.reply("POST V2/Account/Deactivate", 2000, "", "\"注销成功\"");
        // No user info reply is queued here, so the UserId 7 in the body comes from the user logIn
        // stored.
        CancellationAct cancel = open(CancellationAct.class, null);
        cancel.etContent.setText("原因");
        click(cancel.btnCancellation);
        waitForToast("注销成功");
        assertTrue(backend.server.last("POST", "V2/Account/Deactivate").body.contains("\"UserId\":7"));

        // An expired token on sign-out clears the user and opens login.
        logIn();
        // Logged in again because the cancellation above cleared the token. Here code 2114 on
        // sign-out shows its message, clears the user and starts login instead of the home screen.
        backend.reply("POST V1/Account/Signout", 2114, "登录已过期", "null");
        SettingAct setting = open(SettingAct.class, null);
        click(setting.llLoginOut);
        answerDialog("确定退出吗？", "确定");
        waitForToast("登录已过期");
        assertNull(App.getAppComponent().getDataManager().getUserInfo());
        assertNotNull(started(LoginAct.class));
    }
}
