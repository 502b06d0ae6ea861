/*
 * Runs as a coroutine body that shows a one-time swipe hint over the rain wallpaper pager. A short
 * toast appears first. A showcase then animates a rightward swipe on the pager, and its dismissal
 * is posted to the main thread. The body has no suspension points, so a single invokeSuspend call
 * does all the work.
 */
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

import com.github.florent37.tutoshowcase.TutoShowcase;

@DebugMetadata(c = "com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreRainLiveWallsActivity$showSwipeHint$2", f = "MoreRainLiveWallsActivity.kt", l = {}, m = "invokeSuspend")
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
        // Builds a new instance for this call and runs it at once, with Unit as the resumed value.
        return new MoreRainLiveWallsHintJob(activity, (Continuation) $completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Toast.makeText(activity.getApplicationContext(), "Swipe Left/Right for more wallpapers", Toast.LENGTH_SHORT).show();

        TutoShowcase hint = TutoShowcase.from(activity);
        View pagerView = activity.getBinding().pager;
        TutoShowcase.ActionViewActionsEditor actions = hint.on(pagerView).displaySwipableRight();
        // The swipe waits 3000 ms and then animates for 2000 ms. It ends near the 5000 ms mark,
        // one second before the 6000 ms dismissal posted below.
        actions.delayed(3000);
        actions.duration(2000);
        actions.animated(true);
        // Shown only once, remembered by key in the preferences
        hint.showOnce("swipe right");

        // The showOnce key differs from the one MoreLiveWallsHintJob uses, so each screen's hint
        // is remembered separately.
        return new Handler(Looper.getMainLooper()).postDelayed(hint::dismiss, 6000L);
    }
}
