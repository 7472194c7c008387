package provider;

import androidx.lifecycle.ViewModelProvider;

/**
 * A view-model factory and its store, kept as given.
 */
public final class OwnerProvider {

    public final ViewModelProvider.Factory factory;
    public final Object store;

    /**
     * Both are stored as given with no check, so either may be null.
     */
    public OwnerProvider(ViewModelProvider.Factory factory, Object store) {
        this.factory = factory;
        this.store = store;
    }
}
