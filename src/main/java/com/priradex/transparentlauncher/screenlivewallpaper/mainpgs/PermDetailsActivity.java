/*
 * Reports the user's answer as this screen's result, RESULT_OK when granted and RESULT_CANCELED
 * otherwise, and finishes in either case. The view binding is built by hand, and its button gets a
 * FeatureClickListener made with this activity and 2.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

import app.ads.FeatureClickListener;
import app.ui.binding.ActivityBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Says why the camera wallpapers need the camera; its button asks for the permission, and the
 * answer goes back to the screen that opened it.
 */
public class PermDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Being lazy, the registration happens on the first getValue, which onCreate forces early; the
     * callback runs when the permission dialog answers.
     */
    public final Lazy<ActivityResultLauncher<String>> permissionLauncher = LazyKt.lazy(() ->
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                setResult(granted ? RESULT_OK : RESULT_CANCELED);
                finish();
            }));

    public ActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perm_details);
        // A launcher must be registered before the screen starts.
        permissionLauncher.getValue();
        // The views go in the order the ActivityBinding constructor takes them; only button is
        // used here.
        binding = new ActivityBinding(findViewById(R.id.perm_root), findViewById(R.id.perm_ok_btn),
                findViewById(R.id.perm_title), findViewById(R.id.perm_subtitle), findViewById(R.id.perm_icon),
                findViewById(R.id.perm_container), findViewById(R.id.perm_text));
        binding.button.setOnClickListener(new FeatureClickListener(this, 2));
    }
}
