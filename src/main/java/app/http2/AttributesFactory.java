/*
 * Factory whose invoke returns a fresh, insertion-ordered LinkedHashMap on every call, so no two
 * callers share a map; INSTANCE is a shared ready-made instance.
 */
package app.http2;

import ee.k_2;

import java.util.LinkedHashMap;

public final class AttributesFactory extends k_2 implements de.a_2 {
    public static final AttributesFactory INSTANCE = new AttributesFactory();

    public AttributesFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LinkedHashMap<>();
    }
}
