package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

/**
 * {@link AxisIterator} concrete class for the {@link com.briviza.query.Axis#PARENT} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class ParentIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * The reference nodes read ahead inside the subtree of the current candidate, in ascending order. It has no
	 * initialiser: the super constructor calculates the first result before one would run, so it is created on first use.
	 */
	private Queue<T> mReadAhead;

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
		if (null == mReadAhead) {
			mReadAhead = new ArrayDeque<T>();
		}
		while (null != mCurrentTargetNodeId) {
			final T iCandidate = mCurrentTargetNodeId;
			if (mTargetNodeIds.hasNext()) {
				mCurrentTargetNodeId = mTargetNodeIds.next();
			} else {
				mCurrentTargetNodeId = null;
			}
			// A reference node up to the candidate is no child of it, nor of any later candidate.
			while (!mReadAhead.isEmpty() && mReadAhead.peek().compareTo(iCandidate) <= 0) {
				mReadAhead.remove();
			}
			while (null != mCurrentSourceNodeId && mCurrentSourceNodeId.compareTo(iCandidate) <= 0) {
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
			}
			// The reference nodes inside the candidate's subtree are kept, since a later candidate in it may be their
			// parent.
			while (null != mCurrentSourceNodeId && mCurrentSourceNodeId.isDescendantOf(iCandidate)) {
				mReadAhead.add(mCurrentSourceNodeId);
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
			}
			// The candidate's own subtree comes first in the queue; a match there emits it once.
			for (T iReadAhead : mReadAhead) {
				if (!iReadAhead.isDescendantOf(iCandidate)) {
					break;
				}
				if (iReadAhead.isChildOf(iCandidate)) {
					mLastCalculatedNodeId = iCandidate;
					return;
				}
			}
		}
		mLastCalculatedNodeId = null;
	}
}
