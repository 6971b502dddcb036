/*
 * Runs NorvezaComputerThread to completion on fixed Newick trees and checks the leaf distance
 * matrix, its progress counters, the branch-length sum and the correlation of two trees' matrices.
 */
package Norveza;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class NorvezaComputerThreadTest{

	static final String[] NAMES = {"a", "b", "c", "d"};

	static NorvezaComputerThread run(String newick) throws InterruptedException{
		NorvezaComputerThread thread = new NorvezaComputerThread(newick.split("(?<=[(),:;])|(?=[(),:;])"), NAMES, "tree");
		thread.go();
		while(!thread.isDone()){
			Thread.sleep(10);
		}
		return thread;
	}

	@Test
	public void distancesBetweenLeaves() throws InterruptedException{
		NorvezaComputerThread thread = run("((1:1,2:2)90:3,(3:4,4:5):6);");
		assertEquals(4, thread.getCurrent());
		assertEquals(4, thread.getLengthOfTask());
		BigDecimal[][] m = thread.getMatrix().getMatrix();
		// Each cell sums the branch lengths on the path between two leaves, for example 1 to 3 is
		// 1 + 3 + 6 + 4 = 14. The 90 after the first clade is a label, not a length.
		int[][] expected = {{0, 3, 14, 15}, {3, 0, 15, 16}, {14, 15, 0, 9}, {15, 16, 9, 0}};
		for(int i=0;i<4;i++){
			for(int j=0;j<4;j++){
				assertEquals(expected[i][j], m[i][j].intValueExact());
			}
		}
		// The six branch lengths 1 to 6 add to 21.
		assertEquals(new BigDecimal("21"), thread.getMatrix().getSbl());
	}

	// Cells above the diagonal: 3 14 15 15 16 9 (mean 12) against 5 2 5 5 2 5 (mean 4);
	// covariance -18, variances 128 and 12, so -18 / sqrt(1536) = -0.4593, floored to -0.460.
	@Test
	public void correlationOfTwoTrees() throws InterruptedException{
		Matrix first = run("((1:1,2:2)90:3,(3:4,4:5):6);").getMatrix();
		Matrix second = run("((1:1,3:1):2,(2:1,4:1):1);").getMatrix();
		// 72 and 24 are the sums of the six cells above each diagonal.
		BigDecimal co = MathStat.correlation(first, second, MathStat.mean(new BigDecimal("72"), 6), MathStat.mean(new BigDecimal("24"), 6));
		assertEquals(new BigDecimal("-0.460"), co);
	}
}
