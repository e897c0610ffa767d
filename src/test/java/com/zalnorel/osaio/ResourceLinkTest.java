/*
 * Checks under Robolectric that resources resolve from both the app's own res and the appcompat
 * library, so both are linked into the test run.
 */
package com.zalnorel.osaio;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The resources that aapt links from src/main/res and the libraries reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourceLinkTest extends AppTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // The string comes from the app's R; the style's id comes from the library's R class.
        assertEquals("Smart Home", context.getString(R.string.app_name));
        assertEquals("Theme.AppCompat.Light.NoActionBar",
                context.getResources().getResourceEntryName(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
    }
}
