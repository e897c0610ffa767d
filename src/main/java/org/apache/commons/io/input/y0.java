/*
 * Wraps one UncheckedFilterReader as an IOFunction. apply casts its argument to Long and returns
 * whatever the reader class's static e method yields for that reader and value. The andThen,
 * compose and asFunction overrides each pass this instance, and their argument if they take one,
 * to a static helper in the function package and return that helper's result unchanged. None of
 * them hold any logic of their own.
 */
package org.apache.commons.io.input;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class y0 implements IOFunction {
    /**
     * Assigned once in the constructor. It refers to the caller's reader itself, so each apply
     * sees that reader's current state.
     */
    public final UncheckedFilterReader a;

    public y0(UncheckedFilterReader uncheckedFilterReader) {
        this.a = uncheckedFilterReader;
    }

    @Override
    public IOConsumer andThen(Consumer consumer) {
        return org.apache.commons.io.function.q0_2.a(this, consumer);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return org.apache.commons.io.function.q0_2.b(this, consumer);
    }

    @Override
    public IOFunction andThen(Function function) {
        return org.apache.commons.io.function.q0_2.c(this, function);
    }

    @Override
    public IOFunction andThen(IOFunction function) {
        return org.apache.commons.io.function.q0_2.d(this, function);
    }

    /**
     * Only a boxed Long passes the cast. An Integer such as 10 fails with ClassCastException,
     * because a cast does not widen boxed values. A null argument passes the cast and is handed on
     * as null.
     */
    @Override
    public final Object apply(Object obj) {
        return UncheckedFilterReader.e(this.a, (Long) obj);
    }

    @Override
    public Function asFunction() {
        return org.apache.commons.io.function.q0_2.e(this);
    }

    @Override
    public IOFunction compose(Function function) {
        return org.apache.commons.io.function.q0_2.f(this, function);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return org.apache.commons.io.function.q0_2.g(this, function);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return org.apache.commons.io.function.q0_2.h(this, supplier);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return org.apache.commons.io.function.q0_2.i(this, supplier);
    }
}
