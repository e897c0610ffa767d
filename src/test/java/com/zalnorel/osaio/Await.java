package com.zalnorel.osaio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.Supplier;

/** Runs the main looper until a condition holds: requests and pairing steps run on worker threads. */
public final class Await {
    private Await() {
    }

    /** The condition's first value that is neither null nor false, else its last one after 30 s of looper time. */
    public static <T> T until(Supplier<T> condition) throws InterruptedException {
        T value = null;
        for (int i = 0; i < 300 && (value == null || Boolean.FALSE.equals(value)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            value = condition.get();
        }
        return value;
    }
}
