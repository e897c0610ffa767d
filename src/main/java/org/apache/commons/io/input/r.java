package org.apache.commons.io.input;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class r implements IOConsumer {
    public final byte[] a;
    public final int b;
    public final int c;

    public r(byte[] buffer, int offset, int length) {
        this.a = buffer;
        this.b = offset;
        this.c = length;
    }

    @Override
    public final void accept(Object obj) {
        ObservableInputStream.b(this.a, this.b, this.c, (ObservableInputStream.Observer) obj);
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
