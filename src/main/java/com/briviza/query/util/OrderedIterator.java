package com.briviza.query.util;

import java.util.Iterator;

/**
 * Marker-Interface to signal that an {@link Iterator} returns elements in
 * ascending order
 * 
 * @param <T_Comparable>
 *            The type of {@link Comparable} objects iterated by this {@link Iterator}.
 */
public interface OrderedIterator<T_Comparable extends Comparable> extends Iterator<T_Comparable> {

}
