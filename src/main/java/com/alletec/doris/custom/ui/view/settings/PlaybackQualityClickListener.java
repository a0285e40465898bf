/*
 * Handles a tap on one row of the playback quality scene. It checks that row's view, unchecks the
 * other two and reports the matching PlaybackQuality through the dialog's listener.
 * SceneEnterAction creates three of these that share the same three views, with index 0, 1 and 2.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.view.View;
import android.widget.CheckedTextView;

import com.alletec.doris.datasaver.PlaybackQuality;

public final class PlaybackQualityClickListener implements View.OnClickListener {
    /**
     * 0 picks HIGH, 1 picks LOW and any other value picks AUTO.
     */
    public final int index;
    public final SettingsDialog dialog;
    public final CheckedTextView highView;
    public final CheckedTextView lowView;
    public final CheckedTextView autoView;

    public PlaybackQualityClickListener(SettingsDialog dialog, CheckedTextView highView, CheckedTextView lowView, CheckedTextView autoView, int index) {
        this.index = index;
        this.dialog = dialog;
        this.highView = highView;
        this.lowView = lowView;
        this.autoView = autoView;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                int i = SettingsDialog.DEFAULT_INDEX;
                // Exactly one of the three views ends up checked after each tap.
                highView.setChecked(true);
                lowView.setChecked(false);
                autoView.setChecked(false);

                // Without a listener only the checks change. This does not write
                // mediaViewModel.playbackQuality, and the main scene's label reads that field when
                // the scene is entered again.
                if (dialog.listener != null) {
                    dialog.listener.onPlaybackQualitySelected(PlaybackQuality.HIGH);
                }
                return;
            case 1:
                int i2 = SettingsDialog.DEFAULT_INDEX;
                this.highView.setChecked(false);
                this.lowView.setChecked(true);
                this.autoView.setChecked(false);

                if (this.dialog.listener != null) {
                    this.dialog.listener.onPlaybackQualitySelected(PlaybackQuality.LOW);
                }
                return;
            default:
                int i3 = SettingsDialog.DEFAULT_INDEX;
                this.highView.setChecked(false);
                this.lowView.setChecked(false);
                this.autoView.setChecked(true);

                if (this.dialog.listener != null) {
                    this.dialog.listener.onPlaybackQualitySelected(PlaybackQuality.AUTO);
                }
        }
    }
}
