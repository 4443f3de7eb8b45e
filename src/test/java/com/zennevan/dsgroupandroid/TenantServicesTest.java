/*
 * Robolectric tests that drive the tenant, staff and agent screens against a backend whose answers
 * each test scripts: the home grid, headlines, leases, repair reports, meeting-room booking and
 * orders, and opening a room's door lock. Each test logs a user in with loginTenant, sets answers
 * for the endpoints it needs, opens an activity, then taps views and waits until the screen, the
 * toasts or the recorded requests change. The static helpers read the text under a view, tap list
 * rows or texts, take started intents in order, and reach through reflection to release click
 * throttles. Toasts and dialogs are read from Robolectric's shadow registries, which keep only the
 * latest values, so each assertion follows right after the action that produced it.
 */
package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.CoWorkDetailAct;
import com.zennevan.dsgroupandroid.ui.CoWorkOrderAct;
import com.zennevan.dsgroupandroid.ui.CoWorkSpaceAct;
import com.zennevan.dsgroupandroid.ui.OrderDetailAct;
import com.zennevan.dsgroupandroid.ui.OrderListAct;
import com.zennevan.dsgroupandroid.ui.PactDetailAct;
import com.zennevan.dsgroupandroid.ui.PactDetailListAct;
import com.zennevan.dsgroupandroid.ui.PropertyRepairsAct;
import com.zennevan.dsgroupandroid.ui.RentPactAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.fragment.RepairRecordFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.RepairFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.TenementHomeFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.TouristFrag;
import com.zennevan.dsgroupandroid.ui.homeact.DepthRepairAct;
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.homeact.RepairManagerAct;
import com.zennevan.dsgroupandroid.ui.homeact.RepairTicklingAct;
import com.zennevan.dsgroupandroid.ui.homeact.RepairsDetailAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;
import com.zennevan.dsgroupandroid.zxing.activity.CaptureActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.SerializedObserver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tenant home, leases and headlines, door locks, repairs, meeting rooms. */
public class TenantServicesTest extends AppTestCase {

    /**
     * ButterKnife's click listeners take one tap per main-looper turn through a static flag that a
     * posted task sets again; a test that ends right after a tap leaves that task unrun.
     */
    static void clickable() throws Exception {
        // The flag is static, so it is read and written with a null receiver; if the library
        // renames or drops the field, this throws instead of silently leaving clicks blocked.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Forcing the flag true lets the next performClick through within the same looper turn as
        // an earlier tap, without running the posted task that would reset it.
        enabled.setBoolean(null, true);
    }

    // ---- helpers (TenantBillsTest uses them too) ----

    /** A logged-in user of the start type (2 tenant, 1 staff, 3 agent). */
    static void loginTenant(int type) {
        // The guide flag is set before the token and profile are saved, so the screens opened
        // afterwards see a finished first run and a signed-in user.
        App.getAppComponent().getDataManager().setGuideShown(true);
        Token token = new Token();
        // The token text carries the type, so type 2 yields "tok2"; the home test checks that
        // value on the module request to prove the saved token is what gets sent.
        token.token = "tok" + type;
        token.Type = type;
        App.getAppComponent().getDataManager().saveToken(token);
        UserInfo info = new UserInfo();
        info.token = "tok" + type;
        info.Phone = "13800000000";
        info.NickName = "Li";
        App.getAppComponent().getDataManager().saveUserInfo(info);
        // The user type is saved separately from Token.Type, and both are set to the same value so
        // that either one a screen reads agrees.
        App.getAppComponent().getDataManager().setUserType(type);
    }

    /** Waits for the screen's next start of the given class (others started on the way are skipped). */
    static Intent waitStarted(Class<?> type) throws InterruptedException {
        // A one-slot array stands in for a local variable because the waitFor lambda can only
        // capture effectively final values.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Every intent taken here that is not of the wanted class is consumed and lost, so a
            // later nextStarted call cannot see screens skipped on the way.
            while (found[0] == null && (next = nextStarted()) != null) {
                // Matching is on the component's full class name; an intent with no component,
                // such as an implicit one, is skipped.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // If waitFor gives up without a match, this assertion names the missing screen rather than
        // handing back null.
        assertNotNull("no " + type.getSimpleName() + " started", found[0]);
        return found[0];
    }

    /** Every text shown under the view, with recycler views laid out first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Walks the tree depth first and in child order, so a parent's text comes before its
     * children's and the list follows the screen from top to bottom.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof RecyclerView) {
            // A RecyclerView creates its rows only on layout, so it is measured and laid out
            // before its children are read; otherwise an unlaid list would show no rows.
            layout(view);
        }
        if (view instanceof TextView) {
            // Any TextView subclass, such as a Button or EditText, adds its text as well,
            // including empty strings.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    static void layout(View view) {
        // A fixed 1080-pixel width and at most 4000 pixels of height stand in for a screen, enough
        // for the short lists these tests build.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is kept at least 1, because a list measured at zero height would lay out no
        // rows; for example, a measured height of 0 becomes a 0 by 1080 by 0 by 1 layout.
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            // Matching is by substring, so "星光大厦" also matches a longer row text that contains it.
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        // The decor view covers the whole window, so dialogs shown in their own windows are not
        // searched by this call.
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row at the position of a list. */
    static void tapRow(RecyclerView list, int position) {
        // Laying the list out first is what makes findViewHolderForAdapterPosition return a
        // holder; an unlaid or off-screen position gives null and fails the assertion below.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        // The click goes to the row's root view, so it only works when the adapter wires its
        // listener there.
        holder.itemView.performClick();
    }

    // ---- the tenant home ----

    private TenementHomeFrag openHome() {
        // Each call opens a new TenementMainAct, and the home fragment is read from its homeFrag
        // field.
        TenementMainAct main = open(TenementMainAct.class, new Intent(RuntimeEnvironment.getApplication(), TenementMainAct.class));
        return main.homeFrag;
    }

    /**
     * The module reply enables one extra tile, and the grid is expected to hold exactly four: the
     * three standard ones plus the statistics entrance.
     */
    @Test
    public void homeShowsGridHeadlineAndWorkspacesAndPullReloads() throws Exception {
        loginTenant(2);
        backend.reply("GET SystemManage/AppUserModules", 2000, "",
                "{\"modules\":[{\"businessCode\":\"HousingWithSeeStatistics_Entrance\"}]}");
        backend.reply("GET V1/News/FindHomeNewsList", 2000, "",
                "[{\"Id\":3,\"Title\":\"园区头条\",\"ShortDate\":\"12-01\",\"Source\":\"星原\",\"Description\":\"摘要\"}]");
        backend.reply("GET V2/Houses/GetRentCustomerRecommendHouse", 2000, "",
                "{\"Data\":[{\"Id\":5,\"Name\":\"星光大厦\",\"District\":\"徐汇区\",\"Area\":120,\"UnitPrice\":\"5.5元/㎡·天\"}],\"TotalPage\":1}");
        TenementHomeFrag home = openHome();
        // The wait covers all three loads, the headline, one recommended house and four tiles,
        // because they arrive independently and in no fixed order.
        waitFor(() -> "园区头条".equals(home.tvNewsTitle.getText().toString())
                && home.workAdapter.getData().size() == 1 && home.funcList.size() == 4);

        assertEquals("园区头条", home.tvNewsTitle.getText().toString());
        assertEquals("星原", home.tvNewsFrom.getText().toString());
        List<String> grid = texts(home.rvTenementFunction);
        assertTrue(grid.toString(), grid.containsAll(java.util.Arrays.asList("租赁信息", "电费账单", "物业报修", "带看统计")));
        assertTrue(shows(home.rvWork, "星光大厦"));
        // The module request must carry the token saved by loginTenant(2), which is "tok2".
        assertEquals("tok2", backend.server.last("GET", "SystemManage/AppUserModules").token);

        // the home asks for the recommended houses twice as it opens: both land before the count is taken
        waitForAnswers();
        // The count is taken only after the earlier answers are in, so the refresh is judged by a
        // strict rise over that count and not by a late reply to the opening load.
        int before = count(backend.server, "GET", "V2/Houses/GetRentCustomerRecommendHouse");
        // Calling the listener directly triggers the same reload a pull gesture would, without
        // simulating a drag.
        refreshListener(home.swipeRefresh).onRefresh();
        waitFor(() -> count(backend.server, "GET", "V2/Houses/GetRentCustomerRecommendHouse") > before);
        assertTrue(count(backend.server, "GET", "V2/Houses/GetRentCustomerRecommendHouse") > before);
    }

    static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // mListener is private to SwipeRefreshLayout, so it is read by reflection; a library
        // version without that field makes this throw NoSuchFieldException.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    // ---- leases ----

    @Test
    public void leaseTilePicksAContractAndShowsItsTermsAndHouses() throws Exception {
        // Two contracts are answered so that the second row, id 12, can be told apart from the
        // first in the detail request and intent.
        loginTenant(2);
        backend.reply("GET V1/MemberCenter/Contract", 2000, "",
                "[{\"Id\":11,\"ContractTime\":\"2026-01-01至2026-12-31\",\"HouseList\":[{\"HouseName\":\"A座101\"}]},"
                        + "{\"Id\":12,\"ContractTime\":\"2026-02-01至2027-01-31\",\"HouseList\":[{\"HouseName\":\"B座202\"}]}]");
        backend.reply("GET V2/Customer/GetContractDetail", 2000, "",
                "{\"CustomerCompanyName\":\"星原科技\",\"Contact\":\"王五\",\"Area\":\"120\",\"RentMonthPrice\":\"9000\","
                        + "\"Pictures\":[\"http://img.example/a.jpg\",\"http://img.example/b.jpg\"],"
                        + "\"HouseList\":[{\"HouseName\":\"B座202\"},{\"HouseName\":\"B座203\"}]}");
        TenementHomeFrag home = openHome();
        waitFor(() -> home.funcAdapter != null && home.funcAdapter.getData().size() >= 3);
        // Tile 0 of the home grid is the lease tile; it needs at least three tiles loaded, which
        // the wait above checks.
        tapRow(home.rvTenementFunction, 0);

        PactDetailListAct list = open(PactDetailListAct.class, nextStarted(PactDetailListAct.class));
        waitFor(() -> list.adapter.getData().size() == 2);
        assertTrue(shows(list.viewMain, "B座202"));
        // Row 1 is the second contract, so the detail intent below must carry contractId 12 and
        // not 11.
        tapRow(list.viewMain, 1);

        Intent detailIntent = nextStarted(PactDetailAct.class);
        assertEquals(12, detailIntent.getIntExtra("contractId", 0));
        PactDetailAct detail = open(PactDetailAct.class, detailIntent);
        waitFor(() -> "星原科技".equals(detail.tvCustomerCompany.getText().toString()));
        assertEquals("星原科技", detail.tvCustomerCompany.getText().toString());
        // The screen appends a unit to the raw area: "120" becomes "120㎡", and the monthly price
        // "9000" becomes "9000元/月".
        assertEquals("120㎡", detail.tvTradeArea.getText().toString());
        assertEquals("9000元/月", detail.tvTradePrice.getText().toString());
        // With two pictures the indicator starts at the first, giving "1/2".
        assertEquals("1/2", detail.tvNumIndicator.getText().toString());
        // The detail's own house list, two entries, fills the layout; the single house from the
        // list row is not reused.
        assertEquals(2, detail.llTradeHouse.getChildCount());
        assertTrue(shows(detail.llTradeHouse, "B座203"));
        assertTrue(backend.server.last("GET", "V2/Customer/GetContractDetail").query.contains("id=12"));
    }

    @Test
    public void withoutAContractTheLeaseScreenSaysSo() throws Exception {
        loginTenant(2);
        // An empty contract list must lead to the empty-state text rather than an empty list.
        backend.reply("GET V2/Customer/GetContractList", 2000, "", "[]");
        RentPactAct pacts = open(RentPactAct.class, new Intent(RuntimeEnvironment.getApplication(), RentPactAct.class));
        waitFor(() -> shows(pacts, "你还没租房喔"));
        assertTrue(shows(pacts, "你还没租房喔"));
    }

    // ---- headlines ----

    @Test
    public void headlineListOpensAnArticle() throws Exception {
        loginTenant(2);
        // The first headline has an empty Url and the second has one, which makes the two rows
        // open the article screen in different modes.
        backend.reply("GET V1/News/FindHomeNewsList", 2000, "",
                "[{\"Id\":3,\"Title\":\"园区头条\",\"ShortDate\":\"12-01\",\"Source\":\"星原\",\"Url\":\"\"},"
                        + "{\"Id\":4,\"Title\":\"外链新闻\",\"Url\":\"http://news.example/4\"}]");
        backend.reply("GET V1/News/NewsDetail", 2000, "", "{\"Id\":3,\"Content\":\"<p>正文内容</p>\"}");
        TenementHomeFrag home = openHome();
        // The more-news link is found by id in the fragment's view and tapped, which should start
        // the headline list.
        home.getView().findViewById(R.id.ll_more_news).performClick();
        NewSListAct news = open(NewSListAct.class, nextStarted(NewSListAct.class));
        RecyclerView rows = news.findViewById(R.id.view_main);
        waitFor(() -> shows(rows, "外链新闻"));
        assertTrue(shows(rows, "园区头条"));

        tapRow(rows, 0);
        Intent article = nextStarted(TextHtmlAct.class);
        // A headline without a link opens the article screen in type 2, which loads the body from
        // NewsDetail with the headline's id, 3 here.
        assertEquals(2, article.getIntExtra("type", 0));
        TextHtmlAct page = open(TextHtmlAct.class, article);
        // The article screen's webView is a container whose first child is the WebView the shadow
        // inspects.
        android.webkit.WebView web = (android.webkit.WebView) page.webView.getChildAt(0);
        // The page is built with loadDataWithBaseURL, so waiting on the shadow's last call is
        // waiting for the fetched body to land.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The generated page must join the fetched body with the list row's title and source.
        assertTrue(html, html.contains("正文内容") && html.contains("园区头条") && html.contains("星原"));
        assertTrue(backend.server.last("GET", "V1/News/NewsDetail").query.contains("id=3"));

        tapRow(rows, 1);
        Intent link = nextStarted(TextHtmlAct.class);
        // A headline with a link opens type 6 and passes the link as the url extra, without
        // fetching a body.
        assertEquals(6, link.getIntExtra("type", 0));
        assertEquals("http://news.example/4", link.getStringExtra("url"));
    }
    // ---- repairs ----

    private PropertyRepairsAct openRepairs() throws Exception {
        // Tile 2 of the home grid is the repair tile, and the grid has to hold at least three
        // tiles before it can be tapped.
        TenementHomeFrag home = openHome();
        waitFor(() -> home.funcAdapter != null && home.funcAdapter.getData().size() >= 3);
        tapRow(home.rvTenementFunction, 2);
        return open(PropertyRepairsAct.class, nextStarted(PropertyRepairsAct.class));
    }

    @Test
    public void reportARepairForAHouse() throws Exception {
        loginTenant(2);
        // Two houses are answered; the chooser's finish button keeps the first, HouseId 8, which
        // the report body must carry.
        backend.reply("GET V1/ReportRepair/Houses", 2000, "",
                "[{\"HouseId\":8,\"HouseName\":\"A座101\"},{\"HouseId\":9,\"HouseName\":\"A座102\"}]");
        backend.reply("POST V1/ReportRepair/Record", 2000, "", "true");
        PropertyRepairsAct repairs = openRepairs();
        RepairFrag form = repairs.repairFrag;
        // The form body becomes visible only once the houses are in, so waiting on it waits for
        // that answer.
        waitFor(() -> form.llRepairs.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.llRepairs.getVisibility());

        form.rlChoose.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is read from the latest dialog, which must be the one the tap just opened.
        assertTrue(shows(sheet.getWindow().getDecorView(), "选择报报修房源"));
        sheet.findViewById(R.id.tv_finish).performClick();
        assertEquals("A座101", form.tvHouse.getText().toString());

        // A photo from the gallery goes up to the image store (the stand-in) before the report.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // The gallery picker lists images from the public pictures folder, so an 8 by 8 JPEG is
        // written there to give it one entry.
        pictures.mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "jpg", new java.io.File(pictures, "leak.jpg"));
        // The permissions are granted up front so the picker and camera paths do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        String policy = android.util.Base64.encodeToString("{\"scope\":\"repair\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        // the first token request fails
        backend.reply("GET V1/TMoment/GetImageUploadToken", 4000, "失败", "null");
        // The file in the backend's directory holds the raw answer to the image upload: the stored
        // key QiNiuleak.jpg, which the report must later send as its file name.
        java.nio.file.Files.write(new java.io.File(backend.dir, "POST_.json").toPath(),
                "{\"key\":\"QiNiuleak.jpg\",\"hash\":\"h1\"}".getBytes("UTF-8"));
        layout(form.rvPhoto);
        ((com.zennevan.dsgroupandroid.widget.UploadImage) form.rvPhoto.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.upload)).getImg().performClick();
        // The photo tile's tap opens a chooser dialog, and its gallery entry starts the picture
        // selector activity.
        tapText(showingDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = nextStarted(com.luck.picture.lib.PictureSelectorActivity.class);
        Activity gallery = open(com.luck.picture.lib.PictureSelectorActivity.class, pick);
        ((android.widget.ListView) findFirst(gallery.getWindow().getDecorView(), android.widget.ListView.class)).setItemChecked(0, true);
        // Selecting the first list item and confirming builds the selector's result intent, which
        // is then handed back to the repair screen as an activity result.
        tapText(gallery.getWindow().getDecorView(), "确定");
        // Robolectric does not route results between activities, so the gallery's result is
        // delivered to the repair screen by hand with the original request intent.
        shadowOf(repairs).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        layout(form.rvPhoto);
        // the photo shows its error view, and a tap on it asks for a token again and uploads
        View error = form.rvPhoto.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The token text is three colon-separated parts, the last being the URL-safe Base64 of the
        // policy JSON; the retry must send it in the upload body.
        backend.reply("GET V1/TMoment/GetImageUploadToken", 2000, "", "\"ak:sign:" + policy + "\"");
        // Tapping the error view retries, which makes a second token request and then posts the
        // image to the root path.
        error.performClick();
        waitFor(() -> backend.server.last("POST", "/") != null);
        assertTrue(backend.server.last("POST", "/").body.contains("ak:sign:"));
        // the upload's answer names the stored file; the form sends that name once it has landed
        waitFor(() -> {
            for (int i = 0; i < form.rvPhoto.getChildCount(); i++) {
                View upload = form.rvPhoto.getChildAt(i).findViewById(R.id.upload);
                if (upload != null && ((com.zennevan.dsgroupandroid.widget.UploadImage) upload).isDone()) {
                    return true;
                }
            }
            return false;
        });

        // The house, photo, problem, name and phone are all filled before submitting, so
        // validation passes and the report is posted.
        form.etRepairInfo.setText("空调不制冷");
        form.etName.setText("王五");
        form.etPhone.setText("13800000000");
        form.btnCommit.performClick();
        waitFor(() -> "报修成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        String body = backend.server.last("POST", "V1/ReportRepair/Record").body;
        // The picture list must name the key from the upload answer, not the local file name.
        assertTrue(body, body.contains("\"PicList\":[{\"FileName\":\"QiNiuleak.jpg\"}]"));
        assertTrue(body, body.contains("\"HouseId\":8") && body.contains("空调不制冷")
                && body.contains("王五") && body.contains("13800000000"));
        // After a successful report the pager moves to page 1, the records tab.
        assertEquals(1, repairs.vp.getCurrentItem());
    }

    @Test
    public void cancellingTheHouseChooserKeepsTheChosenHouse() throws Exception {
        loginTenant(2);
        // One house is enough here; the test only checks that cancelling keeps it.
        backend.reply("GET V1/ReportRepair/Houses", 2000, "", "[{\"HouseId\":8,\"HouseName\":\"A座101\"}]");
        backend.reply("POST V1/ReportRepair/Record", 2000, "", "true");
        PropertyRepairsAct repairs = openRepairs();
        RepairFrag form = repairs.repairFrag;
        waitFor(() -> form.llRepairs.getVisibility() == View.VISIBLE);
        form.rlChoose.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        // The chooser opens at most once every two seconds, so without this pause the second tap
        // would be dropped and no new sheet would show.
        Thread.sleep(2100); // the chooser opens once in two seconds
        form.rlChoose.performClick();
        // Cancelling closes the sheet without changing the choice, so the house picked before
        // stays on the form and in the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        assertEquals("A座101", form.tvHouse.getText().toString());

        form.etRepairInfo.setText("空调不制冷");
        form.etName.setText("王五");
        form.etPhone.setText("13800000000");
        form.btnCommit.performClick();
        // The report is sent here without a photo, so a photo is not required to submit.
        waitFor(() -> backend.server.last("POST", "V1/ReportRepair/Record") != null);
        String body = backend.server.last("POST", "V1/ReportRepair/Record").body;
        assertTrue(body, body.contains("\"HouseId\":8"));
    }

    @Test
    public void repairFormRefusesMissingInput() throws Exception {
        loginTenant(2);
        backend.reply("GET V1/ReportRepair/Houses", 2000, "", "[{\"HouseId\":8,\"HouseName\":\"A座101\"}]");
        PropertyRepairsAct repairs = openRepairs();
        RepairFrag form = repairs.repairFrag;
        waitFor(() -> form.llRepairs.getVisibility() == View.VISIBLE);
        // With no house chosen the first check fails, so validation runs the house check before
        // the problem text.
        form.btnCommit.performClick();
        assertEquals("请选择报修房源", ShadowToast.getTextOfLatestToast());
        form.rlChoose.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        Thread.sleep(2100); // the button takes one tap in two seconds
        form.btnCommit.performClick();
        assertEquals("请输入报修的具体问题", ShadowToast.getTextOfLatestToast());
        // A short pause lets any request that did slip out reach the backend before the null
        // check, which would otherwise pass too early.
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V1/ReportRepair/Record"));
    }

    @Test
    public void withoutAContractTheRepairTabShowsItsNotice() throws Exception {
        loginTenant(2);
        // An empty house list means the user holds no contract, so the form hides and the notice
        // shows.
        backend.reply("GET V1/ReportRepair/Houses", 2000, "", "[]");
        PropertyRepairsAct none = openRepairs();
        waitFor(() -> none.llRepairs.getVisibility() == View.GONE);
        assertEquals(View.GONE, none.llRepairs.getVisibility());
        assertEquals(View.VISIBLE, none.tvMsg.getVisibility());
        // Only part of the notice text is matched, so surrounding wording may change.
        assertTrue(none.tvMsg.getText().toString().contains("只有租赁合同中的联系人手机号登录方可进行报修"));
    }

    @Test
    public void repairRecordsAndOneRepairsProgress() throws Exception {
        loginTenant(2);
        backend.reply("GET V1/ReportRepair/Houses", 2000, "", "[{\"HouseId\":8,\"HouseName\":\"A座101\"}]");
        // DealStatus 218 is shown in the list as the in-progress label, and the detail's schedule
        // line follows from the same status.
        backend.reply("GET V1/ReportRepair/List", 2000, "",
                "[{\"ReportRepairsId\":31,\"HouseName\":\"A座101\",\"RepairProblem\":\"空调不制冷\",\"DealStatus\":218,"
                        + "\"ReportTime\":\"2026-12-01T09:30:00\"}]");
        backend.reply("GET V1/ReportRepair/InteriorDetail", 2000, "",
                "{\"HouseName\":\"A座101\",\"RepairProblem\":\"空调不制冷\",\"DealStatus\":218,\"CustomerName\":\"王五\","
                        + "\"PicList\":[],\"HousePicList\":[],\"RepairsDeals\":[{\"DealTime\":\"2026-12-01T10:00:00\",\"DealContent\":\"已派单\",\"DealMan\":\"张工\"}]}");
        PropertyRepairsAct repairs = openRepairs();
        RepairRecordFrag records = repairs.repairRecordFrag;
        // The records tab loads its own list, so the wait needs the adapter to exist and to hold
        // the single record.
        waitFor(() -> records.adapter != null && records.adapter.getData().size() == 1);
        assertTrue(shows(records.viewMain, "空调不制冷"));
        assertTrue(shows(records.viewMain, "处理中"));
        tapRow(records.viewMain, 0);

        Intent detailIntent = nextStarted(RepairsDetailAct.class);
        // The record's ReportRepairsId, 31, becomes the detail intent's operationId, which the
        // detail request uses.
        assertEquals(31, detailIntent.getIntExtra("operationId", 0));
        RepairsDetailAct detail = open(RepairsDetailAct.class, detailIntent);
        waitFor(() -> detail.llProgress.getChildCount() == 1);
        assertEquals("已安排维修人员处理中，请耐心等待...", detail.tvSchedule.getText().toString());
        // Each progress entry shows its content and handler joined by a space.
        assertTrue(shows(detail.llProgress, "已派单 张工"));
        // On the tenant path the progress button is gone; the staff test below shows it when
        // isTenement is false.
        assertEquals(View.GONE, detail.btnTickling.getVisibility());
    }
    // ---- staff repairs ----

    @Test
    public void staffBrowseRepairsByStatusAndCreateOneForACustomer() throws Exception {
        // User type 1 is staff, which reaches the internal repair list and the form for reporting
        // on a customer's behalf.
        loginTenant(1);
        backend.reply("GET V1/ReportRepair/InteriorList", 2000, "",
                "{\"data\":[{\"ReportRepairsId\":41,\"HouseName\":\"B座202\",\"RepairProblem\":\"门禁失灵\",\"DealStatus\":218,"
                        + "\"ReportTime\":\"2026-12-02T08:00:00\"}],\"TotalPage\":1,\"TotalRecord\":1}");
        backend.reply("GET V1/ReportRepair/NewlyRole", 2000, "", "1");
        backend.reply("GET V1/ReportRepair/RepairBuildings", 2000, "", "[{\"Id\":3,\"Name\":\"星光大厦\"}]");
        backend.reply("GET V1/ReportRepair/RepairTypeList", 2000, "", "[{\"Id\":5,\"Name\":\"水电\"},{\"Id\":6,\"Name\":\"门窗\"}]");
        backend.reply("POST V1/ReportRepair/InnerRecord", 2000, "", "true");
        RepairManagerAct manager = open(RepairManagerAct.class, new Intent(RuntimeEnvironment.getApplication(), RepairManagerAct.class));
        // The list has only one record but is requested once per status tab, and each request is
        // answered the same way.
        waitFor(() -> manager.processingFrag.repairAdapter != null && manager.processingFrag.repairAdapter.getData().size() == 1);
        assertTrue(shows(manager.processingFrag.viewMain, "门禁失灵"));
        // The tab title takes its count from TotalRecord, so a TotalRecord of 1 gives "(1)".
        assertEquals("处理中(1)", manager.getSegTab().getTitleView(0).getText().toString());
        boolean processing = false;
        boolean finished = false;
        // Both status tabs load as the screen opens: one InteriorList request must carry 218 and
        // another 219.
        for (BackendServer.Request r : backend.server.requests()) {
            if (r.path.endsWith("InteriorList")) {
                processing |= r.query.contains("218");
                finished |= r.query.contains("219");
            }
        }
        assertTrue(processing && finished);

        manager.llConsult.performClick();
        // waitStarted skips any screens started before the create form, in case others are
        // launched first.
        DepthRepairAct create = open(DepthRepairAct.class, waitStarted(DepthRepairAct.class));
        // With one building answered, the form fills it in by itself; its Id, 3, must appear in
        // the body.
        waitFor(() -> "星光大厦".equals(create.tvChoose.getText().toString()));
        assertEquals("星光大厦", create.tvChoose.getText().toString());
        // The building was set without a tap, but earlier taps in this test may still hold the
        // click guard, so it is released before the type sheet is opened.
        clickable();
        create.llSelectType.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择报修类型"));
        // Finishing the type sheet without scrolling keeps the first type, Id 5, "水电".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("水电", create.tvChooseType.getText().toString());
        create.etRepairInfo.setText("会议室灯不亮");
        // Turning the switch on marks the report as made for a customer, sent as OnBehalf 1, along
        // with the customer's name and phone.
        create.switchBtn.setChecked(true);
        create.etCustomerName.setText("赵六");
        create.etCustomerPhone.setText("13900000000");
        create.btnCommit.performClick();
        waitFor(() -> "报修成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        String body = backend.server.last("POST", "V1/ReportRepair/InnerRecord").body;
        assertTrue(body, body.contains("\"BuildingId\":3") && body.contains("\"RepairsType\":5")
                && body.contains("\"OnBehalf\":1") && body.contains("赵六") && body.contains("13900000000")
                && body.contains("会议室灯不亮"));
        // A successful staff report closes the form.
        assertTrue(create.isFinishing());
    }

    @Test
    public void staffRepairFormRefusesMissingBuildingAndType() throws Exception {
        loginTenant(1);
        // With two buildings the form does not pick one by itself, as the first toast below shows.
        backend.reply("GET V1/ReportRepair/RepairBuildings", 2000, "", "[{\"Id\":3,\"Name\":\"星光大厦\"},{\"Id\":4,\"Name\":\"月光大厦\"}]");
        DepthRepairAct create = open(DepthRepairAct.class, new Intent(RuntimeEnvironment.getApplication(), DepthRepairAct.class));
        // Waiting for the building answer first means the check below sees a missing choice rather
        // than a list that is still loading.
        waitForAnswers();
        create.etRepairInfo.setText("会议室灯不亮");
        create.btnCommit.performClick();
        // The building check comes before the type check, so missing both reports the building
        // first.
        assertEquals("请选择报修楼盘", ShadowToast.getTextOfLatestToast());
        create.llSelectBuilding.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        Thread.sleep(2100); // the button takes one tap in two seconds
        create.btnCommit.performClick();
        assertEquals("请选择报修类型", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V1/ReportRepair/InnerRecord"));
    }

    @Test
    public void staffPostProgressOfAtLeastTenCharacters() throws Exception {
        loginTenant(1);
        backend.reply("GET V1/ReportRepair/InteriorDetail", 2000, "",
                "{\"HouseName\":\"B座202\",\"RepairProblem\":\"门禁失灵\",\"DealStatus\":218,\"PicList\":[\"http://img.example/p.jpg\"]}");
        backend.reply("GET V1/ReportRepair/InteriorDealRole", 2000, "", "1");
        backend.reply("POST V1/ReportRepair/InteriorDeal", 2000, "", "true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairsDetailAct.class)
                .putExtra("operationId", 41).putExtra("isTenement", false);
        RepairsDetailAct detail = open(RepairsDetailAct.class, intent);
        // The button shows from the layout on; its tap is wired only once the detail is bound.
        waitFor(() -> detail.btnTickling.hasOnClickListeners());
        assertTrue(detail.btnTickling.hasOnClickListeners());
        assertEquals(View.VISIBLE, detail.btnTickling.getVisibility());
        detail.btnTickling.performClick();
        Intent ticklingIntent = waitStarted(RepairTicklingAct.class);
        // The detail's operationId, 41, is passed on as repairId, and the progress post must carry
        // it as Id.
        assertEquals(41, ticklingIntent.getIntExtra("repairId", 0));
        RepairTicklingAct tickling = open(RepairTicklingAct.class, ticklingIntent);

        tickling.etTicklingMsg.setText("明天处理");
        tickling.btnSubmit.performClick();
        // "明天处理" has 4 characters, under the 10 needed, so the length check fails first.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("字数不少于10个字"));
        waitSubmitOpen(tickling); // the button takes one tap in two seconds
        // This text has 15 characters, which passes the length rule and leaves only the missing
        // progress choice to refuse.
        tickling.etTicklingMsg.setText("计划于明日上午九点更换门禁电源");
        tickling.btnSubmit.performClick();
        assertEquals("请选择报修进度", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V1/ReportRepair/InteriorDeal"));

        // Row 1 of the progress choices is sent as DealStatus 219.
        tapRow(tickling.rvTickling, 1);
        waitSubmitOpen(tickling);
        tickling.btnSubmit.performClick();
        waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        String body = backend.server.last("POST", "V1/ReportRepair/InteriorDeal").body;
        assertTrue(body, body.contains("\"Id\":41") && body.contains("\"DealStatus\":219")
                && body.contains("计划于明日上午九点更换门禁电源"));
        // A successful progress post closes the screen.
        assertTrue(tickling.isFinishing());
    }

    /** Waits (bounded) until the submit button's two-second throttle lets the next tap through. */
    private static void waitSubmitOpen(RepairTicklingAct screen) throws Exception {
        // disposables is private, so it is read by reflection; the submit button's throttled
        // stream is one of its entries.
        Field field = RepairTicklingAct.class.getDeclaredField("disposables");
        field.setAccessible(true);
        // In RxJava 2 the composite keeps its members in an open hash set whose keys array has
        // empty slots, which the loop below skips through the null check.
        Field resources = CompositeDisposable.class.getDeclaredField("resources");
        resources.setAccessible(true);
        Object set = resources.get(field.get(screen));
        Field keys = set.getClass().getDeclaredField("keys");
        keys.setAccessible(true);
        // The submit subscription: LambdaObserver -> SerializedObserver -> the throttle's observer.
        Object throttle = null;
        for (Object d : (Object[]) keys.get(set)) {
            for (int i = 0; d != null && i < 4 && throttle == null; i++) {
                if (d.getClass().getName().endsWith("ThrottleFirstTimed$DebounceTimedObserver")) {
                    throttle = d;
                } else if (d instanceof AtomicReference) {
                    // A LambdaObserver is itself an AtomicReference to its upstream, so get()
                    // moves one step toward the source.
                    d = ((AtomicReference<?>) d).get();
                } else if (d instanceof SerializedObserver) {
                    Field upstream = SerializedObserver.class.getDeclaredField("upstream");
                    upstream.setAccessible(true);
                    // The SerializedObserver keeps its upstream in a private field, read here to
                    // reach the throttle's observer.
                    d = upstream.get(d);
                } else {
                    d = null;
                }
            }
        }
        assertNotNull("no throttled submit", throttle);
        // The throttle sets gate when it lets a tap through and clears it when its window timer
        // fires; until then any further tap is dropped.
        Field gate = throttle.getClass().getDeclaredField("gate");
        gate.setAccessible(true);
        // throttle is reassigned in the loop, so it is copied into a final local for the lambda.
        Object observer = throttle;
        waitFor(() -> {
            try {
                return !gate.getBoolean(observer);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertFalse("submit still throttled", gate.getBoolean(observer));
    }
    // ---- shared meeting rooms ----

    private static final String ROOM = "{\"MeetingroomId\":7,\"MeetingroomName\":\"小会议室\",\"RoomTypeName\":\"共享\","
            + "\"Area\":\"30\",\"ProposalNumber\":8,\"UnitPrice\":100,\"DistrictName\":\"徐汇\",\"BusinessName\":\"漕河泾\","
            + "\"Address\":\"路1号\",\"Floor\":3,\"RoomNumber\":\"301\",\"OpenTime\":\"09:00:00\",\"EndTime\":\"18:00:00\","
            + "\"ServerDate\":\"2026-12-16T12:00:00\",\"Lat\":31.2,\"Lng\":121.4}";

    /** The first view of the type under the view. */
    static View findFirst(View view, Class<?> type) {
        // The root itself is checked first, so a view of the type that is the root is returned
        // directly.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth first, so the first match in child order wins, even if a
                // shallower match lies in a later branch.
                View found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing exactly the text (a dialog's button, say). */
    static void tapText(View root, String text) {
        // A missing text fails here with the text named, rather than with a NullPointerException
        // on the click.
        View found = findText(root, text);
        assertNotNull("no " + text, found);
        found.performClick();
    }

    private CoWorkDetailAct openRoom() throws Exception {
        // The default room answers the detail with code 2000 and the shared ROOM data.
        return openRoom(2000, ROOM);
    }

    /** Opens the room from the list nearby, its detail answered with the code and data. */
    private CoWorkDetailAct openRoom(int detailCode, String detail) throws Exception {
        // A last known network location at the room's coordinates is set, so the list request
        // carries lat=31.2 and lng=121.4 as checked below.
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.4);
        android.location.LocationManager locations = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
        // The list and detail answers share the ROOM JSON, so the row, the detail and the booking
        // screen all see room 7.
        backend.reply("GET V2/MettingRoom/List", 2000, "",
                "{\"PageIndex\":1,\"TotalRecord\":1,\"ServerDate\":\"2026-12-16T12:00:00\",\"Data\":[" + ROOM + "]}");
        // The message is used only when detailCode is not 2000; the failure test passes 4000 with
        // a body of null.
        backend.reply("GET V1/MettingRoom/Detail", detailCode, "会议室不存在", detail);
        backend.reply("GET V1/MettingRoom/DetailPicture", 2000, "", "{\"count\":1,\"pics\":[\"http://img.example/r.jpg\"]}");
        CoWorkSpaceAct rooms = open(CoWorkSpaceAct.class, new Intent(RuntimeEnvironment.getApplication(), CoWorkSpaceAct.class));
        waitFor(() -> rooms.coWorkAdapter.getData().size() == 1);
        assertTrue(shows(rooms.viewMain, "共享---小会议室"));
        // The list formats the integer price as a decimal: UnitPrice 100 is shown as "¥100.0 /
        // 小时".
        assertTrue(shows(rooms.viewMain, "¥100.0 / 小时"));
        String query = backend.server.last("GET", "V2/MettingRoom/List").query;
        assertTrue(query, query.contains("lat=31.2") && query.contains("lng=121.4"));
        tapRow(rooms.viewMain, 0);
        Intent detailIntent = nextStarted(CoWorkDetailAct.class);
        // The room's MeetingroomId, 7, becomes the detail intent's meetingId.
        assertEquals(7, detailIntent.getIntExtra("meetingId", 0));
        return open(CoWorkDetailAct.class, detailIntent);
    }

    @Test
    public void meetingRoomsNearbyAndOneRoomsDetails() throws Exception {
        loginTenant(2);
        CoWorkDetailAct room = openRoom();
        waitFor(() -> room.tvCoWorkPrice.getText().toString().contains("100"));
        assertEquals("时租: ¥100.0 / 小时", room.tvCoWorkPrice.getText().toString());
        // Area "30" and ProposalNumber 8 are joined into one line with fixed separators.
        assertEquals("面积:30  |建议：8人", room.tvCoWorkInfo.getText().toString());
        // District, business area and address are joined with hyphens, then Floor 3 gets a layer
        // suffix and RoomNumber "301" follows a bar.
        assertEquals("徐汇-漕河泾-路1号  3层|301", room.tvCoWorkAddress.getText().toString());
        assertTrue(backend.server.last("GET", "V1/MettingRoom/Detail").query.contains("7"));
    }

    @Test
    public void reservingBeforeTheRoomDetailArrivedOpensNoBooking() throws Exception {
        loginTenant(2);
        // The detail is answered with code 4000, so no room data is bound and the screen shows the
        // error message.
        CoWorkDetailAct room = openRoom(4000, "null");
        waitForToast("会议室不存在");
        clickable();
        // With no detail bound, the reserve tap must not start the booking screen or close this
        // one.
        room.tvReserve.performClick();
        // Idling the main looper runs any task the tap posted, so a deferred start would be caught
        // by the null check.
        ShadowLooper.idleMainLooper();
        assertNull(started(CoWorkOrderAct.class));
        assertFalse(room.isFinishing());
    }

    @Test
    public void bookTimeSlotsPassTheVoucherCheckAndPayUnpaid() throws Exception {
        loginTenant(2);
        // RoomUsedInfo returns no bookings, only the server date, so every slot is free and the
        // day comes from that date.
        backend.reply("GET V1/MettingRoom/RoomUsedInfo", 2000, "", "{\"ServerDate\":\"2026-12-16T12:00:00\"}");
        backend.reply("GET V1/MettingRoomPay/VoucherUsedInfo", 2000, "", "{\"Status\":1,\"Amount\":100,\"Msg\":\"本次需支付100元\"}");
        backend.reply("GET V1/Pay/AppAlipay", 2000, "", "\"app_id=1&biz_content=room\"");
        CoWorkDetailAct room = openRoom();
        waitFor(() -> room.tvCoWorkPrice.getText().toString().contains("100"));
        clickable();
        room.tvReserve.performClick();
        CoWorkOrderAct order = open(CoWorkOrderAct.class, nextStarted(CoWorkOrderAct.class));
        waitFor(() -> backend.server.last("GET", "V1/MettingRoom/RoomUsedInfo") != null);
        // Letting the main looper run 100 ms of delayed tasks gives the slot list time to be bound
        // before rows are tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        order.btnPay.performClick();
        // Paying with no slots chosen is refused before any voucher request.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // Slots are half hours from opening at 09:00, so index 10 is 14:00 to 14:30 and index 11
        // is 14:30 to 15:00.
        tapRow(order.rvTimeQuantum, 10);
        tapRow(order.rvTimeQuantum, 11);
        // Two half-hour slots at 100 an hour make one hour, so the total is 100.0.
        assertEquals("100.0元", order.tvTotal.getText().toString());
        // The pay button takes one tap every two seconds, and the refused tap above started that
        // window.
        Thread.sleep(2100); // the button takes one tap in two seconds
        order.btnPay.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本次需支付100元"));
        String voucher = backend.server.last("GET", "V1/MettingRoomPay/VoucherUsedInfo").query;
        // The voucher query sends the times URL-encoded, so 14:00 appears as 14%3A00, together
        // with the room id and the day.
        assertTrue(voucher, voucher.contains("mettingRoomId=7") && voucher.contains("startTime=14%3A00")
                && voucher.contains("endTime=15%3A00") && voucher.contains("day=2026-12-16"));
        // Confirming the voucher dialog starts payment, which ends here in the cancelled toast.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> " 你已取消了本次订单的支付！ ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(" 你已取消了本次订单的支付！ ", ShadowToast.getTextOfLatestToast());
        // The payment request must carry paySrc=1.
        assertTrue(backend.server.last("GET", "V1/Pay/AppAlipay").query.contains("paySrc=1"));
        assertTrue("an unpaid booking keeps the screen open", !order.isFinishing());
    }

    @Test
    public void earlyInTheMorningTodayIsBookedAndDroppingTheFirstSlotShrinksTheRange() throws Exception {
        loginTenant(2);
        // 07:30 on the server (+08:00) is still the day before in GMT; the room opens at 09:00.
        backend.reply("GET V1/MettingRoom/RoomUsedInfo", 2000, "", "{\"ServerDate\":\"2026-12-16T07:30:00\"}");
        backend.reply("GET V1/MettingRoomPay/VoucherUsedInfo", 2000, "", "{\"Status\":1,\"Amount\":100,\"Msg\":\"本次需支付100元\"}");
        // The detail's ServerDate is moved to the same morning time, so both the detail and the
        // booking screen agree on the time.
        CoWorkDetailAct room = openRoom(2000, ROOM.replace("T12:00:00", "T07:30:00"));
        waitFor(() -> room.tvCoWorkPrice.getText().toString().contains("100"));
        clickable();
        room.tvReserve.performClick();
        CoWorkOrderAct order = open(CoWorkOrderAct.class, nextStarted(CoWorkOrderAct.class));
        // the slots learn their day when the room's bookings are in
        waitFor(() -> order.coWorkOrders.get(0).useDate != null);
        String used = backend.server.last("GET", "V1/MettingRoom/RoomUsedInfo").query;
        // The used-slot request must ask for the server's own day, even though that instant falls
        // on the day before in GMT.
        assertTrue(used, used.contains("useDate=2026-12-16"));

        // 09:00-10:30 picked, then its first half hour dropped: 09:30-10:30 is left.
        tapRow(order.rvTimeQuantum, 0);
        // Rows 0, 1 and 2 are 09:00 to 10:30, 1.5 hours at 100 an hour, which is 150.0.
        tapRow(order.rvTimeQuantum, 1);
        tapRow(order.rvTimeQuantum, 2);
        assertEquals("150.0元", order.tvTotal.getText().toString());
        // Removing the first slot of the range keeps a contiguous range: 09:30 to 10:30, one hour,
        // 100.0.
        tapRow(order.rvTimeQuantum, 0);
        assertEquals("100.0元", order.tvTotal.getText().toString());
        // The summary line shows the day, the start and end of the range and the hours as a
        // decimal.
        assertEquals("2026-12-16—09:30-10:30 共1.0小时", order.tvSelect.getText().toString());
        order.btnPay.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本次需支付100元"));
        String voucher = backend.server.last("GET", "V1/MettingRoomPay/VoucherUsedInfo").query;
        // The voucher check must send the shrunken range, starting at 09%3A30 and not 09%3A00.
        assertTrue(voucher, voucher.contains("startTime=09%3A30") && voucher.contains("endTime=10%3A30")
                && voucher.contains("day=2026-12-16"));
    }

    @Test
    public void ordersByStatusAndCancelOne() throws Exception {
        loginTenant(2);
        // The same single order answers every status tab, so the list shows it before and after
        // switching.
        backend.reply("GET V1/MettingRoom/MettingRoomOrder", 2000, "",
                "{\"PageIndex\":1,\"TotalRecord\":1,\"Data\":[{\"OrderId\":55,\"OrderNo\":\"NO55\",\"MeetingroomName\":\"小会议室\","
                        + "\"RoomTypeName\":\"共享\",\"OrderStatusId\":333,\"UseTimeIntervalBegin\":\"2026-12-17T14:00:00\","
                        + "\"UseTimeIntervalEnd\":\"2026-12-17T15:00:00\",\"TotalPrice\":100,\"UnitPrice\":100}]}");
        backend.reply("GET V1/MettingRoom/MettingRoomOrderDetail", 2000, "",
                "{\"OrderId\":55,\"Area\":\"30\",\"ProposalNumber\":8,\"OrderStatusId\":333,\"IsOrderCanCancel\":true,\"LatyoutList\":[{\"Name\":\"投影\"}],\"OrderStatusDisplay\":\"待使用\",\"PayTypeDisplay\":\"支付宝\","
                        + "\"UseTimeIntervalBegin\":\"2026-12-17T14:00:00\",\"UseTimeIntervalEnd\":\"2026-12-17T15:00:00\",\"TotalPrice\":100,\"UnitPrice\":100}");
        OrderListAct list = open(OrderListAct.class, new Intent(RuntimeEnvironment.getApplication(), OrderListAct.class));
        RecyclerView rows = list.viewMain;
        waitFor(() -> shows(rows, "订单号:NO55"));
        assertTrue(shows(rows, "订单号:NO55"));
        // Tab 1 filters by status 333, which must appear as statusId in the next order request.
        list.tabLayout.getTabAt(1).select();
        waitFor(() -> backend.server.last("GET", "V1/MettingRoom/MettingRoomOrder").query.contains("statusId=333"));
        assertTrue(backend.server.last("GET", "V1/MettingRoom/MettingRoomOrder").query.contains("statusId=333"));
        // The list reloads after the tab change, so the row is waited for again before it is
        // tapped.
        waitFor(() -> shows(rows, "订单号:NO55"));

        tapRow(rows, 0);
        Intent detailIntent = nextStarted(OrderDetailAct.class);
        OrderDetailAct detail = open(OrderDetailAct.class, detailIntent);
        waitFor(() -> "待使用".equals(detail.tvType.getText().toString()));
        // The facility line is built from the names in LatyoutList, prefixed with a label.
        assertEquals("配套设施: 投影", detail.tvFacility.getText().toString());
        assertEquals("支付方式: 支付宝", detail.tvPayType.getText().toString());
        // Earlier taps in this test may still hold the click guard, so it is released before
        // cancelling.
        clickable();
        detail.tvCancel.performClick();
        // Cancelling asks for confirmation in a dialog, and only "确定" sends CancelOrder.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The cancel request carries the order's id, 55, and success closes the detail screen.
        assertTrue(backend.server.last("GET", "V1/MettingRoom/CancelOrder").query.contains("orderId=55"));
        assertTrue(detail.isFinishing());
    }
    // ---- door locks ----

    /** The lock cloud answers in its own form, without the backend's envelope. */
    private void lockCloud(String keys) throws Exception {
        // The token file answers the lock cloud's login with access token at1, which the key sync
        // must then send.
        java.nio.file.Files.write(new java.io.File(backend.dir, "POST_oauth2_token.json").toPath(),
                "{\"access_token\":\"at1\",\"openid\":77}".getBytes("UTF-8"));
        // The sync answer wraps the given keys in keyList; the door opens only when a key's
        // lockName matches the LockNo from the room check.
        java.nio.file.Files.write(new java.io.File(backend.dir, "POST_v3_key_syncData.json").toPath(),
                ("{\"keyList\":" + keys + "}").getBytes("UTF-8"));
    }

    private static Dialog showingDialog() {
        // Only the latest dialog is checked; if it has been dismissed, null is returned even when
        // an earlier dialog is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The showing dialog that holds the view. */
    private static Dialog showingDialogWith(int id) {
        // Every dialog shown so far is searched, because the latest one is not always the one that
        // holds the view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog showing " + id);
    }

    private static boolean successShown() {
        Dialog d = showingDialog();
        // A success dialog is recognised by its cancel icon and by lacking the retry view, which a
        // failure dialog with the same icon would have.
        return d != null && d.findViewById(R.id.iv_cancel) != null && d.findViewById(R.id.tv_try) == null;
    }

    @Test
    public void openABookedRoomsDoorWithASyncedKey() throws Exception {
        // Type 3 users open AgentMainAct, whose home fragment is the TouristFrag used below.
        loginTenant(3);
        // The booking runs from 14:00 to 15:30, so the room dialog must show 1.5 hours.
        backend.reply("GET V1/MettingRoom/ReadyForUse", 2000, "",
                "[{\"MeetingroomId\":7,\"MeetingroomName\":\"小会议室\",\"RoomTypeName\":\"共享\",\"UseDate\":\"2026-12-16\","
                        + "\"StartTime\":\"14:00:00\",\"EndTime\":\"15:30:00\"}]");
        backend.reply("GET V1/MettingRoom/ValidateTwoDimensionCode", 2000, "", "{\"Result\":true,\"LockNo\":1001}");
        lockCloud("[{\"lockName\":\"1001\",\"lockAlias\":\"301门\"}]");
        AgentMainAct main = open(AgentMainAct.class, new Intent(RuntimeEnvironment.getApplication(), AgentMainAct.class));
        TouristFrag home = (TouristFrag) main.homeFrag;
        // The meeting entry shows only once the ready-for-use bookings have loaded.
        waitFor(() -> home.rlMeeting != null && home.rlMeeting.getVisibility() == View.VISIBLE);
        clickable();
        home.rlMeeting.performClick();
        Dialog rooms = showingDialogWith(R.id.vp_open);
        // Idling the main looper binds the room pages in the dialog before their text is read.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(rooms.getWindow().getDecorView(), "14:00-15:30共1.5小时"));
        // The open button checks room 7 with the server, logs in to the lock cloud, syncs the keys
        // and opens lock 1001.
        rooms.findViewById(R.id.tv_open).performClick();

        waitFor(TenantServicesTest::successShown);
        assertTrue(successShown());
        assertTrue(backend.server.last("GET", "V1/MettingRoom/ValidateTwoDimensionCode").query.contains("7"));
        // The lock cloud login posts a password grant, and the sync then sends the access token it
        // returned.
        assertTrue(backend.server.last("POST", "oauth2/token").body.contains("grant_type=password"));
        assertTrue(backend.server.last("POST", "v3/key/syncData").body.contains("accessToken=at1"));

        // A room whose lock the user holds no key for is refused.
        lockCloud("[{\"lockName\":\"2002\"}]");
        // The success dialog is closed first, so the next room dialog and toast come from the
        // second attempt alone.
        showingDialogWith(R.id.iv_cancel).dismiss();
        clickable();
        home.rlMeeting.performClick();
        // The sync now returns only lock 2002, which does not match LockNo 1001, so the door is
        // refused with a toast.
        showingDialogWith(R.id.vp_open).findViewById(R.id.tv_open).performClick();
        waitFor(() -> "暂无该门锁的钥匙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无该门锁的钥匙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedRoomCodeOpensThatRoomAndOtherCodesAreRefused() throws Exception {
        loginTenant(2);
        backend.reply("GET V1/MettingRoom/ValidateTwoDimensionCode", 2000, "", "{\"Result\":true,\"LockNo\":1001}");
        lockCloud("[{\"lockName\":\"1001\",\"lockAlias\":\"301门\"}]");
        TenementMainAct main = open(TenementMainAct.class, new Intent(RuntimeEnvironment.getApplication(), TenementMainAct.class));
        TenementHomeFrag home = main.homeFrag;
        clickable();
        // The head image on the tenant home starts the code scanner.
        home.headImg.performClick();
        Intent scan = nextStarted(CaptureActivity.class);
        CaptureActivity scanner = open(CaptureActivity.class, scan);
        // Only the MettingRoomId parameter of the scanned text matters; room 15 is checked with
        // the server.
        scanner.handleDecode("http://app.example/room?MettingRoomId=15");
        assertTrue(scanner.isFinishing());
        // The scanner's result is delivered to the main screen by hand with the original request
        // intent, since Robolectric does not route it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        waitFor(TenantServicesTest::successShown);
        assertTrue(successShown());
        assertTrue(backend.server.last("GET", "V1/MettingRoom/ValidateTwoDimensionCode").query.contains("15"));

        clickable();
        home.headImg.performClick();
        Intent again = nextStarted(CaptureActivity.class);
        // A scan result without a room id is refused as an invalid code before any server request.
        shadowOf(main).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "hello"));
        ShadowLooper.idleMainLooper();
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());

        // a room code whose id is not a number is refused the same way
        clickable();
        home.headImg.performClick();
        Intent third = nextStarted(CaptureActivity.class);
        // The toast registry is cleared because the previous case left the same text; otherwise
        // the assert could pass on the old toast.
        ShadowToast.reset();
        // A non-numeric room id after MettingRoomId= is refused just like a code with no id.
        shadowOf(main).receiveResult(third, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "MettingRoomId=abc"));
        ShadowLooper.idleMainLooper();
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoomTheServerWillNotOpenShowsItsReason() throws Exception {
        loginTenant(2);
        // The server refuses with Result false and a message, which is shown as a toast as it
        // stands.
        backend.reply("GET V1/MettingRoom/ValidateTwoDimensionCode", 2000, "", "{\"Result\":false,\"Msg\":\"未到预订时间\"}");
        TenementMainAct main = open(TenementMainAct.class, new Intent(RuntimeEnvironment.getApplication(), TenementMainAct.class));
        clickable();
        main.homeFrag.headImg.performClick();
        Intent scan = nextStarted(CaptureActivity.class);
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "MettingRoomId=15"));
        waitFor(() -> "未到预订时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未到预订时间", ShadowToast.getTextOfLatestToast());
        // A refused room stops before the lock cloud, so no key sync is posted.
        assertNull(backend.server.last("POST", "v3/key/syncData"));
    }
}
