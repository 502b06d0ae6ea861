/*
 * Routes a long click to one of two holder handlers chosen by the kind code, and returns that
 * handler's result as the consumed flag. Kind 0 goes to the MoreLiveViewHolder handler and any
 * other kind goes to the SavedFramesViewHolder handler; SavedFramesViewHolder selects the second
 * by passing 1.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final Function2 callback;
    public final Object holder;

    public LongClickDispatcher(Function2 callback, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The holder is cast only here, so a kind that does not match the holder type fails on the
        // first long press with ClassCastException.
        switch (kind) {
            case 0:
                return MoreLiveAdapter.MoreLiveViewHolder.onItemLongClick(callback, (MoreLiveAdapter.MoreLiveViewHolder) holder, view);
            default:
                return SavedFramesAdapter.SavedFramesViewHolder.handleLongClick(callback, (SavedFramesAdapter.SavedFramesViewHolder) holder, view);
        }
    }
}
