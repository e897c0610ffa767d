/*
 * Calls closed() on the ObservableInputStream.Observer given to accept. Because it holds no
 * fields, one instance can be applied to any number of observers.
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class n implements IOConsumer {
    /**
     * A non-Observer argument fails the cast with ClassCastException. A null argument passes the
     * cast and then fails with NullPointerException at the closed() call. An IOException from
     * closed() propagates unchanged.
     */
    @Override
    public final void accept(Object obj) throws IOException {
        ((ObservableInputStream.Observer) obj).closed();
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
