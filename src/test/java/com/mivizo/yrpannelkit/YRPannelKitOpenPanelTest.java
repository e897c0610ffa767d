package com.mivizo.yrpannelkit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apeman.react.ReactRootView;
import com.braderix.yrqrcode.zxing.ZXingRNView;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.yrpannelkit.activity.YRReactActivity;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.zalnorel.osaio.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mivizo.maskedview.RNCMaskedView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** yrpannelkit/loadpannel answers with an Intent for YRReactActivity, which shows the panel by its key; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class YRPannelKitOpenPanelTest extends AppTest {

    @Test
    public void loadPannelOpensThePanelInYRReactActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        Robolectric.buildActivity(Activity.class).setup();

        // The bundle goes under the app's files directory in a folder named after the panel key,
        // and mkdirs creates that folder before the write.
        File bundle = new File(app.getFilesDir(), "YRHomePannel/index.android.jsbundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "AppRegistry.registerComponent('YRHomePannel'); requireNativeComponent(\"RNCMaskedView\"); requireNativeComponent(\"YRQRScan\");"
                .getBytes(StandardCharsets.UTF_8));
        Map<String, Object> params = new HashMap<>();
        params.put("uiid", "YRHomePannel");
        params.put("url", "file://" + bundle.getAbsolutePath());
        params.put("initParams", "{\"data\":{}}");

        // A one-element array holds the reply because the lambda can only assign through an
        // effectively final reference.
        YRMiddleServiceResponse<?>[] answer = new YRMiddleServiceResponse<?>[1];
        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/loadpannel", params, response -> answer[0] = response);
        // idleMainLooper runs the posted reply before it is read.
        ShadowLooper.idleMainLooper();

        assertNotNull(answer[0]);
        // The reply must carry code 1000 and a map whose data entry is the Intent to start.
        assertEquals(1000, answer[0].getCode());
        Intent intent = (Intent) ((Map<?, ?>) answer[0].getResponsed()).get("data");
        assertEquals(YRReactActivity.class.getName(), intent.getComponent().getClassName());

        YRReactActivity activity = Robolectric.buildActivity(YRReactActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ReactRootView rootView = (ReactRootView) content.getChildAt(0);
        assertEquals("YRHomePannel", rootView.getJSModuleName());
        assertEquals("YRHomePannel", ((TextView) rootView.getChildAt(0)).getText().toString());
        // Child 1 must be the QR view and child 2 the masked view, in that order, one for each
        // native component the bundle requires.
        assertTrue(rootView.getChildAt(1) instanceof ZXingRNView);
        assertTrue(rootView.getChildAt(2) instanceof RNCMaskedView);
        assertEquals(bundle.getAbsolutePath(), rootView.getReactInstanceManager().getJSBundleFile());

        // With no JS to take it, back goes to the activity's default handling and closes the panel.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
