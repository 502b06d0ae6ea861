/*
 * Stand-in for com.google.android.gms.ads.AdLoader with the 19.x unified native ad (AdMob is not
 * served in a version that holds it). No network: loadAd answers through AdLoads, later on the
 * main looper, with a native ad unless a test set AdLoads.failNextLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
    private final AdListener listener;
    private final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener onNativeLoaded;

    private AdLoader(Builder builder) {
        onLoaded = builder.onLoaded;
        listener = builder.listener;
        onNativeLoaded = builder.onNativeLoaded;
    }

    public void loadAd(AdRequest request) {
        AdLoads.answer(() -> {
            if (onLoaded != null) onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            if (onNativeLoaded != null) onNativeLoaded.onNativeAdLoaded(new com.google.android.gms.ads.nativead.NativeAd());
            listener.onAdLoaded();
        }, error -> {
            listener.onAdFailedToLoad(error.getCode());
            listener.onAdFailedToLoad(error);
        });
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener listener = new AdListener() {
        };

        /**
         * Keeps neither the context nor the ad unit id in this stub; the Mobile Ads builder uses
         * them to request ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        /**
         * The options are dropped in this stub and have no effect on the loaded ad, unlike Mobile
         * Ads, which applies them.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        private com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener onNativeLoaded;

        public Builder forNativeAd(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onNativeLoaded = onLoaded;
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.nativead.NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
