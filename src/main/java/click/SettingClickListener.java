/*
 * Handles clicks on a settings row: row 0 starts the system locale settings, and any other value
 * shows a dialog with the privacy title and text. The context is read from the fragment at click
 * time, so the fragment must still be attached then.
 */
package click;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.tordadex.ifishing.R;
import com.tordadex.smartProducts.ui.fragment.SettingFragment;

/**
 * Settings rows: 0 opens the system language settings, 1 shows the privacy text.
 */
public final class SettingClickListener implements View.OnClickListener {

    public final SettingFragment fragment;
    public final int row;

    public SettingClickListener(SettingFragment fragment, int row) {
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        if (row == 0) {
            context.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
        } else {
            new AlertDialog.Builder(context).setTitle(R.string.privacy).setMessage(R.string.privacy_text).show();
        }
    }
}
