package com.briviza.query;

/**
 * Performs the transformation between node identification and the proper
 * string representation that is consistant between different queriers. (IMPLEMENTATION_NOTE : THE STRING MUST BE OK TO BE PUT INTO A HASH KEY).
 * 
 */
public interface NodeIdentificationResolver {
    /**
     * transform an object represent a node identification into a string that is
     * valid to be the key of a map.
    */
    public String toString(final NodeIdentification aNodeIdentification);
    
    
    /**
     * Transforms the given string representation ({@link #toString(NodeIdentification)})
     * to a Node identification. The given string must have been generated from a
     * <code>NodeIdentification</code> instance generated from this instance of
     * this object. see {@link #toString(NodeIdentification)}
     * @param aString The string to transform to a <code>NodeIdentification</code>
     * @return The corresponding instance of <code>NodeIdentification</code>. MAY
     * BE null if the given <code>aString</code> is not valid or if a valid
     * node identification can't be generated from it.
     */
    public NodeIdentification toNodeIdentification(final String aString);    
}
