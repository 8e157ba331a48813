package com.briviza.query.context;

/**
 * Used to search for a Processing Instruction (<?> program args <?>) specified
 * by its name.
 */
public final class ProcessingInstructionContext extends SearchContext {

    /** The string pattern for the Processing Instruction. */
    private String targetPattern;

    /**
     * Class constructor.
     * @param aTargetPattern the string pattern for the Processing Instruction
     */
    public ProcessingInstructionContext(final String aTargetPattern) {
        super();

        // Stored as given; this constructor does not check for null or a valid pattern.
        targetPattern = aTargetPattern;
    }

    /**
     * Gets the pattern to match.
     * @return The pattern to match.
     */
    public String getTargetPattern() {
        return targetPattern;
    }
}
