package com.briviza.query;

/**
 * Expn object is composed of location path that is a sequence of path step. Each path step represents a start search space, from which select other XML elements.
 */
public final class PathStep implements Cloneable {
    
    /** Axis used to perform the search. */
    private final Axis axis;
    
    /** The name of the context searched. "*" if any. */
    private final String localName;

    /** The URI of the context searched. "*" if any. */
    private final String uri;

    /**
     * The constructor.
     * @param aAxis Used to perform the search.
     * @param aUri Namespace used for xml element
     * @param aLocalName The local name of the xml element selected to perform the search.
     * @throws XMLQueryException If the given axis is null.
     */
    public PathStep(final Axis aAxis, final String aUri, final String aLocalName) throws XMLQueryException {
        // The axis is required because toString, equals and hashCode use it without a null check.
        if (aAxis == null) {
            throw new XMLQueryException("The axis must not be null");
        }
        axis = aAxis;
        // A null local name becomes the "*" wildcard, so localName is never null and equals can
        // call it directly.
        if (aLocalName == null) {
            localName = "*";
        } else {
            localName = aLocalName;
        }
        // Same for the URI: a step built with a null URI equals one built with "*".
        if (aUri == null) {
            uri = "*";
        } else {
            uri = aUri;
        }
    }

    /**
     * Gets the axis used to perform the search.
     * @return The axis used to perform the search.
     */
    public Axis getAxis() {
        return axis;
    }

    /**
     * Gets the name of the spacial context to search.
     * @return The name of the spacial context to search.
     */
    public String getLocalName() {
        return localName;
    }

    /**
     * Gets the URI of the spacial context to search.
     * @return The URI of the spacial context to search.
     */
    public String getNSUri() {
        return uri;
    }

    /**
     * Gets a visual representation of a path step for logging purpose.
     * @return The visual representation of a path step for logging purpose.
     */
    @Override
    public String toString() {
        // The wildcard URI is left out of the rendering, e.g. CHILD::item versus CHILD::{ns}item.
        if ("*".equals(uri)) {
            return axis  + "::" + localName;
        }
        return axis + "::{" + uri + "}" + localName;
    }

    /** @inheritDoc
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object aObj) {
        return (aObj != null                                &&
                (aObj instanceof PathStep)                  &&
                ((PathStep) aObj).uri.equals(uri)           &&
                ((PathStep) aObj).localName.equals(localName)  &&
                ((PathStep) aObj).axis.equals(axis));
    }

    /** @inheritDoc
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Built only from the three fields equals compares, so equal steps always get equal hash
        // codes.
        return uri.hashCode() & localName.hashCode() | axis.hashCode();
    }

    /**
     * Clones this path step by building a new one with the same axis, URI and
     * local name.
     * @return a copy of the object.
     * @throws CloneNotSupportedException If the copy could not be built.
     * @see java.lang.Object#clone()
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        try {
            // This cannot throw, because axis is never null, but the constructor's checked
            // exception still has to be caught.
            return new PathStep(axis, uri, localName);
        } catch (XMLQueryException e) {
            CloneNotSupportedException cnse = new CloneNotSupportedException("Could not clone this (" + this.toString() + ")");
            cnse.initCause(e);
            throw cnse;
        }
    }
}
