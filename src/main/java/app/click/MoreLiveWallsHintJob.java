/*
 * Runs as a coroutine body that shows a one-time swipe hint over the wallpaper pager. It shows a
 * short toast, then builds a showcase that animates a rightward swipe on the pager, and posts the
 * showcase's dismissal to the main thread six seconds later. The body has no suspension points, so
 * one call to invokeSuspend does all the work.
 */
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

import com.github.florent37.tutoshowcase.TutoShowcase;

@DebugMetadata(c = "com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity$showSwipeHint$2", f = "MoreLiveWallsActivity.kt", l = {}, m = "invokeSuspend")
public final class MoreLiveWallsHintJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MoreLiveWallsActivity activity;

    public MoreLiveWallsHintJob(MoreLiveWallsActivity activity, Continuation<? super MoreLiveWallsHintJob> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new instance bound to the same activity, since each launch needs its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new MoreLiveWallsHintJob(activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope p1, Continuation<? super Unit> $completion) {
        return new MoreLiveWallsHintJob(activity, (Continuation) $completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value carries a failure, before any UI is touched.
        ResultKt.throwOnFailure($result);
        Toast.makeText(activity.getApplicationContext(), "Swipe Left/Right for more wallpapers", Toast.LENGTH_SHORT).show();

        TutoShowcase hint = TutoShowcase.from(activity);
        View pagerView = activity.getBinding().pager;
        TutoShowcase.ActionViewActionsEditor actions = hint.on(pagerView).displaySwipableRight();
        actions.duration(2000);
        actions.animated(true);
        // Shown only once, remembered by key in the preferences
        hint.showOnce("swipe rain right");

        // The 6000 ms timer starts now on the main looper, so the hint is removed even if it is
        // never tapped. postDelayed's boolean becomes the coroutine's return value.
        return new Handler(Looper.getMainLooper()).postDelayed(hint::dismiss, 6000L);
    }
}
