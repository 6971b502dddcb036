/*
 * Declares process-control calls implemented in the native "process" library.
 */
package Process;

public class Process_2 {

    static {
        System.loadLibrary("process");
    }

    public native int exec(String commands);
    public native int kill(int pid);
    public native int isAlive(int pid);

}
