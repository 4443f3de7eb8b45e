package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.AgentIntegralAct;
import com.zennevan.dsgroupandroid.ui.IntegralDetailAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.fragment.my.AgentMyFrag;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's workspace: visits, notes, verification, profile, points and the points mall (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class AgentWorkspaceTest {
    TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // ButterKnife's click debounce is re-armed by a main-looper message; one left unrun by an
        // earlier test would swallow this test's clicks.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The next started activity of the class, skipping others (null when none). */
    static Intent started(Class<?> cls) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that the last tap started. */
    static <T extends Activity> T openStarted(Class<T> cls) {
        Intent intent = started(cls);
        assertNotNull(cls.getSimpleName() + " not started", intent);
        return open(cls, intent);
    }

    /** A tap, then the main looper runs (ButterKnife re-arms its click debounce there). */
    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text shown by the latest dialog contains the given text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** An agent (start type 3) whose verification state is the given one. */
    static void logInAsAgent(String authenticateStatus) {
        Token token = new Token();
        token.token = "tok";
        token.Type = 3;
        token.AgentAuthenticateStatus = authenticateStatus;
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(3);
    }

    static String userInfo(String isAuthenticate, int credit) {
        return "{\"Id\":7,\"Name\":\"李经纪\",\"CoName\":\"示例地产\",\"Phone\":\"13800000000\",\"Avatar\":\"\",\"IsAuthenticate\":\""
                + isAuthenticate + "\",\"CreditAmount\":" + credit + ",\"HasRecommeder\":false}";
    }

    @Test
    public void job41_myTabShowsTheVerificationStateAndSwitchesToStaffMode() throws Exception {
        logInAsAgent("1");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("认证中", 12));
        AgentMainAct main = open(AgentMainAct.class, null);
        main.comTab.setCurrentTab(3);
        main.showFrag = 3;
        main.showHide();
        AgentMyFrag my = main.myFrag;
        waitFor(() -> "李经纪".equals(text(my.getView(), R.id.tv_name)));
        assertEquals("李经纪", text(my.getView(), R.id.tv_name));
        assertEquals(View.GONE, my.getView().findViewById(R.id.iv_verify).getVisibility());
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.ll_approve).getVisibility());
        click(my.getView().findViewById(R.id.ll_approve));
        assertTrue(dialogShows("3个工作日"));

        click(my.getView().findViewById(R.id.ll_change_role));
        waitFor(() -> backend.server.last("POST", "V2/Customer/ChangeUserMode") != null && main.isFinishing());
        BackendServer.Request sent = backend.server.last("POST", "V2/Customer/ChangeUserMode");
        assertTrue(sent.body, sent.body.contains("\"Model\":0"));
        Intent staff = started(DepthMainAct.class);
        assertNotNull(staff);
        assertTrue((staff.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void job40_dailySignInPointsRulesAndDetails() throws Exception {
        logInAsAgent("2");
        backend.reply("GET V2/Customer/GetMyCredit", 2000, "", "\"120\"");
        AgentIntegralAct points = open(AgentIntegralAct.class, null);
        waitFor(() -> "120".equals(text(points.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("120", text(points.getWindow().getDecorView(), R.id.tv_num));

        backend.reply("GET V2/Customer/GetMyCredit", 2000, "", "\"125\"");
        click(points.findViewById(R.id.ll_sign));
        waitFor(() -> dialogShows("签到成功"));
        assertTrue(dialogShows("签到成功"));
        assertNotNull(backend.server.last("POST", "V2/Customer/DailySignIn"));
        waitFor(() -> "125".equals(text(points.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("125", text(points.getWindow().getDecorView(), R.id.tv_num));

        points.rightOnClick(null);
        Intent rules = started(TextHtmlAct.class);
        assertNotNull(rules);

        backend.reply("GET V1/CustomerCredit/GetCreditDetailList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":2,\"CreditDetailList\":["
                + "{\"Type\":\"每日签到\",\"CreditGetTime\":\"2026-12-16\",\"CreditAmount\":\"+5\"},"
                + "{\"Type\":\"兑换礼品\",\"CreditGetTime\":\"2026-12-15\",\"CreditAmount\":\"-100\"}]}");
        click(points.findViewById(R.id.tv_integral_detail));
        IntegralDetailAct details = openStarted(IntegralDetailAct.class);
        RecyclerView list = details.findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("每日签到", text(row(list, 0), R.id.tv_method));
        assertEquals("-100 积分", text(row(list, 1), R.id.tv_integral));
    }
}
