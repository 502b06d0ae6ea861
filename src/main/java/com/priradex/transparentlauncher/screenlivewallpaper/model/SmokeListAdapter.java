/*
 * Shows a list of image files, one img_list_item row per file. The second image view shows the
 * file and the first image view acts as a delete control. Deleting removes the file from the list
 * and from disk, then hands the shortened list to the onDeleteListener given at construction. Row
 * taps and long presses go to onClickListener with (isLongClick, layout position). The backing
 * list is the caller's own ArrayList: getItems returns it as is and updateItems refills it in
 * place, so the caller sees every change the adapter makes.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.click.MultiClickListener;

import app.ui.binding.PairBinding;

import com.bumptech.glide.Glide;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

public final class SmokeListAdapter extends RecyclerView.Adapter<SmokeListAdapter.ColorViewModel> {
    /**
     * updateItems and DeleteItemListener change this list in place; setItems swaps it without any
     * notify.
     */
    private ArrayList<File> items;
    /**
     * Called only after a successful delete, with the items list that no longer holds the deleted
     * file.
     */
    private final Function1<ArrayList<File>, Unit> onDeleteListener;
    /**
     * Called with (isLongClick, position); its result is used only as the long-press consumed
     * flag.
     */
    private final Function2<Boolean, Integer, Boolean> onClickListener;

    public static final class ColorViewModel extends RecyclerView.ViewHolder {
        private final PairBinding binding;

        public ColorViewModel(PairBinding pairBinding, Function1<? super Integer, Unit> onDeleteListener, final Function2<? super Boolean, ? super Integer, Boolean> onClickListener) {
            super(pairBinding.rootView);
            Intrinsics.checkNotNullParameter(pairBinding, "binding");
            Intrinsics.checkNotNullParameter(onDeleteListener, "onDeleteListener");
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.binding = pairBinding;
            // Taps go through ClickDispatcher kind 0 to handleItemClick, and the first image goes
            // through MultiClickListener with kind 1. The long press calls its handler directly.
            pairBinding.rootView.setOnClickListener(new ClickDispatcher(onClickListener, this, 0));
            pairBinding.rootView.setOnLongClickListener(view -> _init_$lambda$1(onClickListener, this, view));
            pairBinding.firstImage.setOnClickListener(new MultiClickListener(onDeleteListener, this, 1));
        }

        private static final void _init_$lambda$0(Function2 onClickListener, ColorViewModel colorViewModel, View view) {
            Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
            Intrinsics.checkNotNullParameter(colorViewModel, "this$0");
            onClickListener.invoke(Boolean.FALSE, Integer.valueOf(colorViewModel.getLayoutPosition()));
        }

        private static final boolean _init_$lambda$1(Function2 onClickListener, ColorViewModel colorViewModel, View view) {
            Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
            Intrinsics.checkNotNullParameter(colorViewModel, "this$0");
            return ((Boolean) onClickListener.invoke(Boolean.TRUE, Integer.valueOf(colorViewModel.getLayoutPosition()))).booleanValue();
        }

        private static final void _init_$lambda$2(Function1 onDeleteListener, ColorViewModel colorViewModel, View view) {
            Intrinsics.checkNotNullParameter(onDeleteListener, "$onDeleteListener");
            Intrinsics.checkNotNullParameter(colorViewModel, "this$0");
            // Passes the layout position, which DeleteItemListener uses as an index into items.
            onDeleteListener.invoke(Integer.valueOf(colorViewModel.getLayoutPosition()));
        }

        public final void bind(File file) {
            Intrinsics.checkNotNullParameter(file, "item");
            // Glide replaces any image that an earlier bind of this recycled holder loaded into
            // secondImage.
            Glide.with(this.binding.rootView.getContext()).load(file).into(this.binding.secondImage);
        }

        public static void handleDeleteClick(Function1 onDeleteListener, ColorViewModel colorViewModel, View view) {
            _init_$lambda$2(onDeleteListener, colorViewModel, view);
        }

        public static void handleItemClick(Function2 onClickListener, ColorViewModel colorViewModel, View view) {
            _init_$lambda$0(onClickListener, colorViewModel, view);
        }
    }

    // Deletes the file at the given position; puts it back into the list if deletion fails
    public final class DeleteItemListener extends Lambda<Unit> implements Function1<Integer, Unit> {
        DeleteItemListener() {
            // Arity 1, matching Function1.
            super(1);
        }

        @Override
        public Unit invoke(Integer num) {
            invoke(num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int position) {
            // position must be a valid index into items, or ArrayList.remove throws
            // IndexOutOfBoundsException; this includes NO_POSITION (-1).
            File file = SmokeListAdapter.this.getItems().remove(position);
            Intrinsics.checkNotNullExpressionValue(file, "items.removeAt(layoutPos)");
            // The file leaves the list before File.delete runs, so a failed delete has to put it
            // back.
            if (file.delete()) {
                SmokeListAdapter.this.onDeleteListener.invoke(SmokeListAdapter.this.getItems());
                // The notify comes after the listener runs, so the listener already sees the
                // shortened list; RecyclerView is told only about this one removal.
                SmokeListAdapter.this.notifyItemRemoved(position);
                return;
            }
            // Restores the file at its old index. No notify is sent because the removal was never
            // reported.
            SmokeListAdapter.this.getItems().add(position, file);
        }
    }

    public SmokeListAdapter(ArrayList<File> items, Function1<? super ArrayList<File>, Unit> onDeleteListener, Function2<? super Boolean, ? super Integer, Boolean> onClickListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onDeleteListener, "onDeleteListener");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.items = items;
        this.onDeleteListener = (Function1<ArrayList<File>, Unit>) (Function1) onDeleteListener;
        this.onClickListener = (Function2<Boolean, Integer, Boolean>) onClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final ArrayList<File> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(ColorViewModel holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        File file = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(file, "items[position]");
        holder.bind(file);
    }

    /**
     * Replaces the list reference and sends no notification.
     */
    public final void setItems(ArrayList<File> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final void updateItems(File[] listFiles) {
        Intrinsics.checkNotNullParameter(listFiles, "listFiles");
        // The old size has to be read before clear empties the list.
        int size = this.items.size();
        int length = listFiles.length;
        // Clears and refills the existing list, so any holder of the same reference sees the new
        // files. For example, 4 old items and 6 new files give a change for 0 to 3 and an
        // insertion of 2 at 4. 6 old and 4 new give a change for 0 to 3 and a removal of 2 at 4.
        this.items.clear();
        CollectionsKt.addAll(this.items, listFiles);
        if (size == length) {
            notifyItemRangeChanged(0, length);
        } else if (size < length) {
            notifyItemRangeChanged(0, size);
            notifyItemRangeInserted(size, length - size);
        } else {
            notifyItemRangeChanged(0, length);
            notifyItemRangeRemoved(length, size - length);
        }
    }

    @Override
    public ColorViewModel onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_list_item, (ViewGroup) null, false);
        // Resolves the img_list_item views; the id of the first missing view is reported
        int missingId = R.id.del_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.del_image);
        if (firstImage != null) {
            missingId = R.id.img_iv;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.img_iv);
            if (secondImage != null) {
                PairBinding bind = new PairBinding((ConstraintLayout) view, firstImage, secondImage);
                // Each holder gets its own DeleteItemListener, and every one of them works on this
                // adapter's items.
                return new ColorViewModel(bind, new DeleteItemListener(), this.onClickListener);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
