package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.Iterator;

/**
 * {@link AxisIterator} concrete class for the {@link AxisType#PARENT} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class ParentIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * @param aChilds
	 *            Source {@link Iterator} for parent iteration
	 * @param aParentsCandidates
	 *            Target {@link Iterator} for parent iteration
	 */
	public ParentIterator(final Iterator<T> aChilds, final Iterator<T> aParentsCandidates) {
		super(aChilds, aParentsCandidates);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		while (null != mCurrentSourceNodeId && null != mCurrentTargetNodeId) {
			final int iComparisonResult = mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId);
			// True when the current source is a direct child of the target, that is, when the
			// target is its parent.
			final boolean iIsParent = mCurrentSourceNodeId.isChildOf(mCurrentTargetNodeId);
			if (iIsParent) {
				// Only the target is consumed, so a parent shared by several sources is emitted
				// once.
				mLastCalculatedNodeId = mCurrentTargetNodeId;
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				return;
			}
			// Equal ids advance the source, since a node is not its own parent.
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
