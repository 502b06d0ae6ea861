/*
 * Initialization-complete listener offered as two shared instances, one per kind constant; neither
 * kind reacts to the status, since every switch branch only breaks.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class StatusListener implements OnInitializationCompleteListener {

    private static final int LOGGER = 0;
    private static final int SPARSE = 1;

    public static final StatusListener statusLogger
            = new StatusListener(LOGGER);
    public static final StatusListener sparseLogger
            = new StatusListener(SPARSE);

    /**
     * Fixed at construction; any value other than LOGGER goes to the default branch.
     */
    public final int kind;


    public StatusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case LOGGER:
                break;
            default:
                break;
        }
    }
}
