package com.briviza.query.context;

import com.briviza.query.PathStep;
import com.briviza.query.XMLQueryException;

import java.util.ArrayList;
import java.util.List;

/**
 * Search context expression object is composed of location path. Evaluation of
 * the path returns document order based set (or bag) of resources.
 * (E.g.: XPATH / XQuery / XForms)
 * @see http://www.w3.org/TR/xpath20/#path-expressions
 */
public final class PathContext extends SearchContext implements Cloneable {

    /** The list of step composing the path (to search for). Never null nor empty. */
    private final List<PathStep> pathSteps;

    /**
     * Class constructor
     * @param aPathSteps The steps composing the path. Must not be null nor empty.
     * @throws XMLQueryException If the given list is null or empty.
     */
    public PathContext(final List<PathStep> aPathSteps) throws XMLQueryException {
        super();

        // Rejecting null and empty lists guarantees at least one step.
        if ((aPathSteps == null) || (aPathSteps.size() == 0)) {
            throw new XMLQueryException("The given path steps list (" + String.valueOf(aPathSteps) + ") is empty or null. It must contain at least one path step.");
        }

        // Copied so that later changes to the caller's list do not alter this context.
        // getPathSteps still returns this internal list, which can be modified.
        pathSteps = new ArrayList<PathStep>(aPathSteps);
    }

    /**
     * Gets the list of step composing the path (to search for). Never null nor empty.
     * @return The list of step composing the path (to search for). Never null nor empty.
     */
    public List<PathStep> getPathSteps() {
        return pathSteps;
    }

    /** @inheritDoc
     * @see SearchContext#toString()
     */
    @Override
    public String toString() {
        return super.toString() + " steps=" + String.valueOf(this.pathSteps);
    }
    
    /**
     * Clones this context by building a new one with a copy of the path steps
     * and the same restrictions.
     * @return a copy of the object.
     * @throws CloneNotSupportedException If the copy could not be built.
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            // The step list is copied, but the PathStep objects are shared; their fields are
            // final.
            PathContext iClone = new PathContext(new ArrayList<PathStep>(pathSteps));
            // Restrictions are shared by reference, so a one-time NodeIdentificationRestriction
            // applied through either copy counts for both.
            iClone.getRestrictions().addAll(searchRestrictions);

            return iClone;
        } catch (XMLQueryException e) {
            CloneNotSupportedException cnse = new CloneNotSupportedException("Could not build a path context from " + this.toString());
            cnse.initCause(e);
            throw cnse;
        }
    }
}
