package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.Iterator;

/**
 * {@link AxisIterator} concrete class for the {@link com.briviza.query.Axis#DESCENDANT_OR_SELF} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class DescendantOrSelfIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * @param aNodesHavingDescendantOrSelf
	 *            Source {@link Iterator} for descendant-or-self iteration
	 * @param aDescendantOrSelfCandidates
	 *            Target {@link Iterator} for descendant-or-self iteration
	 */
	public DescendantOrSelfIterator(final Iterator<T> aNodesHavingDescendantOrSelf,
			final Iterator<T> aDescendantOrSelfCandidates) {
		super(aNodesHavingDescendantOrSelf, aDescendantOrSelfCandidates);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		while (null != mCurrentSourceNodeId && null != mCurrentTargetNodeId) {
			final int iRestrictionToResultNodeComparison = mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId);
			// Equality is tested first, so a node present in both inputs is emitted as its own
			// descendant-or-self without calling isDescendantOf.
			if (0 == iRestrictionToResultNodeComparison
					|| mCurrentTargetNodeId.isDescendantOf(mCurrentSourceNodeId)) {
				// The target is consumed here, so each one is emitted at most once. The source
				// stays current for further targets.
				mLastCalculatedNodeId = mCurrentTargetNodeId;
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				return;
			} else if (iRestrictionToResultNodeComparison < 0) {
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
