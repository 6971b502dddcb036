/*
 * Checks MathStat on small point lists whose sums can be traced by hand: means, cut-off variances,
 * square roots, correlation, both least-squares lines, and the exceptions on empty, flat or
 * negative input. The helpers build point lists from strings and capture what a program prints.
 */
package Norveza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;

import org.junit.Test;

public class MathStatTest{

	/**
	 * Reads the values three at a time as x, y and stat value, so their count must be a multiple
	 * of three.
	 */
	static PlotList points(String... values){
		PlotList list = new PlotList();
		for(int i=0;i<values.length;i+=3){
			list.getList().add(new PlotCoord(new BigDecimal(values[i]), new BigDecimal(values[i+1]), new BigDecimal(values[i+2])));
		}
		return list;
	}

	// What a program prints to System.out.
	static String output(Runnable program){
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try{
			program.run();
		}finally{
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void mainPrintsMeansAndCorrelation(){
		String[] lines = output(() -> MathStat.main(new String[0])).trim().split("\\R");
		assertEquals("69", lines[0]);
		assertEquals("64", lines[1]);
		assertEquals("0.558", lines[lines.length-1]);
	}

	// x 1 2 3, y 1 5 3: Sxx = 2, Syy = 8, Sxy = 2; stat values 2 4 9 about their mean 5.
	@Test
	public void statisticsOfPoints(){
		PlotList list = points("1.0", "1.0", "2.0", "2.0", "5.0", "4.0", "3.0", "3.0", "9.0");
		BigDecimal meanX = MathStat.mean(list, 1);
		BigDecimal meanY = MathStat.mean(list, 2);
		assertEquals(new BigDecimal("2.0"), meanX);
		assertEquals(new BigDecimal("3.0"), meanY);
		// Variance divides by the count and cuts rather than rounds: 8 / 3 gives 2.66, not 2.67,
		// and the standard deviations are square roots of these cut values, sqrt(2.66) = 1.6309.
		assertEquals(new BigDecimal("0.66"), MathStat.variance(list, 1, meanX));
		assertEquals(new BigDecimal("2.66"), MathStat.variance(list, 2, meanY));
		assertEquals(1.6309, MathStat.stdDev(list, 2, meanY).doubleValue(), 0.0001);
		// 15.0 is the sum 2 + 4 + 9 of the stat values, so their mean is 5.0 and their variance is
		// 26 / 3, cut to 8.66.
		BigDecimal meanStat = MathStat.mean(new BigDecimal("15.0"), 3);
		assertEquals(new BigDecimal("8.66"), MathStat.variance(list, meanStat));
		assertEquals(2.9428, MathStat.stdDev(list, meanStat).doubleValue(), 0.0001);
		assertEquals(new BigDecimal("0.500"), MathStat.correlation(list, meanX, meanY));
	}

	@Test
	public void leastSquaresBothWays(){
		PlotList list = points("1.0", "1.0", "0", "2.0", "5.0", "0", "3.0", "3.0", "0");
		// Worked: y on x has slope Sxy / Sxx = 2 / 2 and intercept 3 - 1 * 2 = 1, while x on y has
		// slope 2 / 8 = 0.25 and intercept 2 - 0.25 * 3 = 1.25.
		BigDecimal[] slope = MathStat.slope(list);
		assertArrayEquals(new BigDecimal[]{new BigDecimal("1.00"), new BigDecimal("0.25")}, slope);
		assertArrayEquals(new BigDecimal[]{new BigDecimal("1.000"), new BigDecimal("1.250")}, MathStat.intercept(list, slope));
	}

	@Test
	public void standardDeviationLineGoesThroughThePoints(){
		PlotList list = points("1.000", "2.000", "0", "2.000", "4.000", "0", "3.000", "6.000", "0");
		BigDecimal slope = MathStat.slope(list, MathStat.mean(list, 1), MathStat.mean(list, 2));
		assertEquals(2, slope.doubleValue(), 0.001);
		assertEquals(0, MathStat.idntercept(list, slope).doubleValue(), 0.001);
		list = points("1.000", "4.000", "0", "2.000", "7.000", "0", "3.000", "10.000", "0");
		slope = MathStat.slope(list, MathStat.mean(list, 1), MathStat.mean(list, 2));
		assertEquals(3, slope.doubleValue(), 0.001);
		assertEquals(1, MathStat.idntercept(list, slope).doubleValue(), 0.001);
	}

	@Test(expected = ArithmeticException.class)
	public void meanOfEmptyListThrows(){
		MathStat.mean(new PlotList(), 1);
	}

	@Test(expected = ArithmeticException.class)
	public void correlationWithoutSpreadThrows(){
		// Both x values are equal, so Sxx is zero and the correlation divides by zero.
		PlotList list = points("1.0", "1.0", "0", "1.0", "5.0", "0");
		MathStat.correlation(list, new BigDecimal("1.0"), new BigDecimal("3.0"));
	}

	@Test(expected = NumberFormatException.class)
	public void sqrtOfNegativeThrows(){
		MathStat.sqrt(new BigDecimal("-1"));
	}
}
