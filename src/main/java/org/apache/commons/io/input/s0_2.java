/*
 * Runs UncheckedFilterInputStream's static e method against the stream captured at construction
 * each time run is called. asRunnable passes this instance to a static helper in the function
 * package.
 */
package org.apache.commons.io.input;

import org.apache.commons.io.function.IORunnable;

public final class s0_2 implements IORunnable {
    /**
     * This is the caller's stream itself, so every run acts on that one object.
     */
    public final UncheckedFilterInputStream a;

    public s0_2(UncheckedFilterInputStream uncheckedFilterInputStream) {
        this.a = uncheckedFilterInputStream;
    }

    @Override
    public Runnable asRunnable() {
        return org.apache.commons.io.function.g1.a(this);
    }

    @Override
    public final void run() {
        UncheckedFilterInputStream.e(this.a);
    }
}
