package util.collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The shared read-only map with no entries. It is raw so that it stands for a map of any key and
 * value type.
 */
public final class EmptyMap extends AbstractMap implements Serializable {

    public static final EmptyMap INSTANCE = new EmptyMap();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
