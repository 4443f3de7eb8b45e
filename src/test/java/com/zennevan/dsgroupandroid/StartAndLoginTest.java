/*
 * Drives the app's start, role routing and login screens under Robolectric against a scripted
 * backend, and checks which activity each case starts. Tests seed the data manager with a guide
 * flag, version, token and start type, and script replies by method and path before a screen asks
 * for them. They then read the started intents and toasts. launchedAfterSplash and typeLogin are
 * the shared steps: the first builds the splash and returns the class it routes to, the second
 * fills and submits the login form.
 */
package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.GuideAct;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;
import com.zennevan.dsgroupandroid.ui.main.SplashAct;
import com.zennevan.dsgroupandroid.ui.main.SplashAct2;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and role routing, log in and the token expiry rule (code 2114). */
public class StartAndLoginTest extends AppTestCase {
    /**
     * Builds and sets up the splash, waits until a start is queued, then takes that intent.
     * Returns null when the intent names no component, otherwise the class it targets.
     */
    private Class<?> launchedAfterSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashAct.class).setup();
        // the splash waits two seconds on a timer thread before it routes
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertNotNull(next);
        return next.getComponent() == null ? null : classOf(next);
    }

    /**
     * Resolves the intent's target class by name so tests can compare classes. An unknown name
     * fails the test as an AssertionError instead of a checked exception. The intent must carry a
     * component, or getComponent() is null and the call throws.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstRunOpensGuideAndSkipOpensTouristHome() throws Exception {
        // On a first run with nothing seeded, the splash routes to the guide, not to any home.
        assertEquals(GuideAct.class, launchedAfterSplash());

        Activity guide = Robolectric.buildActivity(GuideAct.class).setup().get();
        guide.findViewById(R.id.btn_skip).performClick();
        assertEquals(TenementMainAct.class, classOf(nextStarted()));
        assertTrue(guide.isFinishing());
    }

    /**
     * Seeds a returning user: guide marked shown, saved version equal to the running version, a
     * token whose text and Type follow the role (type 2 gives token t2), and the same number as
     * start type. Without the guide and version entries, the first-run route of the test above
     * could apply instead of role routing.
     */
    private void storeTokenOfType(int type) {
        App.getAppComponent().getDataManager().setGuideShown(true);
        App.getAppComponent().getDataManager().saveVersion(App.getInstance().getVersionName());
        Token token = new Token();
        token.token = "t" + type;
        token.Type = type;
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(type);
    }

    @Test
    public void storedTokenOpensTheHomeOfItsRole() throws Exception {
        // Roles 1, 2 and 3 map to the depth, tenant and agent homes. Each call reseeds and builds
        // a fresh splash.
        storeTokenOfType(1);
        assertEquals(DepthMainAct.class, launchedAfterSplash());
        storeTokenOfType(2);
        assertEquals(TenementMainAct.class, launchedAfterSplash());
        storeTokenOfType(3);
        assertEquals(AgentMainAct.class, launchedAfterSplash());
    }

    @Test
    public void aRoleReloadedAtStartOpensItsHomeOnce() throws Exception {
        storeTokenOfType(2);
        App.getAppComponent().getDataManager().setNeedLoadStart(true);
        // The stored role is 2, but with reload at start enabled the backend answers the user type
        // call with 3. The splash must therefore route to the agent home.
        backend.reply("GET V1/MemberCenter/GetUserType", 2000, "", "3");
        assertEquals(AgentMainAct.class, launchedAfterSplash());
        // After the reload reply is consumed and the main looper is drained, no second start may
        // be queued, so the reloaded role opens its home exactly once.
        waitForAnswers();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
    }

    @Test
    public void theOtherSplashOpensTheReloadedRoleHomeOnce() throws Exception {
        storeTokenOfType(2);
        // This splash also needs stored user info whose token matches the seeded token t2.
        com.zennevan.dsgroupandroid.model.UserInfo me = new com.zennevan.dsgroupandroid.model.UserInfo();
        me.token = "t2";
        App.getAppComponent().getDataManager().saveUserInfo(me);
        App.getAppComponent().getDataManager().setNeedLoadStart(true);
        backend.reply("GET V1/MemberCenter/GetUserType", 2000, "", "3");
        Robolectric.buildActivity(SplashAct2.class).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AgentMainAct.class, classOf(nextStarted()));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
    }

    private LoginAct typeLogin(String phone, String password) {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Every submit in these tests goes with radiobutton checked.
        login.radiobutton.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginSendsDoubleMd5StoresTokenAndOpensTheRoleHome() throws Exception {
        // Login returns token abc with Type 2, and replies are also scripted for the lock and user
        // info requests.
        backend.reply("POST V2/Account/Login", 2000, "",
                "{\"token\":\"abc\",\"Type\":2,\"AgentAuthenticateStatus\":\"0\"}");
        backend.reply("GET V1/MettingRoom/OpenLock", 2000, "", "{\"username\":\"u\",\"password\":\"p\"}");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", "{\"Id\":7,\"NickName\":\"Li\",\"Phone\":\"13800000000\"}");
        LoginAct login = typeLogin("13800000000", "secret");
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // the password was typed hidden; a tap on the eye shows it
        assertTrue(login.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.rl_show));
        assertTrue(login.etPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        BackendServer.Request sent = backend.server.last("POST", "V2/Account/Login");
        assertNotNull(sent);
        assertTrue(sent.body.contains("\"Phone\":\"13800000000\""));
        // md5(md5("secret"))
        assertTrue(sent.body, sent.body.contains("\"Pwd\":\"" + md5(md5("secret")) + "\""));
        assertEquals("abc", App.getAppComponent().getDataManager().getToken().token);
        assertEquals("abc", App.getAppComponent().getDataManager().getUserInfo().token);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent home = nextStarted();
        // Steps through queued starts. It stops at the tenant home, at an intent without a
        // component, or when the queue is empty.
        while (home != null && home.getComponent() != null && !classOf(home).equals(TenementMainAct.class)) {
            home = nextStarted();
        }
        assertNotNull(home);

        // The home reloads the user info, which carries no token: the session stays, so 我的 opens.
        TenementMainAct main = open(TenementMainAct.class, home);
        // The home reloads user info without a token. The test waits for the nickname Li so that
        // reload has landed before the tab tap.
        waitFor(() -> "Li".equals(text(main.myFrag.getView(), R.id.tv_name)));
        // Child 2 of the tab strip is the third tab. Tapping it must not start the login screen.
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(2));
        assertNull(started(LoginAct.class));
        assertTrue(main.myFrag.isVisible());
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() throws Exception {
        // An empty phone or an empty password each stops with a toast before any request. The 200
        // ms sleep gives a stray request time to reach the backend before the check.
        typeLogin("", "secret");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        typeLogin("13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V2/Account/Login"));

        // A 3001 refusal shows the server's message as the toast and stores no token.
        backend.reply("POST V2/Account/Login", 3001, "密码错误", "null");
        typeLogin("13800000000", "wrong");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(App.getAppComponent().getDataManager().getToken());
    }

    @Test
    public void expiredTokenClearsTheUserAndOpensLogin() throws Exception {
        storeTokenOfType(2);
        // Code 2114 clears the stored user info and starts the login screen, even though a token
        // was seeded.
        backend.reply("POST V2/Account/Login", 2114, "登录已过期", "null");
        typeLogin("13800000000", "secret");
        waitFor(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertNull(App.getAppComponent().getDataManager().getUserInfo());
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginAct.class, classOf(next));
    }
}
