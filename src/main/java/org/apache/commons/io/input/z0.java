/*
 * Adapts an UncheckedFilterReader to a three-argument IOTriFunction. apply casts its arguments to
 * char[], Integer and Integer and returns the result of the reader class's static g method for
 * that reader. andThen passes this instance and the following function to o3.a and returns its
 * result.
 */
package org.apache.commons.io.input;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.o3;

public final class z0 implements IOTriFunction {
    public final UncheckedFilterReader a;

    public z0(UncheckedFilterReader uncheckedFilterReader) {
        this.a = uncheckedFilterReader;
    }

    @Override
    public IOTriFunction andThen(IOFunction function) {
        return o3.a(this, function);
    }

    /**
     * The casts check types only. An offset of 4 and a length of 8 are passed on as given, with no
     * range check here against the array's size. A wrongly typed argument fails with
     * ClassCastException.
     */
    @Override
    public final Object apply(Object buffer, Object offset, Object length) {
        return UncheckedFilterReader.g(this.a, (char[]) buffer, (Integer) offset, (Integer) length);
    }
}
