/*
 * Handles a frame selection, given by index and flag, for the rain frames screen. With the flag
 * false, it shows the info panel and action button and loads the chosen frame into the preview
 * through Glide; with the flag true, it does nothing. The flag is returned unchanged either way.
 * The frame is read from rain_frames/org in the app's files directory when present there, and
 * otherwise from the server. CachingBitmapTarget receives the bitmap together with the local file.
 */
package app.click;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FrameLoadLambda extends Lambda<Boolean> implements Function2<Integer, Boolean, Boolean> {
    public final RainFramesActivity activity;

    public FrameLoadLambda(RainFramesActivity rainFramesActivity) {
        super(2);
        this.activity = rainFramesActivity;
    }

    @Override
    public Boolean invoke(Integer obj, Boolean obj2) {
        int i = ((Number) obj).intValue();
        boolean z = ((Boolean) obj2).booleanValue();
        if (!z) {
            RainFramesActivity activity = this.activity;
            activity.getBinding().infoSC.setVisibility(View.VISIBLE);
            this.activity.getBinding().actionButton.setVisibility(View.VISIBLE);
            Context context = this.activity.getBinding().root.getContext();
            File rainFramesDir = new File(context.getFilesDir(), "rain_frames/org");
            // The file name is prefix, number and ".png", numbered from 1 as the previews are: index
            // 2 gives "<prefix>3.png". The same name is used locally and in the URL.
            String str = SupporterKt.getSupporter().getMetaData().getRainFrames().getPrefix() + (i + 1) + ".png";
            Object fileUrl = SupporterKt.serverUrl("https://frames.example/rain_frames/org/" + "/" + str);
            File file = new File(rainFramesDir, str);
            // Uses the locally stored frame when present, otherwise the remote one
            if (rainFramesDir.exists() || rainFramesDir.mkdirs()) {
                RequestBuilder<Bitmap> load = (RequestBuilder<Bitmap>) Glide.with(this.activity).asBitmap().load(file.exists() ? file : fileUrl).placeholder(R.drawable.loading_img);
                load.into(new CachingBitmapTarget(file, this.activity, this.activity.getBinding().frameImage));
            }
        }
        return Boolean.valueOf(z);
    }
}
