/*
 * First-run onboarding screen: a five-page horizontal ViewPager2 of drawables, with a matching row
 * of five dots and a next button. Each scroll or selection event calls onPageChanged. It tints the
 * button and the dots for pages 0 to 3. On page 4 it swaps the button row for a final layout
 * holding the continue button and the privacy-policy link. An "isFirst" flag in the "prefs"
 * SharedPreferences marks the intro as seen. finishIntro clears that flag and moves on to
 * InitiatingScreenTRCS. Views come from a lazily built binding that getBinding returns.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ActivityIntroBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.priradex.transparentlauncher.screenlivewallpaper.model.IntroPagerAdapter;

import app.ads.ActionClickListener;
import app.ads.FeatureClickListener;
import app.ads.NavigationClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntroActivity extends AppCompatActivity {
    /**
     * Holds the view binding, built on the first getBinding call rather than at construction, when
     * the activity cannot yet inflate layouts.
     */
    public final Lazy binding;
    public static final int DEFAULT_VALUE = 0;

    public IntroActivity() {
        // NONE skips synchronisation. That works only while getBinding is called from a single
        // thread, here the main thread through lifecycle and view callbacks.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInflater());
    }

    // Updates button colors, dots and layout for the given page position
    public static final void onPageChanged(IntroActivity activity, int position) {
        // Example: position 2 tints the button and all dots with #f491b7 and sets white text.
        // Position 4 tints only the button, so the dots keep their earlier colours. Values outside
        // 0 to 4 match no case and change no colours.
        switch (position) {
            case 0:
                activity.getBinding().btnNext.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#72c1c8")));
                activity.updateDots(position, "#72c1c8");
                activity.getBinding().btnNext.setTextColor(Color.WHITE);
                break;

            case 1:
                activity.getBinding().btnNext.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#68abfc")));
                activity.updateDots(position, "#68abfc");
                activity.getBinding().btnNext.setTextColor(Color.WHITE);
                break;

            case 2:
                activity.getBinding().btnNext.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f491b7")));
                activity.updateDots(position, "#f491b7");
                activity.getBinding().btnNext.setTextColor(Color.WHITE);
                break;

            case 3:
                activity.getBinding().btnNext.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#27d9ca")));
                activity.updateDots(position, "#27d9ca");
                activity.getBinding().btnNext.setTextColor(Color.WHITE);
                break;

            case 4:
                activity.getBinding().btnNext.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#72c1c8")));
                break;
        }

        // Handle button visibility based on whether it's the last page
        if (position == 4) {
            // When position is 4 but the pager sits elsewhere, setCurrentItem moves it and comes
            // back here through onPageSelected. The animated transition starts only when the pager
            // is already on the last page.
            if (activity.getBinding().introPager.getCurrentItem() != 4) {
                activity.getBinding().introPager.setCurrentItem(4);  // Set to the last page if it isn't already.
            } else {
                TransitionManager.beginDelayedTransition(activity.getBinding().rootView, null);
            }

            // Update layout visibility for the last page.
            activity.getBinding().linearLayout2.setVisibility(View.GONE);
            // On the last page the dots and next-button row give way to the final layout with the
            // continue button and privacy link.
            activity.getBinding().finalLayout.setVisibility(View.VISIBLE);

            ExtendedFloatingActionButton extendedFab = activity.getBinding().btnNext;
            // hide() animates the extended button away, which is why it is not simply set to GONE
            // with the row.
            extendedFab.hide();
        } else { // Handle buttons for all other pages
            // Runs only when the button row is hidden, which happens only after the last page was
            // shown. Frequent scroll events on earlier pages therefore skip the transition.
            if (activity.getBinding().linearLayout2.getVisibility() != View.VISIBLE) {
                // Animate the layout change
                TransitionManager.beginDelayedTransition(activity.getBinding().rootView, null);

                ExtendedFloatingActionButton extendedFab = activity.getBinding().btnNext;
                extendedFab.show();
                activity.getBinding().linearLayout2.setVisibility(View.VISIBLE);
                activity.getBinding().finalLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences(
                "prefs",
                MODE_PRIVATE
        );
        // A missing key defaults to true, so a new install sees the intro. After finishIntro
        // writes false, the intro hands straight to the splash screen.
        boolean isFirstLaunch = prefs.getBoolean("isFirst", true);
        if (!isFirstLaunch) {
            finishIntro();
        }
        setContentView(this.getBinding().rootView);
        ViewPager2 introPager = getBinding().introPager;
        introPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Five pages, matching the five dots and the cases 0 to 4 in onPageChanged and updateDots.
        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(new int[]{
                R.drawable.intro_1, R.drawable.intro_2,
                R.drawable.intro_3, R.drawable.intro_4,
                R.drawable.intro_5
        });
        introPager.setAdapter(pagerAdapter);
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during a drag and passes the page left of the
                // current offset. The styling therefore changes while the user drags, not only
                // when a page settles.
                onPageChanged(IntroActivity.this, position);
            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged(IntroActivity.this, position);
            }
        };
        introPager.registerOnPageChangeCallback(pageChangeCallback);

        // Set up the button click listeners
        ExtendedFloatingActionButton extendedFab = getBinding().btnNext;
        // Starts the extended button collapsed, showing its icon without the label.
        extendedFab.shrink();
        extendedFab.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().continueBtn.setOnClickListener(new NavigationClickListener(this, 1));
        getBinding().privacyPolicy.setOnClickListener(new FeatureClickListener(this, 1));
    }

    /**
     * Every dot is first reset to the small shape with the page colour, then the current dot gets
     * the large shape. Example: position 1 with "#68abfc" leaves dots 1, 3, 4 and 5 small and
     * blue, and dot 2 large and blue. The tint is set again after each setBackgroundResource call
     * because the new background drawable replaces the old one.
     */
    public final void updateDots(int position, String color) {
        View[] dots = {getBinding().dot1, getBinding().dot2, getBinding().dot3, getBinding().dot4, getBinding().dot5};

        for (View dot : dots) {
            dot.setBackgroundResource(R.drawable.dot_dark_small); // Reset to default dot style
            dot.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

        // Stays null for positions outside 0 to 4, which leaves all five dots small.
        View activeDot = null;
        switch (position) {
            case 0:
                activeDot = getBinding().dot1;
                break;
            case 1:
                activeDot = getBinding().dot2;
                break;
            case 2:
                activeDot = getBinding().dot3;
                break;
            case 3:
                activeDot = getBinding().dot4;
                break;
            case 4:
                activeDot = getBinding().dot5;
                break;
        }

        if (activeDot != null) {
            activeDot.setBackgroundResource(R.drawable.dot_dark); // Active dot style
            activeDot.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    /**
     * The flag is written before navigating, so a later launch sees that the intro is done.
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public final void finishIntro() {
        SharedPreferences prefs = getSharedPreferences(
                "prefs",
                MODE_PRIVATE
        );
        prefs.edit().putBoolean("isFirst", false).apply();
        Intent intent = new Intent(this, InitiatingScreenTRCS.class);
        startActivity(intent);
        // Finishing removes the intro from the back stack, so Back from the splash screen does not
        // return here.
        finish();
    }

    /**
     * The first call runs ViewBindingInflater. Later calls return the same binding object.
     */
    public final ActivityIntroBinding getBinding() {
        return (ActivityIntroBinding) this.binding.getValue();
    }

    /**
     * Inflates activity_intro with no parent and looks up each required child in turn. The id
     * variable always holds the last id tried. When a lookup fails, the exception therefore names
     * the first missing view. For example, if dot3 is absent, id is still R.id.dot3 at the throw
     * and the message ends with that resource name.
     */
    private final class ViewBindingInflater extends Lambda<Object> implements Function0<Object> {
        @Override
        public Object invoke() {
            LayoutInflater layoutInflater = IntroActivity.this.getLayoutInflater();

            // Inflating without a parent makes the ConstraintLayout the standalone root. onCreate
            // passes it to setContentView.
            View view = layoutInflater.inflate(R.layout.activity_intro, null, false);
            int id;

            id = R.id.btn_next;
            ExtendedFloatingActionButton btnNext = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (btnNext != null) {

                id = R.id.continue_btn;
                MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (continueBtn != null) {

                    id = R.id.dot1;
                    View dot1 = ViewBindings.findChildViewById(view, id);
                    if (dot1 != null) {

                        id = R.id.dot2;
                        View dot2 = ViewBindings.findChildViewById(view, id);
                        if (dot2 != null) {

                            id = R.id.dot3;
                            View dot3 = ViewBindings.findChildViewById(view, id);
                            if (dot3 != null) {

                                id = R.id.dot4;
                                View dot4 = ViewBindings.findChildViewById(view, id);
                                if (dot4 != null) {

                                    id = R.id.dot5;
                                    View dot5 = ViewBindings.findChildViewById(view, id);
                                    if (dot5 != null) {

                                        id = R.id.final_layout;
                                        LinearLayout finalLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (finalLayout != null) {

                                            id = R.id.intro_pager;
                                            ViewPager2 introPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                            if (introPager != null) {

                                                id = R.id.linearLayout2;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout2 != null) {

                                                    id = R.id.privacy_policy;
                                                    MaterialTextView privacyPolicy = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (privacyPolicy != null) {
                                                        return new ActivityIntroBinding(
                                                                (ConstraintLayout)view, btnNext,
                                                                continueBtn, dot1, dot2, dot3,
                                                                dot4, dot5, finalLayout, introPager,
                                                                linearLayout2, privacyPolicy
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName turns the numeric id into its package:type/name form for the error
            // message.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        private ViewBindingInflater() {
            // The 0 passed to Lambda is the arity of invoke, which takes no arguments.
            super(0);
        }
    }
}
