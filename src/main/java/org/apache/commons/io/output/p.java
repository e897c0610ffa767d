/*
 * An IOConsumer that flushes whatever Writer it is given; any other argument type fails at the
 * cast with ClassCastException, and an IOException from flush propagates out of accept.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class p implements IOConsumer {
    @Override
    public final void accept(final Object t) throws IOException {
        ((Writer) t).flush();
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
