package com.briviza.query;

/**
 * Describe the size (with or without duplication) of the resource. Used
 * to estimate of cost of the query for the resource.
 * <p/>
 * The negative value of these constants indicated that the value could not be
 * retrieved.
 */
public interface Counter<T> {
    
    /** Constant value used to indicate that a specific value was not initialized
     * or is not enabled. */
    public static final int NOT_INITIALIZED = -1;
    
    /** Gets the maximum number of data that may be retrieved from the resource. */
    public int getMaxCount();
    
    /**
     * Gets the maximum number of unique object that may be retrieved from the resource.
     * Some object may be retrieved more then once in some cases of query.
     */
    public int getUniqueCount();
}
