/*
 * Listener that Hilt_MainActivity's constructor passes to X. Its a callback injects the
 * MainActivity through the generated component and sets the injected flag first, so a repeat call
 * does nothing.
 */
package com.bradara.ucl.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity mainActivity;

    public Hilt_MainActivity$1(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        MainActivity mainActivity = this.mainActivity;
        if (!mainActivity.injected) {
            mainActivity.injected = true;
            ((MainActivity_GeneratedInjector) mainActivity.generatedComponent()).inject(mainActivity);
        }
    }
}
