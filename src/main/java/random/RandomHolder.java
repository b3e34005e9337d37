package random;

import java.util.Random;

/** The shared Random, created on first use. */
public final class RandomHolder {
    /**
     * Stays null until the first user creates it.
     */
    public static Random random;
}
