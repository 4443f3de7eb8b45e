package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.PactDetailAct;
import com.zennevan.dsgroupandroid.ui.PactDetailListAct;
import com.zennevan.dsgroupandroid.ui.RentPactAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.fragment.home.TenementHomeFrag;
import com.zennevan.dsgroupandroid.ui.homeact.NewSListAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tenant home, leases and headlines (jobs 9-11), door locks (12, 13) and electricity (15-17). */
@RunWith(RobolectricTestRunner.class)
public class TenantServicesTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // ---- helpers shared with TenantBillsTest ----

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A logged-in tenant (start type 2) with a lock account. */
    static void loginTenant(int type) {
        App.getAppComponent().getDataManager().setGuideShown(true);
        Token token = new Token();
        token.token = "tok" + type;
        token.Type = type;
        App.getAppComponent().getDataManager().saveToken(token);
        UserInfo info = new UserInfo();
        info.token = "tok" + type;
        info.Phone = "13800000000";
        info.NickName = "Li";
        App.getAppComponent().getDataManager().saveUserInfo(info);
        App.getAppComponent().getDataManager().setUserType(type);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity of the given class (others started on the way are skipped). */
    static Intent nextStarted(Class<?> type) {
        Intent next = nextStarted();
        while (next != null && (next.getComponent() == null
                || !next.getComponent().getClassName().equals(type.getName()))) {
            next = nextStarted();
        }
        assertNotNull("no " + type.getSimpleName() + " started", next);
        return next;
    }

    /** Every text shown under the view, with recycler views laid out first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof RecyclerView) {
            layout(view);
        }
        if (view instanceof TextView) {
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
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row at the position of a list. */
    static void tapRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
    }

    static int count(BackendServer server, String method, String path) {
        int n = 0;
        for (BackendServer.Request r : server.requests()) {
            if (r.method.equalsIgnoreCase(method) && r.path.toLowerCase().endsWith(path.toLowerCase())) {
                n++;
            }
        }
        return n;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // ---- job 9: the tenant home ----

    private TenementHomeFrag openHome() {
        TenementMainAct main = Robolectric.buildActivity(TenementMainAct.class).setup().get();
        return main.homeFrag;
    }

    @Test
    public void job9_homeShowsGridHeadlineAndWorkspacesAndPullReloads() throws Exception {
        loginTenant(2);
        backend.reply("GET SystemManage/AppUserModules", 2000, "",
                "{\"modules\":[{\"businessCode\":\"HousingWithSeeStatistics_Entrance\"}]}");
        backend.reply("GET V1/News/FindHomeNewsList", 2000, "",
                "[{\"Id\":3,\"Title\":\"园区头条\",\"ShortDate\":\"12-01\",\"Source\":\"星原\",\"Description\":\"摘要\"}]");
        backend.reply("GET V2/Houses/GetRentCustomerRecommendHouse", 2000, "",
                "{\"Data\":[{\"Id\":5,\"Name\":\"星光大厦\",\"District\":\"徐汇区\",\"Area\":120,\"UnitPrice\":\"5.5元/㎡·天\"}],\"TotalPage\":1}");
        TenementHomeFrag home = openHome();
        waitFor(() -> "园区头条".equals(home.tvNewsTitle.getText().toString())
                && home.workAdapter.getData().size() == 1 && home.funcList.size() == 4);

        assertEquals("园区头条", home.tvNewsTitle.getText().toString());
        assertEquals("星原", home.tvNewsFrom.getText().toString());
        List<String> grid = texts(home.rvTenementFunction);
        assertTrue(grid.toString(), grid.containsAll(java.util.Arrays.asList("租赁信息", "电费账单", "物业报修", "带看统计")));
        assertTrue(shows(home.rvWork, "星光大厦"));
        assertEquals("tok2", backend.server.last("GET", "SystemManage/AppUserModules").token);

        int before = count(backend.server, "GET", "V2/Houses/GetRentCustomerRecommendHouse");
        refreshListener(home.swipeRefresh).onRefresh();
        waitFor(() -> count(backend.server, "GET", "V2/Houses/GetRentCustomerRecommendHouse") > before);
        assertTrue(count(backend.server, "GET", "V2/Houses/GetRentCustomerRecommendHouse") > before);
    }

    static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    // ---- job 10: leases ----

    @Test
    public void job10_leaseTilePicksAContractAndShowsItsTermsAndHouses() throws Exception {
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
        tapRow(home.rvTenementFunction, 0);

        PactDetailListAct list = open(PactDetailListAct.class, nextStarted(PactDetailListAct.class));
        waitFor(() -> list.adapter.getData().size() == 2);
        assertTrue(shows(list.viewMain, "B座202"));
        tapRow(list.viewMain, 1);

        Intent detailIntent = nextStarted(PactDetailAct.class);
        assertEquals(12, detailIntent.getIntExtra("contractId", 0));
        PactDetailAct detail = open(PactDetailAct.class, detailIntent);
        waitFor(() -> "星原科技".equals(detail.tvCustomerCompany.getText().toString()));
        assertEquals("星原科技", detail.tvCustomerCompany.getText().toString());
        assertEquals("120㎡", detail.tvTradeArea.getText().toString());
        assertEquals("9000元/月", detail.tvTradePrice.getText().toString());
        assertEquals("1/2", detail.tvNumIndicator.getText().toString());
        assertEquals(2, detail.llTradeHouse.getChildCount());
        assertTrue(shows(detail.llTradeHouse, "B座203"));
        assertTrue(backend.server.last("GET", "V2/Customer/GetContractDetail").query.contains("id=12"));
    }

    @Test
    public void job10_withoutAContractTheLeaseScreenSaysSo() throws Exception {
        loginTenant(2);
        backend.reply("GET V2/Customer/GetContractList", 2000, "", "[]");
        RentPactAct pacts = open(RentPactAct.class, new Intent(RuntimeEnvironment.getApplication(), RentPactAct.class));
        waitFor(() -> shows(pacts, "你还没租房喔"));
        assertTrue(shows(pacts, "你还没租房喔"));
    }

    // ---- job 11: headlines ----

    @Test
    public void job11_headlineListOpensAnArticle() throws Exception {
        loginTenant(2);
        backend.reply("GET V1/News/FindHomeNewsList", 2000, "",
                "[{\"Id\":3,\"Title\":\"园区头条\",\"ShortDate\":\"12-01\",\"Source\":\"星原\",\"Url\":\"\"},"
                        + "{\"Id\":4,\"Title\":\"外链新闻\",\"Url\":\"http://news.example/4\"}]");
        backend.reply("GET V1/News/NewsDetail", 2000, "", "{\"Id\":3,\"Content\":\"<p>正文内容</p>\"}");
        TenementHomeFrag home = openHome();
        home.getView().findViewById(R.id.ll_more_news).performClick();
        NewSListAct news = open(NewSListAct.class, nextStarted(NewSListAct.class));
        RecyclerView rows = news.findViewById(R.id.view_main);
        waitFor(() -> shows(rows, "外链新闻"));
        assertTrue(shows(rows, "园区头条"));

        tapRow(rows, 0);
        Intent article = nextStarted(TextHtmlAct.class);
        assertEquals(2, article.getIntExtra("type", 0));
        TextHtmlAct page = open(TextHtmlAct.class, article);
        android.webkit.WebView web = (android.webkit.WebView) page.webView.getChildAt(0);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("正文内容") && html.contains("园区头条") && html.contains("星原"));
        assertTrue(backend.server.last("GET", "V1/News/NewsDetail").query.contains("id=3"));

        tapRow(rows, 1);
        Intent link = nextStarted(TextHtmlAct.class);
        assertEquals(6, link.getIntExtra("type", 0));
        assertEquals("http://news.example/4", link.getStringExtra("url"));
    }
}
