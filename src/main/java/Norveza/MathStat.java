/*
 * Computes statistics with BigDecimal: means, population variances, standard deviations, Pearson
 * correlations for string arrays, Matrix pairs and PlotList points, and least-squares slopes and
 * intercepts. The correlations divide to three floored decimals. The other divisions are floored
 * at the dividend's scale, so whole-number inputs give floored whole-number results. Square roots
 * go through double. The PlotList methods read each PlotCoord by index below getNbPosition().
 */
package Norveza;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathStat{

	public static void main(String[] args){
		// list11 sums to 759 and list22 to 704, so their floored means are 69 and 64.
		String[] list11 = {"71", "68", "66", "67", "70", "71", "70", "73", "72", "65", "66"};
		String[] list22 = {"69", "64", "65", "63", "65", "62", "65", "64", "66", "59", "62"};
		BigDecimal mean11 = mean(list11);
		System.out.println(mean11);
		BigDecimal mean22 = mean(list22);
		System.out.println(mean22);
		BigDecimal co = correlation(list11, list22, mean11, mean22);
		System.out.println(co);
	}

	/**
	 * The quotient is floored and keeps the sum's scale, so whole-number inputs give a floored
	 * whole-number mean, e.g. 759 / 11 = 69. An empty array throws ArithmeticException.
	 */
	private static BigDecimal mean(String[] list){
		BigDecimal result = new BigDecimal("0");
		for(int i=0;i<list.length;i++){
			result = result.add(new BigDecimal(list[i]));
		}
		return result.divide(new BigDecimal(String.valueOf(list.length)),RoundingMode.FLOOR);
	}

	/**
	 * Sums the squared deviations of each list about the supplied means, and the products of
	 * paired deviations, then takes covariance / sqrt(v1 * v2). list2 needs at least list1's
	 * length. A list with no spread gives a zero root, and the division then throws
	 * ArithmeticException.
	 */
	private static BigDecimal correlation(String[] list1, String[] list2, BigDecimal mean1, BigDecimal mean2){
		BigDecimal result = new BigDecimal("0");
		BigDecimal variance1 = new BigDecimal("0");
		BigDecimal variance2 = new BigDecimal("0");
		BigDecimal covariance = new BigDecimal("0");

		for(int i=0;i<list1.length;i++){
			BigDecimal value1 = new BigDecimal(list1[i]).subtract(mean1);
			BigDecimal value2 = new BigDecimal(list2[i]).subtract(mean2);
			variance1 = variance1.add(value1.multiply(value1));
			variance2 = variance2.add(value2.multiply(value2));
			covariance = covariance.add(value1.multiply(value2));
		}
		System.out.println("v1 "+variance1);
		System.out.println("v2 "+variance2);
		System.out.println("covar "+covariance);
		BigDecimal sqrt = sqrt(variance1.multiply(variance2));
		System.out.println("sqrt "+sqrt);
		result = covariance.divide(sqrt,3,RoundingMode.FLOOR);

		return result;
	}
	
	/**
	 * Reads only cells above the diagonal, so each unordered pair is counted once and self-pairs
	 * are skipped. For three names the cells are [0][1], [0][2] and [1][2]. The size comes from
	 * list1, so list2's matrix must be at least as large.
	 */
	public static BigDecimal correlation(Matrix list1, Matrix list2, BigDecimal mean1, BigDecimal mean2){
		BigDecimal result = new BigDecimal("0");
		BigDecimal variance1 = new BigDecimal("0");
		BigDecimal variance2 = new BigDecimal("0");
		BigDecimal covariance = new BigDecimal("0");
		for(int i=0;i<list1.getNames().length;i++){
			for(int j=i+1;j<list1.getNames().length;j++){
				BigDecimal value1 = list1.getMatrix()[i][j].subtract(mean1);
				BigDecimal value2 = list2.getMatrix()[i][j].subtract(mean2);
				variance1 = variance1.add(value1.multiply(value1));
				variance2 = variance2.add(value2.multiply(value2));
				covariance = covariance.add(value1.multiply(value2));
			}
		}
		BigDecimal sqrt = sqrt(variance1.multiply(variance2));
		result = covariance.divide(sqrt,3,RoundingMode.FLOOR);
		return result;
	}

	/**
	 * Correlates the x and y coordinates of the same points, with the same floor and the same
	 * throw on zero spread.
	 */
	public static BigDecimal correlation(PlotList list, BigDecimal mean1, BigDecimal mean2){
		BigDecimal result = new BigDecimal("0");
		BigDecimal variance1 = new BigDecimal("0");
		BigDecimal variance2 = new BigDecimal("0");
		BigDecimal covariance = new BigDecimal("0");
		for(int i=0;i<list.getNbPosition();i++){
			BigDecimal value1 =  ((PlotCoord) list.getList().elementAt(i)).getXx().subtract(mean1);
			BigDecimal value2 = ((PlotCoord) list.getList().elementAt(i)).getYy().subtract(mean2);
			variance1 = variance1.add(value1.multiply(value1));
			variance2 = variance2.add(value2.multiply(value2));
			covariance = covariance.add(value1.multiply(value2));
		}
		result = covariance.divide(sqrt(variance1.multiply(variance2)),3,RoundingMode.FLOOR);
		return result;
	}

	/**
	 * Goes through double for Math.sqrt, so it has at most double precision.
	 */
	public static BigDecimal stdDev(PlotList list, BigDecimal mean){
		BigDecimal variance = variance(list, mean);
		double result = Math.sqrt(variance.doubleValue());
		return new BigDecimal(result);
	}

	/**
	 * Divides by the count, not count minus one. An empty list throws ArithmeticException.
	 */
	public static BigDecimal variance(PlotList list, BigDecimal mean){
		BigDecimal sum = new BigDecimal("0");
		for(int i=0;i<list.getNbPosition();i++){
			BigDecimal nb = ((PlotCoord) list.getList().elementAt(i)).getStatValue().subtract(mean);
			sum = sum.add(nb.multiply(nb));
		}
		return sum.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
	}

	/**
	 * A sum of 10 over 4 gives 2. A zero population throws.
	 */
	public static BigDecimal mean(BigDecimal sum, int population){
		BigDecimal mean = new BigDecimal("0");
		mean = sum.divide(new BigDecimal(String.valueOf(population)),RoundingMode.FLOOR);
		return mean;
	}

	/**
	 * Builds Sxy = Σxy − ΣxΣy/n, and Sxx and Syy alike. Element 0 is Sxy/Sxx (y on x) and element
	 * 1 is Sxy/Syy (x on y), with every division floored. For points (1,2), (2,4), (3,6): Sxy = 28
	 * − 24 = 4, Sxx = 14 − 12 = 2, Syy = 56 − 48 = 8, giving [2, 0], since 0.5 floors to 0.
	 */
	public static BigDecimal[] slope(PlotList list){
		BigDecimal sumX = new BigDecimal("0");
		BigDecimal sumY = new BigDecimal("0");
		BigDecimal xx = new BigDecimal("0");
		BigDecimal yy = new BigDecimal("0");
		BigDecimal xy = new BigDecimal("0");
		BigDecimal slope1 = new BigDecimal("0");
		BigDecimal slope2 = new BigDecimal("0");
		for(int i=0;i<list.getNbPosition();i++){
		   sumX = sumX.add(((PlotCoord) list.getList().elementAt(i)).getXx());
		   sumY = sumY.add(((PlotCoord) list.getList().elementAt(i)).getYy());
		   xx = xx.add(((PlotCoord) list.getList().elementAt(i)).getXx().multiply(((PlotCoord) list.getList().elementAt(i)).getXx()));
		   yy = yy.add(((PlotCoord) list.getList().elementAt(i)).getYy().multiply(((PlotCoord) list.getList().elementAt(i)).getYy()));
		   xy = xy.add(((PlotCoord) list.getList().elementAt(i)).getXx().multiply(((PlotCoord) list.getList().elementAt(i)).getYy()));
		}
		BigDecimal num = sumX.multiply(sumY);
		num = num.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
		num = xy.subtract(num);
		BigDecimal denom1 = sumX.multiply(sumX);
		denom1 = denom1.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
		denom1 = xx.subtract(denom1);
		slope1 = num.divide(denom1,RoundingMode.FLOOR);
		BigDecimal denom2 = sumY.multiply(sumY);
		denom2 = denom2.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
		denom2 = yy.subtract(denom2);
		slope2 = num.divide(denom2,RoundingMode.FLOOR);
		BigDecimal[] array = new BigDecimal[2];
		array[0] = slope1;
		array[1] = slope2;
		return array;
	}

	/**
	 * Expects the array from slope(PlotList) and returns (Σy − b0·Σx)/n and (Σx − b1·Σy)/n. For
	 * the points above with [2, 0] this gives [0, 2].
	 */
	public static BigDecimal[] intercept(PlotList list, BigDecimal[] slope){
		BigDecimal sumX = new BigDecimal("0");
		BigDecimal sumY = new BigDecimal("0");
		BigDecimal intercept1 = new BigDecimal("0");
		BigDecimal intercept2 = new BigDecimal("0");
		for(int i=0;i<list.getNbPosition();i++){
		   sumX = sumX.add(((PlotCoord) list.getList().elementAt(i)).getXx());
		   sumY = sumY.add(((PlotCoord) list.getList().elementAt(i)).getYy());
		}
		intercept1 = sumX.multiply(slope[0]);
		intercept1 = sumY.subtract(intercept1);
		intercept1 = intercept1.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
		intercept2 = sumY.multiply(slope[1]);
		intercept2 = sumX.subtract(intercept2);
		intercept2 = intercept2.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
		BigDecimal[] array = new BigDecimal[2];
		array[0] = intercept1;
		array[1] = intercept2;
		return array;
	}

	/**
	 * Ratio of the y and x standard deviations, each taken about the given mean. A zero x spread
	 * throws.
	 */
	public static BigDecimal slope(PlotList list, BigDecimal mean1, BigDecimal mean2){
		BigDecimal sdx = stdDev(list, 1, mean1);
		BigDecimal sdy = stdDev(list, 2, mean2);
		BigDecimal slope = sdy.divide(sdx,RoundingMode.FLOOR);
		return slope;
	}

	/**
	 * Both means are floored before the product.
	 */
	public static BigDecimal idntercept(PlotList list, BigDecimal slope){
		BigDecimal xx = mean(list, 1);
		BigDecimal yy = mean(list, 2);
		BigDecimal intercept = yy.subtract(xx.multiply(slope));
		return intercept;
	}

	/**
	 * axe 1 selects x and any other value selects y.
	 */
	public static BigDecimal variance(PlotList list, int axe, BigDecimal mean){
		BigDecimal sum = new BigDecimal("0");
		if(axe==1){
			for(int i=0;i<list.getNbPosition();i++){
				BigDecimal nb = ((PlotCoord) list.getList().elementAt(i)).getXx().subtract(mean);
				sum = sum.add(nb.multiply(nb));
			}
		}else{
			for(int i=0;i<list.getNbPosition();i++){
				BigDecimal nb = ((PlotCoord) list.getList().elementAt(i)).getYy().subtract(mean);
				sum = sum.add(nb.multiply(nb));
			}
		}
		return sum.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
	}

	public static BigDecimal stdDev(PlotList list, int axe, BigDecimal mean){
		BigDecimal variance = variance(list, axe, mean);
		double result = Math.sqrt(variance.doubleValue());
		return new BigDecimal(result);
	}

	/**
	 * Uses the same axe rule as variance. An empty list throws ArithmeticException.
	 */
	public static BigDecimal mean(PlotList list, int axe){
		BigDecimal mean = new BigDecimal("0");
		if(axe==1){
			for(int i=0;i<list.getNbPosition();i++){
				mean = mean.add(((PlotCoord) list.getList().elementAt(i)).getXx());
			}
		}else{
			for(int i=0;i<list.getNbPosition();i++){
				mean = mean.add(((PlotCoord) list.getList().elementAt(i)).getYy());
			}
		}
		return mean.divide(new BigDecimal(String.valueOf(list.getNbPosition())),RoundingMode.FLOOR);
	}

	/**
	 * new BigDecimal(double) keeps the double's exact binary expansion, so scales can be long. A
	 * negative input gives NaN, which the constructor rejects with NumberFormatException.
	 */
	public static BigDecimal sqrt(BigDecimal value){
		double result = Math.sqrt(value.doubleValue());
		return new BigDecimal(result);
	}
}
