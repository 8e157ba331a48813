package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Abstract class for common {@link com.briviza.query.Axis} iteration tasks.
 * 
 * @param <T_NodeIdentification>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 * @see AncestorIterator
 * @see AncestorOrSelfIterator
 * @see ChildIterator
 * @see DescendantIterator
 * @see DescendantOrSelfIterator
 * @see ExclusionIterator
 * @see ParentIterator
 * @see SelfIterator
 * @see SingletonOrderedIterator
 */
public abstract class AxisIterator<T_NodeIdentification extends NodeIdentification> implements
		Iterator<T_NodeIdentification> {
	/** Immutable, searched {@link NodeIdentification} objects */
	protected final Iterator<T_NodeIdentification> mSourceNodeIds;
	/** Immutable, matched {@link NodeIdentification} objects */
	protected final Iterator<T_NodeIdentification> mTargetNodeIds;
	/** {@link #mSourceNodeIds} {@link Iterator}'s item of {@link #mSourceNodeIds} currently being compared */
	protected T_NodeIdentification mCurrentSourceNodeId = null;
	/** {@link #mTargetNodeIds} {@link Iterator}'s item of {@link #mTargetNodeIds} currently being compared */
	protected T_NodeIdentification mCurrentTargetNodeId = null;
	/** The most recently calculated {@link NodeIdentification} */
	protected T_NodeIdentification mLastCalculatedNodeId = null;

	/**
	 * @param aSourceNodeIds
	 *            The {@link NodeIdentification} objects to start from
	 * @param aTargetNodeIds
	 *            The {@link NodeIdentification} objects to match
	 */
	protected AxisIterator(final Iterator<T_NodeIdentification> aSourceNodeIds,
			final Iterator<T_NodeIdentification> aTargetNodeIds) {
		mSourceNodeIds = aSourceNodeIds;
		mTargetNodeIds = aTargetNodeIds;

		// Pulls the first element of each input. An empty input leaves its current id null, which
		// yields nothing, except in ExclusionIterator, where an empty target passes every source
		// through.
		if (mSourceNodeIds.hasNext()) {
			mCurrentSourceNodeId = mSourceNodeIds.next();
		}
		if (mTargetNodeIds.hasNext()) {
			mCurrentTargetNodeId = mTargetNodeIds.next();
		}

		// Runs the subclass step before any subclass constructor body, so that step must not rely
		// on subclass fields. The first result is computed eagerly here.
		calculateNextNodeIdentification();
	}

	@Override
	public final boolean hasNext() {
		// A null result marks exhaustion. A null element read from an input is therefore treated
		// as the end of that input.
		return null != mLastCalculatedNodeId;
	}

	@Override
	public final T_NodeIdentification next() {
		if (null == mLastCalculatedNodeId) {
			throw new NoSuchElementException();
		}
		final T_NodeIdentification iNext = mLastCalculatedNodeId;
		// Looks one result ahead: the following value is computed before the current one is
		// returned, so the inputs are read ahead of the caller.
		calculateNextNodeIdentification();
		return iNext;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Calculates the next {@link NodeIdentification} according to this instance's type.
	 * <P>
	 * This method places the next {@link NodeIdentification} into {@link #mLastCalculatedNodeId} or
	 * <code>null</code> if no next {@link NodeIdentification} could be found.
	 */
	protected abstract void calculateNextNodeIdentification();
}
