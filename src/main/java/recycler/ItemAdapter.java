package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base whose subclasses create their rows from the RecyclerView alone.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    /**
     * Subclasses receive the parent already cast; viewType is ignored, so every row is one kind.
     */
    public abstract ItemHolder onCreateViewHolder(RecyclerView parent);

    /**
     * Final so subclasses cannot skip the cast, which throws ClassCastException for a
     * non-RecyclerView parent.
     */
    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }
}
