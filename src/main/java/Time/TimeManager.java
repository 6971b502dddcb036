/*
 * Declares a native date-setting call from the "time" library.
 */
package Time;

public class TimeManager {

    static {
        System.loadLibrary("time");
    }

    public native void changeTime(int year, short month, short day);
}
