/* Native part of Process.Process_2: starts, watches and ends shell commands. */
#include <jni.h>
#include <errno.h>
#include <signal.h>
#include <spawn.h>
#include <sys/wait.h>

extern char **environ;

JNIEXPORT jint JNICALL Java_Process_Process_12_exec(JNIEnv *env, jobject self, jstring commands)
{
	const char *line = (*env)->GetStringUTFChars(env, commands, NULL);
	char *argv[] = { "sh", "-c", (char *) line, NULL };
	pid_t pid;
	int failed = posix_spawn(&pid, "/bin/sh", NULL, NULL, argv, environ);
	(*env)->ReleaseStringUTFChars(env, commands, line);
	return failed ? -1 : pid;
}

JNIEXPORT jint JNICALL Java_Process_Process_12_isAlive(JNIEnv *env, jobject self, jint pid)
{
	pid_t waited = waitpid(pid, NULL, WNOHANG);
	if (waited == 0)
		return 1;
	if (waited == pid)
		return 0;
	/* not a child of ours: ask whether the process exists */
	return kill(pid, 0) == 0 || errno == EPERM;
}

JNIEXPORT jint JNICALL Java_Process_Process_12_kill(JNIEnv *env, jobject self, jint pid)
{
	/* a child of ours that has already ended no longer exists once it is reaped */
	if (waitpid(pid, NULL, WNOHANG) == pid || kill(pid, SIGKILL) != 0)
		return -1;
	waitpid(pid, NULL, 0);
	return 0;
}
