package com.briviza.query.context;

import com.briviza.query.XMLQueryException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base class that is used for <code>SearchContext</code> that query some
 * attributes' names / names and values.
 */
public abstract class AttributeContext extends SearchContext {

    private static final boolean DEV_ALLOW_ANY_VALUE_FOR_SEARCH = true;
    
    /** The "all values should be matched" URI */
    public static final String DEFAULT_URI = "*";

    /** The list of attribute names to search for. Never null, and the associated
     * list size is equals of the size of {@link #attributeUris}. A null name
     * given at construction is replaced by "*". */
    protected final List<String> attributeNames;

    /** The list of attribute uri patterns to retrieve. Never null, and the
     * associated list size is equals of the size (and number of elements) of
     * {@link #attributeNames}. E.g.: "*", "uri#path". The element in this list at
     * a given position is the URI of the namespaces for which attribute names may
     * be matched.
     * @see http://www.w3.org/TR/REC-xml-names/#uniqAttrs for details.*/
    protected final List<String> attributeUris;

    /**
     * Class constructor.
     * @param aAttributeURIs The attribute URIs, or null to match any URI.
     * @param aAttributeNames The attribute names.
     * @throws XMLQueryException If both lists do not have the same length.
     */
    public AttributeContext(final String[] aAttributeURIs, final String[] aAttributeNames) throws XMLQueryException {
        // A null names array throws NullPointerException here. A null entry becomes "*" so that
        // every entry is a non-null pattern.
        attributeNames = new ArrayList<String>(aAttributeNames.length);

        for (String iAttName : Arrays.asList(aAttributeNames)) {
            if (iAttName == null) {
                attributeNames.add(DEFAULT_URI);
            } else {
                attributeNames.add(iAttName);
            }
        }

        // With no URI array, the name list is copied only to give the URI list the same size. fill
        // then turns every entry into "*", e.g. names [a, b] give URIs [*, *].
        if (aAttributeURIs == null) {
            attributeUris = new ArrayList<String>(aAttributeNames.length);
            attributeUris.addAll(Arrays.asList(aAttributeNames));
            Collections.fill(attributeUris, DEFAULT_URI);
        } else {
            attributeUris = new ArrayList<String>(aAttributeNames.length);

            // Null URI entries also become "*". The array's length is not tied to the names, which
            // is why it is checked below.
            for (String iAttUri : Arrays.asList(aAttributeURIs)) {
                if (iAttUri == null) {
                    attributeUris.add(DEFAULT_URI);
                } else {
                    attributeUris.add(iAttUri);
                }
            }
        }

        // Position i in both lists forms one URI/name pair, so the lengths must match.
        if (attributeUris.size() != attributeNames.size()) {
            throw new XMLQueryException(
                          "The attribute uris list (length=" + attributeUris.size()
                        + ") and attribute names list (length=" + attributeNames.size()
                        + ") must have the same length."
            );
        }
    }

    /**
     * Gets the list attribute names to retrieve. Never null, and the associated
     * list size is equals of the size (and number of elements) of
     * {@link #attributeUris}.
     * @see http://www.w3.org/TR/REC-xml-names/#uniqAttrs for details.
     */
    public final List<String> getAttributeNames() {
        // Returns the live list; changes made through it affect this context and must keep the
        // pairing with the URI list.
        return attributeNames;
    }

    /**
     * Gets the list of attribute URIs to search for. Never null, and the
     * associated list size is equals of the size of {@link #attributeNames}.
     * @return The list of attribute URIs to search for.
     */
    public final List<String> getAttributeUris() {
        return attributeUris;
    }
    
    /**
     * Merges the attribute URIs/names with the attribute URIs/names of the given
     * search context.
     * @param aSearchContext The search context to merge with. Never null.
     */
    void merge(final AttributeContext aSearchContext) {
        // Both lists are appended in the same order, so each pair keeps the same position in both
        // lists.
        attributeUris.addAll(aSearchContext.attributeUris);
        attributeNames.addAll(aSearchContext.attributeNames);
    }
    
    /**
     * Gets the string representation of the object (to be used for debug purpose
     * only).
     * @return The string representation of the object. Never null.
     */
    @Override
    public String toString() {
        return super.toString() + "attr-uris=" + String.valueOf(attributeUris) + " attr-names=" + String.valueOf(attributeNames);
    }
}
