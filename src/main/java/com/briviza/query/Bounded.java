package com.briviza.query;

/**
 * Implemented by object that defines an interval of T.
 */
public interface Bounded<T extends Comparable<T>> {
    /**
     * Gets the maximum of the interval.
     * @return the maximum of the interval.
     */
    T getMax();
    
    /**
     * Gets the minimum of the interval.
     * @return the minimum of the interval.
     */
    T getMin();
    
}
