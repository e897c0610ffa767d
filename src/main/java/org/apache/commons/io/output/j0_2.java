/*
 * Adapts an UncheckedFilterWriter into an IOConsumer of strings: accept casts its argument to
 * String and forwards it with the captured writer to the static UncheckedFilterWriter.e, while
 * andThen and asConsumer delegate to the function package's g0 helpers.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class j0_2 implements IOConsumer {
    public final UncheckedFilterWriter a;

    public j0_2(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public final void accept(final Object str) {
        UncheckedFilterWriter.e(a, (String) str);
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
