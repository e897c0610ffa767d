/*
 * Captures a string slice, as text, offset and length, so it can be applied to any Writer later:
 * accept casts its argument to Writer and calls the static FilterCollectionWriter.h with the three
 * stored values and that writer.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class h_2 implements IOConsumer {
    public final String a;
    public final int b;
    public final int c;

    public h_2(final String str, final int offset, final int length) {
        this.a = str;
        this.b = offset;
        this.c = length;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.h(a, b, c, (Writer) w);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return org.apache.commons.io.function.g0.a(this, consumer);
    }

    @Override
    public Consumer asConsumer() {
        return org.apache.commons.io.function.g0.b(this);
    }
}
