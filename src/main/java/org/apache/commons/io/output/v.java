/*
 * Turns a captured Appendable into an IOFunction over Character values: apply unboxes the
 * character, appends it, and returns what append returns, so the result can be fed onward through
 * the andThen and compose overloads. Those overloads and asFunction each hand this instance to the
 * matching q0_2 helper.
 */
package org.apache.commons.io.output;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.q0_2;

public final class v implements IOFunction {
    public final Appendable a;

    public v(Appendable appendable) {
        this.a = appendable;
    }

    @Override
    public IOConsumer andThen(Consumer consumer) {
        return q0_2.a(this, consumer);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return q0_2.b(this, consumer);
    }

    @Override
    public IOFunction andThen(Function function) {
        return q0_2.c(this, function);
    }

    @Override
    public IOFunction andThen(IOFunction function) {
        return q0_2.d(this, function);
    }

    /**
     * Suppresses the resource warning about the Appendable returned by append; nothing in this
     * method opens or closes it.
     */
    @SuppressWarnings("resource")
    @Override
    public final Object apply(final Object c) throws IOException {
        // A null argument fails with NullPointerException at charValue and a non-Character with
        // ClassCastException; an IOException from append propagates as declared.
        return a.append(((Character) c).charValue());
    }

    @Override
    public Function asFunction() {
        return q0_2.e(this);
    }

    @Override
    public IOFunction compose(Function function) {
        return q0_2.f(this, function);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return q0_2.g(this, function);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return q0_2.h(this, supplier);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return q0_2.i(this, supplier);
    }
}
