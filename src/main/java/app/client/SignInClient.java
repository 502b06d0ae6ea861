/*
 * Marker interface for sign-in clients that adds nothing to the library's client type.
 */
package app.client;

public interface SignInClient extends f6.a_2.f_2 { }
