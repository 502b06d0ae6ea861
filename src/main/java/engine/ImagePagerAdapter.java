/*
 * Builds full-screen image pages for a ViewPager2, loading each through Glide from a path or a
 * drawable id, and reports taps by position to the given callback. The list is fixed at
 * construction: the photo paths, or the bundled defaults when the list is empty, matching what the
 * carousel wallpaper falls back to.
 */
package engine;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import images.ShowImageActivityKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Full-screen pages of the given image files, or of the default images when there are none. */
public final class ImagePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;
    private final Function1<? super Integer, Unit> onTap;

    public ImagePagerAdapter(List<String> files, Function1<? super Integer, Unit> onTap) {
        // An empty list still yields one page per default image.
        items = files.isEmpty() ? ArraysKt.asList(ShowImageActivityKt.DEFAULT_IMAGES) : files;
        this.onTap = onTap;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        // ViewPager2 requires pages that fill it.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView page = (ImageView) holder.itemView;
        Glide.with(page).load(items.get(position)).into(page);
        // Read at tap time so the callback gets the page's current position.
        page.setOnClickListener(v -> onTap.invoke(holder.getBindingAdapterPosition()));
    }
}
