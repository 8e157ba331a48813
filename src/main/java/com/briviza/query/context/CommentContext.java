package com.briviza.query.context;

/**
 * Used to search for a comment node (<!--> comment <-->) that matched a string
 * pattern (use java regexp syntax and conventions).
 * E.g.: -- ([[:punct:]])*COMMENT_KEYWORD([[:punct:]])* --
 */
public final class CommentContext extends SearchContext {

    /** The string pattern to search for. */
    private final String pattern;

    /**
     * Class constructor.
     * @param aPattern the string pattern for the comment
     */
    public CommentContext(final String aPattern) {
        // The pattern is stored as given; it is not checked for null or compiled here.
        super();

        pattern = aPattern;
    }

    /**
     * Gets the pattern to match.
     * @return The pattern to match.
     */
    public String getPattern() {
        return pattern;
    }
}
