package util.maps;

/**
 * Map helpers that util.collections.MapsKt builds on.
 */
public class MapsJvm {

    /**
     * Returns a HashMap capacity that holds expectedSize entries without a rehash at the default
     * load factor 0.75. For example, 10 entries give 10 / 0.75 + 1 = 14.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1 << 30) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
