/*
 * Supplies, on each get, the value of the static b method of UncheckedBufferedReader.Builder for
 * the builder captured at construction. asSupplier passes this instance to a static helper in the
 * function package.
 */
package org.apache.commons.io.input;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.k3;

public final class n0_2 implements IOSupplier {
    /**
     * This is the caller's builder object, not a copy, so settings changed on it before get is
     * called affect the result.
     */
    public final UncheckedBufferedReader.Builder a;

    public n0_2(UncheckedBufferedReader.Builder builder) {
        this.a = builder;
    }

    @Override
    public Supplier asSupplier() {
        return k3.a(this);
    }

    @Override
    public final Object get() {
        return UncheckedBufferedReader.Builder.b(this.a);
    }
}
