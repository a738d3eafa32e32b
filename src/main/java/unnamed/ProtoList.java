/*
 * A random-access list with mutability checks, freezing, and copying at a chosen capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList mutableCopyWithCapacity(int capacity);

    void makeImmutable();

    boolean isMutable();
}
