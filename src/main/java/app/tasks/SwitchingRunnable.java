package app.tasks;

import com.pushwoosh.internal.network.NetworkModule;
import com.pushwoosh.internal.utils.BackgroundExecutor;

/**
 * Only kind 0 takes the first branch. Every other value, including unexpected ones, goes to
 * BackgroundExecutor.c.
 */
public final class SwitchingRunnable implements Runnable {
    public final int kind;

    public final Runnable task;

    public SwitchingRunnable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    // hands the task to the network module or to the background executor, depending on kind
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NetworkModule.b(this.task);
                return;
            default:
                BackgroundExecutor.c(this.task);
                return;
        }
    }
}
