/*
 * Holds the name, connection icon and container of one scan-result row. The constructor registers
 * the holder as the container's click listener, but DeviceAdapter replaces it with a
 * DeviceDialogClickListener on every bind.
 */
package app.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ScanItemBinding;

import recycler.ItemHolder;

public final class ScanViewHolder extends ItemHolder implements View.OnClickListener{

    public final TextView nameText;
    public final ImageView stateIcon;
    public final ConstraintLayout container;
    public final DeviceAdapter adapter;

    public ScanViewHolder(DeviceAdapter deviceAdapter, ScanItemBinding binding) {
        super(binding.root);
        adapter = deviceAdapter;
        container = binding.container;
        nameText = binding.nameView;
        stateIcon = binding.stateView;
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No click action of its own.
    }
}
