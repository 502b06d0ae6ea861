/*
 * Keeps the callback and the row holder given at bind time, so each click can be handed to
 * ColorViewModel.handleItemClick together with the clicked view; all of the click's work happens
 * there.
 */
package listeners;

import android.view.View;

import com.priradex.transparentlauncher.screenlivewallpaper.model.SmokeDummiesListAdapter;

import kotlin.jvm.functions.Function2;

/** Row click of SmokeDummiesListAdapter: reports (false, position) to the adapter's callback. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Function2 callback;
    public final SmokeDummiesListAdapter.ColorViewModel holder;

    public IndexedClickListener(Function2 callback, SmokeDummiesListAdapter.ColorViewModel holder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // This is a static call, so the listener needs only the captured callback and holder and
        // no adapter instance.
        SmokeDummiesListAdapter.ColorViewModel.handleItemClick(callback, holder, view);
    }
}
