/*
 * These tests reach two screens from the role home screens instead of opening them directly: a
 * staff user opens the repair manager from the home tile grid, and an agent not yet verified opens
 * the meeting rooms from the tourist home. signIn seeds the token, start type, user type and user,
 * and must run before the main screen opens. row measures and lays out a list by hand so the
 * grid's holders exist before they are read. Replies for the role check, the repair list and the
 * room list are registered before the clicks that need them.
 */
package com.zennevan.dsgroupandroid;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.CoWorkSpaceAct;
import com.zennevan.dsgroupandroid.ui.fragment.my.TouristFrag;
import com.zennevan.dsgroupandroid.ui.homeact.RepairManagerAct;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The role screens' entries to screens that the area tests open directly: the staff repairs
 * from the staff home's 故障报修 tile, and the meeting rooms from the home tab of
 * an agent not yet verified.
 */
public class EntriesTest extends AppTestCase {

    /**
     * The token is "tok" plus the type, so a recorded request can be traced to the role ("tok1"
     * for staff). authStatus "0" gives an agent the TouristFrag home.
     */
    private static void signIn(int type, String authStatus) {
        App.getAppComponent().getDataManager().setGuideShown(true);
        Token token = new Token();
        token.token = "tok" + type;
        token.Type = type;
        token.AgentAuthenticateStatus = authStatus;
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(type);
        App.getAppComponent().getPreferencesHelper().saveUserType(type);
        UserInfo user = new UserInfo();
        user.Id = 77;
        user.NickName = "Li";
        user.token = "tok" + type;
        App.getAppComponent().getDataManager().saveUserInfo(user);
    }

    /** The holder at the position once the list is laid out (null when none). */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is laid out 1080 px wide and at most 4000 px tall, with a height of at least 1
        // px. A position outside the laid-out rows returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void staffHomeRepairTileOpensTheRepairManager() throws Exception {
        signIn(1, null);
        backend.reply("GET V1/ReportRepair/InteriorRole", 2000, "", "1");
        backend.reply("GET V1/ReportRepair/InteriorList", 2000, "",
                "{\"data\":[{\"ReportRepairsId\":41,\"HouseName\":\"B座202\",\"RepairProblem\":\"门禁失灵\",\"DealStatus\":218,"
                        + "\"ReportTime\":\"2026-12-02T08:00:00\"}],\"TotalPage\":1,\"TotalRecord\":1}");
        DepthMainAct main = open(DepthMainAct.class, null);
        // The home grid is complete once its adapter holds 5 tiles.
        waitFor(() -> main.homeFrag.functionAdapter != null && main.homeFrag.functionAdapter.getItemCount() == 5);
        RecyclerView grid = main.homeFrag.rvAgentFunction;
        View tile = null;
        // Tiles are matched by label, not by position; the loop ends at the first 故障报修 tile.
        for (int i = 0; i < grid.getAdapter().getItemCount() && tile == null; i++) {
            View item = row(grid, i).itemView;
            if ("故障报修".equals(((TextView) item.findViewById(R.id.tv_func_name)).getText().toString())) {
                tile = item;
            }
        }
        assertNotNull("no 故障报修 tile", tile);
        click(tile);

        // The tile asks for the staff's repair role; the manager opens when the answer is in.
        Object[] manager = new Object[1];
        // A one-slot array holds the started intent, because the lambda cannot assign a local
        // variable.
        waitFor(() -> (manager[0] = started(RepairManagerAct.class)) != null);
        assertNotNull("RepairManagerAct not started", manager[0]);
        // The role check must carry the staff token "tok1".
        assertEquals("tok1", backend.server.last("GET", "V1/ReportRepair/InteriorRole").token);
        RepairManagerAct repairs = open(RepairManagerAct.class, (android.content.Intent) manager[0]);
        waitFor(() -> hasText(repairs.getWindow().getDecorView(), "处理中(1)"));
        // The first tab's title counts the single record from the repair-list reply.
        assertEquals("处理中(1)", repairs.getSegTab().getTitleView(0).getText().toString());
    }

    @Test
    public void unverifiedAgentHomeOpensTheMeetingRooms() throws Exception {
        signIn(3, "0");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.4);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // A last known network location is set so the room list can send coordinates.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        backend.reply("GET V2/MettingRoom/List", 2000, "",
                "{\"PageIndex\":1,\"TotalRecord\":1,\"ServerDate\":\"2026-12-16T12:00:00\",\"Data\":[{\"MeetingroomId\":7,"
                        + "\"MeetingroomName\":\"小会议室\",\"RoomTypeName\":\"共享\",\"UnitPrice\":100,\"DistrictName\":\"徐汇\","
                        + "\"Lat\":31.2,\"Lng\":121.4}]}");
        AgentMainAct main = open(AgentMainAct.class, null);
        assertTrue(main.homeFrag instanceof TouristFrag);
        click(((TouristFrag) main.homeFrag).getView().findViewById(R.id.iv_meeting_room));

        CoWorkSpaceAct rooms = openStarted(CoWorkSpaceAct.class);
        waitFor(() -> rooms.coWorkAdapter.getData().size() == 1);
        assertEquals(1, rooms.coWorkAdapter.getData().size());
        String query = backend.server.last("GET", "V2/MettingRoom/List").query;
        // The room request carries the latitude and longitude set above.
        assertTrue(query, query.contains("lat=31.2") && query.contains("lng=121.4"));
    }
}
