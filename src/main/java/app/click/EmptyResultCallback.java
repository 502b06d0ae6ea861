/*
 * Mobile Ads initialization listener that discards the status; INSTANCE serves wherever a
 * completion listener is required.
 */
package app.click;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyResultCallback implements OnInitializationCompleteListener {

  /**
   * The listener has no state, so one shared instance serves every caller.
   */
  public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

  @Override
  public final void onInitializationComplete(InitializationStatus it) {
    // The result is not used.
  }
}
