package listeners;

import android.view.View;

import helper.UiHelper;

/**
 * Cancel buttons: kind 2 closes the delete dialog, kind 3 the rename dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs without a null check, so the matching dialog must be set; other kinds do
        // nothing.
        if (kind == 2) {
            UiHelper.confirmDialog.dismiss();
        } else if (kind == 3) {
            UiHelper.editDialog.dismiss();
        }
    }
}
