/*
 * Returns a copy of the given theme with list row, grid and story tile settings overridden by
 * fixed values, with textColor going into the grid; all other theme parts are kept.
 */
package com.torsano.ui.search

import android.view.Gravity
import com.torsano.domain.entities.theme.builders.UiTheme

object SearchThemeBuilder {

  fun build(theme: UiTheme.Theme, textColor: Int): UiTheme.Theme {
    val listsTheme = theme.lists.copy(
      row = theme.lists.row.copy(8, 0, 0),
      grid = theme.lists.grid.copy(8, textColor, 0, 8)
    )

    val rectangularTile = theme.storyTiles.rectangularTile
    val storyTilesTheme = theme.storyTiles.copy(
      title = theme.storyTiles.title.copy(13, 13, Gravity.START),
      rectangularTile = rectangularTile.copy(
        rectangularTile.title,
        rectangularTile.chip,
        rectangularTile.liveChip,
        rectangularTile.unreadIndicator,
        8
      )
    )

    return theme.copy(
      lists = listsTheme,
      storyTiles = storyTilesTheme
    )
  }
}
