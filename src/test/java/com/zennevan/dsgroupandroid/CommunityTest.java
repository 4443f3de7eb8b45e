package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.MessageAct;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;
import com.zennevan.dsgroupandroid.ui.fragment.DynamicFrag;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job C1 (the dynamics feed, publishing, the message box) and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CommunityTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static void logIn() {
        App.getAppComponent().getDataManager().setGuideShown(true);
        Token token = new Token();
        token.token = "tok";
        token.Type = 3;
        App.getAppComponent().getDataManager().saveToken(token);
        UserInfo user = new UserInfo();
        user.Id = 7;
        user.NickName = "Li";
        user.token = "tok";
        App.getAppComponent().getUserPrefs().saveUserInfo(user);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent nextStartedOf(Class<?> cls) {
        Intent next = nextStarted();
        while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName()))) {
            next = nextStarted();
        }
        return next;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView rv, int position) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static final String FEED = "{\"TotalPage\":1,\"TotalRecord\":2,\"DynamicStateList\":["
            + "{\"DynamicStateId\":11,\"CreateUserId\":\"7\",\"CreateUser\":\"Li\",\"DynamicStateDesc\":\"my post\",\"PraiseCount\":1,\"CommentCount\":0,\"CreateTime\":\"2026-12-01\"},"
            + "{\"DynamicStateId\":12,\"CreateUserId\":\"8\",\"CreateUser\":\"Wang\",\"DynamicStateDesc\":\"other post\",\"PraiseCount\":3,\"CommentCount\":2,\"CreateTime\":\"2026-12-02\"}]}";

    /** The circle tab of the agent's main screen. */
    private DynamicFrag openFeed() throws InterruptedException {
        AgentMainAct main = Robolectric.buildActivity(AgentMainAct.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.comTab.getChildAt(0);
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        DynamicFrag feed = main.circleFrag.dynamicFrag;
        assertNotNull(feed);
        waitFor(() -> feed.adapter != null && feed.adapter.getData().size() == 2);
        return feed;
    }

    @Test
    public void c1_feedLikeDeleteAndMessageBox() throws Exception {
        logIn();
        backend.reply("GET V2/TMoment/GetDynamicStateList", 2000, "", FEED);
        backend.reply("GET V1/TMoment/CustomerUnReadMsgInfo", 2000, "",
                "{\"Avatar\":\"\",\"CommentDesc\":\"nice\",\"Type\":\"comment\",\"MessageCount\":2}");
        DynamicFrag feed = openFeed();
        assertEquals(2, feed.adapter.getData().size());
        View other = row(feed.viewMain, 2);
        assertEquals("other post", text(other, R.id.tv_dynamic_description));
        assertEquals("Wang", text(other, R.id.tv_user_name));
        View header = row(feed.viewMain, 0);
        waitFor(() -> header.getVisibility() == View.VISIBLE);
        assertEquals("2条新消息", text(header, R.id.tv_msg));

        // like another's post
        other.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "赞+1".equals(ShadowToast.getTextOfLatestToast()));
        BackendServer.Request praise = backend.server.last("POST", "V1/TMoment/PublishPraise");
        assertNotNull(praise);
        assertTrue(praise.body, praise.body.contains("\"DynamicStateId\":12"));
        assertEquals("4", text(row(feed.viewMain, 2), R.id.tv_praise_num));

        // delete the own post: only it has the delete button
        assertNotEquals(View.VISIBLE, other.findViewById(R.id.tv_delete).getVisibility());
        View mine = row(feed.viewMain, 1);
        mine.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.widget_ios_positive).performClick();
        waitFor(() -> feed.adapter.getData().size() == 1);
        BackendServer.Request delete = backend.server.last("POST", "V1/TMoment/DeleteDynamicState");
        assertNotNull(delete);
        assertTrue(delete.body, delete.body.contains("\"DynamicStateId\":11"));
        assertEquals(12, feed.adapter.getData().get(0).DynamicStateId);

        // the unread header opens the message box
        header.performClick();
        assertNotNull(nextStartedOf(MessageAct.class));
    }
}
