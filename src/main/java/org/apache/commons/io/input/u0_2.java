/*
 * Adapts an UncheckedFilterInputStream to a three-argument IOTriFunction. apply casts its
 * arguments to byte[], Integer and Integer and returns the result of the stream class's static c
 * method for that stream. andThen passes this instance and the following function to o3.a and
 * returns its result.
 */
package org.apache.commons.io.input;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.o3;

public final class u0_2 implements IOTriFunction {
    public final UncheckedFilterInputStream a;

    public u0_2(UncheckedFilterInputStream uncheckedFilterInputStream) {
        this.a = uncheckedFilterInputStream;
    }

    @Override
    public IOTriFunction andThen(IOFunction function) {
        return o3.a(this, function);
    }

    /**
     * The casts check types only. An offset of 2 and a length of 3 are passed on as given, with no
     * range check here against the buffer's size. A wrongly typed argument fails with
     * ClassCastException.
     */
    @Override
    public final Object apply(Object buffer, Object offset, Object length) {
        return UncheckedFilterInputStream.c(this.a, (byte[]) buffer, (Integer) offset, (Integer) length);
    }
}
