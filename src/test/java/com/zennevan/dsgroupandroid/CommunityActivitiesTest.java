/*
 * Drives the community activity screens under Robolectric against scripted backend answers. Each
 * test logs in, registers canned JSON per endpoint with backend.reply, opens a screen, clicks
 * views, and then waits on toasts or adapter contents before checking the requests the backend
 * recorded. The activity helper builds the single activity (id 31) that all three tests reuse,
 * varying only fee and joined state, and openActivity waits until the detail page shows that
 * activity's name. Replies are registered before the screen that fetches them opens, and the first
 * test waits for pending answers before it swaps a reply.
 */
package com.zennevan.dsgroupandroid;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.ActivityApplyAct;
import com.zennevan.dsgroupandroid.ui.ActivityCommentDetailAct;
import com.zennevan.dsgroupandroid.ui.BigMapAct;
import com.zennevan.dsgroupandroid.ui.CircleActivityDetailAct;
import com.zennevan.dsgroupandroid.ui.ParticipantsAct;
import com.zennevan.dsgroupandroid.ui.fragment.CircleFragment;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.emtandroid.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static com.zennevan.dsgroupandroid.CommunityTest.logIn;
import static com.zennevan.dsgroupandroid.CommunityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Activities (browse, open, sign up, cancel, sign in) and their paid branch. */
@Config(qualifiers = "w400dp-h2400dp")
public class CommunityActivitiesTest extends AppTestCase {
    /**
     * logIn from CommunityTest runs before every test, so each test starts already logged in.
     */
    @Before
    public void setUp() {
        logIn();
    }

    /**
     * Builds the activity JSON with fixed id 31, max 5 and apply count 3, which needs a sign-in
     * that has not yet happened; joined sets IsJoinActivity and CanCancel true and CanApply false,
     * e.g. activity("20", false) yields
     * "ActivityFee":"20","CanApply":true,"IsJoinActivity":false,"CanCancel":false. The fee is
     * spliced unescaped inside a JSON string, so it must not contain quotes.
     */
    static String activity(String fee, boolean joined) {
        return "{\"ActivityId\":31,\"ActivityName\":\"Tea party\",\"ActivityAddress\":\"Hall 2\",\"ActivityState\":\"报名中\","
                + "\"ActivityBeginDate\":\"2026-12-20\",\"ActivityFee\":\"" + fee + "\",\"ActivityMax\":5,\"ActivityApplyCount\":3,"
                + "\"CanApply\":" + !joined + ",\"IsJoinActivity\":" + joined + ",\"CanCancel\":" + joined + ","
                + "\"IsNeedSign\":true,\"IsSigned\":false,\"PicList\":[\"http://img.example/a.jpg\"],\"ActivityDesc\":\"<p>tea</p>\"}";
    }

    /**
     * The long extra 31 matches the ActivityId in the JSON, and the wait on the name view means
     * callers get a page already filled from whatever GetActivityDetail reply is registered at
     * that moment.
     */
    private CircleActivityDetailAct openActivity() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleActivityDetailAct.class).putExtra("activityId", 31L);
        CircleActivityDetailAct detail = open(CircleActivityDetailAct.class, intent);
        waitFor(() -> "Tea party".equals(text(detail.detailFrag.getView(), R.id.tv_activity_name)));
        return detail;
    }

    @Test
    public void browseOpenSignUpCancelAndSignIn() throws Exception {
        // Every endpoint that the list, detail, sidelights, comment and participant views request
        // is answered before any screen opens, since those requests can start as soon as the views
        // load.
        backend.reply("GET V1/TMoment/GetHotActivityList", 2000, "", "[" + activity("免费", false) + "]");
        backend.reply("GET V2/TMoment/GetActivityDetail", 2000, "", activity("免费", false));
        backend.reply("GET V2/TMoment/GetActivityWonderfulMoment", 2000, "",
                "{\"WonderfulMomentList\":[{\"Path\":\"http://img.example/p.jpg\",\"PathForVedio\":\"http://img.example/v.mp4\"}]}");
        backend.reply("GET V1/TMoment/GetDynamicState", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"DynamicStateList\":["
                + "{\"DynamicStateId\":13,\"CreateUserId\":\"8\",\"CreateUser\":\"Wang\",\"DynamicStateDesc\":\"nice tea\"}]}");
        backend.reply("GET V2/TMoment/GetActivityApplyList", 2000, "", "[{\"CustomerId\":\"8\",\"NickName\":\"Wang\"}]");

        // the 活动 page of the circle tab lists the activities
        AgentMainAct main = open(AgentMainAct.class, null);
        ((android.view.ViewGroup) main.comTab.getChildAt(0)).getChildAt(2).performClick();
        // The circle fragment builds its pager asynchronously after the tab click, so the wait
        // must finish before setCurrentItem(1) selects the second page.
        waitFor(() -> main.circleFrag.vp != null && main.circleFrag.vp.getAdapter() != null);
        main.circleFrag.vp.setCurrentItem(1);
        CircleFragment circles = main.circleFrag.activityFrag;
        RecyclerView list = circles.viewMain;
        // The list fills once the GetHotActivityList answer with its one activity arrives.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View item = row(list, 0);
        assertEquals("Tea party", text(item, R.id.tv_activity_name));
        item.performClick();
        // The intent the row click launched must carry the JSON's id 31 as a long extra.
        Intent open = started(CircleActivityDetailAct.class);
        assertNotNull(open);
        assertEquals(31L, open.getLongExtra("activityId", 0));

        // details, participants, map; a free sign-up
        CircleActivityDetailAct detail = openActivity();
        View page = detail.detailFrag.getView();
        assertEquals("Hall 2", text(page, R.id.tv_activity_address));
        // With the fee 免费 and CanApply true, the button reads 立即报名.
        Button apply = detail.getBtnApply();
        assertEquals("立即报名", apply.getText().toString());
        // The participants row only gets a click listener once the apply list answer is handled,
        // hence both waits before the click.
        waitFor(() -> backend.server.last("GET", "V2/TMoment/GetActivityApplyList") != null);
        waitFor(() -> page.findViewById(R.id.rl_apply_people).hasOnClickListeners());
        page.findViewById(R.id.rl_apply_people).performClick();
        assertNotNull(started(ParticipantsAct.class));
        page.findViewById(R.id.ll_activity_address).performClick();
        assertNotNull(started(BigMapAct.class));

        // the sidelights tab (photos and videos) and the comments tab
        detail.vp.setCurrentItem(1);
        // Page 1 holds the sidelights; its video adapter gets one item from the single
        // WonderfulMoment entry, and the photo block is visible.
        waitFor(() -> detail.sidelightsFrag.rvVideo.getAdapter() != null);
        assertEquals(View.VISIBLE, detail.sidelightsFrag.llPhotos.getVisibility());
        assertEquals(1, detail.sidelightsFrag.rvVideo.getAdapter().getItemCount());
        detail.vp.setCurrentItem(2);
        RecyclerView comments = detail.commentListFrag.getView().findViewById(R.id.view_main);
        // The comment adapter fills from GetDynamicState, whose recorded query must contain the
        // activity id 31.
        waitFor(() -> ((BaseQuickAdapter) comments.getAdapter()).getData().size() == 1);
        assertEquals("nice tea", text(row(comments, 0), R.id.tv_dynamic_description));
        assertTrue(backend.server.last("GET", "V1/TMoment/GetDynamicState").query.contains("31"));
        detail.vp.setCurrentItem(0);

        // On the free branch the tap posts ApplyActivity directly, with no count popup, unlike the
        // paid test.
        apply.performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // last returns the newest recorded request for a method and path, or null when there is
        // none, as the paid test relies on.
        BackendServer.Request sent = backend.server.last("POST", "V1/TMoment/ApplyActivity");
        assertNotNull(sent);
        assertTrue(sent.body, sent.body.contains("31"));

        // joined: cancel, and sign in on site
        backend.reply("GET V2/TMoment/GetActivityDetail", 2000, "", activity("免费", true));
        // A fresh detail screen loads the joined reply, so the same button turns into 取消报名 and the
        // sign button is visible.
        CircleActivityDetailAct joined = openActivity();
        waitFor(() -> "取消报名".equals(joined.getBtnApply().getText().toString()));
        assertEquals(View.VISIBLE, joined.getBtnSign().getVisibility());
        joined.getBtnApply().performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V2/TMoment/ActivityCancel").body.contains("31"));
        // the cancel reloads the activity: that answer lands before the reply changes
        waitForAnswers();
        // From here the detail answer reports the user as signed in with an award link, so the
        // reload after a successful sign-in shows 抽奖.
        backend.reply("GET V2/TMoment/GetActivityDetail", 2000, "", activity("免费", true)
                .replace("\"IsSigned\":false", "\"IsSigned\":true,\"HasAwardInfo\":true,\"AwardInfoUrl\":\"http://app.example/lottery\""));
        joined.getBtnSign().performClick();
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V2/TMoment/ActivitySign").body.contains("31"));
        // signed in: the same button opens the lottery page
        waitFor(() -> "抽奖".equals(joined.getBtnSign().getText().toString()));
        joined.getBtnSign().performClick();
        // The web page intent must carry the AwardInfoUrl from the last detail reply in its
        // extras.
        Intent lottery = started(WebViewActivity.class);
        assertNotNull(lottery);
        assertTrue(String.valueOf(lottery.getExtras()), String.valueOf(lottery.getExtras()).contains("http://app.example/lottery"));
    }

    @Test
    public void anActivityCommentIsPraisedOnce() throws Exception {
        // PraiseCount 4 with WetherPraise false lets one praise raise the shown count from 4 to 5.
        backend.reply("GET V2/TMoment/GetActivityCommentDetail", 2000, "",
                "{\"ActivityCommentId\":5,\"PraiseCount\":4,\"WetherPraise\":false}");
        // no screen of the app opens the comment's page: it is opened directly
        ActivityCommentDetailAct comment = open(ActivityCommentDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCommentDetailAct.class).putExtra("commentId", 5));
        // The count is only checked after the detail answer has been applied.
        waitForAnswers();
        assertEquals("4", comment.tvPraiseNum.getText().toString());
        comment.llPraise.performClick();
        waitForToast("赞+1");
        assertEquals("5", comment.tvPraiseNum.getText().toString());
        // a second tap sends no second praise
        comment.llPraise.performClick();
        waitForAnswers();
        // Exactly one praise POST is recorded even after two taps, and the count stays at 5.
        assertEquals(1, count(backend.server, "POST", "V2/TMoment/PariseActivityComment"));
        assertEquals("5", comment.tvPraiseNum.getText().toString());
    }

    @Test
    public void paidSignUpAsksForTheCountAndMeetsTheUnpaidAnswer() throws Exception {
        // The fee "20" sends the apply tap to a count popup instead of ApplyActivity, and
        // AppAlipay answers with an order string.
        backend.reply("GET V2/TMoment/GetActivityDetail", 2000, "", activity("20", false));
        backend.reply("POST V1/MomentActivityPay/AppAlipay", 2000, "", "\"order=1\"");
        CircleActivityDetailAct detail = openActivity();
        detail.getBtnApply().performClick();
        // Idling the main looper lets the popup show before it is fetched as the latest popup
        // window.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View count = popup.getContentView();
        // an emptied count is not sent, and the buttons keep working
        ((EditText) count.findViewById(R.id.et_num)).setText("");
        // Committing an empty count, then tapping add, neither launches the form nor throws.
        count.findViewById(R.id.btn_commit).performClick();
        count.findViewById(R.id.iv_add).performClick();
        assertNull(started(ActivityApplyAct.class));
        ((EditText) count.findViewById(R.id.et_num)).setText("1");
        // Starting from 1, one add gives 2, so the form intent carries count 2.
        count.findViewById(R.id.iv_add).performClick();
        count.findViewById(R.id.btn_commit).performClick();
        Intent form = started(ActivityApplyAct.class);
        assertNotNull(form);
        assertEquals(2, form.getIntExtra("count", 0));
        // The paid branch posts no ApplyActivity request before payment.
        assertNull(backend.server.last("POST", "V1/TMoment/ApplyActivity"));

        ActivityApplyAct apply = open(ActivityApplyAct.class, form);
        // The total is 2 × 20 = 40; the regex strips a trailing decimal zero, e.g. "40.0" or
        // "40.00" becomes "40".
        assertEquals("40", text(apply.getWindow().getDecorView(), R.id.tv_all_price).replaceAll("\\.0+$", ""));
        // This tap posts the AppAlipay order, and the payment ends in the cancellation toast
        // 你已取消了本次订单的支付！.
        apply.findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> "你已取消了本次订单的支付！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你已取消了本次订单的支付！", ShadowToast.getTextOfLatestToast());
        BackendServer.Request order = backend.server.last("POST", "V1/MomentActivityPay/AppAlipay");
        assertNotNull(order);
        // The order body carries UserCount 2, taken from the count extra.
        assertTrue(order.body, order.body.contains("\"UserCount\":2"));
        // After the unpaid answer the form stays open.
        assertFalse(apply.isFinishing());
    }
}
