/*
 * Holds one eagerly created DefaultTaskRegistry, which getInstance returns to every caller.
 */
package unnamed;

public abstract class DefaultInstanceHolder {
    public static final DefaultTaskRegistry instance = new DefaultTaskRegistry();

    public static DefaultTaskRegistry getInstance() {
        return instance;
    }
}
