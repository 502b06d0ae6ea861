/*
 * Shows a list of image files in a RecyclerView, one saved_frame card per file, and loads each
 * image with Glide. Every holder reports taps and long presses through one shared callback that
 * takes the item's layout position and a long-press flag. Only the long-press result is used, as
 * the consumed flag. setNewItems swaps the whole file list and works out change, insert and remove
 * notifications from the old and new sizes.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.click.ActionClickListener;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class SavedFramesAdapter extends RecyclerView.Adapter<SavedFramesAdapter.SavedFramesViewHolder> {
    private ArrayList<File> items;
    /**
     * Passed to each holder created in onCreateViewHolder; it is called with (layout position,
     * isLongClick) and returns whether a long press was consumed.
     */
    private final Function2<Integer, Boolean, Boolean> onItemClicked;

    public static final class SavedFramesViewHolder extends RecyclerView.ViewHolder {
        public SavedFramesViewHolder(View itemView, Function2<? super Integer, ? super Boolean, Boolean> onItemClicked) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
            // Taps go through ActionClickListener with kind 3. Long presses go through
            // LongClickDispatcher with kind 1, which calls handleLongClick with this holder.
            itemView.setOnClickListener(new ActionClickListener(onItemClicked, this, 3));
            itemView.setOnLongClickListener(new LongClickDispatcher(onItemClicked, this, 1));
        }

        public final void bind(File file) {
            Intrinsics.checkNotNullParameter(file, "item");
            // Resolves the saved_frame views; the id of the first missing view is reported
            int missingId = R.id.card;
            if (ViewBindings.findChildViewById(this.itemView, R.id.card) != null) {
                missingId = R.id.savedFrame;
                ImageView savedFrame = (ImageView) ViewBindings.findChildViewById(this.itemView, R.id.savedFrame);
                if (savedFrame != null) {
                    // card is only checked for presence; the file is drawn into savedFrame, and
                    // Glide replaces whatever an earlier bind of this recycled holder loaded into
                    // it.
                    GlideApp.with(this.itemView).load(file).into(savedFrame);
                    return;
                }
            }
            String resourceName = this.itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        private static final void _init_$lambda$0(Function2 onItemClicked, SavedFramesViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // Tap: the callback's Boolean result is ignored.
            onItemClicked.invoke(Integer.valueOf(holder.getLayoutPosition()), Boolean.FALSE);
        }

        private static final boolean _init_$lambda$1(Function2 onItemClicked, SavedFramesViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // Long press: the callback's result goes back to the view as the consumed flag.
            // getLayoutPosition gives RecyclerView.NO_POSITION (-1) when the holder has no current
            // layout position.
            return ((Boolean) onItemClicked.invoke(Integer.valueOf(holder.getLayoutPosition()), Boolean.TRUE)).booleanValue();
        }

        public static void handleClick(Function2 onItemClicked, SavedFramesViewHolder holder, View view) {
            _init_$lambda$0(onItemClicked, holder, view);
        }

        /**
         * Entry point used by LongClickDispatcher, so that object only needs to hold the callback
         * and this holder.
         */
        public static boolean handleLongClick(Function2 onItemClicked, SavedFramesViewHolder holder, View view) {
            return _init_$lambda$1(onItemClicked, holder, view);
        }
    }

    public SavedFramesAdapter(ArrayList<File> items, Function2<? super Integer, ? super Boolean, Boolean> onItemClicked) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.items = items;
        this.onItemClicked = (Function2<Integer, Boolean, Boolean>) onItemClicked;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the caller's list itself as the backing list, then notifies based on the size
     * difference. For example, old 5 and new 3 gives a change for positions 0 to 2 and a removal
     * of positions 3 and 4. Old 3 and new 5 gives a change for 0 to 2 and an insertion of two
     * items at 3.
     */
    public final void setNewItems(ArrayList<File> listFiles) {
        Intrinsics.checkNotNullParameter(listFiles, "listFiles");
        int size = this.items.size();
        int size2 = listFiles.size();
        this.items = listFiles;
        if (size == size2) {
            notifyItemRangeChanged(0, size2);
        } else if (size < size2) {
            notifyItemRangeChanged(0, size);
            notifyItemRangeInserted(size, size2 - size);
        } else if (size > size2) {
            notifyItemRangeChanged(0, size2);
            notifyItemRangeRemoved(size2, size - size2);
        }
    }

    @Override
    public void onBindViewHolder(SavedFramesViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView keeps position below getItemCount, which reads this same list.
        File file = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(file, "items[position]");
        holder.bind(file);
    }

    @Override
    public SavedFramesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated against the parent without being attached, so its layout parameters
        // are generated by the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_frame, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026saved_frame,parent,false)");
        return new SavedFramesViewHolder(inflate, this.onItemClicked);
    }
}
