/*
 * Positions fall into two ranges: indices below videoIds.length are raw resources and the rest are
 * remote names. videoUri maps a position to the uri that callers play or store. Selection lives
 * here: a tap records the position, redraws all rows and reports the position to onSelect.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.model.EngineVideos;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The videos to choose from: the bundled clips, then the metadata's remote engine videos
 * (prefix + N + ".mp4", N from 1). A tap marks the video and reports its position.
 */
public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int[] videoIds;
    private final EngineVideos engine;
    private final Function1<? super Integer, Unit> onSelect;
    /**
     * -1 matches no position, so every row starts dimmed.
     */
    private int selected = -1;

    public VideoAdapter(int[] videoIds, EngineVideos engine, Function1<? super Integer, Unit> onSelect) {
        this.videoIds = videoIds;
        this.engine = engine;
        this.onSelect = onSelect;
    }

    /** The uri of the video at this position. */
    public String videoUri(Context context, int position) {
        if (position < videoIds.length) {
            return "android.resource://" + context.getPackageName() + "/" + videoIds[position];
        }
        // Remote numbering starts at 1: with 3 bundled clips, position 3 gives prefix + "1.mp4"
        // and position 4 gives prefix + "2.mp4".
        return SupporterKt.getSupporter().parseUrl("", engine.getPrefix() + (position - videoIds.length + 1) + ".mp4", "engine");
    }

    @Override
    public int getItemCount() {
        return videoIds.length + engine.getCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engine_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView item = (TextView) holder.itemView;
        // Labels count from 1 across both ranges, so the first remote video follows the last
        // bundled one.
        item.setText(item.getContext().getString(R.string.engine_video_item, position + 1));
        item.setAlpha(position == selected ? 1f : 0.6f);
        item.setOnClickListener(v -> {
            // Reads the holder's position at click time, which stays correct if rows moved after
            // binding.
            selected = holder.getBindingAdapterPosition();
            // A full redraw takes full alpha from the old choice and gives it to the new one.
            notifyDataSetChanged();
            onSelect.invoke(selected);
        });
    }
}
