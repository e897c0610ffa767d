/*
 * Exposes Appendable.append over a subsequence as an IOTriFunction: apply unboxes start and end
 * and appends the characters of csq from start inclusive to end exclusive, returning append's
 * result.
 */
package org.apache.commons.io.output;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.o3;

public final class w implements IOTriFunction {
    public final Appendable a;

    public w(Appendable appendable) {
        this.a = appendable;
    }

    @Override
    public IOTriFunction andThen(IOFunction function) {
        return o3.a(this, function);
    }

    @SuppressWarnings("resource")
    @Override
    public final Object apply(final Object csq, final Object start, final Object end) throws IOException {
        // For example, csq "hello" with start 1 and end 3 appends "el"; a null start or end fails
        // with NullPointerException when unboxed.
        return a.append((CharSequence) csq, ((Integer) start).intValue(), ((Integer) end).intValue());
    }
}
