/*
 * Robolectric tests that drive the market screens of a signed-in user against a local backend
 * whose answers are queued with backend.reply by method and path, with a result code, a message
 * and a JSON body. The home's entries start MarketRequireAct with a type extra, and its filter
 * popups reload the list with query parameters that the tests read back from the recorded
 * requests. Other tests cover liking, the tabs, publishing a post past its checks, the detail
 * screen's comment, like, collect and owner status sheet, paging, and a refused comment. Most UI
 * work lands asynchronously, so steps poll with waitFor or idle the main looper before asserting.
 */
package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.MarketRequireAct;
import com.zennevan.dsgroupandroid.ui.MarketRequireDetailAct;
import com.zennevan.dsgroupandroid.ui.PublishSupplyOrRequireAct;
import com.zennevan.dsgroupandroid.ui.fragment.home.AgentHomeFrag;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonAct;
import com.zennevan.dsgroupandroid.ui.my.MyHouseAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;

import org.junit.Before;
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

/** The supply and demand market (供求) of the agent's and staff's home. */
public class MarketTest extends AppTestCase {
    /**
     * Runs before each test: saves a token with Type 3 and AgentAuthenticateStatus "2" and grants
     * camera and storage permissions, so the photo step in the publish test gets no permission
     * prompt.
     */
    @Before
    public void signInAsAgent() throws Exception {
        Token token = new Token();
        token.token = "t3";
        token.Type = 3;
        token.AgentAuthenticateStatus = "2";
        App.getAppComponent().getDataManager().saveToken(token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Post template with three format slots: id (%d), subject (%s) and SupplyAndDemandType (%d);
     * String.format(POST, 31, "X", 1) yields post 31 of type 1. PriseCount is fixed at 3, which is
     * why rows show "3" before a like and "4" after.
     */
    static final String POST = "{\"SupplyAndDemandId\":%d,\"Subject\":\"%s\",\"District\":\"福田\",\"HouseScope\":\"整层\","
            + "\"PublishTime\":\"2026-12-01\",\"PriseCount\":3,\"CommentCount\":1,\"AreaMin\":\"100\",\"AreaMax\":\"200\","
            + "\"UnitPriceMin\":\"3\",\"UnitPriceMax\":\"4\",\"WetherPraise\":false,\"SupplyAndDemandType\":%d}";

    /**
     * Wraps the given posts in one list page whose record counts equal the item count, so two
     * posts give TotalRecord 2; TotalPage is always 1, unlike the two-page reply built in the
     * paging test.
     */
    static String page(String... items) {
        return "{\"TotalPage\":1,\"TotalRecord\":" + items.length + ",\"TotalMatchedCount\":" + items.length
                + ",\"SupplyAndDemandList\":[" + String.join(",", items) + "]}";
    }

    /**
     * Queues the three option lists: districts 11 and 12, house type 5 and scope 7, the ids the
     * filter queries and publish body are checked against.
     */
    void serveMarketOptions() throws Exception {
        backend.reply("GET v2/Dgeneral/GetArea", 2000, "", "[{\"DistrictId\":11,\"District\":\"福田\"},{\"DistrictId\":12,\"District\":\"南山\"}]");
        backend.reply("GET v2/Dgeneral/GetAllHousetype", 2000, "", "[{\"Id\":5,\"Name\":\"写字楼\"}]");
        backend.reply("GET v2/Dgeneral/GetAllHousetScope", 2000, "", "[{\"Id\":7,\"Name\":\"整层\"}]");
    }

    /**
     * Returns the holder at the position, asserting it exists; Robolectric lays nothing out by
     * itself, so each pass measures at a fixed 1080x1920 and idles the looper so posted adapter
     * updates bind.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Because && binds tighter than ||, the first pass always runs even when a holder already
        // exists, so it reflects the latest data; further passes, up to 100 in all, run only while
        // the holder is missing.
        for (int i = 0; i == 0 || i < 100 && rv.findViewHolderForAdapterPosition(position) == null; i++) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** Waits out the 2-s guard (throttleFirst, real time) against double taps on a button. */
    static void throttle() throws InterruptedException {
        // 2100 ms clears the 2-second window with a margin; the sleep must be real because the
        // guard measures wall time, not the paused looper clock.
        Thread.sleep(2100);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the entry showing the text in the dialog on top (a list row or a sheet item). */
    static void tapInDialog(String text) throws InterruptedException {
        // Dialogs appear only after their async work, so this polls until the top dialog actually
        // holds the text.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog for " + text, dialog);
        View found = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no entry " + text, found);
        View v = found;
        // Climbs from the matched text to its nearest clickable ancestor, as the label inside a
        // row is usually not clickable itself; it stops at the root, where the parent is no longer
        // a View.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the popup under a filter bar item and taps its entry at the position. */
    static void pick(View bar, int listId, int position) {
        bar.performClick();
        ShadowLooper.idleMainLooper();
        // The popup's list is never laid out on its own, so row() is used to force the holder at
        // the position into existence before tapping it.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        RecyclerView rv = pop.getContentView().findViewById(listId);
        row(rv, position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The query of the last list request of the supply tab (type 0); the demand tab sends type 1. */
    private String lastListQuery() {
        // Scans newest to oldest so the latest reload wins; it returns "" when none exists, which
        // makes the callers' contains checks fail instead of throwing.
        java.util.List<BackendServer.Request> all = backend.server.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            BackendServer.Request r = all.get(i);
            // The path is compared in lower case because calls spell it with different case, and
            // the query is padded with "&" so only a whole "type=0" pair matches, not "xtype=0" or
            // "type=01".
            if (r.path.toLowerCase().endsWith("v2/agent/getagentsupplyanddemandlist") && ("&" + r.query + "&").contains("&type=0&")) {
                return r.query;
            }
        }
        return "";
    }

    /** The subject shown on the first row of the list. */
    static String theme(RecyclerView rv) {
        return text(row(rv, 0).itemView, R.id.tv_theme);
    }

    @Test
    public void browseFilterAndLikeMarketPosts() throws Exception {
        serveMarketOptions();
        // The initial list answer, reused by the supply tab's first load; the match list answer
        // serves the third pager page later.
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandList", 2000, "", page(String.format(POST, 31, "福田整层出租", 1)));
        backend.reply("GET V2/Agent/GetSupplyAndDemandMatchList", 2000, "", page(String.format(POST, 32, "南山求租", 2)));
        backend.reply("POST V2/Agent/PublishPraise", 2000, "", "null");

        // The agent's home opens the market on 我有房源 from its supply entry.
        AgentMainAct main = open(AgentMainAct.class, null);
        ShadowLooper.idleMainLooper();
        Fragment home = (Fragment) main.homeFrag;
        assertTrue(home instanceof AgentHomeFrag);
        // The require entry must start the market with type 1 and the supply entry with type 0;
        // only the second intent is then opened.
        home.getView().findViewById(R.id.iv_require).performClick();
        Intent open = nextStarted(MarketRequireAct.class);
        assertEquals(1, open.getIntExtra("type", -1));
        ShadowLooper.idleMainLooper();
        home.getView().findViewById(R.id.iv_supply).performClick();
        open = nextStarted(MarketRequireAct.class);
        assertEquals(0, open.getIntExtra("type", -1));

        MarketRequireAct act = open(MarketRequireAct.class, open);
        // view_main is looked up inside the pager, which finds the list of the page showing first,
        // the supply page.
        RecyclerView supply = act.findViewById(R.id.vp_market).findViewById(R.id.view_main);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) supply.getAdapter()).getData().size() > 0);
        View first = row(supply, 0).itemView;
        assertEquals("3", text(first, R.id.tv_praise_num));
        // lastListQuery only returns type=0 requests, so this mainly checks that a supply list
        // request was sent; the query is passed as the failure message.
        assertTrue(lastListQuery(), lastListQuery().contains("type=0"));

        // Filters: area 福田, unit price 3-4元, size 100-200㎡, type 写字楼. Each reload answers with its
        // own subject, and each step waits until its request was sent and its answer is shown, so no
        // reload is still under way when the next step or the like starts.
        waitFor(() -> act.provinceAdapter.getData().size() == 2);
        // Each reply is queued before its pick so the reload that pick triggers gets a new
        // subject; seeing that subject proves the list redrew from that reload and not an older
        // one.
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandList", 2000, "", page(String.format(POST, 31, "福田区域", 1)));
        pick(act.llPlace, R.id.rv, 0);
        waitFor(() -> lastListQuery().contains("districtId=11") && theme(supply).contains("福田区域"));
        assertTrue(lastListQuery(), lastListQuery().contains("districtId=11"));
        assertTrue(theme(supply), theme(supply).contains("福田区域"));
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandList", 2000, "", page(String.format(POST, 31, "福田单价", 1)));
        // Entry 1 of the price list is expected to send minPrice=3 and maxPrice=4, and entry 1 of
        // the area list 100 to 200.
        pick(act.llPrice, R.id.rv_price, 1);
        waitFor(() -> lastListQuery().contains("minPrice=3") && theme(supply).contains("福田单价"));
        assertTrue(lastListQuery(), lastListQuery().contains("minPrice=3") && lastListQuery().contains("maxPrice=4"));
        assertTrue(theme(supply), theme(supply).contains("福田单价"));
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandList", 2000, "", page(String.format(POST, 31, "福田面积", 1)));
        pick(act.llArea, R.id.rv_area, 1);
        waitFor(() -> lastListQuery().contains("minArea=100") && theme(supply).contains("福田面积"));
        assertTrue(lastListQuery(), lastListQuery().contains("minArea=100") && lastListQuery().contains("maxArea=200"));
        assertTrue(theme(supply), theme(supply).contains("福田面积"));
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandList", 2000, "", page(String.format(POST, 31, "福田写字楼整层", 1)));
        pick(act.llMore, R.id.rv_type, 1);
        waitFor(() -> lastListQuery().contains("houseType=5") && theme(supply).contains("福田写字楼整层"));
        assertTrue(theme(supply), theme(supply).contains("福田写字楼整层"));
        // districtId=11 is still present after the type filter, so filters accumulate rather than
        // replace one another.
        assertTrue(lastListQuery(), lastListQuery().contains("houseType=5") && lastListQuery().contains("districtId=11"));
        assertEquals("3", text(row(supply, 0).itemView, R.id.tv_praise_num));

        // Like the first post: its praise is sent and the row then shows one more.
        row(supply, 0).itemView.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "赞+1".equals(ShadowToast.getTextOfLatestToast())
                && backend.server.last("POST", "V2/Agent/PublishPraise") != null
                && "4".equals(text(row(supply, 0).itemView, R.id.tv_praise_num)));
        assertEquals("赞+1", ShadowToast.getTextOfLatestToast());
        // Only checks that the post id 31 appears somewhere in the praise body.
        assertTrue(backend.server.last("POST", "V2/Agent/PublishPraise").body.contains("31"));
        assertEquals("4", text(row(supply, 0).itemView, R.id.tv_praise_num));

        // 我有客户 and 智能匹配 tabs.
        act.segTab.setCurrentTab(1);
        act.vpMarket.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        act.vpMarket.setCurrentItem(2);
        waitFor(() -> backend.server.last("GET", "V2/Agent/GetSupplyAndDemandMatchList") != null);
        assertNotNull(backend.server.last("GET", "V2/Agent/GetSupplyAndDemandMatchList"));

        // A post opens its detail.
        row(supply, 0).itemView.performClick();
        Intent detail = nextStarted(MarketRequireDetailAct.class);
        assertEquals(31, detail.getIntExtra("id", 0));
    }

    @Test
    public void publishASupplyPost() throws Exception {
        serveMarketOptions();
        backend.reply("POST V2/Agent/PublishSupplyAndDemandInfo", 2000, "", "null");
        MarketRequireAct market = open(MarketRequireAct.class, null);
        // A market opened without an intent still publishes type 0, as the next assertion
        // requires.
        market.ivPublish.performClick();
        Intent open = nextStarted(PublishSupplyOrRequireAct.class);
        assertEquals(0, open.getIntExtra("type", -1));
        PublishSupplyOrRequireAct act = open(PublishSupplyOrRequireAct.class, open);
        // Waits for the option lists so the pick dialogs below have entries to tap.
        waitFor(() -> backend.server.last("GET", "v2/Dgeneral/GetArea") != null);

        // An empty subject is refused before anything is sent.
        act.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写主题", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.et_theme)).setText("福田整层出租");
        // Without this wait the second tap inside the 2-second guard would be swallowed and the
        // old toast would still be shown.
        throttle();
        act.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择房源类型", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.tv_house_type).performClick();
        tapInDialog("写字楼");
        act.findViewById(R.id.tv_house_scale).performClick();
        tapInDialog("整层");
        act.findViewById(R.id.tv_house_area).performClick();
        tapInDialog("南山");
        assertEquals("南山", text(act.getWindow().getDecorView(), R.id.tv_house_area));
        ((EditText) act.findViewById(R.id.et_min_price)).setText("5");
        ((EditText) act.findViewById(R.id.et_max_price)).setText("3");
        ((EditText) act.findViewById(R.id.et_min_area)).setText("100");
        ((EditText) act.findViewById(R.id.et_max_area)).setText("200");
        ((EditText) act.findViewById(R.id.et_detail_info)).setText("层高4米");
        // A photo: taken, shown in the grid and uploaded at once.
        serveUploads("QiNiuroom.png");
        pictureOnTheCamera("room.png");
        RecyclerView photos = act.findViewById(R.id.rv_photo);
        row(photos, 0).itemView.findViewById(R.id.fiv).performClick();
        tapInDialog("拍照");
        CardsAndBooksTest.takePhoto(act);
        // Forces a layout pass so the grid binds the new photo.
        row(photos, 0);
        waitFor(() -> backend.server.last("POST", "/") != null);
        assertTrue(backend.server.last("POST", "/").body.contains("QiNiuroom.png"));
        throttle();
        act.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("最小单价不能大于最大单价", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.et_min_price)).setText("3");
        throttle();
        // None of the refused commits reached the publish call.
        assertNull(backend.server.last("POST", "V2/Agent/PublishSupplyAndDemandInfo"));

        act.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        // The visibility sheet appears only after a commit that passes the checks; this entry is
        // what puts VisibleScope 1 in the body.
        tapInDialog("仅示例公司可见");
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
        String body = backend.server.last("POST", "V2/Agent/PublishSupplyAndDemandInfo").body;
        for (String part : new String[]{"\"Type\":0", "\"Subject\":\"福田整层出租\"", "\"HouseType\":5", "\"HouseScope\":7",
                "\"District\":12", "\"MinUnitPrice\":\"3\"", "\"MaxUnitPrice\":\"3\"", "\"MinArea\":\"100\"",
                "\"Detail\":\"层高4米\"", "\"VisibleScope\":1", "\"Pictures\":[\"QiNiuroom.png\"]"}) {
            assertTrue(body, body.contains(part));
        }
    }

    /**
     * Builds a detail reply from the template; POST has a single "}" at its very end, so replace
     * appends CustomerId, IsStoreUp and DealStatusId inside the object. The poster's CustomerId
     * compared with the signed-in user's Id decides between the visitor bar and the owner bar, as
     * the tests show with 7 against 99 and 99 against 99.
     */
    private MarketRequireDetailAct openPost(int customerId, int type) throws Exception {
        String post = String.format(POST, 31, "福田整层出租", type).replace("}", ",\"CustomerId\":" + customerId
                + ",\"IsStoreUp\":0,\"DealStatusId\":1151}");
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandDetail", 2000, "", post);
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandPraseList", 2000, "", "[]");
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandCommentList", 2000, "", "[]");
        backend.reply("GET V2/Agent/GetAgentDetailInfo", 2000, "", "{\"CustomerId\":" + customerId + "}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketRequireDetailAct.class).putExtra("id", 31);
        MarketRequireDetailAct act = open(MarketRequireDetailAct.class, open);
        // Waits for both the subject and the poster's info request, so the owner check has run
        // before callers inspect the bars.
        waitFor(() -> act.tvTheme.getText().toString().contains("福田整层出租")
                && backend.server.last("GET", "V2/Agent/GetAgentDetailInfo") != null);
        assertTrue(backend.server.last("GET", "V2/Agent/GetAgentSupplyAndDemandDetail").query.contains("id=31"));
        return act;
    }

    /**
     * Saves a user with the given Id and the same token string as the setup token; calling it
     * again replaces the user for screens opened afterwards.
     */
    private void signIn(int id) {
        UserInfo me = new UserInfo();
        me.Id = id;
        me.token = "t3";
        App.getAppComponent().getDataManager().saveUserInfo(me);
    }

    @Test
    public void commentLikeCollectAndOwnerStatus() throws Exception {
        signIn(7);
        backend.reply("POST V2/Agent/PublishComment", 2000, "", "null");
        backend.reply("POST V2/Agent/PublishPraise", 2000, "", "null");
        backend.reply("POST V2/Agent/StoreUpSupplyAndDemand", 2000, "", "null");
        MarketRequireDetailAct act = openPost(99, 0);
        // User 7 viewing poster 99's post gets the visitor bar (ll_other), not the owner bar.
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_other).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_my).getVisibility());

        // The comment entry opens the input; publishing while it is empty is refused locally with
        // a toast, and the throttle is needed before the next tap.
        act.findViewById(R.id.ll_comment).performClick();
        act.tvPublish.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        throttle();
        act.etLeave.setText("还有吗");
        act.tvPublish.performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        String comment = backend.server.last("POST", "V2/Agent/PublishComment").body;
        assertTrue(comment, comment.contains("还有吗") && comment.contains("31"));

        act.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "赞+1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赞+1", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V2/Agent/PublishPraise").body.contains("31"));

        act.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V2/Agent/StoreUpSupplyAndDemand").body.contains("31"));
        act.findViewById(R.id.iv_avatar).performClick();
        nextStarted(AgentPersonAct.class);

        // The poster's own post offers the status sheet instead.
        signIn(99);
        backend.reply("POST V2/Agent/UpdateSupplyAndDemandStatus", 2000, "", "null");
        MarketRequireDetailAct own = openPost(99, 0);
        waitFor(() -> own.findViewById(R.id.ll_my).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_my).getVisibility());
        own.findViewById(R.id.ll_my).performClick();
        ShadowLooper.idleMainLooper();
        tapInDialog("下架");
        waitFor(() -> backend.server.last("POST", "V2/Agent/UpdateSupplyAndDemandStatus") != null);
        String status = backend.server.last("POST", "V2/Agent/UpdateSupplyAndDemandStatus").body;
        // The status body must carry 1153, the value this sheet entry sends, and the post id 31.
        assertTrue(status, status.contains("1153") && status.contains("31"));
        // The status icon is checked by the resource its drawable was created from, read through
        // the Robolectric shadow.
        waitFor(() -> shadowOf(((ImageView) own.findViewById(R.id.iv_house_status)).getDrawable()).getCreatedFromResId()
                == R.mipmap.house_sold_out);
        assertEquals(R.mipmap.house_sold_out,
                shadowOf(((ImageView) own.findViewById(R.id.iv_house_status)).getDrawable()).getCreatedFromResId());
    }

    /**
     * True if any recorded request, in any order, has a path ending in the given one
     * (case-insensitive) and a query holding every part as a whole "&"-delimited pair; requests
     * without a query are skipped, and with no parts any matching path counts.
     */
    private boolean sent(String path, String... parts) {
        for (BackendServer.Request r : backend.server.requests()) {
            if (r.path.toLowerCase().endsWith(path.toLowerCase()) && r.query != null) {
                boolean all = true;
                for (String part : parts) {
                    all &= ("&" + r.query + "&").contains("&" + part + "&");
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void myPostsOpenOnTheirTabListsPageAndRefusalsAreShown() throws Exception {
        signIn(7);
        // The agent's 我的 tab opens its own customers (demand posts).
        AgentMainAct main = open(AgentMainAct.class, null);
        ShadowLooper.idleMainLooper();
        ((Fragment) main.myFrag).getView().findViewById(R.id.ll_customer).performClick();
        Intent open = nextStarted(MyHouseAct.class);
        // Ten posts numbered 100 to 109 on page 1 of 2 with 12 records in all, so a next page
        // exists; the reply is queued before MyHouseAct opens, and it also serves the market's
        // list below.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            items.append(i == 0 ? "" : ",").append(String.format(POST, 100 + i, "帖子" + i, 1));
        }
        backend.reply("GET V2/Agent/GetAgentSupplyAndDemandList", 2000, "",
                "{\"TotalPage\":2,\"TotalRecord\":12,\"SupplyAndDemandList\":[" + items + "]}");
        MyHouseAct mine = open(MyHouseAct.class, open);
        // The customers entry opens MyHouseAct on tab index 1.
        assertEquals(1, mine.comTab.getCurrentTab());
        assertEquals("我的客户", mine.comTab.getTitleView(1).getText().toString());
        // The list request must carry type=1 and the signed-in user's id 7 as customerId.
        waitFor(() -> sent("V2/Agent/GetAgentSupplyAndDemandList", "type=1", "customerId=7"));
        assertTrue(sent("V2/Agent/GetAgentSupplyAndDemandList", "type=1", "customerId=7"));

        // A full first page asks for the next one when its end is shown.
        MarketRequireAct market = open(MarketRequireAct.class, null);
        RecyclerView supply = market.findViewById(R.id.vp_market).findViewById(R.id.view_main);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) supply.getAdapter()).getData().size() == 10);
        // Scrolls to the last row and lays it out, up to 50 times, with a short real sleep, until
        // the load-more request for pageIndex=2 of the supply list is recorded.
        for (int i = 0; i < 50 && !sent("V2/Agent/GetAgentSupplyAndDemandList", "type=0", "pageIndex=2"); i++) {
            supply.scrollToPosition(supply.getAdapter().getItemCount() - 1);
            row(supply, supply.getAdapter().getItemCount() - 1);
            Thread.sleep(20);
        }
        assertTrue(sent("V2/Agent/GetAgentSupplyAndDemandList", "type=0", "pageIndex=2"));

        // The server's refusal is shown as its message and changes nothing.
        backend.reply("POST V2/Agent/PublishComment", 3001, "评论过于频繁", "null");
        MarketRequireDetailAct detail = openPost(99, 1);
        detail.findViewById(R.id.ll_comment).performClick();
        detail.etLeave.setText("还有吗");
        detail.tvPublish.performClick();
        waitFor(() -> "评论过于频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论过于频繁", ShadowToast.getTextOfLatestToast());
        assertEquals("还有吗", detail.etLeave.getText().toString());
    }
}
