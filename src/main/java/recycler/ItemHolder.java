package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the row holders.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    /**
     * Keeps no state beyond the row view handed to RecyclerView.ViewHolder.
     */
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
