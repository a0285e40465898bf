/*
 * Compose DisposableEffect result that, when disposed, removes the stored activity lifecycle
 * callbacks from the stored application.
 */
package com.torsano.ui.common;

import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;

import androidx.compose.runtime.DisposableEffectResult;

public final class ActivityCallbackDisposable implements DisposableEffectResult {
    public final Application application;
    public final ActivityLifecycleCallbacks callbacks;

    public ActivityCallbackDisposable(Application application, ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public final void dispose() {
        // Compose calls dispose when the effect leaves composition or restarts, so from then on
        // these callbacks get no activity events.
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
