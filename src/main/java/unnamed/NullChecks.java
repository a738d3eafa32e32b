package unnamed;

/**
 * Null checks of Kotlin-compiled code (the checks Kotlin puts on parameters and platform values).
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * A parameter declared non-null.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * A value from Java code declared non-null.
     */
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * A lateinit property read before it was set.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
