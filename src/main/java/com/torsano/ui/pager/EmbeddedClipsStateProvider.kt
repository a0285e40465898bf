/*
 * Builds the state for the embedded clips UI from the arguments of the owning fragment. Each field
 * is read from a fixed argument key, and absent entries fall back to defaults.
 */
package com.torsano.ui.pager

import androidx.core.os.BundleCompat
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class EmbeddedClipsStateProvider(
    private val fragment: StorytellerClipsFragment
) : Function0<StorytellerEmbeddedClipsState> {
    override fun invoke(): StorytellerEmbeddedClipsState {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, so those arguments must be set before invoke.
        return StorytellerEmbeddedClipsState(
            collectionId = fragment.requireArguments().getString("ARG_COLLECTION_ID") ?: "",
            isBackEnabled = fragment.requireArguments().getBoolean("ARG_CLIP_IS_BACK_ENABLED", false),
            clipsId = fragment.requireArguments().getString("ARG_CLIP_ID"),
            embeddedCategoryId = fragment.requireArguments().getString("ARG_CLIP_EMBEDDED_CATEGORY_ID"),
            themeOverride = fragment.requireArguments().getString("ARG_THEME")?.let {
                // The theme is stored as JSON and decoded with the fragment's shared Json
                // instance. Malformed JSON throws here instead of being ignored.
                StorytellerClipsFragment.json.decodeFromString(UiTheme.serializer(), it)
            },
            isOpenedFromDeeplink = fragment.requireArguments().getBoolean(
                "ARG_IS_OPENED_REASON_DEEPLINK",
                false
            ),
            analyticsContextBundle = BundleCompat.getSerializable(
                fragment.requireArguments(), "ARG_ANALYTICS_CONTEXT", HashMap::class.java
            ) as? HashMap<*, *>
        )
    }
}
