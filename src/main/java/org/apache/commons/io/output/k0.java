/*
 * Adapts an UncheckedFilterWriter to IOTriFunction: apply casts a CharSequence and start and end
 * Integers, returns what the static UncheckedFilterWriter.a yields for them and the captured
 * writer, and andThen hands this adapter to o3.a.
 */
package org.apache.commons.io.output;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.o3;

public final class k0 implements IOTriFunction {
    public final UncheckedFilterWriter a;

    public k0(final UncheckedFilterWriter writer) {
        this.a = writer;
    }

    @Override
    public IOTriFunction andThen(IOFunction function) {
        return o3.a(this, function);
    }

    @Override
    public final Object apply(final Object csq, final Object start, final Object end) {
        return UncheckedFilterWriter.a(a, (CharSequence) csq, (Integer) start, (Integer) end);
    }
}
