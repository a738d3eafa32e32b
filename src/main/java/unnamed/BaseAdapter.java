/*
 * Abstract base for Adapter that adds no members of its own.
 */
package unnamed;

public abstract class BaseAdapter implements Adapter {
}
