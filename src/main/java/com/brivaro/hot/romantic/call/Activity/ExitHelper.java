/*
 * Kills the process by its own pid, so every screen and pending task stops together.
 */
package com.brivaro.hot.romantic.call.Activity;

import android.os.Process;

/** Leaving the app from the splash and consent screens: ends the app's own process. */
public class ExitHelper {
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
