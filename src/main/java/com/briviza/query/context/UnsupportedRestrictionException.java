package com.briviza.query.context;

import com.briviza.query.XMLQueryException;

/**
 * This class is used to specify that the restriction is managed
 * by the provider but, the instance given in parameter to this
 * exception is not known as supported.
 */
public final class UnsupportedRestrictionException extends XMLQueryException {

	private final Restriction mRestriction;

	/**
     * Constructor.
     * @param aRestriction The search restriction that is not yet managed.
     */
    public UnsupportedRestrictionException(final Restriction aRestriction) {
        // The message comes from the restriction's class and toString; a null restriction throws
        // NullPointerException here.
        super(aRestriction.getClass() + " (" + aRestriction.toString() + ")");
        mRestriction = aRestriction;
    }

    /**
     * Constructor.
     * @param aString The message of the exception.
     * @param aRestriction The search restriction that is not yet managed.
     */
    public UnsupportedRestrictionException(final String aString,
            final NodeIdentificationRestriction aRestriction) {
        super(aString);
        // This overload accepts only a NodeIdentificationRestriction, but stores it as a plain
        // Restriction.
        mRestriction = aRestriction;
    }
    
    /**
     * Gets the search restriction that is not yet managed.
     * @return The search restriction that is not yet managed.
     */
    public Restriction getSearchRestriction() {
        return mRestriction;
    }
}
