/*
 * Pads the view it is installed on by the current system bar insets, so edge-to-edge content stays
 * clear of the status and navigation bars.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads an edge-to-edge screen's view clear of the system bars (21 CarouselWallpaperActivity,
 * 22 EngineMainActivity, 23 VideoWallpaperActivity, 12 ShowVideoAct).
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    private final int id;

    public InsetsListener(int id) {
        this.id = id;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed, so child views still receive the insets.
        return insets;
    }
}
