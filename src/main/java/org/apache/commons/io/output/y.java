/*
 * An IORunnable that, when run, passes its held UncheckedFilterOutputStream to that class's static
 * method b. asRunnable hands this object to g1.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.g1;

public final class y implements IORunnable {
    /**
     * The stream given to the constructor, handed on unchanged on every run.
     */
    public final UncheckedFilterOutputStream a;

    public y(UncheckedFilterOutputStream uncheckedFilterOutputStream) {
        this.a = uncheckedFilterOutputStream;
    }

    @Override // org.apache.commons.io.function.IORunnable
    public Runnable asRunnable() {
        return g1.a(this);
    }

    @Override // org.apache.commons.io.function.IORunnable
    public final void run() {
        UncheckedFilterOutputStream.b(this.a);
    }
}
