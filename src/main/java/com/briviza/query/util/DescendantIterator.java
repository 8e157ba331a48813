package com.briviza.query.util;

import com.briviza.query.NodeIdentification;

import java.util.Iterator;

/**
 * {@link AxisIterator} concrete class for the {@link com.briviza.query.Axis#DESCENDANT} axis
 * 
 * @param <T>
 *            the type of {@link NodeIdentification} objects iterated by this {@link Iterator}.
 */
public class DescendantIterator<T extends NodeIdentification> extends AxisIterator<T> {
	/**
	 * @param aNodesHavingDescendants
	 *            Source {@link Iterator} for descendant iteration
	 * @param aDescendantCandidates
	 *            Target {@link Iterator} for descendant iteration
	 */
	public DescendantIterator(final Iterator<T> aNodesHavingDescendants, final Iterator<T> aDescendantCandidates) {
		super(aNodesHavingDescendants, aDescendantCandidates);
	}

	@Override
	protected void calculateNextNodeIdentification() {
		while (null != mCurrentSourceNodeId && null != mCurrentTargetNodeId) {
			// A target lying below the current source is emitted. The source stays current, so all
			// of its following descendants are collected.
			if (mCurrentTargetNodeId.isDescendantOf(mCurrentSourceNodeId)) {
				mLastCalculatedNodeId = mCurrentTargetNodeId;
				if (mTargetNodeIds.hasNext()) {
					mCurrentTargetNodeId = mTargetNodeIds.next();
				} else {
					mCurrentTargetNodeId = null;
				}
				return;
			}
			// Equal ids advance the target, since a node is not its own descendant, and the same
			// source may still match the next target.
			if (mCurrentSourceNodeId.compareTo(mCurrentTargetNodeId) < 0) {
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
