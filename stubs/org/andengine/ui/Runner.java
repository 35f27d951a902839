// Stand-in for AndEngine's engine as C() gives it: see README, "Stand-ins".
package org.andengine.ui;

import android.os.Handler;
import android.os.Looper;

public class Runner
{
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task on the main looper. */
    public void a(Runnable task)
    {
        // Main thread here, not AndEngine's update thread.
        handler.post(task);
    }
}
