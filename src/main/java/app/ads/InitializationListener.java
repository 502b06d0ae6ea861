package app.ads;

import com.priradex.transparentlauncher.screenlivewallpaper.MyAppTransScreen;

public final class InitializationListener implements k5.c_2 {
    public static final InitializationListener instance = new InitializationListener();

    @Override
    public final void a(k5.b_2 status) {
        int localVar = MyAppTransScreen.DEFAULT_VALUE;
    }
}
