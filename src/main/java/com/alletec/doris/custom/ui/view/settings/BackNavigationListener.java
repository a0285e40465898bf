/*
 * Returns the settings dialog to a stored scene with a fade when a back button is clicked.
 * Entering that scene runs its enter action again, so SceneEnterAction rebinds the fresh views
 * from current model values.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.transition.Fade;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.View;

import androidx.annotation.NonNull;

public final class BackNavigationListener implements View.OnClickListener {
    @NonNull
    public final Scene scene;
    public final int i;

    public BackNavigationListener(@NonNull Scene scene, int i) {
        this.i = i;
        this.scene = scene;
    }

    @Override
    public void onClick(View v) {
        // Each value of i takes the same path.
        switch (i) {
            case 0:
                int i2 = SettingsDialog.DEFAULT_INDEX;
                TransitionManager.go(scene, new Fade());
                return;
            default:
                int i3 = SettingsDialog.DEFAULT_INDEX;
                TransitionManager.go(scene, new Fade());
                return;
        }
    }
}
