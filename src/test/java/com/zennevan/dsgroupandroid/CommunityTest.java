/*
 * These Robolectric tests drive the community screens by clicking real views. The backend is
 * primed with canned JSON through backend.reply, and each check covers both the screen (row texts,
 * toasts, started activities) and the request the backend recorded (body or query from
 * backend.server.last). logIn seeds the stored token and user before any screen opens. FEED is the
 * two-post page shared by the feed, the circle page, my dynamics and the home pages. row and
 * laidOut read RecyclerView rows, and preparePhoto with pickFromGallery carries a photo through
 * the picker and its upload. A reply has to be registered before the screen or click that requests
 * it.
 */
package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.CircleDetailAct;
import com.zennevan.dsgroupandroid.ui.CircleListAct;
import com.zennevan.dsgroupandroid.ui.DynamicDetailAct;
import com.zennevan.dsgroupandroid.ui.JoinCircleAct;
import com.zennevan.dsgroupandroid.ui.MessageAct;
import com.zennevan.dsgroupandroid.ui.MyActivityAct;
import com.zennevan.dsgroupandroid.ui.MyCircleAct;
import com.zennevan.dsgroupandroid.ui.MyDynamicAct;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;
import com.zennevan.dsgroupandroid.ui.TotalCircleAct;
import com.zennevan.dsgroupandroid.ui.fragment.DynamicFrag;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.my.CompleteInformationAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalHomePageAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dynamics feed (publishing with a photo, the profile, comments, the message box) and
 * circles (my pages, home pages), from the circle and 我的 tabs of the agent's main screen, and
 * the rules they rest on: the login check, a server refusal, an empty message box.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class CommunityTest extends AppTestCase {
    /**
     * Saves a token of Type 3 and a stored user, both carrying "tok", so a later test can blank
     * only the user's token. Id 7 is the CreateUserId of FEED's first post, the post the tests
     * treat as their own, and it is the userId of the own home page.
     */
    static void logIn() {
        App.getAppComponent().getDataManager().setGuideShown(true);
        Token token = new Token();
        token.token = "tok";
        token.Type = 3;
        App.getAppComponent().getDataManager().saveToken(token);
        UserInfo user = new UserInfo();
        user.Id = 7;
        user.NickName = "Li";
        user.Avatar = "http://img.example/li.jpg";
        user.token = "tok";
        App.getAppComponent().getUserPrefs().saveUserInfo(user);
    }

    static View row(RecyclerView rv, int position) {
        // Idling the main looper first lets pending binds and layouts run. The assertion then
        // fails with the row's position instead of a null pointer on an unbound row.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The row at the position is bound and laid out, with no layout or adapter change pending. */
    static boolean laidOut(RecyclerView rv, int position) {
        // Never asserts, so it can sit inside a waitFor condition. It stays false while any layout
        // or adapter change is pending, so a later click does not land on a stale holder.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder != null && !rv.isLayoutRequested() && !rv.hasPendingAdapterUpdates()
                && !holder.itemView.isLayoutRequested();
    }

    /**
     * One page with two posts: 11 (creator "7", 1 praise) and 12 (creator "8", 3 praises, 2
     * comments). In the feed they sit at adapter positions 1 and 2, because position 0 holds the
     * unread header.
     */
    static final String FEED = "{\"TotalPage\":1,\"TotalRecord\":2,\"DynamicStateList\":["
            + "{\"DynamicStateId\":11,\"CreateUserId\":\"7\",\"CreateUser\":\"Li\",\"DynamicStateDesc\":\"my post\",\"PraiseCount\":1,\"CommentCount\":0,\"CreateTime\":\"2026-12-01\"},"
            + "{\"DynamicStateId\":12,\"CreateUserId\":\"8\",\"CreateUser\":\"Wang\",\"DynamicStateDesc\":\"other post\",\"PraiseCount\":3,\"CommentCount\":2,\"CreateTime\":\"2026-12-02\"}]}";

    /** The circle tab of the agent's main screen. */
    private DynamicFrag openFeed() throws InterruptedException {
        AgentMainAct main = open(AgentMainAct.class, null);
        // Index 2 of the tab strip's first child is the circle tab.
        ViewGroup tabs = (ViewGroup) main.comTab.getChildAt(0);
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        DynamicFrag feed = main.circleFrag.dynamicFrag;
        assertNotNull(feed);
        // The caller must have replied to GetDynamicStateList first, or the size never reaches 2.
        waitFor(() -> feed.adapter != null && feed.adapter.getData().size() == 2);
        return feed;
    }

    @Test
    public void readLikeAndDeleteOwnPostsInTheFeed() throws Exception {
        logIn();
        backend.reply("GET V2/TMoment/GetDynamicStateList", 2000, "", FEED);
        // MessageCount 2 is what the header later shows as "2条新消息".
        backend.reply("GET V1/TMoment/CustomerUnReadMsgInfo", 2000, "",
                "{\"Avatar\":\"\",\"CommentDesc\":\"nice\",\"Type\":\"comment\",\"MessageCount\":2}");
        DynamicFrag feed = openFeed();
        assertEquals(2, feed.adapter.getData().size());
        // Position 2 is post 12 because position 0 is the header row.
        View other = row(feed.viewMain, 2);
        assertEquals("other post", text(other, R.id.tv_dynamic_description));
        assertEquals("Wang", text(other, R.id.tv_user_name));
        // The header is the first child of row 0, and it only turns visible after a delay, hence
        // the wait before its text is read.
        View header = ((ViewGroup) row(feed.viewMain, 0)).getChildAt(0);
        waitFor(() -> header.getVisibility() == View.VISIBLE);
        assertEquals("2条新消息", text(header, R.id.tv_msg));

        // like another's post
        other.findViewById(R.id.ll_praise).performClick();
        // The request body must name post 12, and the counter goes from 3 to 4. The row is read
        // again after the praise instead of reusing the earlier view.
        waitFor(() -> "赞+1".equals(ShadowToast.getTextOfLatestToast()));
        BackendServer.Request praise = backend.server.last("POST", "V1/TMoment/PublishPraise");
        assertNotNull(praise);
        assertTrue(praise.body, praise.body.contains("\"DynamicStateId\":12"));
        assertEquals("4", text(row(feed.viewMain, 2), R.id.tv_praise_num));

        // delete the own post: only it has the delete button
        assertNotEquals(View.VISIBLE, other.findViewById(R.id.tv_delete).getVisibility());
        // Position 1 is post 11, whose creator id matches the logged-in user.
        View mine = row(feed.viewMain, 1);
        mine.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.widget_ios_positive).performClick();
        // Once post 11 is gone, post 12 is the only item, at data index 0.
        waitFor(() -> feed.adapter.getData().size() == 1);
        BackendServer.Request delete = backend.server.last("POST", "V1/TMoment/DeleteDynamicState");
        assertNotNull(delete);
        assertTrue(delete.body, delete.body.contains("\"DynamicStateId\":11"));
        assertEquals(12, feed.adapter.getData().get(0).DynamicStateId);

        // the unread header opens the message box
        header.performClick();
        assertNotNull(started(MessageAct.class));
    }

    @Test
    public void joinAndLeaveCirclesMyPagesAndAHomePage() throws Exception {
        logIn();
        // IsJoinMoment false is what makes tapping the circle open the join page and not the
        // circle page.
        backend.reply("GET V1/TMoment/GetHotMomentList", 2000, "",
                "[{\"MomentId\":41,\"MomentName\":\"Runners\",\"MomentDesc\":\"run\",\"IsJoinMoment\":false}]");
        backend.reply("GET V1/TMoment/GetMomentDetail", 2000, "",
                "{\"MomentId\":41,\"MomentName\":\"Runners\",\"MomentDesc\":\"run\",\"UserCount\":3}");

        // the circles of the circle tab: a circle not joined opens the join page
        AgentMainAct main = open(AgentMainAct.class, null);
        ((ViewGroup) main.comTab.getChildAt(0)).getChildAt(2).performClick();
        // The pager must have its adapter before setCurrentItem(1) can switch to the circles page.
        waitFor(() -> main.circleFrag.vp != null && main.circleFrag.vp.getAdapter() != null);
        main.circleFrag.vp.setCurrentItem(1);
        RecyclerView circles = main.circleFrag.activityFrag.rvCircle;
        waitFor(() -> circles.getAdapter() != null && circles.getAdapter().getItemCount() > 0);
        View circle = row(circles, 0);
        assertEquals("Runners", text(circle, R.id.tv_circle_name));
        circle.performClick();
        Intent joinIntent = started(JoinCircleAct.class);
        assertNotNull(joinIntent);

        // join
        JoinCircleAct join = open(JoinCircleAct.class, joinIntent);
        // Waiting for the detail request before tapping join means the page has loaded the circle;
        // the join body must then carry its id 41.
        waitFor(() -> backend.server.last("GET", "V1/TMoment/GetMomentDetail") != null);
        join.findViewById(R.id.btn_join).performClick();
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V1/TMoment/JoinMoment").body.contains("41"));
        Intent joined = started(CircleDetailAct.class);
        assertNotNull(joined);
        // After a successful join the page starts the circle page and finishes itself.
        assertTrue(join.isFinishing());
        // the circle's page with its posts
        backend.reply("GET V1/TMoment/GetDynamicState", 2000, "", FEED);
        CircleDetailAct circlePage = open(CircleDetailAct.class, joined);
        waitFor(() -> "Runners".equals(text(circlePage.getWindow().getDecorView(), R.id.tv_circle_name)));
        assertEquals("Runners", text(circlePage.getWindow().getDecorView(), R.id.tv_circle_name));
        RecyclerView posts = circlePage.findViewById(R.id.view_main);
        waitFor(() -> ((BaseQuickAdapter) posts.getAdapter()).getData().size() == 2);
        // The circle page's post request carries 41, which it takes from the intent the join page
        // built.
        assertTrue(backend.server.last("GET", "V1/TMoment/GetDynamicState").query.contains("41"));

        // my circles from the 我的 tab: leave one
        backend.reply("GET V1/TMoment/GetMyMoments", 2000, "",
                "[{\"MomentId\":41,\"MomentName\":\"Runners\",\"IsJoinMoment\":true},{\"MomentId\":42,\"MomentName\":\"Readers\",\"IsJoinMoment\":true}]");
        ((ViewGroup) main.comTab.getChildAt(0)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        main.myFrag.getView().findViewById(R.id.ll_circle).performClick();
        Intent hub = started(TotalCircleAct.class);
        assertNotNull(hub);
        TotalCircleAct total = open(TotalCircleAct.class, hub);
        total.findViewById(R.id.ll_my_circle).performClick();
        MyCircleAct mine = open(MyCircleAct.class, started(MyCircleAct.class));
        RecyclerView myList = mine.findViewById(R.id.view_main);
        waitFor(() -> myList.getAdapter() != null && myList.getAdapter().getItemCount() == 2);
        View first = row(myList, 0);
        assertEquals("Runners", text(first, R.id.tv_circle_name));
        // tv_right on a my-circle row leaves that circle after the confirm dialog. The list then
        // shrinks from 2 to 1, and the remaining circle moves to row 0.
        first.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_ios_positive).performClick();
        waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V1/TMoment/CancelJoinMoment").body.contains("41"));
        assertEquals(1, myList.getAdapter().getItemCount());
        assertEquals("Readers", text(row(myList, 0), R.id.tv_circle_name));

        // my dynamics and my activities
        backend.reply("GET V1/TMoment/GetMyDynamicState", 2000, "", FEED);
        backend.reply("GET V1/TMoment/GetMyActivity", 2000, "", "[{\"ActivityId\":31,\"ActivityName\":\"Tea party\"}]");
        total.findViewById(R.id.ll_my_dynamic).performClick();
        MyDynamicAct dynamics = open(MyDynamicAct.class, started(MyDynamicAct.class));
        RecyclerView dynList = dynamics.findViewById(R.id.view_main);
        waitFor(() -> ((BaseQuickAdapter) dynList.getAdapter()).getData().size() == 2);
        assertEquals("my post", text(row(dynList, 0), R.id.tv_dynamic_description));
        total.findViewById(R.id.ll_activity).performClick();
        MyActivityAct activities = open(MyActivityAct.class, started(MyActivityAct.class));
        RecyclerView actList = activities.findViewById(R.id.view_main);
        waitFor(() -> ((BaseQuickAdapter) actList.getAdapter()).getData().size() == 1);
        assertEquals("Tea party", text(row(actList, 0), R.id.tv_activity_name));

        // another user's home page, from a post's avatar: no background change there
        backend.reply("GET V1/TMoment/GetCustomerDynamicState", 2000, "", FEED);
        backend.reply("GET V1/TMoment/GetCustomerInfo", 2000, "",
                "{\"Name\":\"Wang\",\"Sex\":\"男\",\"InterestList\":[\"跑步\"]}");
        // The my-dynamics list has no header, so row 1 is post 12, whose avatar passes its creator
        // "8" as the userId extra.
        row(dynList, 1).findViewById(R.id.iv_user_avatar).performClick();
        Intent home = started(PersonalHomePageAct.class);
        assertEquals("8", home.getStringExtra("userId"));
        PersonalHomePageAct page = open(PersonalHomePageAct.class, home);
        waitFor(() -> "Wang".equals(text(page.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("Wang", text(page.getWindow().getDecorView(), R.id.tv_name));
        assertTrue(backend.server.last("GET", "V1/TMoment/GetCustomerInfo").query.contains("8"));
        // On another user's page the background carries no click listener.
        assertFalse(page.findViewById(R.id.iv_personal_bg).hasOnClickListeners());
        waitFor(() -> backend.server.last("GET", "V1/TMoment/GetCustomerDynamicState") != null);
        assertTrue(backend.server.last("GET", "V1/TMoment/GetCustomerDynamicState").query.contains("8"));
        // the own page, whose profile names no gender, offers the background change
        backend.reply("GET V1/TMoment/GetCustomerInfo", 2000, "", "{\"Name\":\"Li\",\"InterestList\":[\"游泳\"]}");
        Intent own = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageAct.class).putExtra("userId", "7");
        PersonalHomePageAct ownPage = open(PersonalHomePageAct.class, own);
        waitFor(() -> hasText(ownPage.getWindow().getDecorView(), "游泳"));
        assertTrue(hasText(ownPage.getWindow().getDecorView(), "游泳"));
        assertTrue(ownPage.findViewById(R.id.iv_personal_bg).hasOnClickListeners());
        // Both the photo and the upload answers must exist before the background is tapped. The
        // permissions are granted so the tap can open the sheet that pickFromGallery works on.
        preparePhoto();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ownPage.findViewById(R.id.iv_personal_bg).performClick();
        pickFromGallery(ownPage);
        // The background update body carries the key from the upload answer, so the uploaded
        // image's key must reach the update request.
        waitFor(() -> backend.server.last("POST", "V1/TMoment/PostUpdatePersonalBackgound") != null);
        assertNotNull(backend.server.last("POST", "/"));
        String background = backend.server.last("POST", "V1/TMoment/PostUpdatePersonalBackgound").body;
        assertTrue(background, background.contains("QiNiuphoto.jpg"));
    }

    @Test
    public void joinAHotCircleFromTheCircleList() throws Exception {
        logIn();
        // A paged reply with a single circle that is not yet joined.
        backend.reply("GET V1/TMoment/GetAllMomentList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"MomentList\":["
                + "{\"MomentId\":41,\"MomentName\":\"Runners\",\"MomentDesc\":\"run\",\"IsJoinMoment\":false}]}");
        // no screen of the app opens the hot-circle list: it is opened directly
        CircleListAct hot = open(CircleListAct.class, new Intent(RuntimeEnvironment.getApplication(), CircleListAct.class));
        // laidOut is used in the wait because row asserts and would fail the first poll.
        waitFor(() -> hot.viewMain.getAdapter().getItemCount() > 0 && laidOut(hot.viewMain, 0));
        View circle = row(hot.viewMain, 0);
        assertEquals("Runners", text(circle, R.id.tv_circle_name));
        // On a circle not yet joined, tv_right sends a join, never a cancel, and then opens the
        // circle page with momentId 41 as a long extra.
        circle.findViewById(R.id.tv_right).performClick();
        waitForAnswers();
        BackendServer.Request join = backend.server.last("POST", "V1/TMoment/JoinMoment");
        assertNotNull(join);
        assertTrue(join.body, join.body.contains("\"MomentId\":41"));
        assertNull(backend.server.last("POST", "V1/TMoment/CancelJoinMoment"));
        assertEquals(41L, nextStarted(CircleDetailAct.class).getLongExtra("momentId", 0));
    }

    /** A photo in the gallery, an upload token, and the stand-in's answer to the upload. */
    private void preparePhoto() throws Exception {
        // ImageIO.write cannot create missing folders, so DCIM is made first; the gallery then
        // holds one 8×8 JPEG.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new File(dcim, "photo.jpg"));
        // The upload token is a JSON string of three colon-separated parts, the last a URL-safe
        // Base64 JSON with scope and deadline.
        String scope = Base64.getUrlEncoder().encodeToString("{\"scope\":\"bucket\",\"deadline\":4102444800}".getBytes("UTF-8"));
        backend.reply("GET V1/TMoment/GetImageUploadToken", 2000, "", "\"ak:sign:" + scope + "\"");
        // The upload answer is written as a file in the backend's folder. Its key is what later
        // request bodies are checked for.
        Files.write(new File(backend.dir, "POST_.json").toPath(), "{\"key\":\"QiNiuphoto.jpg\",\"hash\":\"h\"}".getBytes("UTF-8"));
    }

    /** Takes "从相册选择" in the sheet shown and picks the first photo of the gallery. */
    static void pickFromGallery(Activity host) {
        // Idling after the tap lets the sheet start the picker, so the for-result intent is
        // recorded before it is read.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(pick);
        // The picker is built from the captured intent, and its first list item is picked. 确定 is
        // tapped only when the picker shows it.
        ActivityController<PictureSelectorActivity> picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup();
        ListView list = (ListView) viewWithList(picker.get().getWindow().getDecorView());
        list.performItemClick(null, 0, 0);
        View done = findText(picker.get().getWindow().getDecorView(), "确定");
        if (done != null) {
            done.performClick();
        }
        // The original request intent is passed back so the host receives the result under its own
        // request code.
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
    }

    /** Picks a photo from the gallery and waits until the grid has sent it to the stand-in. */
    private void addPhoto(PublishDynamicAct publish) throws Exception {
        preparePhoto();
        RecyclerView photos = publish.findViewById(R.id.rv_photo);
        // The add tile is the image view of the UploadImage in the grid's first row.
        View addTile = ((com.zennevan.dsgroupandroid.widget.UploadImage) row(photos, 0).findViewById(R.id.upload)).getImg();
        addTile.performClick();
        pickFromGallery(publish);
        // The upload is done once the backend has recorded a POST to "/" and the grid holds 2
        // items.
        waitFor(() -> backend.server.last("POST", "/") != null && photos.getAdapter().getItemCount() == 2);
        BackendServer.Request upload = backend.server.last("POST", "/");
        assertNotNull(upload);
        assertTrue(upload.body.contains("QiNiuphoto.jpg"));
        // The short sleep and idle let work queued after the upload finish before the caller taps
        // send.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order; it returns the root itself when it is a ListView, and
     * null when no ListView is found.
     */
    static View viewWithList(View root) {
        if (root instanceof ListView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void publishCompleteProfileCommentReplyAndReadMessages() throws Exception {
        logIn();
        backend.reply("GET V2/TMoment/GetDynamicStateList", 2000, "", FEED);
        DynamicFrag feed = openFeed();

        // publish: an empty post is refused, text is sent and "发布成功" shown
        feed.btnPublish.performClick();
        Intent publishIntent = started(PublishDynamicAct.class);
        assertNotNull(publishIntent);
        PublishDynamicAct publish = open(PublishDynamicAct.class, publishIntent);
        View send = publish.findViewById(R.id.tv_right);
        send.performClick();
        assertEquals("请添加动态内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.last("POST", "V1/TMoment/PublishDynamicState"));
        // so is a text of spaces only
        ShadowToast.reset();
        ((EditText) publish.findViewById(R.id.et_content)).setText("   ");
        send.performClick();
        waitForAnswers();
        assertEquals("请添加动态内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.last("POST", "V1/TMoment/PublishDynamicState"));
        ((EditText) publish.findViewById(R.id.et_content)).setText("Hello circle");
        // Text and one uploaded photo make a valid post; the body must carry both the description
        // and the upload key.
        addPhoto(publish);
        send.performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String post = backend.server.last("POST", "V1/TMoment/PublishDynamicState").body;
        assertTrue(post, post.contains("\"Description\":\"Hello circle\"") && post.contains("QiNiuphoto.jpg"));
        assertTrue(publish.isFinishing());

        // complete the profile the first time
        backend.reply("GET V1/TMoment/GetAllInterests", 2000, "", "[{\"Id\":1,\"Name\":\"跑步\"},{\"Id\":2,\"Name\":\"读书\"}]");
        feed.btnComplete.performClick();
        CompleteInformationAct info = open(CompleteInformationAct.class, started(CompleteInformationAct.class));
        RecyclerView tags = info.findViewById(R.id.rv_tag);
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        info.findViewById(R.id.btn_start).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the button lets one tap through every 2 s
        ((EditText) info.findViewById(R.id.et_nike_name)).setText("Li");
        row(tags, 0).performClick();
        info.findViewById(R.id.iv_man).performClick();
        info.findViewById(R.id.btn_start).performClick();
        waitFor(() -> "完善成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("完善成功", ShadowToast.getTextOfLatestToast());
        String sent = backend.server.last("POST", "V1/TMoment/CompletePersonalData").body;
        assertTrue(sent, sent.contains("\"NickName\":\"Li\"") && sent.contains("\"Sex\":\"男\""));

        // comment on a post and reply to a comment
        backend.reply("GET V1/TMoment/GetDynamicStateDetail", 2000, "",
                "{\"DynamicStateId\":12,\"CreateUserId\":\"8\",\"CreateUser\":\"Wang\",\"DynamicStateDesc\":\"other post\",\"PraiseCount\":3,"
                + "\"CommentList\":[{\"CustomerId\":\"9\",\"CustomerName\":\"Zhao\",\"Comment\":\"great\"}]}");
        // Position 2 is post 12, passed on as the long extra dynamicId.
        row(feed.viewMain, 2).performClick();
        Intent detailIntent = started(DynamicDetailAct.class);
        assertEquals(12, detailIntent.getLongExtra("dynamicId", 0));
        DynamicDetailAct detail = open(DynamicDetailAct.class, detailIntent);
        waitFor(() -> "other post".equals(text(detail.getWindow().getDecorView(), R.id.tv_dynamic_description)));
        waitForAnswers();
        // praise it: 3 becomes 4
        detail.findViewById(R.id.ll_praise).performClick();
        waitForToast("赞+1");
        assertEquals("4", text(detail.getWindow().getDecorView(), R.id.tv_praise_num));
        // ll_comment is tapped before et_leave is filled; the body must name post 12 and carry the
        // comment text.
        detail.findViewById(R.id.ll_comment).performClick();
        ((EditText) detail.findViewById(R.id.et_leave)).setText("Nice one");
        detail.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String comment = backend.server.last("POST", "V1/TMoment/PublishComment").body;
        assertTrue(comment, comment.contains("\"CommentDesc\":\"Nice one\"") && comment.contains("\"DynamicStateId\":12"));
        ViewGroup comments = detail.findViewById(R.id.commentList);
        // Two children: the comment loaded with the detail and the one just sent.
        assertEquals(2, comments.getChildCount());
        Thread.sleep(2100); // the button lets one tap through every 2 s
        // Child 1 is the comment by customer 9, as the 回复@ hint and the reply's CommentCustomerId
        // "9" both show.
        comments.getChildAt(1).performClick();
        assertEquals("回复@Zhao", ((EditText) detail.findViewById(R.id.et_leave)).getHint().toString());
        ((EditText) detail.findViewById(R.id.et_leave)).setText("Thanks");
        detail.findViewById(R.id.tv_publish).performClick();
        waitFor(() -> backend.server.last("POST", "V1/TMoment/PublishComment").body.contains("Thanks"));
        String reply = backend.server.last("POST", "V1/TMoment/PublishComment").body;
        assertTrue(reply, reply.contains("\"CommentCustomerId\":\"9\""));
        // a second praise, tapped when the button lets taps through again (the sleep above), is not sent
        detail.findViewById(R.id.ll_praise).performClick();
        waitForAnswers();
        assertEquals(1, count(backend.server, "POST", "V1/TMoment/PublishPraise"));
        assertEquals("4", text(detail.getWindow().getDecorView(), R.id.tv_praise_num));

        // the message box: unread first, older ones below on request
        backend.reply("GET V1/TMoment/GetCustomerUnReadList", 2000, "",
                "[{\"RemindId\":5,\"CusotomerName\":\"Zhao\",\"CommontDesc\":\"hi\",\"Type\":\"comment\"}]");
        backend.reply("GET V1/TMoment/GetCustomerAleadlyReadList", 2000, "",
                "{\"TotalPage\":1,\"TotalRecord\":1,\"RemindList\":[{\"RemindId\":3,\"CusotomerName\":\"Qian\",\"CommontDesc\":\"old\",\"Type\":\"comment\"}]}");
        MessageAct box = open(MessageAct.class, null);
        RecyclerView msgs = box.findViewById(R.id.rv_msg);
        waitFor(() -> ((BaseQuickAdapter) msgs.getAdapter()).getData().size() == 1);
        assertEquals("Zhao", text(row(msgs, 0), R.id.tv_name));
        // Row 1 is the footer below the single unread message; its first child loads the older
        // messages.
        View more = ((ViewGroup) row(msgs, 1)).getChildAt(0);
        more.performClick();
        waitFor(() -> ((BaseQuickAdapter) msgs.getAdapter()).getData().size() == 2);
        assertEquals("Zhao", text(row(msgs, 0), R.id.tv_name));
        assertEquals("Qian", text(row(msgs, 1), R.id.tv_name));
        // The read-list request carries 5, the RemindId of the unread message, and the unread
        // message stays first.
        assertTrue(backend.server.last("GET", "V1/TMoment/GetCustomerAleadlyReadList").query.contains("5"));
    }

    @Test
    public void completeProfileTellsOfAnAvatarUploadTheImageStoreRefused() throws Exception {
        logIn();
        CompleteInformationAct info = open(CompleteInformationAct.class, new Intent(RuntimeEnvironment.getApplication(), CompleteInformationAct.class));
        waitForAnswers();
        // Registered after preparePhoto, this token reply is the one used for the avatar upload.
        preparePhoto();
        // a token the image store does not take
        backend.reply("GET V1/TMoment/GetImageUploadToken", 2000, "", "\"expired\"");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.iv_avatar).performClick();
        pickFromGallery(info);
        // The failure shows as the toast 上传失败, and no request reaches POST "/".
        waitForToast("上传失败");
        assertNull(backend.server.last("POST", "/"));
    }

    @Test
    public void signedOutUserIsSentToLoginAndServerRefusalsAreShown() throws Exception {
        // signed out (a stored user without a token, saved after the session was cleared): liking
        // and publishing ask for the login
        logIn();
        // The stored user is cleared and saved again with an empty token, while the saved Token
        // keeps "tok".
        UserInfo signedOut = App.getAppComponent().getUserPrefs().getUserInfo();
        App.getAppComponent().getUserPrefs().clearUserInfo();
        signedOut.token = "";
        App.getAppComponent().getUserPrefs().saveUserInfo(signedOut);
        backend.reply("GET V2/TMoment/GetDynamicStateList", 2000, "", FEED);
        DynamicFrag feed = openFeed();
        // The praise tap is refused with a toast and opens the login screen.
        row(feed.viewMain, 2).findViewById(R.id.ll_praise).performClick();
        assertEquals("该功能需登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(com.zennevan.dsgroupandroid.ui.login.LoginAct.class));
        // The publish tap also opens the login screen instead of the publish page.
        feed.btnPublish.performClick();
        assertNotNull(started(com.zennevan.dsgroupandroid.ui.login.LoginAct.class));
        assertNull(started(PublishDynamicAct.class));
        // The 200 ms pause gives a stray praise request time to arrive before checking there is
        // none.
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V1/TMoment/PublishPraise"));
        // Closes the screens opened so far before the logged-in half starts.
        closeAll();

        // logged in: a refused join shows the server's message and stays on the page
        logIn();
        // Code 3001 with a message makes the join fail, and the message itself becomes the toast.
        backend.reply("POST V1/TMoment/JoinMoment", 3001, "圈子已满", "null");
        JoinCircleAct join = open(JoinCircleAct.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinCircleAct.class).putExtra("momentId", 41L));
        join.findViewById(R.id.btn_join).performClick();
        waitFor(() -> "圈子已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("圈子已满", ShadowToast.getTextOfLatestToast());
        // On a refused join the page stays open and the circle page is not started.
        assertFalse(join.isFinishing());
        assertNull(started(CircleDetailAct.class));

        // an empty unread list still offers the older messages
        backend.reply("GET V1/TMoment/GetCustomerUnReadList", 2000, "", "[]");
        backend.reply("GET V1/TMoment/GetCustomerAleadlyReadList", 2000, "",
                "{\"TotalPage\":1,\"TotalRecord\":1,\"RemindList\":[{\"RemindId\":3,\"CusotomerName\":\"Qian\",\"Type\":\"parise\"}]}");
        MessageAct box = open(MessageAct.class, null);
        RecyclerView msgs = box.findViewById(R.id.rv_msg);
        // the unread reply is shown: row 0 is the footer, laid out and tappable
        waitFor(() -> backend.server.last("GET", "V1/TMoment/GetCustomerUnReadList") != null
                && laidOut(msgs, 0) && ((ViewGroup) msgs.findViewHolderForAdapterPosition(0).itemView)
                .getChildAt(0).hasOnClickListeners());
        assertFalse(box.isFinishing());
        ((ViewGroup) row(msgs, 0)).getChildAt(0).performClick();
        // the older page is shown: row 0 is the message row, laid out
        waitFor(() -> backend.server.last("GET", "V1/TMoment/GetCustomerAleadlyReadList") != null
                && ((BaseQuickAdapter) msgs.getAdapter()).getData().size() == 1
                && laidOut(msgs, 0) && msgs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null);
        assertEquals("Qian", text(row(msgs, 0), R.id.tv_name));
    }
}
