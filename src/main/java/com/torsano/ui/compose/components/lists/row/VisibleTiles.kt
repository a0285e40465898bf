package com.torsano.ui.compose.components.lists.row

/**
 * How many tiles a row shows across the screen width, from the data model's visibleTiles. When a
 * count is given, each tile's width is the row's width split among that many tiles.
 */
@JvmInline
value class VisibleTiles(val tileCount: Float?) {
    val isLimited: Boolean
        get() = tileCount != null && tileCount > 0f
}
