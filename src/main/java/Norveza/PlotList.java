package Norveza;

import java.util.Vector;

@SuppressWarnings(value = { "all" })
public class PlotList{

	// Holds PlotCoord points; a caller adds them to getList().
	Vector list = new Vector();

	public Vector getList(){
		return list;
	}

	public int getNbPosition(){
		return list.size();
	}
}
