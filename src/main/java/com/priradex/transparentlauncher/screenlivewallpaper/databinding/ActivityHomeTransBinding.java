/*
 * Keeps direct references to the home screen's views so callers use fields instead of repeated
 * lookups. The static inflate builds the layout with no parent, wraps its root, and fills every
 * field once in the private constructor. getRoot then returns the view to pass to setContentView.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

/**
 * Views of activity_home_trans: the drawer, the home pager, the camera wallpaper buttons, the menu
 * and the native ad placeholder.
 */
public final class ActivityHomeTransBinding {
    public final DrawerLayout drawerLayout;

    public final ViewPager2 homePager;

    public final View menuBtn;

    public final View transBtn;

    public final View mirrorBtn;

    public final View navExit;

    public final View navClose;

    public final FrameLayout flAdplaceholderHmTransC;

    /**
     * findViewById returns null for an id the inflated layout lacks, so a field for such an id
     * would hold null.
     */
    private ActivityHomeTransBinding(@NonNull DrawerLayout root) {
        this.drawerLayout = root;
        this.homePager = root.findViewById(R.id.home_pager);
        this.menuBtn = root.findViewById(R.id.menu_btn);
        this.transBtn = root.findViewById(R.id.trans_btn);
        this.mirrorBtn = root.findViewById(R.id.mirror_btn);
        this.navExit = root.findViewById(R.id.nav_exit);
        this.navClose = root.findViewById(R.id.nav_close);
        this.flAdplaceholderHmTransC = root.findViewById(R.id.fl_adplaceholder_hm_trans_c);
    }

    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    @NonNull
    public static ActivityHomeTransBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attach false returns the layout's own top view, which
        // the cast requires to be a DrawerLayout.
        return new ActivityHomeTransBinding((DrawerLayout) inflater.inflate(R.layout.activity_home_trans, null, false));
    }
}
