/*
 * Passes the int fixed at construction, together with the observer given to accept, to
 * ObservableInputStream's static a method. Every observer this consumer is applied to receives
 * that same value.
 */
package org.apache.commons.io.input;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class q_2 implements IOConsumer {
    public final int a;

    public q_2(int value) {
        this.a = value;
    }

    /**
     * A non-Observer argument fails the cast with ClassCastException before a is called.
     */
    @Override
    public final void accept(Object obj) {
        ObservableInputStream.a(this.a, (ObservableInputStream.Observer) obj);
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
