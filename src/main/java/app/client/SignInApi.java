/*
 * Holds the shared sign-in API descriptor keyed to NoOptions, and creates a ClientFactory and the
 * profile and email scopes when the class loads.
 */
package app.client;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final f6.a_2.a_3<u6.a_2, NoOptions> API = new b_2();

    static {
        new ClientFactory();
        new Scope("profile");
        new Scope("email");
    }
}
