/*
 * Stores a modifier, a clip list and header and footer composables, and renders them through
 * ClipOverlayRow when invoked.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.collections.immutable.PersistentList

class TvSectionLayoutLambda(
    private val modifier: Modifier,
    private val items: PersistentList<ClipModel>,
    private val header: @Composable () -> Unit,
    private val footer: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The items list is passed on as the clips parameter, while header and footer go through
        // unchanged.
        ClipOverlayRow(
            modifier = modifier,
            clips = items,
            header = header,
            footer = footer
        )
    }
}
