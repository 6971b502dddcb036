/*
 * Builds the leaf-to-leaf distance matrices of two Newick trees, then pairs their cells above the
 * diagonal as points for the correlation and both least-squares fits. After that it starts a shell
 * command, checks it and kills it through its pid. It changes the date only when three arguments
 * are given.
 */
import java.math.BigDecimal;

import Norveza.MathStat;
import Norveza.Matrix;
import Norveza.NorvezaComputerThread;
import Norveza.PlotCoord;
import Norveza.PlotList;
import Process.Process_2;
import Time.TimeManager;

/**
 * How a caller joins the library: distance matrices of two trees, their correlation and
 * least-squares lines, a shell command, and (given year month day) the system date.
 */
@SuppressWarnings("unchecked")
public class Example{

	static final String[] NAMES = {"1", "2", "3", "4"};

	static Matrix distances(String newick) throws InterruptedException{
		// each of ( ) , : ; is its own token
		NorvezaComputerThread thread = new NorvezaComputerThread(newick.split("(?<=[(),:;])|(?=[(),:;])"), NAMES, newick);
		// Waits by polling isDone every 10 ms, so the matrix and counters are read only once the
		// thread reports it is done.
		thread.go();
		while(!thread.isDone()){
			Thread.sleep(10);
		}
		System.out.println(newick + "  progress " + thread.getCurrent() + " of " + thread.getLengthOfTask() + ", sum of branch lengths " + thread.getMatrix().getSbl());
		for(BigDecimal[] row : thread.getMatrix().getMatrix()){
			System.out.println(java.util.Arrays.toString(row));
		}
		return thread.getMatrix();
	}

	public static void main(String[] args) throws Exception{
		Matrix first = distances("((1:1,2:2)90:3,(3:4,4:5):6);");
		Matrix second = distances("((1:1,3:1):2,(2:1,4:1):1);");

		PlotList pairs = new PlotList();
		// With four names the i<j loops give six pairs, one per cell above the diagonal, and the y
		// value is also passed as the stat value.
		for(int i=0;i<NAMES.length;i++){
			for(int j=i+1;j<NAMES.length;j++){
				BigDecimal x = first.getMatrix()[i][j];
				BigDecimal y = second.getMatrix()[i][j];
				pairs.getList().add(new PlotCoord(x, y, y));
			}
		}
		System.out.println("correlation " + MathStat.correlation(first, second, MathStat.mean(pairs, 1), MathStat.mean(pairs, 2)));
		// Index 0 of each array is the fit of y on x and index 1 that of x on y, and intercept
		// needs both slopes.
		BigDecimal[] slope = MathStat.slope(pairs);
		BigDecimal[] intercept = MathStat.intercept(pairs, slope);
		System.out.println("y on x: slope " + slope[0] + ", intercept " + intercept[0]);
		System.out.println("x on y: slope " + slope[1] + ", intercept " + intercept[1]);

		Process_2 process = new Process_2();
		int pid = process.exec("sleep 5");
		System.out.println("pid " + pid + " alive " + process.isAlive(pid));
		process.kill(pid);
		System.out.println("after kill alive " + process.isAlive(pid));

		if(args.length == 3){
			new TimeManager().changeTime(Integer.parseInt(args[0]), Short.parseShort(args[1]), Short.parseShort(args[2]));
			System.out.println("date set to " + args[0] + "-" + args[1] + "-" + args[2]);
		}
	}
}
