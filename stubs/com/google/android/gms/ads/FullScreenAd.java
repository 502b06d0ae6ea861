/*
 * Part of the Google Mobile Ads (AdMob) stand-in, not of the real SDK: what its full-screen ads
 * share. show() reports shown, the reward where there is one, then dismissed, each later on the
 * main looper; the ads shown so far are counted for tests.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static int shownCount = 0;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    protected void showAndDismiss(Runnable reward) {
        shownCount++;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            // onAdImpression is never called, unlike AdMob, which reports an impression once the
            // ad is shown.
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (paidEventListener != null) paidEventListener.onPaidEvent(new AdValue());
        });
        if (reward != null) main.post(reward);
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
