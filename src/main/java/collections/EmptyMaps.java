package collections;

import java.util.Collections;
import java.util.Map;

/**
 * Shared constant; a put on it throws UnsupportedOperationException.
 */
public final class EmptyMaps {

    /** An empty, unmodifiable map. */
    public static final Map EMPTY = Collections.emptyMap();
}
