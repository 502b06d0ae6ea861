/*
 * Keeps the four-page info dialog's indicators, button label and description in step with the
 * pager. The selected page's indicator is fully opaque and the others are at half opacity. A page
 * index outside 0 to 3 dims all four indicators, labels the button "Next" and leaves the
 * description empty.
 */
package app.click;

import androidx.viewpager2.widget.ViewPager2;

import info.InfoDialogBinding;

public final class InfoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final InfoDialogBinding binding;

    public  InfoPageChangeListener(InfoDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int i) {
        float f;
        // Each indicator is compared with its own index, so exactly one is bright for pages 0 to
        // 3.
        this.binding.indicator1.setAlpha(i == 0 ? 1.0f : 0.5f);
        this.binding.indicator2.setAlpha(i == 1 ? 1.0f : 0.5f);
        this.binding.indicator3.setAlpha(i == 2 ? 1.0f : 0.5f);
        if (i == 3) {
            f = 1.0f;
        } else {
            f = 0.5f;
        }
        this.binding.indicator4.setAlpha(f);
        // "Close" on page 3 matches DialogAndItemClickListener, which dismisses the dialog at page 3.
        this.binding.nextButton.setText(i == 3 ? "Close" : "Next");
        String str = "";
        if (i == 0) {
            str = "Pick any Image from Gallery/Camera";
        } else if (i == 1) {
            str = "Choose any Rain Frame from the selection available";
        } else if (i == 2) {
            str = "Change the opacity of the frame chosen";
        } else if (i == 3) {
            str = "Save when done and find all saved items in My Creations";
        }
        this.binding.description.setText(str);

    }
}
