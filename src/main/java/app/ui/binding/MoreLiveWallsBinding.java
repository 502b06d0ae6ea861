/*
 * Inflates the activity_more_live_walls layout and resolves its required child views by id,
 * keeping the root LinearLayout, the banner FrameLayout and the ViewPager2. inflate checks each id
 * in turn and throws with the name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

public final class MoreLiveWallsBinding {
    public final LinearLayout rootView;

    public final FrameLayout adBanner;

    public final ViewPager2 pager;

    /**
     * The adLayoutBannerMorePg argument is required but not kept.
     */
    public MoreLiveWallsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout adLayoutBannerMorePg,
            @NonNull FrameLayout amBannerMorePg,
            @NonNull ViewPager2 morePager) {
        this.rootView = rootView;

        this.adBanner = amBannerMorePg;
        this.pager = morePager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreLiveWallsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so attaching the root is left to the
        // caller.
        View rootView = inflater.inflate(R.layout.activity_more_live_walls, null, false);
        // id always holds the lookup in progress, so when one returns null the message below names
        // that view; the labeled block is never broken out of, and failures fall through the
        // nested ifs.
        int id;
        missingId:
        {
            id = R.id.ad_layout_banner_more_live_pg;
            LinearLayout adLayoutBannerMorePg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayoutBannerMorePg != null) {
                id = R.id.am_banner_more_live_pg;
                FrameLayout amBannerMorePg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (amBannerMorePg != null) {
                    id = R.id.more_pager;
                    ViewPager2 morePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (morePager != null) {
                        // The root is cast to LinearLayout; a layout with another root type throws
                        // ClassCastException here.
                        return new MoreLiveWallsBinding((LinearLayout) rootView, adLayoutBannerMorePg, amBannerMorePg,
                                morePager);
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing pager yields a message
        // ending in id/more_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
