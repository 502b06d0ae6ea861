package app.click;

import function.BinaryFunction;
import lambda.BaseLambda;

/**
 * Shared stateless instance. The arguments must be a Boolean and a Number, or the casts throw.
 */
public final class FlagPassThroughLambda extends BaseLambda implements BinaryFunction {
    public static final FlagPassThroughLambda INSTANCE = new FlagPassThroughLambda();

    public FlagPassThroughLambda() {
        super(2);
    }

    // Returns the flag unchanged; the index is only unboxed.
    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean z = ((Boolean) obj).booleanValue();
        ((Number) obj2).intValue();
        return z;
    }
}
