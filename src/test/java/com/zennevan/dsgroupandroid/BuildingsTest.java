/*
 * Exercises the office-space listings, project, building and house screens, the special house
 * lists and the favourites of the tenant and agent roles under Robolectric against the test
 * backend, and holds the static helpers that other test classes import. clickTab, holderIn and row
 * tap bottom tabs and bind list rows; signIn stores a role's token and user; estates, rentHouses,
 * houses and favourites build JSON pages. Each test registers canned replies per endpoint before
 * the request that needs them, drives taps, key events and scrolling, then asserts rows, toasts,
 * dialogs, started intents and the query, body or token the backend received. Paging tests wait
 * for every pending answer before changing a reply, so an earlier request cannot receive a later
 * page.
 */
package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.AgentRentFormAct;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildAct;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct2;
import com.zennevan.dsgroupandroid.ui.Build.AgentHouseListAct;
import com.zennevan.dsgroupandroid.ui.Build.HouseDetailAct;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.dsgroupandroid.ui.fragment.home.AgentHomeFrag;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetailAct;
import com.zennevan.dsgroupandroid.ui.homeact.ScreenRequireAct;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;
import com.zennevan.dsgroupandroid.ui.my.AgentCollectAct;
import com.zennevan.dsgroupandroid.ui.my.AgentLookListAct;
import com.zennevan.dsgroupandroid.ui.my.MyCollectAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.net.URLEncoder;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The office-space tab, project and building detail, house detail, the special house
 * lists and favourites; then a failed page of the office list.
 */
public class BuildingsTest extends AppTestCase {
    /** Taps the tab at the index of a role screen's bottom bar. */
    static void clickTab(Activity main, int index) {
        // The tab views sit inside the CommonTabLayout's first child, in bar order, so the index
        // is the tab's position.
        CommonTabLayout tabs = main.findViewById(R.id.com_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        // Running the main looper lets the tab's fragment switch finish before the caller reads
        // the shown fragment.
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to the position and lays the screen out; null when no row is bound there. */
    static RecyclerView.ViewHolder holderIn(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll; the layout of the whole window on the 1080 x
        // 4000 screen does the pass that binds rows there. Scrolling past the last record reaches
        // the load-more footer, which is how the paging tests ask for the next page; for example,
        // position 10 after 10 records is the footer.
        list.scrollToPosition(position);
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position);
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = holderIn(list, position);
        // Fails the test with the position in its message instead of returning null.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A page of office projects from..to of RealEstateList. */
    static String estates(int from, int to, int totalPage, int totalRecord) {
        // Builds one project per id, named 项目 plus the id; for example, estates(11, 12, 2, 12)
        // gives 项目11 and 项目12 in a page declaring 2 pages and 12 records.
        StringBuilder b = new StringBuilder();
        for (int i = from; i <= to; i++) {
            // A comma goes before every entry except the first, so the array stays valid JSON for
            // any from..to range.
            b.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"项目").append(i)
                    .append("\",\"districtName\":\"浦东\",\"circleName\":\"陆家嘴\",\"area\":\"100-300㎡\",\"realEstateAddress\":\"路")
                    .append(i).append("号\",\"unitPriceNum\":\"5.5\",\"waittingRentCount\":3,\"buildingsType\":[\"自营\"]}");
        }
        // pageIndex and pageSize are always 1 and 10, whatever page is built; the tests page
        // through totalPage and totalRecord instead.
        return "{\"pageIndex\":1,\"pageSize\":10,\"totalPage\":" + totalPage + ",\"totalRecord\":" + totalRecord
                + ",\"realEstates\":[" + b + "]}";
    }

    /** The filter groups of GetSearchConditionConfig: 区域, 面积, 价格, 楼盘类型, 交付标准. */
    static final String SCREENS = "[{\"LabelId\":\"9\",\"LabelName\":\"区域\",\"MutipleSelect\":true,\"DetailList\":["
            + "{\"LabelDetailId\":101,\"DisplayName\":\"浦东\"},{\"LabelDetailId\":102,\"DisplayName\":\"静安\"}]},"
            + "{\"LabelId\":\"10\",\"LabelName\":\"面积\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":201,\"DisplayName\":\"100㎡\"}]},"
            + "{\"LabelId\":\"12\",\"LabelName\":\"价格\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":301,\"DisplayName\":\"5元\"}]},"
            + "{\"LabelId\":\"14\",\"LabelName\":\"楼盘类型\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":401,\"DisplayName\":\"自营\"}]},"
            + "{\"LabelId\":\"13\",\"LabelName\":\"交付标准\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":501,\"DisplayName\":\"精装\"}]}]";

    /**
     * The same path serves to register replies, to look up the last request, and to count requests
     * in pageAsked.
     */
    static final String ESTATES = "TRealEstatesManage/TRealEstates/RealEstateList";

    @Test
    public void officeSpaceTabSearchesFiltersAndPages() throws Exception {
        // Both replies are set before the screen is built, since the tab asks for its filter
        // groups and page 1 as it starts.
        backend.reply("GET V2/System/GetSearchConditionConfig", 2000, "", SCREENS);
        backend.reply("GET " + ESTATES, 2000, "", estates(1, 10, 2, 12));
        TenementMainAct main = Robolectric.buildActivity(TenementMainAct.class).setup().get();
        clickTab(main, 1);
        AgentBuild2Frag frag = main.buildFrag;
        assertTrue(frag.isVisible());
        // hasScreens is waited for together with the rows, so the filter groups have arrived
        // before the area popup is opened below.
        waitFor(() -> frag.adapter.getData().size() == 10 && frag.hasScreens);
        assertEquals("项目1", text(row(frag.viewMain, 0), R.id.tv_building_name));
        // The district and circle are joined by a hyphen, and two spaces come before the area.
        assertEquals("浦东-陆家嘴  100-300㎡", text(row(frag.viewMain, 0), R.id.tv_province));
        // The regex keeps only the digits after functionId= in the config request's query, which
        // must be 8.
        assertEquals("8", backend.server.last("GET", "V2/System/GetSearchConditionConfig").query.replaceAll(".*functionId=(\\d+).*", "$1"));
        // the search bar heads the screen, above the list
        int[] bar = new int[2];
        int[] list = new int[2];
        frag.searchLayout.getLocationInWindow(bar);
        frag.viewMain.getLocationInWindow(list);
        assertTrue(bar[1] + frag.searchLayout.getHeight() <= list[1]);

        // the tab asks for page 1 twice as it starts: both answers land before page 2 is served
        waitForAnswers();
        // scrolling to the end asks for page 2; its 2 rows complete the 12 records and the list ends
        backend.reply("GET " + ESTATES, 2000, "", estates(11, 12, 2, 12));
        // holderIn at 10 scrolls to the footer after the 10 rows, which asks for page 2; the wait
        // ends when both rows have arrived.
        waitFor(() -> holderIn(frag.viewMain, 10) != null && frag.adapter.getData().size() == 12);
        assertTrue(backend.server.last("GET", ESTATES).query.contains("pageIndex=2"));
        assertEquals("项目12", text(row(frag.viewMain, 11), R.id.tv_building_name));
        // With 12 of 12 records loaded, position 12 is the footer, which must show its end view
        // rather than load more.
        waitFor(() -> holderIn(frag.viewMain, 12) != null
                && holderIn(frag.viewMain, 12).itemView.findViewById(R.id.widget_load_more_end).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(frag.viewMain, 12).findViewById(R.id.widget_load_more_end).getVisibility());

        // keyword: Enter searches page 1 with the typed text
        backend.reply("GET " + ESTATES, 2000, "", estates(3, 3, 1, 1));
        EditText search = frag.searchLayout.getEtSearch();
        search.setText("陆家嘴");
        // Only the Enter key down event is sent, and it alone starts the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> frag.adapter.getData().size() == 1);
        BackendServer.Request sent = backend.server.last("GET", ESTATES);
        assertTrue(sent.query, sent.query.contains("pageIndex=1"));
        // The query is compared still encoded, so the typed text is URL-encoded the same way
        // before matching.
        assertTrue(sent.query, sent.query.contains("userInput=" + URLEncoder.encode("陆家嘴", "UTF-8")));
        assertEquals("项目3", text(row(frag.viewMain, 0), R.id.tv_building_name));

        // area filter: open 区域, tick 静安, confirm; nothing found shows the coming-soon text
        backend.reply("GET " + ESTATES, 2000, "", "{\"totalPage\":0,\"totalRecord\":0,\"realEstates\":[]}");
        frag.searchLayout.llScreenqy.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView groups = pop.getContentView().findViewById(R.id.rv_screen);
        // The popup content is laid out so that the group list binds its first group, the area
        // group.
        layout(pop.getContentView());
        // The tag layout holds one child per detail of the group; child 1 is the second detail,
        // LabelDetailId 102.
        ViewGroup tags = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ftl_screen);
        assertTrue(hasText(tags.getChildAt(1), "静安"));
        tags.getChildAt(1).performClick();
        pop.getContentView().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> frag.adapter.getData().isEmpty());
        sent = backend.server.last("GET", ESTATES);
        // The chosen filter is sent as a JSON array of label and detail pairs, with the detail id
        // as a string and the label id as a number.
        assertTrue(sent.query, URLDecoder.decode(sent.query, "UTF-8")
                .contains("searchCondition=[{\"Detail\":\"102\",\"LabelId\":9}]"));
        // The filter bar then shows the chosen district's name in place of its title.
        assertEquals("静安", frag.searchLayout.textQy.getText().toString());
        layout(frag.viewMain.getRootView());
        // After layout, the list's only child is the empty view, whose tv_msg carries the
        // coming-soon text.
        assertEquals("更多房源，即将开放", text(frag.viewMain.getChildAt(0), R.id.tv_msg));
    }

    /** A page of the rent-control houses, named 房源from..to. */
    static String rentHouses(int from, int to) {
        // Each house has only a Name; every page declares 3 pages and 30 records, so three pages
        // of 10 fill the list.
        StringBuilder b = new StringBuilder();
        for (int i = from; i <= to; i++) {
            b.append(i == from ? "" : ",").append("{\"Name\":\"房源").append(i).append("\"}");
        }
        return "{\"TotalPage\":3,\"TotalRecord\":30,\"Data\":[" + b + "]}";
    }

    @Test
    public void typingInTheRentListSearchKeepsPagingOn() throws Exception {
        String houses = "V3/Houses/GetRentControlHouse";
        backend.reply("GET " + houses, 2000, "", rentHouses(1, 10));
        // Opened through open, so closeAll ends it after the test; a null intent is enough for
        // this screen.
        AgentRentFormAct rent = open(AgentRentFormAct.class, null);
        waitFor(() -> rent.adapter.getData().size() == 10);
        // Every page-1 request must be answered before the reply changes to page 2; the same wait
        // follows page 2.
        waitForAnswers();
        backend.reply("GET " + houses, 2000, "", rentHouses(11, 20));
        waitFor(() -> holderIn(rent.viewMain, 10) != null && rent.adapter.getData().size() == 20);
        waitForAnswers();

        // a letter typed in the search box, not submitted, leaves the pages loaded as they are
        rent.searchLayout.getEtSearch().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        backend.reply("GET " + houses, 2000, "", rentHouses(21, 30));
        waitFor(() -> holderIn(rent.viewMain, 20) != null && rent.adapter.getData().size() == 30);
        // The assertion message shows the whole query when pageIndex=3 is missing.
        assertTrue(backend.server.last("GET", houses).query, backend.server.last("GET", houses).query.contains("pageIndex=3"));
        assertEquals("房源30", text(row(rent.viewMain, 29), R.id.tv_name));
    }

    /** Stores a signed-in user of the role, as login does. */
    static void signIn(int type) {
        // The token string is "tok" plus the role, so signIn(4) gives tok4, which a later test
        // finds on the backend's requests.
        Token token = new Token();
        token.token = "tok" + type;
        // The role is stored both on the token and as the start type.
        token.Type = type;
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(type);
        UserInfo user = new UserInfo();
        // Every role gets the same user id and phone; only the token differs.
        user.Id = 7;
        user.token = token.token;
        user.Phone = "13800000000";
        App.getAppComponent().getDataManager().saveUserInfo(user);
    }

    /**
     * One project whose single building A座 carries one picture and no project-level pictures,
     * which is why the picture indicator reads 1/1.
     */
    static final String DETAIL = "{\"realEstatesName\":\"陆家嘴中心\",\"features\":\"地铁上盖\",\"settledEnterprise\":\"某银行\","
            + "\"realEstateIntroduction\":\"甲级写字楼\",\"districtName\":\"浦东\",\"minArea\":\"100\",\"maxArea\":\"300\","
            + "\"buildingsType\":[\"自营\"],\"buildings\":[{\"buildingId\":31,\"buildingName\":\"A座\",\"pictures\":["
            + "{\"originalUrl\":\"http://img.example/a.jpg\",\"watermarkUrl\":\"http://img.example/aw.jpg\"}]}]}";
    /**
     * One unit with one floor, 5F, and one house, 501, whose houseId is the string "88".
     */
    static final String CHART = "{\"refreshTime\":\"2026-12-01\",\"dataList\":[{\"unitNo\":\"A座\",\"floorList\":["
            + "{\"floorNumber\":\"5F\",\"houseList\":[{\"houseStatus\":\"0\",\"roomNo\":\"501\",\"areaWorkno\":\"120㎡\",\"houseId\":\"88\"}]}]}]}";

    @Test
    public void projectShowsIntroTenantsRentGridAndHousesWithCommissionSwitch() throws Exception {
        // Signs in as role 4, the agent role used throughout this test.
        signIn(4);
        backend.reply("GET " + ESTATES, 2000, "", estates(1, 1, 1, 1));
        // The agent's main screen shows the office list on start, so no tab is tapped.
        AgentMainAct main = Robolectric.buildActivity(AgentMainAct.class).setup().get();
        AgentBuild2Frag frag = main.buildFrag;
        waitFor(() -> frag.adapter.getData().size() == 1);
        // The tap only records the intent; the detail screen is built in openStarted, so the
        // replies set next are in place before it asks.
        row(frag.viewMain, 0).performClick();

        backend.reply("GET TRealEstatesManage/TRealEstates/RealEstateDetail", 2000, "", DETAIL);
        backend.reply("GET THousesManage/THouses/RentControlChart", 2000, "", CHART);
        AgentBuildDetailAct2 detail = openStarted(AgentBuildDetailAct2.class);
        waitFor(() -> "陆家嘴中心".equals(detail.tvTitleName.getText().toString()) && detail.floorAdapter != null
                && detail.floorAdapter.getItemCount() == 1);
        // The regex keeps the realEstateId digits, which must be 1, the id of the only project of
        // estates(1, 1, 1, 1).
        assertEquals("1", backend.server.last("GET", "TRealEstatesManage/TRealEstates/RealEstateDetail").query
                .replaceAll(".*realEstateId=(\\d+).*", "$1"));
        // The chart request carries the token that signIn(4) stored.
        assertEquals("tok4", backend.server.last("GET", "THousesManage/THouses/RentControlChart").token);
        assertEquals("甲级写字楼", detail.tvDescriptionjj.getText().toString());
        assertEquals("地铁上盖", detail.tvDescription.getText().toString());
        assertEquals("某银行", detail.tvEnterprise.getText().toString());
        assertEquals(3, detail.comTab.getTabCount());
        assertEquals("1/1", detail.tvNumIndicator.getText().toString());
        // without project pictures the first row is building A座 itself: tapping it keeps its picture
        click(row(detail.rvBuildInfo, 0));
        assertEquals("1/1", detail.tvNumIndicator.getText().toString());
        assertEquals(View.VISIBLE, detail.banner.getVisibility());
        View floor = row(detail.rvHouse, 0);
        assertEquals("5F", text(floor, R.id.tv_floor));
        // Each floor row holds a nested list of its houses.
        View house = row(floor.findViewById(R.id.rv_house_list), 0);
        assertEquals("501", text(house, R.id.tv_house_number));
        // The tapped house opens the agent's house detail with the chart's houseId as a string
        // extra.
        house.findViewById(R.id.linbag).performClick();
        assertEquals("88", started(AgentHouseDetail2Act.class).getStringExtra(AgentHouseDetail2Act.HOUSE_ID));

        // the building's house list: the agent switches the commission label off and on
        backend.reply("GET V1/Houses/Search", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"Detail\":[{\"Id\":88,"
                + "\"HouseName\":\"501室\",\"HouseStatus\":\"待租\",\"UnitPrice\":\"5.5\",\"TotalPrice\":\"19800\","
                + "\"Area\":\"120\",\"WorkbayNum\":\"15\",\"HouseLabels\":[\"佣金1个月\",\"特价\"]}]}");
        detail.llHouseList.performClick();
        AgentHouseListAct houses = openStarted(AgentHouseListAct.class);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) houses.viewMain.getAdapter()).getData().size() == 1);
        assertTrue(backend.server.last("GET", "V1/Houses/Search").query.contains("realEstateId=1"));
        View item = row(houses.viewMain, 0);
        assertEquals("501室", text(item, R.id.tv_name));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_label1).getVisibility());
        assertEquals("佣金1个月", text(item, R.id.tv_label1));
        // Each tap toggles the commission label; the row is fetched again after each tap, so the
        // freshly bound view is read.
        houses.llCommission.performClick();
        assertEquals(View.GONE, row(houses.viewMain, 0).findViewById(R.id.tv_label1).getVisibility());
        houses.llCommission.performClick();
        assertEquals(View.VISIBLE, row(houses.viewMain, 0).findViewById(R.id.tv_label1).getVisibility());
    }

    /**
     * Two image categories, each with one image, so the house screen shows two category tabs; the
     * second is 户型图.
     */
    static final String HOUSE = "{\"houseName\":\"501室\",\"area\":\"120㎡\",\"monthRentPay\":\"19800\",\"unitRentPay\":\"5.5\","
            + "\"rentType\":\"按面积\",\"houseStatus\":1,\"buildingType\":\"代理\",\"furniture\":\"办公桌椅\",\"address\":\"世纪大道1号\","
            + "\"operatorsStaff\":\"李四\",\"contractEndDate\":\"2027-12-31\","
            + "\"pic\":[{\"ImageCategory\":\"实景图\",\"Images\":[\"http://img.example/1s.jpg\"],\"OriginalImages\":[\"http://img.example/1.jpg\"]},"
            + "{\"ImageCategory\":\"户型图\",\"Images\":[\"http://img.example/2s.jpg\"],\"OriginalImages\":[\"http://img.example/2.jpg\"]}]}";

    /**
     * Registers the detail reply, starts the screen with house id "88" and waits for its name. The
     * screen is built directly, so closeAll does not end it.
     */
    private AgentHouseDetail2Act openHouse() throws Exception {
        backend.reply("GET THousesManage/THouses/HouseDetail", 2000, "", HOUSE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AgentHouseDetail2Act.class)
                .putExtra(AgentHouseDetail2Act.HOUSE_ID, "88");
        AgentHouseDetail2Act house = Robolectric.buildActivity(AgentHouseDetail2Act.class, open).setup().get();
        waitFor(() -> "501室".equals(house.tvHouseName.getText().toString()));
        return house;
    }

    @Test
    public void houseShowsItsFactsAndTouristIsAskedToLogIn() throws Exception {
        AgentHouseDetail2Act house = openHouse();
        assertTrue(backend.server.last("GET", "THousesManage/THouses/HouseDetail").query.contains("88"));
        assertEquals("19800", house.tvTotalPrice.getText().toString());
        assertEquals("120㎡", house.tvStation.getText().toString());
        assertEquals("办公桌椅", house.tvFurniture.getText().toString());
        // One item per image category of HOUSE.
        assertEquals(2, house.rvAgentFunction.getAdapter().getItemCount());
        assertTrue(hasText(row(house.rvAgentFunction, 1), "户型图"));

        // No one is signed in here, so the favourite tap starts login instead of posting.
        house.ivRight2.performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());
        // The pause gives any stray favourite request time to reach the backend before its absence
        // is asserted.
        Thread.sleep(200);
        assertEquals(null, backend.server.last("POST", "V1/Houses/Favorites"));
    }

    @Test
    public void houseShowsItsOnSiteStaff() throws Exception {
        AgentHouseDetail2Act house = openHouse();
        assertEquals("李四", house.tvOperatorsStaff.getText().toString());
    }

    @Test
    public void signedInUserFavouritesTheHouse() throws Exception {
        // Role 2 is signed in, so the same tap posts the favourite instead of asking for login.
        signIn(2);
        AgentHouseDetail2Act house = openHouse();
        house.ivRight2.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The house id is sent as the string "88", as it came in the intent.
        assertTrue(backend.server.last("POST", "V1/Houses/Favorites").body.contains("\"HouseId\":\"88\""));
        // this screen offers no booking button to any role; booking lives on Build.HouseDetailAct
        assertEquals(View.GONE, house.llAppointment.getVisibility());
    }

    /** On a house screen the agent taps the key button, applies as the customer and taps 知道了 on the result. */
    private void applyForAVisitAndTapKnow(View key) throws Exception {
        // Waits for the dialog asking whom the visit is for, taps the agent choice and confirms
        // it, then waits for the result dialog and taps its tv_know button.
        click(key);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_agent) != null);
        Dialog depth = ShadowDialog.getLatestDialog();
        click(depth.findViewById(R.id.ll_agent));
        click(depth.findViewById(R.id.tv_change));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_know) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
    }

    @Test
    public void anAppliedVisitClosesTheAgentsHouseScreen() throws Exception {
        signIn(4);
        // an agent who may fill in visits is asked whom the visit is for
        UserInfo user = App.getAppComponent().getDataManager().getUserInfo();
        user.CanChangeUserModel = true;
        App.getAppComponent().getDataManager().saveUserInfo(user);
        // The protocol check answers true, so the apply request follows without asking for
        // consent.
        backend.reply("GET V3/Agent/GetCustomerWheatherAgreeToProtocol", 2000, "", "true");
        // The apply reply has a key and a validity period, which the result dialog shows.
        backend.reply("POST V3/Agent/AgentHouseVisitApply", 2000, "", "{\"HaveKey\":true,\"PeriodOfValidity\":\"今天 18:00前\",\"Info\":\"\"}");
        AgentHouseDetail2Act house = openHouse();
        // The key button is only expected for the signed-in agent.
        assertEquals(View.VISIBLE, house.llKey.getVisibility());
        applyForAVisitAndTapKnow(house.llKey);
        assertTrue(backend.server.last("POST", "V3/Agent/AgentHouseVisitApply").body.contains("\"HouseId\":\"88\""));
        // Closing the result dialog starts the agent's visit list and finishes the house screen.
        assertNotNull(started(AgentLookListAct.class));
        assertTrue(house.isFinishing());

        // the house screen a repair record opens closes the same way
        backend.reply("GET V1/Houses/Detail", 2000, "", "{\"Id\":89,\"Name\":\"502室\",\"Address\":\"世纪大道1号\"}");
        // Opened through open, so closeAll ends this screen after the test.
        AgentHouseDetailAct other = open(AgentHouseDetailAct.class, new Intent(RuntimeEnvironment.getApplication(),
                AgentHouseDetailAct.class).putExtra(AgentHouseDetailAct.HOUSE_ID, "89"));
        waitFor(() -> "502室".equals(other.tvTitle2.getText().toString()));
        applyForAVisitAndTapKnow(other.llKey);
        assertTrue(backend.server.last("POST", "V3/Agent/AgentHouseVisitApply").body.contains("\"HouseId\":\"89\""));
        assertNotNull(started(AgentLookListAct.class));
        assertTrue(other.isFinishing());
    }

    @Test
    public void bookingAViewingNeedsLoginNameAndPhone() throws Exception {
        // The reply is set for both screens built below from the same intent.
        backend.reply("GET V1/Houses/Detail", 2000, "", "{\"Id\":88,\"HouseName\":\"501室\",\"Area\":\"120\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HouseDetailAct.class).putExtra(HouseDetailAct.HOUSE_ID, "88");
        HouseDetailAct tourist = Robolectric.buildActivity(HouseDetailAct.class, open).setup().get();
        // No user is stored yet, so booking starts login.
        tourist.llAppointment.performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(tourist).getNextStartedActivity().getComponent().getClassName());

        // Signs in only now; the second screen, built from the same intent, sees role 2.
        signIn(2);
        HouseDetailAct house = Robolectric.buildActivity(HouseDetailAct.class, open).setup().get();
        house.llAppointment.performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        assertTrue(booking.isShowing());
        ((EditText) booking.findViewById(R.id.et_name)).setText("王");
        // With a name but no phone, commit only shows the phone prompt toast.
        booking.findViewById(R.id.bt_commit).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // Runs the main looper so the click debounce is re-armed before commit is tapped again.
        ShadowLooper.idleMainLooper();
        ((EditText) booking.findViewById(R.id.et_phone)).setText("13912345678");
        booking.findViewById(R.id.bt_commit).performClick();
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertFalse(booking.isShowing());
        String body = backend.server.last("POST", "V1/Account/VisitHouse").body;
        // The body must carry the typed name and phone and the house id 88.
        assertTrue(body, body.contains("\"SurName\":\"王\"") && body.contains("\"Phone\":\"13912345678\"") && body.contains("88"));
    }

    static String houses(String name, int totalPage, int totalRecord) {
        // Always one house with id 88; only its name and the page counts vary.
        return "{\"TotalPage\":" + totalPage + ",\"TotalRecord\":" + totalRecord + ",\"Data\":[{\"Id\":88,\"HouseName\":\"" + name
                + "\",\"HouseStatus\":\"待租\",\"UnitPrice\":\"4.2\",\"TotalPrice\":\"15000\",\"Area\":\"100\",\"WorkbayNum\":\"12\"}]}";
    }

    @Test
    public void homeGridOpensTheSpecialHouseLists() throws Exception {
        signIn(4);
        // The token saved by signIn(4) is read back and saved again with AgentAuthenticateStatus
        // "2", which this test needs before the home grid is checked.
        Token verified = App.getAppComponent().getDataManager().getToken();
        verified.AgentAuthenticateStatus = "2";
        App.getAppComponent().getDataManager().saveToken(verified);
        AgentMainAct main = Robolectric.buildActivity(AgentMainAct.class).setup().get();
        clickTab(main, 1);
        AgentHomeFrag home = (AgentHomeFrag) main.homeFrag;
        assertTrue(home.isVisible());
        String[] names = {"高佣金", "特价房", "新盘推广"};
        // The first three tiles must be named in order, and each tap starts ScreenRequireAct with
        // type i + 1; for example, the tile 特价房 at index 1 sends type 2.
        for (int i = 0; i < 3; i++) {
            View tile = row(home.rvAgentFunction, i);
            assertEquals(names[i], text(tile, R.id.tv_func_name));
            tile.performClick();
            assertEquals(i + 1, started(ScreenRequireAct.class).getIntExtra("type", 0));
        }
        // the rent form's new-house event reaches a grid of three tiles, with no fourth to mark
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            app.base.RxBus.getInstance().post(new com.zennevan.dsgroupandroid.model.event.NewHouseEvent());
            // The pause lets the event be delivered off the main thread, and the looper then runs
            // what it posted.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());

        backend.reply("GET V3/Houses/GetDiscountedOrHighBrokerageHouse", 2000, "", houses("特价501", 1, 1));
        // Tile 1 again, so the list is opened with type 2, which its query must carry.
        home.rvAgentFunction.findViewHolderForAdapterPosition(1).itemView.performClick();
        ScreenRequireAct list = openStarted(ScreenRequireAct.class);
        waitFor(() -> list.adapter.getData().size() == 1);
        assertTrue(backend.server.last("GET", "V3/Houses/GetDiscountedOrHighBrokerageHouse").query.contains("type=2"));
        assertEquals("特价501", text(row(list.viewMain, 0), R.id.tv_name));

        // An empty page is served for the search, so the list ends up empty and shows its
        // coming-soon text.
        backend.reply("GET V3/Houses/GetDiscountedOrHighBrokerageHouse", 2000, "", "{\"TotalPage\":0,\"TotalRecord\":0,\"Data\":[]}");
        EditText search = list.searchLayout.getEtSearch();
        search.setText("静安");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.adapter.getData().isEmpty());
        String query = URLDecoder.decode(backend.server.last("GET", "V3/Houses/GetDiscountedOrHighBrokerageHouse").query, "UTF-8");
        // The search query keeps the list's type, restarts at page 1 and carries the typed text.
        assertTrue(query, query.contains("userInput=静安") && query.contains("type=2") && query.contains("pageIndex=1"));
        layout(list.viewMain.getRootView());
        assertTrue(hasText(list.viewMain, "更多房源，即将开放"));
    }

    @Test
    public void rentFormShowsAMonthlyPriceGivenAsTextAsItIs() throws Exception {
        // Both houses share RentType 282; one has a text TotalPrice and the other a number.
        backend.reply("GET V3/Houses/GetRentControlHouse", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":2,\"Data\":["
                + "{\"Id\":88,\"Name\":\"501室\",\"RentType\":282,\"TotalPrice\":\"面议\",\"WorkbayNum\":\"12\"},"
                + "{\"Id\":89,\"Name\":\"502室\",\"RentType\":282,\"TotalPrice\":\"15000\",\"WorkbayNum\":\"10\"}]}");
        com.zennevan.dsgroupandroid.ui.AgentRentFormAct form =
                Robolectric.buildActivity(com.zennevan.dsgroupandroid.ui.AgentRentFormAct.class).setup().get();
        waitFor(() -> form.adapter.getData().size() == 2);
        assertEquals("面议", text(row(form.viewMain, 0), R.id.tv_unit_price));
        // A numeric price is shown with two decimals, so "15000" becomes "15000.00", while "面议" is
        // shown unchanged.
        assertEquals("15000.00", text(row(form.viewMain, 1), R.id.tv_unit_price));
    }

    /**
     * Two houses in one page; Area 120 is shown with a 面积: prefix and a ㎡ suffix.
     */
    static final String FAVOURITES = "{\"TotalPage\":1,\"TotalRecord\":2,\"House\":["
            + "{\"Id\":88,\"Name\":\"501室\",\"District\":\"浦东\",\"Address\":\"世纪大道1号\",\"Area\":\"120\",\"UnitPrice\":\"5.5\",\"HouseStatus\":\"待租\"},"
            + "{\"Id\":89,\"Name\":\"502室\",\"District\":\"浦东\",\"Address\":\"世纪大道1号\",\"Area\":\"80\",\"UnitPrice\":\"5.0\",\"HouseStatus\":\"待租\"}]}";

    @Test
    public void tenantRemovesAFavouriteAfterConfirming() throws Exception {
        signIn(2);
        backend.reply("GET V1/MemberCenter/MyFavorites", 2000, "", FAVOURITES);
        TenementMainAct main = Robolectric.buildActivity(TenementMainAct.class).setup().get();
        // Tab 2 of the tenant's bottom bar is the My tab that holds the favourites entry.
        clickTab(main, 2);
        assertTrue(main.myFrag.isVisible());
        main.myFrag.getView().findViewById(R.id.ll_collect).performClick();
        MyCollectAct collect = openStarted(MyCollectAct.class);
        // The adapter is taken once; the same instance is read after the removal below.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) collect.viewMain.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("501室", text(row(collect.viewMain, 0), R.id.tv_house_name));
        assertEquals("面积:120㎡", text(row(collect.viewMain, 0), R.id.tv_area));

        // The cancel button asks for confirmation first; the negative button must leave the list
        // and the backend untouched.
        row(collect.viewMain, 0).findViewById(R.id.lin_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否取消收藏", ((TextView) ask.findViewById(R.id.widget_ios_msg)).getText().toString());
        ask.findViewById(R.id.widget_ios_negative).performClick();
        // The pause gives a wrongly sent request time to arrive before its absence is asserted.
        Thread.sleep(200);
        assertEquals(null, backend.server.last("POST", "V1/Houses/Favorites"));
        assertEquals(2, adapter.getData().size());

        row(collect.viewMain, 0).findViewById(R.id.lin_cancel).performClick();
        // Confirming posts the removal with HouseId 88 as a number; the row goes away and 502室
        // moves up to row 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_ios_positive).performClick();
        waitFor(() -> adapter.getData().size() == 1);
        assertTrue(backend.server.last("POST", "V1/Houses/Favorites").body.contains("\"HouseId\":88"));
        assertEquals("502室", text(row(collect.viewMain, 0), R.id.tv_house_name));
    }

    /** A page of favourites from..to, of 21 in 3 pages. */
    static String favourites(int from, int to) {
        // Houses are named by their id, so house 21 is 21室; every page declares 3 pages and 21
        // records.
        StringBuilder b = new StringBuilder();
        for (int i = from; i <= to; i++) {
            b.append(i == from ? "" : ",").append("{\"Id\":").append(i).append(",\"Name\":\"").append(i).append("室\"}");
        }
        return "{\"TotalPage\":3,\"TotalRecord\":21,\"House\":[" + b + "]}";
    }

    @Test
    public void tenantScrollsFavouritesThroughAllTheirPages() throws Exception {
        signIn(2);
        backend.reply("GET V1/MemberCenter/MyFavorites", 2000, "", favourites(1, 10));
        MyCollectAct collect = open(MyCollectAct.class, null);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) collect.viewMain.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Page 1 must be fully answered before the reply changes to page 2.
        waitForAnswers();
        backend.reply("GET V1/MemberCenter/MyFavorites", 2000, "", favourites(11, 20));
        // Scrolling to the footer at 10 asks for page 2; scrolling to 20 then asks for page 3,
        // whose single house completes the 21.
        waitFor(() -> holderIn(collect.viewMain, 10) != null && adapter.getData().size() == 20);
        backend.reply("GET V1/MemberCenter/MyFavorites", 2000, "", favourites(21, 21));
        waitFor(() -> holderIn(collect.viewMain, 20) != null && adapter.getData().size() == 21);
        assertEquals(21, adapter.getData().size());
        assertTrue(backend.server.last("GET", "V1/MemberCenter/MyFavorites").query.contains("pageIndex=3"));
        assertEquals("21室", text(row(collect.viewMain, 20), R.id.tv_house_name));
    }

    @Test
    public void agentFavouritesShowHousesAndSupplyPosts() throws Exception {
        signIn(4);
        backend.reply("GET V1/MemberCenter/MyFavorites", 2000, "", FAVOURITES);
        // The second tab lists saved supply and demand posts, and the row shows their District.
        backend.reply("GET V2/Agent/GetStoreUpList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"SupplyAndDemandList\":["
                + "{\"Id\":5,\"Title\":\"求租200平\",\"District\":\"静安\",\"HouseScope\":\"写字楼\",\"PublishTime\":\"12-01\",\"AreaMin\":\"200\",\"AreaMax\":\"200\",\"UnitPriceMin\":\"5\",\"UnitPriceMax\":\"5\"}]}");
        AgentMainAct main = Robolectric.buildActivity(AgentMainAct.class).setup().get();
        // Tab 3 of the agent's bottom bar is the My tab that holds the favourites entry.
        clickTab(main, 3);
        main.myFrag.llCollect.performClick();
        AgentCollectAct collect = openStarted(AgentCollectAct.class);
        waitFor(() -> collect.houseFrag.adapter != null && collect.houseFrag.adapter.getData().size() == 2);
        assertEquals("501室", text(row(collect.houseFrag.viewMain, 0), R.id.tv_name));
        ((ViewGroup) collect.comTab.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, collect.vp.getCurrentItem());
        waitFor(() -> collect.supOrReqFrag.adapter != null && collect.supOrReqFrag.adapter.getData().size() == 1);
        assertEquals("静安", text(row(collect.supOrReqFrag.viewMain, 0), R.id.tv_province));
    }

    /** How many times the app has asked for RealEstateList so far. */
    /** How many times the list asked for the given page. */
    private long pageAsked(int page) {
        // The regex matches pageIndex only as a whole parameter: for page 2, "pageIndex=20&x"
        // fails because after "pageIndex=2" the rest "0&x" is neither empty nor starts with &.
        return backend.server.requests().stream()
                .filter(r -> r.path.endsWith(ESTATES) && r.query.matches("(.*&)?pageIndex=" + page + "(&.*)?"))
                .count();
    }

    @Test
    public void aFailedPageShowsTheServersMessageAndIsRetried() throws Exception {
        // Page 1 declares 2 pages and 12 records, so a page 2 will be asked for once the footer is
        // bound.
        backend.reply("GET " + ESTATES, 2000, "", estates(1, 10, 2, 12));
        AgentBuildAct page = Robolectric.buildActivity(AgentBuildAct.class).setup().get();
        AgentBuild2Frag frag = page.agentBuildFrag;
        // Setup asks for page 1 (more than once). Their answers are taken in without advancing the
        // clock: no layout pass shows the load-more row, so page 2 is not asked for before its
        // failing reply is set.
        for (int i = 0; i < 250 && !(frag.adapter != null && frag.adapter.getData().size() == 10); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // both page-1 answers land before the stand-in's reply changes
        for (int i = 0; i < 250 && !answered(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        // Page 1's 10 rows are in, and no page-2 request has gone out, so the failing reply set
        // next answers the first request for page 2.
        assertEquals(10, frag.adapter.getData().size());
        assertEquals(0, pageAsked(2));

        // A 3001 answer with a message and a null body: the screen toasts the message and keeps
        // its rows.
        backend.reply("GET " + ESTATES, 3001, "服务繁忙", "null");
        // holderIn at 10 binds the footer, which asks for page 2 and gets the failure.
        waitFor(() -> holderIn(frag.viewMain, 10) != null && "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // the page that failed is page 2, asked for once while the error was served
        assertEquals(1, pageAsked(2));
        View footer = row(frag.viewMain, 10);
        // The footer switches to its failure view, and the 10 loaded rows stay.
        assertEquals(View.VISIBLE, footer.findViewById(R.id.widget_load_more_fail).getVisibility());
        assertEquals(10, frag.adapter.getData().size());

        // tapping the footer asks for the same page again
        backend.reply("GET " + ESTATES, 2000, "", estates(11, 12, 2, 12));
        // Tapping the failed footer asks for page 2 once more, now answered with records 11 and
        // 12.
        footer.performClick();
        waitFor(() -> frag.adapter.getData().size() == 12);
        assertEquals(2, pageAsked(2));
        assertEquals("项目11", text(row(frag.viewMain, 10), R.id.tv_building_name));

        // this page shows the list with a back button
        assertEquals(View.VISIBLE, frag.searchLayout.rlBack.getVisibility());
        // The back button of this screen's search bar finishes the activity.
        frag.searchLayout.rlBack.performClick();
        assertTrue(page.isFinishing());
    }
}
