package com.briviza.query.context;

import com.briviza.query.NodeIdentification;
import com.briviza.query.XMLQueryException;

import java.util.Iterator;

/**
 * Restrict the search context to a subset given by the interface.
 */
public interface Restriction {
    /**
     * Performs the transformation between a search result to a proper search
     * result, knowing the restriction to apply upon the obtained search context.
     * @param aSourceIdsIterator An ordered collection of node identifications
     * that this object shall restrict the current search context to.
     * @throws XMLQueryException If the restriction could not be applied.
     * @return A new collection of node identifications that must be/should be
     * part of the restricted subset of the <code>SearchContext</code>.
     */
    public Iterator<NodeIdentification> apply(Iterator<NodeIdentification> aSourceIdsIterator) throws XMLQueryException;
}
