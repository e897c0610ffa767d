/*
 * Wraps an UncheckedFilterWriter as an IORunnable: run passes the captured writer to the static
 * UncheckedFilterWriter.j, and asRunnable delegates to g1.a with this adapter.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.g1;

public final class m0_2 implements IORunnable {
    public final UncheckedFilterWriter a;

    public m0_2(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public Runnable asRunnable() {
        return g1.a(this);
    }

    @Override
    public final void run() {
        UncheckedFilterWriter.j(a);
    }
}
