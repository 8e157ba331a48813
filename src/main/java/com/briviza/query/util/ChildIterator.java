package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * {@link AxisIterator} concrete class for the {@link com.briviza.query.Axis#CHILD} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class ChildIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * The reference nodes read so far that are ancestors of the current candidate, the deepest on top. It has no
	 * initialiser: the super constructor calculates the first result before one would run, so it is created on first use.
	 */
	private Deque<T> mAncestors;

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
		if (null == mAncestors) {
			mAncestors = new ArrayDeque<T>();
		}
		while (null != mCurrentTargetNodeId) {
			// Both inputs are read in step, in document order: a reference node before the candidate comes first.
			final boolean iIsSource = null != mCurrentSourceNodeId
					&& mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId) < 0;
			final T iNode = iIsSource ? mCurrentSourceNodeId : mCurrentTargetNodeId;
			// Reference nodes whose subtree ended before this node are no ancestors of it, nor of any later node.
			while (!mAncestors.isEmpty() && !iNode.isDescendantOf(mAncestors.peek())) {
				mAncestors.pop();
			}
			if (iIsSource) {
				mAncestors.push(iNode);
				if (mSourceNodeIds.hasNext()) {
					mCurrentSourceNodeId = mSourceNodeIds.next();
				} else {
					mCurrentSourceNodeId = null;
				}
			} else {
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				// The candidate's parent, if it is a reference node, is the deepest ancestor left on the stack.
				if (!mAncestors.isEmpty() && iNode.isChildOf(mAncestors.peek())) {
					mLastCalculatedNodeId = iNode;
					return;
				}
			}
		}
		mLastCalculatedNodeId = null;
	}
}
