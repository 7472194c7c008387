package tasks;

import app.result.ResultContract;

/**
 * Hands an int result to a contract; kind 0 sets the level.
 */
public final class IntResultTask implements Runnable {

    public final int value;
    public final int kind;
    public final ResultContract contract;

    public IntResultTask(int value, int kind, ResultContract contract) {
        this.value = value;
        this.kind = kind;
        this.contract = contract;
    }

    @Override
    public void run() {
        // Any other kind is ignored, so the task then does nothing at all.
        if (kind == 0) {
            contract.onSetLevel(value);
        }
    }
}
