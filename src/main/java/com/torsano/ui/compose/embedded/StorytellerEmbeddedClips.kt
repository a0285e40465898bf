package com.torsano.ui.compose.embedded

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.torsano.cliprefactoring.presentation.clip.navigation.clipListScreen
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerListViewStyle

/**
 * The clips that a host screen embeds (StorytellerClipsFragment): the clip list of
 * [StorytellerEmbeddedClipsState.collectionId], opened at the state's clip and category, in the
 * state's theme for the device's light or dark mode.
 */
@Composable
fun StorytellerEmbeddedClips(
    state: StorytellerEmbeddedClipsState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val extras = state.analyticsContextBundle as HashMap<String, Any?>?
    Box(modifier) {
        clipListScreen(
            collectionId = state.collectionId,
            clipId = state.clipsId ?: "",
            categoryId = state.embeddedCategoryId,
            embeddedClipsState = state,
            clipOpenReason = if (state.isOpenedFromDeeplink) OpenedReason.DEEPLINK else null,
            themeOverride = state.clipsTheme?.resolveTheme(context, StorytellerListViewStyle.AUTO),
            // No setting in the tree turns these on for embedded clips.
            resolvedIsAutoMode = false,
            resolvedIsAddCountryFlagEnabled = false,
            extras = extras,
        )
    }
}
