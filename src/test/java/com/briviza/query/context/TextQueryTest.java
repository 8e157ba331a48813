/*
 * Tests TextContext, which is built either from parsed TextStep arrays or from a raw query string
 * and exposes only the form it was given. It also tests the three forms of TextStep: a plain term,
 * a clause with required or prohibited flags, and a group holding nested steps.
 */
package com.briviza.query.context;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briviza.query.TextStep;
import com.briviza.query.XMLQueryException;

import org.junit.jupiter.api.Test;

class TextQueryTest {

    @Test
    void textContextFromStepsShowsTheStepsTerms() throws XMLQueryException {
        // A context built from steps has no query string, and its text lists each step's term.
        final TextStep iHello = new TextStep(TextStep.Type.WORD, "hello");
        final TextContext iContext = new TextContext(new TextStep[] {iHello});
        assertArrayEquals(new TextStep[] {iHello}, iContext.getSteps());
        assertNull(iContext.getQuery());
        assertTrue(iContext.toString().contains("Term = hello"), iContext.toString());
    }

    @Test
    void textContextFromAStringKeepsTheQuery() {
        // A context built from a string keeps the query and has no steps, and it renders as "
        // query=" followed by the text.
        final TextContext iContext = new TextContext("hello world");
        assertNull(iContext.getSteps());
        assertEquals(" query=hello world", iContext.toString());
    }

    @Test
    void textStepIsATermAClauseOrAGroup() throws XMLQueryException {
        // The two-argument form gives a plain term: not a clause, not a list, and neither required
        // nor prohibited.
        final TextStep iTerm = new TextStep(TextStep.Type.PREFIX, "riv");
        assertFalse(iTerm.isAClause() || iTerm.isAStepsList() || iTerm.isRequiredTerm() || iTerm.isProhibitedTerm());

        // With the flags true, false the step becomes a clause that is prohibited and not
        // required.
        final TextStep iClause = new TextStep(TextStep.Type.WORD, "lake", true, false);
        assertTrue(iClause.isAClause() && iClause.isProhibitedTerm());
        assertFalse(iClause.isAStepsList() || iClause.isRequiredTerm());

        final TextStep[] iSteps = {iTerm, iClause};
        // A group built from a step array with the flags false, true is required, has type GROUP
        // and no term of its own, and its text includes the nested terms.
        final TextStep iGroup = new TextStep(iSteps, false, true);
        assertEquals(TextStep.Type.GROUP, iGroup.getType());
        assertNull(iGroup.getTerm());
        assertTrue(iGroup.isAStepsList() && iGroup.isRequiredTerm());
        assertArrayEquals(iSteps, iGroup.getSteps());
        assertTrue(iGroup.toString().contains("Term = riv"), iGroup.toString());
    }
}
