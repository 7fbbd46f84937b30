package counting;

/**
 * Supplies a single integer count.
 */
public interface CountProvider {
    /**
     * Returns the count value
     *
     * @return the count
     */
    int getCount();
}
