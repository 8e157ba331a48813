/*
 * Tests two ordered iterators. ExclusionIterator drops source nodes that also appear among the
 * targets and keeps every source once the targets run out. A SelfIterator whose two inputs share
 * no node reports no next element and throws NoSuchElementException if next is called anyway.
 */
package com.briviza.query.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.briviza.query.NodeIdentification;
import com.briviza.query.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class ExclusionIteratorTest {

	private final TreeNode[] mNodes = TreeNode.tree();

	@Test
	void keepsTheSourcesThatAreNotTargetsAndAllOnceTheTargetsRunOut() {
		final List<NodeIdentification> iResult = new ArrayList<NodeIdentification>();
		// Trace: source 1 is not a target and is kept, 2 is a target and is dropped, and 3 comes
		// after the targets end and is kept.
		new ExclusionIterator<NodeIdentification>(TreeNode.ordered(mNodes[1], mNodes[2], mNodes[3]),
				TreeNode.ordered(mNodes[0], mNodes[2])).forEachRemaining(iResult::add);
		assertEquals(List.of(mNodes[1], mNodes[3]), iResult);
	}

	@Test
	void anExhaustedAxisIteratorThrowsOnNext() {
		// The inputs hold only A and only B, with no node in common, so the iterator has nothing
		// to return.
		final SelfIterator<NodeIdentification> iEmpty = new SelfIterator<NodeIdentification>(
				TreeNode.ordered(mNodes[0]), TreeNode.ordered(mNodes[1]));
		assertFalse(iEmpty.hasNext());
		assertThrows(NoSuchElementException.class, iEmpty::next);
	}
}
