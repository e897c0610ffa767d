/*
 * Wraps one UncheckedFilterOutputStream as an IORunnable: run hands the captured stream to the
 * static UncheckedFilterOutputStream.c, and asRunnable delegates to g1.a with this adapter.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.g1;

public final class a0_2 implements IORunnable {
    public final UncheckedFilterOutputStream a;

    public a0_2(UncheckedFilterOutputStream stream) {
        this.a = stream;
    }

    @Override
    public Runnable asRunnable() {
        return g1.a(this);
    }

    @Override
    public final void run() {
        UncheckedFilterOutputStream.c(a);
    }
}
