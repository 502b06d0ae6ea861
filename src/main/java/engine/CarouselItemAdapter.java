/*
 * Feeds a RecyclerView with image thumbnails, loading each through Glide from a drawable id or a
 * file path. A DEFAULT adapter starts with the bundled ids and keeps them; a CUSTOM adapter starts
 * empty until setItems hands it paths. The type travels in the tap intent so the full-screen
 * viewer knows which list the position indexes.
 */
package engine;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.ShowImageActivity;

import images.ShowImageActivityKt;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * A row of images: the default images, or the photos set with setItems. A tap opens the image
 * full screen in ShowImageActivity, at its position.
 */
public final class CarouselItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ImageType type;
    private List<?> items;

    public CarouselItemAdapter(Activity activity, ImageType type) {
        this.activity = activity;
        this.type = type;
        // Left untyped because it holds Integer ids for the defaults and String paths for photos.
        items = type == ImageType.DEFAULT ? ArraysKt.asList(ShowImageActivityKt.DEFAULT_IMAGES) : CollectionsKt.emptyList();
    }

    public void setItems(List<String> items) {
        this.items = items;
        // The whole list is rebound, since nothing tracks which items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engine_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(items.get(position)).into(image);
        // The position is read at tap time, so it matches the item shown even after rebinding.
        image.setOnClickListener(v -> activity.startActivity(new Intent(activity, ShowImageActivity.class)
                .putExtra("image_type", type)
                .putExtra("position", holder.getBindingAdapterPosition())));
    }
}
