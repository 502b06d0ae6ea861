/*
 * Options value that carries no settings and is shared as a single INSTANCE. Its hash code is
 * built only from constants, and its equality test reads nothing from the other object beyond its
 * type.
 */
package app.client;

import h6.n_2;

import java.util.Arrays;
import java.util.Objects;

public final class NoOptions implements f6.a_2.d_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final int hashCode() {
        // All nine slots are fixed (four FALSE, five null), so every instance returns the same
        // hash.
        Object[] arr = new Object[9];
        Boolean falseValue = Boolean.FALSE;
        arr[0] = falseValue;
        arr[1] = falseValue;
        arr[2] = null;
        arr[3] = falseValue;
        arr[4] = falseValue;
        arr[5] = null;
        arr[6] = null;
        arr[7] = null;
        arr[8] = null;
        return Arrays.hashCode(arr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        Objects.requireNonNull((NoOptions) obj);
        // Each of the five helper calls compares null with null, so the result depends only on
        // n_2.a and never on the other instance's state.
        return n_2.a(null, null) && n_2.a(null, null)
                && n_2.a(null, null) && n_2.a(null, null)
                && n_2.a(null, null);
    }
}
