/*
 * Robolectric tests that drive the staff screens for vacant-house reports, operations dunning,
 * rent progress and visit statistics against a scripted backend. Each test first registers canned
 * answers with backend.reply, keyed by HTTP method and path and carrying a code, a message and a
 * data payload. It then opens the screens, taps views and polls with waitFor, and asserts both the
 * shown text and the requests the backend recorded, read back through last and count. Replies must
 * be registered before the screen that asks for them loads. Later screens are opened from the
 * intent an earlier tap launched, via started, so each test follows one navigation path in order.
 * signInAsStaff runs before every test and supplies the staff identity that the requests and home
 * screen rely on.
 */
package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.HouseReportDetailAct;
import com.zennevan.dsgroupandroid.ui.HouseReportFlowAct;
import com.zennevan.dsgroupandroid.ui.HouseReportManagerAct;
import com.zennevan.dsgroupandroid.ui.HouseReportedAct;
import com.zennevan.dsgroupandroid.ui.ReportListAct;
import com.zennevan.dsgroupandroid.ui.main.DepthMainAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staff work: vacant-house reports, operations and dunning, rent progress
 * and visit statistics, each driven from the screen the staff home opens for it.
 */
public class StaffWorkTest extends AppTestCase {
    /**
     * Runs before each test. It stores a staff token, start type and user type of 1 and a user
     * with Id 77, so the screens load as staff. The Id reappears as UserId=77 in the rent-progress
     * query asserted later.
     */
    @Before
    public void signInAsStaff() {
        Token token = new Token();
        token.token = "staff";
        token.Type = 1;
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(1);
        App.getAppComponent().getPreferencesHelper().saveUserType(1);
        UserInfo user = new UserInfo();
        user.Id = 77;
        user.NickName = "staff";
        user.token = "staff";
        App.getAppComponent().getDataManager().saveUserInfo(user);
    }

    /** Taps the text in the latest dialog, as a user taps a list row or button. */
    static void tapInDialog(String text) throws InterruptedException {
        // Dialogs can appear only after a click or a backend reply has been handled, so this polls
        // until the latest dialog exists and contains the text, instead of failing on the first
        // look.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog for " + text, dialog);
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in dialog", view);
        // The matched view is often a plain label inside a clickable row or button. Climbing to
        // the nearest ancestor with a click listener taps what a user's finger would reach; if no
        // ancestor has one, the topmost view reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Draining the main looper lets the click's effects, such as dismissing the dialog or
        // filling the field, land before the caller's next step reads them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the message text of the latest dialog, or null when there is no dialog or it lacks
     * the widget_ios_msg view, so it can be polled inside waitFor without throwing.
     */
    static String dialogMsg() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView msg = dialog == null ? null : dialog.findViewById(R.id.widget_ios_msg);
        return msg == null ? null : msg.getText().toString();
    }

    /**
     * Throws a NullPointerException when the id is absent from the activity, and a
     * ClassCastException when the view is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Forces a layout pass, then returns the holder at the position, or null when that position
     * was not laid out.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A fixed 1080 px width with an unspecified height lets the list grow to fit its rows, so
        // later positions get holders instead of being left off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Fails with the position in the message when no holder exists, rather than with a bare
     * NullPointerException on the cast.
     */
    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = row(list, position);
        assertNotNull("no row " + position, holder);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Taps the tile of the staff home's function grid that shows this name. */
    static void tapFunction(RecyclerView grid, String name) {
        // Lays the grid out once before the loop; inside it, tiles whose holder is still null are
        // skipped rather than failing.
        row(grid, 0);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(grid, i);
            // Matches on the whole tile label, so a name that is only part of a label finds
            // nothing and ends in the AssertionError below.
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.tv_func_name)).getText().toString())) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * Opens the staff home with no intent and returns only after its home fragment has built the
     * function adapter, so tapFunction has tiles to search.
     */
    static DepthMainAct staffHome() throws Exception {
        DepthMainAct home = open(DepthMainAct.class, null);
        waitFor(() -> home.homeFrag.functionAdapter != null);
        return home;
    }

    // ---- reports ----

    private HouseReportedAct openReportForm() throws Exception {
        // A role answer of true is what makes the manager's right-hand add icon visible, and the
        // wait below depends on it. The empty statistics keep the manager's own list empty.
        backend.reply("GET V3/HouseReport/HouseReportRole", 2000, "", "true");
        backend.reply("GET V3/HouseReport/HouseReportStatics", 2000, "", "{\"TotalCount\":0,\"DataList\":[]}");
        HouseReportManagerAct manager = open(HouseReportManagerAct.class, null);
        // The icon is shown only once the role reply is handled, so clicking earlier would start
        // nothing.
        waitFor(() -> manager.ivRight.getVisibility() == View.VISIBLE);
        manager.ivRight.performClick();
        Intent form = started(HouseReportedAct.class);
        assertNotNull(form);

        // The dictionary feeds both the rent-period and free-month pickers. Its order matters: Id
        // 7 carries the 3年 label and Id 8 the 5年 label.
        backend.reply("GET v2/Dgeneral/GetDicInfo", 2000, "", "[{\"Id\":7,\"Name\":\"3年\"},{\"Id\":8,\"Name\":\"5年\"}]");
        // The single district, Id 44, is what fillReport picks, and 44 then appears as District in
        // the posted body.
        backend.reply("GET v2/Dgeneral/GetArea", 2000, "", "[{\"DistrictId\":44,\"District\":\"南山\"}]");
        HouseReportedAct act = open(HouseReportedAct.class, form);
        // Waiting for the area request alone is not enough: the short sleep and looper drain let
        // its reply be applied to the pickers before fillReport opens them.
        waitFor(() -> backend.server.last("GET", "v2/Dgeneral/GetArea") != null);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        return act;
    }

    /**
     * Fills every field the form checks, in screen order, with values the first test later finds
     * in the posted body. A cleared field here makes the form refuse the commit.
     */
    private void fillReport(HouseReportedAct act) throws InterruptedException {
        type(act, R.id.et_mansion, "示例大厦");
        type(act, R.id.et_mansion_address, "科技路1号");
        // The district picker needs both a row tap and a confirm tap. Without the confirm,
        // District would not reach the form.
        act.findViewById(R.id.ll_change_province).performClick();
        tapInDialog("南山");
        tapInDialog("确定");
        act.findViewById(R.id.ll_change_unit).performClick();
        // The unit-type picker selection is what the body later carries as HouseScope 1092. The
        // detail screen maps that same value back to the 整层 label.
        tapInDialog("整层");
        type(act, R.id.et_unit, "27层");
        type(act, R.id.et_rent_area, "350");
        type(act, R.id.et_rent_price, "5");
        type(act, R.id.et_property_fee, "18");
        // Picking 5年 selects the dictionary entry with Id 8, which is posted as RentPeriod 8.
        act.findViewById(R.id.et_rent_year).performClick();
        tapInDialog("5年");
        // Picking 3年 here selects Id 7, which is posted as RemindRentPeriod 7, so the two pickers
        // are told apart by their Ids.
        act.findViewById(R.id.et_free_month).performClick();
        tapInDialog("3年");
        // The 是 answer is posted as WhetherAcceptCharter 1, and the 否 answer below as
        // WhetherAcceptSublet 0.
        act.findViewById(R.id.tv_charter).performClick();
        tapInDialog("是");
        act.findViewById(R.id.tv_sublet).performClick();
        tapInDialog("否");
        type(act, R.id.et_agent_contract, "王先生");
        type(act, R.id.et_agent_phone, "13800000000");
    }

    @Test
    public void staffReportsAVacantHouseWithPhotosAndOwnerContact() throws Exception {
        HouseReportedAct act = openReportForm();

        // a building search the server answers with an error is not sent again by itself
        backend.reply("GET V1/HouseReport/BuildingsList", 5000, "服务器错误", "null");
        type(act, R.id.et_mansion, "示例");
        // The start time bounds the wait to 1.5 s: the poll ends early only if a second search
        // arrives, and otherwise expires so the count of exactly one can be checked.
        long typed = android.os.SystemClock.uptimeMillis();
        waitFor(() -> count(backend.server, "GET", "V1/HouseReport/BuildingsList") > 1
                || android.os.SystemClock.uptimeMillis() - typed >= 1500);
        assertEquals(1, count(backend.server, "GET", "V1/HouseReport/BuildingsList"));

        fillReport(act);

        // a photo from the gallery: the add tile, the sheet, then the picker's answer; the grid
        // uploads it and the image store answers the key it stored it under
        row(act.rvPhoto, 0).itemView.findViewById(R.id.fiv).performClick();
        tapInDialog("从相册选择");
        // The picker is never run. Its launch intent is kept so a result can be delivered against
        // it below.
        Intent pick = started(PictureSelectorActivity.class);
        assertNotNull(pick);
        pictureOnTheCamera("house1.jpg");
        serveUploads("QiNiuhouse1.jpg");
        LocalMedia photo = new LocalMedia();
        // The path names house1.jpg under the public DCIM directory. This is the same file name
        // handed to pictureOnTheCamera above.
        photo.setPath(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DCIM), "house1.jpg").getAbsolutePath());
        photo.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        // The chosen media travel back under the picture_media extra as a parcelable list. The
        // grid reads them from there and then starts the upload.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("picture_media", picked));
        com.zennevan.dsgroupandroid.widget.UploadImage upload =
                (com.zennevan.dsgroupandroid.widget.UploadImage) row(act.rvPhoto, 0).itemView.findViewById(R.id.upload);
        // The upload runs off the main thread, so the commit must wait for it. Otherwise PicList
        // would lack the stored key.
        waitFor(upload::isDone);
        assertTrue("the photo was not uploaded", upload.isDone());

        // A 2000 reply with data true is what leads to the success dialog asserted next.
        backend.reply("POST V3/HouseReport/Insert", 2000, "", "true");
        act.btnCommit.performClick();
        // The wait matches only the opening words, so any dialog with this opening ends it; the
        // exact sentence is then checked in full.
        waitFor(() -> dialogMsg() != null && dialogMsg().startsWith("您已成功上报"));
        assertEquals("您已成功上报本楼盘，将由开发总监进行初审，可查看详情页面了解进展情况。", dialogMsg());

        BackendServer.Request sent = backend.server.last("POST", "V3/HouseReport/Insert");
        assertNotNull(sent);
        // Each fragment is traced back to fillReport or the upload. For example, District 44 comes
        // from the area reply, and the PicList entry is exactly the key passed to serveUploads.
        for (String part : new String[]{"\"BuildingName\":\"示例大厦\"", "\"HouseScope\":1092", "\"District\":44",
                "\"FloorNo\":\"27层\"", "\"Area\":\"350\"", "\"RentUnitPrice\":\"5\"", "\"PropertyUnitPrice\":\"18\"",
                "\"RentPeriod\":8", "\"RemindRentPeriod\":7", "\"WhetherAcceptCharter\":1", "\"WhetherAcceptSublet\":0",
                "\"AgentContact\":\"王先生\"", "\"AgentMobilePhone\":\"13800000000\"", "\"PicList\":[\"QiNiuhouse1.jpg\"]"}) {
            assertTrue(sent.body, sent.body.contains(part));
        }
        // Acknowledging the success dialog closes the form.
        tapInDialog("我知道了");
        assertTrue(act.isFinishing());
    }

    @Test
    public void reportFormRefusesMissingFieldsAndShowsARefusalDialog() throws Exception {
        HouseReportedAct act = openReportForm();
        // With nothing filled, the first rule checked is the building name, so its toast shows and
        // nothing is posted.
        act.btnCommit.performClick();
        assertEquals("请输入大厦名称", ShadowToast.getTextOfLatestToast());
        fillReport(act);
        // Clearing only the area leaves every other field valid, so the area prompt is the refusal
        // that shows.
        type(act, R.id.et_rent_area, "");
        // the commit button takes one tap per 2 s
        Thread.sleep(2100);
        act.btnCommit.performClick();
        assertEquals("请输入出租面积", ShadowToast.getTextOfLatestToast());
        // The pause gives any request time to be sent; finding none proves the refused commit
        // never posted.
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V3/HouseReport/Insert"));

        type(act, R.id.et_rent_area, "350");
        // A 2001 code with a message makes the form show that message in a dialog rather than the
        // success text. Acknowledging it still closes the form.
        backend.reply("POST V3/HouseReport/Insert", 2001, "该楼盘已被上报", "null");
        Thread.sleep(2100);
        act.btnCommit.performClick();
        waitFor(() -> "该楼盘已被上报".equals(dialogMsg()));
        assertEquals("该楼盘已被上报", dialogMsg());
        tapInDialog("我知道了");
        assertTrue(act.isFinishing());
    }

    /**
     * One report in the shape the detail, list and flow screens read. Its three ActionData entries
     * fill the left, centre and right buttons in order. NeedAssign on the second entry makes its
     * flow screen ask for people, and StatusId 2 with its status label is what openDetail waits
     * for.
     */
    private static final String REPORT = "{\"Id\":31,\"BuildingName\":\"示例大厦\",\"DistrictName\":\"南山\",\"Address\":\"科技路1号\","
            + "\"FloorNo\":\"27层\",\"Area\":\"350\",\"RentUnitPrice\":\"5\",\"PropertyUnitPrice\":\"18\",\"HouseScope\":1092,"
            + "\"Status\":\"看房中\",\"StatusId\":2,\"ReportName\":\"李四\",\"ReportDate\":\"2026-12-01\",\"TimeRemaining\":\"剩余2天\","
            + "\"ActionData\":[{\"ActionId\":5,\"ActionName\":\"退单\",\"Url\":\"117\"},{\"ActionId\":6,\"ActionName\":\"派单\",\"Url\":\"102\",\"NeedAssign\":true},"
            + "{\"ActionId\":7,\"ActionName\":\"实勘\",\"Url\":\"104\"}]}";

    /**
     * Serves the three requests the detail screen's fragments make: the report, its one-entry
     * action timeline, and the nearby-rent comparison whose TotalCount of 4 openDetail waits on.
     */
    private void serveReport() throws Exception {
        backend.reply("GET V3/HouseReport/HouseReportDetail", 2000, "", REPORT);
        backend.reply("GET V3/HouseReport/GetHouseReportActionRecord", 2000, "",
                "[{\"Descrtiption\":\"初审通过\",\"Time\":\"2026-12-02\",\"UserName\":\"张总\"}]");
        backend.reply("GET V3/HouseReport/GetPeripheralRent", 2000, "",
                "{\"TotalPage\":1,\"TotalRecord\":1,\"TitleInfo\":{\"TotalCount\":4,\"PriceAvg\":\"4.6\",\"BuildingName\":\"示例大厦\","
                + "\"CompareResult\":\"高于\",\"DifferenceValue\":\"0.4\"},"
                + "\"PeripheralRentList\":[{\"BuildingName\":\"邻楼\",\"MinUnitPrice\":\"4\",\"MaxUnitPrice\":\"5\",\"Address\":\"科技路2号\"}]}");
    }

    private HouseReportDetailAct openDetail(Intent intent) throws Exception {
        HouseReportDetailAct detail = open(HouseReportDetailAct.class, intent);
        // The three fragments load independently. The screen counts as ready only when the status
        // label shows, the timeline holds exactly one row, and the building count reads 4.
        waitFor(() -> detail.detailFrag.getView() != null && "看房中".equals(fragText(detail.detailFrag, R.id.tv_report_status))
                && detail.disposeFrag.adapter != null && detail.disposeFrag.adapter.getData().size() == 1
                && "4".equals(fragText(detail.ambitusFrag, R.id.tv_build_num)));
        return detail;
    }

    /**
     * Returns null while the fragment has no view yet or lacks the id, so it can be polled before
     * the fragment is created.
     */
    static String fragText(androidx.fragment.app.Fragment fragment, int id) {
        View root = fragment.getView();
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void reportManagementShowsTotalsListsAndAReportsDetails() throws Exception {
        // Two statuses, 5 and 7 reports, under a TotalCount of 12. The second status, StatusId 2,
        // is the one whose count opens a list below.
        backend.reply("GET V3/HouseReport/HouseReportStatics", 2000, "", "{\"TotalCount\":12,\"DataList\":["
                + "{\"StatusId\":1,\"Status\":\"初审中\",\"Count\":5,\"UserList\":[{\"UserId\":9,\"UserName\":\"李四\",\"Count\":5,\"SettleId\":\"0\"}]},"
                + "{\"StatusId\":2,\"Status\":\"看房中\",\"Count\":7,\"UserList\":[]}]}");
        HouseReportManagerAct manager = open(HouseReportManagerAct.class, null);
        waitFor(() -> manager.adapter.getData().size() == 2);
        assertEquals("12", text(manager, R.id.tv_total_count));
        // Rows keep the order of DataList, so row 0 is the first status and row 1 shows the count
        // 7.
        assertEquals("初审中", rowText(manager.viewMain, 0, R.id.tv_status));
        assertEquals("7", rowText(manager.viewMain, 1, R.id.tv_count));

        // the count of a status opens its list
        row(manager.viewMain, 1).itemView.findViewById(R.id.tv_count).performClick();
        Intent list = started(ReportListAct.class);
        assertNotNull(list);
        backend.reply("GET V3/HouseReport/HouseReportList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"Data\":[" + REPORT + "]}");
        ReportListAct reports = open(ReportListAct.class, list);
        waitFor(() -> reports.adapter.getData().size() == 1);
        BackendServer.Request asked = backend.server.last("GET", "V3/HouseReport/HouseReportList");
        // The list asks for the status it was opened for, so statusId=2 traces back to the second
        // DataList entry.
        assertTrue(asked.query, asked.query.contains("statusId=2"));
        assertEquals("示例大厦", rowText(reports.viewMain, 0, R.id.tv_house_name));

        row(reports.viewMain, 0).itemView.performClick();
        Intent open = started(HouseReportDetailAct.class);
        assertNotNull(open);
        serveReport();
        HouseReportDetailAct detail = openDetail(open);
        // The title joins BuildingName with DistrictName in square brackets.
        assertEquals("示例大厦[南山]", fragText(detail.detailFrag, R.id.tv_house_name));
        // HouseScope 1092 in the served report comes back as the 整层 label, the same choice
        // fillReport made on the form.
        assertEquals("整层", fragText(detail.detailFrag, R.id.tv_unit));
        // The rent text is RentUnitPrice 5 with a per-square-metre-per-day unit appended.
        assertEquals("5元/㎡.天", fragText(detail.detailFrag, R.id.tv_rent_price));
        // The list row passes the report's Id of 31 to the detail screen, which sends it as id=31.
        assertTrue(backend.server.last("GET", "V3/HouseReport/HouseReportDetail").query.contains("id=31"));
        assertEquals("初审通过", rowText(detail.disposeFrag.viewMain, 0, R.id.tv_content));
        // The comparison word is taken from TitleInfo.CompareResult, and the first nearby building
        // comes from PeripheralRentList.
        assertEquals("高于", fragText(detail.ambitusFrag, R.id.tv_size));
        assertEquals("邻楼", rowText(detail.ambitusFrag.viewMain, 0, R.id.tv_build_name));
    }

    @Test
    public void pushExtraOpensTheReportFromTheStaffHome() throws Exception {
        // The report id travels inside a nested Bundle stored under the bundle extra. The staff
        // home reads it from there when it opens.
        Bundle bundle = new Bundle();
        bundle.putInt("reportId", 31);
        open(DepthMainAct.class, new Intent(RuntimeEnvironment.getApplication(), DepthMainAct.class).putExtra("bundle", bundle));
        Intent open = started(HouseReportDetailAct.class);
        assertNotNull(open);
        // The home forwards the same id, 31, as a top-level reportId extra on the detail intent.
        assertEquals(31, open.getIntExtra("reportId", 0));
        serveReport();
        HouseReportDetailAct detail = openDetail(open);
        assertEquals("示例大厦[南山]", fragText(detail.detailFrag, R.id.tv_house_name));
    }

    @Test
    public void aFirstTapOnTheProgressTabShowsTheReportsProgress() throws Exception {
        serveReport();
        HouseReportDetailAct detail = openDetail(new Intent(RuntimeEnvironment.getApplication(), HouseReportDetailAct.class)
                .putExtra("reportId", 31));
        // The pager starts on page 0. A single tap on the second segment label must move both the
        // pager and the segment to index 1.
        assertEquals(0, detail.vp.getCurrentItem());
        tapUp(findText(detail.segTab, "处理进展"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, detail.vp.getCurrentItem());
        assertEquals(1, detail.segTab.getCurrentTab());
    }

    @Test
    public void staffActsOnReportStepsAndViewsTheirRecords() throws Exception {
        serveReport();
        // Given after serveReport, this reply is the timeline the test relies on. It still holds
        // one entry, so openDetail's wait holds, and its LogUrl lets the row open the inspection
        // record at the end.
        backend.reply("GET V3/HouseReport/GetHouseReportActionRecord", 2000, "",
                "[{\"Descrtiption\":\"已实勘\",\"Time\":\"2026-12-03\",\"LogUrl\":\"1004\"}]");
        HouseReportDetailAct detail = openDetail(new Intent(RuntimeEnvironment.getApplication(), HouseReportDetailAct.class)
                .putExtra("reportId", 31));
        // Button labels follow ActionData order: chargeback on the left, dispatch in the centre,
        // inspection on the right.
        assertEquals("退单", detail.detailFrag.btnLeft.getText().toString());
        assertEquals("派单", detail.detailFrag.btnCentre.getText().toString());
        assertEquals("实勘", detail.detailFrag.btnRight.getText().toString());

        // chargeback: the reason is required
        detail.detailFrag.btnLeft.performClick();
        HouseReportFlowAct back = open(HouseReportFlowAct.class, started(HouseReportFlowAct.class));
        // An empty submit is refused with the reason prompt before anything is posted.
        back.btnSubmit.performClick();
        assertEquals("请输入退单原因", ShadowToast.getTextOfLatestToast());
        type(back, R.id.et_content, "信息不实");
        // The submit button on the flow screen also needs the 2 s gap between taps. Without it,
        // the second submit would be ignored.
        Thread.sleep(2100);
        back.btnSubmit.performClick();
        // The flow screen finishes only after its post, so waiting for it to finish also waits for
        // the request.
        waitFor(back::isFinishing);
        BackendServer.Request sent = backend.server.last("POST", "V3/HouseReport/HouseReportChargeback");
        assertNotNull(sent);
        // The body carries the report Id from the detail screen and the typed reason as Remark.
        assertTrue(sent.body, sent.body.contains("\"Id\":31") && sent.body.contains("\"Remark\":\"信息不实\""));

        // dispatch to a chosen person
        detail.detailFrag.btnCentre.performClick();
        HouseReportFlowAct dispatch = open(HouseReportFlowAct.class, started(HouseReportFlowAct.class));
        // NeedAssign on the dispatch action is what shows the choose-people row. Submitting before
        // a choice is refused.
        assertEquals(View.VISIBLE, dispatch.llChoosePeople.getVisibility());
        dispatch.btnSubmit.performClick();
        assertEquals("请选择派发人员", ShadowToast.getTextOfLatestToast());
        backend.reply("GET V3/HouseReport/GetActionUserList", 2000, "", "[{\"Id\":12,\"Name\":\"王五\"}]");
        dispatch.llChoosePeople.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王五") != null);
        // The people list is fetched for the dispatch action's ActionId, 6, from the served
        // report.
        assertTrue(backend.server.last("GET", "V3/HouseReport/GetActionUserList").query.contains("actionId=6"));
        tapInDialog("王五");
        tapInDialog("确定");
        assertEquals("王五", dispatch.tvName.getText().toString());
        Thread.sleep(2100);
        dispatch.btnSubmit.performClick();
        waitFor(dispatch::isFinishing);
        sent = backend.server.last("POST", "V3/HouseReport/HouseReportFirstApprove");
        assertNotNull(sent);
        // The chosen person's Id 12 goes into UserIds, and WhetherValid is 1 for a dispatch.
        assertTrue(sent.body, sent.body.contains("\"WhetherValid\":1") && sent.body.contains("\"UserIds\":[12]"));

        // a dispatch run in parallel: people are ticked in the list, then confirmed
        backend.reply("GET V3/HouseReport/HouseReportDetail", 2000, "",
                REPORT.replace("\"NeedAssign\":true", "\"NeedAssign\":true,\"IsParallel\":true"));
        HouseReportDetailAct parallel = openDetail(new Intent(RuntimeEnvironment.getApplication(), HouseReportDetailAct.class)
                .putExtra("reportId", 31));
        parallel.detailFrag.btnCentre.performClick();
        HouseReportFlowAct several = open(HouseReportFlowAct.class, started(HouseReportFlowAct.class));
        several.llChoosePeople.performClick();
        tapInDialog("王五");
        tapInDialog("确定");
        assertEquals("王五", several.tvName.getText().toString());
        // This submit comes without a pause, and the test expects it to post, since it is the
        // first tap on the new flow screen's button.
        several.btnSubmit.performClick();
        waitFor(several::isFinishing);
        // Two approvals have now been posted, one from each dispatch, so the parallel dispatch did
        // send its own request.
        assertEquals(2, count(backend.server, "POST", "V3/HouseReport/HouseReportFirstApprove"));
        sent = backend.server.last("POST", "V3/HouseReport/HouseReportFirstApprove");
        assertTrue(sent.body, sent.body.contains("\"UserIds\":[12]"));

        // the on-site inspection form opens for its step and refuses an empty form
        detail.detailFrag.btnRight.performClick();
        Intent inspect = started(com.zennevan.dsgroupandroid.ui.ReportedIndeedAct.class);
        assertNotNull(inspect);
        // The inspection form receives the same reportId, 31.
        assertEquals(31, inspect.getIntExtra("reportId", 0));
        com.zennevan.dsgroupandroid.ui.ReportedIndeedAct indeed =
                open(com.zennevan.dsgroupandroid.ui.ReportedIndeedAct.class, inspect);
        indeed.btnSubmit.performClick();
        // An empty inspection form is refused at its first required field, the
        // property-certificate area. The pause and null check confirm no inspection post went out.
        assertEquals("请输入产证登记面积", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(backend.server.last("POST", "V3/HouseReport/HouseReportReconnaissance"));

        // the inspection record from the timeline
        row(detail.disposeFrag.viewMain, 0).itemView.performClick();
        // The timeline row's LogUrl makes it open the inspection record screen.
        Intent record = started(com.zennevan.dsgroupandroid.ui.IndeedHouseInfoAct.class);
        assertNotNull(record);
        backend.reply("GET V3/HouseReport/GetHouseReportReconnaissance", 2000, "",
                "{\"PropertyOwnershipArea\":\"500\",\"PropertyOwnershipNumber\":\"2\",\"FloorNumber\":\"27\",\"TaxRate\":\"5\"}");
        com.zennevan.dsgroupandroid.ui.IndeedHouseInfoAct info =
                open(com.zennevan.dsgroupandroid.ui.IndeedHouseInfoAct.class, record);
        // The area is shown with a square-metre unit appended, so the served 500 reads as 500㎡,
        // and TaxRate 5 is shown as 5%.
        waitFor(() -> "500㎡".equals(info.tvArea.getText().toString()));
        assertEquals("500㎡", info.tvArea.getText().toString());
        assertEquals("5%", text(info, R.id.tv_tax));
    }

    // ---- operations ----

    @Test
    public void operationsDunningListsCustomerBillsAndDueContracts() throws Exception {
        // The summary feeds the operations screen: AccountReceivable 12 shows as the bill count,
        // and ContractCount.SumCount 9 as the renewal count. The three month counts are used later
        // by the contracts screen.
        backend.reply("GET V1/Operation/ManagePage", 2000, "", "{\"AccountReceivable\":\"12\",\"AccountReceivableMoney\":3456.5,"
                + "\"ContractCount\":{\"SumCount\":\"9\",\"ThisMonthCount\":\"2\",\"TwoMonthCount\":\"3\",\"ThreeMonthCount\":\"4\"}}");
        DepthMainAct home = staffHome();
        // The staff home's grid tile with this label opens the operations screen.
        tapFunction(home.homeFrag.rvAgentFunction, "经营统计");
        com.zennevan.dsgroupandroid.ui.homeact.OperationManagerAct ops = open(com.zennevan.dsgroupandroid.ui.homeact.OperationManagerAct.class,
                started(com.zennevan.dsgroupandroid.ui.homeact.OperationManagerAct.class));
        waitFor(() -> "9".equals(ops.tvRenewCount.getText().toString()));
        // The bill count is shown with a unit and a trailing space, so the match must include the
        // space.
        assertEquals("12笔 ", ops.tvCostDes.getText().toString());
        assertEquals("9", ops.tvRenewCount.getText().toString());

        // dunning by type
        backend.reply("GET V1/Operation/AccountReceivablePage", 2000, "", "[{\"Title\":\"租金及物业费催缴\",\"AccountReceivable\":3,\"AccountReceivableMoney\":900},"
                + "{\"Title\":\"电费欠费催缴\",\"AccountReceivable\":0,\"AccountReceivableMoney\":0},"
                + "{\"Title\":\"违约金催缴\",\"AccountReceivable\":1,\"AccountReceivableMoney\":0}]");
        // Three dunning types come back. The middle one has a count of 0, which the list shows as
        // a no-arrears line instead of sums.
        ops.llCost.performClick();
        com.zennevan.dsgroupandroid.ui.CostPaymentAct cost = open(com.zennevan.dsgroupandroid.ui.CostPaymentAct.class,
                started(com.zennevan.dsgroupandroid.ui.CostPaymentAct.class));
        waitFor(() -> cost.viewMain.getAdapter().getItemCount() == 3);
        assertEquals("租金及物业费催缴", rowText(cost.viewMain, 0, R.id.tv_title));
        // The count column shows AccountReceivable as plain text, so 3 appears as "3".
        assertEquals("3", rowText(cost.viewMain, 0, R.id.tv_cost_des2));
        assertEquals("本月无欠费", rowText(cost.viewMain, 1, R.id.tv_cost_des));
        row(cost.viewMain, 0).itemView.performClick();
        Intent rentDunning = started(com.zennevan.dsgroupandroid.ui.TypeCostPaymentAct.class);
        // Each row opens the same per-type screen with its own type extra: row 0 carries type 1,
        // and row 2 carries type 5 below.
        assertEquals(1, rentDunning.getIntExtra("type", 0));
        backend.reply("GET V1/Operation/RentProperty", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"List\":[{\"CustomerCompanyName\":\"甲公司\","
                + "\"Contact\":\"赵六\",\"HouseNameList\":\"A-2701\",\"ReceivableCount\":900,\"PartReceivableAmount\":0,"
                + "\"RentReceivableAmount\":\"600\",\"PropertyReceivableAmount\":\"300\",\"OverdueFine\":0,\"AccountReceivableMonth\":\"2026-12-01T00:00:00\"}]}");
        com.zennevan.dsgroupandroid.ui.TypeCostPaymentAct rent = open(com.zennevan.dsgroupandroid.ui.TypeCostPaymentAct.class, rentDunning);
        // The per-type screen builds its rent and property adapter only for that type, so the wait
        // checks it for null before reading its data.
        waitFor(() -> rent.rentPropertyAdapter != null && rent.rentPropertyAdapter.getData().size() == 1);
        assertEquals("租金及物业费催缴", rent.tvTitle.getText().toString());
        assertEquals("甲公司", rowText(rent.viewMain, 0, R.id.tv_company));

        // penalty dunning: a row whose paid, penalty and deposit sums come back missing
        row(cost.viewMain, 2).itemView.performClick();
        Intent penaltyDunning = started(com.zennevan.dsgroupandroid.ui.TypeCostPaymentAct.class);
        assertEquals(5, penaltyDunning.getIntExtra("type", 0));
        // This penalty row has only the unpaid total. The screen must still build one row when the
        // paid, penalty and deposit sums are missing.
        backend.reply("GET V1/Operation/Penalty", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"List\":[{\"CustomerCompanyName\":\"丙公司\","
                + "\"Contact\":\"孙八\",\"HouseNameList\":\"C-1201\",\"NotPayTotalSum\":\"0\"}]}");
        com.zennevan.dsgroupandroid.ui.TypeCostPaymentAct penalty = open(com.zennevan.dsgroupandroid.ui.TypeCostPaymentAct.class, penaltyDunning);
        waitFor(() -> penalty.penaltyAdapter != null && penalty.penaltyAdapter.getData().size() == 1);
        assertEquals("丙公司", rowText(penalty.viewMain, 0, R.id.tv_company));

        // a customer's outstanding bills by search
        findText(cost.getWindow().getDecorView(), "客户账单").performClick();
        // The customer-bill link on the dunning screen opens the bill list. Its first load is
        // unfiltered, and the wait below sees that load before the search runs.
        backend.reply("GET V1/Operation/BillList", 2000, "", "{\"TotalPage\":1,\"TotalRecord\":1,\"List\":[{\"CustomerCompanyName\":\"甲公司\","
                + "\"Contact\":\"赵六\",\"HouseNameList\":\"A-2701\",\"OperationName\":\"钱七\",\"AccountCount\":900}]}");
        com.zennevan.dsgroupandroid.ui.CustomerBillListAct bills = open(com.zennevan.dsgroupandroid.ui.CustomerBillListAct.class,
                started(com.zennevan.dsgroupandroid.ui.CustomerBillListAct.class));
        waitFor(() -> backend.server.last("GET", "V1/Operation/BillList") != null);
        bills.etSearch.setText("甲公司");
        // Enter on the search box starts a new query carrying the typed keywords. The wait holds
        // until a request with keyWords is recorded.
        bills.etSearch.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        waitFor(() -> backend.server.last("GET", "V1/Operation/BillList").query.contains("keyWords="));
        assertTrue(backend.server.last("GET", "V1/Operation/BillList").query,
                java.net.URLDecoder.decode(backend.server.last("GET", "V1/Operation/BillList").query, "UTF-8").contains("keyWords=甲公司"));
        waitFor(() -> bills.viewMain.getAdapter().getItemCount() >= 1);
        assertEquals("甲公司", rowText(bills.viewMain, 0, R.id.tv_company));
        // The operations label comes from OperationName with a prefix added.
        assertEquals("运营：钱七", rowText(bills.viewMain, 0, R.id.tv_operation));

        // contracts due for renewal within 60 days
        ops.llPact.performClick();
        // The contracts screen reuses the summary's three month counts, 2, 3 and 4, each shown
        // with the 个 unit.
        com.zennevan.dsgroupandroid.ui.PactContractAct pacts = open(com.zennevan.dsgroupandroid.ui.PactContractAct.class,
                started(com.zennevan.dsgroupandroid.ui.PactContractAct.class));
        waitFor(() -> "3个".equals(pacts.tvSecond.getText().toString()));
        assertEquals("2个", pacts.tvFirst.getText().toString());
        assertEquals("4个", pacts.tvThird.getText().toString());
        pacts.llSecond.performClick();
        backend.reply("GET V1/Operation/RenewRentContract", 2000, "", "[{\"CustomerCompanyName\":\"乙公司\",\"HouseNameList\":\"B-901\",\"DueDate\":\"2027-02-01\","
                + "\"PropertyMonthPrice\":\"3000\",\"PropertyUnitPrice\":\"18\",\"SuggestionPropertyMonthPrice\":\"3200\",\"SuggestionPropertyUnitPrice\":\"19\"}]");
        com.zennevan.dsgroupandroid.ui.PactContractListAct due = open(com.zennevan.dsgroupandroid.ui.PactContractListAct.class,
                started(com.zennevan.dsgroupandroid.ui.PactContractListAct.class));
        waitFor(() -> due.adapter.getData().size() == 1);
        // Tapping the second bucket asks for contracts due in two months, month=2.
        assertTrue(backend.server.last("GET", "V1/Operation/RenewRentContract").query.contains("month=2"));
        assertEquals("乙公司", rowText(due.viewMain, 0, R.id.tv_company));
    }

    @Test
    public void rentProgressByProjectDrillsIntoHousesAndLeaseStatisticsSort() throws Exception {
        // The module codes decide which tiles the home grid shows. These two codes lead to the
        // seven tiles waited for below.
        backend.reply("GET SystemManage/AppUserModules", 2000, "",
                "{\"modules\":[{\"businessCode\":\"OccupancyRate_Entrance\"},{\"businessCode\":\"HousingWithSeeStatistics_Entrance\"}]}");
        // The options give the default snapshot date and its limits. The screen shows and sends
        // only the date part, without the time.
        backend.reply("GET BuildingRentRate/ProjectOptions", 2000, "", "{\"DefaultSnapshotDate\":\"2026-12-10T00:00:00\","
                + "\"SnapshotMaxDate\":\"2026-12-15T00:00:00\",\"SnapshotMinDate\":\"2025-01-01T00:00:00\","
                + "\"ProjectModes\":[{\"Text\":\"请选择\",\"Value\":\"0\"},{\"Text\":\"承租模式\",\"Value\":\"1\"},{\"Text\":\"合作模式\",\"Value\":\"2\"}],"
                + "\"AreaTypes\":[{\"Text\":\"计租面积\",\"Value\":\"2\"}]}");
        // The total occupancy of 85.5 is shown with a percent sign, and the one project row,
        // ProjectId 5, is what is tapped later.
        backend.reply("GET BuildingRentRate/ProjectRentSnapshotList", 2000, "", "{\"Total\":{\"OccupancyRate\":\"85.5\",\"RentableArea\":\"1000\",\"RentedArea\":\"855\"},"
                + "\"Rows\":[{\"ProjectId\":\"5\",\"ProjectName\":\"示例中心\",\"OccupancyRate\":\"85.5\",\"RentableArea\":\"1000\",\"RentedArea\":\"855\"}]}");
        DepthMainAct home = staffHome();
        // The tile list is rebuilt once the module reply arrives, so tapping before the count
        // reaches seven could miss the rent-progress tile.
        waitFor(() -> home.homeFrag.funcEntities.size() == 7);
        tapFunction(home.homeFrag.rvAgentFunction, "出租进度");
        com.zennevan.dsgroupandroid.ui.homeact.RentProgressAct progress = open(com.zennevan.dsgroupandroid.ui.homeact.RentProgressAct.class,
                started(com.zennevan.dsgroupandroid.ui.homeact.RentProgressAct.class));
        waitFor(() -> "85.5%".equals(progress.tvAllOccupancyrate.getText().toString())
                && progress.houseAdapter.getData().size() == 1);
        assertEquals("85.5%", progress.tvAllOccupancyrate.getText().toString());
        assertEquals("2026-12-10", progress.tvSelectDate.getText().toString());
        BackendServer.Request asked = backend.server.last("GET", "BuildingRentRate/ProjectRentSnapshotList");
        // The snapshot query carries the signed-in user's Id and the default snapshot date.
        assertTrue(asked.query, asked.query.contains("UserId=77") && asked.query.contains("2026-12-10"));
        assertEquals("示例中心", rowText(progress.rvRentHouse, 0, R.id.tv_build_name));

        // the project's houses for the month
        backend.reply("GET BuildingRentRate/ProjectMonthlyHouseContract", 2000, "",
                "{\"Rows\":[{\"HouseName\":\"A-2701\",\"CustomerName\":\"甲公司\",\"ValidRentalDaysInMonth\":\"31\",\"SigningTypeText\":\"新签\"}]}");
        // Tapping a project opens its houses for the month, with the project name as the title and
        // its ProjectId, 5, in the query.
        row(progress.rvRentHouse, 0).itemView.performClick();
        Intent houses = started(com.zennevan.dsgroupandroid.ui.homeact.RentProListAct.class);
        assertNotNull(houses);
        com.zennevan.dsgroupandroid.ui.homeact.RentProListAct list = open(com.zennevan.dsgroupandroid.ui.homeact.RentProListAct.class,
                houses);
        // The row's views are bound after the adapter fills, so the wait checks for the tv_name
        // view as well as the item count.
        waitFor(() -> list.viewMain.getAdapter() != null && list.viewMain.getAdapter().getItemCount() >= 1
                && row(list.viewMain, 0) != null && row(list.viewMain, 0).itemView.findViewById(R.id.tv_name) != null);
        assertEquals("示例中心", list.tvTitle.getText().toString());
        assertTrue(backend.server.last("GET", "BuildingRentRate/ProjectMonthlyHouseContract").query.contains("5"));
        assertEquals("A-2701", rowText(list.viewMain, 0, R.id.tv_name));
        // ValidRentalDaysInMonth 31 is shown with the day unit appended.
        assertEquals("31天", rowText(list.viewMain, 0, R.id.tv_rent_time));

        // lease statistics, sorted by area
        backend.reply("GET V1/RentProgress", 2000, "", "{\"Total\":{\"BuildingTotal\":2,\"TotalArea\":3000,\"Percents\":\"85%\"},"
                + "\"Buliding\":[{\"BuildingId\":8,\"BuildingName\":\"甲楼\",\"Percent\":\"90%\",\"TotalArea\":2000,\"RentContractTotal\":6}]}");
        // Opened straight from a null intent. It loads sorted by rate first, which sends
        // percent=Percent.
        com.zennevan.dsgroupandroid.ui.LeaseStatisticsAct lease = open(com.zennevan.dsgroupandroid.ui.LeaseStatisticsAct.class, null);
        waitFor(() -> lease.adapter.getData().size() == 1);
        assertTrue(backend.server.last("GET", "V1/RentProgress").query.contains("percent=Percent"));
        assertEquals("2个", ((TextView) lease.headerView.findViewById(R.id.tv_build_count)).getText().toString());
        assertEquals("甲楼", lease.adapter.getData().get(0).BuildingName);
        // Choosing sort by area reloads with no percent parameter at all, which the wait and the
        // assert both check.
        lease.headerView.findViewById(R.id.ll_change_sort).performClick();
        tapInDialog("按面积排序");
        waitFor(() -> !backend.server.last("GET", "V1/RentProgress").query.contains("percent="));
        assertTrue(backend.server.last("GET", "V1/RentProgress").query, !backend.server.last("GET", "V1/RentProgress").query.contains("percent="));
    }

    // ---- visit statistics ----

    private static final String STAT_MODULES = "{\"modules\":[{\"businessCode\":\"HousingWithSeeStatistics_Entrance\"},"
            + "{\"businessCode\":\"HousingWithSeeStatistics_Statistics\"},{\"businessCode\":\"HousingWithSeeStatistics_RankingList\"},"
            + "{\"businessCode\":\"HousingWithSeeStatistics_TrendChart\"}]}";

    /**
     * Reads the bar entries of a combined chart's first bar data set by calling BarLineChartBase's
     * declared barData method by reflection. It returns null while no bar data is set, and throws
     * if the method is missing or the data has no sets.
     */
    @SuppressWarnings("unchecked")
    static java.util.List<com.github.mikephil.charting.data.BarEntry> bars(com.github.mikephil.charting.charts.CombinedChart chart) throws Exception {
        java.lang.reflect.Method barData = com.github.mikephil.charting.charts.BarLineChartBase.class.getDeclaredMethod("barData");
        barData.setAccessible(true);
        com.github.mikephil.charting.data.BarData data = (com.github.mikephil.charting.data.BarData) barData.invoke(chart);
        return data == null ? null : (java.util.List<com.github.mikephil.charting.data.BarEntry>) data.getDataSets().get(0).getEntries();
    }

    /**
     * Clicks the nearest ancestor that has a click listener, as tapInDialog does. It leaves
     * draining the looper to the caller.
     */
    static void tapUp(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void visitStatisticsForAPeriodWithRankingsAndTrends() throws Exception {
        // All four visit-statistics codes grant the entrance, the statistics view and the three
        // tabs, so this screen shows its figures, ranking and trend.
        backend.reply("GET SystemManage/AppUserModules", 2000, "", STAT_MODULES);
        backend.reply("GET HousingWithSeeManage/WithSeeReports", 2000, "", "{\"customerCount\":\"12\",\"withSeeVisitCount\":\"30\","
                + "\"turnover\":\"4\",\"withSeeVisitPercents\":\"13.3%\",\"purposeVisit\":\"9\",\"whyPurposeVisit\":\"8\",\"noPurposeVisit\":\"13\"}");
        backend.reply("GET HousingWithSeeManage/HouseRanking", 2000, "", "{\"items\":[{\"houseName\":\"A-2701\",\"withSeeCount\":\"9\",\"rank\":\"1\"}]}");
        backend.reply("GET HousingWithSeeManage/Statistics", 2000, "", "{\"items\":[{\"time\":\"11\",\"count\":\"5\"},{\"time\":\"12\",\"count\":\"7\"}]}");
        DepthMainAct home = staffHome();
        // With only visit-statistics codes granted, the grid settles at six tiles, one fewer than
        // in the rent-progress test.
        waitFor(() -> home.homeFrag.funcEntities.size() == 6);
        tapFunction(home.homeFrag.rvAgentFunction, "带看统计");
        com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2 stats = open(com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2.class,
                started(com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2.class));
        waitFor(() -> stats.lookFrag.tvLooknum != null && "30".equals(stats.lookFrag.tvLooknum.getText().toString())
                && stats.rankFrag.houseAdapter != null && stats.rankFrag.houseAdapter.getData().size() == 1);
        assertEquals(View.VISIBLE, stats.linTongji.getVisibility());
        // Three tab names appear only because the ranking and trend codes are granted along with
        // statistics.
        assertEquals(3, stats.tabNames.size());
        assertEquals("30", stats.lookFrag.tvLooknum.getText().toString());
        assertEquals("4", stats.lookFrag.tvTurnover.getText().toString());
        assertEquals("13.3%", stats.lookFrag.tvWithseepercents.getText().toString());
        // The first load asks for the default period, time=1000.
        assertTrue(backend.server.last("GET", "HousingWithSeeManage/WithSeeReports").query.contains("time=1000"));

        // another period: 上周
        tapUp(stats.lookFrag.comTab.getTitleView(2));
        // The period tab at index 2 reloads the figures with time=1003.
        waitFor(() -> backend.server.last("GET", "HousingWithSeeManage/WithSeeReports").query.contains("time=1003"));
        assertTrue(backend.server.last("GET", "HousingWithSeeManage/WithSeeReports").query.contains("time=1003"));

        // ranking and trend charts
        assertEquals("A-2701", rowText(stats.rankFrag.viewMain, 0, R.id.tv_name));
        // The house's withSeeCount of 9 is shown with the 次 unit.
        assertEquals("9次", rowText(stats.rankFrag.viewMain, 0, R.id.tv_deal_num));
        // The trend fragment fills its chart after its own request, and reading too early can
        // throw. Any exception is treated as not ready, so the poll keeps going.
        waitFor(() -> {
            try {
                return bars(stats.tendencyFrag.ccMoney) != null;
            } catch (Exception e) {
                return false;
            }
        });
        java.util.List<com.github.mikephil.charting.data.BarEntry> money = bars(stats.tendencyFrag.ccMoney);
        assertEquals(2, money.size());
        // There is one bar per item in the served order, so bar 1 holds the second count, 7.
        assertEquals(7f, money.get(1).getY(), 0.001f);

        // drill into the deal records of the period
        stats.lookFrag.linRentRecord.performClick();
        // The deal-records link opens the contract list for the period.
        Intent deals = started(com.zennevan.dsgroupandroid.ui.RentContractHouseListAct.class);
        assertNotNull(deals);
        backend.reply("GET RentContractManage/AppHousingWithSeeRentContractList", 2000, "", "{\"totalPage\":1,\"totalRecord\":1,"
                + "\"items\":[{\"contractId\":\"105\",\"createUserTime\":\"2026-12-05 10:00\",\"houseNameList\":\"A-2701\"}]}");
        com.zennevan.dsgroupandroid.ui.RentContractHouseListAct dealList = open(com.zennevan.dsgroupandroid.ui.RentContractHouseListAct.class, deals);
        waitFor(() -> row(dealList.viewMain, 0) != null && hasText(row(dealList.viewMain, 0).itemView, "A-2701"));
        row(dealList.viewMain, 0).itemView.performClick();
        Intent deal = started(com.zennevan.dsgroupandroid.ui.HouseWithSeeRentDetailAct.class);
        // The contract id travels as the string "105", not a number, because the item's contractId
        // is a string.
        assertEquals("105", deal.getStringExtra("contractId"));

        // a deal whose contact left no mobile number
        backend.reply("GET RentContractManage/AppHousingWithSeeRentContractDetail", 2000, "", "{\"contractId\":\"105\","
                + "\"houseNameList\":\"A-2701\",\"customerCompanyName\":\"甲公司\",\"contact\":\"赵六\",\"signCompanyName\":\"示例物业\",\"pics\":[]}");
        // The served detail has no phone field at all. The screen must still fill the other fields
        // and leave the phone empty.
        com.zennevan.dsgroupandroid.ui.HouseWithSeeRentDetailAct detail = open(com.zennevan.dsgroupandroid.ui.HouseWithSeeRentDetailAct.class, deal);
        waitFor(() -> "示例物业".equals(detail.tvSignCompany.getText().toString()));
        assertEquals("示例物业", detail.tvSignCompany.getText().toString());
        assertEquals("赵六", detail.tvConnectPerson.getText().toString());
        assertEquals("", detail.tvCustomerPhone.getText().toString());
    }

    @Test
    public void aVisitRecordWithoutVisitsKeepsItsHouseRowInert() throws Exception {
        // A visit record whose WithSeeDetail list is empty.
        backend.reply("GET V3/GetHousingWithSee/Detail", 2000, "", "{\"HouseName\":\"A-2701\",\"HousePictures\":[],\"WithSeeDetail\":[]}");
        Intent record = new Intent(RuntimeEnvironment.getApplication(), com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct.class).putExtra("withSeeId", 9);
        com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct look = open(com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct.class, record);
        // The banner exists only after the detail has loaded, so it serves as the signal that the
        // header is filled.
        waitFor(() -> look.banner != null);
        assertEquals("A-2701", text(look.headerView, R.id.tv_house_name));
        look.headerView.findViewById(R.id.ll_house).performClick();
        // With no visits, tapping the house row must start no house screen.
        assertNull(started(com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act.class));
    }

    @Test
    public void aFirstTapOnARankingTabLoadsThatRanking() throws Exception {
        backend.reply("GET SystemManage/AppUserModules", 2000, "", STAT_MODULES);
        // Only the deal ranking is served. Its type=area query is produced by the ranking
        // fragment's tab, not by the first load.
        backend.reply("GET HousingWithSeeManage/RentRanking", 2000, "", "{\"items\":[{\"chName\":\"王五\",\"rank\":\"1\",\"turnoverValue\":\"350\"}]}");
        com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2 stats = open(com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2.class, null);
        waitFor(() -> stats.tabNames.size() == 3 && stats.rankFrag.houseAdapter != null);
        // A first tap on the ranking segment must already switch the pager to page 1.
        tapUp(findText(stats.segTab, "排行榜"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, stats.vpStatistic.getCurrentItem());

        // Tapping the deal-area tab for the first time loads that ranking. The wait ends once its
        // single row arrives.
        tapUp(findText(stats.rankFrag.comLookTab, "成交面积"));
        waitFor(() -> stats.rankFrag.rentAdapter.getData().size() == 1);
        BackendServer.Request asked = backend.server.last("GET", "HousingWithSeeManage/RentRanking");
        assertNotNull(asked);
        assertTrue(asked.query, asked.query.contains("type=area"));
        assertEquals(1, stats.rankFrag.rentAdapter.getData().size());
    }

    @Test
    public void visitStatisticsWithoutRightsShowsNoStatistics() throws Exception {
        // Only the entrance code is granted, so the tile is shown but the statistics themselves
        // are not.
        backend.reply("GET SystemManage/AppUserModules", 2000, "", "{\"modules\":[{\"businessCode\":\"HousingWithSeeStatistics_Entrance\"}]}");
        DepthMainAct home = staffHome();
        waitFor(() -> home.homeFrag.funcEntities.size() == 6);
        tapFunction(home.homeFrag.rvAgentFunction, "带看统计");
        com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2 stats = open(com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2.class,
                started(com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2.class));
        // The statistics block is hidden and the permission notice is shown instead.
        waitFor(() -> stats.linTongji.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, stats.raQuanxian.getVisibility());
        assertEquals(View.GONE, stats.linTongji.getVisibility());
        // No period figures are requested without the statistics right.
        assertNull(backend.server.last("GET", "HousingWithSeeManage/WithSeeReports"));
    }
}
