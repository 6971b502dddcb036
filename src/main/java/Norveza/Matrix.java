package Norveza;

import java.math.BigDecimal;

public class Matrix{

	String[] names = null;
	String fileName = null;
	BigDecimal[][] matrix = null;
	// Sum of the absolute branch lengths of the tree that the matrix was read from.
	BigDecimal sbl = null;

	public Matrix(String[] names, String fileName){
		this.names = names;
		this.fileName = fileName;
	}

	public String[] getNames(){
		return names;
	}

	public BigDecimal[][] getMatrix(){
		return matrix;
	}

	public void setMatrix(BigDecimal[][] matrix){
		this.matrix = matrix;
	}

	public BigDecimal getSbl(){
		return sbl;
	}

	public void setSbl(BigDecimal sbl){
		this.sbl = sbl;
	}
}
