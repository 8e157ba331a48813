package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

/**
 * {@link AxisIterator} concrete class for the {@link com.briviza.query.Axis#SELF} axis
 * 
 * @param <T_NodeIdentification>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public final class SelfIterator<T_NodeIdentification extends NodeIdentification> extends
		AxisIterator<T_NodeIdentification> implements OrderedIterator<T_NodeIdentification> {
	/**
	 * @param aSourceOrderedIterator
	 *            Ordered source for self iteration
	 * @param aTargetOrderedIterator
	 *            Ordered target for self iteration
	 */
	public SelfIterator(final OrderedIterator<T_NodeIdentification> aSourceOrderedIterator,
			final OrderedIterator<T_NodeIdentification> aTargetOrderedIterator) {
		super(aSourceOrderedIterator, aTargetOrderedIterator);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		// Intersection of two ascending inputs: the lower side advances until both compare equal.
		// Example: sources a, c, e and targets c, d, e yield c, e.
		while (null != mCurrentSourceNodeId && null != mCurrentTargetNodeId) {
			final int iComp = mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId);
			if (iComp < 0) {
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
			} else if (iComp > 0) {
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
			} else {
				mLastCalculatedNodeId = mCurrentSourceNodeId;
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
				// Both sides advance on a match, so duplicates pair up one to one. Sources c, c
				// against a single target c yield one c.
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				return;
			}
		}
		mLastCalculatedNodeId = null;
	}
}
