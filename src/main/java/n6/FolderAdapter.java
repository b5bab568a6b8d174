/*
 * Adapter for the picker's folder list. It copies the map's entries into a list once, so rows come
 * by position in the map's insertion order. Each row is the inflated item_folder view itself, cast
 * to TextView, showing the key and the size of its list. selectedFolder is public so the picker
 * can change which row is bold.
 */
package n6;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltara.colorizeit.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rows of the picker's folder list, each "name (count)"; the selected folder is shown bold. */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {

    /**
     * Compared with equals against each key; a null value bolds no row.
     */
    public String selectedFolder;

    private final List<Map.Entry<String, List>> folders;

    public FolderAdapter(LinkedHashMap<String, List> foldersMap, String selectedFolder) {
        // A snapshot: entries added to the map later are not shown.
        folders = new ArrayList<>(foldersMap.entrySet());
        this.selectedFolder = selectedFolder;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Map.Entry<String, List> folder = folders.get(position);
        TextView name = (TextView) holder.itemView;
        // Example: key "DCIM" with a two-item list gives "DCIM (2)".
        name.setText(folder.getKey() + " (" + folder.getValue().size() + ")");
        // Every bind sets the typeface, so a recycled row never keeps a stale bold.
        name.setTypeface(null, folder.getKey().equals(selectedFolder) ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
