/*
 * Holds one string and applies it to whatever Writer is passed to accept, by calling the static
 * FilterCollectionWriter.d with the string and that writer; accept changes no state, so one
 * instance can be reused across several writers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class i_2 implements IOConsumer {
    public final String a;

    public i_2(final String str) {
        this.a = str;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.d(a, (Writer) w);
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
