/* Stand-in for Google Mobile Ads (AdMob): the view of a native ad's media; it stays empty. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;

public class MediaView extends com.google.android.gms.ads.formats.MediaView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
