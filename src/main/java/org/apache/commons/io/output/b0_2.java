/*
 * Adapts an UncheckedFilterOutputStream to the three-argument IOTriConsumer shape, so a byte
 * array, offset and length can be forwarded, together with the captured stream, to the static
 * UncheckedFilterOutputStream.a; andThen delegates to m3.a.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.m3;

public final class b0_2 implements IOTriConsumer {
    public final UncheckedFilterOutputStream a;

    public b0_2(UncheckedFilterOutputStream stream) {
        this.a = stream;
    }

    @Override
    public final void accept(final Object bytes, final Object offset, final Object length) {
        UncheckedFilterOutputStream.a(a, (byte[]) bytes, (Integer) offset, (Integer) length);
    }

    @Override
    public IOTriConsumer andThen(IOTriConsumer consumer) {
        return m3.a(this, consumer);
    }
}
