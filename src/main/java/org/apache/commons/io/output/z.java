/*
 * An IOConsumer that passes each accepted value, cast to Integer, together with its held
 * UncheckedFilterOutputStream to that class's static method d. andThen and asConsumer forward this
 * object to g0.
 */
package org.apache.commons.io.output;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.g0;

public final class z implements IOConsumer {
    public final UncheckedFilterOutputStream a;

    public z(UncheckedFilterOutputStream uncheckedFilterOutputStream) {
        this.a = uncheckedFilterOutputStream;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object obj) {
        // A non-Integer argument throws ClassCastException here; null passes the cast and reaches
        // d as null.
        UncheckedFilterOutputStream.d(this.a, (Integer) obj);
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public IOConsumer andThen(IOConsumer iOConsumer) {
        return g0.a(this, iOConsumer);
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public Consumer asConsumer() {
        return g0.b(this);
    }
}
