/*
 * Supplies the value of UncheckedBufferedReader's static c method for the reader captured at
 * construction, computed afresh on each get. asSupplier passes this instance to a static helper in
 * the function package.
 */
package org.apache.commons.io.input;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.k3;

public final class m0_2 implements IOSupplier {
    public final UncheckedBufferedReader a;

    public m0_2(UncheckedBufferedReader uncheckedBufferedReader) {
        this.a = uncheckedBufferedReader;
    }

    @Override
    public Supplier asSupplier() {
        return k3.a(this);
    }

    /**
     * No result is stored between calls, so each get reaches c again.
     */
    @Override
    public final Object get() {
        return UncheckedBufferedReader.c(this.a);
    }
}
