/*
 * Captures every argument of a round story tile at construction and, each time it is invoked as
 * composable content, forwards them unchanged to StorytellerRoundTile. Holding them in one object
 * lets the tile be passed wherever a @Composable () -> Unit slot is expected.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.row.VisibleTiles

internal class StorytellerRoundTileContent(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String?,
    private val isLive: Boolean,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val imageUrl: String?,
    private val isWatched: Boolean,
    private val isNew: Boolean,
    private val theme: UiTheme.Theme,
    private val isCompact: Boolean,
    private val visibleTiles: VisibleTiles,
    private val hasBorder: Boolean,
    private val showProgress: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is derived here: each property goes to the parameter of the same name, so a new
        // StorytellerRoundTile parameter can only be supplied through a matching constructor
        // property.
        StorytellerRoundTile(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            isLive = isLive,
            isSelected = isSelected,
            isEnabled = isEnabled,
            isLoading = isLoading,
            imageUrl = imageUrl,
            isWatched = isWatched,
            isNew = isNew,
            theme = theme,
            isCompact = isCompact,
            visibleTiles = visibleTiles,
            hasBorder = hasBorder,
            showProgress = showProgress,
            onClick = onClick,
        )
    }
}
