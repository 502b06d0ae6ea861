/*
 * Handles a click on the rain selection screen by checking connectivity first. When a network is
 * connected or connecting, it shows a blocking progress dialog and starts a fresh countdown timer
 * on the activity. Offline, it clears the ad-showing flag and opens the frames screen at once.
 */
package app.click

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct

import androidx.appcompat.app.AppCompatActivity

import gun0912.tedimagepicker.TedImagePickerActivity

class NetworkClickListener(val processor: AppCompatActivity, val i: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                val processor = processor as SelectRainMainAct

                val connMgr = processor.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connMgr.activeNetworkInfo

                // activeNetworkInfo is null when there is no default network, and a connection
                // still being set up counts as online.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    // The dialog is indeterminate and not cancelable, and it is kept on the
                    // activity so other code can close it.
                    processor.progressDialog = ProgressDialog.show(
                        processor,
                        "",
                        "Loading Ad, Please wait....",
                        true,
                        false
                    )

                    // delayMillis is read at click time, so the countdown length follows the
                    // activity's current value.
                    val time = processor.delayMillis

                    // Cancelling the old timer before replacing it stops repeated taps from
                    // leaving several timers running.
                    if (processor.countDownTimer != null) {
                        processor.countDownTimer!!.cancel()
                    }
                    processor.countDownTimer = SelectRainCountdownTimer(time, processor)

                    processor.countDownTimer!!.start()
                } else {
                    // No connection: open the frames screen directly
                    HomeActTrans.isAdShowing = false

                    val i = Intent(processor.applicationContext, RainFramesActivity::class.java)
                    processor.startActivity(i)
                }
            }

            else -> {
                val processor = processor as TedImagePickerActivity

                // TedImagePicker's own album toggle, R8-merged here: it lives in the library, and the
                // picker's stand-in has no album.
            }
        }
    }
}
