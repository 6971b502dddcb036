/*
 * Checks Process_2 against real shell commands: exec returns a positive pid, isAlive answers 1 or
 * 0, and kill returns 0 once and -1 for a process already killed.
 */
package Process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class Process_2Test{

	@Test
	public void execIsAliveAndKill() throws Exception{
		Process_2 process = new Process_2();
		int pid = process.exec("sleep 30");
		assertTrue(pid > 0);
		assertEquals(1, process.isAlive(pid));
		assertEquals(0, process.kill(pid));
		assertEquals(0, process.isAlive(pid));
		assertEquals(-1, process.kill(pid));
	}

	@Test
	public void commandRuns() throws Exception{
		Process_2 process = new Process_2();
		File file = File.createTempFile("process", ".txt");
		// Deleting the fresh temp file first means its contents can only come from the command,
		// whose > redirection needs a shell to run.
		file.delete();
		int pid = process.exec("echo ran > " + file.getPath());
		while(process.isAlive(pid) == 1){
			Thread.sleep(10);
		}
		assertEquals("ran", Files.readString(file.toPath()).trim());
		file.delete();
	}
}
