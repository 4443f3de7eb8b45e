/*
 * Robolectric tests for an agent editing their profile against a scripted test backend. Before
 * each test, a token marking an agent is stored and camera and storage permissions are granted.
 * openProfile then opens the agent's main screen, switches it to the 我的 tab and taps through to
 * the profile, waiting until the queued user info is shown. Tests count GET requests for user info
 * before acting and wait for that count to rise as proof that the profile reloaded.
 * tapInShownDialog and runPicker drive the pick dialogs and the image picker, and the inherited
 * camera and upload helpers decide the picture and the stored upload name.
 */
package com.zennevan.dsgroupandroid;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.fragment.my.AgentMyFrag;
import com.zennevan.dsgroupandroid.ui.main.AgentMainAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonalInfoAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPhotoAct;
import com.zennevan.dsgroupandroid.ui.my.ChangeMySelfAct;
import com.zennevan.dsgroupandroid.ui.my.ChangeTagAct;
import com.zennevan.dsgroupandroid.widget.UploadImage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agent's profile edits reached from the 我的 tab (AgentMainAct, AgentMyFrag,
 * AgentPersonalInfoAct) that AgentWorkspaceTest does not drive: avatar, area and work start date,
 * self-introduction, tags and photos.
 */
public class AgentProfileTest extends AppTestCase {
    /**
     * The user the backend returns. Tests edit it with String.replace, so the substrings
     * "\"PicList\":[]", "\"WorkStartDate\":\"\"" and "\"DistrictName\":\"浦东\"" must stay exactly
     * as written or those replacements silently do nothing.
     */
    static final String USER = "{\"Id\":7,\"Name\":\"李经纪\",\"CoName\":\"示例地产\",\"Avatar\":\"\",\"Sex\":98,"
            + "\"RealPhone\":\"13800000000\",\"IsAuthenticate\":\"已认证\",\"SelfIntroduction\":\"从业五年\","
            + "\"InterestList\":[{\"Id\":1,\"Name\":\"篮球\"}],\"WorkStartDate\":\"\",\"PicList\":[],"
            + "\"District\":{\"District\":1,\"DistrictName\":\"浦东\"}}";

    /**
     * Stores a Type 3 token with authentication status "2" and start type 3, the state openProfile
     * relies on to show the agent's main screen. Permissions are granted up front so the camera
     * and album flows proceed without a permission prompt.
     */
    @Before
    public void logInAsAgent() {
        Token token = new Token();
        token.token = "tok";
        token.Type = 3;
        token.AgentAuthenticateStatus = "2";
        App.getAppComponent().getDataManager().saveToken(token);
        App.getAppComponent().getDataManager().setStartType(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The profile screen, opened from the 我的 tab of the agent's main screen, with the user shown. */
    AgentPersonalInfoAct openProfile(String user) throws Exception {
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", user);
        AgentMainAct main = open(AgentMainAct.class, null);
        // Tab, showFrag and showHide are all set so that both the tab bar and the visible fragment
        // switch to index 3; after this, myFrag's view exists for the tap.
        main.comTab.setCurrentTab(3);
        main.showFrag = 3;
        main.showHide();
        AgentMyFrag my = main.myFrag;
        click(my.getView().findViewById(R.id.ll_personal_info));
        AgentPersonalInfoAct profile = openStarted(AgentPersonalInfoAct.class);
        // The name shown is the queued reply's Name, so the reply has been applied before the test
        // continues.
        waitFor(() -> "李经纪".equals(profile.tvUserName.getText().toString()));
        assertEquals("李经纪", profile.tvUserName.getText().toString());
        // the role screen and the profile load the user info as they open: every answer lands first
        waitForAnswers();
        return profile;
    }

    /**
     * The number of user info GET requests the backend has recorded so far; tests compare it
     * against a value saved before an action.
     */
    int userInfoLoads() {
        return count(backend.server, "GET", "V1/MemberCenter/UserInfo");
    }

    /** Taps the view of a shown dialog whose text is exactly the given one (its clickable row if any). */
    static void tapInShownDialog(String item) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and only among dialogs still showing, so text left on dismissed
        // dialogs is ignored.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            TextView found = dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), item) : null;
            if (found != null) {
                View target = found;
                // Climbs from the matched text to the nearest parent with a click listener,
                // stopping below the decor view. A row that handles the tap itself is clicked
                // rather than a bare label.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View
                        && target.getParent() != dialog.getWindow().getDecorView()) {
                    target = (View) target.getParent();
                }
                click(target.hasOnClickListeners() ? target : found);
                return;
            }
        }
        // Fails when no showing dialog contains the text, so a test does not go on after a tap
        // that never happened.
        throw new AssertionError("no dialog shows " + item);
    }

    /** Runs the picker stand-in that the screen started for a result and hands its result back. */
    static void runPicker(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", asked);
        // The picker is built from the exact intent the screen asked with and must finish during
        // setup, so its result is ready at once.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup().get();
        assertTrue(picker.isFinishing());
        // Feeding back the picker's code and intent makes the screen run its result handling; the
        // idle lets any work it posts run.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void avatarFromTheCameraIsUploadedSavedAndTheProfileReloaded() throws Exception {
        AgentPersonalInfoAct profile = openProfile(USER);
        pictureOnTheCamera("avatar.png");
        // The name returned for the upload, "QiNiuavatar.png", is what the save request must
        // carry.
        serveUploads("QiNiuavatar.png");
        // Taken after openProfile, so only reloads caused by saving the avatar count.
        int loads = userInfoLoads();

        click(profile.llAvatar);
        tapInShownDialog("拍照");
        runPicker(profile);
        // Waiting for the save request also covers the upload, which the following checks show
        // comes first.
        waitFor(() -> backend.server.last("POST", "V1/TMoment/CompletePersonalData") != null);
        BackendServer.Request upload = backend.server.last("POST", "/");
        assertNotNull("the avatar was not uploaded", upload);
        assertTrue(upload.body.contains("QiNiuavatar.png"));
        BackendServer.Request saved = backend.server.last("POST", "V1/TMoment/CompletePersonalData");
        assertNotNull("the avatar was not saved", saved);
        assertTrue(saved.body, saved.body.contains("\"Avatar\":\"QiNiuavatar.png\""));
        // The code shows no toast here: the saved avatar reloads the profile.
        waitFor(() -> userInfoLoads() > loads);
        assertTrue(userInfoLoads() > loads);
    }

    @Test
    public void areaAndWorkStartDateAreSavedAndTheProfileReloaded() throws Exception {
        backend.reply("GET v2/Dgeneral/GetArea", 2000, "",
                "[{\"DistrictId\":1,\"District\":\"浦东\"},{\"DistrictId\":2,\"District\":\"徐汇\"}]");
        AgentPersonalInfoAct profile = openProfile(USER);
        // Queued after opening, so only the reload after saving returns the new district and the
        // date 2020-03-01.
        backend.reply("GET V1/MemberCenter/UserInfo", 2000, "", USER.replace("\"DistrictName\":\"浦东\"", "\"DistrictName\":\"徐汇\"")
                .replace("\"WorkStartDate\":\"\"", "\"WorkStartDate\":\"2020-03-01T00:00:00\""));
        int loads = userInfoLoads();

        click(profile.findViewById(R.id.ll_change_area));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "徐汇") != null);
        tapInShownDialog("徐汇");
        tapInShownDialog("确定");
        waitFor(() -> backend.server.last("POST", "V2/Agent/UpdateAgentInfo") != null);
        BackendServer.Request area = backend.server.last("POST", "V2/Agent/UpdateAgentInfo");
        assertNotNull("the area was not saved", area);
        // Choosing 徐汇 sends its DistrictId 2 from the area list, not its list position.
        assertTrue(area.body, area.body.contains("\"District\":2"));
        // The label updates to the chosen name.
        assertEquals("徐汇", profile.tvProvince.getText().toString());
        waitFor(() -> userInfoLoads() > loads);
        assertTrue(userInfoLoads() > loads);

        // The date picker opens on today; 完成 saves the date shown.
        int sent = count(backend.server, "POST", "V2/Agent/UpdateAgentInfo");
        // The count saved just above lets the wait below tell the date save apart from the area
        // save sent earlier.
        click(profile.findViewById(R.id.ll_work_time));
        tapInShownDialog("完成");
        waitFor(() -> count(backend.server, "POST", "V2/Agent/UpdateAgentInfo") > sent);
        BackendServer.Request date = backend.server.last("POST", "V2/Agent/UpdateAgentInfo");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(date.body, date.body.contains("\"WorkStartDate\":\"" + today + "\""));
        // The field ends up showing 2020-03-01 from the reloaded user, not the date saved, so the
        // display follows the reload.
        waitFor(() -> "2020-03-01".equals(profile.tvWorkTime.getText().toString()));
        assertEquals("2020-03-01", profile.tvWorkTime.getText().toString());
    }

    @Test
    public void selfIntroductionIsSavedWithASuccessToast() throws Exception {
        AgentPersonalInfoAct profile = openProfile(USER);
        click(profile.findViewById(R.id.ll_my_self));
        ChangeMySelfAct intro = openStarted(ChangeMySelfAct.class);
        // The editor opens filled with the SelfIntroduction from the loaded user.
        assertEquals("从业五年", intro.etMySelf.getText().toString());
        int loads = userInfoLoads();

        intro.etMySelf.setText("专注写字楼租赁");
        click(intro.btnCommit);
        waitForToast("修改成功");
        BackendServer.Request sent = backend.server.last("POST", "V2/Agent/UpdateAgentInfo");
        assertTrue(sent.body, sent.body.contains("\"SelfIntroduction\":\"专注写字楼租赁\""));
        assertTrue(intro.isFinishing());
        // The profile hears the change and reloads.
        waitFor(() -> userInfoLoads() > loads);
        assertTrue(userInfoLoads() > loads);
    }

    @Test
    public void tagsArePickedAndSavedWithASuccessToast() throws Exception {
        backend.reply("GET V1/TMoment/GetAllInterests", 2000, "",
                "[{\"Id\":1,\"Name\":\"篮球\"},{\"Id\":2,\"Name\":\"旅行\"},{\"Id\":3,\"Name\":\"音乐\"}]");
        AgentPersonalInfoAct profile = openProfile(USER);
        // The tag line shows the user's InterestList names, here only 篮球.
        assertEquals("篮球", profile.tvUserTag.getText().toString());
        click(profile.findViewById(R.id.ll_change_tag));
        ChangeTagAct tags = openStarted(ChangeTagAct.class);
        waitFor(() -> tags.tagAdapter.getItemCount() == 3);
        // Layout is needed so the RecyclerView creates view holders to find and click.
        layout(tags.getWindow().getDecorView());
        // The tag with Id 1 starts selected because it is in the user's InterestList.
        assertTrue(tags.tagAdapter.getItem(0).isSelect);

        RecyclerView.ViewHolder travel = tags.rvTag.findViewHolderForAdapterPosition(1);
        assertNotNull(travel);
        click(travel.itemView);
        click(tags.btnSave);
        waitForToast("修改成功");
        BackendServer.Request sent = backend.server.last("POST", "V1/TMoment/CompletePersonalData");
        // Tapping 旅行 (Id 2) adds it to the kept 篮球 (Id 1), so the saved list is [1,2] in Id order.
        assertTrue(sent.body, sent.body.contains("\"InterestList\":[1,2]"));
        assertTrue(tags.isFinishing());
    }

    @Test
    public void aPhotoIsAddedUploadedAndSavedWithASuccessToast() throws Exception {
        // The saved photo is a full URL under the API address.
        String saved = App.getAppComponent().getDataManager().getApiUrl() + "old.jpg";
        AgentPersonalInfoAct profile = openProfile(USER.replace("\"PicList\":[]", "\"PicList\":[\"" + saved + "\"]"));
        click(profile.llPhoto);
        AgentPhotoAct photos = openStarted(AgentPhotoAct.class);
        layout(photos.getWindow().getDecorView());
        assertEquals(2, photos.rvPhoto.getAdapter().getItemCount()); // the saved photo and the add tile

        pictureOnTheCamera("room.png");
        serveUploads("QiNiuroom.png");
        // The add tile sits after the saved photo at position 1; its image view is what opens the
        // pick dialog.
        View addTile = ((UploadImage) photos.rvPhoto.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.upload)).getImg();
        click(addTile);
        tapInShownDialog("拍照");
        runPicker(photos);
        layout(photos.getWindow().getDecorView());
        // After the pick, position 1 holds the new upload, not the add tile.
        UploadImage added = (UploadImage)
                photos.rvPhoto.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.upload);
        // The upload finishes in the background; isDone turns true once it has.
        waitFor(added::isDone);
        assertTrue("the photo was not uploaded", added.isDone());
        assertTrue(backend.server.last("POST", "/").body.contains("QiNiuroom.png"));

        click(photos.btnCommit);
        waitForToast("修改成功");
        BackendServer.Request sent = backend.server.last("POST", "V2/Agent/UpdateAgentInfo");
        // Existing photos are sent back as their full URLs and new ones as the upload name, in
        // grid order.
        assertTrue(sent.body, sent.body.contains("\"LivingPhoto\":[\"" + saved + "\",\"QiNiuroom.png\"]"));
        assertTrue(photos.isFinishing());
    }

    @Test
    public void deletingAPhotoFromAFullAlbumBringsBackTheAddTile() throws Exception {
        // Builds nine saved photo URLs, 0.jpg to 8.jpg, each under the API address.
        StringBuilder pics = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            pics.append(i == 0 ? "" : ",").append("\"").append(App.getAppComponent().getDataManager().getApiUrl()).append(i).append(".jpg\"");
        }
        AgentPersonalInfoAct profile = openProfile(USER.replace("\"PicList\":[]", "\"PicList\":[" + pics + "]"));
        click(profile.llPhoto);
        AgentPhotoAct photos = openStarted(AgentPhotoAct.class);
        layout(photos.getWindow().getDecorView());
        // At nine photos the grid drops the add tile, so nine rows are all photos.
        assertEquals(9, photos.rvPhoto.getAdapter().getItemCount()); // nine photos, no add tile

        // what the grid is told of the rows must add up to what the adapter then holds
        int[] told = {9};
        // Mirrors the change notifications from a starting count of 9. Removing one photo and
        // inserting the add tile should leave it at 9, matching the adapter, so a notification
        // that disagrees with the real row count fails below.
        photos.rvPhoto.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }
        });
        // Deletes the first photo through the delete control of its upload view.
        click(((UploadImage) photos.rvPhoto.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upload)).getDelete());
        layout(photos.getWindow().getDecorView());
        assertEquals(9, photos.rvPhoto.getAdapter().getItemCount()); // eight photos and the add tile
        assertEquals(9, told[0]);
        // The add tile returns as the last row, position 8, after the eight photos left.
        assertEquals(app.adapter.MediaAdapter.TYPE_ADD, photos.rvPhoto.findViewHolderForAdapterPosition(8).getItemViewType());
    }
}
