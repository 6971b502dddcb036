/*
 * Checks that Tree's main prints the node count and the tree before and after rerooting, and that
 * inserted values, negatives included, are found by lookup while absent ones are not.
 */
package Norveza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TreeTest{

	@Test
	public void mainPrintsTreeBeforeAndAfterReroot(){
		String text = MathStatTest.output(() -> Tree.main(new String[0]));
		assertTrue(text.contains("number node 6"));
		assertTrue(text.contains("(1, ,(2, ,(4, ,(, (6,7 ,),(3,5 ,)))))"));
		assertTrue(text.contains("(2, (1, ,),(4, ,(, (6,7 ,),(3,5 ,))))"));
	}

	@Test
	public void insertAndLookup(){
		Tree tree = new Tree();
		tree.insert(42);
		tree.insert(-7);
		assertTrue(tree.lookup(42));
		assertTrue(tree.lookup(-7));
		assertFalse(tree.lookup(17));
	}
}
