/*
 * Robolectric tests that drive the business card screens and the floor book (微楼书) screens against
 * a local backend, which records every request and answers from replies queued by method and path.
 * The @Before method saves a signed-in token and user and grants camera and storage permissions
 * before any screen opens. Each test then registers replies before the action that needs them,
 * taps views, waits for the matching request, and checks its query or body and the latest toast.
 * The helpers take over where a screen hands work elsewhere: the photo picker, popup menus, the
 * book form's save button, and the floor book web page's script callbacks.
 */
package com.zennevan.dsgroupandroid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.BookGroupManagerAct;
import com.zennevan.dsgroupandroid.ui.BusinessCardAct;
import com.zennevan.dsgroupandroid.ui.BusinessCardDetailAct;
import com.zennevan.dsgroupandroid.ui.BusinessCardEditAct;
import com.zennevan.dsgroupandroid.ui.BusinessCardScanAct;
import com.zennevan.dsgroupandroid.ui.BusinessCardScanResultAct;
import com.zennevan.dsgroupandroid.ui.ChooseConditionAct;
import com.zennevan.dsgroupandroid.ui.ChooseIndividuationAct;
import com.zennevan.dsgroupandroid.ui.FloorBookDetailAct;
import com.zennevan.dsgroupandroid.ui.NewFloorBookAct;
import com.zennevan.dsgroupandroid.ui.TinyFloorBookAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

import static com.zennevan.dsgroupandroid.MarketTest.tapInDialog;
import static com.zennevan.dsgroupandroid.MarketTest.throttle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business cards and micro floor books (微楼书). */
public class CardsAndBooksTest extends AppTestCase {
    /**
     * Runs before every test. It saves token "t1" with Type 1 and a user with Id 7 through the
     * app's data manager, so the screens start with a session. Granting the three permissions up
     * front lets camera and storage checks pass without a runtime permission flow.
     */
    @Before
    public void signInAsAgent() throws Exception {
        Token token = new Token();
        token.token = "t1";
        token.Type = 1;
        App.getAppComponent().getDataManager().saveToken(token);
        UserInfo me = new UserInfo();
        me.Id = 7;
        me.token = "t1";
        App.getAppComponent().getDataManager().saveUserInfo(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the picker that the screen started for a result and hands its result back. */
    static void takePhoto(Activity screen) {
        // Takes the intent the screen started for a result. If the screen started no picker, the
        // test fails at once.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", asked);
        // Builds the picker from that same intent and runs it through setup. The assertion on the
        // next line requires the picker to finish during setup, so its result code and result
        // intent are already set.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup().get();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the screen as its activity result.
        // Idling the main looper afterwards runs any work the screen posts in response, such as
        // starting the upload.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scan flow. An empty card list opens, a tap on the card image starts the scan screen, and the
     * next button is refused until a front photo exists. After the photo is taken and uploaded,
     * recognition runs on the uploaded file name and its fields prefill the confirm screen. There
     * a group must be picked before saving, and a duplicate check on the phone number runs before
     * the card is created.
     */
    @Test
    public void scanACardAndSaveTheRecognisedFields() throws Exception {
        // With zero records, the list screen opens with no rows.
        backend.reply("GET V1/BusinessCard/GetBusinessCardList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":0,\"BusinessCardList\":[]}");
        BusinessCardAct holder = open(BusinessCardAct.class, null);
        holder.ivCard.performClick();
        Intent open = nextStarted(BusinessCardScanAct.class);
        BusinessCardScanAct scan = open(BusinessCardScanAct.class, open);

        // Recognition needs the front picture first.
        scan.findViewById(R.id.btn_next).performClick();
        // Idling lets the refusal toast show before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先上传名片正面图片", ShadowToast.getTextOfLatestToast());

        // The uploaded file name served here is the name that must later reach both the
        // recognition query and the created card's FrontPic.
        serveUploads("QiNiucard.png");
        pictureOnTheCamera("card.png");
        scan.findViewById(R.id.iv_front).performClick();
        // 拍照 is the take-photo choice in the source dialog. It makes the screen start the picker
        // that takePhoto then runs.
        tapInDialog("拍照");
        takePhoto(scan);
        // The photo upload is the POST to the root path, as opposed to the V1 API paths.
        waitFor(() -> backend.server.last("POST", "/") != null);
        BackendServer.Request upload = backend.server.last("POST", "/");
        assertNotNull("the photo was not uploaded", upload);
        assertTrue(upload.body.contains("QiNiucard.png"));

        // The recognition reply is queued only after the upload, because recognition is the next
        // button's second press, and its query must carry the uploaded name.
        backend.reply("GET V1/BusinessCard/GetcBusinessCardInfo", 2000, "",
                "{\"AgentName\":\"王五\",\"Company\":\"示例公司\",\"Phone\":\"13800000001\",\"Address\":\"深圳福田\"}");
        // throttle() is called before every repeated tap on the same button in this file, here the
        // second press of next.
        throttle();
        ShadowLooper.idleMainLooper();
        scan.findViewById(R.id.btn_next).performClick();
        waitFor(() -> backend.server.last("GET", "V1/BusinessCard/GetcBusinessCardInfo") != null);
        assertTrue(backend.server.last("GET", "V1/BusinessCard/GetcBusinessCardInfo").query.contains("fileName=QiNiucard.png"));
        // The result screen starts only after the recognition reply comes back, so this polls up
        // to 50 rounds of 20 ms, about one second. Each round idles the looper, and any other
        // started intent is skipped until one targets BusinessCardScanResultAct.
        Intent result = null;
        for (int i = 0; i < 50 && result == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            Intent next = nextStarted();
            if (next != null && BusinessCardScanResultAct.class.getName().equals(next.getComponent().getClassName())) {
                result = next;
            }
        }
        assertNotNull(result);

        // Queues the confirm screen's replies: one group with Id 3 named 客户, a validation that
        // reports no duplicate, and an empty create reply.
        backend.reply("GET v2/Dgeneral/GetContractTypeList", 2000, "", "[{\"Id\":3,\"Name\":\"客户\"}]");
        backend.reply("GET V1/BusinessCard/ValidateBusinessCard", 2000, "", "{\"IsRepeat\":false}");
        backend.reply("POST V1/BusinessCard/NewBusinessCard", 2000, "", "null");
        BusinessCardScanResultAct confirm = open(BusinessCardScanResultAct.class, result);
        // The group list must load before the group dialog can offer 客户.
        waitFor(() -> backend.server.last("GET", "v2/Dgeneral/GetContractTypeList") != null);
        EditText name = confirm.findViewById(R.id.et_name);
        assertEquals("王五", name.getText().toString());
        assertEquals("13800000001", ((EditText) confirm.findViewById(R.id.et_phone)).getText().toString());
        // Renaming here means the create body must carry the edited name, not the recognised one.
        name.setText("王小五");
        confirm.btnFinish.performClick();
        ShadowLooper.idleMainLooper();
        // Saving with no group picked is refused with this toast, and no request is checked.
        assertEquals("请选择分组", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.ll_type).performClick();
        // Picking 客户 selects the group whose Id 3 must reach the body as ContactTypeId.
        tapInDialog("客户");
        throttle();
        confirm.btnFinish.performClick();
        ShadowLooper.idleMainLooper();
        // A second save opens a confirmation dialog, and the card is only created after 确定.
        tapInDialog("确定");
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The duplicate check is sent with the recognised phone number.
        assertTrue(backend.server.last("GET", "V1/BusinessCard/ValidateBusinessCard").query.contains("13800000001"));
        String body = backend.server.last("POST", "V1/BusinessCard/NewBusinessCard").body;
        // Each fragment is checked on its own, so field order in the JSON body does not matter.
        // CardType is compared to the ordinal of CardBody.Type.Other, not to a fixed number.
        for (String part : new String[]{"\"ChName\":\"王小五\"", "\"CompanyName\":\"示例公司\"", "\"FrontPic\":\"QiNiucard.png\"",
                "\"ContactTypeId\":3", "\"CardType\":" + CardBody.Type.Other.ordinal()}) {
            assertTrue(body, body.contains(part));
        }
        assertTrue(confirm.isFinishing());
    }

    /**
     * Card JSON template: %d is the card id, the first %s is the name, and the last %s adds extra
     * fields. An empty string leaves the object closed as is. Passing ",\"NextCardId\":52" makes
     * the object end with "ContactTypeDesc":"客户","NextCardId":52}.
     */
    private static final String CARD = "{\"BusinessCardInfoId\":%d,\"ChName\":\"%s\",\"CompanyName\":\"示例公司\","
            + "\"MobilePhone\":\"13800000002\",\"Address\":\"深圳\",\"ContactTypeId\":3,\"ContactTypeDesc\":\"客户\"%s}";

    /**
     * Clicks a view inside the most recent popup window the application shadow recorded, then
     * idles so the click's posted work runs.
     */
    private static void clickInPopup(int id) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        menu.getContentView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * List and detail flow. A search sent with Enter, opening the first card, and stepping to the
     * next card with NextCardId. Then the stepped-to card 52 has its front photo replaced, is
     * edited and is deleted, and every write must name card 52.
     */
    @Test
    public void searchStepReplacePhotoEditAndDeleteCards() throws Exception {
        // Two cards, 51 and 52, are served. The same reply also answers the search request.
        backend.reply("GET V1/BusinessCard/GetBusinessCardList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":2,\"BusinessCardList\":["
                + String.format(CARD, 51, "张三", "") + "," + String.format(CARD, 52, "李四", "") + "]}");
        BusinessCardAct holder = open(BusinessCardAct.class, null);
        holder.etSearch.setText("张三");
        // The Enter key press starts the search. The wait holds until a list request carries the
        // userInput parameter.
        holder.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> backend.server.last("GET", "V1/BusinessCard/GetBusinessCardList").query.contains("userInput"));
        // The query is decoded because the Chinese search text arrives percent-encoded. A search
        // always asks for page 1.
        String query = URLDecoder.decode(backend.server.last("GET", "V1/BusinessCard/GetBusinessCardList").query, "UTF-8");
        assertTrue(query, query.contains("userInput=张三") && query.contains("pageIndex=1"));
        View first = MarketTest.row(holder.viewMain, 0).itemView;
        assertEquals("张三", text(first, R.id.tv_name));
        first.performClick();
        Intent open = nextStarted(BusinessCardDetailAct.class);
        // The tapped row passes its BusinessCardInfoId as the cardId extra.
        assertEquals(51, open.getIntExtra("cardId", 0));

        // Step to the next card.
        backend.reply("GET V1/BusinessCard/GetBusinessCardDetail", 2000, "", String.format(CARD, 51, "张三", ",\"NextCardId\":52"));
        BusinessCardDetailAct detail = open(BusinessCardDetailAct.class, open);
        waitFor(() -> "张三".contentEquals(detail.tvName.getText()));
        assertEquals("张三", detail.tvName.getText().toString());
        // A card with a neighbour shows the previous/next bar.
        assertEquals(View.VISIBLE, detail.llBottom.getVisibility());
        // The second reply has only LastCardId. The assertion below shows next asked for id=52,
        // the NextCardId from the first reply.
        backend.reply("GET V1/BusinessCard/GetBusinessCardDetail", 2000, "", String.format(CARD, 52, "李四", ",\"LastCardId\":51"));
        detail.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "李四".contentEquals(detail.tvName.getText()));
        assertEquals("李四", detail.tvName.getText().toString());
        assertTrue(backend.server.last("GET", "V1/BusinessCard/GetBusinessCardDetail").query.contains("id=52"));

        // Replace the front photo.
        serveUploads("QiNiunew.png");
        // Replacing the photo is sent through the same EditBusinessCard endpoint as the full edit
        // later.
        backend.reply("POST V1/BusinessCard/EditBusinessCard", 2000, "", "null");
        pictureOnTheCamera("new.png");
        // The top-right icon opens the popup menu that clickInPopup then uses.
        detail.ivRight.performClick();
        clickInPopup(R.id.ll_update_front);
        tapInDialog("拍照");
        takePhoto(detail);
        // The upload starts 100 ms after the token arrives.
        waitFor(() -> backend.server.last("GET", "V1/TMoment/GetImageUploadToken") != null);
        // The real-time sleep gives the token reply time to arrive. Idling 200 ms of looper time
        // then covers the 100 ms delay, so the upload and the edit request run.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        waitFor(() -> backend.server.last("POST", "V1/BusinessCard/EditBusinessCard") != null);
        String replaced = backend.server.last("POST", "V1/BusinessCard/EditBusinessCard").body;
        // The edit must name card 52, the card reached by stepping, not 51, the card first opened.
        assertTrue(replaced, replaced.contains("\"FrontPic\":\"QiNiunew.png\"") && replaced.contains("\"BusinessCardInfoId\":52"));

        // Edit the card.
        detail.ivRight.performClick();
        clickInPopup(R.id.ll_edit);
        Intent edit = nextStarted(BusinessCardEditAct.class);
        // The edit screen opens prefilled from card 52's detail.
        BusinessCardEditAct editor = open(BusinessCardEditAct.class, edit);
        EditText name = editor.findViewById(R.id.et_name);
        assertEquals("李四", name.getText().toString());
        name.setText("李小四");
        editor.btnFinish.performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // last() now returns this edit's body, not the earlier photo replacement's, because both
        // used the same endpoint.
        String edited = backend.server.last("POST", "V1/BusinessCard/EditBusinessCard").body;
        assertTrue(edited, edited.contains("\"ChName\":\"李小四\"") && edited.contains("\"BusinessCardInfoId\":52"));

        // Delete it.
        backend.reply("POST V1/BusinessCard/DeleteBusinessCard", 2000, "", "null");
        detail.ivRight.performClick();
        clickInPopup(R.id.ll_delete);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the presence of 52 in the delete body is checked. After deleting, the detail screen
        // finishes.
        assertTrue(backend.server.last("POST", "V1/BusinessCard/DeleteBusinessCard").body.contains("52"));
        assertTrue(detail.isFinishing());
    }

    /**
     * Floor book house list template. %s sets BrochureName, and building 5 holds houses "12" and
     * "15". The create body is expected to join those ids as "12,15".
     */
    private static final String HOUSES = "{\"BrochureName\":\"%s\",\"BrochureNotice\":\"\",\"IsOpen\":1,\"BuildingList\":"
            + "[{\"BuildingId\":5,\"BuildingName\":\"A座\",\"HouseList\":[{\"HouseId\":\"12\"},{\"HouseId\":\"15\"}]}]}";

    /** Fills the rest of the floor book form and saves it with the toolbar's 保存. */
    private static void saveBook(NewFloorBookAct book) {
        // The notice and WeChat id are filled in here, and wx001 is checked in the create body.
        // The tv_right view is the toolbar's 保存.
        book.etNotice.setText("欢迎来电");
        book.etWeiXin.setText("wx001");
        book.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Creates one floor book for each of the four tile kinds that choose districts or buildings,
     * then one from a building with no houses. It then creates an individuation book from
     * conditions, and finally edits an existing book opened directly by id.
     */
    @Test
    public void createFloorBooksOfEachTypeAndEditOne() throws Exception {
        TinyFloorBookAct books = open(TinyFloorBookAct.class, null);
        // The top-right icon opens a popup whose view_main list holds the type tiles, and the
        // tiles are reused for every kind below.
        books.ivRight.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView tiles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_main);
        // 区域, 新盘, 特价 and 单楼盘 pick their districts or buildings, then fill in the book.
        Object[][] kinds = {
                {0, NewFloorBookAct.BrochureType.PROVINCE, "GET V1/Brochure/GetDistrict",
                        "[{\"Id\":1,\"Name\":\"福田区\",\"BuildingCount\":\"3\",\"HouseCount\":\"9\"}]", "1", "V1/Brochure/GetDistrictHouseList"},
                {1, NewFloorBookAct.BrochureType.NEW_BUILD, "GET V1/Brochure/GetNewPublishBuilding",
                        "[{\"BuildingId\":5,\"BuildingName\":\"A座\"}]", "5", "V1/Brochure/GetBuildingsHouseList"},
                {2, NewFloorBookAct.BrochureType.PRICE, "GET V1/Brochure/GetSaleHouses",
                        "[{\"BuildingId\":5,\"BuildingName\":\"A座\"}]", "5", "V1/Brochure/GetBuildingsHouseList"},
                {3, NewFloorBookAct.BrochureType.BUILD, "GET V1/Brochure/SearchBuilding",
                        "[{\"BuildingId\":5,\"BuildingName\":\"A座\"}]", "5", "V1/Brochure/GetBuildingsHouseList"}};
        // One create reply is queued for all books made from tiles.
        backend.reply("POST V1/Brochure/CreateBrochure", 2000, "", "null");
        // Each row holds: tile position, expected type, choice list request, its reply, the
        // expected ids extra, and the house list path. For example, row 0 taps tile 0 (PROVINCE),
        // gets district Id 1, so ids must be "1" and houses come from GetDistrictHouseList.
        for (Object[] kind : kinds) {
            NewFloorBookAct.BrochureType type = (NewFloorBookAct.BrochureType) kind[1];
            backend.reply((String) kind[2], 2000, "", (String) kind[3]);
            // The house reply names the book after the type's label, so the form's prefilled name
            // can be checked against getLabel().
            backend.reply("GET " + kind[5], 2000, "", String.format(HOUSES, type.getLabel()));
            MarketTest.row(tiles, (Integer) kind[0]).itemView.performClick();
            Intent choose = nextStarted(ChooseConditionAct.class);
            // The tile passes the type as a serializable extra, and the choice screen passes it on
            // unchanged to the form.
            assertEquals(type, choose.getSerializableExtra("type"));
            ChooseConditionAct choice = open(ChooseConditionAct.class, choose);
            waitFor(() -> choice.viewMain.getAdapter().getItemCount() > 0);
            // Nothing picked yet is refused.
            choice.findViewById(R.id.tv_right).performClick();
            ShadowLooper.idleMainLooper();
            // The same 请选择区域 refusal is shown for all four kinds, including those that list
            // buildings.
            assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
            MarketTest.row(choice.viewMain, 0).itemView.performClick();
            MarketTest.row(choice.viewMain, 0);
            choice.findViewById(R.id.tv_right).performClick();
            Intent create = nextStarted(NewFloorBookAct.class);
            assertEquals(type, create.getSerializableExtra("type"));
            // The ids extra is the chosen item's Id or BuildingId as a string.
            assertEquals(kind[4], create.getStringExtra("ids"));

            NewFloorBookAct book = open(NewFloorBookAct.class, create);
            waitFor(() -> book.houseAdapter.getData().size() > 0);
            // The house list request must carry the chosen id.
            assertTrue(backend.server.last("GET", (String) kind[5]).query.contains(kind[4].toString()));
            assertEquals(type.getLabel(), book.etBookName.getText().toString());
            saveBook(book);
            waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
            String body = backend.server.last("POST", "V1/Brochure/CreateBrochure").body;
            // The body must carry the type's code, the house ids joined as "12,15", and the WeiXin
            // value from saveBook.
            assertTrue(body, body.contains("\"RentBrochureType\":" + type.getCode()) && body.contains("12,15")
                    && body.contains("\"WeiXin\":\"wx001\""));
            // Without this reset, the next kind's wait for 创建成功 would pass at once on the old
            // toast.
            ShadowToast.reset();
        }

        // A building without houses (an empty HouseList) is saved too.
        backend.reply("GET V1/Brochure/GetBuildingsHouseList", 2000, "",
                String.format(HOUSES, "单楼盘").replace("{\"HouseId\":\"12\"},{\"HouseId\":\"15\"}", ""));
        // The HouseList is emptied by replacing both house objects with nothing. Tile 3 gets no
        // new SearchBuilding reply here, so its list comes from the one queued in the loop's last
        // row.
        MarketTest.row(tiles, 3).itemView.performClick();
        ChooseConditionAct building = openStarted(ChooseConditionAct.class);
        waitFor(() -> building.viewMain.getAdapter().getItemCount() > 0);
        MarketTest.row(building.viewMain, 0).itemView.performClick();
        building.findViewById(R.id.tv_right).performClick();
        NewFloorBookAct bare = openStarted(NewFloorBookAct.class);
        // The adapter still fills although the building has no houses, so the form keeps an entry
        // for the building itself.
        waitFor(() -> bare.houseAdapter.getData().size() > 0);
        saveBook(bare);
        waitForToast("创建成功");
        String bareBody = backend.server.last("POST", "V1/Brochure/CreateBrochure").body;
        // The Java literal matches BuildingId\":\"5. The building data sits in the body as a JSON
        // string, so its inner quotes arrive escaped.
        assertTrue(bareBody, bareBody.contains("BuildingId\\\":\\\"5"));
        // Reset again, so the individuation save waits for its own 创建成功.
        ShadowToast.reset();

        // 个性化 opens its own choices.
        MarketTest.row(tiles, 4).itemView.performClick();
        // Tile 4 goes to the condition screen instead of the district or building chooser.
        Intent individual = nextStarted(ChooseIndividuationAct.class);
        assertEquals(NewFloorBookAct.BrochureType.INDIVIDUATION, individual.getSerializableExtra("type"));
        // One condition label, 21, with one option whose LabelDetailId is 5.
        backend.reply("GET V2/System/GetSearchConditionConfig", 2000, "", "[{\"LabelId\":\"21\",\"LabelName\":\"面积\","
                + "\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":5,\"DisplayName\":\"100-200㎡\"}]}]");
        backend.reply("GET V1/Brochure/GetConditionHouseList", 2000, "", String.format(HOUSES, "个性化楼书"));
        ChooseIndividuationAct conditions = open(ChooseIndividuationAct.class, individual);
        waitFor(() -> conditions.rvScreen.getAdapter().getItemCount() > 0);
        conditions.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        // Saving with no condition picked is refused with 请选择条件.
        assertEquals("请选择条件", ShadowToast.getTextOfLatestToast());
        // The options are tag views inside row 0's ftl_screen. The first child is the 100-200㎡
        // tag, and tapping it selects it.
        View tags = MarketTest.row(conditions.rvScreen, 0).itemView.findViewById(R.id.ftl_screen);
        assertEquals("100-200㎡", ((android.widget.TextView) findText(tags, "100-200㎡")).getText().toString());
        ((ViewGroup) tags).getChildAt(0).performClick();
        conditions.findViewById(R.id.tv_right).performClick();
        Intent create = nextStarted(NewFloorBookAct.class);
        // Only the presence of label id 21 and detail id 5 in the ids extra is checked, not its
        // format.
        assertTrue(create.getStringExtra("ids"), create.getStringExtra("ids").contains("21") && create.getStringExtra("ids").contains("5"));
        NewFloorBookAct personal = open(NewFloorBookAct.class, create);
        waitFor(() -> personal.houseAdapter.getData().size() > 0);
        // The condition house list is asked for with a searchCondition parameter.
        assertTrue(backend.server.last("GET", "V1/Brochure/GetConditionHouseList").query.contains("searchCondition="));
        saveBook(personal);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V1/Brochure/CreateBrochure").body.contains(
                "\"RentBrochureType\":" + NewFloorBookAct.BrochureType.INDIVIDUATION.getCode()));

        // Edit a book: it loads its houses, and saving sends the edit.
        backend.reply("GET V1/Brochure/GetEditBuildingsHouseList", 2000, "", String.format(HOUSES, "我的楼书"));
        // Edit mode is opened by an intent built here with type BUILD and id "88". The houses then
        // come from GetEditBuildingsHouseList and saving posts to EditBrochure rather than
        // CreateBrochure.
        backend.reply("POST V1/Brochure/EditBrochure", 2000, "", "null");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), NewFloorBookAct.class)
                .putExtra("type", NewFloorBookAct.BrochureType.BUILD).putExtra("id", "88");
        NewFloorBookAct editor = open(NewFloorBookAct.class, edit);
        waitFor(() -> editor.houseAdapter.getData().size() > 0);
        // The form name is prefilled from the edit reply's BrochureName.
        assertEquals("我的楼书", editor.etBookName.getText().toString());
        editor.etBookName.setText("我的新楼书");
        saveBook(editor);
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        String sent = backend.server.last("POST", "V1/Brochure/EditBrochure").body;
        // The edit body sends the id as the string "88", together with the new name.
        assertTrue(sent, sent.contains("\"Id\":\"88\"") && sent.contains("我的新楼书"));
    }

    /** The page's answer to the script the floor book screen ran last in its web view. */
    private static void pageAnswers(FloorBookDetailAct detail, String script, String value) {
        // The webView layout is a container, and its first child is the WebView the screen
        // scripts.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) detail.findViewById(R.id.webView)).getChildAt(0);
        // Fails unless the last script the screen evaluated contains the expected call. The
        // message shows the actual script.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript(), shadowOf(page).getLastEvaluatedJavascript().contains(script));
        // Calls the evaluation callback directly. A value given as a JSON string literal matches
        // the form WebView.evaluateJavascript delivers results in.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Book list flow. Both list requests load, and the group tab shows a group with zero books.
     * One book is selected in edit mode and moved into a group after a new group is created. The
     * book is then opened as a web page, shared as pictures with the commission note, and deleted.
     */
    @Test
    public void browseOpenShareDeleteAndGroupFloorBooks() throws Exception {
        // One book, 31, owned by the user (BelongTome true). Its DetailUrl is built from the
        // configured API url, so the loaded page URL ends in book/31.
        backend.reply("GET V1/Brochure/GetBrochureList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"BrochureList\":[{\"RentBrochureId\":31,"
                + "\"RentBrochureName\":\"福田区微楼书\",\"DetailUrl\":\"" + App.getAppComponent().getDataManager().getApiUrl() + "book/31\",\"BelongTome\":true,"
                + "\"RentBrochureType\":" + NewFloorBookAct.BrochureType.PROVINCE.getCode() + ",\"CreateTime\":\"2026-12-01\"}]}");
        // One group, Id 4 named 客户A, with no BrochureList.
        backend.reply("GET V1/Brochure/GetGroupBrochureList", 2000, "", "[{\"RentBrochureGroupId\":4,\"RentBrochureGroupName\":\"客户A\"}]");
        TinyFloorBookAct books = open(TinyFloorBookAct.class, null);
        // Opening the screen sends at least two list requests, and the queries must include mark=0
        // and mark=1.
        waitFor(() -> backend.server.requests().stream().filter(r -> r.path.endsWith("GetBrochureList")).count() >= 2);
        // The queries of all list requests are joined with ";" so a single contains check covers
        // every request.
        String queries = "";
        for (BackendServer.Request r : backend.server.requests()) {
            if (r.path.endsWith("GetBrochureList")) {
                queries += r.query + ";";
            }
        }
        assertTrue(queries, queries.contains("mark=0") && queries.contains("mark=1"));
        RecyclerView mine = books.myFloorBookFrag.getView().findViewById(R.id.view_main);
        waitFor(() -> ((BaseQuickAdapter) mine.getAdapter()).getData().size() > 0);
        assertEquals("福田区微楼书", text(MarketTest.row(mine, 0).itemView, R.id.tv_book_name));
        // The group tab lists the group, though the reply has no BrochureList for it.
        RecyclerView grouped = books.myBookGroupFrag.viewMain;
        waitFor(() -> grouped.getAdapter().getItemCount() > 0);
        View group = MarketTest.row(grouped, 0).itemView;
        assertEquals("客户A", text(group, R.id.et_group_name));
        // The book count reads 0 because the group reply has no BrochureList.
        assertEquals("0", text(group, R.id.mv_book_num));

        // Group: pick a book in edit mode and move it into a new group.
        books.ivEdit.performClick();
        // Edit mode is on here, so the tap selects the book instead of opening it, and the counter
        // becomes 已选(1).
        MarketTest.row(mine, 0).itemView.performClick();
        waitFor(() -> "已选(1)".contentEquals(books.tvSelected.getText()));
        assertEquals("已选(1)", books.tvSelected.getText().toString());
        books.tvManager.performClick();
        Intent manage = nextStarted(BookGroupManagerAct.class);
        // The manager receives the selected book ids as a string, here just "31".
        assertEquals("31", manage.getStringExtra("ids"));
        backend.reply("POST V1/Brochure/CreateBrochureGroup", 2000, "", "null");
        backend.reply("POST V1/Brochure/EditBrochureGroup", 2000, "", "null");
        BookGroupManagerAct groups = open(BookGroupManagerAct.class, manage);
        waitFor(() -> groups.adapter.getData().size() == 1);
        assertEquals("客户A", text(MarketTest.row(groups.viewMain, 0).itemView, R.id.tv_group_name));
        groups.tvAddGroup.performClick();
        ShadowLooper.idleMainLooper();
        // Adding a group opens a MaterialDialog with an input field, and its text becomes the new
        // group's name.
        EditText groupName = ((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getInputEditText();
        groupName.setText("客户B");
        tapInDialog("确定");
        waitFor(() -> backend.server.last("POST", "V1/Brochure/CreateBrochureGroup") != null);
        assertTrue(backend.server.last("POST", "V1/Brochure/CreateBrochureGroup").body.contains("客户B"));
        // The groups are listed again with the new one.
        waitFor(() -> backend.server.requests().stream().filter(r -> r.path.endsWith("GetGroupBrochureList")).count() >= 3
                && groups.adapter.getData().size() == 1);
        // The refreshed list still has the one group from the queued reply, so row 0 is 客户A with
        // Id 4, the move's target.
        MarketTest.row(groups.viewMain, 0).itemView.performClick();
        groups.tvFinish.performClick();
        waitFor(() -> backend.server.last("POST", "V1/Brochure/EditBrochureGroup") != null);
        String moved = backend.server.last("POST", "V1/Brochure/EditBrochureGroup").body;
        // The move body names the books (Ids "31"), the target group (Id "4") and Move 1.
        assertTrue(moved, moved.contains("\"Ids\":\"31\"") && moved.contains("\"Id\":\"4\"") && moved.contains("\"Move\":1"));
        waitFor(groups::isFinishing);
        assertTrue(groups.isFinishing());

        // The move ends the edit mode; a tap opens the book as its web page.
        waitFor(() -> !books.ivEdit.isSelected());
        // After the move the counter drops its number and edit mode is off, so the next tap opens
        // the book.
        assertEquals("已选", books.tvSelected.getText().toString());
        MarketTest.row(mine, 0).itemView.performClick();
        Intent open = nextStarted(FloorBookDetailAct.class);
        FloorBookDetailAct detail = open(FloorBookDetailAct.class, open);
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) detail.findViewById(R.id.webView)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("book/31"));
        // The web engine reports the page loaded; the owner's menu appears.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        // Reporting progress 100 and idling lets the screen act on a loaded page before the menu
        // is used.
        ShadowLooper.idleMainLooper();

        // Share with the commission note: the page lists its buildings, one is picked, the page
        // renders its picture and the pictures go to the system's share sheet.
        detail.findViewById(R.id.iv_right).performClick();
        // The top-right icon opens the action dialog that holds the share and delete choices.
        ShadowLooper.idleMainLooper();
        tapInDialog("分享(含佣金说明)");
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.tv_share).performClick();
        // The page answers GetBrochureBuildings() with a JSON string whose content is an array of
        // one building, list id 12.
        pageAnswers(detail, "GetBrochureBuildings()", "\"[{\\\"RentBrochureBuildingListId\\\":12,\\\"BuildingName\\\":\\\"A座\\\"}]\"");
        PopupWindow pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView buildings = pick.getContentView().findViewById(R.id.rv_select);
        MarketTest.row(buildings, 0).itemView.performClick();
        MarketTest.row(buildings, 0);
        // Submitting the one picked building makes the screen ask the page to render that
        // building's picture.
        pick.getContentView().findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        android.webkit.WebView shown = page;
        // The script uses RentBrochureBuildingListId 12 from the page's answer, not BuildingId.
        assertTrue(shadowOf(shown).getLastEvaluatedJavascript(), shadowOf(shown).getLastEvaluatedJavascript().contains("Printscreen('12',1)"));
        // Idling 700 ms of looper time runs the delayed step that then asks the page for
        // GetlongImgs().
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 20×20 PNG is encoded, so the data URL holds valid image bytes rather than
        // arbitrary ones.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // One data URL in the answer yields one stream in the share intent.
        pageAnswers(detail, "GetlongImgs()", "\"[\\\"data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\\\"]\"");
        Intent sent = nextStarted();
        assertNotNull(sent);
        // The pictures go out as ACTION_SEND_MULTIPLE, and the count of EXTRA_STREAM entries
        // matches the images returned.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(1, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Delete it.
        backend.reply("POST V1/Brochure/DeleteBrochure", 2000, "", "null");
        detail.findViewById(R.id.iv_right).performClick();
        ShadowLooper.idleMainLooper();
        // 删除 is chosen from the action dialog, and the book is deleted only after the 确定
        // confirmation.
        tapInDialog("删除");
        tapInDialog("确定");
        waitFor(() -> backend.server.last("POST", "V1/Brochure/DeleteBrochure") != null);
        // The delete body must contain the book id 31. The detail screen finishes afterwards.
        assertTrue(backend.server.last("POST", "V1/Brochure/DeleteBrochure").body.contains("31"));
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }
}
