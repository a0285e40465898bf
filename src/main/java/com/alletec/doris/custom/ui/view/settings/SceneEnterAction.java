/*
 * Binds whichever settings scene was just entered to the dialog's shared state. Scenes are entered
 * from SettingsDialog.onCreate, SettingsNavigationListener and BackNavigationListener, and each
 * entry runs this action on freshly inflated views. The main kind reads MediaViewModel and
 * TogglesViewModel to fill its rows and passes its own scene to the navigation listeners, and the
 * list and quality kinds keep that scene as their back target. Choices flow out through
 * dialog.listener, and some handlers also write back to the view models that later entries read.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.transition.Scene;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.alletec.doris.chromecast.CastStateKt;
import com.alletec.doris.custom.ui.view.viewmodels.MediaViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel.UiTranslationViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel.UiTranslationViewModel.StringId;
import com.alletec.doris.custom.ui.view.viewmodels.TogglesViewModel;
import com.alletec.doris.datasaver.PlaybackQuality;
import com.alletec.doris.entity.Track;
import com.alletec.doris.entity.VideoType;
import com.alletec.doris.service.LocalizationService;
import com.bradara.euro2016.R;

import java.util.ArrayList;

/**
 * Enter action for a settings scene (kind 0: main, 2 and 3: subtitle and audio track list, any
 * other: quality). Entering a scene inflates fresh views, so every listener and
 * value is bound again on each entry.
 */
public final class SceneEnterAction implements Runnable {
    /**
     * In kind 0 this is the main scene itself, handed on to the navigation rows. In the other
     * kinds it is the scene that the back button enters again.
     */
    @NonNull
    public final Scene scene;
    @NonNull
    public final SettingsDialog dialog;
    public final int kind;

    public SceneEnterAction(@NonNull SettingsDialog dialog, @NonNull Scene scene, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.scene = scene;
    }

    @Override
    public void run() {
        // These stay null when no track is selected, and translate then receives a null language.
        String audioLanguage = null;
        String textLanguage = null;
        Track audioLanguageTrack = null;
        Track textLanguageTrack = null;
        // kind 0 fills the main settings scene, any other kind the playback quality scene
        switch (kind) {
            case 0:
                LocalizationService localizationService = dialog.localizationService;
                TextView textViewTitle = (TextView) dialog.rootView.findViewById(R.id.text_title);
                // The title takes the developer settings gesture; it consumes what the detector does.
                textViewTitle.setOnTouchListener((v, event) -> dialog.gestureDetector.onTouchEvent(event));
                UiTranslationViewModel translationViewModel = dialog.translationViewModel;
                textViewTitle.setText(dialog.translationViewModel.getTranslatedString(UiTranslationViewModel.StringId.settings));
                dialog.rootView.findViewById(R.id.button_close).setOnClickListener(v -> dialog.dismiss());
                MediaViewModel mediaViewModel = dialog.mediaViewModel;
                // The speed row follows the cast state here as it does in SettingsDialog.show,
                // because this scene's views are new on each entry.
                View commentary2 = dialog.findViewById(R.id.container_playback_speed);
                TogglesViewModel togglesViewModel = dialog.togglesViewModel;
                boolean isOn = !CastStateKt.isActive(togglesViewModel.castState);
                if (commentary2 != null) {
                    commentary2.setVisibility(isOn ? View.VISIBLE : View.GONE);
                }
                if (isOn) {
                    // When not casting, live video hides the row again: LIVE gives GONE, and any
                    // other type gives VISIBLE.
                    dialog.findViewById(R.id.container_playback_speed).setVisibility(mediaViewModel.videoType == VideoType.LIVE ? View.GONE : View.VISIBLE);
                    TextView textViewSpeed = (TextView) dialog.findViewById(R.id.text_playback_speed);
                    textViewSpeed.setText(translationViewModel.getTranslatedString(UiTranslationViewModel.StringId.playbackRate));
                    final RadioGroup radioGroup = dialog.findViewById(R.id.radio_group_playback_speed);
                    if (radioGroup != null) {
                        // These are exact comparisons. 0.5, 1.0 and 1.5 check buttons 0, 1 and 2,
                        // and any other rate, such as 2.0, leaves the group as inflated.
                        if (mediaViewModel.playbackRate == 0.5F) {
                            radioGroup.check(radioGroup.getChildAt(0).getId());
                        } else if (mediaViewModel.playbackRate == 1.0F) {
                            radioGroup.check(radioGroup.getChildAt(1).getId());
                        } else if (mediaViewModel.playbackRate == 1.5F) {
                            radioGroup.check(radioGroup.getChildAt(2).getId());
                        }
                        // The listener is set after the initial check, so that check is not
                        // reported as a user choice.
                        radioGroup.setOnCheckedChangeListener(new PlaybackSpeedCheckListener(dialog, radioGroup));
                    }
                }
                ((TextView) dialog.findViewById(R.id.text_commentary)).setText(translationViewModel.getTranslatedString(UiTranslationViewModel.StringId.audio));
                final View containerAudio = dialog.findViewById(R.id.container_commentary);
                final View audioBtn = dialog.findViewById(R.id.setting_commentary);
                final TextView textAudioValue = dialog.findViewById(R.id.text_commentary_value);
                final ArrayList<Track> audioTracks = mediaViewModel.audioTracks;
                final ArrayList<Track> textTracks = mediaViewModel.subtitleTracks;
                // The audio row is shown, and its button enabled, only with more than one track.
                // One track hides it and three tracks show it.
                containerAudio.setVisibility(audioTracks.size() > 1 ? View.VISIBLE : View.GONE);
                audioBtn.setEnabled(audioTracks.size() > 1 && audioTracks.size() > 1);
                // Navigation index 1 opens the audio list, whose back button returns to this
                // scene.
                audioBtn.setOnClickListener(new SettingsNavigationListener(dialog, scene, 1));
                // The arrow is dropped only when there is exactly one track.
                textAudioValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, audioTracks.size() == 1 ? 0 : R.drawable.ic_arrow_right, 0);

                // Finds the first selected audio track. audioLanguage below becomes its language,
                // or stays null when no track is selected.
                for (Object audioTrack : audioTracks) {
                    Track track = (Track) audioTrack;
                    if (track.isSelected) {
                        audioLanguageTrack = track;
                        break;
                    }
                }
                if (audioLanguageTrack != null) {
                    for (Object audioTrack : audioTracks) {
                        Track track = (Track) audioTrack;
                        if (track.isSelected) {
                            audioLanguage = track.language;
                            break;
                        }
                    }
                }
                // The label goes through translate with the localization service, even when the
                // language is null.
                textAudioValue.setText(translationViewModel.translate(localizationService, audioLanguage));
                ((TextView) dialog.findViewById(R.id.text_subtitle))
                        .setText(translationViewModel.getTranslatedString(UiTranslationViewModel.StringId.subtitles));
                final View subtitlesContainer = dialog.findViewById(R.id.container_subtitle);
                final View subtitlesBtn = dialog.findViewById(R.id.setting_subtitle);
                final TextView textSubtitleValue = dialog.findViewById(R.id.text_subtitle_value);
                // The subtitle row follows the same more-than-one-track rule as audio.
                subtitlesContainer.setVisibility(textTracks.size() > 1 ? View.VISIBLE : View.GONE);
                subtitlesBtn.setEnabled(textTracks.size() > 1);
                // Navigation index 0 opens the subtitle list.
                subtitlesBtn.setOnClickListener(new SettingsNavigationListener(dialog, scene, 0));
                textSubtitleValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, textTracks.size() == 1 ? 0 : R.drawable.ic_arrow_right, 0);

                // Uses the same first-selected lookup as audio, giving textLanguage or null.
                for (Object textTrack : textTracks) {
                    Track track = (Track) textTrack;
                    if (track.isSelected) {
                        textLanguageTrack = track;
                        break;
                    }
                }
                if (textLanguageTrack != null) {
                    for (Object textTrack : textTracks) {
                        Track track = (Track) textTrack;
                        if (track.isSelected) {
                            textLanguage = track.language;
                            break;
                        }
                    }
                }
                textSubtitleValue.setText(translationViewModel.translate(localizationService, textLanguage));
                // This call also sets the quality row's visibility. When it returns false, the
                // row's views get no listener and no text.
                if (dialog.updatePlaybackQualityVisibility()) {
                    final TextView qualityTypeLabel = dialog.findViewById(R.id.text_playback_quality);
                    final View qualityBtn = dialog.findViewById(R.id.setting_playback_quality);
                    qualityTypeLabel.setText(translationViewModel.getTranslatedString(UiTranslationViewModel.StringId.playbackQuality));
                    final TextView qualityTypeValue = dialog.findViewById(R.id.text_playback_quality_value);
                    // Index 2 falls to the navigation listener's default branch and opens the
                    // quality scene.
                    qualityBtn.setOnClickListener(new SettingsNavigationListener(dialog, scene, 2));
                    qualityTypeValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
                    PlaybackQuality playbackQuality = mediaViewModel.playbackQuality;
                    // A null quality leaves the value text as inflated.
                    if (playbackQuality != null) {
                        switch (playbackQuality) {
                            case HIGH:
                                qualityTypeValue.setText(translationViewModel.getTranslatedString(StringId.qualityHigh));
                                break;
                            case LOW:
                                qualityTypeValue.setText(translationViewModel.getTranslatedString(StringId.qualityLow));
                                break;
                            case AUTO:
                                qualityTypeValue.setText(translationViewModel.getTranslatedString(StringId.qualityAuto));
                                break;
                        }
                    }
                }
                // The developer section follows logsEnabled, which onDevSettingsGesture flips.
                dialog.findViewById(R.id.container_dev).setVisibility((!togglesViewModel.logsEnabled) ? View.GONE : View.VISIBLE);
                final View containerNerdStats = dialog.findViewById(R.id.container_nerd_stats);
                final SwitchCompat nerdStats = dialog.findViewById(R.id.switch_nerd_stats);
                // The value is set before the listener below, so restoring the stored value
                // reports nothing.
                nerdStats.setChecked(togglesViewModel.nerdStatsEnabled);
                // A tap anywhere on the row toggles the switch, which then fires the listener.
                containerNerdStats.setOnClickListener(v -> nerdStats.toggle());
                nerdStats.setOnCheckedChangeListener((button, isChecked) -> {
                    // Without a listener the choice is not stored either.
                    if (dialog.listener != null) {
                        dialog.listener.onNerdStatsChanged(isChecked);
                        dialog.togglesViewModel.nerdStatsEnabled = isChecked;
                    }
                });
                return;
            // Kinds 2 and 3 fill the track list with the subtitle or audio tracks. Its back button
            // returns to the scene stored here.
            case 2:
            case 3:
                // Kind 2 lists subtitle tracks and kind 3 lists audio tracks.
                boolean subtitles = kind == 2;
                final ArrayList<Track> tracks = subtitles ? dialog.mediaViewModel.subtitleTracks : dialog.mediaViewModel.audioTracks;
                ((TextView) dialog.findViewById(R.id.text_list_title)).setText(dialog.translationViewModel.getTranslatedString(subtitles ? StringId.subtitles : StringId.audio));
                // Entering the stored scene again reruns its action, so the main rows show the
                // newly chosen track.
                dialog.findViewById(R.id.button_back).setOnClickListener(new BackNavigationListener(scene, 0));
                final ListView listView = dialog.findViewById(R.id.list_tracks);
                // In single mode ListView updates its check states before calling the item click
                // listener, so the loop below sees the tapped row as the only checked one.
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setAdapter(new TracksAdapter(dialog.getContext(), tracks, dialog.localizationService, dialog.translationViewModel));
                // Seeds the checks from isSelected. In single mode each true check clears the
                // others, so if tracks 0 and 2 are both selected only row 2 stays checked.
                for (int position = 0; position < tracks.size(); position++) {
                    listView.setItemChecked(position, tracks.get(position).isSelected);
                }
                // Without a listener a tap changes only the list, not the tracks.
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    SettingsDialog.Output output = dialog.listener;
                    if (output == null) {
                        return;
                    }
                    // Track i is paired with list position i.
                    for (int index = 0; index < tracks.size(); index++) {
                        Track track = tracks.get(index);
                        // Unchecked tracks are cleared but get no callback.
                        track.isSelected = listView.isItemChecked(index);
                        // Example: audio tracks en and de with en selected. Tapping row 1 sets en
                        // to false and de to true, and calls onAudioTrackSelected(de) once.
                        if (track.isSelected) {
                            // The callback follows the track's own isText, not the list kind.
                            if (track.isText()) {
                                output.onSubtitleTrackSelected(track);
                            } else {
                                output.onAudioTrackSelected(track);
                            }
                        }
                    }
                });
                return;
            // Any other kind fills the quality list. Its back button returns to the scene
            // stored here, which reruns that scene's enter action and refreshes the quality label.
            default:
                // Reached for kind 1, the value SettingsNavigationListener uses for the quality
                // scene.
                int index = SettingsDialog.DEFAULT_INDEX;
                ((TextView) dialog.findViewById(R.id.text_list_title)).setText(dialog.translationViewModel.getTranslatedString(UiTranslationViewModel.StringId.playbackQuality));
                ((ImageButton) dialog.findViewById(R.id.button_back)).setOnClickListener(new BackNavigationListener(scene, 1));

                CheckedTextView checkedTextViewHigh = (CheckedTextView) dialog.findViewById(R.id.setting_quality_high);
                checkedTextViewHigh.setText(dialog.translationViewModel.getTranslatedString(StringId.qualityHigh));

                CheckedTextView checkedTextViewLow = (CheckedTextView) dialog.findViewById(R.id.setting_quality_low);
                checkedTextViewLow.setText(dialog.translationViewModel.getTranslatedString(StringId.qualityLow));

                CheckedTextView checkedTextViewAuto = (CheckedTextView) dialog.findViewById(R.id.setting_quality_auto);
                checkedTextViewAuto.setText(dialog.translationViewModel.getTranslatedString(StringId.qualityAuto));

                // Only the current quality's view is checked here. The others keep their inflated
                // state, and a null quality leaves all three as inflated.
                PlaybackQuality currentQuality = dialog.mediaViewModel.playbackQuality;
                if (currentQuality != null) {
                    switch (currentQuality) {
                        case HIGH:
                            checkedTextViewHigh.setChecked(true);
                            break;
                        case LOW:
                            checkedTextViewLow.setChecked(true);
                            break;
                        case AUTO:
                            checkedTextViewAuto.setChecked(true);
                            break;
                    }
                }
                // Indexes 0, 1 and 2 map to HIGH, LOW and AUTO. Each listener gets all three views
                // so that it can uncheck the other two.
                dialog.findViewById(R.id.setting_quality_high_container).setOnClickListener(new PlaybackQualityClickListener(dialog, checkedTextViewHigh, checkedTextViewLow, checkedTextViewAuto, 0));
                dialog.findViewById(R.id.setting_quality_low_container).setOnClickListener(new PlaybackQualityClickListener(dialog, checkedTextViewHigh, checkedTextViewLow, checkedTextViewAuto, 1));
                dialog.findViewById(R.id.setting_quality_auto_container).setOnClickListener(new PlaybackQualityClickListener(dialog, checkedTextViewHigh, checkedTextViewLow, checkedTextViewAuto, 2));
                return;
        }
    }
}
