package com.briviza.query.context;

import java.util.ArrayList;
import java.util.List;

/**
 * The search context represent a restricting group of a querier that limits its
 * results to a subset of the datatree. They are used to builds the XMLQuery.
 */
public abstract class SearchContext {

    /** If a property, or a term in a property value was not valued, it is automatically valued with this constant. */
    public static final String ANY_VALUE = "*";

    /**
     * Restricts the node identification selected by the given <code>SearchContext</code>.
     * @see http://www.w3.org/TR/xpath20/#id-path-expressions for details.
     */
    protected final List<Restriction> searchRestrictions = new ArrayList<Restriction>(1);
    
    /**
     * Gets the list of restriction that are relative to this SearchContext.
     * Accessing to this list the caller may modify the underlying list.
     * @return The list of restriction. This is the original list not a copy.
     */
    public final List<Restriction> getRestrictions() {
        // A live list: PathContext.clone fills the clone's restrictions through it.
        return searchRestrictions;
    }
    
    /**
     * Gets the string representation of the object (to be used for debug purpose only).
     * @return The string representation of the object. Never null.
     */
    @Override
    public String toString() {
        // Returns an empty string with no restrictions, so subclasses add nothing before their own
        // text.
        if (getRestrictions().isEmpty()) {
            return "";
        }
        
        String iToString = "";
        for (Restriction iRestriction : searchRestrictions) {
            // Each restriction is padded with spaces on both sides, e.g. two restrictions give " a
            // b ".
            iToString += " " + String.valueOf(iRestriction) + " ";
        }
        return iToString;
    }
}
