/*
 * Holds per-tenant reCAPTCHA client tasks in tasksByKey and runs an action on them to get a token.
 * getToken maps an empty tenant to "*" and reuses the stored task unless a refresh is forced or
 * none is stored. In that case it asks the FirebaseAuth instance for its reCAPTCHA Enterprise
 * config and continues into CreateClientContinuation. The client task then runs the action through
 * ExecuteActionContinuation.
 */
package auth.recaptcha;

import com.google.android.gms.internal.firebase_auth_api.zzafk;
import com.google.android.gms.internal.firebase_auth_api.zzag;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

public final class RecaptchaClientCache {
    public oe.h0_2 lock;
    public FirebaseAuth auth;
    /**
     * Keys are tenant ids, with "*" standing for an empty tenant.
     */
    public Map<String, Task<RecaptchaTasksClient>> tasksByKey;
    public zzafk tokenStore;
    public r8.f_2 settings;

    public RecaptchaClientCache(r8.f_2 settings, FirebaseAuth auth) {
        oe.h0_2 newLock = new oe.h0_2();
        this.tasksByKey = new HashMap<>();
        this.settings = settings;
        this.auth = auth;
        this.lock = newLock;
    }

    public final Task<String> getToken(String tenant, Boolean forceRefresh, RecaptchaAction action) {
        // An empty tenant is cached under the wildcard key.
        if (zzag.zzc(tenant)) {
            tenant = "*";
        }
        Task task = tasksByKey.get(tenant);
        // forceRefresh is a boxed Boolean, so passing null throws NullPointerException on
        // unboxing.
        if (forceRefresh || task == null) {
            if (zzag.zzc(tenant)) {
                tenant = "*";
            }
            if (forceRefresh || (task = tasksByKey.get(tenant)) == null) {
                FirebaseAuth firebaseAuth = this.auth;
                // A forced refresh builds a new client task even when one is stored; the request
                // uses the auth instance's e and i fields.
                task = firebaseAuth.e.zza(firebaseAuth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(new CreateClientContinuation(this, tenant));
            }
        }
        // The action runs on every call, cached client or not, so each call yields a new token
        // task.
        return task.continueWithTask(new ExecuteActionContinuation(action));
    }
}
