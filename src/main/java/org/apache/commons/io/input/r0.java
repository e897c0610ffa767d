/*
 * Supplies the value of UncheckedFilterInputStream's static f method for the stream captured at
 * construction, computed afresh on each get. asSupplier passes this instance to a static helper in
 * the function package.
 */
package org.apache.commons.io.input;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.k3;

public final class r0 implements IOSupplier {
    public final UncheckedFilterInputStream a;

    public r0(UncheckedFilterInputStream uncheckedFilterInputStream) {
        this.a = uncheckedFilterInputStream;
    }

    @Override
    public Supplier asSupplier() {
        return k3.a(this);
    }

    /**
     * No result is stored between calls, so each get reaches f again on the stream's current
     * state.
     */
    @Override
    public final Object get() {
        return UncheckedFilterInputStream.f(this.a);
    }
}
