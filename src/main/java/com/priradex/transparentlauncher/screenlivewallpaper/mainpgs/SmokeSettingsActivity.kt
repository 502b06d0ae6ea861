/*
 * Lets the user import gallery images as wallpaper pictures, saved as screen-sized webp files in
 * the app's private s_img folder and shown in a list that falls back to placeholder items when no
 * custom file can be listed. onCreate builds the list from that folder and restores the speed
 * setting, while onClick drives both the image picker and the speed toggle. Both paths share the
 * "prefs" preferences, where is_s_custom records whether custom images are in use and speed holds
 * the chosen multiplier. The picker callback writes files on the IO dispatcher and switches to the
 * main thread for every view change. Separate helpers load a rewarded ad and a native ad;
 * loadNativeAd needs refreshButton, muteCheckBox and statusText assigned before it runs.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import ads.NativeAdLoadedListener
import app.ads.ViewSetupCallback
import app.click.ButtonClickListener
import app.click.CustomFilesCleanupCallback
import app.click.FlagPassThroughLambda
import app.click.ViewClickListener
import databinding.ActivitySmokeSettingsBinding
import databinding.CompressingDialogBinding
import com.google.android.gms.ads.MobileAds
import permissions.NotificationPermissionCallback
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener
import gun0912.tedimagepicker.builder.type.SelectType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.priradex.transparentlauncher.screenlivewallpaper.R
import com.priradex.transparentlauncher.screenlivewallpaper.model.SmokeDummiesListAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.SmokeListAdapter
import com.priradex.transparentlauncher.screenlivewallpaper.model.getBitmap
import com.priradex.transparentlauncher.screenlivewallpaper.model.getScreenHeight
import com.priradex.transparentlauncher.screenlivewallpaper.model.getScreenWidth
import com.priradex.transparentlauncher.screenlivewallpaper.model.saveToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.io.File
import java.lang.ref.WeakReference

class SmokeSettingsActivity  : AppCompatActivity() , View.OnClickListener{

    /**
     * Rebuilt in onCreate and after each import; being lateinit, reading it before either path
     * assigns it throws.
     */
    private lateinit var adapter: SmokeListAdapter
    @JvmField val logTag = "RewardedInter"
    /**
     * Null means no rewarded ad is held, which is the only state in which loadRewardedAd sends a
     * request.
     */
    @JvmField var rewardedAd: RewardedAd? = null
    var nativeAdUnitId: String? = "YOUR_NATIVE_AD_UNIT_ID"
    val rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID"
    /**
     * Destroyed in onDestroy when set.
     */
    var nativeAd: NativeAd? = null
    /**
     * loadNativeAd disables this at the start of a request and re-enables it only on a load
     * failure.
     */
    lateinit var refreshButton: Button
    /**
     * loadNativeAd reads this with !!, so it must be non-null before that call.
     */
    @JvmField var muteCheckBox: CheckBox? = null
    /**
     * Also dereferenced with !! in loadNativeAd.
     */
    @JvmField var statusText: TextView? = null

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, which
     * holds because the IO block touches binding only inside withContext(Dispatchers.Main).
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySmokeSettingsBinding.inflate(layoutInflater)

    }

    /**
     * Filled once in onCreate and handed to that first adapter; later imports build fresh lists
     * instead.
     */
    private val imageFiles= ArrayList<File>()
    /**
     * Multiplier kept in 1..3, loaded from prefs in onCreate and changed by the speed row.
     */
    private var speed=1

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Both the add-images text and the floating add button open the picker; the speed row cycles
     * the speed; any other id does nothing.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.add_new_images, R.id.fab_add -> {

                val pickImage = TedImagePicker.Builder(WeakReference(this))

                pickImage.onMultiSelectedListener = object : OnMultiSelectedListener {
                    override fun onSelected(uris: List<Uri>) {

                        // Stays visible until the finishing pass or the catch block hides it on
                        // the main thread.
                        binding.progressLayout.visibility =View.VISIBLE

                        val compressingState = CompressingDialogBinding.inflate(layoutInflater)

                        // Not cancelable, so the user cannot dismiss it while files are still
                        // being written; the transparent window leaves only the inflated layout
                        // visible.
                        val compressingDialog = Dialog(this@SmokeSettingsActivity).apply {
                            setContentView(compressingState.root)
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            setCancelable(false)
                            show()
                        }



                        // Tied to the activity lifecycle, so the work is cancelled if the activity
                        // is destroyed.
                        lifecycleScope.launch {

                            withContext(Dispatchers.IO) {


                                try {

                                    // Same folder onCreate lists at startup.
                                    val directory = File(filesDir, "s_img")


                                    if (!directory.exists()) {
                                        if (!directory.mkdirs()) {
                                            throw java.io.IOException("cannot create " + directory)
                                        }
                                    }


                                    // Files already present; used as the name prefix and raised
                                    // only after a successful save. With 3 files and 2 picked
                                    // images that both save, the new names start with 3_ and 4_.
                                    var prevSize = directory.listFiles()?.size?:0

                                    // Saves every picked image as a screen-sized thumbnail, then refreshes the list
                                    for (i in 0..uris.size) {

                                        // The range is inclusive, so the loop runs uris.size + 1
                                        // times and the extra pass finishes instead of reading a
                                        // uri. With 2 uris, i = 0 and 1 save images and i = 2
                                        // finishes.
                                        if (i == uris.size) {
                                            // Set true on reaching the finishing pass, whether or
                                            // not any single save succeeded.
                                            getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("is_s_custom", true).apply()

                                            // The dialog, the views and the toast must be touched
                                            // on the main thread.
                                            withContext(Dispatchers.Main)
                                            {
                                                compressingDialog.dismiss()
                                                binding.progressLayout.visibility = View.GONE
                                                Toast.makeText(applicationContext, "Images added to library", Toast.LENGTH_SHORT).show()
                                                // The folder is read again, so the list holds
                                                // earlier files as well as the new ones.
                                                val customImageFiles: List<File>? = directory.listFiles()?.toList()

                                                if (customImageFiles!=null) {
                                                    // The callback gets the files still left; when none
                                                    // remain it clears is_s_custom and swaps in the
                                                    // placeholders with an animated transition.
                                                    adapter =
                                                        SmokeListAdapter(ArrayList(customImageFiles), { filesRemaining -> if (filesRemaining.isEmpty()) 
                                                        { getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("is_s_custom", false).apply()
                                                            TransitionManager.beginDelayedTransition(binding.root, null)
                                                            showDummyItems()
                                                            } },NewItemPredicate)
                                                    binding.customImagesRView.adapter = adapter
                                                }
                                            }

                                            // Leaves the loop so the finishing pass never indexes
                                            // uris[uris.size].
                                            break
                                        }

                                        // With prevSize 3 the name is "3_", the current millis,
                                        // then "_img.webp"; the timestamp keeps names apart when a
                                        // failed save reuses a prefix.
                                        val imageFile =
                                            File(directory, prevSize.toString() + "_" + System.currentTimeMillis() + "_img" + ".webp")

                                        // An exception from decoding, thumbnailing or saving jumps
                                        // to the catch block and skips the rest of the batch.
                                        val mBitmap = uris[i].getBitmap(this@SmokeSettingsActivity)

                                        // Scales and center-crops to exactly the screen width and
                                        // height.
                                        val mBitmapCompress = ThumbnailUtils.extractThumbnail(
                                            mBitmap,
                                            getScreenWidth(),
                                            getScreenHeight()
                                        )


                                        // A clashing file is removed first; if it cannot be
                                        // deleted, this image is skipped.
                                        if (imageFile.exists()) {
                                            if (!imageFile.delete()) {
                                                continue
                                            }
                                        }

                                        // False here means the file could not be created fresh, so
                                        // this image is skipped.
                                        if (!imageFile.createNewFile()) {
                                            continue
                                        }

                                        // Only a successful save advances prevSize.
                                        var saved = mBitmapCompress.saveToFile(imageFile)

                                        if (saved) {
                                            prevSize += 1
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // A failed import still closes the dialog and lists the images
                                    // saved; with no custom file left, the cleanup falls back to
                                    // the placeholders.
                                    withContext(Dispatchers.Main) {
                                        compressingDialog.dismiss()
                                        binding.progressLayout.visibility = View.GONE
                                        // A null listing becomes an empty list, so the cleanup
                                        // below still runs.
                                        val savedFiles = ArrayList(File(filesDir, "s_img").listFiles()?.toList() ?: emptyList())
                                        if (savedFiles.isNotEmpty()) {
                                            getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("is_s_custom", true).apply()
                                            adapter = SmokeListAdapter(savedFiles, CustomFilesCleanupCallback(this@SmokeSettingsActivity), NewItemPredicate)
                                            binding.customImagesRView.adapter = adapter
                                        }
                                        CustomFilesCleanupCallback(this@SmokeSettingsActivity).invoke(savedFiles)
                                    }
                                }
                            }
                        }
                    }
                }

                // MULTI lets several images be chosen at once, delivered together to
                // onMultiSelectedListener.
                pickImage.selectType = SelectType.MULTI

                pickImage.startInternal(this)
            }

            R.id.change_speed_layout -> {

                // Cycles the wallpaper speed through 1x, 2x and 3x
                speed= if(speed+1 <= 3){speed+1} else {1}
                // Saved at once; onCreate reads the same key back. Example: 3 becomes 1 because 4
                // is over the limit.
                getSharedPreferences("prefs", MODE_PRIVATE).edit().putInt("speed", speed).apply()
                // Any value other than 2 or 3 shows as 1x.
                binding.changeSpeedTv.text = if(speed==2){"2x"} else if(speed==3){"3x"} else {"1x"}
                Toast.makeText(
                    applicationContext, "wallpaper speed is now " +
                    if(speed==2){"2x"} else if(speed==3){"3x"} else {"1x"}, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the list and restores saved state before wiring the click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The key defaults to true, so the hint shows on the first launch; it is then stored as
        // false, so it shows once.
        if( this@SmokeSettingsActivity.getSharedPreferences("prefs",MODE_PRIVATE).getBoolean("info_prompt",true)) {
            with(MaterialTapTargetPrompt.Builder(this)) {
                setTarget(binding.info)
                setPrimaryText("Click Here")
                setSecondaryText("To know how to use")
                // The prompt stays on screen for 2500 ms.
                showFor(2500)
            }
            this@SmokeSettingsActivity.getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("info_prompt",false).apply()
        }

        // Ask permission to post notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and newer, asks for POST_NOTIFICATIONS; registration happens in
            // onCreate because result launchers must be registered before the activity starts.
            registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this)).launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        MobileAds.initialize(this,
            ViewSetupCallback(
                this, 1
            )
        )

        binding.applyNow.setOnClickListener(ButtonClickListener(this, 2))

        val directory = File(filesDir, "s_img")

        // Continues when the folder already exists or can be created.
        if (directory.exists() || directory.mkdirs()) {

            val customImageFiles: Array<File>? = directory.listFiles()

            // listFiles returns null when the folder cannot be listed; that case shows
            // placeholders plus the noneTv message.
            if(customImageFiles!=null) {
              imageFiles.addAll(customImageFiles)
              adapter = SmokeListAdapter(imageFiles, CustomFilesCleanupCallback(this),FlagPassThroughLambda.INSTANCE)
              binding.customImagesRView.adapter = adapter
                // The real adapter is set first and then replaced by placeholders when the folder
                // is empty.
                if(customImageFiles.isEmpty()){ showDummyItems() }
            }

            else {
                showDummyItems()
                binding.noneTv.visibility=View.VISIBLE
            }
        }

        binding.info.setOnClickListener(ViewClickListener(this, 1))
        binding.addNewImages.setOnClickListener(this)
        binding.fabAdd.setOnClickListener(this)
        binding.changeSpeedLayout.setOnClickListener(this)

        // Falls back to 1 when no speed has been stored.
        speed = getSharedPreferences("prefs", MODE_PRIVATE).getInt("speed", 1)
        binding.changeSpeedTv.text = if(speed==2){"2x"} else if(speed==3){"3x"} else {"1x"}
    }

    /**
     * Returns its first argument and ignores the position; passed to the adapter after an import.
     */
    object NewItemPredicate : Function2<Boolean,Int,Boolean> {
        override fun invoke(isNewItem: Boolean, position: Int) = isNewItem
    }

    /**
     * Same rule as NewItemPredicate, given to the placeholder adapter.
     */
    object DummyItemPredicate : Function2<Boolean,Int,Boolean> {
        override fun invoke(isDummyItem: Boolean, position: Int) = isDummyItem
    }

    /**
     * Sends a request only when no ad is held; the result arrives later through the callbacks
     * below.
     */
    fun loadRewardedAd() {
        if (rewardedAd == null) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                rewardedAdUnitId,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error.
                        Log.d(logTag, "onAdFailedToLoad: " + loadAdError.message)
                        rewardedAd = null
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        Log.d(logTag, "onAdLoaded")
                        rewardedAd = ad
                    }
                })
        }
    }

    /** Requests a new native ad. */
    fun loadNativeAd() {

        // Disable the refresh button during loading
        refreshButton.isEnabled = false

        // nativeAdUnitId must be non-null here because of !!.
        val builder = AdLoader.Builder(this, nativeAdUnitId!!)

        // A loaded ad is delivered to NativeAdLoadedListener.
        builder.forNativeAd(NativeAdLoadedListener(this))

        val adListener: AdListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Failure is the only case this listener handles; it re-enables the button.
                refreshButton.isEnabled = true
            }
        }

        builder.withAdListener(adListener)

        // Start video ads muted when the checkbox is checked
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(muteCheckBox!!.isChecked)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.build()

        val adRequest = AdRequest.Builder().build()

        adLoader.loadAd(adRequest)

        // Cleared as soon as the request is sent, before any result arrives.
        statusText!!.text = ""
    }



    override fun onDestroy() {
        // Releases the held native ad before the activity finishes.
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Replaces what the list shows; the adapter field still holds the previous real adapter.
     */
    fun showDummyItems(){ binding.customImagesRView.adapter = SmokeDummiesListAdapter(DummyItemPredicate) }

}
