/*
 * Holds one CharSequence and, for each Writer passed to accept, calls the static
 * FilterCollectionWriter.f with that text and the writer, so one instance can serve several
 * writers in turn.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class m_2 implements IOConsumer {
    public final CharSequence a;

    public m_2(final CharSequence text) {
        this.a = text;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.f(a, (Writer) w);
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
