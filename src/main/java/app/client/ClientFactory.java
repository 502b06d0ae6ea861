/*
 * Client factory for the sign-in API: buildClient receives a context, looper, settings, the
 * options object and two callback listeners, and reads the options object as ApiOptions.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends f6.a_2.a_3 {
    @Override
    public final f6.a_2.f_2 buildClient(Context context, Looper looper, h6.c_2 settings, Object obj, f6.e_2.a_2 callbacks, f6.e_2.b_2 failureListener) {
        // The cast throws ClassCastException if the options object is of any other type.
        ApiOptions options = (ApiOptions) obj;
        int value = u6.a_2.e;
        throw null;
    }
}
