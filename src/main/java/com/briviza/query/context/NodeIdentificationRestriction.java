package com.briviza.query.context;

import com.briviza.query.Axis;
import com.briviza.query.NodeIdentification;
import com.briviza.query.XMLQueryException;
import com.briviza.query.util.AncestorIterator;
import com.briviza.query.util.AncestorOrSelfIterator;
import com.briviza.query.util.ChildIterator;
import com.briviza.query.util.DescendantIterator;
import com.briviza.query.util.DescendantOrSelfIterator;
import com.briviza.query.util.OrderedIterator;
import com.briviza.query.util.ParentIterator;
import com.briviza.query.util.SelfIterator;

import java.util.Iterator;

/**
 * Performs the transformation between a search result to a proper search
 * result, knowing the restriction to apply upon the obtained search context.
 * <p/>WARNING!! This object may be used only ONCE.
 */
public final class NodeIdentificationRestriction implements Restriction {
    /** The axis used to apply the restriction that defines it. */
    private Axis axis;

    /** The nodes which axis will be applied upon. */
    private Iterator<NodeIdentification> nodeIdentifications;

    /** true if the restriction was applied at least once. False if it was not. */
    private boolean wasApplied;

    /**
     * The Class constructor
     * @param aAxis The axis used to apply the restriction.
     * @param aReferenceNodeIdentifications The context from which searches must be
     * performed.
     */
    public NodeIdentificationRestriction(final Axis aAxis, final Iterator<NodeIdentification> aReferenceNodeIdentifications) {
        super();
        // This restriction is single-use; apply flips the flag.
        wasApplied = false;
        axis = aAxis;
        // Stored by reference, not copied, so any consumer of this iterator shares its position
        // with callers of getNodeIdentifications.
        nodeIdentifications = aReferenceNodeIdentifications;
    }
    
    /**
     * Gets the iterator that references the list of <code>NodeIdentification</code> used by restriction to be applied with the <code>getAxis()</code>.
     * @return The list of <code>NodeIdentification</code> used by restriction to be applied with the <code>getAxis()</code>.
     */
    public Iterator<NodeIdentification> getNodeIdentifications() {
        return nodeIdentifications;
    }
    
    /** @inheritDoc
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "restriction-axis=" + axis + " node-ids=" + nodeIdentifications;
    }
    
    /**
     * Performs the transformation between a search result to a proper search
     * result, knowing the restriction to apply upon the obtained search context.
     * @param aTargetNodeIdsIterator The target node identifications.
     * @return The node identifications that are restricted by this object, and the ones that are referenced by the getNodeIdentifications list.
     * @throws XMLQueryException If the restriction was already applied, if the
     * iterators do not fit the axis or if the axis is not supported.
     */
    @Override
    public Iterator<NodeIdentification> apply(final Iterator<NodeIdentification> aTargetNodeIdsIterator) throws XMLQueryException {
        if (wasApplied) {
            throw new XMLQueryException("This restriction was already applied.");
        }
        // The flag is set before the axis is checked, so even a failed apply, for example an
        // unsupported axis, makes a retry throw "already applied".
        wasApplied = true;
        
        // A null axis throws NullPointerException from the switch. PARENT_OR_SELF and
        // CHILD_OR_SELF fall to default and throw.
        switch (axis) {
            case PARENT:
                // Every iterator takes the reference nodes first and the target nodes second.
                return new ParentIterator<NodeIdentification>(nodeIdentifications, aTargetNodeIdsIterator);

            case SELF:
                // SELF needs both sides ordered. Both are checked before the cast below, so that
                // cast cannot fail.
                if (!(nodeIdentifications instanceof OrderedIterator)) {
                    throw new XMLQueryException(Axis.SELF + " restriction can only be applied with " + OrderedIterator.class.getName() + " node identifications iterator. The actually used iterator class is" + nodeIdentifications.getClass().getName());
                }
                if (!(aTargetNodeIdsIterator instanceof OrderedIterator)) {
                    throw new XMLQueryException(Axis.SELF + " restriction can only be applied to target " + OrderedIterator.class.getName() + " node identifications iterator. The actually used iterator class is" + aTargetNodeIdsIterator.getClass().getName());
                }
                
                return new SelfIterator<NodeIdentification>((OrderedIterator<NodeIdentification>) nodeIdentifications, (OrderedIterator<NodeIdentification>) aTargetNodeIdsIterator);

            case CHILD:
                return new ChildIterator<NodeIdentification>(nodeIdentifications, aTargetNodeIdsIterator);
                
            case ANCESTOR:
                return new AncestorIterator<NodeIdentification>(nodeIdentifications, aTargetNodeIdsIterator);
                
            case ANCESTOR_OR_SELF:
                return new AncestorOrSelfIterator<NodeIdentification>(nodeIdentifications, aTargetNodeIdsIterator);
                
            case DESCENDANT:
                return new DescendantIterator<NodeIdentification>(nodeIdentifications, aTargetNodeIdsIterator);
                
            case DESCENDANT_OR_SELF:
                return new DescendantOrSelfIterator<NodeIdentification>(nodeIdentifications, aTargetNodeIdsIterator);

            // This also catches any axis added to the enum later without a case here.
            default:
                throw new XMLQueryException("Unsupported restriction Axis : " + axis);
        }
    }
    
    /**
     * Gets the axis that is used by this restriction.
     * @return The axis that is used by this restriction.
     */
    public Axis getAxis() {
        return axis;
    }
}
