/*
 * Supplies, on each get, the value of the static b method of UncheckedFilterInputStream.Builder
 * for the builder captured at construction. asSupplier passes this instance to a static helper in
 * the function package.
 */
package org.apache.commons.io.input;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.k3;

public final class v0 implements IOSupplier {
    /**
     * This is the caller's builder object, not a copy, so settings made on it before get is called
     * are seen by b.
     */
    public final UncheckedFilterInputStream.Builder a;

    public v0(UncheckedFilterInputStream.Builder builder) {
        this.a = builder;
    }

    @Override
    public Supplier asSupplier() {
        return k3.a(this);
    }

    @Override
    public final Object get() {
        return UncheckedFilterInputStream.Builder.b(this.a);
    }
}
