/*
 * Captures a char array slice, given as array, offset and length, and applies it to each Writer
 * passed to accept by calling the static FilterCollectionWriter.e with the stored values and that
 * writer; the fields are final, so every call uses the same array and bounds.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class q_2 implements IOConsumer {
    public final char[] a;
    public final int b;
    public final int c;

    public q_2(final char[] chars, final int offset, final int length) {
        this.a = chars;
        this.b = offset;
        this.c = length;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.e(a, b, c, (Writer) w);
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
