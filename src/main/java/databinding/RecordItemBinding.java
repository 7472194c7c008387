/*
 * Holds one record row's views in final fields set by the constructor: the root, the date, mac and
 * name texts with their title labels, and the type text. It does not implement ViewBinding.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a record row (layout_item_record).
 */
public final class RecordItemBinding {

    public final ConstraintLayout root;
    public final TextView tvDate;
    public final TextView tvMac;
    public final TextView tvMacTitle;
    public final TextView tvName;
    public final TextView tvNameTitle;
    public final TextView tvType;

    public RecordItemBinding(ConstraintLayout root, TextView tvDate, TextView tvMac, TextView tvMacTitle, TextView tvName, TextView tvNameTitle, TextView tvType) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvMac = tvMac;
        this.tvMacTitle = tvMacTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvType = tvType;
    }
}
