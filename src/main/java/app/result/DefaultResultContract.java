package app.result;

import android.content.Intent;

import results.IntentResult;

/**
 * Wraps the returned data and result code without further parsing.
 */
public final class DefaultResultContract extends ResultContract {

    public DefaultResultContract() {
        super(null);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // The data and result code are kept as returned, including null data and cancellation
        // codes.
        return new IntentResult(intent, resultCode);
    }
}
