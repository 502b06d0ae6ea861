package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreRainLiveWallsActivity;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Same flow as MoreLiveWallsHintJob. It also sets actions.c.b and uses a different preference key,
 * so this screen's hint is remembered separately.
 */
@DebugMetadata(c = "com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreRainLiveWallsActivity$doSomething$2", f = "MoreRainLiveWallsActivity.kt", l = {}, m = "invokeSuspend")
public final class MoreRainLiveWallsHintJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MoreRainLiveWallsActivity activity;

    public MoreRainLiveWallsHintJob(MoreRainLiveWallsActivity activity, Continuation<? super MoreRainLiveWallsHintJob> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MoreRainLiveWallsHintJob(activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope p1, Continuation<? super Unit> $completion) {
        return new MoreRainLiveWallsHintJob(activity, (Continuation) $completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failed resume before any toast or view work.
        ResultKt.throwOnFailure($result);
        Toast.makeText(activity.getApplicationContext(), "Swipe Left/Right for more wallpapers", Toast.LENGTH_SHORT).show();

        e4.a_2 hint = new e4.a_2(activity);
        View pagerView = activity.getBinding().wallpaperPager;
        e4.a_2.b_2 actions = new e4.a_2.b_2(hint, pagerView, hint.d);
        pagerView.getViewTreeObserver().addOnPreDrawListener(new e4.d_2(actions));
        // Both timing fields are set after the pre-draw listener is registered.
        actions.c.b = 3000;
        actions.c.c = 2000;
        actions.c.a = true;
        // Shown only once, remembered by key in the preferences
        if (!hint.c.contains("swipe right")) {
            hint.a.setVisibility(0);
            n0.d0_2 animator = n0.x_2.b(hint.a);
            animator.a(1.0F);
            animator.c(hint.a.getResources().getInteger(android.R.integer.config_longAnimTime));
            animator.g();
            hint.a.setOnClickListener(new e4.b_2(hint));
            // Only the key's presence is checked above, so the stored value does not matter.
            hint.c.edit().putString("swipe right", "swipe right").apply();
        }

        // Runs after 6000 ms on the main thread whether or not the hint was shown.
        return new Handler(Looper.getMainLooper()).postDelayed(new androidx.emoji2.text.k_2(hint, 5), 6000L);
    }
}
