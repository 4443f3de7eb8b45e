package com.zennevan.dsgroupandroid;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25-29 (buildings, houses, special lists, favourites). */
@RunWith(RobolectricTestRunner.class)
public class BuildingsTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Whether the view or one of its descendants is a TextView showing the text. */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = holderIn(list, position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String estates(int from, int to, int totalPage, int totalRecord) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i <= to; i++) {
            b.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"项目").append(i)
                    .append("\",\"districtName\":\"浦东\",\"circleName\":\"陆家嘴\",\"area\":\"100-300㎡\",\"realEstateAddress\":\"路")
                    .append(i).append("号\",\"unitPriceNum\":\"5.5\",\"waittingRentCount\":3,\"buildingsType\":[\"自营\"]}");
        }
        return "{\"pageIndex\":1,\"pageSize\":10,\"totalPage\":" + totalPage + ",\"totalRecord\":" + totalRecord
                + ",\"realEstates\":[" + b + "]}";
    }

    static final String SCREENS = "[{\"LabelId\":\"9\",\"LabelName\":\"区域\",\"MutipleSelect\":true,\"DetailList\":["
            + "{\"LabelDetailId\":101,\"DisplayName\":\"浦东\"},{\"LabelDetailId\":102,\"DisplayName\":\"静安\"}]},"
            + "{\"LabelId\":\"10\",\"LabelName\":\"面积\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":201,\"DisplayName\":\"100㎡\"}]},"
            + "{\"LabelId\":\"12\",\"LabelName\":\"价格\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":301,\"DisplayName\":\"5元\"}]},"
            + "{\"LabelId\":\"14\",\"LabelName\":\"楼盘类型\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":401,\"DisplayName\":\"自营\"}]},"
            + "{\"LabelId\":\"13\",\"LabelName\":\"交付标准\",\"MutipleSelect\":false,\"DetailList\":[{\"LabelDetailId\":501,\"DisplayName\":\"精装\"}]}]";

    static final String ESTATES = "GET TRealEstatesManage/TRealEstates/RealEstateList";

    static RecyclerView.ViewHolder holderIn(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void officeSpaceTabSearchesFiltersAndPages() throws Exception {
        backend.reply("GET V2/System/GetSearchConditionConfig", 2000, "", SCREENS);
        backend.reply(ESTATES, 2000, "", estates(1, 10, 2, 12));
        TenementMainAct main = Robolectric.buildActivity(TenementMainAct.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.com_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        AgentBuild2Frag frag = main.buildFrag;
        assertTrue(frag.isVisible());
        waitFor(() -> frag.adapter.getData().size() == 10 && frag.hasScreens);
        assertEquals("项目1", text(row(frag.viewMain, 0), R.id.tv_building_name));
        assertEquals("浦东-陆家嘴  100-300㎡", text(row(frag.viewMain, 0), R.id.tv_province));
        assertEquals("8", backend.server.last("GET", "V2/System/GetSearchConditionConfig").query.replaceAll(".*functionId=(\\d+).*", "$1"));

        // scrolling to the end asks for page 2; its 2 rows complete the 12 records and the list ends
        backend.reply(ESTATES, 2000, "", estates(11, 12, 2, 12));
        waitFor(() -> frag.adapter.getData().size() < 12 && holderIn(frag.viewMain, 10) != null);
        waitFor(() -> frag.adapter.getData().size() == 12);
        assertTrue(backend.server.last("GET", ESTATES.substring(4)).query.contains("pageIndex=2"));
        assertEquals("项目12", text(row(frag.viewMain, 11), R.id.tv_building_name));
        waitFor(() -> holderIn(frag.viewMain, 12) != null
                && holderIn(frag.viewMain, 12).itemView.findViewById(R.id.widget_load_more_end).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(frag.viewMain, 12).findViewById(R.id.widget_load_more_end).getVisibility());

        // keyword: Enter searches page 1 with the typed text
        backend.reply(ESTATES, 2000, "", estates(3, 3, 1, 1));
        EditText search = frag.searchLayout.getEtSearch();
        search.setText("陆家嘴");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> frag.adapter.getData().size() == 1);
        BackendServer.Request sent = backend.server.last("GET", ESTATES.substring(4));
        assertTrue(sent.query, sent.query.contains("pageIndex=1"));
        assertTrue(sent.query, sent.query.contains("userInput=" + java.net.URLEncoder.encode("陆家嘴", "UTF-8")));
        assertEquals("项目3", text(row(frag.viewMain, 0), R.id.tv_building_name));

        // area filter: open 区域, tick 静安, confirm; nothing found shows the coming-soon text
        backend.reply(ESTATES, 2000, "", "{\"totalPage\":0,\"totalRecord\":0,\"realEstates\":[]}");
        frag.searchLayout.llScreenqy.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView groups = pop.getContentView().findViewById(R.id.rv_screen);
        layout(pop.getContentView());
        ViewGroup tags = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ftl_screen);
        assertTrue(hasText(tags.getChildAt(1), "静安"));
        tags.getChildAt(1).performClick();
        pop.getContentView().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> frag.adapter.getData().isEmpty());
        sent = backend.server.last("GET", ESTATES.substring(4));
        assertTrue(sent.query, java.net.URLDecoder.decode(sent.query, "UTF-8")
                .contains("searchCondition=[{\"LabelId\":9,\"Detail\":\"102\"}]"));
        assertEquals("静安", frag.searchLayout.textQy.getText().toString());
        layout(frag.viewMain.getRootView());
        assertEquals("更多房源，即将开放", text(frag.viewMain.getChildAt(0), R.id.tv_msg));
    }
}
