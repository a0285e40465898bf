/*
 * Opens the subtitle list, audio list or quality scene with a fade when a row of the main scene is
 * tapped. Each click gets the scene for that layout on the dialog's root and gives it a
 * SceneEnterAction that holds the main scene as its back target.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.transition.Fade;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.View;

import androidx.annotation.NonNull;

import com.bradara.euro2016.R;

public final class SettingsNavigationListener implements View.OnClickListener {
    @NonNull
    public final Scene scene;
    @NonNull
    public final SettingsDialog dialog;
    /**
     * 0 opens the subtitle list (kind 2), 1 opens the audio list (kind 3), and any other value
     * opens the quality scene (kind 1).
     */
    public final int i;

    public SettingsNavigationListener(@NonNull SettingsDialog settingsDialog, @NonNull Scene scene, int i) {
        this.dialog = settingsDialog;
        this.i = i;
        this.scene = scene;
    }

    @Override
    public void onClick(View v) {

        int i2;

        switch (this.i) {

            case 0:

                i2 = SettingsDialog.DEFAULT_INDEX;
                // Both list kinds share settings_list. The enter action set here replaces any
                // earlier one, so the kind chosen by this click is the one that applies.
                Scene listScene = Scene.getSceneForLayout(this.dialog.rootView, R.layout.settings_list, this.dialog.getContext());
                listScene.setEnterAction(new SceneEnterAction(this.dialog, this.scene, 2));
                TransitionManager.go(listScene, new Fade());
                return;

            case 1:

                i2 = SettingsDialog.DEFAULT_INDEX;
                Scene runnable = Scene.getSceneForLayout(this.dialog.rootView, R.layout.settings_list, this.dialog.getContext());
                runnable.setEnterAction(new SceneEnterAction(this.dialog, this.scene, 3));
                TransitionManager.go(runnable, new Fade());
                return;

            default:
                Scene playbackQualityScene = Scene.getSceneForLayout(this.dialog.rootView, R.layout.settings_playback_quality, this.dialog.getContext());
                // Kind 1 reaches the default branch of SceneEnterAction, which binds the quality
                // rows.
                playbackQualityScene.setEnterAction(new SceneEnterAction(this.dialog, this.scene, 1));
                TransitionManager.go(playbackQualityScene, new Fade());
        }
    }
}
