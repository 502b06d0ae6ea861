/*
 * Supplies one image per help page: the count is PAGES.length and each position shows the drawable
 * at the same index, so a new page needs only a new array entry.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/** The four pages of the rain-frames help dialog: pick a photo, choose a frame, opacity, save. */
public final class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.DemoViewHolder> {
    private static final int[] PAGES = {R.drawable.demo_1, R.drawable.demo_2, R.drawable.demo_3, R.drawable.demo_4};

    public static final class DemoViewHolder extends RecyclerView.ViewHolder {
        public DemoViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Pages are built in code with no layout, so itemView is the ImageView itself, which
        // onBindViewHolder casts back.
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER shows the whole picture inside the page with its proportions kept.
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new DemoViewHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull DemoViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(PAGES[position]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }
}
