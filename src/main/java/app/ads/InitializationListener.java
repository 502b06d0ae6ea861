/*
 * Initialization-complete callback that ignores the status; its one shared instance suits callers
 * that need a listener with no reaction.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    public static final InitializationListener instance = new InitializationListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
