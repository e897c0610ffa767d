package com.zalnorel.osaio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The screens that the app starts, created and shown as Android would. */
public final class Screens {
    private Screens() {
    }

    /** Waits until the app starts a screen of its own (passing over system pages) and gives its intent. */
    public static Intent next() throws InterruptedException {
        return Await.until(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) return next;
            }
            return null;
        });
    }

    /** Waits until the app starts a screen of the type (passing over the others it started), then shows it. */
    public static <T extends Activity> T started(Class<T> type) throws InterruptedException {
        Intent intent = Await.until(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
            }
            return null;
        });
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
