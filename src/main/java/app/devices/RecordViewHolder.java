/*
 * Holds the name, MAC, type and date views of one alarm-record row for DeviceAdapter to fill; its
 * click handler does nothing and is never registered on a view.
 */
package app.devices;

import android.view.View;
import android.widget.TextView;

import databinding.RecordItemBinding;

import recycler.ItemHolder;

public final class RecordViewHolder extends ItemHolder implements View.OnClickListener{

    public final TextView nameText;
    public final TextView macText;
    public final TextView typeText;
    public final TextView dateText;
    public final DeviceAdapter adapter;

    public RecordViewHolder(DeviceAdapter deviceAdapter, RecordItemBinding binding) {
        super(binding.root);
        adapter = deviceAdapter;
        dateText = binding.tvDate;
        nameText = binding.tvName;
        typeText = binding.tvType;
        macText = binding.tvMac;
    }

    @Override
    public void onClick(View v) {
        // No click action of its own.
    }
}
