package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

/**
 * A derived {@link AxisIterator} for subtraction of two {@link OrderedIterator}s (only works on
 * ordered iterators).
 * <P>
 * Intersection is solved by {@link SelfIterator}.
 * 
 * @param <T> the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class ExclusionIterator<T extends NodeIdentification> extends AxisIterator<T> implements OrderedIterator<T> {
	/**
	 * @param aSourceOrderedIterator
	 *            LHS of subtraction
	 * @param aTargetOrderedIterator
	 *            RHS of subtraction
	 */
	public ExclusionIterator(final OrderedIterator<T> aSourceOrderedIterator,
			final OrderedIterator<T> aTargetOrderedIterator) {
		super(aSourceOrderedIterator, aTargetOrderedIterator);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		// Computes sources minus targets; both inputs must be in ascending order. Example: sources
		// a, c, e minus targets c, d yields a, e.
		while (null != mCurrentSourceNodeId) {
			// Once the targets run out, every remaining source passes through unchanged.
			if (null == mCurrentTargetNodeId) {
				//nothing more to subtract
				mLastCalculatedNodeId = mCurrentSourceNodeId;
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
				return;
			}
			final int iComp = mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId);
			if (iComp < 0) {
				//source is behind target, so it is not in the exclude set
				mLastCalculatedNodeId = mCurrentSourceNodeId;
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
				return;
			} else if (iComp > 0) {
				//target is behind source, so search subsequent targets for the current source
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
			} else {
				//the current objects are in the exclude set, so discard source and continue with subsequent sources
				if (mSourceNodeIds.hasNext()) {
					// Only the source advances on equality, so every repeated source equal to this
					// target is dropped.
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
			}
		}
		mLastCalculatedNodeId = null;
	}
}
