/*
 * One click listener carries a kind that chooses the action, plus target and payload slots holding
 * the objects that action needs, cast when the click arrives. Kind 0 shares an image file from
 * ImagePreviewActivity through a FileProvider content URI, with the app name and store link in the
 * text. Kind 1 opens the app's store page from SelectRainMainAct, falling back to the web page,
 * then dismisses a dialog. Kinds 2 and 3 pass the click to the HomePagerAdapter and
 * RainFramesAdapter view holders; other kinds do nothing.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.ImagePreviewActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;
import com.priradex.transparentlauncher.screenlivewallpaper.model.HomePagerAdapter;
import com.priradex.transparentlauncher.screenlivewallpaper.model.RainFramesAdapter;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Each kind must match the runtime types in target and payload; a mismatched pair throws
     * ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ImagePreviewActivity activity = (ImagePreviewActivity) this.target;
                File file = (File) this.payload;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                String providerAuthority = "com.priradex.transparentlauncher.screenlivewallpaper.provider";
                // getUriForFile throws IllegalArgumentException unless the file lies under a path
                // configured for this authority, so the payload file must sit in such a directory.
                Uri uriForFile = FileProvider.getUriForFile(activity, providerAuthority, file);
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                // The text is the app name from resources, a line break, then the store page
                // address ending in this app's package name.
                String str = "Shared via " + activity.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                intent.putExtra("android.intent.extra.TEXT", str);
                // Without this flag the chosen app cannot read
                // the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Wrapping the SEND intent in a chooser makes the user pick the receiving app each
                // time instead of using a default.
                activity.startActivity(Intent.createChooser(intent, "Select"));
                return;
            case 1:
                // Typed as Activity because only getPackageName and startActivity are needed,
                // though the cast still requires a SelectRainMainAct.
                Activity activity2 = (SelectRainMainAct) this.target;
                Dialog dialog = (Dialog) this.payload;
                String packageName = activity2.getPackageName();
                try {
                    String marketUri = "market://details?id=";
                    Uri marketUriParsed = Uri.parse(marketUri + packageName);
                    Intent marketIntent = new Intent("android.intent.action.VIEW", marketUriParsed);
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // market scheme, and the catch turns that into the web page launch.
                    activity2.startActivity(marketIntent);
                } catch (Exception e) {
                    // No store app installed: open the store page in a browser.
                    String link = "https://play.google.com/store/apps/details?id=";
                    Uri fallbackParsed = Uri.parse(link + packageName);
                    Intent fallbackIntent = new Intent("android.intent.action.VIEW", fallbackParsed);
                    // This second launch has no try around it, so its exception reaches the caller
                    // and skips the dismiss below.
                    activity2.startActivity(fallbackIntent);
                }
                // The dialog closes after either launch succeeds, whether the store app or the web
                // page opened.
                dialog.dismiss();
                return;
            case 2:
                // Kinds 2 and 3 only forward the callback, the holder and the clicked view to the
                // adapter's static handler, which decides what the click means.
                HomePagerAdapter.HomePagerViewHolder.onItemClick(
                        (Function1) this.target,
                        (HomePagerAdapter.HomePagerViewHolder) this.payload,
                        view
                );
                break;
            case 3:
                RainFramesAdapter.RainFramesViewHolder.dispatchClick(
                        (Function2) this.target,
                        (RainFramesAdapter.RainFramesViewHolder) this.payload,
                        view
                );
                break;
            default:
                // TedImagePicker's own zoom click (MediaAdapter), R8-merged here: it lives in the
                // library, and the picker's stand-in has no gallery.
                break;
        }
    }
}
