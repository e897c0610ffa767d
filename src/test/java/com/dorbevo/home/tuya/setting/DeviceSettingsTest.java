/*
 * Drives the device-settings screens through ThingStandIn's in-memory homes, devices and products.
 * Each test first signs in an account whose only home holds one online purifier. It then builds
 * each screen from the intent the previous screen started, and drains the main looper after
 * building so posted work has run. The first test follows the panel route through settings and
 * general info into rename, then reads the device bean back. The second opens settings directly
 * and inspects the link span in the reset hint.
 */
package com.dorbevo.home.tuya.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.YRTyManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonGeneralActivity;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonRenameDeviceActivity;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonSettingActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An air purifier's panel route opens the common settings; general info shows the
 * device, and renaming it there renames it in the device cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest extends AppTest {

    @Test
    public void panelSettingsShowGeneralInfoAndRename() throws Exception {
        signInWithPurifier("air-1", "Bedroom air", "settings@example.com");

        // A plain activity hosts the panel call, so the launch is recorded on its shadow instead
        // of starting a real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        YRTyManager.INSTANCE.goPanel(host, "air-1");
        // The route may post its navigation, so the looper is drained before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSettings = shadowOf(host).getNextStartedActivity();
        assertEquals(TuyaCommonSettingActivity.class.getName(), toSettings.getComponent().getClassName());

        // Built from the captured intent so it gets whatever extras the route put in it.
        TuyaCommonSettingActivity settings = Robolectric.buildActivity(TuyaCommonSettingActivity.class, toSettings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.containerGeneral).performClick();
        Intent toGeneral = shadowOf(settings).getNextStartedActivity();
        TuyaCommonGeneralActivity general = Robolectric.buildActivity(TuyaCommonGeneralActivity.class, toGeneral).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both values come from the bean registered in signInWithPurifier.
        assertEquals("Bedroom air", ((TextView) general.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("air-1", ((TextView) general.findViewById(R.id.tvInfoDeviceId)).getText().toString());

        general.findViewById(R.id.containerNickname).performClick();
        Intent toRename = shadowOf(general).getNextStartedActivity();
        TuyaCommonRenameDeviceActivity rename = Robolectric.buildActivity(TuyaCommonRenameDeviceActivity.class, toRename).setup().get();
        ((InputFrameView) rename.findViewById(R.id.ipvDeviceName)).setEtInputText("Nursery air");
        // Lets anything posted by the text change run before the save click.
        shadowOf(Looper.getMainLooper()).idle();
        rename.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Read through the SDK's data instance, so this checks the stored device and not only a
        // label on the screen.
        assertEquals("Nursery air", ThingHomeSdk.getDataInstance().getDeviceBean("air-1").getName());
        assertTrue(rename.isFinishing());
    }

    @Test
    public void resetHintLinksOnlyTheFactorySettingsPhrase() throws Exception {
        signInWithPurifier("air-2", "Hall air", "reset-hint@example.com");

        // Building the intent by hand skips the panel route; the extra key is the one the screen
        // reads its device id from.
        Intent toSettings = new Intent(RuntimeEnvironment.getApplication(), TuyaCommonSettingActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "air-2");
        TuyaCommonSettingActivity settings = Robolectric.buildActivity(TuyaCommonSettingActivity.class, toSettings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the phrase opens the factory-reset dialog, not the words around it.
        Spanned hint = (Spanned) ((TextView) settings.findViewById(R.id.tvResetFactory)).getText();
        String phrase = settings.getString(R.string.factory_settings);
        // All spans over the whole text are collected, so a second link anywhere makes the count
        // fail.
        ClickableSpan[] links = hint.getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The link's start and end offsets must cut out exactly the factory_settings phrase, with
        // none of the words around it.
        assertEquals(phrase, hint.subSequence(hint.getSpanStart(links[0]), hint.getSpanEnd(links[0])).toString());
    }

    /** An account whose one home holds an online air purifier. */
    private static void signInWithPurifier(String devId, String name, String account) throws InterruptedException {
        // Cleared first so homes and devices left by an earlier test do not leak in.
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Cottage");
        DeviceBean purifier = new DeviceBean();
        purifier.setDevId(devId);
        purifier.setName(name);
        purifier.setProductId("5izecrt1exzflu67");
        purifier.setIsOnline(true);
        ThingStandIn.addDevice(7L, purifier);
        // Registered under the same product id as the bean, so a lookup by the device's product
        // finds it.
        ThingStandIn.addProduct("5izecrt1exzflu67", "kj", "[]");
        // Signs in only after the data exists, so the homes loaded at sign-in already hold the
        // purifier.
        SignIn.toHomes(account);
    }
}
