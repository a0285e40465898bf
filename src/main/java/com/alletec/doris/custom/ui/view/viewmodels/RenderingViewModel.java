package com.alletec.doris.custom.ui.view.viewmodels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletec.doris.service.LocalizationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base RenderingViewModel Model for UI customization.
 */
public class RenderingViewModel {
    /**
     * UI translation viewModel, optional.
     */
    public @Nullable UiTranslationViewModel translation;
    /**
     * UI style viewModel, optional
     */
    public @Nullable UiStyleViewModel style;

    /**
     * StyleViewModel viewModel.
     */
    public static class UiStyleViewModel {
        /**
         * StyleViewModel changes observers.
         */
        public final @NonNull ArrayList<OnChangeListener> listeners = new ArrayList<>();

        /**
         * An interface that manages the styles.
         */
        public interface OnChangeListener {
        }

        /**
         * Primary color value.
         */
        public final int primaryColor;
        /**
         * Secondary color value.
         */
        public final int secondaryColor;

        /**
         * Accent value.
         */
        public final int accentColor;

        /**
         * An Ui viewModel class with Color attributes.
         *
         * @param primaryColor   primary color
         * @param secondaryColor secondary color
         * @param accentColor    accent color
         */
        public UiStyleViewModel(final int primaryColor, final int secondaryColor, final int accentColor) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
            this.accentColor = accentColor;
        }
    }

    /**
     * Ui translation viewModel.
     */
    public static class UiTranslationViewModel {
        /**
         * Default translations
         */
        public static final Map<String, String> defaultTranslations = new HashMap<String, String>() {{

            // Keys are the StringId constant names, so renaming a constant also changes the key
            // that custom translation maps must use.
            put(StringId.infoNotAvailable.name(), "Unknown");
            put(StringId.resume.name(), "Resume");
            put(StringId.restart.name(), "Restart");
            put(StringId.errorLoadingVideo.name(), "Playback error");
            put(StringId.tapToRetry.name(), "Tap to retry");
            put(StringId.seconds.name(), "seconds");
            // Control bar options
            put(StringId.audio.name(), "Commentary");
            put(StringId.subtitles.name(), "Subtitles");
            put(StringId.settings.name(), "Settings");
            put(StringId.playbackRate.name(), "Playback speed");
            put(StringId.off.name(), "Off");
            put(StringId.live.name(), "Live");
            // Playback quality options.
            put(StringId.playbackQuality.name(), "Playback Quality");
            put(StringId.qualityHigh.name(), "High");
            put(StringId.qualityLow.name(), "Low");
            put(StringId.qualityAuto.name(), "Auto");

            put(StringId.playingLive.name(), "Playing Live");
            put(StringId.nowPlaying.name(), "Now Playing");

            put(StringId.skipIntro.name(), "Skip Intro");
            put(StringId.skipCredits.name(), "Skip Credit");

            put(StringId.audioOnlyBadge.name(), "Radio");
            put(StringId.connectingToCast.name(), "Connecting to Chromecast");
            put(StringId.connectedToCast.name(), "Connected to Chromecast");

        }};

        /**
         * Translated strings.
         */
        public final @Nullable Map<String, String> translations;

        /**
         * Create a translation viewModel with no translations.
         */
        public UiTranslationViewModel() {
            // An empty map makes every lookup fall back to defaultTranslations.
            this.translations = new HashMap<>();
        }

        /**
         * Translate a string.
         *
         * @param localizationService service used to translate the string.
         * @param stringToTranslate   string to translate.
         * @return string translation, or the {@link StringId#infoNotAvailable} text if {@code stringToTranslate} is {@code null} or has no translation.
         */
        public final @Nullable String translate(final @NonNull LocalizationService localizationService, final @Nullable String stringToTranslate) {
            // A null input skips localization and yields the infoNotAvailable text.
            if (stringToTranslate == null)
                return getTranslatedString(StringId.infoNotAvailable);

            // A null result falls back to infoNotAvailable and an empty result is returned
            // unchanged. Otherwise the first character is upper-cased, e.g. "resume" becomes
            // "Resume" and "x" becomes "X".
            final String translation = localizationService.localize(stringToTranslate);
            if (translation != null) {
                if (translation.isEmpty())
                    return translation;
                else if (translation.length() == 1)
                    return translation.toUpperCase();
                else
                    return Character.toUpperCase(translation.charAt(0)) + translation.substring(1);
            }

            return getTranslatedString(StringId.infoNotAvailable);
        }

        /**
         * Retrieve translation key value pair from translations, Default {@code defaultTranslations} will return if translation key not found.
         *
         * @param stringId string id to return value of it.
         * @return [String id key value] translation
         */
        public final @NonNull String getTranslatedString(final @NonNull StringId stringId) {
            final String key = stringId.name();

            String translation = null;
            // translations is null when the one-argument constructor was given null, and then only
            // the defaults apply.
            if (translations != null) {
                translation = translations.get(key);
            }

            // Fallback is per key, so a custom map may override any subset of keys. An empty
            // string stored in it is returned as is.
            if (translation == null) {
                return defaultTranslations.get(key);
            }

            return translation;
        }

        /**
         * Crate a translation viewModel with translations.
         *
         * @param translations key value pair which will add to the list.
         */
        public UiTranslationViewModel(final @Nullable Map<String, String> translations) {
            // The map is kept by reference, so later changes the caller makes to it affect
            // lookups.
            this.translations = translations;
        }

        /**
         * Only some constants have an entry in defaultTranslations. The others, such as
         * watchingVideoOnAnotherDevice, resolve only through a custom translations map and
         * otherwise come back as null.
         */
        public enum StringId {
            resume,
            restart,
            watchingVideoOnAnotherDevice,
            youreNotAllowedVideoForbidden,
            forbiddenTerritoryMobile,
            pleaseTryAgainVideoError,
            errorLoadingVideo,
            tapToRetry,
            audio,
            subtitles,
            off,
            infoNotAvailable,
            settings,
            playbackRate,
            live,
            playbackQuality,
            qualityLow,
            qualityHigh,
            qualityAuto,
            seconds,
            playingLive,
            nowPlaying,
            skipIntro,
            skipCredits,
            audioOnlyBadge,
            connectingToCast,
            connectedToCast,
        }
    }
}
