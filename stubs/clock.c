/*
 * Stand-in for the system clock, for tests and tries only: preloaded with LD_PRELOAD, this
 * clock_settime sets no clock. It writes the time it was asked for, in seconds since the epoch,
 * to the file named by the environment variable STUB_CLOCK_FILE.
 */
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <time.h>

int clock_settime(clockid_t clock, const struct timespec *time)
{
	const char *name = getenv("STUB_CLOCK_FILE");
	FILE *file = name ? fopen(name, "w") : NULL;
	if (file == NULL) {
		errno = EPERM;
		return -1;
	}
	fprintf(file, "%lld\n", (long long) time->tv_sec);
	return fclose(file);
}
