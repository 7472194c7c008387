/*
 * Passes its typeface to the contract's onApplyTypeface when kind is 1; for any other kind, run()
 * does nothing.
 */
package callbacks;

import android.graphics.Typeface;

import app.result.ResultContract;

/**
 * Hands a typeface to a contract; kind 1 applies it.
 */
public final class TypefaceResultTask implements Runnable {

    public final ResultContract contract;
    public final int kind;
    public final Typeface typeface;

    public TypefaceResultTask(ResultContract contract, int kind, Typeface typeface) {
        this.contract = contract;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        if (kind == 1) {
            contract.onApplyTypeface(typeface);
        }
    }
}
