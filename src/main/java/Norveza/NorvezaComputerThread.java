/*
 * Builds a symmetric matrix of summed branch lengths between taxa from a tokenized tree. Task
 * walks the nexus tokens and keeps a list of taxon numbers for each "(". It adds each branch
 * length to the pairs that branch separates, then stores the matrix and the total of absolute
 * lengths in the Matrix made by the constructor. go() resets the volatile progress fields before
 * the Task constructor does the work.
 */
package Norveza;

import java.math.BigDecimal;
import java.util.Vector;

@SuppressWarnings(value = { "all" })
public class NorvezaComputerThread{

	private int lengthOfTask;
	// Counts taxon lengths read, for comparison with lengthOfTask.
	volatile int current = 0;
	Object[] nexus = null;
	String[] names = null;
	String fileName = null;
	BigDecimal[][] matrixClade = null;
	Matrix matrix = null;
	volatile boolean done = false;

	public NorvezaComputerThread(Object[] nexus, String[] names, String fileName){
		super();
		this.matrix = new Matrix(names, fileName);
		this.nexus = nexus;
		this.names = names;
		this.fileName = fileName;
		// Indexed by taxon number minus one, and zeroed so the parser can add to every cell.
		this.matrixClade = new BigDecimal[names.length][names.length];
		this.lengthOfTask = names.length;
		for(int i=0;i<names.length;i++){
			for(int j=0;j<names.length;j++){
				matrixClade[i][j] = new BigDecimal("0");
			}
		}
	}

	public void go(){
		final SwingWorker worker = new SwingWorker(){
			public Object construct(){
				current = 0;
				done = false;
				return new Task();
			}
		};
		worker.start();
	}

	public boolean isDone(){
		return done;
	}

	public int getCurrent(){
		return current;
	}

	public int getLengthOfTask(){
		return lengthOfTask;
	}
	
	public Matrix getMatrix(){
		return matrix;
	}

	class Task{
		Task(){
			Vector cladeList = new Vector();
			Vector cladeOpen = new Vector();
			BigDecimal sbl = new BigDecimal("0");
			Vector clade = new Vector();
			String word = "";
			for(int i=0;i<nexus.length;i++){
				word = nexus[i].toString();
				if(word.equalsIgnoreCase("(")){
					cladeList.addElement(new Vector());
					cladeOpen.addElement("true");
				}else if(isNumber(word) && (nexus[i-1].toString().equals("(") || nexus[i-1].toString().equals(","))){
					for(int j=0;j<cladeList.size();j++){
						if(cladeOpen.elementAt(j).equals("true")){
							((Vector)cladeList.elementAt(j)).add(word);
						}
					}
				}else if(word.equals(":") || word.equals(",") || word.equals(")") || (isNumber(word) && nexus[i-1].toString().equals(")"))){
					continue;
				}else if(isNumber(word) && isNumber(nexus[i-2].toString()) && nexus[i-3].toString().equals(")")){
					System.out.println(word+" "+nexus[i-2].toString());
					sbl = sbl.add(new BigDecimal(word).abs());
					clade = new Vector();
					for(int j=cladeOpen.size()-1;j>=0;j--){
						if(cladeOpen.elementAt(j).equals("true")){
							cladeOpen.setElementAt("false", j);
							clade = (Vector) cladeList.elementAt(j);
							break;
						}
					}
					for(int z=0;z<names.length;z++){
						for(int j=z+1;j<names.length;j++){
							// the branch length only counts for pairs split by the clade
							if((clade.contains(String.valueOf(j+1)) && clade.contains(String.valueOf(z+1))) || (!clade.contains(String.valueOf(j+1)) && !clade.contains(String.valueOf(z+1)))){
							}else{
								matrixClade[j][z] = matrixClade[j][z].add(new BigDecimal(word).abs());
								matrixClade[z][j] = matrixClade[z][j].add(new BigDecimal(word).abs());
							}
						}
					}
				}else if(isNumber(word) && isNumber(nexus[i-2].toString())){
					sbl = sbl.add(new BigDecimal(word).abs());
					int taxon = Integer.parseInt(nexus[i-2].toString());
					for(int y=0;y<names.length;y++){
						if(!(y==taxon-1)){
							matrixClade[taxon-1][y] = matrixClade[taxon-1][y].add(new BigDecimal(word).abs());
						}
					}
					for(int x=0;x<names.length;x++){
						if(!(x==taxon-1)){
							matrixClade[x][taxon-1] = matrixClade[x][taxon-1].add(new BigDecimal(word).abs());
						}
					}
					current++;
				}else if(isNumber(word) && nexus[i-2].toString().equals(")")){
					sbl = sbl.add(new BigDecimal(word).abs());
					clade = new Vector();
					for(int j=cladeOpen.size()-1;j>=0;j--){
						if(cladeOpen.elementAt(j).equals("true")){
							cladeOpen.setElementAt("false", j);
							clade = (Vector) cladeList.elementAt(j);
							break;
						}
					}
					for(int z=0;z<names.length;z++){
						for(int j=z+1;j<names.length;j++){
							if((clade.contains(String.valueOf(j+1)) && clade.contains(String.valueOf(z+1))) || (!clade.contains(String.valueOf(j+1)) && !clade.contains(String.valueOf(z+1)))){
							}else{
								matrixClade[j][z] = matrixClade[j][z].add(new BigDecimal(word).abs());
								matrixClade[z][j] = matrixClade[z][j].add(new BigDecimal(word).abs());
							}
						}
					}
				}
			}
			matrix.setMatrix(matrixClade);
			matrix.setSbl(sbl);
			NorvezaComputerThread.this.done = true;
		}
		
		private boolean isNumber(String nb){
			try{
				Double.parseDouble(nb);
				return true;
			}catch(NumberFormatException err){
				return false;
			}
		}
	}
}
