/*
 * Drives the home-members screens from start to finish under Robolectric, using the device cloud
 * and account servers seeded in ThingStandIn and CloudStandInServer. The manager screen is started
 * through its static launcher. At each later step the test takes the intent the current screen
 * started and builds the next screen from it, so extras pass along as the app sets them. Results
 * from the add and select screens reach the manager through direct onActivityResult calls, because
 * separately built activities do not deliver results to each other. fillAddMember holds the form
 * steps that the owner and guest flows share, and count reads list sizes for the assertions.
 */
package com.dorbevo.home.tuya.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.family.activity.AddMemberActivity;
import com.dorbevo.home.tuya.family.activity.HomeManagerActivity;
import com.dorbevo.home.tuya.family.activity.MemberAccessActivity;
import com.dorbevo.home.tuya.family.activity.MemberActivity;
import com.dorbevo.home.tuya.family.activity.SelectShareDeviceActivity;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home manager (as the control centre opens it) adds an owner and a guest
 * with a shared device; the guest's access screen takes the share back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMembersTest extends AppTest {

    /** The device cloud holds home 7 with a lamp; the owner signs in. */
    @Before
    public void setUp() throws Exception {
        // reset clears ThingStandIn state left by earlier tests. The manager then sees only home 7
        // and its one online lamp, and both the device count of 1 and the single shared device
        // depend on that.
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Cottage");
        DeviceBean lamp = new DeviceBean();
        lamp.setDevId("lamp-1");
        lamp.setName("Porch lamp");
        lamp.setIsOnline(true);
        ThingStandIn.addDevice(7L, lamp);
        SignIn.toHomes("members@example.com");
    }

    /**
     * Casts the view to RecyclerView and returns its adapter's item count. A view that is not a
     * RecyclerView throws ClassCastException, and a list with no adapter throws
     * NullPointerException.
     */
    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Builds the add-member screen from the captured intent, enters a name, and enters the same
     * account twice so the email and its confirmation match, then taps done. The activity is
     * returned because the callers go on to wait for it to finish or to start another screen.
     */
    private static AddMemberActivity fillAddMember(Intent intent, String account) {
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        ((InputFrameView) add.findViewById(R.id.ipvName)).setEtInputText("Sam");
        ((InputFrameView) add.findViewById(R.id.ipvEmail)).setEtInputText(account);
        ((InputFrameView) add.findViewById(R.id.ipvConfirmEmail)).setEtInputText(account);
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take the next click
        add.findViewById(R.id.btnDone).performClick();
        return add;
    }

    @Test
    public void ownerAndGuestAreAddedAndShareTakenBack() throws Exception {
        // Both accounts exist on CloudStandInServer before any lookup, so entering either email
        // finds an account.
        CloudStandInServer.addAccount("sam@example.com", "pass-123", "1", 0);
        CloudStandInServer.addAccount("kim@example.com", "pass-123", "1", 0);
        // A bare Activity serves only as the context the static launcher starts from. Its next
        // started intent carries whatever extras the launcher set.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeManagerActivity.toHomeManagerActivity(host, 37, 0L);
        HomeManagerActivity manager = Robolectric.buildActivity(HomeManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // idle lets the home's details load before the title and lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cottage", ((TextView) manager.findViewById(R.id.tvTitle)).getText().toString());
        // One device from setUp and no owners yet. The owner count moving from 0 to 1 below is
        // what shows the add worked.
        assertEquals(1, count(manager, R.id.rcvHomeManagerDevice));
        assertEquals(0, count(manager, R.id.rcvHomeManagerOwner));

        // an owner: the account's uid comes from the cloud API, then the member joins the home
        manager.findViewById(R.id.btnHomeManagerOwnerAdd).performClick();
        Intent toOwner = shadowOf(manager).getNextStartedActivity();
        AddMemberActivity addOwner = fillAddMember(toOwner, "sam@example.com");
        // The add screen finishes only once the account lookup and join are done, so the test
        // waits on isFinishing instead of checking it at once.
        assertNotNull(Await.until(addOwner::isFinishing));
        // The manager's result handler is called by hand with RESULT_OK so the manager reloads its
        // member lists. The wait below polls until the owner list shows one entry.
        manager.onActivityResult(17, Activity.RESULT_OK, new Intent());
        assertNotNull(Await.until(() -> count(manager, R.id.rcvHomeManagerOwner) == 1));

        // a guest: the devices to share are picked, then the guest is listed
        manager.findViewById(R.id.btnHomeManagerGuestAdd).performClick();
        AddMemberActivity addGuest = fillAddMember(shadowOf(manager).getNextStartedActivity(), "kim@example.com");
        // For a guest, the add screen goes on to the device-selection screen instead of finishing,
        // and it does so later, so the test waits for the started intent.
        Intent toSelect = Await.until(() -> shadowOf(addGuest).getNextStartedActivity());
        assertEquals(SelectShareDeviceActivity.class.getName(), toSelect.getComponent().getClassName());
        SelectShareDeviceActivity select = Robolectric.buildActivity(SelectShareDeviceActivity.class, toSelect).setup().get();
        RecyclerView devices = select.findViewById(R.id.rcvCreateGroupDevice);
        // Measuring and laying out the list creates its row views.
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 1920);
        // Row 0 is the only device, the lamp from setUp, so the guest gets exactly one shared
        // device, matching the "1" read later.
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        select.findViewById(R.id.ivRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
        manager.onActivityResult(18, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView guests = manager.findViewById(R.id.rcvHomeManagerGuest);
        assertEquals(1, guests.getAdapter().getItemCount());

        // the guest's detail and access: a tap on the shared device and a confirm take it back
        guests.measure(0, 0);
        guests.layout(0, 0, 1080, 1920);
        // Tapping the guest row opens the member detail screen, whose intent is then taken from
        // the manager.
        guests.findViewHolderForAdapterPosition(0).itemView.performClick();
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) member.findViewById(R.id.tvMemberSharedDevice)).getText().toString());
        member.findViewById(R.id.containerSharedDevice).performClick();
        MemberAccessActivity access = Robolectric.buildActivity(MemberAccessActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shared = access.findViewById(R.id.rcvDevices);
        shared.measure(0, 0);
        shared.layout(0, 0, 1080, 1920);
        // Tapping the one shared device asks for confirmation. The positive button on the latest
        // dialog confirms it, and after idle the list drops to zero.
        shared.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shared.getAdapter().getItemCount());
    }
}
