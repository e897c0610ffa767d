package com.braderix.yrxmultilive;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxmultilive.ui.activity.WebrtcMultiLiveActivity;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.YRActivityManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** yrxmultilive/open_page with four WebRTC cameras opens the multi-live grid with one tile per camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRXMultiLiveOpenPageTest {

    @Test
    public void openPageShowsTheFourCameras() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        new YRXMultiLive().registerSelf(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, Object> data = new HashMap<>();
        data.put("deviceListJsonStr", "[{\"uuid\":\"c1\",\"name\":\"Door\",\"productId\":\"W1\"},{\"uuid\":\"c2\",\"name\":\"Garden\",\"productId\":\"W1\"},"
                + "{\"uuid\":\"c3\",\"name\":\"Garage\",\"productId\":\"W1\"},{\"uuid\":\"c4\",\"name\":\"Hall\",\"productId\":\"W1\"}]");
        data.put("isHave4gDevice", false);
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "webrtc_multi_page");
        params.put("data", data);
        YRMiddleServiceResponse<?> response = YRMiddleServiceManager.request("yrcx://yrxmultilive/open_page", params);
        assertEquals(1000, response.getCode());

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebrtcMultiLiveActivity.class.getName(), intent.getComponent().getClassName());
        WebrtcMultiLiveActivity activity = Robolectric.buildActivity(WebrtcMultiLiveActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(4, grid.getChildCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.tvName)).getText()).append(' ');
        }
        assertEquals("Door Garden Garage Hall ", names.toString());
    }
}
