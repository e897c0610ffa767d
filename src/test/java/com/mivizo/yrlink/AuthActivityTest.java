package com.mivizo.yrlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.mivizo.yrpannelkit.YRPannelKitManager;
import com.mivizo.yrpannelkit.utils.YRJSFileManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 5 job 6: a voice-assistant link opens the skills panel (yrskills) with the link, and the
 * link page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Test
    public void skillLinkOpensSkillsPanel() throws Exception {
        // The skills panel as the panel kit keeps it once unpacked from the app's assets.
        File bundle = new File(YRJSFileManager.INSTANCE.getVersionPath("YRSkills", "2.0.2"), "index.android.jsbundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "AppRegistry.registerComponent('YRSkills');".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> config = new HashMap<>();
        config.put("uiid", "YRSkills");
        config.put("version", "2.0.2");
        config.put("url", "assets://YRSkills.zip");
        YRPannelKitManager.INSTANCE.saveJsBundleConfig(bundle.getAbsolutePath(), config);

        String link = "https://skills.example/dorbevo/auth?code=abc";
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(auth.isFinishing());

        Intent panel = null;
        for (int i = 0; i < 100 && panel == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            panel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(panel);
        assertEquals("YRSkills", panel.getStringExtra("moduleName"));
        assertTrue(panel.getStringExtra("initParams").contains("skills.example/dorbevo/auth"));
    }
}
