package com.braderix.yrxipc.paring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.activity.CustomNameActivity;
import com.braderix.yrxipc.paring.activity.DoorBellWireActivity;
import com.braderix.yrxipc.paring.activity.DoorbellInstallActivity;
import com.braderix.yrxipc.paring.activity.DoorbellJudgeSubActivity;
import com.braderix.yrxipc.paring.activity.DoorbellTestingActivity;
import com.braderix.yrxipc.paring.activity.GatewayAddActivity;
import com.braderix.yrxipc.paring.activity.GatewayListActivity;
import com.braderix.yrxipc.paring.activity.GatewayModeActivity;
import com.braderix.yrxipc.paring.activity.GatewayNameActivity;
import com.braderix.yrxipc.paring.activity.InputWiFiPsdActivity;
import com.braderix.yrxipc.paring.constant.YRParingConstant;
import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;
import com.braderix.yrxipc.widget.InputFrameView;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;
import com.zalnorel.osaio.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The base-station pairing wizard as the home screen enters it (yrxipc open_page hub_add_page), signed in
 * at the cloud stand-in: the connection modes, the wired branch, naming a sub-device after its ring test,
 * and the LED help dialog's feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingWizardTest extends AppTest {

    /**
     * Every test in this class signs in as this account and adds its devices under it; the
     * feedback test also types it as the contact e-mail.
     */
    static final String USER = "pair@example.com";

    /**
     * The record keeps insertion order (LinkedHashMap); name starts equal to the uuid, model
     * equals type, puuid is "" for a top-level device or the parent's uuid for a sub-device, and
     * bind_type and online are both fixed at 1.
     */
    public static Map<String, Object> device(String uuid, String type, String parent) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("uuid", uuid);
        device.put("name", uuid);
        device.put("type", type);
        device.put("model", type);
        device.put("puuid", parent);
        device.put("bind_type", 1);
        device.put("online", 1);
        return device;
    }

    /** The next screen that this one starts, created. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> page) throws InterruptedException {
        // getNextStartedActivity hands each started intent out once, so every call to next()
        // consumes one start; waiting lets a screen that starts its successor after an
        // asynchronous step still be caught.
        Intent intent = Await.until(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull(intent);
        // Comparing the component's class name fails the test when the wizard went to any other
        // page than the one expected.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through its creation lifecycle, so its views exist for the
        // findViewById calls that follow.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * The modelId IPC500-CAM sent here is the value the wired branch later finds as the IPC_MODEL
     * extra.
     */
    private static GatewayModeActivity openModes() throws InterruptedException {
        SignIn.as(USER, "pass-123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "hub_add_page");
        params.put("data", java.util.Collections.singletonMap("modelId", "IPC500-CAM"));
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/open_page", params, null);
        GatewayListActivity list = next(home, GatewayListActivity.class);
        // No base station is bound yet: "other" sets one up.
        list.findViewById(R.id.btnOther).performClick();
        GatewayModeActivity modes = next(list, GatewayModeActivity.class);
        RecyclerView rows = modes.findViewById(R.id.recycler_view);
        // A RecyclerView has no child views until it is measured and laid out; without these two
        // calls getChildCount would be 0 and no row could be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1500);
        // Exactly two mode rows are expected: index 0 is the preselected wireless mode and index 1
        // is the wired one clicked in the next test.
        assertEquals(2, rows.getChildCount());
        return modes;
    }

    /**
     * Wireless path: modes, then the add screen, then the Wi-Fi input screen, whose SSID field
     * shows its layout was built.
     */
    @Test
    public void hubAddPageLeadsThroughWirelessModeToWifiInput() throws Exception {
        GatewayModeActivity modes = openModes();
        // The wireless mode is preselected.
        modes.findViewById(R.id.btn_next).performClick();
        GatewayAddActivity add = next(modes, GatewayAddActivity.class);
        add.findViewById(R.id.btnNext).performClick();
        assertNotNull(next(add, InputWiFiPsdActivity.class).findViewById(R.id.ipvSsid));
    }

    /** The modes list shows its rows, so the wired one can be picked. */
    @Test
    public void wiredModeLeadsToTheWireInstructions() throws Exception {
        GatewayModeActivity modes = openModes();
        RecyclerView rows = modes.findViewById(R.id.recycler_view);
        // Clicking row 1 switches the selection to the wired mode before btn_next is pressed; this
        // relies on openModes having laid the list out.
        rows.getChildAt(1).performClick();
        modes.findViewById(R.id.btn_next).performClick();
        assertEquals("IPC500-CAM", next(modes, DoorBellWireActivity.class).getIntent().getStringExtra("IPC_MODEL"));
    }

    /** After the ring test, Done names the sub-device; a name over 50 characters is refused. */
    @Test
    public void ringTestLeadsToNamingTheDoorbell() throws Exception {
        SignIn.as(USER, "pass-123");
        CloudStandInServer.addDevice(USER, device("hub-1", "IPC500-HUB", ""));
        CloudStandInServer.addDevice(USER, device("bell-1", "IPC300-CAM-V2", "hub-1"));
        Activity judge = Robolectric.buildActivity(Activity.class).setup().get();
        // The trailing 2 is passed through unchanged: it is the INTENT_KEY_PARAM_1 value asserted
        // on the naming screen at 195.
        DoorbellTestingActivity.toDoorbellTestingActivity(judge, "bell-1", "hub-1", "", "", "IPC300-CAM-V2", "BELL_CONNECT_WIRE", 2);
        DoorbellTestingActivity testing = next(judge, DoorbellTestingActivity.class);

        testing.findViewById(R.id.btnDone).performClick();
        GatewayNameActivity naming = next(testing, GatewayNameActivity.class);
        assertEquals(2, naming.getIntent().getIntExtra("INTENT_KEY_PARAM_1", 0));
        InputFrameView name = naming.findViewById(R.id.ipvName);
        // Fills a 51-character array with 'a', one over the 50-character limit, so Save must
        // refuse it.
        name.setEtInputText(new String(new char[51]).replace('\0', 'a'));
        naming.findViewById(R.id.btnSave).performClick();
        assertEquals(naming.getString(R.string.name_too_long), ShadowToast.getTextOfLatestToast());
        // A refused name starts no screen, so nothing is queued after the toast.
        assertNull(shadowOf(naming).getNextStartedActivity());
        // One tap per frame: the next one comes after the screen has drawn again.
        shadowOf(Looper.getMainLooper()).idle();

        name.setEtInputText("Porch");
        naming.findViewById(R.id.btnSave).performClick();
        next(naming, DoorbellInstallActivity.class);
        assertEquals("Porch", CloudStandInServer.INSTANCE.getDevices().get(USER).get("bell-1").get("name"));
    }

    /** The name screen launched to rename a device (type 3) renames that device at the cloud. */
    @Test
    public void nameScreenRenamesTheDeviceItWasLaunchedFor() throws Exception {
        SignIn.as(USER, "pass-123");
        CloudStandInServer.addDevice(USER, device("bell-9", "IPC300-CAM-V2", ""));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The waits that follow are needed because the rename reaches the cloud asynchronously
        // after Done.
        CustomNameActivity.launch(from, 1, YRParingConstant.DORBEVO_CUSTOM_NAME_TYPE_SCAN_DEVICE, "", "IPC300-CAM-V2", "bell-9", "bell-9");
        CustomNameActivity naming = next(from, CustomNameActivity.class);
        ((InputFrameView) naming.findViewById(R.id.ipvCustomName)).setEtInputText("Porch");
        naming.findViewById(R.id.btnDone).performClick();
        assertTrue(Await.until(() -> "Porch".equals(CloudStandInServer.INSTANCE.getDevices().get(USER).get("bell-9").get("name"))));
    }

    /** The LED turned white: Next asks the cloud which doorbell joined the base station (an IPC-300 hub's way), and its ring test follows. */
    @Test
    public void nextFindsTheDoorbellThatJoinedTheBaseStation() throws Exception {
        SignIn.as(USER, "pass-123");
        // hub-3 is an IPC300 hub with bell-3 bound under it, so the cloud lookup behind Next has
        // exactly one sub-device to report.
        CloudStandInServer.addDevice(USER, device("hub-3", "IPC300-HUB", ""));
        CloudStandInServer.addDevice(USER, device("bell-3", "IPC300-CAM-V2", "hub-3"));
        Activity success = Robolectric.buildActivity(Activity.class).setup().get();
        DoorbellJudgeSubActivity.toDoorbellJudgeSubActivity(success, "hub-3", "", "", "IPC300-HUB", "", "IPC300-CAM-V2");
        DoorbellJudgeSubActivity judge = next(success, DoorbellJudgeSubActivity.class);
        judge.findViewById(R.id.btnNext).performClick();
        // The ring-test screen is launched with the found doorbell as INTENT_KEY_DEVICE_ID.
        assertEquals("bell-3", next(judge, DoorbellTestingActivity.class).getIntent().getStringExtra("INTENT_KEY_DEVICE_ID"));
    }

    /** Next finds only a newcomer that doesn't fit the doorbell being added: that newcomer is removed, the doorbell paired before stays. */
    @Test
    public void anUnfitNewcomerIsRemovedNotThePairedDoorbell() throws Exception {
        SignIn.as(USER, "pass-123");
        Map<String, Object> paired = device("bell-5", "IPC300-CAM-V2", "hub-5");
        CloudStandInServer.addDevice(USER, device("hub-5", "IPC500-HUB", ""));
        CloudStandInServer.addDevice(USER, paired);
        CloudStandInServer.addDevice(USER, device("cam-5", "IPC500-CAM", "hub-5"));
        // Seeding the pairing cache with hub-5 and bell-5 as its child marks bell-5 as already
        // paired, so only cam-5, an IPC500-CAM that doesn't match the IPC300-CAM-V2 being added,
        // counts as the newcomer.
        GatewayParingCacheHelper.INSTANCE.addDeviceInfo("hub-5", device("hub-5", "IPC500-HUB", ""));
        GatewayParingCacheHelper.INSTANCE.updateChild("hub-5", Collections.singletonList(paired));
        Activity success = Robolectric.buildActivity(Activity.class).setup().get();
        DoorbellJudgeSubActivity.toDoorbellJudgeSubActivity(success, "hub-5", "", "", "IPC500-HUB", "", "IPC300-CAM-V2");
        DoorbellJudgeSubActivity judge = next(success, DoorbellJudgeSubActivity.class);
        judge.findViewById(R.id.btnNext).performClick();
        // The device map of this account is fetched once and polled by the wait below until cam-5
        // is gone.
        Map<String, ?> bound = CloudStandInServer.INSTANCE.getDevices().get(USER);
        assertTrue(Await.until(() -> !bound.containsKey("cam-5")));
        assertTrue(bound.containsKey("bell-5"));
    }

    /** The LED help lists the cloud's feedback types and sends a feedback, which the cloud keeps. */
    @Test
    public void ledHelpSendsFeedback() throws Exception {
        SignIn.as(USER, "pass-123");
        // Emptied first so that the feedback read at index 0 below is the one this test sends.
        CloudStandInServer.INSTANCE.getFeedbacks().clear();
        Activity success = Robolectric.buildActivity(Activity.class).setup().get();
        DoorbellJudgeSubActivity.toDoorbellJudgeSubActivity(success, "hub-1", "", "", "IPC500-HUB", "", "IPC300-CAM-V2");
        DoorbellJudgeSubActivity judge = next(success, DoorbellJudgeSubActivity.class);
        judge.findViewById(R.id.btnWhite).performClick();
        // Idling the main looper runs the pending fragment transaction, so the help fragment can
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View led = judge.getSupportFragmentManager().findFragmentByTag("not_turn_white").getView();
        led.findViewById(R.id.btnChooseFlashBlue).performClick();
        led.findViewById(R.id.btnFlashBlueChooseHelp).performClick();
        assertEquals(View.VISIBLE, led.findViewById(R.id.containerNeedMoreHelpChoose).getVisibility());

        RecyclerView issues = led.findViewById(R.id.rvIssue);
        // The supplier returns 3 only once the adapter holds three feedback types and null
        // otherwise, so the wait lasts until the cloud's list has loaded.
        assertEquals(Integer.valueOf(3), Await.until(() -> issues.getAdapter() != null && issues.getAdapter().getItemCount() == 3 ? 3 : null));
        led.findViewById(R.id.containerIssue).performClick();
        issues.measure(0, 0);
        issues.layout(0, 0, 1000, 1000);
        // The list is laid out before tapping, since its rows don't exist until then; the second
        // row is the choice that arrives at the cloud as type_id 2.
        issues.getChildAt(1).performClick();

        // The contact e-mail is typed on the name screen.
        led.findViewById(R.id.containerEmail).performClick();
        Intent toEmail = Await.until(() -> shadowOf(judge).getNextStartedActivity());
        CustomNameActivity email = Robolectric.buildActivity(CustomNameActivity.class, toEmail).setup().get();
        ((InputFrameView) email.findViewById(R.id.ipvCustomName)).setEtInputText("pair@example.com");
        email.findViewById(R.id.btnDone).performClick();
        // Robolectric doesn't route an activity result by itself, so the name screen's result
        // intent is handed back to the judge screen by hand.
        shadowOf(judge).receiveResult(toEmail, Activity.RESULT_OK, shadowOf(email).getResultIntent());

        // A blank description can't be sent.
        EditText content = led.findViewById(R.id.etContent);
        content.setText("   ");
        // A description of only spaces leaves Send disabled; real text enables it.
        assertFalse(led.findViewById(R.id.btnSend).isEnabled());
        content.setText("The light stays blue");
        led.findViewById(R.id.btnSend).performClick();
        // Sending asks for confirmation first; only the dialog's positive button submits the
        // feedback.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Map<String, Object> kept = Await.until(() -> CloudStandInServer.INSTANCE.getFeedbacks().isEmpty() ? null : CloudStandInServer.INSTANCE.getFeedbacks().get(0));
        assertEquals("The light stays blue", kept.get("content"));
        assertEquals("pair@example.com", kept.get("email"));
        assertEquals(2, kept.get("type_id"));
    }
}
