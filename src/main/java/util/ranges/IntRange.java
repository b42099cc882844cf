package util.ranges;

/**
 * The closed range of ints from first to last, both included.
 */
public final class IntRange {

    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }
}
