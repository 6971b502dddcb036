/*
 * Holds one point for the statistics code: an x value, a y value and a separate stat value, each
 * set once by the constructor.
 */
package Norveza;

import java.math.BigDecimal;

public class PlotCoord{

	BigDecimal xx = null;
	BigDecimal yy = null;
	BigDecimal statValue = null;

	public PlotCoord(BigDecimal xx, BigDecimal yy, BigDecimal statValue){
		this.xx = xx;
		this.yy = yy;
		this.statValue = statValue;
	}

	public BigDecimal getXx(){
		return xx;
	}

	public BigDecimal getYy(){
		return yy;
	}

	public BigDecimal getStatValue(){
		return statValue;
	}
}
