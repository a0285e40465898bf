/*
 * Describes one header column: its width, label text and style, plus its toggleable sub-columns.
 * Each instance gets a random UUID id unless one is passed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import java.util.UUID
import com.bradara.calmetra.ui.shared.theme.ucl.theme

data class HeaderData(
    val id: String = UUID.randomUUID().toString(),
    val width: Dp,
    val text: String,
    val textStyle: TextStyle = TextStyle(
        color = theme.colors.neutral.text02
    ),
    val toggleableColumns: List<ToggleableHeaderRowData>
)
