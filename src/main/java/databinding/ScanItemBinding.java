package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a scan row (layout_item_scan); only those the row holder reads are kept.
 */
public final class ScanItemBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView nameView;
    public final ImageView stateView;

    /**
     * Takes all eight row views but keeps four; btn, ivDevice, tvMac and tvRssi are accepted and
     * dropped.
     */
    public ScanItemBinding(ConstraintLayout root, TextView btn, ConstraintLayout container, ImageView ivDevice, ImageView ivState, TextView tvMac, TextView tvName, TextView tvRssi) {
        this.root = root;
        this.container = container;
        this.nameView = tvName;
        this.stateView = ivState;
    }
}
