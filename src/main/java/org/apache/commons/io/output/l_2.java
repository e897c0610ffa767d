/*
 * Holds one int and applies it to each Writer passed to accept, through the static
 * FilterCollectionWriter.g called with the stored value and that writer; andThen and asConsumer
 * delegate to the function package's g0 helpers.
 */
package org.apache.commons.io.output;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class l_2 implements IOConsumer {
    public final int a;

    public l_2(final int i) {
        this.a = i;
    }

    @Override
    public final void accept(final Object w) {
        FilterCollectionWriter.g(a, (Writer) w);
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
