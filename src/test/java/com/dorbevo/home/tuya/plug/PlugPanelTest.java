package com.dorbevo.home.tuya.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.dorbevo.home.tuya.bean.SwitchBean;
import com.dorbevo.home.tuya.plug.presenter.DevicePresenterImpl;
import com.dorbevo.home.tuya.plug.view.IDeviceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plug panel's presenter (DeviceActivity itself does not compile yet) on a plug seeded in the
 * SDK stand-in: it loads the plug, and a switch tap publishes data point "1".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlugPanelTest {
    private final List<String> toggleResults = new ArrayList<>();
    private DeviceBean shown;

    private final IDeviceView view = new IDeviceView() {
        @Override public void notifyToggleDeviceState(String realErrorCode) { toggleResults.add(realErrorCode); }
        @Override public void notifySetDeviceTimerState(String realErrorCode) { }
        @Override public void notifyGetTimerWithTaskSuccess(TimerTask timerTask) { }
        @Override public void notifyGetTimerWithTaskFail(String errorCode, String realErrorCode) { }
        @Override public void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask) { }
        @Override public void notifyGetTimerWithLastTaskFail(String errorCode, String realErrorCode) { }
        @Override public void showDevice(DeviceBean deviceBean) { shown = deviceBean; }
        @Override public void notifyOnDevInfoUpdateState(DeviceBean devInfo) { }
        @Override public void showLoadingDialog() { }
        @Override public void hideLoadingDialog() { }
    };

    @Before
    public void setUp() {
        ThingStandIn.reset();
        ThingHomeSdk.init(RuntimeEnvironment.getApplication());
        ThingStandIn.addHome(7L, "Home");
        ThingStandIn.setCurrentHomeId(7L);
    }

    private DeviceBean seedPlug(String devId, boolean online) {
        DeviceBean plug = new DeviceBean();
        plug.setDevId(devId);
        plug.setName("Desk plug");
        plug.setProductId("plug-product");
        plug.setIsOnline(online);
        Map<String, Object> dps = new HashMap<>();
        dps.put("1", false);
        plug.setDps(dps);
        return ThingStandIn.addDevice(7L, plug);
    }

    @Test
    public void switchTapTurnsPlugOn() {
        DeviceBean plug = seedPlug("plug-1", true);
        DevicePresenterImpl presenter = new DevicePresenterImpl(view, "plug-1");

        presenter.loadDeviceBean("plug-1");
        assertSame(plug, shown);

        // what DeviceActivity does on a tap of btnDeviceToggle: flip the bean, then toggle
        SwitchBean switchBean = new SwitchBean("1");
        switchBean.setOpen(!switchBean.isOpen());
        presenter.toggleDevice(switchBean);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, toggleResults.size());
        assertEquals("SUCCESS", toggleResults.get(0));
        assertEquals(Boolean.TRUE, ThingHomeSdk.getDataInstance().getDeviceBean("plug-1").getDps().get("1"));
        presenter.release();
    }

    @Test
    public void offlinePlugReportsErrorAndStaysOff() {
        seedPlug("plug-2", false);
        DevicePresenterImpl presenter = new DevicePresenterImpl(view, "plug-2");

        SwitchBean switchBean = new SwitchBean("1");
        switchBean.setOpen(true);
        presenter.toggleDevice(switchBean);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, toggleResults.size());
        assertFalse("SUCCESS".equals(toggleResults.get(0)));
        assertEquals(Boolean.FALSE, ThingHomeSdk.getDataInstance().getDeviceBean("plug-2").getDps().get("1"));
        presenter.release();
    }
}
