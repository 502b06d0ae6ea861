package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows a swipe toast and arms a one-time hint over the wallpaper pager, then
 * posts a follow-up after 6 s.
 */
@DebugMetadata(c = "com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity$doSomething$2", f = "MoreLiveWallsActivity.kt", l = {}, m = "invokeSuspend")
public final class MoreLiveWallsHintJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MoreLiveWallsActivity activity;

    public MoreLiveWallsHintJob(MoreLiveWallsActivity activity, Continuation<? super MoreLiveWallsHintJob> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MoreLiveWallsHintJob(activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope p1, Continuation<? super Unit> $completion) {
        // Builds a fresh instance per call, so each run starts from its own state.
        return new MoreLiveWallsHintJob(activity, (Continuation) $completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine resumed with a failure, before any UI work.
        ResultKt.throwOnFailure($result);
        Toast.makeText(activity.getApplicationContext(), "Swipe Left/Right for more wallpapers", Toast.LENGTH_SHORT).show();

        e4.a_2 hint = new e4.a_2(activity);
        View pagerView = activity.getBinding().wallpaperPager;
        e4.a_2.b_2 actions = new e4.a_2.b_2(hint, pagerView, hint.d);
        pagerView.getViewTreeObserver().addOnPreDrawListener(new e4.d_2(actions));
        actions.c.c = 2000;
        actions.c.a = true;
        // Shown only once, remembered by key in the preferences
        if (!hint.c.contains("swipe rain right")) {
            // 0 is VISIBLE. The fade-in uses the platform long animation time.
            hint.a.setVisibility(0);
            n0.d0_2 animator = n0.x_2.b(hint.a);
            animator.a(1.0F);
            animator.c(hint.a.getResources().getInteger(android.R.integer.config_longAnimTime));
            animator.g();
            hint.a.setOnClickListener(new e4.b_2(hint));
            // Only the key's presence is checked above, so the stored value does not matter.
            hint.c.edit().putString("swipe rain right", "swipe rain right").apply();
        }

        // The follow-up runs on the main thread after 6000 ms whether or not the hint was shown.
        // postDelayed's boolean is the coroutine result.
        return new Handler(Looper.getMainLooper()).postDelayed(new ha.o0_2(hint, 2), 6000L);
    }
}
