/*
 * Overrides only measuring; playback is left to VideoView.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** A VideoView that takes the size its layout gives it, not the video's aspect ratio. */
public class FixedSizeVideoView extends VideoView {
    public FixedSizeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec's size for EXACTLY and AT_MOST and the suggested minimum
        // only for UNSPECIFIED, so the view fills its given area whatever the video's proportions.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
