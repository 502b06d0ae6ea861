/*
 * A continuation that passes a finished task through unless it failed with an exception that
 * zzacf.zzb accepts. In that case it logs at INFO, forces getToken to rebuild the tenant's client,
 * and returns the new token task continued with the stored continuation.
 */
package auth.recaptcha;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzacf;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import java.util.Objects;

public final class RetryOnInvalidToken implements Continuation {
    public final String tenantId;
    public final RecaptchaClientCache client;
    public final RecaptchaAction action;
    public final Continuation continuation;

    public RetryOnInvalidToken(String tenantId, RecaptchaClientCache recaptchaClient, RecaptchaAction action, Continuation continuation) {
        this.tenantId = tenantId;
        this.client = recaptchaClient;
        this.action = action;
        this.continuation = continuation;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // A failed task from the Tasks API carries an exception; if one ever lacks it, this
            // throws NullPointerException with "null reference".
            Objects.requireNonNull(exception, "null reference");
            if (zzacf.zzb(exception)) {
                if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                    Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + this.tenantId);
                }
                // The retried chain is returned without this continuation on it, so a second
                // invalid-token failure passes on instead of refreshing again.
                task = this.client.getToken(this.tenantId, true, this.action).continueWithTask(this.continuation);
            }
        }
        // Success and failures of any other kind return the original task, so the caller sees its
        // result or exception unchanged.
        return task;
    }
}
