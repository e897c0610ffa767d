/*
 * Routes an IOException to the captured ProxyWriter's handleIOException, so a writer's exception
 * handling can be passed around as an IOConsumer; a non-IOException argument fails at the cast,
 * and whatever handleIOException throws propagates.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class s implements IOConsumer {
    public final ProxyWriter a;

    public s(final ProxyWriter writer) {
        this.a = writer;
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
