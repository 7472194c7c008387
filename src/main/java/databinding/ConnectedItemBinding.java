/*
 * Holds the views of one stored-device row in final fields set once by the constructor: the row
 * root and its inner container, the delete, edit and state icons, and the battery, name and number
 * texts. It has no logic of its own and, unlike SettingBinding, does not implement ViewBinding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a stored-device row (layout_item_connected).
 */
public final class ConnectedItemBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final ImageView ivState;
    public final TextView tvBattery;
    public final TextView tvName;
    public final TextView tvNumber;

    public ConnectedItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView ivDelete, ImageView ivEdit, ImageView ivState, TextView tvBattery, TextView tvName, TextView tvNumber) {
        this.root = root;
        this.container = container;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivState = ivState;
        this.tvBattery = tvBattery;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }
}
