/*
 * Adapter for the picker's image grid. Each cell's related_image view gets its path as the tag,
 * and Glide loads that path into it. The tag is how click handlers and tests find which image a
 * cell shows. The list is held by reference, not copied.
 */
package n6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltara.colorizeit.R;

import java.util.List;

/** Cells of the picker's image grid: each image is tagged with its path. */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    private final List<String> paths;

    public ImageAdapter(List<String> paths) {
        this.paths = paths;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = paths.get(position);
        // The tag is set before the load, so a recycled cell already names its new path while
        // Glide is still loading.
        holder.image.setTag(path);
        // Glide.with(view) ties the request to that view's lifecycle, and loading into a reused
        // view replaces its earlier request.
        Glide.with(holder.image).load(path).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.related_image);
        }
    }
}
