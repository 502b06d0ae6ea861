/*
 * Ad-close listener whose onAdClosed ignores the event, for callers that need no follow-up.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

public final class NoOpAdDismissListener implements MyAppTransScreen.AdCloseListener {
    @Override
    public void onAdClosed() {
        // No-op implementation, does nothing
    }
}
