package app.ads;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

public final class StatusListener implements k5.c_2 {

    private static final int LOGGER = 0;
    private static final int SPARSE = 1;

    /**
     * The two shared instances differ only in kind, so one of each serves all callers.
     */
    public static final StatusListener statusLogger
            = new StatusListener(LOGGER);
    public static final StatusListener sparseLogger
            = new StatusListener(SPARSE);

    public final int kind;


    public StatusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(k5.b_2 status) {
        // Neither kind acts on the status, and any kind other than 0 behaves as SPARSE.
        switch (kind) {
            case LOGGER:
                String localVar = HomeActTrans.TAG;
                break;
            default:
                int localVarInteger = SelectRainMainAct.DEFAULT_VALUE;
                break;
        }
    }
}
