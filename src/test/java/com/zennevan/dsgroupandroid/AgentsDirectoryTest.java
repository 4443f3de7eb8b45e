/*
 * Drives the agent role's directory screens under Robolectric against the test backend, using the
 * tab and row helpers from BuildingsTest. Before each test a role-3 user is stored and its saved
 * token is marked with AgentAuthenticateStatus "2". Each test registers canned JSON per endpoint
 * before the screen that asks for it starts, taps through the screens, and asserts what the rows
 * show and what query or body the backend received. The paths run from a home tile to the
 * directory, its filters, a profile and a follow toggle; from the company tab to a company's
 * agents; and from the My tab to the follows list, which is then emptied.
 */
package com.zennevan.dsgroupandroid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.AgentAttentionAct;
import com.zennevan.dsgroupandroid.ui.fragment.AgentApproveListFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.AgentHomeFrag;
import com.zennevan.dsgroupandroid.ui.homeact.AgentApproveListAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentCompanyDetailAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static com.zennevan.dsgroupandroid.BuildingsTest.clickTab;
import static com.zennevan.dsgroupandroid.BuildingsTest.row;
import static com.zennevan.dsgroupandroid.BuildingsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agents directory, agent companies, an agent's profile and follows. */
public class AgentsDirectoryTest extends AppTestCase {
    @Before
    public void setUp() {
        // The token is read back from what signIn saved, changed and saved again, so signIn must
        // run first or there is no token to mark.
        signIn(3);
        Token verified = App.getAppComponent().getDataManager().getToken();
        verified.AgentAuthenticateStatus = "2";
        App.getAppComponent().getDataManager().saveToken(verified);
    }

    /**
     * One agent record whose CustomerId 21 the tests later find in the profile query and in the
     * started intent's customerId extra, and whose DealCount 3 the profile shows as "3笔".
     */
    static final String AGENT = "{\"CustomerId\":21,\"AgentName\":\"张三\",\"AgentCompany\":\"链家\",\"MainBusiness\":\"写字楼租赁\","
            + "\"WorkingYear\":\"5\",\"District\":\"浦东\",\"DealCount\":3,\"UserConcernStatus\":\"未关注\"}";
    /**
     * Wraps the single agent in a one-page, one-record list, so every adapter fed by it holds
     * exactly one row.
     */
    static final String AGENTS = "{\"TotalPage\":1,\"TotalRecord\":1,\"AgentInfoList\":[" + AGENT + "]}";

    /**
     * Built directly and not through open, so closeAll does not end this screen; the tab index
     * picks the bottom-bar tab, 1 for home and 3 for My in these tests.
     */
    private static AgentMainAct agentMain(int tab) {
        AgentMainAct main = Robolectric.buildActivity(AgentMainAct.class).setup().get();
        clickTab(main, tab);
        return main;
    }

    /**
     * The raw query is URL-encoded; decoding it lets assertions match values as plain text. It
     * requires that at least one GET to the path has been recorded.
     */
    private String lastQuery(String path) throws Exception {
        return URLDecoder.decode(backend.server.last("GET", path).query, "UTF-8");
    }

    /** Opens the popup of a filter tab and picks its item at the position. */
    private static void pick(View tab, int position) {
        // The tap shows the filter's popup; the latest popup of the application is taken to be
        // that one.
        tab.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // A layout pass is needed before asking for view holders, or
        // findViewHolderForAdapterPosition finds no bound row and the tap below fails.
        layout(pop.getContentView());
        // The filter popups name their list either rv or rv_business; rv is tried first and
        // rv_business is the fallback.
        RecyclerView items = (RecyclerView) ((ViewGroup) pop.getContentView()).findViewById(
                pop.getContentView().findViewById(R.id.rv) != null ? R.id.rv : R.id.rv_business);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void browseFilterOpenProfileAndFollow() throws Exception {
        // Both replies are set before the screen starts, because the directory asks for its agent
        // list and its area list as soon as it opens.
        backend.reply("GET V2/Agent/GetCompanyAgentList", 2000, "", AGENTS);
        backend.reply("GET v2/Dgeneral/GetArea", 2000, "", "[{\"DistrictId\":3,\"District\":\"浦东\"},{\"DistrictId\":4,\"District\":\"静安\"}]");
        AgentMainAct main = agentMain(1);
        AgentHomeFrag home = (AgentHomeFrag) main.homeFrag;
        // Row 2 of the home function grid is expected to be the directory tile.
        View tile = row(home.rvAgentFunction, 2);
        assertEquals("认证经纪人", text(tile, R.id.tv_func_name));
        tile.performClick();
        AgentApproveListAct directory = openStarted(AgentApproveListAct.class);
        AgentApproveListFrag agents = directory.approveFrag;
        // Waits for both the agent row and both districts, so that the district popup picked next
        // has a second item to tap.
        waitFor(() -> agents.agentAdapter != null && agents.agentAdapter.getData().size() == 1 && agents.provinces.size() == 2);
        View first = row(agents.viewMain, 0);
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("链家", text(first, R.id.tv_company_name));

        // filters: area, business, years; each reloads page 1 with its value
        pick(agents.llPlace, 1);
        waitFor(() -> backend.server.last("GET", "V2/Agent/GetCompanyAgentList").query.contains("districtId"));
        assertTrue(lastQuery("V2/Agent/GetCompanyAgentList").contains("districtId=4"));
        // Position 0 of the business popup must send mainBusiness=1171.
        pick(agents.llBusiness, 0);
        waitFor(() -> backend.server.last("GET", "V2/Agent/GetCompanyAgentList").query.contains("mainBusiness"));
        assertTrue(lastQuery("V2/Agent/GetCompanyAgentList").contains("mainBusiness=1171"));
        // The second years item sends the range 1 to 3; the assertion also checks that the
        // district filter is kept and that the list restarts at page 1.
        pick(agents.llLimit, 1);
        waitFor(() -> backend.server.last("GET", "V2/Agent/GetCompanyAgentList").query.contains("WorkYear"));
        String query = lastQuery("V2/Agent/GetCompanyAgentList");
        assertTrue(query, query.contains("minWorkYear=1") && query.contains("maxWorkYear=3")
                && query.contains("districtId=4") && query.contains("pageIndex=1"));

        // the profile: follow, then unfollow
        backend.reply("GET V2/Agent/GetAgentDetailInfo", 2000, "", AGENT);
        // The filters' reloads answer with AGENTS again; waiting for the row keeps the tap from
        // landing on a list being replaced.
        waitFor(() -> agents.agentAdapter.getData().size() == 1);
        row(agents.viewMain, 0).performClick();
        AgentPersonAct person = openStarted(AgentPersonAct.class);
        waitFor(() -> "张三".equals(person.tvName.getText().toString()));
        // The profile must ask for the tapped agent's CustomerId 21.
        assertTrue(backend.server.last("GET", "V2/Agent/GetAgentDetailInfo").query.contains("21"));
        assertEquals("3笔", person.tvDealNum.getText().toString());
        // The first tap follows: it posts UserConcern with the agent's CustomerId and toasts 关注成功.
        person.findViewById(R.id.ll_attention).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.last("POST", "V2/Customer/UserConcern").body.contains("\"CustomerId\":21"));
        // Running the main looper re-arms ButterKnife's click debounce; without it the second tap
        // on the same button would be swallowed.
        ShadowLooper.idleMainLooper();
        // The second tap undoes the follow, which shows as the 取消关注 toast.
        person.findViewById(R.id.ll_attention).performClick();
        waitFor(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companiesListTheirAgents() throws Exception {
        // Both lists get replies before the screen starts, since the first tab loads agents while
        // the second tab loads companies.
        backend.reply("GET V2/Agent/GetCompanyAgentList", 2000, "", AGENTS);
        backend.reply("GET V2/Agent/GetAgentCompanyList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"AgentCompanyList\":["
                + "{\"AgentCompanyId\":9,\"AgentCompanyName\":\"链家\",\"District\":\"浦东\",\"MainBusiness\":\"写字楼租赁\",\"AgentCount\":12}]}");
        AgentApproveListAct directory = Robolectric.buildActivity(AgentApproveListAct.class).setup().get();
        ((ViewGroup) directory.comTab.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, directory.vp.getCurrentItem());
        waitFor(() -> directory.companyFrag.adapter != null && directory.companyFrag.adapter.getData().size() == 1);
        View company = row(directory.companyFrag.viewMain, 0);
        assertEquals("链家", text(company, R.id.tv_company_name));
        // The district is shown after a fixed label prefix, while the agent count is shown bare.
        assertEquals("网点区域：浦东", text(company, R.id.tv_company_province));
        assertEquals("12", text(company, R.id.tv_approve_count));

        // Both replies must exist before the company row is tapped, since the detail screen loads
        // its header and its agent list together.
        backend.reply("GET V2/Agent/GetAgentCompanyDetail", 2000, "", "{\"AgentCompanyId\":9,\"AgentCompanyFullName\":\"链家地产\",\"District\":\"浦东\"}");
        backend.reply("GET V2/Agent/GetAgentList", 2000, "", AGENTS);
        company.performClick();
        AgentCompanyDetailAct detail = openStarted(AgentCompanyDetailAct.class);
        waitFor(() -> "链家地产".equals(detail.tvCompanyName.getText().toString())
                && detail.approveFrag.adapter != null && detail.approveFrag.adapter.getData().size() == 1);
        assertTrue(backend.server.last("GET", "V2/Agent/GetAgentCompanyDetail").query.contains("9"));
        // The company's AgentCompanyId 9 is passed on as companyId for that company's agent list.
        assertTrue(backend.server.last("GET", "V2/Agent/GetAgentList").query.contains("companyId=9"));
        row(detail.approveFrag.viewMain, 0).performClick();
        // Only the intent is checked here: the profile screen is not built, and the extra carries
        // CustomerId 21 from AGENTS.
        assertEquals(21, started(AgentPersonAct.class).getIntExtra("customerId", 0));
    }

    @Test
    public void followedAgentsAppearUnderMyFollows() throws Exception {
        // The follows endpoint answers a bare JSON array, not a paged object.
        backend.reply("GET V2/Customer/GetUserConcernList", 2000, "", "[" + AGENT + "]");
        // Tab 3 of the agent's bottom bar is the My tab that holds the follows entry.
        AgentMainAct main = agentMain(3);
        main.myFrag.llAttention.performClick();
        AgentAttentionAct follows = openStarted(AgentAttentionAct.class);
        waitFor(() -> follows.fragment.agentAdapter != null && follows.fragment.agentAdapter.getData().size() == 1);
        assertEquals("张三", text(row(follows.fragment.viewMain, 0), R.id.tv_name));

        // The reply is switched to an empty array before updateViews(false) asks again, so the
        // reload returns no agents.
        backend.reply("GET V2/Customer/GetUserConcernList", 2000, "", "[]");
        follows.fragment.updateViews(false);
        waitFor(() -> follows.fragment.agentAdapter.getData().isEmpty());
        // A layout pass binds the adapter's empty view, whose text is then searched for.
        layout(follows.fragment.viewMain.getRootView());
        assertTrue(hasText(follows.fragment.viewMain, "还没关注别人"));
    }
}
