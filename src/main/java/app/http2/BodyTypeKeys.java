/*
 * Holds one static kc.a_2 key, named BodyTypeAttributeKey, typed to pc.a_2.
 */
package app.http2;

public final class BodyTypeKeys {
    public static final kc.a_2<pc.a_2> BodyTypeAttributeKey = new kc.a_2<>("BodyTypeAttributeKey");

}
