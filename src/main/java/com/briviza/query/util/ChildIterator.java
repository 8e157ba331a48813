package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.Iterator;

/**
 * {@link AxisIterator} concrete class for the {@link AxisType#CHILD} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class ChildIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * @param aParents
	 *            Source {@link Iterator} for child iteration
	 * @param aChildCandidates
	 *            Target {@link Iterator} for child iteration
	 */
	public ChildIterator(final Iterator<T> aParents, final Iterator<T> aChildCandidates) {
		super(aParents, aChildCandidates);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		while (null != mCurrentSourceNodeId && null != mCurrentTargetNodeId) {
			final int iCompResult = mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId);
			// A match needs the target to be a direct child of the current source. The source is
			// kept so that its further children can match.
			final boolean iIsChild = mCurrentTargetNodeId.isChildOf(mCurrentSourceNodeId);
			if (iIsChild) {
				mLastCalculatedNodeId = mCurrentTargetNodeId;
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				return;
			}
			// Unlike in AncestorIterator, equal ids advance the target here, not the source.
			if (iCompResult < 0) {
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
