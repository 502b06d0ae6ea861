/*
 * Supplies a fixed two-page RecyclerView adapter for the home pager: each page inflates
 * home_pager_item, gets a background chosen by its position, and reports taps through the
 * itemClicked callback with the tapped page's position. The callback passed to the constructor is
 * shared by every view holder the adapter creates.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomePagerAdapter extends RecyclerView.Adapter<HomePagerAdapter.HomePagerViewHolder> {
    private final Function1<Integer, Unit> itemClicked;

    public HomePagerAdapter(Function1<? super Integer, Unit> itemClicked) {
        this.itemClicked = (Function1<Integer, Unit>) itemClicked;
    }

    @Override
    public int getItemCount() {
        // Always two pages; bind gives page 0 rain_main_bg and page 1 more_walls.
        return 2;
    }

    @Override
    public void onBindViewHolder(HomePagerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public HomePagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_pager_item, parent, false);
        return new HomePagerViewHolder(view, itemClicked);
    }

    public static final class HomePagerViewHolder extends RecyclerView.ViewHolder {

        public HomePagerViewHolder(View itemView, Function1<? super Integer, Unit> itemClicked) {
            super(itemView);
            // The listener is set once at creation and reads the position at click time, so a
            // recycled holder reports its current page.
            itemView.setOnClickListener(view -> onItemClick(itemClicked, this, view));
        }

        public static final void onItemClick(Function1<? super Integer, Unit> itemClicked, HomePagerViewHolder holder, View view) {
            // getLayoutPosition gives the position as last laid out, and can be
            // RecyclerView.NO_POSITION (-1) while the holder is not laid out.
            itemClicked.invoke(Integer.valueOf(holder.getLayoutPosition()));
        }

        public final void bind(int position) {
            View itemView = this.itemView;
            // The cast assumes the root of home_pager_item is a ConstraintLayout; any other root
            // type throws ClassCastException here.
            ViewGroup root = (ConstraintLayout) itemView;
            // The item layout must contain the live preview view
            FixedSizeVideoView pageLive = ViewBindings.findChildViewById(itemView, R.id.page_live);
            if (pageLive == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.page_live);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            root.setBackgroundResource(position == 0 ? R.drawable.rain_main_bg : R.drawable.more_walls);
        }
    }
}
