package unnamed;

import java.util.Random;

/**
 * Random draws.
 */
public final class ProbabilityUtils {
    private static final Random random = new Random();

    private ProbabilityUtils() {
    }

    /**
     * True with the given probability, 0 to 1: 0.3 hits about three times in ten.
     */
    public static boolean hit(double probability) {
        return random.nextDouble() < probability;
    }
}
