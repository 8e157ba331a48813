package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.Iterator;

/**
 * {@link AxisIterator} concrete class for the {@link com.briviza.query.Axis#ANCESTOR} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class AncestorIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * @param aNodesHavingAncestors
	 *            Source {@link Iterator} for ancestor iteration
	 * @param aAncestorCandidates
	 *            Target {@link Iterator} for ancestor iteration
	 */
	public AncestorIterator(final Iterator<T> aNodesHavingAncestors, final Iterator<T> aAncestorCandidates) {
		super(aNodesHavingAncestors, aAncestorCandidates);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		// Merge join over two inputs that must both ascend by compareTo. Each pass advances
		// exactly one side, so the loop ends once either side is used up.
		while (null != mCurrentSourceNodeId && null != mCurrentTargetNodeId) {
			final boolean iIsAncestor = mCurrentSourceNodeId.isDescendantOf(mCurrentTargetNodeId);
			if (iIsAncestor) {
				// The source stays current, so later targets that are also its ancestors still
				// match. The matched target is consumed, so it is emitted only once.
				mLastCalculatedNodeId = mCurrentTargetNodeId;
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				return;
			}
			final int iComparisonResult = mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId);
			// Equal ids advance the source, since a node is not its own ancestor.
			if (iComparisonResult <= 0) {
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
