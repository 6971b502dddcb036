package Time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import org.junit.Test;

public class TimeManagerTest{

	@Test
	public void changeTimeSetsDateKeepingTimeOfDay() throws Exception{
		// Never reach the real clock: the stand-in from stubs/ must be loaded in this JVM.
		assertTrue(Files.readString(Path.of("/proc/self/maps")).contains("libclock.so"));
		Path file = Path.of(System.getenv("STUB_CLOCK_FILE"));
		Files.deleteIfExists(file);
		LocalTime now = LocalTime.now();
		new TimeManager().changeTime(2031, (short) 3, (short) 4);
		long seconds = Long.parseLong(Files.readString(file).trim());
		LocalDateTime set = LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault());
		assertEquals(LocalDate.of(2031, 3, 4), set.toLocalDate());
		// within a minute either way, counted round the clock so that midnight does not matter
		assertTrue(Math.floorMod(set.toLocalTime().toSecondOfDay() - now.toSecondOfDay() + 59, 86400) < 119);
	}
}
