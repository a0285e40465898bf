/*
 * Serves as a composable lambda that renders SearchStoriesSection with the captured state, its
 * flags, font family, a nullable styles map and the clips and stories callbacks.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.font.FontFamily
import java.util.HashMap

class FollowableCategoryContentLambda(
    private val state: ClipFollowableCategoryState,
    private val stateFlags: Int,
    private val fontFamily: FontFamily,
    private val styles: HashMap<*, *>?,
    private val clipsCallback: ClipsSectionCallback,
    private val storiesCallback: StoriesSectionCallback,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, token: Int) {
        // The token argument is unused; the saved changed mask has its lowest bit set by "or 1"
        // and passes through updateChangedFlags.
        SearchStoriesSection(
            state,
            stateFlags,
            fontFamily,
            styles,
            clipsCallback,
            storiesCallback,
            composer,
            updateChangedFlags(changed or 1))
    }
}
