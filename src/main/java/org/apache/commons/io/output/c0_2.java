/*
 * Adapts an UncheckedFilterOutputStream into an IOConsumer of byte arrays: accept casts its
 * argument to byte[] and passes it with the captured stream to the static
 * UncheckedFilterOutputStream.e, while andThen and asConsumer delegate to the function package's
 * g0 helpers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class c0_2 implements IOConsumer {
    public final UncheckedFilterOutputStream a;

    public c0_2(UncheckedFilterOutputStream stream) {
        this.a = stream;
    }

    @Override
    public final void accept(final Object b) {
        UncheckedFilterOutputStream.e(a, (byte[]) b);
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
