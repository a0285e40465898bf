/*
 * Counts how many activities are started and tells one registered callback when the app enters the
 * foreground (count goes from 0 to 1) or the background (count returns to 0). The single instance
 * comes from the synchronized accessor, and both start and stop notifications run under the same
 * string lock.
 */
package com.conviva.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ProcessObserver implements Application.ActivityLifecycleCallbacks {
    // number of currently started activities
    public int a;
    // notified when the app moves to the foreground or background
    public Callback b;
    /**
     * Shared instance, created lazily by the accessor below.
     */
    public static ProcessObserver c;

    public interface Callback {
        // called when the first activity is started
        void a();

        // called when the last started activity is stopped
        void b();
    }

    /**
     * Synchronized on the class, so two threads calling this at once still create only one
     * instance.
     */
    public static synchronized ProcessObserver a() {
        if (c == null) {
            c = new ProcessObserver();
            c.a = 0;
        }
        return c;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.a++;
        // Only the first start notifies: with one activity already started, starting a second
        // raises the count to 2 and calls nothing.
        if (this.a == 1) {
            // Locks the interned string literal, the same monitor used in onActivityStopped, so
            // the foreground and background notifications cannot run at the same time.
            synchronized ("ConvivaProcessObserver") {
                if (this.b != null) {
                    this.b.a();
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.a--;
        // Example: two started activities give a count of 2; stopping one leaves 1 with no
        // callback, and stopping the other reaches 0 and reports background.
        if (this.a == 0) {
            synchronized ("ConvivaProcessObserver") {
                if (this.b != null) {
                    this.b.b();
                }
            }
        }
    }
}
