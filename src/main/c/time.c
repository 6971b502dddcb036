/* Native part of Time.TimeManager: sets the system clock to a date, keeping the time of day. */
#include <jni.h>
#include <errno.h>
#include <string.h>
#include <time.h>

JNIEXPORT void JNICALL Java_Time_TimeManager_changeTime(JNIEnv *env, jobject self, jint year, jshort month, jshort day)
{
	struct timespec now;
	struct tm local;
	clock_gettime(CLOCK_REALTIME, &now);
	localtime_r(&now.tv_sec, &local);
	local.tm_year = year - 1900;
	local.tm_mon = month - 1;
	local.tm_mday = day;
	local.tm_isdst = -1;
	now.tv_sec = mktime(&local);
	if (clock_settime(CLOCK_REALTIME, &now) != 0)
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), strerror(errno));
}
