/*
 * Stand-in for TutoShowcase (com.github.florent37:tutoshowcase, not served): a dimmed overlay over
 * the activity that points at a view with a swipe hint. showOnce shows it only the first time
 * for its key (kept in the preferences "tuto_showcase"); dismiss removes it.
 */
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TutoShowcase {
    private final Activity activity;
    private final FrameLayout container;
    private final SharedPreferences sharedPreferences;

    private TutoShowcase(Activity activity) {
        this.activity = activity;
        this.container = new FrameLayout(activity);
        container.setBackgroundColor(Color.argb(170, 0, 0, 0));
        container.setOnClickListener(v -> dismiss());
        this.sharedPreferences = activity.getSharedPreferences("tuto_showcase", Context.MODE_PRIVATE);
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    public ViewActions on(View view) {
        return new ViewActions(this, view);
    }

    public TutoShowcase show() {
        if (container.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public TutoShowcase showOnce(String key) {
        if (!sharedPreferences.contains(key)) {
            show();
            sharedPreferences.edit().putString(key, key).apply();
        }
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) parent.removeView(container);
    }

    /** The overlay's view, while it shows (null otherwise). */
    public View getView() {
        return container.getParent() == null ? null : container;
    }

    public static final class ViewActions {
        private final TutoShowcase tuto;
        private final View view;

        ViewActions(TutoShowcase tuto, View view) {
            this.tuto = tuto;
            this.view = view;
        }

        /** A hint to swipe the view to the right, drawn over its place. */
        public ActionViewActionsEditor displaySwipableRight() {
            // In this stub the swipe hint is an arrow character in a text view, where the library
            // draws a hand image over the view.
            TextView hint = new TextView(tuto.activity);
            hint.setText("\u2192");
            hint.setTextColor(Color.WHITE);
            hint.setTextSize(48);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            hint.setX(at[0] + view.getWidth() / 2f);
            hint.setY(at[1] + view.getHeight() / 2f);
            tuto.container.addView(hint);
            return new ActionViewActionsEditor(hint);
        }
    }

    public static final class ActionViewActionsEditor {
        private final View hint;
        private long duration = 300;
        private long delay = 0;

        ActionViewActionsEditor(View hint) {
            this.hint = hint;
        }

        public ActionViewActionsEditor duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ActionViewActionsEditor delayed(int delay) {
            this.delay = delay;
            return this;
        }

        public ActionViewActionsEditor animated(boolean animated) {
            if (animated) hint.animate().translationXBy(200).setStartDelay(delay).setDuration(duration).start();
            return this;
        }
    }
}
