/*
 * Tests how restrictions narrow an ordered stream of node identifications.
 * NodeIdentificationRestriction keeps the candidates that lie on an axis from a set of reference
 * nodes, and BoundedRestriction keeps an inclusive range. A PathContext's restrictions are
 * chained, each one taking the output of the one before. The tests also cover what
 * NodeIdentificationRestriction refuses: a second apply, input that is not an OrderedIterator, and
 * an axis it does not handle.
 */
package com.briviza.query.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briviza.query.Axis;
import com.briviza.query.NodeIdentification;
import com.briviza.query.PathStep;
import com.briviza.query.TreeNode;
import com.briviza.query.XMLQueryException;
import com.briviza.query.util.SingletonOrderedIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Restrictions over the tree A(B(C), D), whose nodes are numbered 0 to 3.
 */
class RestrictionTest {

    private final TreeNode[] mNodes = TreeNode.tree();

    /**
     * Turns space-separated indexes into tree nodes, so "0 1" gives A and B. Input with no indexes
     * gives no nodes.
     */
    private NodeIdentification[] nodes(final String aIndexes) {
        return Arrays.stream(aIndexes.trim().split(" +")).filter(s -> !s.isEmpty())
                .map(s -> mNodes[Integer.parseInt(s)]).toArray(NodeIdentification[]::new);
    }

    /**
     * Drains the iterator into a list, so results can be compared by equality and in order.
     */
    private static List<NodeIdentification> list(final Iterator<NodeIdentification> aIterator) {
        final List<NodeIdentification> iList = new ArrayList<NodeIdentification>();
        aIterator.forEachRemaining(iList::add);
        return iList;
    }

    @Test
    void pathContextRestrictionsNarrowTheStepsNodes() throws XMLQueryException {
        // Trace: all four nodes go in. The descendants of A keep 1, 2 and 3, then the bound 2..3
        // keeps 2 and 3.
        final PathContext iContext = new PathContext(List.of(new PathStep(Axis.DESCENDANT, "*", "*")));
        iContext.getRestrictions().add(new NodeIdentificationRestriction(Axis.DESCENDANT, TreeNode.ordered(mNodes[0])));
        iContext.getRestrictions().add(new BoundedRestriction(mNodes[2], mNodes[3]));
        Iterator<NodeIdentification> iResult = TreeNode.ordered(mNodes);
        for (Restriction iRestriction : iContext.getRestrictions()) {
            iResult = iRestriction.apply(iResult);
        }
        assertEquals(List.of(mNodes[2], mNodes[3]), list(iResult));
    }

    /**
     * Each row gives an axis, the reference node indexes and the expected survivors among all four
     * nodes. For example, ANCESTOR of C gives 0 and 1, and PARENT of C and D gives 1 and 0 but
     * comes out in document order as 0 1.
     */
    @ParameterizedTest
    @CsvSource({
        "SELF, 1 3, 1 3",
        "PARENT, 2, 1",
        "CHILD, 1, 2",
        "ANCESTOR, 2, 0 1",
        "ANCESTOR_OR_SELF, 2, 0 1 2",
        "DESCENDANT, 1, 2",
        "DESCENDANT_OR_SELF, 1, 1 2",
        // issue 3: a parent is kept once a grandchild comes up, a candidate once it is not the current node's parent
        "CHILD, 0, 1 3",
        "CHILD, 0 1, 1 2 3",
        "PARENT, 2 3, 0 1",
        // a reference node with no child among the candidates
        "CHILD, 0 2, 1 3",
    })
    void axisKeepsTheCandidatesOnItFromTheReferenceNodes(final Axis aAxis, final String aReferences,
            final String aExpected) throws XMLQueryException {
        // The references are wrapped as an ordered iterator, and the candidates are every node in
        // document order.
        final Restriction iRestriction = new NodeIdentificationRestriction(aAxis, TreeNode.ordered(nodes(aReferences)));
        assertEquals(Arrays.asList(nodes(aExpected)), list(iRestriction.apply(TreeNode.ordered(mNodes))));
    }

    @Test
    void nodeIdentificationRestrictionRefusesWhatItCannotApply() throws XMLQueryException {
        // A restriction can be applied only once; a second apply throws.
        final NodeIdentificationRestriction iOnce = new NodeIdentificationRestriction(Axis.CHILD, TreeNode.ordered(mNodes));
        iOnce.apply(TreeNode.ordered(mNodes));
        assertThrows(XMLQueryException.class, () -> iOnce.apply(TreeNode.ordered(mNodes)));

        // A plain List iterator is not an OrderedIterator, and it is refused whether it is given
        // as the references or as the candidates.
        final Iterator<NodeIdentification> iPlain = List.<NodeIdentification>of(mNodes).iterator();
        assertThrows(XMLQueryException.class,
                () -> new NodeIdentificationRestriction(Axis.SELF, iPlain).apply(TreeNode.ordered(mNodes)));
        assertThrows(XMLQueryException.class,
                () -> new NodeIdentificationRestriction(Axis.SELF, TreeNode.ordered(mNodes)).apply(iPlain));

        // PARENT_OR_SELF is refused, and the exception message names the axis.
        final XMLQueryException iUnsupported = assertThrows(XMLQueryException.class,
                () -> new NodeIdentificationRestriction(Axis.PARENT_OR_SELF, TreeNode.ordered(mNodes)).apply(TreeNode.ordered(mNodes)));
        assertTrue(iUnsupported.getMessage().contains("PARENT_OR_SELF"));
    }

    @Test
    void singletonOrderedIteratorIsAnOrderedSelfInput() throws XMLQueryException {
        // A SingletonOrderedIterator works as a one-node ordered reference, so SELF of C keeps
        // only C.
        final Restriction iSelf = new NodeIdentificationRestriction(Axis.SELF,
                new SingletonOrderedIterator<NodeIdentification>(mNodes[2]));
        assertEquals(List.of(mNodes[2]), list(iSelf.apply(TreeNode.ordered(mNodes))));
    }

    @Test
    void boundedRestrictionKeepsMinToMaxInclusive() {
        // Both bounds are inclusive, so 1..2 keeps B and C; reversed bounds 2..1 keep nothing.
        assertEquals(List.of(mNodes[1], mNodes[2]),
                list(new BoundedRestriction(mNodes[1], mNodes[2]).apply(TreeNode.ordered(mNodes))));
        assertEquals(List.of(), list(new BoundedRestriction(mNodes[2], mNodes[1]).apply(TreeNode.ordered(mNodes))));
    }

    @Test
    void unsupportedRestrictionExceptionNamesTheRestrictionsClass() {
        // The exception message contains the fully qualified class name of the restriction it was
        // built from.
        final Restriction iRestriction = new BoundedRestriction(mNodes[0], mNodes[1]);
        assertTrue(new UnsupportedRestrictionException(iRestriction).getMessage()
                .contains(BoundedRestriction.class.getName()));
    }
}
