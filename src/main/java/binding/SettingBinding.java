/*
 * Holds the settings screen's views: the root layout, the language and privacy rows and the
 * version text. getRoot returns the root passed to the constructor.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the settings screen (fragment_setting) that SettingFragment uses.
 */
public final class SettingBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout clLanguage;
    public final ConstraintLayout clPrivacy;
    public final TextView tvVersion;

    public SettingBinding(ConstraintLayout root, ConstraintLayout clLanguage, ConstraintLayout clPrivacy, TextView tvVersion) {
        this.root = root;
        this.clLanguage = clLanguage;
        this.clPrivacy = clPrivacy;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
