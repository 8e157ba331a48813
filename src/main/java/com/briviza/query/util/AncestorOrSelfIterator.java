package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.Iterator;

/**
 * {@link AxisIterator} concrete class for the {@link com.briviza.query.Axis#ANCESTOR_OR_SELF} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class AncestorOrSelfIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * @param aNodesHavingAncestors
	 *            Source {@link Iterator} for ancestor or self iteration
	 * @param aAncestorsCandidates
	 *            Target {@link Iterator} for ancestor or self iteration
	 */
	public AncestorOrSelfIterator(final Iterator<T> aNodesHavingAncestors, final Iterator<T> aAncestorsCandidates) {
		super(aNodesHavingAncestors, aAncestorsCandidates);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		while (null != mCurrentSourceNodeId && null != mCurrentTargetNodeId) {
			final int iComparisonResult = mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId);
			// Equal ids count as a match here, unlike in AncestorIterator, so a node present in
			// both inputs is emitted as its own ancestor-or-self.
			if (0 == iComparisonResult || mCurrentSourceNodeId.isDescendantOf(mCurrentTargetNodeId)) {
				// Only the target advances after a match. The source is kept so that further
				// targets can be tested against it.
				mLastCalculatedNodeId = mCurrentTargetNodeId;
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				return;
			} else if (iComparisonResult < 0) {
				//source is behind target, so search subsequent source
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
			} else {
				//target is behind source, so search subsequent target
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
			}
		}
		mLastCalculatedNodeId = null;
	}
}
