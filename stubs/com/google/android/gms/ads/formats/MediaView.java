/* Stand-in for com.google.android.gms.ads.formats.MediaView (AdMob 19.x is not served): holds the media. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // The content is only kept; AdMob's MediaView draws it.
        this.mediaContent = mediaContent;
    }
}
