package com.briviza.query;

import com.briviza.query.util.OrderedIterator;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Test helper: a node of a hand-built tree, numbered in document order, that
 * plays the part of the XML engine's node identification.
 */
public final class TreeNode extends NodeIdentification {

    /** The parent node, null for the root. */
    private final TreeNode mParent;

    /**
     * Creates a node.
     * @param aIdentifier The node's number in document order.
     * @param aParent The parent node, null for the root.
     */
    public TreeNode(final long aIdentifier, final TreeNode aParent) {
        super(aIdentifier);
        mParent = aParent;
    }

    /**
     * Builds the tree A(B(C), D).
     * @return The nodes A, B, C and D, numbered 0 to 3 in document order.
     */
    public static TreeNode[] tree() {
        final TreeNode iA = new TreeNode(0, null);
        final TreeNode iB = new TreeNode(1, iA);
        return new TreeNode[] {iA, iB, new TreeNode(2, iB), new TreeNode(3, iA)};
    }

    /**
     * Wraps nodes given in ascending order as an ordered iterator.
     * @param aNodes The nodes, in ascending order.
     * @return The ordered iterator over the nodes.
     */
    public static OrderedIterator<NodeIdentification> ordered(final NodeIdentification... aNodes) {
        final Iterator<NodeIdentification> iNodes = Arrays.asList(aNodes).iterator();
        return new OrderedIterator<NodeIdentification>() {
            @Override
            public boolean hasNext() {
                return iNodes.hasNext();
            }

            @Override
            public NodeIdentification next() {
                return iNodes.next();
            }
        };
    }

    @Override
    public int compareTo(final NodeIdentification aOther) {
        return Long.compare(getIdentifier(), aOther.getIdentifier());
    }

    @Override
    public boolean equals(final Object aObj) {
        return aObj instanceof TreeNode && ((TreeNode) aObj).getIdentifier() == getIdentifier();
    }

    @Override
    public int hashCode() {
        return (int) getIdentifier() * 31 + 7;
    }

    @Override
    public String toString() {
        return "#" + getIdentifier();
    }

    @Override
    public NodeIdentification getTopAncestor() {
        return mParent == null ? this : mParent.getTopAncestor();
    }

    @Override
    public boolean isDescendantOf(final NodeIdentification aOther) {
        return mParent != null && (mParent.equals(aOther) || mParent.isDescendantOf(aOther));
    }

    @Override
    public boolean isChildOf(final NodeIdentification aOther) {
        return mParent != null && mParent.equals(aOther);
    }
}
