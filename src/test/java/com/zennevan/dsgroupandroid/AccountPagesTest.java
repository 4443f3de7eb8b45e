/*
 * Drives the message, customer service, feedback, web and media viewer screens through their views
 * and checks both what they show and what they send. Each test first sets the server replies it
 * needs, then opens screens, clicks and types, and waits until the screen state it expects
 * appears. Requests are read back from backend.server to check paths, query strings and bodies.
 * The row and engine helpers reach into a RecyclerView and a WebViewActivity.
 */
package com.zennevan.dsgroupandroid;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ActivitySidelights;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.BigMapAct;
import com.zennevan.dsgroupandroid.ui.LeaveWordAct;
import com.zennevan.dsgroupandroid.ui.MyServiceAct;
import com.zennevan.dsgroupandroid.ui.PropertyRepairsAct;
import com.zennevan.dsgroupandroid.ui.SystemMessageAct;
import com.zennevan.dsgroupandroid.ui.TypeMessageAct;
import com.zennevan.dsgroupandroid.ui.VideoPlayAct;
import com.zennevan.dsgroupandroid.ui.fragment.my.TouristFrag;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.my.OpinionAct;
import com.zennevan.dsgroupandroid.ui.my.SettingAct;
import com.zennevan.emtandroid.base.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import standin.backend.BackendServer;

import static com.zennevan.dsgroupandroid.AccountTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System messages, customer service and feedback, the in-app web and image pages. */
public class AccountPagesTest extends AppTestCase {
    /**
     * A list that has never been measured and laid out has no view holders, so this lays it out
     * 1080 wide and up to 4000 high first; rows below 4000 px return null.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Builds a JSON array of count messages whose contents run from "m" + from; messages(11, 5)
     * gives m11 to m15, so the second page never repeats the first.
     */
    static String messages(int from, int count) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // Only the first entry goes without a leading comma.
            b.append(i == 0 ? "" : ",").append("{\"MsgContent\":\"m").append(from + i).append("\",\"CreateTime\":\"2024-01-01\"}");
        }
        return b.append("]").toString();
    }

    @Test
    public void pickAMessageTypeAndPageThroughItsMessages() throws Exception {
        logIn();
        backend.reply("GET V1/Message/GetMseTypeList", 2000, "",
                "[{\"MsgTypeId\":3,\"MsgType\":\"系统通知\",\"MsgContent\":\"欢迎\",\"Status\":\"未读\"}]");
        // An agent not yet verified has 系统消息 on the home tab.
        Token agent = new Token();
        agent.token = "tok";
        agent.Type = 3;
        agent.AgentAuthenticateStatus = "0";
        // Saved before AgentMainAct opens, so the main screen builds its tabs from this token.
        App.getAppComponent().getDataManager().saveToken(agent);
        AgentMainAct main = open(AgentMainAct.class, null);
        assertTrue(main.homeFrag instanceof TouristFrag);
        click(((TouristFrag) main.homeFrag).getView().findViewById(R.id.rl_msg));
        SystemMessageAct types = openStarted(SystemMessageAct.class);
        // Two items: the header row plus the one type in the reply.
        waitFor(() -> types.viewMain.getAdapter().getItemCount() == 2);
        // Row 0 is the conversation header.
        RecyclerView.ViewHolder typeRow = row(types.viewMain, 1);
        assertEquals("系统通知", ((TextView) typeRow.itemView.findViewById(R.id.tv_title)).getText().toString());
        click(typeRow.itemView);
        Intent typeIntent = started(TypeMessageAct.class);
        assertNotNull(typeIntent);
        // 3 is the MsgTypeId from the reply above.
        assertEquals(3, typeIntent.getIntExtra("msgTypeId", 0));

        backend.reply("GET V1/Message/GetCustomerMessageList", 2000, "",
                "{\"TotalPage\":2,\"TotalRecord\":15,\"MessageList\":" + messages(1, 10) + "}");
        TypeMessageAct list = open(TypeMessageAct.class, typeIntent);
        waitFor(() -> list.messageAdapter.getData().size() == 10);
        BackendServer.Request first = backend.server.last("GET", "V1/Message/GetCustomerMessageList");
        // The first request asks for page 1; contains("3") loosely checks that the type id reached
        // the query.
        assertTrue(first.query, first.query.contains("pageIndex=1") && first.query.contains("3"));

        // Showing the end of the first page loads the next one.
        backend.reply("GET V1/Message/GetCustomerMessageList", 2000, "",
                "{\"TotalPage\":2,\"TotalRecord\":15,\"MessageList\":" + messages(11, 5) + "}");
        // Laying the list out here is what shows its last row, and the page-two reply was set just
        // above, so the load that follows receives it.
        assertEquals("m1", ((TextView) row(list.viewMain, 0).itemView.findViewById(R.id.tv_content)).getText().toString());
        waitFor(() -> list.messageAdapter.getData().size() == 15);
        assertEquals(15, list.messageAdapter.getData().size());
        assertTrue(backend.server.last("GET", "V1/Message/GetCustomerMessageList").query.contains("pageIndex=2"));
        // All 15 shown: no further page is asked for.
        list.onLoadMoreRequested();
        // The pause and the looper idle give any stray request time to arrive before the count of
        // exactly 2 is checked.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(2, backend.server.requests().stream().filter(r -> r.path.contains("GetCustomerMessageList")).count());
    }

    @Test
    public void leaveAMessageSeeEarlierOnesAndSendFeedbackWithTags() throws Exception {
        // The Type 0 entry is expected in the customer's own bubble and the Type 1 entry in the
        // service's reply bubble, as the asserts below check.
        backend.reply("GET V1/MemberCenter/CustomerServiceList", 2000, "",
                "[{\"Date\":\"2024-01-02T10:00:00\",\"Content\":\"早前留言\",\"Type\":0},"
                        + "{\"Date\":\"2024-01-02T11:00:00\",\"Content\":\"客服回复\",\"Type\":1}]");
        MyServiceAct service = open(MyServiceAct.class, null);
        waitFor(() -> service.viewMain.getAdapter().getItemCount() >= 2);
        assertEquals("早前留言", ((TextView) row(service.viewMain, 0).itemView.findViewById(R.id.tv_me_content)).getText().toString());
        assertEquals("客服回复", ((TextView) row(service.viewMain, 1).itemView.findViewById(R.id.tv_custom_content)).getText().toString());

        click(service.tvLeave);
        LeaveWordAct leave = openStarted(LeaveWordAct.class);
        type(leave, R.id.et_name, "Li");
        type(leave, R.id.et_phone, "13800000000");
        type(leave, R.id.et_content, "空调坏了");
        click(leave.btnCommit);
        // The toast appears only after the server has accepted the message.
        waitForToast("留言成功");
        BackendServer.Request sent = backend.server.last("POST", "V1/MemberCenter/CustomerService");
        // The body is checked as JSON text for the typed content and phone.
        assertTrue(sent.body, sent.body.contains("\"Message\":\"空调坏了\"") && sent.body.contains("\"Phone\":\"13800000000\""));
        assertTrue(leave.isFinishing());
        // The list reloads after a new message.
        waitFor(() -> backend.server.requests().stream()
                .filter(r -> r.path.contains("CustomerServiceList")).count() == 2);
        assertEquals(2, backend.server.requests().stream().filter(r -> r.path.contains("CustomerServiceList")).count());

        // Feedback from Settings, with a tag.
        backend.reply("GET V1/MemberCenter/AdviceTag", 2000, "", "[{\"Id\":5,\"Name\":\"功能建议\"},{\"Id\":6,\"Name\":\"其他\"}]");
        SettingAct setting = open(SettingAct.class, null);
        click(setting.llAdvice);
        OpinionAct opinion = openStarted(OpinionAct.class);
        // One child per tag in the reply.
        waitFor(() -> opinion.flowTag.getChildCount() == 2);
        assertNotNull(findText(opinion.flowTag.getChildAt(1), "其他"));
        // The second tag has Id 6, which must come back as SuggestionType.
        click(opinion.flowTag.getChildAt(1));
        type(opinion, R.id.et_name, "Li");
        type(opinion, R.id.et_phone, "13800000000");
        type(opinion, R.id.et_content, "希望增加夜间模式");
        click(opinion.btnAdvice);
        // Waits for both the POST and the dialog shown after it succeeds.
        waitFor(() -> backend.server.last("POST", "V1/MemberCenter/CustomerAdvice") != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        BackendServer.Request advice = backend.server.last("POST", "V1/MemberCenter/CustomerAdvice");
        assertTrue(advice.body, advice.body.contains("\"SuggestionType\":6") && advice.body.contains("希望增加夜间模式"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackAndMessageChecksSendNothing() throws Exception {
        backend.reply("GET V1/MemberCenter/AdviceTag", 2000, "", "[{\"Id\":5,\"Name\":\"功能建议\"}]");
        OpinionAct opinion = open(OpinionAct.class, null);
        waitFor(() -> opinion.flowTag.getChildCount() == 1);
        type(opinion, R.id.et_name, "Li");
        type(opinion, R.id.et_phone, "13800000000");
        type(opinion, R.id.et_content, "建议");
        click(opinion.btnAdvice);
        // With no tag picked, only a toast results.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

        LeaveWordAct leave = open(LeaveWordAct.class, null);
        type(leave, R.id.et_name, "Li");
        // An 11-digit phone passes elsewhere; "12" must be refused.
        type(leave, R.id.et_phone, "12");
        type(leave, R.id.et_content, "内容");
        click(leave.btnCommit);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // Lets any late request arrive, so the two null checks below are meaningful.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(backend.server.last("POST", "V1/MemberCenter/CustomerAdvice"));
        assertNull(backend.server.last("POST", "V1/MemberCenter/CustomerService"));
    }

    static android.webkit.WebView engine(WebViewActivity page) {
        // page.webView is a container; the android WebView that loads pages is its first child.
        return (android.webkit.WebView) ((ViewGroup) page.webView).getChildAt(0);
    }

    @Test
    public void webPagesCarryTheTokenAndTheBridgeAndImagePagerOpenTheirScreens() throws Exception {
        logIn();
        PropertyRepairsAct repairs = open(PropertyRepairsAct.class, null);
        // A null view is passed because rightOnClick here does not read it.
        repairs.rightOnClick(null);
        Intent webIntent = started(WebViewActivity.class);
        assertNotNull(webIntent);
        WebViewActivity web = open(WebViewActivity.class, webIntent);
        assertEquals("http://app.example/repair/rates", shadowOf(engine(web)).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(ApiService.baseUrl);
        // The cookie must carry the token saved by logIn, for the API's base address.
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains("token=tok"));

        Object bridge = shadowOf(engine(web)).getJavascriptInterface("dsgroup");
        // Calls the bridge method by name, the way script in the page would.
        bridge.getClass().getMethod("turnHouseDetail", String.class).invoke(bridge, "12");
        Intent house = started(AgentHouseDetail2Act.class);
        assertNotNull(house);

        List<ImageInfo> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageInfo info = new ImageInfo();
            info.bigImageUrl = "http://img.example/" + i + ".jpg";
            images.add(info);
        }
        // Starts at index 1 of three, so the pager shows item 1 and the one-based indicator reads
        // "2/3".
        ImagePagerAct.startImagePagerActivity(web, images, 1);
        ImagePagerAct pager = openStarted(ImagePagerAct.class);
        assertEquals(1, pager.viewPager.getCurrentItem());
        assertEquals("2/3", pager.tvIndicator.getText().toString());
    }

    @Test
    public void aWebPageGetsThePictureChosenFromTheGalleryWithoutTheCameraPermission() throws Exception {
        logIn();
        PropertyRepairsAct repairs = open(PropertyRepairsAct.class, null);
        repairs.rightOnClick(null);
        WebViewActivity web = open(WebViewActivity.class, started(WebViewActivity.class));
        android.net.Uri[][] chosen = new android.net.Uri[1][];
        // The callback stores whatever URIs the page would receive.
        shadowOf(engine(web)).getWebChromeClient().onShowFileChooser(engine(web), uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the gallery answers with a content address, not a file path
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/5");
        // The picked content URI must reach the page's callback unchanged, with no file path or
        // camera step.
        shadowOf(web).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(chosen[0]);
        assertEquals(picked, chosen[0][0]);
    }

    @Test
    public void theImageVideoMapAndPanoramaViewersShowWhatTheyWereGiven() throws Exception {
        SettingAct host = open(SettingAct.class, null);
        BigImgAct.startBig(host, "http://img.example/a.jpg");
        openStarted(BigImgAct.class);

        ActivitySidelights video = new ActivitySidelights();
        video.PathForVedio = "http://video.example/a.mp4";
        video.Path = "http://img.example/a.jpg";
        VideoPlayAct.startLunch(host, video, "活动花絮");
        VideoPlayAct player = openStarted(VideoPlayAct.class);
        assertEquals("活动花絮", player.toolBar.getTitle().toString());

        // host.llAbout is passed as the view the map opens from.
        BigMapAct.startLunch(host, "示例大厦", 31.2, 121.5, "示例路1号", host.llAbout);
        Intent mapIntent = started(BigMapAct.class);
        assertNotNull(mapIntent);
        BigMapAct map = open(BigMapAct.class, mapIntent);
        assertEquals("示例大厦", map.toolBar.getTitle().toString());

        // The panorama screen is opened directly, with its position in extras under BigMapAct's
        // keys.
        PanoViewActivity pano = open(PanoViewActivity.class, new Intent()
                .putExtra(BigMapAct.LATITUDE, 31.2).putExtra(BigMapAct.LONGITUDE, 121.5));
        click(pano.ivBack);
        assertTrue(pano.isFinishing());
    }
}
