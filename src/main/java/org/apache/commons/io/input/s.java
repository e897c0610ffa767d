/*
 * Forwards each IOException given to accept to the handleIOException method of the
 * ProxyInputStream captured at construction. asConsumer and andThen pass this instance to static
 * helpers in the function package.
 */
package org.apache.commons.io.input;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class s implements IOConsumer {
    public final ProxyInputStream a;

    public s(ProxyInputStream proxyInputStream) {
        this.a = proxyInputStream;
    }

    /**
     * An argument that is not an IOException fails the cast with ClassCastException. Whatever
     * handleIOException throws, including an IOException, leaves accept unchanged, which is why
     * accept declares throws IOException.
     */
    @Override
    public final void accept(Object obj) throws IOException {
        this.a.handleIOException((IOException) obj);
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
