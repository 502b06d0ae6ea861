/*
 * After ad SDK initialization, logs each adapter's name, description and latency, then binds the
 * home activity's refresh button, start-muted checkbox and status text fields, wires the button to
 * reload the video and triggers a first reload. The view lookups come first because the click
 * listener is attached to the button they return.
 */
package app.ads;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

import java.util.Map;

public final class AdapterStatusListener implements OnInitializationCompleteListener {
    public final HomeActTrans activity;

    public AdapterStatusListener(HomeActTrans activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
        for (String adapter : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(adapter);
            // Latency is formatted with %d, so it must stay an integral type or String.format
            // throws IllegalFormatConversionException.
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapter, adapterStatus.getDescription(), adapterStatus.getLatency())
            );
        }

        // findViewById needs the activity's content view already set; if an id is absent the field
        // stays null and attaching the click listener throws NullPointerException.
        activity.refreshButton = activity.findViewById(R.id.btn_refresh_hm_trans_c);
        activity.startMutedCheckBox = activity.findViewById(R.id.cb_start_muted_hm_trans_c);
        activity.videoStatusText = activity.findViewById(R.id.tv_video_status_hm_trans_c);

        activity.refreshButton.setOnClickListener(new ClickDispatcher
                (activity, ClickDispatcher.DISPATCH_REFRESH_VIDEO));
        // Loads a video immediately instead of waiting for the first tap on refresh.
        activity.refreshVideo();
    }
}
