/*
 * Tests PathStep and PathContext: how they render, how null names and URIs default to "*", what
 * step equality covers, which step lists the context refuses, and what a clone keeps. Nodes of the
 * small test tree serve as bounds for a BoundedRestriction.
 */
package com.briviza.query.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.briviza.query.Axis;
import com.briviza.query.PathStep;
import com.briviza.query.TreeNode;
import com.briviza.query.XMLQueryException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LocationPathTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own tree.
     */
    private final TreeNode[] mNodes = TreeNode.tree();

    @Test
    void pathContextRendersItsRestrictionsAndSteps() throws XMLQueryException {
        // The context's string puts the restrictions first, then the steps. A null URI prints as a
        // bare name, and a real URI prints in braces before the local name.
        final PathContext iContext = new PathContext(List.of(new PathStep(Axis.CHILD, null, "section"),
                new PathStep(Axis.DESCENDANT, "urn:catalog", "title")));
        iContext.getRestrictions().add(new BoundedRestriction(mNodes[0], mNodes[1]));
        assertEquals(" in[#0..#1]  steps=[CHILD::section, DESCENDANT::{urn:catalog}title]", iContext.toString());
    }

    @Test
    void pathStepNeedsAnAxisAndTakesNullAsAnyNameOrUri() throws XMLQueryException {
        // An axis is required.
        assertThrows(XMLQueryException.class, () -> new PathStep(null, "*", "title"));
        // A null URI and a null name both read as "*", so this step prints as "SELF::*" and equals
        // an explicit "*","*" step, hash code included.
        final PathStep iAny = new PathStep(Axis.SELF, null, null);
        assertEquals("SELF::*", iAny.toString());
        assertEquals(new PathStep(Axis.SELF, "*", "*"), iAny);
        assertEquals(new PathStep(Axis.SELF, "*", "*").hashCode(), iAny.hashCode());
        // Steps that differ only in axis are not equal.
        assertNotEquals(new PathStep(Axis.CHILD, "*", "*"), iAny);
    }

    @Test
    void pathContextNeedsStepsAndItsCloneKeepsTheRestrictions() throws Exception {
        // Both a null step list and an empty step list are refused.
        assertThrows(XMLQueryException.class, () -> new PathContext(null));
        assertThrows(XMLQueryException.class, () -> new PathContext(new ArrayList<PathStep>()));

        final PathContext iContext = new PathContext(List.of(new PathStep(Axis.CHILD, null, "title")));
        iContext.getRestrictions().add(new BoundedRestriction(mNodes[0], mNodes[1]));
        // The clone holds its own step list: it is a different object from the original's but has
        // equal contents, and the restriction lists compare equal.
        final PathContext iClone = (PathContext) iContext.clone();
        assertNotSame(iContext.getPathSteps(), iClone.getPathSteps());
        assertEquals(iContext.getPathSteps(), iClone.getPathSteps());
        assertEquals(iContext.getRestrictions(), iClone.getRestrictions());
    }
}
