/*
 * Holds one char array and applies it to each Writer passed to accept, through the static
 * FilterCollectionWriter.b called with the stored array and that writer; chaining goes through the
 * function package's g0 helpers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class o_2 implements IOConsumer {
    public final char[] a;

    public o_2(final char[] chars) {
        this.a = chars;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.b(a, (Writer) w);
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
