package com.torsano.data.settings.theme

import com.torsano.remote.dtos.ActionDto
import kotlinx.serialization.Serializable

/**
 * The theme and behaviour the Storyteller settings and feeds send. Every key may be absent.
 */
@Serializable
data class SettingsTheme(
    val appearance: Appearance? = null,
    val behavior: Behavior? = null,
) {
    /** Clips start muted. */
    fun isMutedByDefault(): Boolean = behavior?.sound?.mutedByDefault ?: false

    /** Whether clip sound follows the device's silent toggle; null when not set. */
    fun soundBehavior(): ThemeSetting? = behavior?.sound?.behavior

    /** One mute state for all clips rather than one a clip. */
    fun isMuteShared(): Boolean = behavior?.sound?.muteShared ?: false

    /** The mute state the user chose is kept for the next clips. */
    fun isMuteRemembered(): Boolean = behavior?.sound?.muteRemembered ?: false

    /** Ads play without sound. */
    fun isAdMuted(): Boolean = behavior?.sound?.adsMuted ?: false

    /** The story player's header shows a story's eyebrow text; shown unless turned off. */
    fun isEyebrowAvailable(): Boolean = appearance?.eyebrow?.enabled ?: true

    /** Video story pages show a sound button; shown unless turned off. */
    fun isSoundButtonEnabled(): Boolean = behavior?.sound?.buttonEnabled ?: true

    @Serializable
    data class Appearance(
        val tiles: Tiles? = null,
        val eyebrow: Eyebrow? = null,
    ) {
        @Serializable
        data class Tiles(
            val title: Title? = null,
        )

        /** Whether tiles show their titles. */
        @Serializable
        data class Title(
            val enabled: Boolean? = null,
        )

        /** Whether the story player shows eyebrows. */
        @Serializable
        data class Eyebrow(
            val enabled: Boolean? = null,
        )
    }

    @Serializable
    data class Behavior(
        val reloading: Reloading? = null,
        val following: Following? = null,
        val sound: Sound? = null,
        val player: Player? = null,
    ) {
        /**
         * Whether the story player starts its videos by itself (off when absent), and the icons of the clip player's
         * category follow button (its built-in follow and followed icons when absent).
         */
        @Serializable
        data class Player(
            val autoplay: Boolean? = null,
            val followableCategoryIcons: FollowableCategoryIcons? = null,
        ) {
            @Serializable
            data class FollowableCategoryIcons(
                val defaultIcon: String? = null,
                val followedIcon: String? = null,
            )
        }

        /** How clips treat sound. */
        @Serializable
        data class Sound(
            val mutedByDefault: Boolean? = null,
            val behavior: ThemeSetting? = null,
            val muteShared: Boolean? = null,
            val muteRemembered: Boolean? = null,
            val adsMuted: Boolean? = null,
            val buttonEnabled: Boolean? = null,
        )

        /** Reload lists on every change of the app's state, or when the app opens. */
        @Serializable
        data class Reloading(
            val global: Boolean? = null,
            val onAppOpen: Boolean? = null,
        )

        @Serializable
        data class Following(
            val feedTitles: FeedTitles? = null,
            val emptyState: EmptyState? = null,
        ) {
            /** Titles of the clip tabs. */
            @Serializable
            data class FeedTitles(
                val forYou: String? = null,
                val following: String? = null,
            )

            /** What the Following tab shows while the user follows nothing: text, icon and a button. */
            @Serializable
            data class EmptyState(
                val title: String? = null,
                val subtitle: String? = null,
                val iconUrl: String? = null,
                val darkIconUrl: String? = null,
                val action: ActionDto? = null,
            )
        }

        /**
         * What the clip player shows when no more categories of a type can be followed.
         */
        @Serializable
        data class FollowableCategoryLimit(
            val categoryId: String? = null,
            val categoryName: String? = null,
            val title: String? = null,
            val text: String? = null,
            val action: ActionDto? = null,
        )
    }
}
