/*
 * Shared two-argument function that ignores its index argument and returns the Boolean it is
 * given; a null index or flag throws NullPointerException on unboxing.
 */
package app.click;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlagPassThroughLambda extends Lambda<Boolean> implements Function2<Boolean, Integer, Boolean> {
    public static final FlagPassThroughLambda INSTANCE = new FlagPassThroughLambda();

    public FlagPassThroughLambda() {
        super(2);
    }

    // Returns the flag unchanged; the index is only unboxed.
    @Override
    public Boolean invoke(Boolean obj, Integer obj2) {
        boolean z = ((Boolean) obj).booleanValue();
        ((Number) obj2).intValue();
        return z;
    }
}
