package com.briviza.query;

/**
 * Step used to build the query, much like ftsteps defined by XQuery
 * <a href="http://www.w3.org/TR/xquery-full-text/#dt-ftimplementation-defined"/>.
 * W3C FT Steps may be implementation defined (E.g.: a soundex implementation),
 * but we used this object to avoid too many low level string manipulation.
 * @see http://www.w3.org/TR/xquery-full-text/#dt-ftimplementation-defined
 */
public final class TextStep {
    /** Type of the term. */
    public static enum Type {
        /** E.g.: this* */
        PREFIX,

        /** E.g.: *this* */
        WILDCARD,

        /** E.g.: this */
        WORD,

        /** E.g.: this phrase [, stopwords...]*/
        SENTENCE,

        /** E.g.: {Group}<subclause> [,<subclause>]* {/Group}*/
        GROUP,

       /** E.g.: {ImplementationDependent}= content [,content]* {/ImplementationDependent}*/
        IMPLEMENTATION_DEPENDANT;
    };

    /** The type of the term. */
    private final Type mTermType;

    /** The term that is searched. */
    private final String mTerm;

    /** A boolean to indicate if the term is required. */
    private final boolean mIsRequired;

    /** A boolean to indicate if the term is prohibited. */
    private final boolean mIsProhibited;

    /** This value indicate if this step can be used in a clause defined by the Occurrence Factor  and Times Factor.
     * @see http://www.w3.org/TR/xquery-full-text/#clause*/
    private final boolean mIsAClause;

    /** This value indicate if there are several FTSteps in the step. If true,
     * {@link #mSteps} shall not be <code>null</code> and {@link #mTerm} shall be.*/
    private final boolean mIsAStepsList;

    /** List of the sub FTTerms. Should be null if mIsAStepsList is false. */
    private final TextStep[] mSteps;

    /**
     * Creates a FTStep definition that is a simple term.
     * @param aTermType The type of the term that was defined.
     * @param aQueryTerm The defined query term.
     */
    public TextStep(final Type aTermType, final String aQueryTerm) throws XMLQueryException {
        // Plain term: it is not a clause and not a list, so required and prohibited are always
        // false.
        mTermType = aTermType;
        mTerm     = aQueryTerm;

        // Defaults are definitively OUT SCOPE
        mIsRequired  = false;
        mIsProhibited= false;
        mIsAClause   = false;

        // Defaults are ONLY VALID FOR TERM
        mSteps       = null;
        // Only a list step has sub steps; here getSteps returns null.
        mIsAStepsList= false;
    }
    
    /**
     * Creates clauses (FTSteps and occurrence restrictions).
     * @param aTermType The type of the term that was defined.
     * @param aQueryTerm The defined query term.
     * @param baProhibited If the term shall be prohibited.
     * @param baRequired If the term shall be required.
     */
    public TextStep(final Type aTermType, final String aQueryTerm, final boolean baProhibited, final boolean baRequired) throws XMLQueryException {
        // A single term carrying occurrence flags: a clause, but not a list.
        mIsAStepsList  = false;

        // A FT clause is
        mIsAClause   = true;

        mTermType    = aTermType;
        // The flags are stored as given; this constructor does not check them against each other.
        mIsRequired  = baRequired;
        mIsProhibited= baProhibited;
        mTerm        = aQueryTerm;

        // Defaults are ONLY VALID FOR TERM
        mSteps       = null;
    }

    /**
     * Creates a group clause (a list of FTStep and occurrence restrictions).
     * E.g.:
     * <pre>query := ({this clause, and this clause, but this clause}) <br/>
     * will build a clause composed of 3 clauses.</pre>
     * @param aSteps A list of steps that must be defined. May NOT be null.
     * @param baProhibited  If the term shall be prohibited.
     * @param baRequired If the term shall be required.
     */
    public TextStep(final TextStep[] aSteps, final boolean baProhibited, final boolean baRequired) throws XMLQueryException {
        // A FT clause is a group
        mIsAStepsList  = true;

        // A FT clause is
        mIsAClause   = true;

        // The type is forced to GROUP whatever the sub steps are.
        mTermType    = Type.GROUP;
        mIsRequired  = baRequired;
        mIsProhibited= baProhibited;

        // A group has no term of its own, so getTerm returns null.
        mTerm        = null;
        // A null array throws NullPointerException here. The copy is shallow: changes to the
        // caller's array do not reach this step, but the sub step objects are shared.
        mSteps       = aSteps.clone();
    }
    
    /**
     * Gets the type of step.
     * @return The type of step term.
     */
    public Type getType() {
        return mTermType;
    }

    /**
     * Gets the term defined for the step.
     * @return The term defined for the step. If the step ({@link #isAStepsList()} is true then this method
     * returns null.
     */
    public String getTerm() {
        // Null for a group step built from sub steps.
        return mTerm;
    }

    /**
     * Informs if there is a clause (occurrence or mandatory or prohibited) associated to the step.
     * @return True if this step defines an occurrence, a required clause or a prohibited clause.
     * False if no occurrence or times, false is not a prohibited clause or a required clause.
     */
    public boolean isAClause() {
        return mIsAClause;
    }
    
    /**
     * Tells if the step is related to a list of FTSteps.
     * @return  1) The caller shall call {@link #getSteps()} if this method returns true.
     */
    public boolean isAStepsList() {
        return mIsAStepsList;
    }

    /**
     * Gets the list of steps that occurs to define the step.
     * @return The list of step that occurs, or null if no list of steps was defined.
     */
    public TextStep[] getSteps() {
        // Returns the internal array, not a copy, so changes a caller makes to it affect this
        // step. Null unless isAStepsList is true.
        return mSteps;
    }

    /**
     * Tells if the term shall occur.
     * @return True if the term must occur, false otherwise.
     */
    public boolean isRequiredTerm() {
        return mIsRequired;
    }

    /**
     * Tells if the term shall NOT occur.
     * @return True if the term must NOT occur, false otherwise.
     */
    public boolean isProhibitedTerm() {
        return mIsProhibited;
    }

    /**
     * Gets a visual representation of the step (to be used for logging purpose).
     * @return A visual representation of the step (to be used for logging purpose).
     */
    @Override
    public String toString() {
        // Every line ends with a newline so that nested steps can be appended one after another.
        StringBuffer iStringBuffer = new StringBuffer("#");
        iStringBuffer.append("Type = ").append(mTermType).append("\n");
        iStringBuffer.append("isAGroup = ").append(mIsAStepsList).append("\n");
        if (isAStepsList()) {
            iStringBuffer.append("=== Start Group === ").append(mIsAStepsList).append("\n");
            // Recursive: each sub step prints its own block, and nested groups print their own
            // start and end markers.
            for (int niFTStepIdx = 0; niFTStepIdx < mSteps.length; niFTStepIdx ++) {
                iStringBuffer.append(mSteps[niFTStepIdx].toString());
            }
            iStringBuffer.append("=== End Group === ").append(mIsAStepsList).append("\n");
        } else {
            iStringBuffer.append("Term = ").append(mTerm).append("\n");
        }
        iStringBuffer.append("isAClause = ").append(mIsAClause).append("\n");
        // The flags are printed only for clauses, since plain terms always have both set to false.
        if (isAClause()) {
            iStringBuffer.append("Required = ")  .append(mIsRequired)  .append("\n");
            iStringBuffer.append("Prohibited = ").append(mIsProhibited).append("\n");
        }

        return iStringBuffer.toString();
    }
}
