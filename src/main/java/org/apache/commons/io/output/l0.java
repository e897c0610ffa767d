/*
 * Adapts an UncheckedFilterWriter to IOTriConsumer, forwarding a String, offset and length with
 * the captured writer to the static UncheckedFilterWriter.b; all three casts run before that call,
 * and andThen delegates to m3.a.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.m3;

public final class l0 implements IOTriConsumer {
    public final UncheckedFilterWriter a;

    public l0(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public final void accept(final Object str, final Object offset, final Object length) {
        UncheckedFilterWriter.b(a, (String) str, (Integer) offset, (Integer) length);
    }

    @Override
    public IOTriConsumer andThen(IOTriConsumer consumer) {
        return m3.a(this, consumer);
    }
}
