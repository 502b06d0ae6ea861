/*
 * Routes clicks from several screens through one listener, picking the action by an integer kind
 * and casting the stored target to the screen type that kind needs. The actions cancel the home
 * screen's menu animator, show a web page inside an alert dialog with a green Close button, launch
 * a camera permission request, or toggle the app bar with an animated transition. Kinds without a
 * case do nothing.
 */
package app.ads;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.IntroActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.PermDetailsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;


public final class FeatureClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    // FeatureClickListener used various click listener for different activities

    // cancels the home screen's menu animator
    private static final int CLICK_CANCEL_MENU = 0;
    // shows the privacy policy
    private static final int CLICK_PRIV = 1;
    // requests the camera permission
    public static final int CLICK_OK = 2;
    // btn show appbar
    private static final int CLICK_TOGGLE_APP_BAR = 3;


    /**
     * target type must match kind: HomeActTrans for 0, IntroActivity for 1, PermDetailsActivity
     * for 2, RainFramesActivity for 3; other kinds do nothing. A mismatch throws
     * ClassCastException on click.
     */
    public FeatureClickListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // cancels the home screen's menu animator
            case CLICK_CANCEL_MENU:
                ((HomeActTrans)target).menuAnimator.cancel();
                break;
            // shows the privacy policy
            case CLICK_PRIV:
                IntroActivity activity = (IntroActivity) target;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                        activity,
                        R.style.Theme_MaterialComponents_Light_Dialog_Alert
                );
                // A new WebView is created on each click, so every opening loads the page afresh.
                WebView webView = new WebView(activity);
                webView.loadUrl("https://policy.example/privacypolicy.html");
                // With this client, links tapped inside the page load in the same WebView instead
                // of being handed to another app.
                webView.setWebViewClient(new UrlOverrideWebViewClient());
                builder.setView(webView);

                SpannableString closeBtnText = new SpannableString("Close");
                final int MY_COLOR_ACCENT = Color.GREEN;
                final int MY_TEXT_START_INDEX = 0;
                // Indices 0 to 5 span all five letters of "Close"; if the label changes, the end
                // index must change too, since an end beyond the text length makes setSpan throw
                // IndexOutOfBoundsException.
                final int MY_TEXT_END_INDEX = 5;
                closeBtnText.setSpan(
                        new ForegroundColorSpan(MY_COLOR_ACCENT),
                        MY_TEXT_START_INDEX,
                        MY_TEXT_END_INDEX,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // The shared dismiss listener closes the dialog when Close is tapped.
                builder.setPositiveButton(
                        closeBtnText,
                        DialogClickListener.dismissListener
                );
                builder.show();
                break;
            // requests the camera permission
            case CLICK_OK:
                // permissionLauncher is unwrapped with getValue and cast to a String launcher; the
                // input is the camera permission name and no launch options are given.
                PermDetailsActivity permDetails = (PermDetailsActivity) target;
                ((ActivityResultLauncher<String>) permDetails.permissionLauncher.getValue())
                        .launch("android.permission.CAMERA", null);
                break;
            // show appbar
            case CLICK_TOGGLE_APP_BAR:
                RainFramesActivity rainFramesActivity = (RainFramesActivity) target;
                // While firstRun is true the click is ignored and the app bar keeps its current
                // visibility.
                if (!rainFramesActivity.firstRun) {
                    // Must run before the visibility change so the change is animated; a null
                    // transition means the default one.
                    TransitionManager.beginDelayedTransition(rainFramesActivity.getBinding().rootLayout, null);
                    View view3 = rainFramesActivity.getBinding().appBar;
                    // Flips between VISIBLE and GONE; an INVISIBLE bar counts as not visible and
                    // becomes VISIBLE.
                    view3.setVisibility(view3.getVisibility() == View.VISIBLE
                            ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }
}
