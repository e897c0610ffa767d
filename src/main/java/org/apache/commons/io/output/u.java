/*
 * Forwards three append overloads to the append_2, append_3 and append_4 methods of an
 * UncheckedAppendable and returns their results, and d wraps a plain Appendable in a new
 * UncheckedAppendableImpl.
 */
package org.apache.commons.io.output;

/**
 * Utility methods for UncheckedAppendable.
 */
public abstract class u {

    public static Appendable a(final UncheckedAppendable appendable, final char c) {
        return appendable.append_2(c);
    }

    public static Appendable b(final UncheckedAppendable appendable, final CharSequence csq) {
        return appendable.append_3(csq);
    }

    public static Appendable c(final UncheckedAppendable appendable, final CharSequence csq, final int start, final int end) {
        return appendable.append_4(csq, start, end);
    }

    public static UncheckedAppendable d(final Appendable delegate) {
        return new UncheckedAppendableImpl(delegate);
    }
}
