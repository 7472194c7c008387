package app.devices;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.j4;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.ItemHolder;

/**
 * Row holder for a record entry; it keeps only the four text fields that bind writes.
 */
public final class RecordViewHolder extends ItemHolder implements View.OnClickListener{

    public final TextView nameText;
    public final TextView macText;
    public final TextView typeText;
    public final TextView dateText;
    public final DeviceAdapter adapter;

    public RecordViewHolder(DeviceAdapter deviceAdapter, j4 binding) {
        // The binding's b field is the row root, and a, e, g, c are the date, name, type and MAC
        // texts, following the order used when the binding is built in the adapter.
        super((ConstraintLayout) binding.b);
        adapter = deviceAdapter;
        dateText = binding.a;
        nameText = (TextView) binding.e;
        typeText = (TextView) binding.g;
        macText = (TextView) binding.c;
    }

    /**
     * Record rows have no tap behaviour.
     */
    @Override
    public void onClick(View v) {
        // No click action of its own.
    }
}
