/*
 * Passes the IOException captured at construction, together with the observer given to accept, to
 * ObservableInputStream's static c method. The same exception object goes to every call, so one
 * instance can be applied to several observers.
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class o_2 implements IOConsumer {
    public final IOException a;

    public o_2(IOException exception) {
        this.a = exception;
    }

    /**
     * A non-Observer argument fails the cast with ClassCastException before c is called.
     */
    @Override
    public final void accept(Object obj) {
        ObservableInputStream.c(this.a, (ObservableInputStream.Observer) obj);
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
