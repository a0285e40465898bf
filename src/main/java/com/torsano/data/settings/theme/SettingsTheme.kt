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
    @Serializable
    data class Appearance(
        val tiles: Tiles? = null,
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
    }

    @Serializable
    data class Behavior(
        val reloading: Reloading? = null,
        val following: Following? = null,
    ) {
        /** Reload lists on every change of the app's state, or when the app opens. */
        @Serializable
        data class Reloading(
            val global: Boolean? = null,
            val onAppOpen: Boolean? = null,
        )

        @Serializable
        data class Following(
            val feedTitles: FeedTitles? = null,
        ) {
            /** Titles of the clip tabs. */
            @Serializable
            data class FeedTitles(
                val forYou: String? = null,
                val following: String? = null,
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
