package app.ads;

import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

import java.util.Map;

public final class AdapterStatusListener implements k5.c_2 {
    public final HomeActTrans activity;

    public AdapterStatusListener(HomeActTrans activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k5.b_2 status) {
        String tag = HomeActTrans.TAG;
        // Each adapter's description and latency are logged before the home screen views are
        // wired.
        Map<String, k5.a_2> statusMap = status.getAdapterStatusMap();
        for (String adapter : statusMap.keySet()) {
            k5.a_2 adapterStatus = statusMap.get(adapter);
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapter, adapterStatus.getDescription(), adapterStatus.getLatency())
            );
        }

        // These views are looked up only once initialization reports, so refreshButton and the
        // others stay unset until then.
        activity.refreshButton = activity.findViewById(R.id.btn_refresh_hm_trans_c);
        activity.startMutedCheckBox = activity.findViewById(R.id.cb_start_muted_hm_trans_c);
        activity.videoStatusText = activity.findViewById(R.id.tv_video_status_hm_trans_c);

        activity.refreshButton.setOnClickListener(new ClickDispatcher
                (activity, ClickDispatcher.DISPATCH_VIEWPAGER_BTN_URL));
        // The first video refresh runs right away instead of waiting for a button click.
        activity.refreshVideo();
    }
}
