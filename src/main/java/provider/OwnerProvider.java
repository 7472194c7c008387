package provider;

import androidx.lifecycle.s_2;

/**
 * An owner and its store, kept as given.
 */
public final class OwnerProvider {

    public final s_2 owner;
    public final Object store;

    public OwnerProvider(s_2 owner, Object store) {
        this.owner = owner;
        this.store = store;
    }
}
