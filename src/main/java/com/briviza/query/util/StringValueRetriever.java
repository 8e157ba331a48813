package com.briviza.query.util;

/**
 * Default java {@link String} wrapper for {@link ValueRetriever} interface
 */
public class StringValueRetriever implements ValueRetriever {
	private final String mValue;

	public StringValueRetriever(final String aValue) {
		// Stored as given. A null value is handed back unchanged and means that no value exists.
		mValue = aValue;
	}

	@Override
	public String getValue() {
		return mValue;
	}
}
