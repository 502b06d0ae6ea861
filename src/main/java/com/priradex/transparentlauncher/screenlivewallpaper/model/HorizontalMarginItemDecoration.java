/*
 * Adds the same horizontal margin to the left and right of every RecyclerView item, read once from
 * a dimension resource.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalMarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalMarginInPx;

    public HorizontalMarginItemDecoration(Context context, int marginResId) {
        // getDimension returns pixels for the screen density and the cast truncates, e.g. 12.75
        // becomes 12.
        this.horizontalMarginInPx = (int) context.getResources().getDimension(marginResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.horizontalMarginInPx;
        outRect.right = this.horizontalMarginInPx;
    }
}
