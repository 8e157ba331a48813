package com.briviza.query.context;

import com.briviza.query.Bounded;
import com.briviza.query.NodeIdentification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Restricts the search context to the element that are comprised between
 * the min (included) and the max (included).
 * <p/>The <code>NodeIdentification</code> are compared using their
 * <code>NodeIdentification#compareTo(Object)</code> method.
 */
public final class BoundedRestriction implements Restriction, Bounded<NodeIdentification> {
    /** The identification for which the nodes from are gotten (inclusive). */
    private final NodeIdentification minNodeIdentification;

    /** The identification for which the nodes to are gotten (inclusive). */
    private final NodeIdentification maxNodeIdentification;
    
    /**
     * The Class constructor
     * @param aMin The lower bound (included).
     * @param aMax The upper bound (included).
     */
    public BoundedRestriction(final NodeIdentification aMin, final NodeIdentification aMax) {
        // The bounds are not checked here; a null bound throws NullPointerException in apply.
        maxNodeIdentification = aMax;
        minNodeIdentification = aMin;
    }
    
    /** @inheritDoc
     * @see com.briviza.query.Bounded#getMin()
     */
    @Override
    public NodeIdentification getMin() {
        return minNodeIdentification;
    }

    /** @inheritDoc
     * @see com.briviza.query.Bounded#getMax()
     */
    @Override
    public NodeIdentification getMax() {
        return maxNodeIdentification;
    }
    
    /**@inheritDoc
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "in[" + minNodeIdentification + ".." + maxNodeIdentification + "]";
    }
    
    /**
     * Performs the transformation between a search result to a proper search
     * result, knowing the restriction to apply upon the obtained search context.
     * @param aSourceIdsIterator The source node identification contains in "spacial context".
     * @return The node identifications that are restricted by this object.
     */
    @Override
    public Iterator<NodeIdentification> apply(final Iterator<NodeIdentification> aSourceIdsIterator) {
        // When min is above max the result is empty, and the source is not read at all.
        if (minNodeIdentification.compareTo(maxNodeIdentification) > 0) {
            return Collections.<NodeIdentification>emptyList().iterator();
        }
        
        // The source must be in ascending compareTo order. With min 3, max 5 and source
        // 1,2,3,4,6,7, the result is 3,4: reading stops at 6 and 7 is never read.
        boolean iAfterMini = false;
        List<NodeIdentification> iResults = new ArrayList<NodeIdentification>();
        while (!iAfterMini && aSourceIdsIterator.hasNext()) {
            NodeIdentification iCurrentNodeIdentification = aSourceIdsIterator.next();
            // Items below min are skipped without being kept.
            if (minNodeIdentification.compareTo(iCurrentNodeIdentification) > 0) {
                continue;
            }
            // >= if and only if minNodeIdentification.compareTo(iCurrentNodeIdentification) <= 0
            iAfterMini = true;
            // The first item at or above min may already be past max, which ends the range right
            // away.
            if (maxNodeIdentification.compareTo(iCurrentNodeIdentification) < 0) {
                return iResults.iterator();
            }
            iResults.add(iCurrentNodeIdentification);
        }
        
        // Once min is reached, ordering means only max needs checking.
        while (aSourceIdsIterator.hasNext()) {
            NodeIdentification iCurrentNodeIdentification = aSourceIdsIterator.next();
            if (maxNodeIdentification.compareTo(iCurrentNodeIdentification) < 0) {
                return iResults.iterator();    
            }
            iResults.add(iCurrentNodeIdentification);
        }
        
        // The results are collected eagerly into a list rather than filtered lazily.
        return iResults.iterator();
    }

}
