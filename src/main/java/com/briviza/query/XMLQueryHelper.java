package com.briviza.query;

import com.briviza.query.context.SearchContext;

import java.util.Collection;
import java.util.Iterator;

import org.w3c.dom.Node;

/**
 * Maps required methods to retrieve <code>NodeIdentification</code> and <code>Node</code>s.
 *
 */
public abstract class XMLQueryHelper {
    
    /** The name used as key value in the features list to get the XMLQueryHelper. */
    public static final String XML_QUERY_HELPER_FEATURE_NAME = XMLQueryHelper.class.getName();
    
    /** The name used as key value in the features list to get the NodeIdentificationResolver
     * that is used to identify nodes that where retrieved with the XMLQueryHelper. */
    public static final String NODE_IDENTIFICATION_RESOLVER_FEATURE_NAME = NodeIdentificationResolver.class.getName();
    
    /** The name used as key value to get the <code>NodeIdentification</code> of a node. */
    public static final String NODE_IDENTIFICATION_FEATURE_NAME = NodeIdentification.class.getName();
    
    /**
     * Gets all the <code>NodeIdentification</code> associated to your NodeList.
     * <p/>IMPLEMENTATION NOTE : MAY NOT SUPPORT muti-threaded environment.
     * @param aSearchContext The <code>SearchContext</code> object for the request.
     * @return The iterator representing the list of <code>NodeIdentification</code>
     * associated to the given search context.
     * @throws XMLQueryException The query has not been correctly managed, or is
     * not supported.
     */
    public abstract Iterator<NodeIdentification> getNodeIdentifications(final SearchContext aSearchContext) throws XMLQueryException;

    /**
     * Gets the nodes that match the given search context.
     * <p/>IMPLEMENTATION NOTE : MAY NOT SUPPORT muti-threaded environment.
     * @param aSearchContext The <code>SearchContext</code> object for the request.
     * @return The iterator over the nodes associated to the given search context.
     * @throws XMLQueryException The query has not been correctly managed, or is
     * not supported.
     */
    public abstract Iterator<Node> getNodes(final SearchContext aSearchContext) throws XMLQueryException;
    
    /**
     * Return true if the type of search context is supported. Returns false
     * otherwise.
     * @param aSearchContext The search context that needs to be supported.
     * @return true if supported, false otherwise.
     * @throws XMLQueryException An error occurred during the check.
     */
    public abstract boolean isSearchContextSupported(final SearchContext aSearchContext) throws XMLQueryException;
    
    /**
     * Return true if the type of search context is supported, and may apply to
     * node as a search context (e.g.: a search done on a text content, like
     * "contains").
     * @return true if supported, false otherwise.
     * @throws XMLQueryException An error occurred during the check.
     */
    public abstract boolean isNodeSearchContextSupported(final SearchContext aSearchContext) throws XMLQueryException;
    
    /**
     * Transform the given <code>NodeIdentification</code>s to the proper nodes.
     * @param aNodeIdentifications The given node identifications to transform.
     * @return The nodes referenced by the given node identifications (in the original XML document from which the <code>NodeIdentifications</code> was gotten).
     * @throws XMLQueryException An error occurred with the XML query engine.
     */
    public abstract Iterator<Node> nodeIdentificationToNode(final Iterator<NodeIdentification> aNodeIdentifications) throws XMLQueryException;
    
    /**
     * Transform the given <code>Node</code> to the proper <code>NodeIdentification</code>.
     * @param aNode The given node to transform. MUST be a node from the DOM implementation associated with the XMLQueryHelper instance used to <b><i>retrieve</i></b> the document from which <code>getNodes()</code> retrieved this node.
     * @return The node identification of the given node.
     * @throws XMLQueryException An error occurred with the XML query engine.
     */
    public abstract NodeIdentification nodeToNodeIdentification(final Node aNode) throws XMLQueryException;
    
    /**
     * Transform the given <code>Node</code>s to the proper <code>NodeIdentification</code>s.
     * @param aNodes The given nodes to transform. MUST be a node from the DOM implementation associated with the XMLQueryHelper instance used to <i>retrieve</i> the document from which <code>getNodes()</code> retrieved this node.
     * @return The node identifications of the given nodes.
     * @throws XMLQueryException An error occurred with the XML query engine.
     */
    public abstract Iterator<NodeIdentification> nodeToNodeIdentification(final Iterator<Node> aNodes) throws XMLQueryException;
    
    /**
     * Transform the given <code>NodeIdentification</code> to the proper node.
     * <p/>IMPLEMENTATION NOTE : MAY NOT SUPPORT muti-threaded environment.
     * @param aNodeIdentification The given node identification to transform.
     * @return The node referenced by the given node identification (in the original XML document from which the <code>NodeIdentifications</code> was gotten).
     * @throws XMLQueryException An error occurred with the XML query engine.
     */
    public abstract Node nodeIdentificationToNode(final NodeIdentification aNodeIdentification) throws XMLQueryException ;

    /**
     * Gets the list of the parsers runtime exceptions classes that may be thrown during
     * the call of a method. Returns null or an empty list if no exception may be
     * thrown. If a one (or more) RuntimeException(s) may (but not sure) be thrown,
     * the library designers MUST return at least the type of this(ese) exception(s).
     * <p/>The idea is that a library user shall be able to catch if a Runtime
     * exception should be throws.
     * @return The list of possibles runtime exception for this library.
     */
    public abstract Collection<Class<? extends RuntimeException>> getDomRuntimeExceptionsClasses() throws XMLQueryException, RuntimeException ;
}
