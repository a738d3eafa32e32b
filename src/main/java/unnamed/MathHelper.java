/*
 * Static arithmetic and range helpers, each forwarding its arguments unchanged to the same-named
 * method on MathHelperBase.
 */
package unnamed;

public abstract class MathHelper extends MathHelperBase {

    /**
     * Each call names MathHelperBase explicitly. An unqualified call would bind to this class's
     * own static method with the same signature and recurse without end.
     */
    public static int safeAdd(int a, int b) {
        return MathHelperBase.safeAdd(a, b);
    }

    public static long safeAddLong(long a, long b) {
        return MathHelperBase.safeAddLong(a, b);
    }

    public static int safeMultiply(int a, int b) {
        return MathHelperBase.safeMultiply(a, b);
    }

    public static long safeMultiplyLong(long a, long b) {
        return MathHelperBase.safeMultiplyLong(a, b);
    }

    public static int safeAddTriple(int a, int b, int c) {
        return MathHelperBase.safeAddTriple(a, b, c);
    }

    public static long safeAddTripleLong(long a, long b, long c) {
        return MathHelperBase.safeAddTripleLong(a, b, c);
    }

    public static IntRangeResult rangeOfInts(int start, int end) {
        return MathHelperBase.rangeOfInts(start, end);
    }

    /**
     * Takes int bounds even though it returns a LongRangeResult, and passes them on as ints.
     */
    public static LongRangeResult rangeOfLongs(int start, int end) {
        return MathHelperBase.rangeOfLongs(start, end);
    }
}
