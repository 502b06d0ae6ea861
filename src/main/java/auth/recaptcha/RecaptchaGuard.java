/*
 * Runs an operation of result type T with a reCAPTCHA token. runWithRecaptcha uses the
 * cached-client path only when auth has a client cache whose token store accepts the given token.
 * That path retries once with a refreshed client, via RetryOnInvalidToken, when the token proves
 * invalid. Otherwise it calls fetchToken with a null tenant and continues with p4.e_2.
 */
package auth.recaptcha;

import com.google.android.gms.internal.firebase_auth_api.zzafk;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

public abstract class RecaptchaGuard<T> {
    public abstract Task<T> fetchToken(String tenant);

    public final Task<T> runWithRecaptcha(final FirebaseAuth auth, final String tenant, final RecaptchaAction action, String token) {
        // The same continuation object runs after the first token and again after a refreshed one.
        final t5.e_2 before = new t5.e_2(this);
        final RecaptchaClientCache clientCache = auth.f();
        if (clientCache != null) {
            zzafk tokenStore = clientCache.tokenStore;
            if (tokenStore != null && tokenStore.zzb(token)) {
                return clientCache.getToken(tenant, false, action).continueWithTask(before).continueWithTask(new RetryOnInvalidToken(tenant, clientCache, action, before));
            }
        }
        return fetchToken(null).continueWithTask(new p4.e_2(action, auth, tenant, before));
    }
}
