/*
 * Closing screen that plays a Lottie animation and then ends the app. Back presses are ignored.
 * After 2000 ms a Timer task moves to the UI thread, finishes this activity and every activity
 * below it in the task, so nothing is left to return to. The binding is built lazily, as in the
 * intro screen.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.AnimationBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThankYouActivity extends AppCompatActivity {
    public final Lazy binding;

    public ThankYouActivity() {
        // Built lazily on the main thread when onCreate first reads it. NONE mode adds no locking.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInflater());
    }

    /**
     * The empty override does not call super, so Back does nothing while the animation plays.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((AnimationBinding) this.binding.getValue()).rootView);

        // Close the app after 2 seconds
        Timer timer = new Timer();
        // The delay is in milliseconds, so 2000L is two seconds after onCreate.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer's thread ends after this task; the activity closes on the main thread.
                timer.cancel();
                // TimerTask runs on the Timer's background thread. finish and finishAffinity are
                // posted to the main thread, where activity calls belong.
                runOnUiThread(() -> {
                    finish(); // activity close
                    // finishAffinity also closes the activities below this one in the task that
                    // share its affinity.
                    finishAffinity(); // app full close (no going back)
                });
            }
        }, 2000L);
    }


    private final class ViewBindingInflater extends Lambda<Object> implements Function0<Object> {
        @Override
        public Object invoke() {
            LayoutInflater layoutInflater = ThankYouActivity.this.getLayoutInflater();

            View view = layoutInflater.inflate(R.layout.activity_thank_you, null, false);
            // Only this one view is required. If it is missing, its resource name goes into the
            // exception below.
            int id = R.id.tq_animation_view;
            LottieAnimationView tqAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (tqAnimationView != null) {
                return new AnimationBinding((ConstraintLayout)view, tqAnimationView);
            } else {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }

        private ViewBindingInflater() {
            super(0);
        }
    }
}
