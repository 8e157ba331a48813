package com.briviza.query.util;

import com.briviza.query.Bounded;
import com.briviza.query.Counter;

/**
 * Utility Iterator to be used whenever a result has to be wrapped as {@link OrderedIterator}
 * 
 * @param <T_Comparable>
 *            The type of {@link Comparable} objects iterated by this {@link Iterator}.
 */
public final class SingletonOrderedIterator<T_Comparable extends Comparable<T_Comparable>> implements
		OrderedIterator<T_Comparable>, Bounded<T_Comparable>, Counter<T_Comparable> {
	private T_Comparable item;
	private boolean iterated;

	/**
	 * @param aItem
	 *            The {@link Comparable} object to be wrapped as {@link Iterator}. Must not be <code>null</code>.
	 */
	public SingletonOrderedIterator(final T_Comparable aItem) throws IllegalArgumentException {
		// Rejecting null keeps next, getMin and getMax non-null. AxisIterator treats a null
		// element as the end of input.
		if (null == aItem) {
			throw new IllegalArgumentException("The given singleton item must not be null.");
		}
		item = aItem;
		iterated = false;
	}

	/**
	 * @return <code>true</code> if the item was not overtraversed
	 */
	@Override
	public boolean hasNext() {
		return !iterated;
	}

	/**
	 * @return The wrapped item and sets iterated to <code>true</code>
	 */
	@Override
	public T_Comparable next() {
		// Callers must check hasNext first, because this method returns the same item on every
		// call.
		iterated = true;
		return item;
	}

	/**
	 * Not supported
	 * 
	 * @throws UnsupportedOperationException
	 *             Always, such an iterator cannot be manipulated
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @return 1
	 */
	@Override
	public int getMaxCount() {
		// Both counts are 1 because exactly one non-null item is held.
		return 1;
	}

	/**
	 * @return 1
	 */
	@Override
	public int getUniqueCount() {
		return 1;
	}

	/**
	 * @return The contained item
	 */
	@Override
	public T_Comparable getMin() {
		return item;
	}

	/**
	 * @return The contained item
	 */
	@Override
	public T_Comparable getMax() {
		return item;
	}
}
