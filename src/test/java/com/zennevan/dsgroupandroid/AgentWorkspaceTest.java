/*
 * Robolectric tests that drive the agent-facing screens against a scripted backend. Each test
 * first saves an agent token, then scripts replies with backend.reply (method and path, result
 * code, message, body) or replyRaw. It then opens activities or the "my" tab, taps views, and
 * asserts on shown text, toasts, dialogs, started intents and the requests the backend recorded.
 * The static helpers search view trees and the shown dialogs for text, fetch RecyclerView rows,
 * and match recorded requests by method, path suffix and query. A reply must be scripted before
 * the tap or screen start that sends its request. A button tapped twice is separated by a sleep of
 * just over 2 s, since several buttons take one tap each 2 s.
 */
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
import com.zennevan.dsgroupandroid.ui.BindingRecommendAct;
import com.zennevan.dsgroupandroid.ui.IntegralDetailAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.fragment.my.AgentMyFrag;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonalInfoAct;
import com.zennevan.dsgroupandroid.ui.my.ChangeNameAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's workspace: visits, notes, verification, profile, points and the points mall. */
public class AgentWorkspaceTest extends AppTestCase {
    /** The view or the first of its descendants that is a TextView whose text contains the text. */
    static TextView findContaining(View root, String text) {
        // Checks the root before its children, so the search is depth-first in pre-order. Matching
        // is by substring: searching "浦东" would also match a longer label that contains it. A view
        // that is neither a matching TextView nor a ViewGroup yields null.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        // Children are searched in index order and the first hit is returned at once, so the
        // earliest matching descendant in layout order wins over later siblings.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findContaining(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere in the tree; callers treat null as "not shown".
        return null;
    }

    /** The text shown by the latest dialog contains the given text. */
    static boolean dialogShows(String text) {
        // Looks at every dialog Robolectric recorded as shown, not just the newest one. Dismissed
        // dialogs are skipped through isShowing, which is why a test can wait for dialogShows to
        // turn false to prove that a dialog closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findContaining(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolling first and then laying out the whole root view makes the RecyclerView bind a holder
     * for the position. findViewHolderForAdapterPosition returns null for a position that has no
     * bound holder, and the assert then fails with "row N". The returned itemView belongs to a
     * holder that may be recycled, so callers fetch the row again after the list changes.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps the item of a shown dialog whose text is exactly the given one. */
    static void clickInDialog(String item) {
        // Walks the shown dialogs from the newest back to the oldest. When dialogs are stacked,
        // the topmost showing dialog that has the text gets the tap.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            TextView found = dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), item) : null;
            if (found != null) {
                // a list row takes the tap, not its label
                View target = found;
                // Climbs from the label through its parents until a view has a click listener,
                // stopping below the decor view. For example, a row layout that owns the listener
                // around a plain TextView label receives the tap. If no ancestor has one, the
                // label itself is clicked.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View
                        && target.getParent() != dialog.getWindow().getDecorView()) {
                    target = (View) target.getParent();
                }
                click(target.hasOnClickListeners() ? target : found);
                return;
            }
        }
        // No showing dialog has the text, so the test fails here rather than tapping nothing.
        throw new AssertionError("no dialog shows " + item);
    }

    /** The agent's "my" tab, opened from the agent's main screen. */
    static AgentMyFrag openMyTab() {
        // Opens the agent main screen and forces the tab at index 3. It sets the tab strip, sets
        // showFrag and calls showHide so that myFrag is the visible fragment. Callers reach the
        // main activity back through the fragment's getActivity.
        AgentMainAct main = open(AgentMainAct.class, null);
        main.comTab.setCurrentTab(3);
        main.showFrag = 3;
        main.showHide();
        return main.myFrag;
    }

    /** How many requests of the method and path the backend got. */
    int count(String method, String path) {
        // Delegates to the inherited count with the scripted backend's server as the source of
        // recorded requests.
        return count(backend.server, method, path);
    }

    /** Whether a request of the method and path was sent whose query contains the text. */
    boolean sent(String method, String path, String query) {
        // The method is compared without case, and the path is matched by a case-insensitive
        // suffix, so a short path such as "V2/..." matches a request path that carries a prefix.
        // The query must contain the text as sent, percent-encoded: "timeRange=0" also matches
        // "timeRange=0&searchText=...". A request without a query never matches.
        for (BackendServer.Request r : backend.server.requests()) {
            if (r.method.equalsIgnoreCase(method) && r.path.toLowerCase().endsWith(path.toLowerCase())
                    && r.query != null && r.query.contains(query)) {
                return true;
            }
        }
        return false;
    }

    /** An agent (start type 3) whose verification state is the given one. */
    static void logInAsAgent(String authenticateStatus) {
        // Saves a token with Type 3 and the given verification status through the DataManager, and
        // sets start type 3. Screens opened afterwards find an agent logged in. The tests pair
        // "0", "1" and "2" with the user-info states "未认证", "认证中" and "已认证".
        Token token = new Token();
        token.token = "tok";
        token.Type = 3;
        token.AgentAuthenticateStatus = authenticateStatus;
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(3);
    }

    static String userInfo(String isAuthenticate, int credit) {
        // Builds a UserInfo body. isAuthenticate and credit are spliced in without escaping, so
        // isAuthenticate must not contain a double quote. Sex 98 is shown as "男"; one test swaps
        // it for 99 to get "女".
        return "{\"Id\":7,\"Name\":\"李经纪\",\"CoName\":\"示例地产\",\"Phone\":\"13800000000\",\"Avatar\":\"\",\"IsAuthenticate\":\""
                + isAuthenticate + "\",\"CreditAmount\":" + credit + ",\"HasRecommeder\":false,\"Sex\":98,\"RealPhone\":\"13800000000\","
                + "\"District\":{\"District\":1,\"DistrictName\":\"浦东\"}}";
    }

    @Test
    public void myTabShowsTheVerificationStateAndSwitchesToStaffMode() throws Exception {
        // Status "1" with the "认证中" user info: the verify badge stays hidden and the approve entry
        // stays visible. Tapping that entry only shows a dialog mentioning "3个工作日"; it does not
        // start the verification flow.
        logInAsAgent("1");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("认证中", 12));
        AgentMyFrag my = openMyTab();
        // The main activity is captured now because it finishes once the mode switch succeeds, and
        // the later asserts still need it.
        Activity main = my.getActivity();
        waitFor(() -> "李经纪".equals(text(my.getView(), R.id.tv_name)));
        assertEquals("李经纪", text(my.getView(), R.id.tv_name));
        assertEquals(View.GONE, my.getView().findViewById(R.id.iv_verify).getVisibility());
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.ll_approve).getVisibility());
        click(my.getView().findViewById(R.id.ll_approve));
        assertTrue(dialogShows("3个工作日"));

        click(my.getView().findViewById(R.id.ll_change_role));
        // Waits for both the ChangeUserMode request and the finishing main screen, so the asserts
        // below run only after the reply has been handled.
        waitFor(() -> backend.server.last("POST", "V2/Customer/ChangeUserMode") != null && main.isFinishing());
        BackendServer.Request sent = backend.server.last("POST", "V2/Customer/ChangeUserMode");
        // Model 0 is the mode sent when switching from agent to staff.
        assertTrue(sent.body, sent.body.contains("\"Model\":0"));
        Intent staff = started(DepthMainAct.class);
        assertNotNull(staff);
        // The staff main screen is started with FLAG_ACTIVITY_CLEAR_TASK, and the agent screen
        // finishes as well.
        assertTrue((staff.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dailySignInPointsRulesAndDetails() throws Exception {
        logInAsAgent("2");
        // The credit reply body is a JSON string ("\"120\""), not a number, and the screen shows
        // it as is in tv_num.
        backend.reply("GET V2/Customer/GetMyCredit", 2000, "", "\"120\"");
        AgentIntegralAct points = open(AgentIntegralAct.class, null);
        waitFor(() -> "120".equals(text(points.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("120", text(points.getWindow().getDecorView(), R.id.tv_num));
        // the screen asks for the points twice as it opens: both answers land before the reply changes
        waitForAnswers();

        // The next credit reply is changed before signing in, so the refresh that follows the
        // sign-in shows 125 instead of 120.
        backend.reply("GET V2/Customer/GetMyCredit", 2000, "", "\"125\"");
        click(points.findViewById(R.id.ll_sign));
        waitFor(() -> dialogShows("签到成功"));
        assertTrue(dialogShows("签到成功"));
        assertNotNull(backend.server.last("POST", "V2/Customer/DailySignIn"));
        waitFor(() -> "125".equals(text(points.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("125", text(points.getWindow().getDecorView(), R.id.tv_num));

        click(points.findViewById(R.id.tv_right));
        // started returns the intent the screen asked for; open then builds that activity from it,
        // so the rule page receives the extras the points screen set.
        Intent rules = started(TextHtmlAct.class);
        assertNotNull(rules);
        backend.reply("GET V2/Agent/GetAgentCreditRule", 2000, "", "{\"RuleId\":1,\"RuleTitle\":\"积分规则\",\"RuleDesc\":\"<p>每日签到得5积分</p>\"}");
        TextHtmlAct rulePage = open(TextHtmlAct.class, rules);
        // The first child of webView is the WebView. Its shadow records the last
        // loadDataWithBaseURL call, and the wait below uses that record to learn when the rule
        // HTML has been loaded.
        android.webkit.WebView web = (android.webkit.WebView) rulePage.webView.getChildAt(0);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertNotNull(backend.server.last("GET", "V2/Agent/GetAgentCreditRule"));
        String ruleHtml = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(ruleHtml, ruleHtml.contains("每日签到得5积分"));

        // Two detail rows are served, one positive and one negative. The second row's amount is
        // shown with " 积分" appended, giving "-100 积分".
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

    @Test
    public void bindARecommenderByPhoneOrSeeTheCurrentOne() throws Exception {
        logInAsAgent("2");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("已认证", 0));
        AgentMyFrag my = openMyTab();
        waitFor(() -> "李经纪".equals(text(my.getView(), R.id.tv_name)));
        click(my.getView().findViewById(R.id.ll_binding));
        Intent intent = started(BindingRecommendAct.class);
        assertNotNull(intent);
        BindingRecommendAct bind = open(BindingRecommendAct.class, intent);
        // Without the hasRec extra the screen shows the no-binding layout with the phone entry.
        assertEquals(View.VISIBLE, bind.llNoBinding.getVisibility());

        // "12345" has only five digits, so it is refused with a toast and no AgentSetRecommender
        // request is sent.
        type(bind, R.id.et_phone, "12345");
        click(bind.btnNext);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.last("POST", "V2/Agent/AgentSetRecommender"));

        Thread.sleep(2100); // the button takes one tap each 2 s
        // The recommender-info reply is scripted before binding, because after "绑定成功" the screen
        // loads the current recommender and shows its name and the binding layout.
        backend.reply("GET V2/Agent/GetAgentRecommenderInfo", 2000, "",
                "{\"CustomerId\":9,\"Phone\":\"13900000000\",\"CustomerName\":\"王推荐\",\"CustomerPic\":\"\",\"DepartmentName\":\"招商部\"}");
        type(bind, R.id.et_phone, "13900000000");
        click(bind.btnNext);
        waitForToast("绑定成功");
        assertTrue(backend.server.last("POST", "V2/Agent/AgentSetRecommender").body.contains("\"Phone\":\"13900000000\""));
        waitFor(() -> "王推荐".equals(bind.tvName.getText().toString()));
        assertEquals("王推荐", bind.tvName.getText().toString());
        assertEquals(View.VISIBLE, bind.llBinding.getVisibility());

        // An agent who has one sees the current recommender at once.
        Intent withOne = new Intent(RuntimeEnvironment.getApplication(), BindingRecommendAct.class).putExtra("hasRec", true);
        // With hasRec true the screen loads the recommender at once and shows its department name.
        // The no-binding layout stays gone.
        BindingRecommendAct current = open(BindingRecommendAct.class, withOne);
        waitFor(() -> "招商部".equals(current.tvCompanyName.getText().toString()));
        assertEquals("招商部", current.tvCompanyName.getText().toString());
        assertEquals(View.GONE, current.llNoBinding.getVisibility());
    }

    @Test
    public void editTheProfileAndANicknameOverItsLimitIsRefused() throws Exception {
        logInAsAgent("2");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("已认证", 0));
        AgentMyFrag my = openMyTab();
        click(my.getView().findViewById(R.id.ll_personal_info));
        AgentPersonalInfoAct profile = openStarted(AgentPersonalInfoAct.class);
        waitFor(() -> "李经纪".equals(text(profile.findViewById(android.R.id.content), R.id.tv_user_name)));
        // Sex 98 in the served user info is shown as "男".
        assertEquals("男", text(profile.findViewById(android.R.id.content), R.id.tv_user_sex));

        // The next UserInfo reply carries Sex 99, so the reload after the gender change shows "女".
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("已认证", 0).replace("\"Sex\":98", "\"Sex\":99"));
        click(profile.findViewById(R.id.ll_change_gender));
        clickInDialog("女");
        waitFor(() -> "女".equals(text(profile.findViewById(android.R.id.content), R.id.tv_user_sex)));
        // The profile request sends the sex as text ("女"), not as the number from user info.
        assertTrue(backend.server.last("POST", "V1/TMoment/CompletePersonalData").body.contains("\"Sex\":\"女\""));
        assertEquals("女", text(profile.findViewById(android.R.id.content), R.id.tv_user_sex));

        click(profile.findViewById(R.id.ll_change_name));
        Intent nameIntent = started(ChangeNameAct.class);
        // The current name reaches the name screen as the "name" extra.
        assertEquals("李经纪", nameIntent.getStringExtra("name"));
        ChangeNameAct name = open(ChangeNameAct.class, nameIntent);
        // The request count is taken before the refused attempt, so it can be compared after it.
        int sent = count("POST", "V1/TMoment/CompletePersonalData");
        // Seven characters are one more than the six the toast allows, so the commit is refused
        // locally.
        type(name, R.id.et_name, "一二三四五六七");
        click(name.findViewById(R.id.btn_commit));
        assertEquals("昵称最多6个字", ShadowToast.getTextOfLatestToast());
        // The short sleep gives a request time to arrive before the count proves that none was
        // sent.
        Thread.sleep(200);
        assertEquals(sent, count("POST", "V1/TMoment/CompletePersonalData"));

        Thread.sleep(2100); // the button takes one tap each 2 s
        type(name, R.id.et_name, "小李");
        click(name.findViewById(R.id.btn_commit));
        waitForToast("修改成功");
        assertTrue(backend.server.last("POST", "V1/TMoment/CompletePersonalData").body.contains("\"NickName\":\"小李\""));
        // A successful commit shows "修改成功" and closes the name screen.
        assertTrue(name.isFinishing());
    }

    /**
     * One gift costing 150 points with a stock (Amount) of 2. Its Pic and PicList are empty, so no
     * image is loaded.
     */
    static final String GOODS = "{\"GoodsId\":31,\"GoodsName\":\"咖啡杯\",\"UseCredit\":150,\"MarketPrice\":\"59\",\"Amount\":2,"
            + "\"GoodsDescribe\":\"<p>杯</p>\",\"PicList\":[],\"Pic\":\"\"}";
    /**
     * One address with id 5 marked as default (IsDefault 1). Its id is checked in the exchange and
     * delete request bodies.
     */
    static final String ADDRESS = "{\"DeliveryAddressId\":5,\"Consignee\":\"李四\",\"MobilePhone\":\"13800000000\","
            + "\"DeliveryAddress\":\"上海市浦东新区1号\",\"IsDefault\":1}";

    static View contentOf(Activity a) {
        // The content frame of the activity, used as the root when searching for views set by the
        // screen's layout.
        return a.findViewById(android.R.id.content);
    }

    @Test
    public void browseGiftsPickAnAmountAndAnAddressAndExchange() throws Exception {
        logInAsAgent("2");
        backend.reply("GET V1/CustomerCredit/GetGoodsTypeList", 2000, "",
                "{\"TotalPage\":1,\"TotalRecord\":1,\"GoodsTypeList\":[{\"GoodsTypeId\":3,\"GoodsTypeName\":\"生活用品\",\"Pic\":\"\"}]}");
        backend.reply("GET V1/CustomerCredit/GetCreditGoodList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"GoodsList\":[" + GOODS + "]}");
        backend.reply("GET V1/CustomerCredit/GetCreditGoodDetail", 2000, "", GOODS);
        backend.reply("GET V2/Customer/GetUserDefaultSeliverAddress", 2000, "", ADDRESS);

        AgentIntegralAct points = open(AgentIntegralAct.class, null);
        click(points.findViewById(R.id.tv_good_type));
        // The gift type list screen is opened from the intent the points screen started; types are
        // served as a single "生活用品" entry.
        Activity types = openStarted(com.zennevan.dsgroupandroid.ui.GoodsTypeAct.class);
        RecyclerView typeList = types.findViewById(R.id.view_main);
        waitFor(() -> typeList.getAdapter().getItemCount() >= 1);
        assertEquals("生活用品", text(row(typeList, 0), R.id.tv_good_type_name));
        click(row(typeList, 0));
        Intent listIntent = started(com.zennevan.dsgroupandroid.ui.GoodsListAct.class);
        // The GoodsTypeId of the tapped row (3) is passed as the goodTypeId extra.
        assertEquals(3, listIntent.getIntExtra("goodTypeId", 0));
        Activity goods = open(com.zennevan.dsgroupandroid.ui.GoodsListAct.class, listIntent);
        RecyclerView goodsList = goods.findViewById(R.id.view_main);
        waitFor(() -> goodsList.getAdapter().getItemCount() >= 1);
        assertEquals("咖啡杯", text(row(goodsList, 0), R.id.tv_good_name));
        click(row(goodsList, 0));
        com.zennevan.dsgroupandroid.ui.GoodsDetailAct detail = openStarted(com.zennevan.dsgroupandroid.ui.GoodsDetailAct.class);
        waitFor(() -> "咖啡杯".equals(text(contentOf(detail), R.id.tv_good_name)));
        // Strips every non-digit from the detail query and parses the rest. This checks that goods
        // id 31 was asked for, and it holds only while the query has no other digits.
        assertEquals(31, Integer.parseInt(backend.server.last("GET", "V1/CustomerCredit/GetCreditGoodDetail").query.replaceAll("\\D", "")));

        // The amount: 1, then 2 (the stock), then over the stock.
        click(detail.findViewById(R.id.tv_exchange));
        // amountPopup is a private field of the detail screen; reflection reaches the PopupWindow
        // so its content view can be searched and tapped.
        java.lang.reflect.Field f = com.zennevan.dsgroupandroid.ui.GoodsDetailAct.class.getDeclaredField("amountPopup");
        f.setAccessible(true);
        View popup = ((android.widget.PopupWindow) f.get(detail)).getContentView();
        // The amount starts at 1. One add tap gives 2, the stock. A second add is refused with
        // "超出库存" and the amount stays 2.
        assertEquals("1", text(popup, R.id.et_num));
        click(popup.findViewById(R.id.iv_add));
        assertEquals("2", text(popup, R.id.et_num));
        click(popup.findViewById(R.id.iv_add));
        assertEquals("超出库存", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(popup, R.id.et_num));
        // a cleared amount is not ordered
        ((EditText) popup.findViewById(R.id.et_num)).setText("");
        click(popup.findViewById(R.id.btn_commit));
        // With the amount field empty, commit starts no order screen and leaves the field empty.
        assertNull(started(com.zennevan.dsgroupandroid.ui.GoodsWriteOrderAct.class));
        assertEquals("", text(popup, R.id.et_num));
        ((EditText) popup.findViewById(R.id.et_num)).setText("2");
        click(popup.findViewById(R.id.btn_commit));
        Intent orderIntent = started(com.zennevan.dsgroupandroid.ui.GoodsWriteOrderAct.class);
        // The chosen amount travels as the "count" extra of the order screen.
        assertEquals(2, orderIntent.getIntExtra("count", 0));

        Activity order = open(com.zennevan.dsgroupandroid.ui.GoodsWriteOrderAct.class, orderIntent);
        waitFor(() -> "李四".equals(text(contentOf(order), R.id.tv_name)));
        // The total is the unit cost times the count: 150 × 2 = 300.
        assertEquals("300", text(contentOf(order), R.id.tv_all_price));
        click(order.findViewById(R.id.tv_exchange));
        waitFor(() -> order.isFinishing());
        String body = backend.server.last("POST", "V1/CustomerCredit/CreditGoodExchange").body;
        // The exchange request carries the amount, the default address id 5 from the address
        // reply, and goods id 31.
        assertTrue(body, body.contains("\"Amount\":2") && body.contains("\"DeliveryAddressId\":5") && body.contains("\"GoodsId\":31"));
        Activity result = openStarted(com.zennevan.dsgroupandroid.ui.ExchangeResultAct.class);
        assertEquals("兑换成功", text(contentOf(result), R.id.tv_result));
        // The success text is "恭喜您!" followed by the goods name and "兑换成功!".
        assertEquals("恭喜您!咖啡杯兑换成功!", text(contentOf(result), R.id.tv_description));

        // The server refuses: "无法兑换".
        backend.reply("POST V1/CustomerCredit/CreditGoodExchange", 2001, "积分不足", "null");
        Activity again = open(com.zennevan.dsgroupandroid.ui.GoodsWriteOrderAct.class, orderIntent);
        waitFor(() -> "李四".equals(text(contentOf(again), R.id.tv_name)));
        click(again.findViewById(R.id.tv_exchange));
        waitFor(() -> again.isFinishing());
        Activity refused = openStarted(com.zennevan.dsgroupandroid.ui.ExchangeResultAct.class);
        assertEquals("兑换失败", text(contentOf(refused), R.id.tv_result));
        // The failure text embeds the server's message: "很抱歉!" + "积分不足" + "无法兑换" + the goods name.
        assertEquals("很抱歉!积分不足无法兑换咖啡杯", text(contentOf(refused), R.id.tv_description));
    }

    @Test
    public void exchangeRecordsOrderDetailShippingAndAddresses() throws Exception {
        logInAsAgent("2");
        // One exchanged order with ExchangeId 77; the detail query is checked for that id below.
        backend.reply("GET V1/CustomerCredit/GetCustomerExchangedGoodsList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"ExchangedGoodsList\":["
                + "{\"ExchangeId\":77,\"GoodsName\":\"咖啡杯\",\"OrderNo\":\"NO123\",\"ExpressNo\":\"SF1\",\"UsedCredit\":300,\"Amount\":2,\"Pic\":\"\"}]}");
        backend.reply("GET V1/CustomerCredit/GetCustomerExchangedGoodsDetail", 2000, "", "{\"OrderStatus\":\"已发货\",\"GoodsName\":\"咖啡杯\",\"UseCredit\":150,"
                + "\"UsedCredit\":300,\"Amount\":2,\"Consignee\":\"李四\",\"MobilePhone\":\"13800000000\",\"DeliveryAddress\":\"上海\","
                + "\"ExpressCompanyName\":\"顺丰\",\"ExpressNo\":\"SF1\",\"Pic\":\"\",\"MarketPrice\":\"59\"}");
        backend.reply("GET V1/CustomerCredit/GetGoodsExchangeExpressInfo", 2000, "",
                "[{\"time\":\"2026-12-16 10:00\",\"status\":\"已签收\"},{\"time\":\"2026-12-15 09:00\",\"status\":\"已揽件\"}]");

        AgentIntegralAct points = open(AgentIntegralAct.class, null);
        click(points.findViewById(R.id.tv_exchange_record));
        Activity records = openStarted(com.zennevan.dsgroupandroid.ui.ExchangeRecordAct.class);
        RecyclerView list = records.findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        // The order number is shown after the prefix "订单号：".
        assertEquals("订单号：NO123", text(row(list, 0), R.id.tv_order_code));
        click(row(list, 0));
        Activity order = openStarted(com.zennevan.dsgroupandroid.ui.GoodsOrderDetailAct.class);
        waitFor(() -> "已发货".equals(text(contentOf(order), R.id.tv_order_status)));
        // The express company and number are joined with "：".
        assertEquals("顺丰：SF1", text(contentOf(order), R.id.tv_logistics_number));
        assertTrue(backend.server.last("GET", "V1/CustomerCredit/GetCustomerExchangedGoodsDetail").query.contains("77"));
        click(order.findViewById(R.id.tv_logistics));
        Activity shipping = openStarted(com.zennevan.dsgroupandroid.ui.LogisticsMessageAct.class);
        RecyclerView steps = shipping.findViewById(R.id.view_main);
        // Two shipping steps are served. Row 0 shows the first one served ("已签收"), so the list
        // keeps the reply's order.
        waitFor(() -> steps.getAdapter().getItemCount() >= 2);
        assertEquals("已签收", text(row(steps, 0), R.id.tv_description));

        // Delivery addresses: list, add (checked first), delete.
        backend.reply("GET V2/Customer/GetUserSeliveryAddressList", 2000, "", "[" + ADDRESS + "]");
        Activity manage = open(com.zennevan.dsgroupandroid.ui.AddressManageAct.class, null);
        RecyclerView addresses = manage.findViewById(R.id.view_main);
        waitFor(() -> addresses.getAdapter().getItemCount() >= 1);
        // An address with IsDefault 1 shows the "默认地址" label.
        assertEquals("默认地址", text(row(addresses, 0), R.id.tv_default));
        click(manage.findViewById(R.id.tv_add));
        Activity add = openStarted(com.zennevan.dsgroupandroid.ui.AddOrChangeAddressAct.class);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "123");
        click(add.findViewById(R.id.tv_save));
        // A three-digit phone is refused first. The address check comes later, once the phone
        // passes.
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the save button takes one tap each 2 s
        type(add, R.id.et_phone, "13900000000");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请填写收货人详细地址", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any save request; only the third tap with all fields filled
        // sends one.
        assertNull(backend.server.last("POST", "V2/Customer/PostUserSeliverAddress"));
        Thread.sleep(2100);
        type(add, R.id.et_address, "北京市1号");
        click(add.findViewById(R.id.tv_save));
        // A successful save closes the add screen.
        waitFor(() -> add.isFinishing());
        String body = backend.server.last("POST", "V2/Customer/PostUserSeliverAddress").body;
        // The saved body carries the typed consignee and address under Consignee and
        // DeliveryAddress.
        assertTrue(body, body.contains("\"Consignee\":\"王五\"") && body.contains("\"DeliveryAddress\":\"北京市1号\""));

        // the saved address reloads the list: that load lands before the count is taken
        waitForAnswers();
        // Baseline count of list loads. The wait below then requires both the delete request and a
        // further reload.
        int loads = count("GET", "V2/Customer/GetUserSeliveryAddressList");
        click(row(addresses, 0).findViewById(R.id.tv_delete));
        waitFor(() -> backend.server.last("POST", "V2/Customer/DeleteUserSeliveryAddress") != null
                && count("GET", "V2/Customer/GetUserSeliveryAddressList") > loads);
        // The delete body sends the address id under the lowercase key "id".
        assertTrue(backend.server.last("POST", "V2/Customer/DeleteUserSeliveryAddress").body.contains("\"id\":5"));
    }

    @Test
    public void acceptTheAgreementApplyToVisitPickTheConsultantAndFillInTheCustomer() throws Exception {
        logInAsAgent("2");
        // "false" means the agent has not agreed yet, so a tap on the key entry shows the protocol
        // dialog with the AgreementSummary text.
        backend.reply("GET V3/Agent/GetCustomerWheatherAgreeToProtocol", 2000, "", "false");
        backend.reply("GET V3/Agent/GetHouseVisitProtocol", 2000, "", "{\"AgreementId\":4,\"AgreementSummary\":\"首次带看保护\"}");
        backend.reply("GET V3/Agent/GetAgentAllRecommender", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"RecommenderList\":["
                + "{\"CustomerId\":21,\"CustomerName\":\"王顾问\",\"Phone\":\"13900000000\"}]}");
        Intent house = new Intent(RuntimeEnvironment.getApplication(), com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act.class)
                .putExtra("houseId", "88");
        Activity detail = open(com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act.class, house);
        click(detail.findViewById(R.id.ll_key));
        waitFor(() -> dialogShows("首次带看保护"));
        clickInDialog("同意");
        waitFor(() -> backend.server.last("POST", "V3/Agent/AgreeProtocol") != null);
        String agreed = backend.server.last("POST", "V3/Agent/AgreeProtocol").body;
        // Agreeing sends the AgreementId from the protocol reply and IsAccept 1.
        assertTrue(agreed, agreed.contains("\"AgreementId\":4") && agreed.contains("\"IsAccept\":1"));
        waitFor(() -> !dialogShows("首次带看保护"));

        // Agreed once, the key entry goes on to the visit application.
        backend.reply("GET V3/Agent/GetCustomerWheatherAgreeToProtocol", 2000, "", "true");
        Thread.sleep(2100); // the entry takes one tap each 2 s
        click(detail.findViewById(R.id.ll_key));
        waitFor(() -> backend.server.last("GET", "V2/Permission/GetHouseVithSee") != null);

        // Waits until an activity start has been recorded, so openStarted finds the consultant
        // picker.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        com.zennevan.dsgroupandroid.ui.my.AgentSelectAct select = openStarted(com.zennevan.dsgroupandroid.ui.my.AgentSelectAct.class);
        RecyclerView consultants = select.findViewById(R.id.view_main);
        waitFor(() -> consultants.getAdapter().getItemCount() >= 1);
        // Supplying before a consultant is picked is refused with a toast.
        click(select.btnSupply);
        assertEquals("请选择推荐人", ShadowToast.getTextOfLatestToast());
        click(row(consultants, 0));
        Thread.sleep(2100); // the button takes one tap each 2 s
        click(select.btnSupply);
        Intent fill = started(com.zennevan.dsgroupandroid.ui.AgentReplenishAct.class);
        // The picked consultant's CustomerId 21 becomes the fill screen's CustomerId extra.
        assertEquals(21, fill.getIntExtra("CustomerId", 0));

        // HaveKey true makes the result dialog speak of the assigned temporary key; either of two
        // wordings is accepted below.
        backend.reply("POST V3/Agent/AgentHouseVisitApply", 2000, "", "{\"HaveKey\":true,\"PeriodOfValidity\":\"今天 18:00前\",\"Info\":\"\"}");
        Activity customer = open(com.zennevan.dsgroupandroid.ui.AgentReplenishAct.class, fill);
        type(customer, R.id.et_name, "赵客户");
        // Only two digits are typed for the phone's first part, so the supply is refused with a
        // request for the first three.
        type(customer, R.id.et_before, "13");
        click(customer.findViewById(R.id.btn_supply));
        assertEquals("请输入手机号前三位", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        type(customer, R.id.et_before, "138");
        type(customer, R.id.et_after, "5678");
        click(customer.findViewById(R.id.btn_supply));
        waitFor(() -> dialogShows("临时钥匙"));
        assertTrue(dialogShows("已分配临时钥匙") || dialogShows("已成功分配临时钥匙"));
        // The dialog names the consultant and their phone, taken from the picked consultant.
        assertTrue(dialogShows("已短信通知招商顾问 王顾问 (13900000000)"));
        String applied = backend.server.last("POST", "V3/Agent/AgentHouseVisitApply").body;
        // The customer phone is sent masked as first three digits + "****" + last four; the house
        // id comes from the house detail's extra.
        assertTrue(applied, applied.contains("\"CustomerMobilePhone\":\"138****5678\"") && applied.contains("\"HouseId\":\"88\"")
                && applied.contains("\"ConsultantId\":21") && applied.contains("\"CustomerName\":\"赵客户\""));

        // Without a smart lock the dialog tells of the manual unlock.
        backend.reply("POST V3/Agent/AgentHouseVisitApply", 2000, "", "{\"HaveKey\":false,\"PeriodOfValidity\":\"今天\",\"Info\":\"\"}");
        Activity second = open(com.zennevan.dsgroupandroid.ui.AgentReplenishAct.class, fill);
        type(second, R.id.et_name, "赵客户");
        type(second, R.id.et_before, "138");
        type(second, R.id.et_after, "5678");
        click(second.findViewById(R.id.btn_supply));
        waitFor(() -> dialogShows("人工开锁"));
        assertTrue(dialogShows("人工开锁"));

        // Code 2001: the refusal is shown in a dialog.
        backend.reply("POST V3/Agent/AgentHouseVisitApply", 2001, "该客户已被其他经纪人保护", "null");
        Activity refused = open(com.zennevan.dsgroupandroid.ui.AgentReplenishAct.class, fill);
        type(refused, R.id.et_name, "赵客户");
        type(refused, R.id.et_before, "138");
        type(refused, R.id.et_after, "5678");
        click(refused.findViewById(R.id.btn_supply));
        waitFor(() -> dialogShows("该客户已被其他经纪人保护"));
        assertTrue(dialogShows("该客户已被其他经纪人保护"));
    }

    /** Serves a raw body (the lock cloud answers without the envelope). */
    void replyRaw(String methodAndPath, String body) throws Exception {
        // The reply file name is the method and path with spaces and slashes turned into
        // underscores: "POST oauth2/token" becomes "POST_oauth2_token.json". The body is written
        // to backend.dir as UTF-8, with no result code or message around it.
        String name = methodAndPath.replace(' ', '_').replace('/', '_') + ".json";
        java.nio.file.Files.write(new java.io.File(backend.dir, name).toPath(), body.getBytes("UTF-8"));
    }

    static void idle(long millis) {
        // Advances the main looper's clock by the given milliseconds, running main-thread work
        // posted with delays in that window.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void openTheDoorWithTheTemporaryKeyAndSignInFromTheVisitList() throws Exception {
        logInAsAgent("2");
        // Both location permissions are granted before the visit list opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Two visits: the first has lock L1, the second has no lock number. The sign-ins below
        // target them by VistId 51 and 52.
        backend.reply("GET V3/Agent/GetAgentHouseVisitList", 2000, "", "["
                + "{\"VistId\":51,\"HouseId\":\"88\",\"HouseName\":\"A座101\",\"Address\":\"示例路1号\",\"TimeDesc\":\"今天\",\"LockNo\":\"L1\"},"
                + "{\"VistId\":52,\"HouseId\":\"89\",\"HouseName\":\"B座202\",\"Address\":\"示例路2号\",\"TimeDesc\":\"今天\",\"LockNo\":\"\"}]");
        replyRaw("POST oauth2/token", "{\"access_token\":\"at1\",\"openid\":5}");
        // The key sync reply lists a key whose lockName equals the first visit's LockNo, L1.
        replyRaw("POST v3/key/syncData", "{\"keyList\":[{\"lockName\":\"L1\",\"lockAlias\":\"A座101\"}]}");
        backend.reply("GET V1/Help/GetAgentHouseVisitListHelpInfo", 2000, "", "\"到达后点击开锁\"");

        com.zennevan.dsgroupandroid.ui.my.AgentLookListAct visits = open(com.zennevan.dsgroupandroid.ui.my.AgentLookListAct.class, null);
        RecyclerView list = visits.findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("A座101", text(row(list, 0), R.id.tv_house_name));

        // The temporary key opens the door (the lock stand-in reports it opened), the
        // opening is logged, and the visit is signed at the door.
        click(row(list, 0).findViewById(R.id.rl_open));
        waitFor(() -> backend.server.last("POST", "V1/Agent/AddVisitLockLog") != null);
        String log = backend.server.last("POST", "V1/Agent/AddVisitLockLog").body;
        // The lock log carries the visit id 51 and lock L1 from the tapped row.
        assertTrue(log, log.contains("\"VisitId\":51") && log.contains("\"LockNo\":\"L1\""));
        // Up to 50 rounds, each advancing the main looper by 60 ms and sleeping 20 ms of real
        // time. Delayed main-thread work and background replies can then both progress. The loop
        // stops early once the door sign request appears.
        for (int i = 0; i < 50 && backend.server.last("POST", "V2/Agent/AgentHouseVisitSign") == null; i++) {
            idle(60);
            Thread.sleep(20);
        }
        // The door sign-in goes to the V2 sign endpoint; the arrival sign-in below goes to the V3
        // one.
        assertTrue(backend.server.last("POST", "V2/Agent/AgentHouseVisitSign").body.contains("\"VisitId\":51"));

        // Sign in on arrival.
        click(row(list, 1).findViewById(R.id.ll_change));
        // Up to 100 rounds of the same looper-and-sleep step, ending as soon as the arrival toast
        // is the latest one.
        for (int i = 0; i < 100 && !"恭喜您，签到成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(60);
            Thread.sleep(20);
        }
        assertEquals("恭喜您，签到成功", ShadowToast.getTextOfLatestToast());
        // The arrival sign-in is sent for the second visit, 52.
        assertTrue(backend.server.last("POST", "V3/Agent/AgentHouseVisitSign").body.contains("\"VisitId\":52"));

        // The help text.
        click(visits.findViewById(R.id.tv_right));
        // The help text is the string body of the help reply, shown in a dialog.
        waitFor(() -> dialogShows("到达后点击开锁"));
        assertTrue(dialogShows("到达后点击开锁"));

        // Sign in from the visit's detail: "签到成功".
        backend.reply("GET V3/Agent/GetAgentHouseVisitHistoryDetail", 2000, "", "{\"VistId\":52,\"HouseId\":89,\"HouseName\":\"B座202\","
                + "\"CanWriteFollowRecord\":true,\"CanWriteWithSeeInfo\":true}");
        // visitId and houseId are passed as int extras here.
        Intent visit = new Intent(RuntimeEnvironment.getApplication(), com.zennevan.dsgroupandroid.ui.my.LookDetailAct.class)
                .putExtra("visitId", 52).putExtra("houseId", 89);
        com.zennevan.dsgroupandroid.ui.my.LookDetailAct look = open(com.zennevan.dsgroupandroid.ui.my.LookDetailAct.class, visit);
        waitFor(() -> findContaining(contentOf(look), "B座202") != null);
        // With the user type left as set at login, the detail's action reads "签到"; with user type
        // 1 the same view reads "填写跟进记录".
        assertEquals("签到", look.tvSign.getText().toString());
        // Baseline count, so exactly one further V3 sign request can be asserted.
        int signs = count("POST", "V3/Agent/AgentHouseVisitSign");
        click(look.tvSign);
        for (int i = 0; i < 100 && !"签到成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(60);
            Thread.sleep(20);
        }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(signs + 1, count("POST", "V3/Agent/AgentHouseVisitSign"));
    }

    /** Taps the view of the given id in the latest shown dialog that has it. */
    static void clickInDialogById(int id) {
        // Fails through inDialog when no showing dialog has a view with the id.
        click(inDialog(id));
    }

    /** The view of the newest showing dialog that has it. */
    static View inDialog(int id) {
        // Newest dialog first; the first showing dialog whose decor view has the id wins, so a
        // wheel dialog opened on top of another gets the tap.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View found = shown.get(i).isShowing() ? shown.get(i).getWindow().getDecorView().findViewById(id) : null;
            if (found != null) {
                return found;
            }
        }
        // No showing dialog has the id; the test fails here.
        throw new AssertionError("no dialog has the view");
    }

    /**
     * Method and path key for the general table list, shared by several scripted replies. Counts
     * and matching use the path without "POST ".
     */
    static final String GENERAL_TABLE = "POST DGeneralManage/AppDGeneral/ListByGeneralTableId";

    @Test
    public void writeAVisitRecordAndAMissingRequiredFieldIsRefused() throws Exception {
        logInAsAgent("2");
        // The controller is kept so that newIntent can deliver the intention screen's intent to
        // this same record screen later.
        org.robolectric.android.controller.ActivityController<com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2> controller =
                Robolectric.buildActivity(com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2.class).setup();
        com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2 record = controller.get();
        // An empty form is refused with a dialog asking for the customer name.
        click(record.tvSubmit);
        waitFor(() -> dialogShows("请输入客户姓名"));
        assertTrue(dialogShows("请输入客户姓名"));

        // The intention for one house (有意向).
        backend.reply(GENERAL_TABLE, 2000, "", "[{\"Id\":\"481\",\"NAME\":\"有意向\"},{\"Id\":\"482\",\"NAME\":\"意向不明\"}]");
        // The house is built directly as the bean that the intention screen receives in its
        // itemsBean extra; its houseId H1 reappears in the saved body.
        com.zennevan.dsgroupandroid.model.ChooseHouseBean.ItemsBean house = new com.zennevan.dsgroupandroid.model.ChooseHouseBean.ItemsBean();
        house.houseId = "H1";
        house.houseName = "A座101";
        Intent intentionIntent = new Intent(record, com.zennevan.dsgroupandroid.ui.my.ChooseIntentionAct.class)
                .putExtra("itemsBean", house).putExtra("intentType", "");
        Activity intention = open(com.zennevan.dsgroupandroid.ui.my.ChooseIntentionAct.class, intentionIntent);
        // Waits until the general table has been asked for at least twice. The sleep and looper
        // idle then let the replies reach the main thread before the wheel opens.
        waitFor(() -> count("POST", "DGeneralManage/AppDGeneral/ListByGeneralTableId") >= 2);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        click(intention.findViewById(R.id.tv_choose2));
        // Finishing the wheel without turning it keeps its first entry.
        clickInDialogById(R.id.tv_finish);
        assertEquals("有意向", text(contentOf(intention), R.id.tv_choose2));
        // Submitting starts the record screen again with the intention, instead of returning a
        // result.
        click(intention.findViewById(R.id.tv_submit));
        Intent back = started(com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2.class);
        assertNotNull(back);
        // newIntent hands that intent to the existing record screen, which picks up the house and
        // intention from it.
        controller.newIntent(back);
        ShadowLooper.idleMainLooper();

        // Customer, industry, agent company and contact, type and time.
        type(record, R.id.et_customer, "赵客户");
        ((android.widget.RadioButton) record.findViewById(R.id.radioOption1)).setChecked(true);
        backend.reply(GENERAL_TABLE, 2000, "", "[{\"Id\":\"12\",\"NAME\":\"互联网\"}]");
        click(record.llIndustry);
        Intent industryIntent = started(com.zennevan.dsgroupandroid.ui.my.SelectIndustry2Act.class);
        Activity industry = open(com.zennevan.dsgroupandroid.ui.my.SelectIndustry2Act.class, industryIntent);
        RecyclerView industries = industry.findViewById(R.id.view_main);
        waitFor(() -> industries.getAdapter().getItemCount() >= 1);
        click(row(industries, 0));
        // Tapping an industry finishes the picker with a result.
        assertTrue(industry.isFinishing());
        // The picker's result intent is handed to the record screen by hand, since the picker was
        // opened on its own rather than by the record screen.
        shadowOf(record).receiveResult(industryIntent, Activity.RESULT_OK, shadowOf(industry).getResultIntent());
        assertEquals("互联网", record.tvIndustry.getText().toString());
        record.etAgentCompany.setText("示例地产");
        type(record, R.id.et_agent_name, "李经纪");
        type(record, R.id.et_agent_phone, "13800000000");
        // The visit-type wheel's first entry "初看" is sent as withSeeType "0".
        click(record.tvChoose2);
        clickInDialogById(R.id.tv_finish);
        assertEquals("初看", record.tvChoose2.getText().toString());
        click(record.llBandTime);
        // the year wheel turned back one year: the visit time lies before now, as it must
        android.widget.NumberPicker year = (android.widget.NumberPicker) ((ViewGroup) inDialog(R.id.dateTimePickerView)).getChildAt(0);
        // Calls the picker's registered listener itself with the old year and one less, as a turn
        // of the wheel would. The screen's date then moves back a year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() - 1);
        clickInDialogById(R.id.tv_finish);
        // The picked time is shown as yyyy-MM-dd HH:mm.
        assertTrue(record.tvBandTime.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        type(record, R.id.et_band_msg, "需要200平");

        backend.reply("POST HousingWithSeeManage/SaveHouseingWithSee", 2000, "", "true");
        Thread.sleep(2100); // the submit button takes one tap each 2 s
        click(record.tvSubmit);
        // Success closes the record screen and shows "带看信息提交成功".
        waitFor(() -> record.isFinishing());
        assertTrue(dialogShows("带看信息提交成功"));
        String body = backend.server.last("POST", "HousingWithSeeManage/SaveHouseingWithSee").body;
        // customerCompanyType is the picked industry's Id 12, and withSeeResult is the intention's
        // Id 481. Both come from general-table ids, not from their names.
        assertTrue(body, body.contains("\"customerName\":\"赵客户\"") && body.contains("\"customerSex\":\"1\"")
                && body.contains("\"customerCompanyType\":\"12\"") && body.contains("\"agentCompanyName\":\"示例地产\"")
                && body.contains("\"withSeeType\":\"0\"") && body.contains("\"houseId\":\"H1\"")
                && body.contains("\"withSeeResult\":\"481\"") && body.contains("\"withSeeInfo\":\"需要200平\""));
    }

    @Test
    public void aLonePointAsTheVisitAreaIsRefused() throws Exception {
        logInAsAgent("2");
        // Every field is set directly except the areas, so the area check is the first one to
        // fail.
        com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2 record =
                open(com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2.class, null);
        type(record, R.id.et_customer, "赵客户");
        ((android.widget.RadioButton) record.findViewById(R.id.radioOption1)).setChecked(true);
        record.tvIndustry.setText("互联网");
        record.etAgentCompany.setText("示例地产");
        type(record, R.id.et_agent_name, "李经纪");
        type(record, R.id.et_agent_phone, "13800000000");
        click(record.tvChoose2);
        clickInDialogById(R.id.tv_finish);
        record.tvBandTime.setText("2025-01-01 10:00");
        // "." is not a valid number for the minimum area. The refusal comes on the first tap, so
        // no throttle sleep is needed.
        record.etMinArea.setText(".");
        record.etMaxArea.setText("200");
        click(record.tvSubmit);
        assertTrue(dialogShows("请输入有效的最小面积"));
    }

    @Test
    public void aFailedCompanySearchWaitsForTheNextText() throws Exception {
        logInAsAgent("2");
        // The raw body "busy" has no envelope, so the company search request fails.
        replyRaw("GET HousingWithSeeManage/AgentCompanyNames", "busy");
        com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2 record =
                open(com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2.class, null);
        record.companySearchEdit.setText("acme");
        // The wait gives a repeated search time to appear; the next line then requires that only
        // the first request was sent.
        waitFor(() -> count("GET", "HousingWithSeeManage/AgentCompanyNames") >= 2);
        // the failed search is not sent again by itself
        assertEquals(1, count("GET", "HousingWithSeeManage/AgentCompanyNames"));

        // the next text typed is searched
        backend.reply("GET HousingWithSeeManage/AgentCompanyNames", 2000, "", "[\"acme realty\"]");
        // A changed text starts a new search. Its query carries the text percent-encoded, with the
        // space as %20.
        record.companySearchEdit.setText("acme r");
        waitFor(() -> sent("GET", "HousingWithSeeManage/AgentCompanyNames", "companyName=acme%20r"));
        assertTrue(sent("GET", "HousingWithSeeManage/AgentCompanyNames", "companyName=acme%20r"));
    }

    @Test
    public void theHouseChooserPagesWithTheSameSearchAndHouses() throws Exception {
        logInAsAgent("2");
        StringBuilder items = new StringBuilder();
        // Builds ten houses, ids H10 to H19. With totalPage 2 and 15 records, a second page exists
        // to be loaded.
        for (int i = 0; i < 10; i++) {
            items.append(i == 0 ? "" : ",").append("{\"houseId\":\"H").append(10 + i).append("\",\"houseName\":\"A座").append(i).append("\"}");
        }
        backend.reply("POST HousingWithSeeManage/HouseList", 2000, "", "{\"totalPage\":2,\"totalRecord\":15,\"items\":[" + items + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zennevan.dsgroupandroid.ui.homeact.AgentHouseChooseListAct.class)
                .putStringArrayListExtra("houseIdList", new java.util.ArrayList<>(java.util.Arrays.asList("H1")));
        com.zennevan.dsgroupandroid.ui.homeact.AgentHouseChooseListAct chooser =
                open(com.zennevan.dsgroupandroid.ui.homeact.AgentHouseChooseListAct.class, intent);
        chooser.etSearch.setText("A座");
        pressEnter(chooser.etSearch);
        // At least the request on open and the one from the search have been sent.
        waitFor(() -> count("POST", "HousingWithSeeManage/HouseList") >= 2);
        waitForAnswers();
        // the next page keeps the search text and the houses of the first
        chooser.onLoadMoreRequested();
        waitFor(() -> count("POST", "HousingWithSeeManage/HouseList") >= 3);
        String body = backend.server.last("POST", "HousingWithSeeManage/HouseList").body;
        // The second-page request keeps the search text and the chosen houses, with pageIndex 2.
        assertTrue(body, body.contains("\"pageIndex\":2") && body.contains("\"searchText\":\"A座\"")
                && body.contains("\"houses\":[\"H1\"]"));
    }

    /** The screen, laid out, shows the text (list empty views are list rows). */
    static boolean shows(Activity a, String text) {
        // Lays the screen out first, so views whose state was just changed have been laid out
        // before the text search.
        layout(contentOf(a).getRootView());
        return findContaining(contentOf(a), text) != null;
    }

    static void pressEnter(View view) {
        // Only a key-down event is sent, with no key-up. The screen's search must act on
        // ACTION_DOWN for the search to happen. The looper is idled so posted work runs.
        view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void visitProtectionRecordsAndTheAgreement() throws Exception {
        logInAsAgent("2");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("已认证", 0));
        backend.reply("GET V3/Agent/GetAgentHouseVisitProtectedList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"AgentHouseVisitProtectedList\":["
                + "{\"CustomerName\":\"赵客户\",\"BuildingName\":\"示例大厦\",\"HouseName\":\"101\",\"AgentName\":\"李经纪\",\"AgentCompanyName\":\"示例地产\","
                + "\"ProtectStartTime\":\"2026-12-01\",\"ProtectEndTime\":\"2026-12-31\",\"ConsultantName\":\"王顾问\",\"ConsultantPhone\":\"13900000000\"}]}");
        AgentMyFrag my = openMyTab();
        click(my.getView().findViewById(R.id.ll_deal));
        Activity protect = openStarted(com.zennevan.dsgroupandroid.ui.LookProtectListAct.class);
        RecyclerView list = protect.findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("示例大厦", text(row(list, 0), R.id.tv_house_name));
        // The protection period is shown as start and end joined by "~".
        assertEquals("2026-12-01~2026-12-31", text(row(list, 0), R.id.tv_protect_time));

        // The next reply is empty, so the search leads to the list's empty text "暂无带看保护".
        backend.reply("GET V3/Agent/GetAgentHouseVisitProtectedList", 2000, "", "{\"TotalPage\":0,\"TotalRecord\":0,\"AgentHouseVisitProtectedList\":[]}");
        type(protect, R.id.et_search, "钱");
        pressEnter(protect.findViewById(R.id.et_search));
        waitFor(() -> shows(protect, "暂无带看保护"));
        assertTrue(shows(protect, "暂无带看保护"));
        // The search text "钱" is sent percent-encoded as UTF-8 under userInput.
        assertTrue(backend.server.last("GET", "V3/Agent/GetAgentHouseVisitProtectedList").query.contains("userInput=%E9%92%B1"));

        click(protect.findViewById(R.id.tv_right));
        Intent agreement = started(TextHtmlAct.class);
        assertNotNull(agreement);
        // The agreement page opens with its title as the "title" extra.
        assertEquals("首次带看保护协议", agreement.getStringExtra("title"));
    }

    @Test
    public void similarHousesForAVisitOrNone() throws Exception {
        logInAsAgent("2");
        backend.reply("GET V3/Agent/GetAgentHouseVisitList", 2000, "", "["
                + "{\"VistId\":51,\"HouseId\":\"88\",\"HouseName\":\"A座101\",\"Address\":\"示例路1号\",\"TimeDesc\":\"今天\",\"LockNo\":\"\"}]");
        // Two similar houses, ids 90 and 91; the second row is picked, so 91 is sent.
        backend.reply("GET V2/Agent/GetSimilarHouseList", 2000, "", "[{\"HouseId\":90,\"HouseName\":\"A座102\",\"Area\":\"120\",\"DeliveryStandard\":\"精装\"},"
                + "{\"HouseId\":91,\"HouseName\":\"A座103\",\"Area\":\"150\",\"DeliveryStandard\":\"精装\"}]");
        backend.reply("POST V3/Agent/AgentSimilarHouseVisitApply", 2000, "", "{\"HaveKey\":true,\"PeriodOfValidity\":\"今天 18:00前\"}");
        Activity visits = open(com.zennevan.dsgroupandroid.ui.my.AgentLookListAct.class, null);
        RecyclerView list = visits.findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        click(row(list, 0).findViewById(R.id.ll_similar));
        Intent similarIntent = started(com.zennevan.dsgroupandroid.ui.ApplySimilarityHouseAct.class);
        // The visit's VistId 51 is passed as the int extra visitId.
        assertEquals(51, similarIntent.getIntExtra("visitId", 0));
        Activity similar = open(com.zennevan.dsgroupandroid.ui.ApplySimilarityHouseAct.class, similarIntent);
        RecyclerView houses = similar.findViewById(R.id.rv_similar_house);
        waitFor(() -> houses.getAdapter().getItemCount() >= 2);
        assertEquals("A座102", text(row(houses, 0), R.id.tv_house_name));
        click(similar.findViewById(R.id.btn_apply));
        // Applying with no house picked is refused with a toast.
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());
        click(row(houses, 1));
        Thread.sleep(2100); // the button takes one tap each 2 s
        click(similar.findViewById(R.id.btn_apply));
        // The result dialog shows the PeriodOfValidity text from the apply reply.
        waitFor(() -> dialogShows("今天 18:00前"));
        assertTrue(dialogShows("今天 18:00前"));
        String body = backend.server.last("POST", "V3/Agent/AgentSimilarHouseVisitApply").body;
        // The picked houses are sent as HouseIdList holding only 91, together with the visit id.
        assertTrue(body, body.contains("\"HouseIdList\":[91]") && body.contains("\"VisitId\":51"));

        // An empty similar-house list shows "暂无相似房源", and the apply button is disabled.
        backend.reply("GET V2/Agent/GetSimilarHouseList", 2000, "", "[]");
        Activity none = open(com.zennevan.dsgroupandroid.ui.ApplySimilarityHouseAct.class, similarIntent);
        waitFor(() -> shows(none, "暂无相似房源"));
        assertTrue(shows(none, "暂无相似房源"));
        assertTrue(!none.findViewById(R.id.btn_apply).isEnabled());
    }

    static String records(String name) {
        // A one-record page whose counts are all strings "1". The single record has summary id S7
        // and the given customer name.
        return "{\"totalPage\":\"1\",\"totalRecord\":\"1\",\"allCount\":\"1\",\"todayCount\":\"1\",\"weekCount\":\"1\",\"monthCount\":\"1\",\"items\":["
                + "{\"housingWithSeeSummaryId\":\"S7\",\"customerName\":\"" + name + "\",\"customerSexName\":\"男\",\"withSeeTime\":\"2026-12-16 10:00\","
                + "\"contactPhone\":\"13800000000\",\"fillByName\":\"李经纪\",\"fillTime\":\"2026-12-16\",\"houses\":[]}]}";
    }

    @Test
    public void browseVisitRecordsByPeriodOpenOneAndAddAFollowUp() throws Exception {
        logInAsAgent("2");
        backend.reply("GET HousingWithSeeManage/RecordList", 2000, "", records("赵客户"));
        backend.reply("GET HousingWithSeeManage/Detail", 2000, "", "{\"customerName\":\"赵客户\",\"agentCompanyName\":\"示例地产\",\"houses\":[]}");
        com.zennevan.dsgroupandroid.ui.my.LookApplyRecordAct2 records = open(com.zennevan.dsgroupandroid.ui.my.LookApplyRecordAct2.class, null);
        com.zennevan.dsgroupandroid.ui.fragment.home.LookApplyAllFrag all = records.allFragment;
        RecyclerView list = all.getView().findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("赵客户", text(row(list, 0), R.id.tv_cos_name));
        // The all tab's title includes the served allCount: "全部(1)".
        assertEquals("全部(1)", records.segTab.getTitleView(0).getText().toString());
        // The all tab loads with timeRange=0 when the screen opens.
        assertTrue(sent("GET", "HousingWithSeeManage/RecordList", "timeRange=0"));

        // Each period tab loads its own records; then a search.
        records.segTab.setCurrentTab(3);
        // Selecting tab index 3 sends timeRange=3.
        waitFor(() -> sent("GET", "HousingWithSeeManage/RecordList", "timeRange=3"));
        assertTrue(sent("GET", "HousingWithSeeManage/RecordList", "timeRange=3"));
        EditText search = all.getView().findViewById(R.id.et_search);
        // The search box belongs to the all fragment, so its search is sent with that fragment's
        // timeRange=0 and the encoded text, even with tab 3 selected.
        search.setText("赵");
        pressEnter(search);
        waitFor(() -> sent("GET", "HousingWithSeeManage/RecordList", "timeRange=0&searchText=%E8%B5%B5"));
        assertTrue(sent("GET", "HousingWithSeeManage/RecordList", "timeRange=0&searchText=%E8%B5%B5"));

        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        click(row(list, 0));
        Activity detail = openStarted(com.zennevan.dsgroupandroid.ui.my.LookDetail2Act.class);
        waitFor(() -> "赵客户".equals(text(contentOf(detail), R.id.tv_customer_name)));
        assertEquals("赵客户", text(contentOf(detail), R.id.tv_customer_name));
        // The record's housingWithSeeSummaryId S7 is sent to the detail request.
        assertTrue(backend.server.last("GET", "HousingWithSeeManage/Detail").query.contains("S7"));

        // Staff add a follow-up record to a visit.
        App.getAppComponent().getDataManager().setUserType(1);
        backend.reply("GET V3/Agent/GetAgentHouseVisitHistoryDetail", 2000, "", "{\"VistId\":51,\"HouseId\":88,\"HouseName\":\"A座101\","
                + "\"CustomerName\":\"赵客户\",\"CanWriteFollowRecord\":true,\"CanWriteWithSeeInfo\":true}");
        Intent visit = new Intent(RuntimeEnvironment.getApplication(), com.zennevan.dsgroupandroid.ui.my.LookDetailAct.class)
                .putExtra("visitId", 51).putExtra("houseId", 88);
        com.zennevan.dsgroupandroid.ui.my.LookDetailAct look = open(com.zennevan.dsgroupandroid.ui.my.LookDetailAct.class, visit);
        waitFor(() -> findContaining(contentOf(look), "A座101") != null);
        assertEquals("填写跟进记录", look.tvSign.getText().toString());
        click(look.tvSign);
        Activity follow = openStarted(com.zennevan.dsgroupandroid.ui.WriteFollowRecordAct.class);
        click(follow.findViewById(R.id.btn_commit));
        // An empty follow-up is refused with a toast before any request.
        assertEquals("请输入跟进信息", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the button takes one tap each 2 s
        type(follow, R.id.et_follow, "客户下周复看");
        click(follow.findViewById(R.id.btn_commit));
        waitForToast("提交成功");
        String body = backend.server.last("POST", "V3/Agent/AddAgentHouseVisitFollowRecord").body;
        // The follow-up body carries the visit id and the typed text as FollowLogInfo.
        assertTrue(body, body.contains("\"VisitId\":51") && body.contains("\"FollowLogInfo\":\"客户下周复看\""));
        assertTrue(follow.isFinishing());
    }

    /** A picture on the camera stand-in (its newest file under DCIM), an upload token and the upload's reply. */
    void cameraAndUpload(String name) throws Exception {
        // Puts the named picture on the camera, then serves uploads under the key "QiNiu" + name.
        // The upload and the OCR query are checked for that key later.
        pictureOnTheCamera(name);
        serveUploads("QiNiu" + name);
    }

    /** Runs the picker that the screen started for a result and hands its result back. */
    static void takePhoto(Activity screen) {
        // Takes the next activity the screen started for a result; no such start fails with "no
        // picker started".
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", asked);
        // Builds and sets up the picture picker from that intent. Its result code and data are
        // then handed back to the screen, and the looper is idled so the screen handles them.
        Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void brokerVerificationInFourSteps() throws Exception {
        // Status "0" with "未认证": the approve entry starts the first verification step instead of
        // showing a dialog.
        logInAsAgent("0");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("未认证", 0));
        AgentMyFrag my = openMyTab();
        waitFor(() -> "李经纪".equals(text(my.getView(), R.id.tv_name)));
        click(my.getView().findViewById(R.id.ll_approve));
        Activity first = openStarted(com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFirstAct.class);

        // 1: the business card; the server reads it.
        click(first.findViewById(R.id.btn_next));
        // Next is refused until a picture has been uploaded.
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
        cameraAndUpload("licence.png");
        click(first.findViewById(R.id.iv_verify));
        clickInDialog("拍照");
        takePhoto(first);
        // getNextStartedActivity consumes each recorded start. Draining the picker's start here
        // leaves only the flow's own screens for the later checks.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the picker's own start is not a screen of the flow
        }
        // The upload is a POST to "/", and its body carries the keyed picture name.
        waitFor(() -> backend.server.last("POST", "/") != null);
        assertTrue(backend.server.last("POST", "/").body.contains("QiNiulicence.png"));
        // The OCR reply is scripted only after the upload, and its fields prefill step 2.
        backend.reply("GET V2/Agent/GetAgentOrcBusinessRule", 2000, "", "{\"AgentName\":\"李四\",\"Company\":\"示例地产\",\"Phone\":\"13800000000\"}");
        // Taps next up to 100 times, 50 ms apart, until the OCR request appears; taps before the
        // upload's answer are refused.
        for (int i = 0; i < 100 && backend.server.last("GET", "V2/Agent/GetAgentOrcBusinessRule") == null; i++) {
            click(first.findViewById(R.id.btn_next)); // refused ("请先上传图片") until the upload has answered
            Thread.sleep(50);
        }
        assertTrue(backend.server.last("GET", "V2/Agent/GetAgentOrcBusinessRule").query.contains("QiNiulicence.png"));
        // peekNextStartedActivity does not consume the start, so openStarted below still finds the
        // second step.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName().endsWith("AgentVerifySecondAct"));

        // 2: name, phone and company come filled in; business, region and start date are picked.
        backend.reply("GET v2/Dgeneral/GetArea", 2000, "", "[{\"DistrictId\":31,\"District\":\"浦东\"}]");
        com.zennevan.dsgroupandroid.ui.homeact.AgentVerifySecondAct second = openStarted(com.zennevan.dsgroupandroid.ui.homeact.AgentVerifySecondAct.class);
        // The name field is prefilled from the OCR reply's AgentName.
        assertEquals("李四", text(contentOf(second), R.id.et_name));
        click(second.findViewById(R.id.btn_next));
        // Next is refused until a main business is chosen.
        assertEquals("请选择主营业务", ShadowToast.getTextOfLatestToast());
        click(second.findViewById(R.id.tv_supply));
        // Waits for the area request, then sleeps and idles so its reply reaches the main thread
        // before the region picker opens.
        waitFor(() -> count("GET", "v2/Dgeneral/GetArea") >= 1);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        click(second.findViewById(R.id.tv_province));
        clickInDialog("浦东");
        clickInDialog("确定");
        // The picked district name is shown after "确定".
        assertEquals("浦东", text(contentOf(second), R.id.tv_province));
        click(second.findViewById(R.id.tv_work_time));
        clickInDialogById(R.id.tv_finish);
        // The start date is shown as yyyy-MM-dd.
        assertTrue(text(contentOf(second), R.id.tv_work_time).matches("\\d{4}-\\d{2}-\\d{2}"));
        click(second.findViewById(R.id.btn_next));

        // 3: the recommender; 4: photos (none), then submit.
        backend.reply("GET V2/Agent/GetAgentAllRecommender", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"RecommenderList\":["
                + "{\"CustomerId\":21,\"CustomerName\":\"王顾问\",\"Phone\":\"13900000000\"}]}");
        com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyThirdAct third = openStarted(com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyThirdAct.class);
        RecyclerView recommenders = third.findViewById(R.id.view_main);
        waitFor(() -> recommenders.getAdapter().getItemCount() >= 1);
        click(row(recommenders, 0));
        click(third.findViewById(R.id.btn_next));
        Intent fourIntent = started(com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFourAct.class);
        assertNotNull(fourIntent);
        // IsAutoAuthenticate false: the flow ends with the "3个工作日" review dialog and the user type
        // is not changed.
        backend.reply("POST V2/Agent/AgentApply", 2000, "", "{\"IsAutoAuthenticate\":false}");
        com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFourAct four = open(com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFourAct.class, fourIntent);
        click(four.btnFinish);
        waitFor(() -> dialogShows("3个工作日"));
        assertTrue(dialogShows("3个工作日"));
        String body = backend.server.last("POST", "V2/Agent/AgentApply").body;
        // The apply body joins data from every step: the OCR name, the district id 31, recommender
        // 21 and the uploaded card key.
        assertTrue(body, body.contains("\"AgentName\":\"李四\"") && body.contains("\"MainBusiness\":1171") && body.contains("\"District\":31")
                && body.contains("\"Recommender\":21") && body.contains("\"BusinessCard\":\"QiNiulicence.png\""));

        // Approved at once: the agent becomes a verified one.
        backend.reply("POST V2/Agent/AgentApply", 2000, "", "{\"IsAutoAuthenticate\":true}");
        com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFourAct again = open(com.zennevan.dsgroupandroid.ui.homeact.AgentVerifyFourAct.class, fourIntent);
        click(again.btnFinish);
        waitFor(() -> App.getAppComponent().getDataManager().getUserType() == 4);
        assertEquals(4, App.getAppComponent().getDataManager().getUserType());
        assertTrue(dialogShows("我知道了"));
    }

    @Test
    public void aRegionListThatFailsIsAskedAgainOnATapOnly() throws Exception {
        logInAsAgent("0");
        // Code 3001 with a message: the screen shows the message as a toast.
        backend.reply("GET v2/Dgeneral/GetArea", 3001, "服务繁忙", "null");
        com.zennevan.dsgroupandroid.ui.homeact.AgentVerifySecondAct second = open(com.zennevan.dsgroupandroid.ui.homeact.AgentVerifySecondAct.class, null);
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The sleep and idle leave room for a retry on its own; the count must still be one.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("GET", "v2/Dgeneral/GetArea"));

        // a tap on the region asks again and opens the list
        backend.reply("GET v2/Dgeneral/GetArea", 2000, "", "[{\"DistrictId\":31,\"District\":\"浦东\"}]");
        click(second.findViewById(R.id.tv_province));
        waitFor(() -> dialogShows("浦东"));
        // A tap on the region asks again and shows the district list, making two requests in all.
        assertEquals(2, count("GET", "v2/Dgeneral/GetArea"));
    }

    @Test
    public void switchingTheWatermarkClearsAPickedPictureFromItsGrid() throws Exception {
        logInAsAgent("2");
        // The prefill serves one building picture but no estate pictures.
        backend.reply("GET NoteManage/TNote/HouseNotePrefill", 2000, "", "{\"houseId\":\"88\",\"fields\":[],"
                + "\"images\":{\"buildingPictures\":[{\"originalUrl\":\"http://img.example/o1.jpg\",\"watermarkUrl\":\"http://img.example/w1.jpg\"}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity pictures = open(com.zennevan.dsgroupandroid.ui.homeact.NoteSurePicAct.class,
                new Intent(RuntimeEnvironment.getApplication(), com.zennevan.dsgroupandroid.ui.homeact.NoteSurePicAct.class).putExtra("houseId", "88"));
        waitForAnswers();
        RecyclerView estate = pictures.findViewById(R.id.rv_build_pic);
        cameraAndUpload("estate.png");
        // The first estate row's UploadImage image is tapped to open the photo dialog.
        click(((com.zennevan.dsgroupandroid.widget.UploadImage) row(estate, 0).findViewById(R.id.upload)).getImg());
        clickInDialog("拍照");
        takePhoto(pictures);
        layout(pictures.getWindow().getDecorView());
        assertEquals(2, estate.getChildCount()); // the picked picture and the add tile

        // the prefill has no estate pictures: the grid is left with its add tile only, and is told so
        boolean[] told = {false};
        // Registered after the picture is picked, so only a later change is seen. Only onChanged
        // is overridden, so a range notification such as a removal would leave the flag false.
        estate.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        click(pictures.findViewById(R.id.choose_lin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish)); // the wheel's first entry, 不含水印
        // One item left, the add tile: the picked picture was cleared.
        assertEquals(1, estate.getAdapter().getItemCount());
        assertTrue("the grid was not told of its cleared pictures", told[0]);
    }

    @Test
    public void aHouseNoteConfirmedPicturesPreviewAndMyNotes() throws Exception {
        logInAsAgent("2");
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", userInfo("已认证", 0));
        // Three prefilled fields and one building picture. The fields are shown on the info screen
        // and sent back when the note is saved.
        backend.reply("GET NoteManage/TNote/HouseNotePrefill", 2000, "", "{\"houseId\":\"88\",\"noteType\":\"HouseNote\",\"fields\":["
                + "{\"fieldCode\":\"HouseName\",\"fieldValue\":\"A座101\"},{\"fieldCode\":\"ReferenceArea\",\"fieldValue\":\"120\"},"
                + "{\"fieldCode\":\"UnitRentPay\",\"fieldValue\":\"5.5元/㎡·天\"}],"
                + "\"images\":{\"buildingPictures\":[{\"originalUrl\":\"http://img.example/o1.jpg\",\"watermarkUrl\":\"http://img.example/w1.jpg\"}]}}");

        // 1: the prefilled information of the house, opened from the house detail.
        Intent house = new Intent(RuntimeEnvironment.getApplication(), com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act.class)
                .putExtra("houseId", "88");
        Activity detail = open(com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act.class, house);
        click(detail.findViewById(R.id.ll_write_note));
        com.zennevan.dsgroupandroid.ui.homeact.NoteSureInfoAct info = openStarted(com.zennevan.dsgroupandroid.ui.homeact.NoteSureInfoAct.class);
        waitFor(() -> "A座101".equals(text(contentOf(info), R.id.tv_house_name)));
        // The ReferenceArea value 120 is shown with "㎡" appended.
        assertEquals("120㎡", text(contentOf(info), R.id.tv_area));
        assertTrue(backend.server.last("GET", "NoteManage/TNote/HouseNotePrefill").query.contains("88"));

        // 2: the pictures, then the preview.
        click(info.tvSurePic);
        Activity pictures = openStarted(com.zennevan.dsgroupandroid.ui.homeact.NoteSurePicAct.class);
        RecyclerView photos = pictures.findViewById(R.id.rv_photo);
        waitFor(() -> photos.getAdapter().getItemCount() >= 2);
        // The photo grid holds the served building picture plus the add tile.
        assertEquals(2, photos.getAdapter().getItemCount()); // the building picture and the add tile
        click(pictures.findViewById(R.id.btn_commit));
        assertNotNull(started(com.zennevan.dsgroupandroid.ui.homeact.NoteWritePreviewfoAct.class));

        // 3: the note's information, checked, saved, and shown as the saved note.
        click(info.findViewById(R.id.iv_right));
        com.zennevan.dsgroupandroid.ui.homeact.NoteWriteInfoAct write = openStarted(com.zennevan.dsgroupandroid.ui.homeact.NoteWriteInfoAct.class);
        waitFor(() -> "A座101".equals(write.etHouseName.getText().toString()));
        click(write.tvSurePic);
        // The first save tap is refused with a dialog asking for the property fee.
        waitFor(() -> dialogShows("请输入物业费用"));
        assertTrue(dialogShows("请输入物业费用"));
        // Inputs and row positions pair up by index: row 3 gets "2.5", and so on through row 8.
        String[] inputs = {"2.5", "20", "中央空调", "一年起租", "近地铁", "示例路1号"};
        int[] rows = {3, 4, 5, 6, 7, 8};
        for (int i = 0; i < rows.length; i++) {
            View item = row(write.recyclerView, rows[i]);
            // Each row has two edit fields. et_msg is used when both it and the building selector
            // are visible; otherwise et_msg2 is used.
            EditText edit = item.findViewById(R.id.et_msg).getVisibility() == View.VISIBLE && item.findViewById(R.id.ll_select_building).getVisibility() == View.VISIBLE
                    ? item.findViewById(R.id.et_msg) : item.findViewById(R.id.et_msg2);
            edit.setText(inputs[i]);
        }
        backend.reply("POST NoteManage/SaveNote", 2000, "", "\"N9\"");
        Thread.sleep(2100); // the button takes one tap each 2 s
        click(write.tvSurePic);
        waitFor(() -> write.isFinishing());
        String saved = backend.server.last("POST", "NoteManage/SaveNote").body;
        // Each saved field carries fieldCode, fieldValue and sortOrder as strings. The typed
        // property fee 2.5 is saved with sortOrder "4".
        assertTrue(saved, saved.contains("{\"fieldCode\":\"HouseName\",\"fieldValue\":\"A座101\",\"sortOrder\":\"0\"}")
                && saved.contains("{\"fieldCode\":\"PropertyFee\",\"fieldValue\":\"2.5\",\"sortOrder\":\"4\"}")
                && saved.contains("\"houseId\":\"88\""));
        // The SaveNote reply body "N9" becomes the noteId extra of the saved-note screen.
        assertEquals("N9", started(com.zennevan.dsgroupandroid.ui.my.NoteMyInfoAct.class).getStringExtra("noteId"));

        // 我的笔记: the notes with their house status; one is deleted.
        backend.reply(GENERAL_TABLE, 2000, "", "[{\"Id\":\"1\",\"NAME\":\"待租\"},{\"Id\":\"2\",\"NAME\":\"已租\"}]");
        backend.reply("GET NoteManage/TNote/HouseNoteList", 2000, "", "{\"totalPage\":1,\"totalRecord\":2,\"pageIndex\":1,\"pageSize\":10,\"items\":["
                + "{\"noteId\":\"N1\",\"houseName\":\"A座101\",\"referenceArea\":\"120\",\"roomLayout\":\"2隔间\",\"unitRentPay\":\"5.5\",\"houseStatusName\":\"待出租\",\"createTime\":\"2026-12-16\"},"
                + "{\"noteId\":\"N2\",\"houseName\":\"B座202\",\"referenceArea\":\"90\",\"roomLayout\":\"1隔间\",\"unitRentPay\":\"6\",\"houseStatusName\":\"已出租\",\"createTime\":\"2026-12-15\"}]}");
        AgentMyFrag my = openMyTab();
        click(my.getView().findViewById(R.id.ll_my_note));
        Activity notes = openStarted(com.zennevan.dsgroupandroid.ui.my.NoteHouseListAct.class);
        RecyclerView list = notes.findViewById(R.id.view_main);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // The status shown comes from each note's houseStatusName ("待出租"), not from the
        // general-table names ("待租").
        assertEquals("待出租", text(row(list, 0), R.id.tv_house_status));
        assertEquals("已出租", text(row(list, 1), R.id.tv_house_status));
        click(row(list, 0).findViewById(R.id.img_delete2));
        clickInDialog("确定");
        layout(list.getRootView());
        // After the confirm, the second note has moved to position 0.
        assertEquals("B座202", text(row(list, 0), R.id.tv_name));
    }
}
