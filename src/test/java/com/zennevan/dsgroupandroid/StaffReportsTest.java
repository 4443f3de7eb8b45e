/*
 * Robolectric test of a staff member's inspection of a reported house: the report detail offers
 * the inspection action, whose form is filled with text fields, dictionary-backed pick lists,
 * yes/no sheets and photos, and then submitted. Pick lists are answered by queued GetDicInfo
 * replies checked by their table id; photos go through the gallery activity, with the result
 * handed back by hand, and each upload to path "/" answers with the key last written by
 * nextUploadKey. The submitted body is finally checked for every entered value, option id and
 * upload key. Because screens update asynchronously, steps wait for requests, dialogs or upload
 * counts before going on.
 */
package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.HouseReportDetailAct;
import com.zennevan.dsgroupandroid.ui.ReportedIndeedAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staff report steps: the on-site inspection of a reported house, filled with its answers
 * and photos (picked in the gallery and uploaded to the image store) and submitted.
 */
public class StaffReportsTest extends AppTestCase {

    /**
     * Before each test, saves a token of Type 1, start type 1, user type 1 and a user with Id 77.
     */
    @Before
    public void loginStaff() {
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

    /** Taps the text in the latest dialog, once it shows it. */
    static void tapInDialog(String text) throws InterruptedException {
        // Also waits for the dialog to be showing, and climbs to the nearest ancestor that has a
        // click listener rather than one that is merely clickable.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in dialog", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A config list row: its list is asked for by its dictionary table, then an answer is picked. */
    private void pickConfig(ReportedIndeedAct form, int row, int table, int id, String name) throws Exception {
        // Each row gets a one-entry list with the given answer id, so that id is what the
        // submitted body must carry.
        backend.reply("GET v2/Dgeneral/GetDicInfo", 2000, "", "[{\"Id\":" + id + ",\"Name\":\"" + name + "\"}]");
        click(form.findViewById(row));
        // Every row uses the same path, so the latest request's query must equal this row's table
        // id; a non-null check alone would already pass on the previous row's request.
        waitFor(() -> backend.server.last("GET", "v2/Dgeneral/GetDicInfo") != null
                && backend.server.last("GET", "v2/Dgeneral/GetDicInfo").query.equals("generalTableId=" + table));
        assertEquals("generalTableId=" + table, backend.server.last("GET", "v2/Dgeneral/GetDicInfo").query);
        tapInDialog(name);
    }

    /** The gallery the picker opened for the form: the file is chosen (and confirmed in multi mode). */
    private void pickPhoto(ReportedIndeedAct form, int request) throws InterruptedException {
        Intent pick = started(PictureSelectorActivity.class);
        assertNotNull("gallery not opened", pick);
        // The form must have started the gallery with the expected request code.
        assertEquals(request, shadowOf(form).getNextStartedActivityForResult().requestCode);
        Activity gallery = open(PictureSelectorActivity.class, pick);
        ListView list = (ListView) findFirstList(gallery.getWindow().getDecorView());
        // In a list without choice mode a tap picks the file and returns; otherwise the first
        // entry is checked and confirmed with the button.
        if (list.getChoiceMode() == ListView.CHOICE_MODE_NONE) {
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        } else {
            list.setItemChecked(0, true);
            click(findText(gallery.getWindow().getDecorView(), "确定"));
        }
        // Hands the gallery's result intent back to the form as if it returned, since Robolectric
        // does not deliver results between activities by itself.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    }

    /**
     * Depth-first search returning the first ListView under root, or null if there is none.
     */
    static View findFirstList(View root) {
        if (root instanceof ListView) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findFirstList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The image store's answer for the next upload: the key it stored the file under. */
    private void nextUploadKey(String key) throws Exception {
        // Overwrites the file POST_.json in backend.dir with a body holding the key, so the next
        // upload returns that key and it can later be found in the submitted body.
        Files.write(new File(backend.dir, "POST_.json").toPath(),
                ("{\"key\":\"" + key + "\",\"hash\":\"h\"}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Counts POST requests whose path is exactly "/", the uploads.
     */
    private int uploads() {
        int n = 0;
        for (BackendServer.Request r : backend.server.requests()) {
            if (r.method.equals("POST") && r.path.equals("/")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void staffFillsTheInspectionWithItsPhotosAndSubmitsIt() throws Exception {
        // the report's detail shows the inspection step
        backend.reply("GET V3/HouseReport/HouseReportDetail", 2000, "", "{\"Id\":31,\"BuildingName\":\"示例大厦\",\"DistrictName\":\"南山\","
                + "\"FloorNo\":\"27层\",\"Area\":\"350\",\"HouseScope\":1092,\"Status\":\"看房中\",\"StatusId\":2,"
                + "\"ActionData\":[{\"ActionId\":7,\"ActionName\":\"实勘\",\"Url\":\"104\"}]}");
        // its dispose tab holds a log entry that came without a description
        backend.reply("GET V3/HouseReport/GetHouseReportActionRecord", 2000, "", "[{\"Time\":\"2026-12-01 10:00\",\"LogUrl\":\"1004\"}]");
        HouseReportDetailAct detail = open(HouseReportDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseReportDetailAct.class).putExtra("reportId", 31));
        // Waits for both fragments: the action button labelled with the action's name and the
        // dispose list with its single row.
        waitFor(() -> detail.detailFrag.btnRight != null && "实勘".equals(detail.detailFrag.btnRight.getText().toString())
                && detail.disposeFrag.adapter != null && detail.disposeFrag.adapter.getData().size() == 1);
        assertEquals("2026-12-01 10:00", text(row(detail.disposeFrag.viewMain, 0).itemView, R.id.tv_time));
        click(detail.detailFrag.btnRight);
        ReportedIndeedAct form = openStarted(ReportedIndeedAct.class);

        form.etArea.setText("500");
        form.etCard.setText("2");
        form.etFloor.setText("27");
        form.etRentPresent.setText("60");
        form.etToilet.setText("每层2个");
        form.etTax.setText("5");
        form.etRemark.setText("采光好");

        // each answer row asks for its own list
        pickConfig(form, R.id.ll_fitment, 7, 71, "精装");
        pickConfig(form, R.id.ll_obstruct, 159, 72, "可隔断");
        pickConfig(form, R.id.ll_conditioner, 153, 73, "中央空调");
        pickConfig(form, R.id.ll_noise, 154, 74, "安静");
        pickConfig(form, R.id.ll_tenement, 155, 75, "物业良好");
        pickConfig(form, R.id.ll_fire_control, 162, 76, "喷淋齐全");
        assertEquals("精装", form.tvFitment.getText().toString());
        assertEquals("安静", form.tvNoise.getText().toString());
        assertEquals("喷淋齐全", form.tvFireControl.getText().toString());
        // The yes/no sheets map to 1 and 0 in the body: register 1, blueprint 0, verified 1.
        click(form.llRegister);
        tapInDialog("是");
        click(form.llBlueprint);
        tapInDialog("否");
        click(form.llVerified);
        tapInDialog("是");
        assertEquals("否", form.tvBlueprint.getText().toString());

        // without its photos the form is refused
        click(form.btnSubmit);
        assertEquals("请上传外立面照片", ShadowToast.getTextOfLatestToast());

        // the five fixed photos, each picked in the gallery and uploaded to the image store
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "jpg", new File(pictures, "site.jpg"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // The upload token reply is "ak:sign:" followed by a URL-safe, unwrapped Base64 policy;
        // the upload body is later checked for the "ak:sign:" prefix.
        String policy = android.util.Base64.encodeToString("{\"scope\":\"report\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        backend.reply("GET V1/TMoment/GetImageUploadToken", 2000, "", "\"ak:sign:" + policy + "\"");
        View[] slots = {form.ivOuter, form.ivLobby, form.ivLift, form.ivAisle, form.ivExterior};
        String[] keys = {"QiNiuouter.jpg", "QiNiulobby.jpg", "QiNiulift.jpg", "QiNiuaisle.jpg", "QiNiuexterior.jpg"};
        // For each fixed slot, the key is queued before the tap so that slot's upload returns its
        // own key; the count must reach i + 1 before the next slot starts, keeping keys and slots
        // in step.
        for (int i = 0; i < slots.length; i++) {
            nextUploadKey(keys[i]);
            click(slots[i]);
            tapInDialog("从相册选择");
            // The fixed slots use request code 188, the indoor grid 189.
            pickPhoto(form, 188);
            final int done = i + 1;
            waitFor(() -> uploads() == done);
            assertEquals(done, uploads());
            // A short real sleep and an idle let the slot take the upload's answer before the next
            // one starts.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(backend.server.last("POST", "/").body.contains("ak:sign:"));

        // the indoor photos: the add tile, the gallery, then the upload as the grid shows them
        nextUploadKey("QiNiuroom.jpg");
        ((com.zennevan.dsgroupandroid.widget.UploadImage) row(form.rvPhoto, 0).itemView.findViewById(R.id.upload)).getImg().performClick();
        tapInDialog("从相册选择");
        pickPhoto(form, 189);
        // Lays out the grid so the picked photo is bound before its upload is awaited.
        row(form.rvPhoto, 0);
        waitFor(() -> uploads() == 6);
        assertEquals(6, uploads());
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();

        backend.reply("POST V3/HouseReport/HouseReportReconnaissance", 2000, "", "null");
        Thread.sleep(2100); // the submit button takes one tap in two seconds
        click(form.btnSubmit);
        // Finishing the form is the sign that the submit was accepted.
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        BackendServer.Request sent = backend.server.last("POST", "V3/HouseReport/HouseReportReconnaissance");
        assertNotNull(sent);
        for (String part : new String[]{"\"Id\":31", "\"PropertyOwnershipArea\":\"500\"", "\"PropertyOwnershipNumber\":\"2\"",
                "\"FloorNumber\":\"27\"", "\"OccupancyRate\":\"60\"", "\"ToiletInfo\":\"每层2个\"", "\"TaxRate\":\"5\"",
                "\"Remark\":\"采光好\"", "\"FitmetInfo\":71", "\"SeparateInfo\":72", "\"AirConditionType\":73", "\"NoiseInfo\":74",
                "\"PropertyManagementInfo\":75", "\"HydrantInfo\":76", "\"WhetherRegister\":1", "\"WhetherOfferCad\":0",
                "\"VerfiedReportInfo\":1", "\"ElevationPicture\":\"QiNiuouter.jpg\"", "\"HallPicture\":\"QiNiulobby.jpg\"",
                "\"ElevatorPicture\":\"QiNiulift.jpg\"", "\"AislePicture\":\"QiNiuaisle.jpg\"",
                "\"OutdoorPicture\":\"QiNiuexterior.jpg\"", "\"IndoorPicture\":[\"QiNiuroom.jpg\"]"}) {
            assertTrue(sent.body, sent.body.contains(part));
        }
    }

    /**
     * Measures with unspecified height so every row gets laid out, in a single pass; unlike
     * MarketTest.row it may return null.
     */
    static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }
}
