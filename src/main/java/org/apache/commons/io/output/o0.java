/*
 * Defers a call to the static UnsynchronizedByteArrayOutputStream.a: it stores a byte array,
 * offset and length, and each get passes those same three values and returns the result;
 * asSupplier delegates to k3.a.
 */
package org.apache.commons.io.output;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.k3;

public final class o0 implements IOSupplier {
    public final byte[] a;
    public final int b;
    public final int c;

    public o0(final byte[] data, final int offset, final int length) {
        this.a = data;
        this.b = offset;
        this.c = length;
    }

    @Override
    public Supplier asSupplier() {
        return k3.a(this);
    }

    @Override
    public final Object get() {
        return UnsynchronizedByteArrayOutputStream.a(a, b, c);
    }
}
