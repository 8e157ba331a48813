package com.briviza.query.util;

/**
 * Retrieval of a {@link String} value
 */
public interface ValueRetriever {
	/**
	 * @return The {@link String} value or <code>null</code> if none exists
	 */
	String getValue();
}
