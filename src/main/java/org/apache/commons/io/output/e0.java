/*
 * Adapts an UncheckedFilterWriter into an IOConsumer of Integer values, forwarding each to the
 * static UncheckedFilterWriter.d with the captured writer; chaining and conversion go through the
 * function package's g0 helpers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class e0 implements IOConsumer {
    public final UncheckedFilterWriter a;

    public e0(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public final void accept(final Object i) {
        UncheckedFilterWriter.d(a, (Integer) i);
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
