package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class r implements IOConsumer {
    public final ProxyOutputStream a;

    public r(final ProxyOutputStream stream) {
        this.a = stream;
    }

    @Override
    public final void accept(final Object e) throws IOException {
        a.handleIOException((IOException) e);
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
