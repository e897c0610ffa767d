package com.braderix.yrxtuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.router.activity.RouterConfigureActivity;
import com.braderix.yrxtuya.router.activity.RouterSettingActivity;
import com.braderix.yrxtuya.ui.devicewrong.YRXTuyaWrongDeviceActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.mivizo.base.middleservice.YRMiddleService;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The wrong-device screen removes the device and goes home; the router help lists the routers and
 * shows the steps of the one picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRXTuyaScreensTest {

    /** The home screen's service as the screen reaches it: it records the open_page calls. */
    public static class HomeService extends YRMiddleService {
        static final List<Map<String, Object>> opened = new ArrayList<>();

        @Override
        public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            opened.add(parameters);
            listener.onCall(okResponse(true));
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        ThingStandIn.reset();
        ThingHomeSdk.init(app);
        HomeService.opened.clear();
        YRMiddleServiceManager.registerServiceClass("yrxhome", HomeService.class.getName(), "home");
    }

    @Test
    public void wrongDeviceIsRemovedThenHome() {
        YRUIBussinessManger.INSTANCE.setLiveFlag(1); // signed in: the screen is not restarted from the splash
        ThingStandIn.addHome(9L, "Home");
        DeviceBean device = new DeviceBean();
        device.setDevId("odd-1");
        device.setName("Unknown gadget");
        device.setProductId("not-supported");
        ThingStandIn.addDevice(9L, device);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YRXTuyaWrongDeviceActivity.class)
                .putExtra("device_id", "odd-1");
        YRXTuyaWrongDeviceActivity activity = Robolectric.buildActivity(YRXTuyaWrongDeviceActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ThingHomeSdk.getDataInstance().getDeviceBean("odd-1"));
        assertEquals(1, HomeService.opened.size());
        assertEquals("home_page", HomeService.opened.get(0).get("pageKey"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routerHelpShowsTheStepsOfThePickedRouter() {
        RouterSettingActivity setting = Robolectric.buildActivity(RouterSettingActivity.class).setup().get();
        RecyclerView list = setting.findViewById(R.id.rcvRouterConfigure);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent picked = shadowOf(setting).getNextStartedActivity();
        assertEquals(RouterConfigureActivity.class.getName(), picked.getComponent().getClassName());

        RouterConfigureActivity configure = Robolectric.buildActivity(RouterConfigureActivity.class, picked).setup().get();
        assertEquals("D-Link", ((TextView) configure.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, configure.findViewById(R.id.ivRouterConfigureStp_2).getVisibility());
        assertEquals(View.GONE, configure.findViewById(R.id.tvRouterConfigureStep_3).getVisibility());
        configure.findViewById(R.id.ivLeft).performClick();
        assertTrue(configure.isFinishing());
    }
}
