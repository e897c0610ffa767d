/*
 * Adapts an UncheckedFilterWriter into an IOConsumer of char arrays: accept casts its argument to
 * char[] and forwards it with the captured writer to the static UncheckedFilterWriter.g; andThen
 * and asConsumer use the function package's g0 helpers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class i0_2 implements IOConsumer {
    public final UncheckedFilterWriter a;

    public i0_2(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public final void accept(final Object cbuf) {
        UncheckedFilterWriter.g(a, (char[]) cbuf);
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
