/*
 * Holds the views of one saved-device row, taken from a ConnectedItemBinding, so DeviceAdapter can
 * fill in the name, number, battery and connection state and attach the edit, delete and open
 * listeners. The holder's own click handler does nothing.
 */
package app.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ConnectedItemBinding;

import recycler.ItemHolder;

public final class ConnectedViewHolder extends ItemHolder implements View.OnClickListener{

    public final TextView nameText;
    public final TextView batteryText;
    public final TextView numberText;
    public final ImageView stateIcon;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final ConstraintLayout container;
    public final DeviceAdapter adapter;

    public ConnectedViewHolder(DeviceAdapter deviceAdapter, ConnectedItemBinding binding) {
        super(binding.root);
        adapter = deviceAdapter;
        container = binding.container;
        nameText = binding.tvName;
        numberText = binding.tvNumber;
        batteryText = binding.tvBattery;
        editIcon = binding.ivEdit;
        deleteIcon = binding.ivDelete;
        stateIcon = binding.ivState;
        // This registration only lasts until the first bind, because DeviceAdapter sets a new
        // container listener each time a view-type 0 row is bound.
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No click action of its own.
    }
}
