package com.briviza.query;

/**
 * This class define a way to reference a node in an XML infoset.
 */
public abstract class NodeIdentification implements Comparable<NodeIdentification> {

    /** Identifier of the node */
    private final long identifier;
    
    /**
     * Constructor.
     * @param aIdentifier Each identifier must be unique on the same document and
     * may MAP the document order for each given NodeIdentification of the document
     * to get the object order.
     */
    public NodeIdentification(final long aIdentifier) {
        // Set once and final, so any compareTo, equals or hashCode that a subclass bases on it
        // stays stable while the object sits in a hash set or sorted collection.
        identifier = aIdentifier;
    }

    /**
     * Gets the identifier associated to the node.
     * @return The identifier.
     */
    public final long getIdentifier() {
        // Final so no subclass can report a value other than the one given at construction.
        // Subclasses must keep compareTo, equals and hashCode consistent with each other: two
        // objects equal under equals must compare as 0 and return the same hash code, or sorted
        // and hashed collections of identifications will misbehave.
        return identifier;
    }
        
    /**
     * Compares the NodeIdentification with the given one.
     * @return the value 0 if the argument identifies the same position as this object;
     *         a value less than 0 if the object identified by this is less than
     *         the NodeIdentification object identified by the argument;
     *         and a value greater than 0 otherwise.
     */
    @Override
    public abstract int compareTo(final NodeIdentification aOther);
    
    /**
     * Compares this object to the specified object.  The result is 
     * <code>true</code> if and only if the argument is not 
     * <code>null</code> and is a <code>NodeIdentification</code> object.  Here is the criteria to be equal :
     * <pre> The two objects to compare must be of the same class and must implements a valid implementation of hashcode() and equals().
     * Both object must reference the same node.  Because some nodes may appear many times, so may exist many valid <code>NodeIdentification</code>
     * (e.g.: two <code>NodeIdentification</code> that reference two distinct, but duplicate XML elements must be different)</pre>.
     *
     * @param   aObj   the object to compare this <code>NodeIdentification</code> against.
     * @return  <code>true</code> if the given object represents a
     *          <code>NodeIdentification</code> equivalent to this object,
     *          <code>false</code> otherwise.
     */
    @Override
    public abstract boolean equals(final Object aObj);

    /**
     * Returns a hash code for this object. 
     * <p/>IMPLEMENTATION NOTE : The used hashcode MUST be different in average of the one used by other identification class.
     * It means that it is NOT a GOOD IDEA TO USE {@link java.lang.Long#hashCode()}
     * @return  a hash code value for this object.
     */
    @Override
    public abstract int hashCode();
    
    /**
     * Gets the top-most ancestor of the node in the document.
     */
    public abstract NodeIdentification getTopAncestor();

    /**
     * Determine whether the object identified by the node belong to the subtree
     * that is rooted by the node associated passed as argument of this function.
     * It is NOT a great idea to compare the order of these two objects just because
     * the document order does not tell the hierarchy of the nodes.
     * @param aOther The node that is considered as ancestor (the top most element)
     * @return True if the described node is a descendant of the given one, otherwise false.
     */
    public abstract boolean isDescendantOf(final NodeIdentification aOther);

    /**
     * Determine whether the object identified by the node belong to the children
     * of the node passed as argument of this function.
     * It is NOT a great idea to compare the order of these two objects just because
     * the document order does not tell the hierarchy of the nodes.
     * @param aOther The node that is considered as "parent" (the top most element)
     * @return True if the described node is a child of the given one, false
     * otherwise.
     */
    public abstract boolean isChildOf(final NodeIdentification aOther);
}
