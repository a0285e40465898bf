/*
 * Reports a new playback speed when a button in the speed radio group is checked, storing it in
 * the dialog's MediaViewModel first.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alletec.doris.custom.ui.view.viewmodels.MediaViewModel;

public final class PlaybackSpeedCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsDialog dialog;
    public final RadioGroup radioGroup;

    public PlaybackSpeedCheckListener(SettingsDialog dialog, RadioGroup radioGroup) {
        this.dialog = dialog;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MediaViewModel mediaViewModel = this.dialog.mediaViewModel;

        // With no listener the rate is not stored either, so the main scene keeps checking the old
        // speed when entered again.
        if (this.dialog.listener == null) {
            return;
        }

        // The radio button label holds the speed value
        mediaViewModel.playbackRate = Float.parseFloat(((RadioButton) this.radioGroup.findViewById(checkedId)).getText().toString());
        // A label of 1.5 gives a rate of exactly 1.5F, which the main scene's exact comparison
        // maps back to the third button.
        this.dialog.listener.onPlaybackSpeedSelected(mediaViewModel.playbackRate);
    }
}
