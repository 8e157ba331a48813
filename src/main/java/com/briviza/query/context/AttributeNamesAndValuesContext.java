package com.briviza.query.context;

import com.briviza.query.XMLQueryException;
import com.briviza.query.util.StringValueRetriever;
import com.briviza.query.util.ValueRetriever;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search context to query elements by the attribute names and the values pointed
 * by the attribute names.
 */
public final class AttributeNamesAndValuesContext extends AttributeContext {
    /** Represents the character used to take care of any one character in
     *  values. */
    public static final char ANY_CHARACTER = '?';

    /** Represents the character used to take care of any numbers of character in
     *  values. */
    public static final char ANY_CHARACTERS = '*';

    /** Represents the character used to escape the special characters in
     *  values. */
    public static final char ESCAPE_CHARACTER = '\\';

    /** The retrievers of the values to match for the attributes defined at the same
     * position in {@link #attributeUris} and {@link #attributeNames}. Never null,
     * and its size is equals of the size of the attribute names list. */
    private final List<ValueRetriever> mValueRetrievers;

    /**
     * Class constructor.
     * @param aAttUris The URI of the attribute that must be matched by this search context.
     * @param aAttNames The name of the attributes that must be matched.
     * @param aAttValueRetrievers The value retrievers that shall be used to retrieve the associated attributes.
     */
    public AttributeNamesAndValuesContext(final String[] aAttUris, final String[] aAttNames, final ValueRetriever[] aAttValueRetrievers) throws XMLQueryException {
        // The parent has already checked that names and URIs match; the values must match them
        // too, position by position.
        super(aAttUris, aAttNames);
        if (getAttributeNames().size() != aAttValueRetrievers.length) {
            throw new XMLQueryException(
                          "The attribute names list (length=" + getAttributeNames().size()
                        + ") and attribute values list (length=" + aAttValueRetrievers.length
                        + ") must have the same length."
            );
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size, and merge later calls
        // addAll on this list.
        mValueRetrievers = new ArrayList<ValueRetriever>(Arrays.asList(aAttValueRetrievers));
    }

    /**
     * Class constructor.
     * @param aAttUris The URI of the attribute that must be matched by this search context.
     * @param aAttNames The name of the attributes that must be matched.
     * @param aAttStaticValues The static value of the attribute to retrieve.
     */
    public AttributeNamesAndValuesContext(final String[] aAttUris, final String[] aAttNames, final String[] aAttStaticValues) throws XMLQueryException {
        super(aAttUris, aAttNames);
        if (getAttributeNames().size() != aAttStaticValues.length) {
            throw new XMLQueryException(
                          "The attribute names list (length=" + getAttributeNames().size()
                        + ") and attribute values list (length=" + aAttStaticValues.length
                        + ") must have the same length."
            );
        }

        // Each static value is wrapped in a retriever so that both constructors store the same
        // kind of list.
        mValueRetrievers = new ArrayList<ValueRetriever>(aAttStaticValues.length);
        for (int i = 0; i < aAttStaticValues.length; i ++) {
            mValueRetrievers.add(new StringValueRetriever(aAttStaticValues[i]));
        }
    }

    /**
     * Class constructor. URI of the attributes is "*" by default.
     * @param aAttNames The the name of the attributes to retrieve.
     * @param aAttValueRetrievers The value retrievers that shall be used to retrieve the associated attributes.
     */
    public AttributeNamesAndValuesContext(final String[] aAttNames, final ValueRetriever[] aAttValueRetrievers) throws XMLQueryException {
        // Null URIs make every attribute URI "*".
        this(null, aAttNames, aAttValueRetrievers);
    }
    
    /**
     * Class constructor. URI of the attributes is "*" by default.
     * @param aAttNames The the name of the attributes to retrieve.
     * @param aAttValues The static given values that were retrieved.
     */
    public AttributeNamesAndValuesContext(final String[] aAttNames, final String[] aAttValues) throws XMLQueryException {
        this(null, aAttNames, aAttValues);
    }

    /**
     * Gets the string list representation of the values associated to the
     * attributes to retrieve after the search.
     */
    public List<String> getAttributeValues() {
        // Values are read from the retrievers on every call and are not cached, so toString also
        // triggers them.
        List<String> iValues = new ArrayList<String>(mValueRetrievers.size());
        // retrieve the values from the instance of the value retrievers associated to each value.
        for (ValueRetriever iValueRetriever : mValueRetrievers) {
            iValues.add(iValueRetriever.getValue());
        }
        return iValues;
    }
    
    /**
     * Merges the attribute URIs/names/values with the ones of the given search context.
     * @param aSearchContext The search context to merge with. Never null.
     */
    public void merge(AttributeNamesAndValuesContext aSearchContext) {
        // Names, URIs and retrievers are all appended in the same order, which keeps position i of
        // each list describing the same attribute.
        super.merge(aSearchContext);
        mValueRetrievers.addAll(aSearchContext.mValueRetrievers);
    }
    
    /** @inheritDoc
     * @see AttributeContext#toString()
     */
    @Override
    public String toString() {
        return super.toString() + " attr-values=" + getAttributeValues();
    }
}
