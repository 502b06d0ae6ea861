/*
 * Options object handed to ClientFactory when building a client; it implements the library's
 * options interface.
 */
package app.client;

public final class ApiOptions implements f6.a_2.d_2 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
