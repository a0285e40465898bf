/*
 * Contract with two hooks, onStart and onStop, for lifecycle transitions.
 */
package com.torsano.ui.common.lifecycle;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
