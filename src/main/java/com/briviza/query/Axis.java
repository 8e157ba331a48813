package com.briviza.query;

/**
 * Refers to a location (spatial domain context of search) on the XML Infoset.
 */
public enum Axis {

    /** The context node itself. */
    SELF, 

    /** The parent of the context node. */
    PARENT,

    /** The context node or the parent of the context node. */
    PARENT_OR_SELF,

    /** The children of the context node. */
    CHILD,

    /** The context node or one of its children. */
    CHILD_OR_SELF,

    /** The ancestors of the context node (parent, parent of parent, and so
     * on). */
    ANCESTOR,

    /** The context node and its ancestors. */
    ANCESTOR_OR_SELF,

    /** The descendants of the context node. */
    DESCENDANT,

    /** The context node and its descendants. */
    DESCENDANT_OR_SELF;
}
