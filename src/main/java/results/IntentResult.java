package results;

import android.content.Intent;

/**
 * A returned intent and result code, kept as given.
 */
public final class IntentResult {

    public final Intent data;
    public final int resultCode;

    /**
     * Both values are stored without checks; data may be null.
     */
    public IntentResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
