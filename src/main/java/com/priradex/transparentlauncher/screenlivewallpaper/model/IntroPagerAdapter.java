/*
 * Drives the intro pager: each page shows one image from the array passed in, with a title and
 * subtitle taken from fixed five-entry text arrays at the same position. The adapter counts pages
 * from images, inflates each holder from intro_item, and bind fills the image, title and subtitle,
 * throwing if the layout lacks any of the three views.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

public final class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.IntroViewHolder> {
    private final int[] images;
    private final String[] titles;
    private final Spannable[] subTitle;

    /**
     * The three arrays are read by the same position, so images should hold no more than the five
     * entries in titles and subTitle.
     */
    public IntroPagerAdapter(int[] images) {
        this.images = images;
        this.titles = new String[]{"Transparent Camera Screen", "Make it Rain", "Mirror Live Wallpaper", "Floral Wallpaper", "Ravishing Live Wallpapers"};
        this.subTitle = new Spannable[]{
                new SpannableString("Make your phone screen transparent by using our Transparent camera Screen"),
                new SpannableString("Experience the feel of rain on your Home screen without getting it wet"),
                new SpannableString("Now you can use your phone as your mirror with our Mirror live Wallpaper feature"),
                new SpannableString("Flowers are one of the most relaxing things so relax your mind and soul with cool floral Live Wallpaper"),
                new SpannableString("More Exquisite Live wallpapers are waiting for you to make your home page more creative")
        };
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }

    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {
        // position indexes titles and subTitle here and images inside the holder, so all three
        // stay in step.
        holder.bind(position, this.titles[position], this.subTitle[position]);
    }

    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.intro_item, parent, false);
        // Every holder shares the adapter's images array and reads from it by position in bind.
        return new IntroViewHolder(inflate, this.images);
    }

    public static final class IntroViewHolder extends RecyclerView.ViewHolder {
        private final int[] images;

        public IntroViewHolder(View itemView, int[] images) {
            super(itemView);
            this.images = images;
        }

        public final void bind(int position, String title, Spannable subTitle) {
            View itemView = this.itemView;
            // Id of the view currently being looked up, reported if it is missing
            int missingId = R.id.intro_iv;
            // Views are checked in the order intro_iv, sub_title, title, with missingId advanced
            // before each lookup, so the exception names the first one absent.
            ImageView introIv = ViewBindings.findChildViewById(itemView, R.id.intro_iv);
            if (introIv != null) {
                ConstraintLayout root = (ConstraintLayout) itemView;
                missingId = R.id.sub_title;
                TextView subTitleView = ViewBindings.findChildViewById(itemView, R.id.sub_title);
                if (subTitleView != null) {
                    missingId = R.id.title;
                    TextView titleView = ViewBindings.findChildViewById(itemView, R.id.title);
                    if (titleView != null) {
                        introIv.setVisibility(View.VISIBLE);
                        introIv.setImageResource(this.images[position]);
                        titleView.setText(title);
                        // BufferType.SPANNABLE keeps the text as a Spannable, so spans can still
                        // be changed after it is set.
                        subTitleView.setText(subTitle, TextView.BufferType.SPANNABLE);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            // Reached only when a lookup returned null; the message gives the full resource name
            // from getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
