/*
 * Shared predicate that accepts any non-null argument. A non-String argument fails the cast.
 */
package unnamed;

public final class NonNullStringPredicate implements dt7 {
    public static final NonNullStringPredicate INSTANCE = new NonNullStringPredicate();

    @Override
    public final boolean zza(Object obj) {
        return ((String) obj) != null;
    }
}
