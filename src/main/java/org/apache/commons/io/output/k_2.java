/*
 * Captures a CharSequence with start and end positions and applies them to a Writer given later:
 * accept casts its argument and calls the static FilterCollectionWriter.a with the stored text,
 * bounds and that writer.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class k_2 implements IOConsumer {
    public final CharSequence a;
    public final int b;
    public final int c;

    public k_2(final CharSequence text, final int start, final int end) {
        this.a = text;
        this.b = start;
        this.c = end;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.a(a, b, c, (Writer) w);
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
