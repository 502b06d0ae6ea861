package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.priradex.transparentlauncher.screenlivewallpaper.MyAppTransScreen;

public final class InitializationListener implements OnInitializationCompleteListener {
    public static final InitializationListener instance = new InitializationListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int localVar = MyAppTransScreen.ZERO_VALUE;
    }
}
