/*
 * Runs UncheckedFilterReader's static h method against the reader captured at construction each
 * time run is called. asRunnable passes this instance to a static helper in the function package.
 */
package org.apache.commons.io.input;

import org.apache.commons.io.function.IORunnable;

public final class w0 implements IORunnable {
    /**
     * This is the caller's reader itself, so repeated runs act on the same object.
     */
    public final UncheckedFilterReader a;

    public w0(UncheckedFilterReader uncheckedFilterReader) {
        this.a = uncheckedFilterReader;
    }

    @Override
    public Runnable asRunnable() {
        return org.apache.commons.io.function.g1.a(this);
    }

    @Override
    public final void run() {
        UncheckedFilterReader.h(this.a);
    }
}
