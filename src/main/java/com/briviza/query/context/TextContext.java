package com.briviza.query.context;

import com.briviza.query.TextStep;

/**
 * Resource restriction used to search for documents with a set of given
 * keywords. The search is done using the FTQuery query search format
 * (@see http://www.w3.org/TR/xquery-full-text/#id-default-tokenization).
 */
public final class TextContext extends SearchContext  {
    
    /** The query to resolve. Null if the steps were given. */
    private final String query;
    
    /** The query to resolve, represented with steps. Null if {@link #query}
     * was given. */
    private final TextStep[] steps;
    
    /**
     * The constructor with a String Expr query.
     * @param aQuery The query.
     */
    public TextContext(final String aQuery) {
        super();
        // Exactly one of query and steps is non-null, depending on the constructor used.
        query = aQuery;
        steps = null;
    }
    
    /**
     * The constructor with the steps of the query.
     * @param aSteps The steps of the query. Never null.
     */
    public TextContext(final TextStep[] aSteps) {
        super();
        // The array is cloned so that changes of the given array do not affect this context.
        steps = aSteps.clone();
        query = null;
    }

    /**
     * Gets the actual query defined in the object if it was NOT initialized with
     * a list of {@link TextStep}s by {@link #TextContext(TextStep[])}.
     * @return The query defined in the object if it was NOT initialized with
     * a list of {@link TextStep}s by {@link #TextContext(TextStep[])} or null
     * if {@link #TextContext(TextStep[])} was used.
     */
    public String getQuery() {
        return query;
    }

    /** @inheritDoc
     * @see SearchContext#toString()
     */
    @Override
    public String toString() {
        return super.toString() + " query=" + (query == null ? java.util.Arrays.toString(steps) : String.valueOf(query));
    }
    
    /**
     * Gets the steps of the query to resolve.
     * @return If {@link #TextContext(TextStep[])} was used, a copy of the given
     * steps. If {@link #TextContext(String)} was used, then this element is null.
     */
    public TextStep[] getSteps() {
        // Returns the internal copy, not a new one, so a caller's changes to it affect this
        // context.
        return steps;
    }
}
