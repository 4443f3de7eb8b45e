package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.HouseReportDetailAct;
import com.zennevan.dsgroupandroid.ui.HouseReportFlowAct;
import com.zennevan.dsgroupandroid.ui.HouseReportManagerAct;
import com.zennevan.dsgroupandroid.ui.HouseReportedAct;
import com.zennevan.dsgroupandroid.ui.ReportListAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staff work: vacant-house reports (jobs 52-54), operations and dunning (55), rent progress (56)
 * and visit statistics (57), each driven from the screen the staff home opens for it.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffWorkTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Token token = new Token();
        token.token = "staff";
        token.Type = 1;
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(1);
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

    /** The next started activity of the given class, skipping others. */
    static Intent started(Class<?> cls) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Finds a view showing exactly this text under root, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text in the latest dialog, as a user taps a list row or button. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog for " + text, dialog);
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in dialog", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String dialogMsg() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView msg = dialog == null ? null : dialog.findViewById(R.id.widget_ios_msg);
        return msg == null ? null : msg.getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = row(list, position);
        assertNotNull("no row " + position, holder);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    // ---- reports ----

    private HouseReportedAct openReportForm() throws Exception {
        backend.reply("GET V3/HouseReport/HouseReportRole", 2000, "", "true");
        backend.reply("GET V3/HouseReport/HouseReportStatics", 2000, "", "{\"TotalCount\":0,\"DataList\":[]}");
        HouseReportManagerAct manager = Robolectric.buildActivity(HouseReportManagerAct.class).setup().get();
        waitFor(() -> manager.ivRight.getVisibility() == View.VISIBLE);
        manager.ivRight.performClick();
        Intent form = started(HouseReportedAct.class);
        assertNotNull(form);

        backend.reply("GET v2/Dgeneral/GetDicInfo", 2000, "", "[{\"Id\":7,\"Name\":\"3年\"},{\"Id\":8,\"Name\":\"5年\"}]");
        backend.reply("GET v2/Dgeneral/GetArea", 2000, "", "[{\"DistrictId\":44,\"District\":\"南山\"}]");
        HouseReportedAct act = Robolectric.buildActivity(HouseReportedAct.class, form).setup().get();
        waitFor(() -> backend.server.last("GET", "v2/Dgeneral/GetArea") != null);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        return act;
    }

    private void fillReport(HouseReportedAct act) {
        type(act, R.id.et_mansion, "示例大厦");
        type(act, R.id.et_mansion_address, "科技路1号");
        act.findViewById(R.id.ll_change_province).performClick();
        tapInDialog("南山");
        tapInDialog("确定");
        act.findViewById(R.id.ll_change_unit).performClick();
        tapInDialog("整层");
        type(act, R.id.et_unit, "27层");
        type(act, R.id.et_rent_area, "350");
        type(act, R.id.et_rent_price, "5");
        type(act, R.id.et_property_fee, "18");
        act.findViewById(R.id.et_rent_year).performClick();
        tapInDialog("5年");
        act.findViewById(R.id.et_free_month).performClick();
        tapInDialog("3年");
        act.findViewById(R.id.tv_charter).performClick();
        tapInDialog("是");
        act.findViewById(R.id.tv_sublet).performClick();
        tapInDialog("否");
        type(act, R.id.et_agent_contract, "王先生");
        type(act, R.id.et_agent_phone, "13800000000");
    }

    @Test
    public void job52ReportsAVacantHouseWithPhotosAndOwnerContact() throws Exception {
        HouseReportedAct act = openReportForm();
        fillReport(act);

        // a photo from the gallery: the add tile, the sheet, then the picker's answer
        row(act.rvPhoto, 0).itemView.findViewById(R.id.fiv).performClick();
        tapInDialog("从相册选择");
        Intent pick = started(PictureSelectorActivity.class);
        assertNotNull(pick);
        LocalMedia photo = new LocalMedia();
        photo.setPath("/sdcard/DCIM/house1.jpg");
        photo.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("picture_media", picked));

        backend.reply("POST V3/HouseReport/Insert", 2000, "", "true");
        act.btnCommit.performClick();
        waitFor(() -> dialogMsg() != null && dialogMsg().startsWith("您已成功上报"));
        assertEquals("您已成功上报本楼盘，将由开发总监进行初审，可查看详情页面了解进展情况。", dialogMsg());

        BackendServer.Request sent = backend.server.last("POST", "V3/HouseReport/Insert");
        assertNotNull(sent);
        for (String part : new String[]{"\"BuildingName\":\"示例大厦\"", "\"HouseScope\":1092", "\"District\":44",
                "\"FloorNo\":\"27层\"", "\"Area\":\"350\"", "\"RentUnitPrice\":\"5\"", "\"PropertyUnitPrice\":\"18\"",
                "\"RentPeriod\":8", "\"RemindRentPeriod\":7", "\"WhetherAcceptCharter\":1", "\"WhetherAcceptSublet\":0",
                "\"AgentContact\":\"王先生\"", "\"AgentMobilePhone\":\"13800000000\"", "\"PicList\":[\"/sdcard/DCIM/house1.jpg\"]"}) {
            assertTrue(sent.body, sent.body.contains(part));
        }
        tapInDialog("我知道了");
        assertTrue(act.isFinishing());
    }

    @Test
    public void reportFormRefusesMissingFieldsAndShowsARefusalDialog() throws Exception {
        HouseReportedAct act = openReportForm();
        act.btnCommit.performClick();
        assertEquals("请输入大厦名称", ShadowToast.getTextOfLatestToast());
        fillReport(act);
        type(act, R.id.et_rent_area, "");
        // the commit button takes one tap per 2 s
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Thread.sleep(2100);
        act.btnCommit.performClick();
        assertEquals("请输入出租面积", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V3/HouseReport/Insert"));

        type(act, R.id.et_rent_area, "350");
        backend.reply("POST V3/HouseReport/Insert", 2001, "该楼盘已被上报", "null");
        Thread.sleep(2100);
        act.btnCommit.performClick();
        waitFor(() -> "该楼盘已被上报".equals(dialogMsg()));
        assertEquals("该楼盘已被上报", dialogMsg());
        tapInDialog("我知道了");
        assertTrue(act.isFinishing());
    }
}
