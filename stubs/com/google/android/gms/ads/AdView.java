/*
 * Stand-in for com.google.android.gms.ads.AdView, the AdMob banner view (AdMob is not served in a
 * version that holds the API this code calls). It stays an empty view: no network, no ad drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    private AdListener listener = new AdListener() {
    };

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The listener is dropped, so no paid event reaches it; AdMob's AdView calls it when a shown
     * banner earns.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void loadAd(AdRequest request) {
        AdLoads.answer(() -> listener.onAdLoaded(), error -> listener.onAdFailedToLoad(error));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
