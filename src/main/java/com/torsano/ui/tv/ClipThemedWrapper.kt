/*
 * Stores a collection id, a clip and a theme, and draws ClipTvHeader with them when invoked as a
 * composable. This lets the header be passed around as one object.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme

internal class ClipThemedWrapper(
    private val collectionId: String,
    private val clip: ClipModel,
    private val theme: UiTheme
) {

    @Composable
    operator fun invoke() {
        ClipTvHeader(
            collectionId = collectionId,
            clip = clip,
            theme = theme,
        )
    }
}
