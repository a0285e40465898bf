/*
 * Runs one of thirteen unrelated startup branches chosen by the index given at construction, so
 * one Runnable class serves for all of them. Most branches make a single static call. Index 8
 * logs, resets a static flag and notifies registered listeners.
 */
package app.dispatch;

import com.appsflyer.internal.AFj1sSDK;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.pushwoosh.NotificationUpdateReceiver;
import com.pushwoosh.f0.g_2;
import com.pushwoosh.f0.i;
import com.pushwoosh.notification.PushwooshNotificationManager;
import com.pushwoosh.repository.RepositoryModule;
import com.torsano.data.platform.e;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class StartupTaskRunnable implements Runnable {

    private final int index;

    public StartupTaskRunnable(int index) {
        this.index = index;
    }

    // Runs the task selected by index.
    @Override
    public final void run() {
        switch (index) {
            case 0:
                g_2.b();
                break;
            case 1:
                i.b();
                break;
            case 2:
                // Index 2 performs no action and throws NullPointerException to whoever runs it.
                throw null;
            case 3:
                com.pushwoosh.h0.b_2.a();
                break;
            case 4:
                AFj1sSDK.f();
                break;
            case 5:
				int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 6:
                NotificationUpdateReceiver.b();
                break;
            case 7:
                RepositoryModule.a();
            	break;
            case 8:
			    // The logger is optional: when the static field is null the message is skipped,
			    // but the flag reset and listener loop still run.
			    e baseLogger = com.torsano.ui.common.lifecycle.b_2.g;
			    if (baseLogger != null) {
			        baseLogger.b("App is backgrounded", "Storyteller");
			    }

			    com.torsano.ui.common.lifecycle.b_2.d = false;

			    // Listeners are held weakly, so entries whose referent was already collected
			    // return null from get and are skipped rather than removed.
			    for (WeakReference weakReferenceLifecycleListener : (ArrayList<WeakReference>) com.torsano.ui.common.lifecycle.b_2.b) {
			        com.torsano.ui.common.lifecycle.c_2 lifecycleListener = (com.torsano.ui.common.lifecycle.c_2) weakReferenceLifecycleListener.get();
			        if (lifecycleListener != null) {
			            lifecycleListener.s();
			        }
			    }
			    break;
            case 9:
			    com.pushwoosh.l0.b_2.a();
			    break;
            case 10:
                PushwooshNotificationManager.i();
			    break;
            case 11:
			    EglBase10Impl.EglConnection.a();
			    break;
            // Covers index 12 and any other value, including negatives.
            default:
                EglBase14Impl.EglConnection.b();
                break;
        }
    }
}
