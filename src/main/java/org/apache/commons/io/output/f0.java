/*
 * Adapts an UncheckedFilterWriter to IOTriConsumer, casting a char array, offset and length and
 * forwarding them with the captured writer to the static UncheckedFilterWriter.c; andThen
 * delegates to m3.a.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.m3;

public final class f0 implements IOTriConsumer {
    public final UncheckedFilterWriter a;

    public f0(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public final void accept(final Object cbuf, final Object offset, final Object length) {
        UncheckedFilterWriter.c(a, (char[]) cbuf, (Integer) offset, (Integer) length);
    }

    @Override
    public IOTriConsumer andThen(IOTriConsumer consumer) {
        return m3.a(this, consumer);
    }
}
