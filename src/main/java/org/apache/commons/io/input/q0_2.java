/*
 * Supplies the value of UncheckedFilterInputStream's static b method for the stream captured at
 * construction, computed afresh on each get. asSupplier passes this instance to a static helper in
 * the function package.
 */
package org.apache.commons.io.input;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.k3;

public final class q0_2 implements IOSupplier {
    public final UncheckedFilterInputStream a;

    public q0_2(UncheckedFilterInputStream uncheckedFilterInputStream) {
        this.a = uncheckedFilterInputStream;
    }

    @Override
    public Supplier asSupplier() {
        return k3.a(this);
    }

    /**
     * Nothing is cached, so every get reaches b again on the current state of the stream.
     */
    @Override
    public final Object get() {
        return UncheckedFilterInputStream.b(this.a);
    }
}
