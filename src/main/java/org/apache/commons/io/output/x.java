/*
 * An IOFunction that appends its input to a held Appendable and returns what append returns. The
 * composition methods (andThen, compose) and asFunction do no work of their own: each passes this
 * object, and the given function, consumer or supplier, to a separate static method of q0_2. Only
 * apply touches the Appendable, so the composed forms depend on q0_2 calling back into apply.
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

public final class x implements IOFunction {
    /**
     * The single append target, set once by the constructor and shared by every apply call, so
     * repeated calls accumulate into the same Appendable.
     */
    public final Appendable a;

    public x(Appendable appendable) {
        this.a = appendable;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOConsumer andThen(Consumer consumer) {
        return q0_2.a(this, consumer);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOConsumer andThen(IOConsumer iOConsumer) {
        return q0_2.b(this, iOConsumer);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction andThen(Function function) {
        return q0_2.c(this, function);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction andThen(IOFunction iOFunction) {
        return q0_2.d(this, iOFunction);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) throws IOException {
        // A non-CharSequence argument fails the cast with ClassCastException before append runs.
        // An IOException thrown by the Appendable propagates unchanged to the caller.
        return this.a.append((CharSequence) obj);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Function asFunction() {
        return q0_2.e(this);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction compose(Function function) {
        return q0_2.f(this, function);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOFunction compose(IOFunction iOFunction) {
        return q0_2.g(this, iOFunction);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOSupplier compose(Supplier supplier) {
        return q0_2.h(this, supplier);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public IOSupplier compose(IOSupplier iOSupplier) {
        return q0_2.i(this, iOSupplier);
    }
}
