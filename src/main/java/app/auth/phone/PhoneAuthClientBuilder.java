/*
 * Client builder that ignores its options argument and constructs a zzv client from the context,
 * looper, settings and the two connection callbacks.
 */
package app.auth.phone;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.auth_api_phone.zzv;

import g6.j_2;

import h6.c_2;

/**
 * Builds the {@link zzv} client.
 */
public final class PhoneAuthClientBuilder extends f6.a_2.a_3 {
    @Override
    public final f6.a_2.f_2 buildClient(Context context, Looper looper, c_2 settings, Object options, g6.c_2 connectionCallbacks, j_2 connectionFailedListener) {
        return new zzv(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}
