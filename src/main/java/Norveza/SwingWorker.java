package Norveza;

/**
 * Runs construct() on a new thread, so that start() returns at once.
 */
public abstract class SwingWorker{

	public abstract Object construct();

	public void start(){
		new Thread(new Runnable(){
			public void run(){
				construct();
			}
		}).start();
	}
}
