package listener;

/**
 * Listener type of CustomGearView; the view calls LevelChangeHandler directly.
 */
public interface LevelChangeListener {
}
