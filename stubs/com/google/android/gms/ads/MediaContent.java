/* Stand-in for com.google.android.gms.ads.MediaContent (AdMob is not served): a native ad's media. */
package com.google.android.gms.ads;

public interface MediaContent {
}
