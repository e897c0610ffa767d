package com.braderix.yrxhome;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.apeman.react.ReactRootView;
import com.braderix.security.service.YRSecurityService;
import com.braderix.yrrnbridge.YRRNBridge;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.yrpannelkit.YRPannelKit;
import com.mivizo.yrpannelkit.YRPannelKitManager;
import com.mivizo.yrpannelkit.activity.YRAutoReactActivity;
import com.mivizo.yrpannelkit.utils.YRJSFileManager;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.tencent.mmkv.MMKV;
import com.zalnorel.osaio.YRMainAppService;
import com.zalnorel.osaio.controller.PanelConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home after sign-in: yrxhome open_page home_page goes through yrmainapp open_panel app_home and
 * the panel kit to the home panel (YRHomePannel, installed from the app's bundled panels) in the
 * React Native host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRXHomeOpenPageTest {

    @Test
    public void homePageOpensTheHomePanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        new YRXHomeService().registerSelf(app);
        new YRMainAppService().registerSelf(app);
        new YRPannelKit().registerSelf(app);
        new YRRNBridge().registerSelf(app);
        new YRSecurityService().registerSelf(app);
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();

        // The home panel as the panel kit keeps it once unpacked from the app's assets.
        Map<String, String> config = PanelConst.INSTANCE.getPanelConfigs().get("YRHomePannel");
        File bundle = new File(YRJSFileManager.INSTANCE.getVersionPath("YRHomePannel", config.get("version")), "index.android.jsbundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "AppRegistry.registerComponent('YRHomePannel');".getBytes(StandardCharsets.UTF_8));
        YRPannelKitManager.INSTANCE.saveJsBundleConfig(bundle.getAbsolutePath(), new HashMap<String, Object>(config));

        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "home_page");
        assertEquals(true, YRMiddleServiceManager.request("yrcx://yrxhome/open_page", params).getResponsed());

        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(signIn).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(started);
        // open_page asks for singleTask, so the panel kit picks the auto host.
        assertEquals(YRAutoReactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("YRHomePannel", started.getStringExtra("moduleName"));
        assertTrue(started.getStringExtra("initParams").contains("singleTask"));

        YRAutoReactActivity home = Robolectric.buildActivity(YRAutoReactActivity.class, started).setup().get();
        ReactRootView rootView = (ReactRootView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("YRHomePannel", rootView.getJSModuleName());
    }
}
