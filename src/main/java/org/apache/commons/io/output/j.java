/*
 * Holds a single char and, on each accept, casts the argument to Writer and passes both to the
 * static FilterCollectionWriter.c; the instance keeps no other state, so repeated calls pass the
 * same character.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class j implements IOConsumer {
    public final char a;

    public j(final char ch) {
        this.a = ch;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.c(a, (Writer) w);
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
