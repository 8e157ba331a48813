package com.briviza.query.context;

import com.briviza.query.XMLQueryException;

/**
 * Query over the names of the attributes given to the elements of the search scope.
 */
public final class AttributeNamesContext extends AttributeContext {

    /**
     * Class constructor with attribute names. URI of the attributes is "*" by default.
     * @param aAttributeNames The names of the attributes.
     * @throws XMLQueryException
     */
    public AttributeNamesContext(final String[] aAttributeNames) throws XMLQueryException {
        // Null URIs make every attribute URI "*".
        this(null, aAttributeNames);
    }

    /**
     * Class constructor with attribute URIs and names.
     * @param aAttributeURIs The URIs of the attributes.
     * @param aAttributeNames The names of the attributes.
     * @throws XMLQueryException If the number of given URIs is not the same as the number of names.
     */
    public AttributeNamesContext(final String[] aAttributeURIs, final String[] aAttributeNames) throws XMLQueryException {        
        // Throws if the URI and name arrays differ in length. Null entries in either become "*".
        super(aAttributeURIs, aAttributeNames);
    }
}
