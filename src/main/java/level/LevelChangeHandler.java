package level;

import android.widget.TextView;

import com.tordadex.ifishing.R;

import listener.LevelChangeListener;

/**
 * Shows the level chosen on the gear view in the control screen's level text.
 */
public final class LevelChangeHandler implements LevelChangeListener {

    public final TextView levelText;

    public LevelChangeHandler(TextView levelText) {
        this.levelText = levelText;
    }

    /**
     * between is ignored; level is the argument of the R.string.level format.
     */
    public void onLevelChanged(int level, boolean between) {
        levelText.setText(levelText.getContext().getString(R.string.level, level));
    }
}
