package com.zalnorel.osaio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

    /**
     * Switches a colour wheel on with a tap on its centre, then picks a colour with a touch on its
     * ring that the page's scroll view takes over (the wheel gets no release).
     */
    public static void touchWheelRingTakenOverByScroll(View wheel) {
        float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f, ring = wheel.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cx, cy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, ring, cy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_CANCEL, ring, cy, 0));
    }
}
