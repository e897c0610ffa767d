/*
 * Wraps an UncheckedFilterWriter as an IORunnable whose run calls the static
 * UncheckedFilterWriter.i with it; asRunnable delegates to g1.a.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.g1;

public final class g0 implements IORunnable {
    public final UncheckedFilterWriter a;

    public g0(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public Runnable asRunnable() {
        return g1.a(this);
    }

    @Override
    public final void run() {
        UncheckedFilterWriter.i(a);
    }
}
